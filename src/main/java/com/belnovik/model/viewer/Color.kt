/*
 * Splits a 0xRRGGBB value into red, green and blue components from 0 to 1. It exposes them, with
 * alpha, as a direct FloatBuffer in native byte order.
 */
package com.belnovik.model.viewer

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class Color(
    private val color: Long,
    private val alpha: Float = 1f
) {
    fun r(): Float {
        return (color shr 16) / 255f
    }

    fun g(): Float {
        // For example, with 0x3366CC the green byte is 0x66 = 102, which gives 0.4.
        return (color shr 8 and 0xff) / 255f
    }

    fun b(): Float {
        return (color and 0xff) / 255f
    }

    fun a(): Float = alpha

    fun toBuffer(): FloatBuffer {
        val color = floatArrayOf(r(), g(), b(), a())
        val buffer = ByteBuffer.allocateDirect(4 * color.size)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(color)
        // put advanced the position to 4, so it is reset to let readers start at red.
        buffer.position(0)
        return buffer
    }
}
