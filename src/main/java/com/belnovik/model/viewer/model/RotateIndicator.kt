/*
 * Draws a translucent ring around a model to show which axis is active for rotation. The ring's
 * radius is half of the model boundary's maxLength, and its width is a tenth of that radius. Each
 * switchTo method recolours the ring, resets and sets its rotation, and records the matching
 * Direction in dir. draw combines the projection, view and ring matrices into one uniform and
 * renders the ring's vertex buffer as a triangle strip with blending on.
 */
package com.belnovik.model.viewer.model

import android.opengl.GLES30
import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.model.geometry.HollowCircle
import com.belnovik.model.viewer.model.shader.CropBoxShaderProgram
import com.belnovik.model.viewer.tools.Matrix
import com.belnovik.model.viewer.tools.ShaderTool

class RotateIndicator(
    model: Model,
    color: Color = Color(0xFFFFFF, 0.5f)
) {
    /**
     * Example: a maxLength of 4 gives radius 2 and width 0.2, so the ring spans radii 2 to 2.2.
     */
    private var hollowCircle = HollowCircle(
        model.objectData.boundary.maxLength() / 2,
        model.objectData.boundary.maxLength() / 20,
        faceColor = color
    )
    var dir: Direction = Direction.X
        private set

    /**
     * This is a getter rather than a stored value, so every mention of glProgram in draw calls
     * createProgram again.
     */
    private val glProgram get() = ShaderTool.createProgram(CropBoxShaderProgram)

    fun switchToZ() {
        hollowCircle.setColor(Color(0xFF0000, 0.6f))
        hollowCircle.rotateY(90f)
        dir = Direction.Z
    }

    fun switchToX() {
        hollowCircle.setColor(Color(0x29FF, 0.6f))
        // Rotating by 0 still resets the ring matrix to identity, which undoes an earlier Y or X
        // rotation.
        hollowCircle.rotateX(0f)
        dir = Direction.X
    }

    fun switchToY() {
        hollowCircle.setColor(Color(0x2FE00, 0.6f))
        hollowCircle.rotateX(90f)
        dir = Direction.Y
    }

    fun draw(viewMatrix: Matrix, projectionMatrix: Matrix) {
        glProgram.use()
        GLES30.glEnable(GLES30.GL_BLEND)
        GLES30.glEnable(GLES30.GL_DEPTH_TEST)
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA)
        GLES30.glDisable(GLES30.GL_CULL_FACE)

        glProgram.setMat4(
            "u_Matrix", projectionMatrix * viewMatrix * hollowCircle.matrix
        )
        val aPositionLocation =
            GLES30.glGetAttribLocation(glProgram.programId, "vPosition")
        // Enable a handle to the ring vertices
        GLES30.glEnableVertexAttribArray(aPositionLocation)
        // Prepare the ring coordinate data
        GLES30.glVertexAttribPointer(
            aPositionLocation,
            3,
            GLES30.GL_FLOAT,
            false,
            0,
            hollowCircle.vertices
        )
        glProgram.setUniform4fv("uColor", hollowCircle.color)

        // Each vertex holds three floats, so capacity divided by 3 is the vertex count.
        GLES30.glDrawArrays(
            GLES30.GL_TRIANGLE_STRIP, 0, hollowCircle.vertices.capacity() / 3
        )
        // Restores culling and turns depth testing and blending back off for later draws.
        GLES30.glEnable(GLES30.GL_CULL_FACE)
        GLES30.glDisable(GLES30.GL_DEPTH_TEST)
        GLES30.glDisable(GLES30.GL_BLEND)

    }
}
