/*
 * Draws text with a one-off TextPaint through a StaticLayout, which wraps the text to width and
 * lays the lines out below the point (x, y).
 */
package com.belnovik.libcore.base.ext

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

fun Canvas.drawText(
    textSize: Float = 14f,
    textAlign: Paint.Align = Paint.Align.LEFT,
    textColor: Int = Color.BLACK,
    typeFace: Typeface = Typeface.DEFAULT,
    text: String,
    width: Int = 0,
    x: Float,
    y: Float,
) {
    val textPaint = TextPaint()
    textPaint.isAntiAlias = true
    textPaint.textSize = textSize
    textPaint.color = textColor
    textPaint.typeface = typeFace
    textPaint.textAlign = textAlign
    val staticLayout = StaticLayout(
        text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f,
        true
    )
    // The layout always draws from the origin, so the canvas is translated to (x, y) and then
    // restored, leaving later drawing on this canvas unaffected.
    save()
    translate(x, y)
    staticLayout.draw(this)
    restore()
}
