/*
 * Packs one segment between two vertices, plus its RGBA color, into direct native-order buffers
 * that are built lazily on first access. draw feeds them to OpenGL ES: the positions go to the
 * given vertex attribute, the color goes to a uniform by name, and the two indices drive a single
 * GL_LINES call. The endpoints and color are captured at construction, and the buffers are never
 * rebuilt.
 */
package com.belnovik.model.viewer.model

import android.opengl.GLES30
import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.Vertex
import com.belnovik.model.viewer.tools.ShaderProgram
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

class Line(p1: Vertex, p2: Vertex, lineColor: Color) {

    /**
     * Six floats, x, y and z of p1 followed by those of p2, in 24 bytes; the position is reset to
     * 0 so GL reads from the first float.
     */
    val vertices: FloatBuffer by lazy {
        FloatArray(3 * 2).run {
            this[0] = p1.x
            this[1] = p1.y
            this[2] = p1.z
            this[3] = p2.x
            this[4] = p2.y
            this[5] = p2.z
            ByteBuffer.allocateDirect(this.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
                .put(this).apply { position(0) }
        }
    }

    /**
     * Indices 0 and 1 pick the first and second vertex, forming exactly one segment.
     */
    val indices: ShortBuffer by lazy {
        ShortArray(2).run {
            this[0] = 0
            this[1] = 1
            ByteBuffer.allocateDirect(this.size * 2).order(ByteOrder.nativeOrder()).asShortBuffer()
                .put(this).apply { position(0) }
        }
    }

    /**
     * Four floats in r, g, b, a order, handed to setUniform4fv as one vec4.
     */
    val color: FloatBuffer by lazy {
        FloatArray(4).run {
            this[0] = lineColor.r()
            this[1] = lineColor.g()
            this[2] = lineColor.b()
            this[3] = lineColor.a()
            ByteBuffer.allocateDirect(this.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
                .put(this).apply { position(0) }
        }
    }


    fun draw(program: ShaderProgram, uColorName: String, vertexIndex: Int, lineWidth: Float) {
        GLES30.glEnableVertexAttribArray(vertexIndex)
        GLES30.glVertexAttribPointer(vertexIndex, 3, GLES30.GL_FLOAT, false, 0, vertices)
        program.setUniform4fv(uColorName, color)
        // Rewinds so the draw always starts at index 0, whatever position earlier code left.
        indices.position(0)
        GLES30.glLineWidth(lineWidth)
        // capacity() is 2 here, so exactly one line of lineWidth width is drawn.
        GLES30.glDrawElements(GLES30.GL_LINES, indices.capacity(), GLES30.GL_UNSIGNED_SHORT, indices)
    }
}
