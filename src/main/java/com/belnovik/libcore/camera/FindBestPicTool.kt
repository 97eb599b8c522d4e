package com.belnovik.libcore.camera

import android.graphics.BitmapFactory

/**
 * 从连拍的几张照片中选出最清晰的一张。
 */
object FindBestPicTool {

    /**
     * Returns the path whose picture is sharpest, or "" for an empty list. Sharpness is the
     * variance of the Laplacian over a grey, 1/8-scaled copy; a file that can't be decoded ranks
     * last.
     */
    fun findBest(pathArray: List<String>): String {
        return pathArray.maxByOrNull { sharpness(it) } ?: ""
    }

    private fun sharpness(path: String): Double {
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = 8 })
            ?: return -1.0
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        bitmap.recycle()
        val grey = IntArray(w * h) {
            val c = pixels[it]
            ((c shr 16 and 0xff) * 299 + (c shr 8 and 0xff) * 587 + (c and 0xff) * 114) / 1000
        }
        var sum = 0.0
        var sumSquares = 0.0
        var count = 0
        for (y in 1 until h - 1) {
            for (x in 1 until w - 1) {
                val i = y * w + x
                val laplacian = (grey[i - 1] + grey[i + 1] + grey[i - w] + grey[i + w] - 4 * grey[i]).toDouble()
                sum += laplacian
                sumSquares += laplacian * laplacian
                count++
            }
        }
        if (count == 0) return 0.0
        val mean = sum / count
        return sumSquares / count - mean * mean
    }
}
