/*
 * Builds a flat ring in the XY plane around center, between radius r and r + width, as a triangle
 * strip for OpenGL. The angle steps by a hundredth of a full turn, and at each step an outer and
 * an inner vertex are added; the first pair is then repeated to close the ring. The colour is kept
 * as a buffer. Every transform method replaces matrix with identity before applying its single
 * transform, so transforms do not accumulate.
 */
package com.belnovik.model.viewer.model.geometry

import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.Vertex
import com.belnovik.model.viewer.tools.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.ArrayList
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class HollowCircle(
    private val r: Float,
    private val width: Float,
    private val center: Vertex = Vertex(),
    val faceColor: Color = Color(0xFF0000),
) {

    var matrix: Matrix = Matrix.identity()
        private set
    private val numSides = 100
    private val twoPI = 2.0 * PI
    /**
     * 2π/100 is about 0.0628 radians per step.
     */
    private val increment = twoPI / numSides

    // Ring as a triangle strip: alternating outer and inner vertices
    val vertices: FloatBuffer by lazy {
        var angle = 0.0
        val vertices: MutableList<Vertex> = ArrayList()
        // The angle is summed in floating point, so whether a final step lands exactly on 2π
        // depends on rounding.
        while (angle <= twoPI) {
            vertices.add(
                Vertex(
                    center.x + ((r + width) * cos(angle)).toFloat(),
                    center.y + ((r + width) * sin(angle)).toFloat(),
                    center.z,
                )
            )
            vertices.add(
                Vertex(
                    center.x + (r * cos(angle)).toFloat(),
                    center.y + (r * sin(angle)).toFloat(),
                    center.z
                )
            )
            angle += increment
        }

        // Repeating the first outer and inner vertex joins the strip's last quad back to its
        // start.
        vertices.add(vertices[0])
        vertices.add(vertices[1])
        // Three floats per vertex; for example, 202 vertices would give 606 floats.
        val floats = FloatArray(vertices.size * 3)
        vertices.forEachIndexed { index, vertex ->
            floats[index * 3] = vertex.x
            floats[index * 3 + 1] = vertex.y
            floats[index * 3 + 2] = vertex.z
        }

        // Four bytes per float go into a direct native-order buffer, and position is reset to 0 so
        // GL reads from the start.
        val temp =
            ByteBuffer.allocateDirect(floats.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
                .put(floats)
        temp.position(0)
        temp
    }

    var color = faceColor.toBuffer()
        private set

    fun setColor(color: Color) {
        this.color = color.toBuffer()
    }

    fun rotate(angle: Float, axis: Vertex = Vertex(y = 1f)) {
        // Resetting first means each call replaces any earlier rotation, scale or translation
        // instead of adding to it.
        matrix = Matrix.identity()
        matrix.rotate(angle, axis)
    }

    fun rotateX(angle: Float) {
        matrix = Matrix.identity()
        matrix.rotateX(angle)
    }

    fun rotateY(angle: Float) {
        matrix = Matrix.identity()
        matrix.rotateY(angle)
    }

    fun rotateZ(angle: Float) {
        matrix = Matrix.identity()
        matrix.rotateZ(angle)
    }

    fun scale(size: Vertex) {
        matrix = Matrix.identity()
        matrix.scale(size)
    }

    fun translate(size: Vertex) {
        matrix = Matrix.identity()
        matrix.translate(size)
    }
}
