/*
 * Bitmap helpers: one scales a bitmap to a square of the given side, and the other draws it
 * through a zero-saturation colour filter onto a new ARGB_8888 bitmap.
 */
package com.belnovik.model.viewer.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

internal fun Bitmap.resize(size: Int): Bitmap {

    val reSizeBitmap = Bitmap.createScaledBitmap(this, size, size, false)

    // createScaledBitmap can hand back the receiver itself, so the source is recycled only when a
    // different bitmap came back; callers must not use the receiver afterwards.
    if (reSizeBitmap !== this) recycle()

    return reSizeBitmap

}

internal fun Bitmap.gray() : Bitmap {

    val width = width
    val height = height

    val bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmpGrayscale)
    val paint = Paint()
    val cm = ColorMatrix()
    // Saturation 0 turns each pixel into a grey level and leaves alpha unchanged.
    cm.setSaturation(0f)
    val f = ColorMatrixColorFilter(cm)
    paint.setColorFilter(f)
    canvas.drawBitmap(this, 0f, 0f, paint)
    canvas.save()
    canvas.restore()

    return bmpGrayscale

}
