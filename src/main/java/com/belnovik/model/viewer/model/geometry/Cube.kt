package com.belnovik.model.viewer.model.geometry

import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.Vertex
import com.belnovik.model.viewer.tools.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Solid cube of edge [size] centred on [center], drawn as 12 triangles.
 */
class Cube(size: Float, center: Vertex, cubeColor: Color) {

    val matrix: Matrix = Matrix.identity()

    val vertices by lazy {
        val h = size / 2
        val floats = FloatArray(24)
        // Corner i takes +h on x for bit 0, on y for bit 1 and on z for bit 2.
        for (i in 0 until 8) {
            floats[i * 3] = center.x + if (i and 1 != 0) h else -h
            floats[i * 3 + 1] = center.y + if (i and 2 != 0) h else -h
            floats[i * 3 + 2] = center.z + if (i and 4 != 0) h else -h
        }
        val temp = ByteBuffer.allocateDirect(floats.size * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(floats)
        temp.position(0)
        temp
    }

    val indices by lazy {
        val indexed = shortArrayOf(
            0, 2, 1, 1, 2, 3, // -z
            4, 5, 6, 5, 7, 6, // +z
            0, 1, 4, 1, 5, 4, // -y
            2, 6, 3, 3, 6, 7, // +y
            0, 4, 2, 2, 4, 6, // -x
            1, 3, 5, 3, 7, 5  // +x
        )
        val temp = ByteBuffer.allocateDirect(indexed.size * 2).order(ByteOrder.nativeOrder())
            .asShortBuffer().put(indexed)
        temp.position(0)
        temp
    }

    val color = cubeColor.toBuffer()
}
