/*
 * Supplies a GLSL ES 3.00 program for a cube-mapped backdrop: each vertex position, with z
 * negated, is the direction along which the fragment stage samples uTextureUnit.
 */
package com.belnovik.model.viewer.model.shader

import com.belnovik.model.viewer.tools.ShaderProgram

object SkyBoxShaderProgram : ShaderProgram() {

    /**
     * Swapping z for w gives a depth of 1.0 after the perspective divide, so the box sits on the
     * far plane, behind everything nearer. iVertex has no layout location, so its location is
     * fixed at link time.
     */
    override val vertexShader: String
        get() = "#version 300 es\n" +
                "\n" +
                "in vec3 iVertex;\n" +
                "uniform mat4 uMatrix;\n" +
                "out vec3 vVertex;\n" +
                "\n" +
                "void main() {\n" +
                "    vVertex = iVertex;\n" +
                "    vVertex.z = -vVertex.z;\n" +
                "\n" +
                "    // gl_Position = vec4(iVertex, 1.0);\n" +
                "    gl_Position = uMatrix * vec4(iVertex, 1.0);\n" +
                "    gl_Position = gl_Position.xyww;\n" +
                "}"

    override val fragmentShader: String
        get() = "#version 300 es\n" +
                "precision mediump float;\n" +
                "\n" +
                "uniform samplerCube uTextureUnit;\n" +
                "\n" +
                "in vec3 vVertex;\n" +
                "out vec4 fragColor;\n" +
                "\n" +
                "void main() {\n" +
                "    fragColor = texture(uTextureUnit, vVertex);\n" +
                "}"

}
