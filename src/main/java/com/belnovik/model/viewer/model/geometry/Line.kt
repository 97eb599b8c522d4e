/*
 * Holds one line segment between two points. Its coordinates, a two-entry index list and an RGBA
 * colour are each put into a direct native-order buffer on first use. draw binds the coordinates
 * to the given attribute, sets the colour uniform through the given program and issues a GL_LINES
 * draw. It does not call use on the program, so the caller must already have made it current.
 */
package com.belnovik.model.viewer.model.geometry

import android.opengl.GLES30
import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.Vertex
import com.belnovik.model.viewer.tools.ShaderProgram
import java.nio.ByteBuffer
import java.nio.ByteOrder

class Line(
    p1: Vertex,
    p2: Vertex,
    lineColor: Color
) {
    val vertices by lazy {
        val lineCoords = floatArrayOf(
            p1.x, p1.y, p1.z,
            p2.x, p2.y, p2.z
        )
        val temp = ByteBuffer.allocateDirect(lineCoords.size * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(lineCoords)
        temp.position(0)
        temp
    }
    val indices by lazy {
        val indexed = shortArrayOf(0, 1)
        // Two bytes per short.
        val temp = ByteBuffer.allocateDirect(indexed.size * 2).order(ByteOrder.nativeOrder())
            .asShortBuffer()
            .put(indexed)
        temp.position(0)
        temp
    }
    val color by lazy {
        // Room for four floats of four bytes each: red, green, blue and alpha.
        val temp = ByteBuffer.allocateDirect(4 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .put(
                floatArrayOf(
                    lineColor.r(),
                    lineColor.g(),
                    lineColor.b(),
                    lineColor.a()
                )
            )
        temp.position(0)
        temp
    }

    fun draw(program: ShaderProgram, uColorName: String, vertexIndex: Int, lineWidth: Float) {
        GLES30.glEnableVertexAttribArray(vertexIndex)
        GLES30.glVertexAttribPointer(
            vertexIndex, 3, GLES30.GL_FLOAT, false, 0, vertices
        )
        program.setUniform4fv(uColorName, color)
        // Rewinds the index buffer so every draw reads from its first index.
        indices.position(0)
        GLES30.glLineWidth(lineWidth)
        // capacity is 2, so one segment is drawn from vertex 0 to vertex 1.
        GLES30.glDrawElements(
            GLES30.GL_LINES,
            indices.capacity(),
            GLES30.GL_UNSIGNED_SHORT,
            indices
        )
    }
}
