/*
 * Draws a 42 dp round indicator: a translucent dark disc, a grey ring, a yellow arc that follows
 * progress out of 100 from the top, and a centred label. changeProgress and setText store new
 * state and request a redraw. onDraw rebuilds everything from progress and numStr on each pass. A
 * label containing "/" is drawn as two smaller lines split by a short white bar; any other label
 * is drawn as one line.
 */
package com.belnovik.libcore.widget.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.SizeUtils

import kotlin.math.abs

class CircleViewIndicatorText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    View(context, attrs) {

    private val TAG: String = "TestCircleView"
    
    private var centerX = 0f
    private var centerY = 0f
    private var paintBackground: Paint? = null
    private var paintProgress: Paint? = null
    private var paintText: Paint? = null


    private val max = 100
    var progress = 0f

    /**
     * Label drawn in the centre; shows "-1" until setText is called.
     */
    private var numStr = "-1"

    init {
        init(context = context, attrs = attrs)

        Log.d(TAG, "TestCircleView: ")
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        paintBackground = Paint()
        paintProgress = Paint()
        paintText = Paint()
        // Transparent background, so only the drawn circle is visible inside the square bounds.
        setBackgroundColor(0)
    }

    fun changeProgress(progress: Float) {
        this.progress = progress
        postInvalidate()
    }

    fun getText(): String = numStr

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawFilter =
            PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Integer halves, so an odd pixel width puts the centre half a pixel to the left.
        centerX = (width / 2).toFloat()
        centerY = (height / 2).toFloat()

        // 绘制背景
        val circleRadius = width / 2
        paintBackground?.apply {
            color = Color.parseColor("#800E0E0E")
            style = Paint.Style.FILL
            canvas.drawCircle(
                centerX,
                centerY,
                circleRadius.toFloat(),
                this
            )
        }

        // The 2 dp stroke is centred on this radius, so the ring runs from 3 dp to 1 dp inside the
        // edge and stays within the disc.
        val pRadius = width / 2 - SizeUtils.dp2px(2F)
        paintProgress?.apply {
            // 未完成
            color = Color.parseColor("#4D8C8C8C")
            style = Paint.Style.STROKE
            strokeWidth = SizeUtils.dp2px(2F).toFloat()
            canvas.drawCircle(centerX, centerY, pRadius.toFloat(), this)

            // 已完成
            strokeCap = Paint.Cap.ROUND
            color = Color.parseColor("#FFD50B")
            val rectF = RectF(
                centerX - pRadius, centerY - pRadius,
                centerX + pRadius, centerY + pRadius
            )
            // Sweep is 360 * progress / 100, clockwise from 12 o'clock. For example, progress 25
            // gives a 90 degree arc ending at 3 o'clock.
            canvas.drawArc(rectF, -90f, (360 * progress * 1f / max) * 1f, false, this)
        }
        if (numStr.contains("/")) {
            val strArr = numStr.split("/").toTypedArray()
            // A label with more than one "/", such as "1/2/3", leaves the text undrawn. "5/" still
            // gives two parts, the second one empty.
            if (strArr.size != 2)
                return
            drawDoubleText(canvas, strArr[0], strArr[1])
        } else {
            drawOneText(canvas, numStr)
        }
    }

    private fun drawOneText(canvas: Canvas, string: String) {
        paintText
            ?.apply {
                style = Paint.Style.FILL
                color = Color.WHITE
                textSize = SizeUtils.sp2px(12F).toFloat()
            }
            ?.run {
                val strLength = (measureText(string) + 1).toInt()
                // 获取字体的高度
                val fontMetrics = fontMetrics
                // top is negative and bottom positive. For top -30 and bottom 8 this gives -22, so
                // the baseline goes 11 px below the centre, roughly centring the glyphs
                // vertically.
                val textHeight = fontMetrics.top + fontMetrics.bottom
                val helfTextHeight = abs(textHeight) / 2
                val newX = centerX - strLength / 2
                val newY = centerY + helfTextHeight
                canvas.drawText(
                    string, newX, newY, this
                )
            }
    }

    private fun drawDoubleText(canvas: Canvas, firstStr: String, twoStr: String) {

        // 中间的分隔线
        Paint().run {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = SizeUtils.dp2px(1F).toFloat()
            canvas.drawLine(
                centerX - SizeUtils.dp2px(5F),
                centerY - SizeUtils.dp2px(0.5F),
                centerX + SizeUtils.dp2px(5F),
                centerY - SizeUtils.dp2px(0.5F),
                this
            )
        }

        // 上方文字

        paintText
            ?.apply {
                style = Paint.Style.FILL
                color = Color.WHITE
                textSize = SizeUtils.sp2px(10F).toFloat()
            }?.run {
                val strLength = (measureText(firstStr) + 1).toInt()
                // 获取字体的高度
                val fontMetrics = fontMetrics
                val textHeight = fontMetrics.top + fontMetrics.bottom
                val helfTextHeight = abs(textHeight) / 2
                val newX = centerX - strLength / 2
                // The upper line sits one text height above the single-line baseline and the lower
                // line one text height below it. With a height of 22 px, the baselines fall at
                // centre - 11 and centre + 33.
                val newY = centerY + helfTextHeight - abs(textHeight)
                canvas.drawText(
                    firstStr, newX, newY, this
                )
            }

        // 下方文字
        paintText
            ?.apply {
                style = Paint.Style.FILL
                color = Color.WHITE
                textSize = SizeUtils.sp2px(10F).toFloat()
            }?.run {
                val strLength = (measureText(twoStr) + 1).toInt()
                // 获取字体的高度
                val fontMetrics = fontMetrics
                val textHeight = fontMetrics.top + fontMetrics.bottom
                val helfTextHeight = abs(textHeight) / 2
                val newX = centerX - strLength / 2
                val newY = centerY + helfTextHeight + abs(textHeight)
                canvas.drawText(
                    twoStr, newX, newY, this
                )
            }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 将宽度和高度设置为42dp
        val width = SizeUtils.dp2px(42F)
        val height = SizeUtils.dp2px(42F)
        setMeasuredDimension(width, height)
    }


    fun setText(text: String) {
        numStr = text
        invalidate()
    }


}
