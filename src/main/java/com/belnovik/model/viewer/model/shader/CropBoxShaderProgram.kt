/*
 * Supplies a GLSL ES 3.00 program that draws geometry in one flat color, with each vertex
 * multiplied by a single combined matrix.
 */
package com.belnovik.model.viewer.model.shader

import com.belnovik.model.viewer.tools.ShaderProgram

object CropBoxShaderProgram : ShaderProgram() {

    /**
     * Position must be bound at attribute location 0, and u_Matrix is the only transform applied,
     * so it must hold the full product.
     */
    override val vertexShader: String
        get() = "#version 300 es\n" +
                "layout (location = 0) in vec4 vPosition;\n" +
                "uniform mat4 u_Matrix;\n" +
                "\n" +
                "void main() {\n" +
                "    gl_Position = u_Matrix * vPosition;\n" +
                "}"

    override val fragmentShader: String
        get() =  "#version 300 es\n" +
                "precision mediump float;\n" +
                "uniform vec4 uColor;\n" +
                "out vec4 fragColor;\n" +
                "\n" +
                "void main() {\n" +
                "    fragColor = uColor;\n" +
                "}"

}
