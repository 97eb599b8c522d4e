/*
 * Converts an RGB bitmap to gray, as a bitmap or as a buffer of one byte per pixel, natively or in
 * Kotlin. The native library loads when the object is first used, so the Kotlin path needs it too.
 */
package com.belnovik.model.viewer.tools

import android.graphics.Bitmap
import android.graphics.Color
import java.nio.ByteBuffer

object BitmapTool {

    /**
     * 转灰度图
     */
    external fun rgb2grayBitmap(rgbBitmap: Bitmap):Bitmap

    /**
     * 转灰度数组图
     */
    external fun rgb2grayArray(rgbBitmap: Bitmap): ByteBuffer

    /**
     * 转灰度数组图（Java 实现）
     */
    fun rgb2grayArrayJava(rgbBitmap: Bitmap):ByteBuffer{
        // One byte per pixel, rows top to bottom, each row left to right.
        val byteBuffer = ByteBuffer.allocate(rgbBitmap.width * rgbBitmap.height)
        for (y in 0 until rgbBitmap.height) {
            for (x in 0 until rgbBitmap.width) {
                val pixel = rgbBitmap.getPixel(x, y)
                val red = Color.red(pixel)
                val green = Color.green(pixel)
                val blue = Color.blue(pixel)
                // Pure red 255 gives 76. White gives 255, which toByte stores as -1, though the
                // bits still hold 255.
                val gray = (0.299 * red + 0.587 * green + 0.114 * blue).toInt()
                byteBuffer.put(gray.toByte())
            }
        }
        byteBuffer!!.position(0)
        return byteBuffer
    }

    init {
        System.loadLibrary("BitmapTool")
    }
}
