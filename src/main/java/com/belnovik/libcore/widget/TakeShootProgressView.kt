/*
 * Draws a thin horizontal progress bar for a photo count, with tick marks at 20 and 100 and three
 * text labels along the bottom edge. The bar is full at 300. setCurrentPhotoCount stores the count
 * and invalidates, and onDraw does all the drawing with one shared Paint. Because that Paint is
 * shared, each step sets its own color, style and xfermode before drawing.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.belnovik.libcore.R
import com.blankj.utilcode.util.SizeUtils.dp2px
import com.blankj.utilcode.util.SizeUtils.sp2px

class TakeShootProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The ticks sit at fractions of maxValue: 20/300 ≈ 0.067 and 100/300 ≈ 0.333 of the view
     * width.
     */
    private val minValue = 20
    private val middleValue = 100
    private val maxValue = 300

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Not clamped on set; the draw pass clamps it to maxValue and writes the clamped value back
     * here.
     */
    private var photoCount = 0

    fun setCurrentPhotoCount(photoCount: Int) {
        this.photoCount = photoCount
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawHoriRectProgressBar(canvas, mPaint)
    }

    private fun drawHoriRectProgressBar(canvas: Canvas, paint: Paint) {
        // Track: a full-width bar 2dp tall, centered vertically, with 1dp corner radii.
        paint.color = Color.parseColor("#FFEAEAEA")
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            RectF(
                0f,
                (height / 2 - dp2px(1f)).toFloat(),
                width.toFloat(),
                (height / 2 + dp2px(1f)).toFloat()
            ),
            dp2px(1f).toFloat(),
            dp2px(1f).toFloat(),
            paint
        )
        // Overwrites the field, so a count of 500 is stored as 300 after the first draw.
        if (photoCount > maxValue) {
            photoCount = maxValue
        }
        // Example: 150 photos gives 150/300 = 0.5, so the fill ends at half the width.
        val progressRate = ((photoCount * 1f / maxValue) * 1f)
        paint.style = Paint.Style.FILL
        photoCount.also {
            // There are three fill colors: one below 20, one from 20 up to and including 100, and
            // one above 100.
            paint.color = if (it < minValue) {
                Color.parseColor("#FFFC725A")
            } else if (it <= middleValue) {
                Color.parseColor("#FF25CF55")
            } else {
                Color.parseColor("#FF25C5CF")
            }
        }
        // The xfermode is cleared right after this draw so the ticks and text are not drawn with
        // SRC_IN.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRoundRect(
            RectF(
                0.toFloat(),
                (height / 2 - dp2px(1f)).toFloat(),
                progressRate * width,
                (height / 2 + dp2px(1f)).toFloat()
            ),
            dp2px(1f).toFloat(),
            dp2px(1f).toFloat(),
            paint
        )
        paint.xfermode = null

        // On a 300px-wide view, minRate ≈ 0.0667 puts the first tick at x = 20px and middleRate ≈
        // 0.333 puts the second at x = 100px.
        val minRate = (minValue * 1f) / maxValue * 1f
        val middleRate = (middleValue * 1f) / maxValue * 1f
        paint.style = Paint.Style.FILL
        photoCount.also {
            // Below 20 the first tick takes the track color, so it blends into the track until the
            // threshold is reached.
            paint.color = if (it < minValue) {
                Color.parseColor("#FFEAEAEA")
            } else if (it <= middleValue) {
                Color.parseColor("#FF25CF55")
            } else {
                Color.parseColor("#FF25C5CF")
            }
        }
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Each tick is 1dp wide, centered on its x, and rises 5dp from the vertical center.
        canvas.drawRoundRect(
            RectF(
                minRate * width - dp2px(0.5f),
                (height / 2 - dp2px(5f)).toFloat(),
                minRate * width + dp2px(0.5f),
                (height / 2).toFloat()
            ),
            dp2px(0.5f).toFloat(),
            dp2px(0.5f).toFloat(),
            paint
        )
        paint.xfermode = null

        paint.style = Paint.Style.FILL
        // The second tick takes the track color up to 100 and only changes color once the count
        // passes 100.
        paint.color = if (photoCount <= middleValue) {
            Color.parseColor("#FFEAEAEA")
        } else {
            Color.parseColor("#FF25C5CF")
        }
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRoundRect(
            RectF(
                middleRate * width - dp2px(0.5f),
                (height / 2 - dp2px(5f)).toFloat(),
                middleRate * width + dp2px(0.5f),
                (height / 2).toFloat()
            ),
            dp2px(1f).toFloat(),
            dp2px(1f).toFloat(),
            paint
        )
        paint.xfermode = null

        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#FF8C8C8C")
        paint.textSize = sp2px(10f).toFloat()
        val strMin = context.getString(R.string.actvity_take_shoot_progress_view_acceptable)
        val rectMin = Rect()
        val strMiddle = context.getString(R.string.actvity_take_shoot_progress_view_good)
        val rectMiddle = Rect()
        val strMax = context.getString(R.string.actvity_take_shoot_progress_view_perfect)
        val rectMax = Rect()
        paint.getTextBounds(strMin, 0, strMin.length, rectMin)
        var fontInfo: Paint.FontMetrics = paint.fontMetrics
        // The left label starts at x = 0; its baseline is measuredHeight minus fontMetrics.bottom,
        // so descenders rest on the bottom edge.
        canvas.drawText(
            strMin,
            0f,
            measuredHeight - fontInfo.bottom, paint
        )
        paint.getTextBounds(strMiddle, 0, strMiddle.length, rectMiddle)
        var widthMiddle: Int = rectMiddle.width()
        // The measured width is capped at the view width so the label's start is not pushed past
        // the bar.
        if (widthMiddle >= width) {
            widthMiddle = width
        }
        fontInfo = paint.fontMetrics
        // This centers the label under the 100 tick: x = middleRate * width − half the text width.
        canvas.drawText(
            strMiddle,
            middleRate * width - widthMiddle / 2,
            measuredHeight - fontInfo.bottom, paint
        )
        paint.getTextBounds(strMax, 0, strMax.length, rectMax)
        var widthMax = rectMax.width()
        if (widthMax >= width) {
            widthMax = width
        }
        fontInfo = paint.fontMetrics
        // This right-aligns the label against the view's end.
        canvas.drawText(
            strMax,
            (width - widthMax).toFloat(),
            measuredHeight - fontInfo.bottom, paint
        )
    }
}
