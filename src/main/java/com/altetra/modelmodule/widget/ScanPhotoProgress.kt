/*
 * Draws a rounded-rectangle progress frame with three parts: a translucent fill inside a light
 * outline of the view's border, a gradient stroke along a share of that border matching progress,
 * and a "count/totalCount" label in the center. Setting count or totalCount recomputes progress as
 * a truncated integer percentage, and setting progress invalidates the view, so each draw shows
 * the latest values. getMeasurePath builds the border from the current width and height.
 * PathMeasure then cuts a segment of that border whose length matches the percentage. The paints
 * are lazy, so they are built on first use inside onDraw.
 */
package com.altetra.modelmodule.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * 拍照，采集照片进度条
 */
class ScanPhotoProgress : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private val textPaint: Paint by lazy {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        // dp here includes the +0.5 rounding term, so the text size is not a whole number of
        // pixels.
        paint.textSize = dp(8f)
        paint.color = Color.WHITE // 示例颜色
        paint
    }

    // 进度画笔
    private val pathPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = progressWidth
            // The gradient spans x from 0 to the width the view has on first use; being lazy, the
            // paint keeps that span if the view is later resized.
            shader = LinearGradient(
                0f, 0f, this@ScanPhotoProgress.width.toFloat(), 0f,
                startColor, endColor, Shader.TileMode.CLAMP
            )
        }
    }

    // 进度背景画笔
    private val backgroundPaint: Paint by lazy {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressWidth
        paint.color = Color.parseColor("#BBFFFFFF") // 示例颜色
        paint
    }

    // 填充画笔
    private val fillPaint: Paint by lazy {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#99262626") // 示例颜色
        paint
    }

    // 进度宽度
    private val progressWidth: Float by lazy { dp(4F) }

    // 内边距
    private val inset: Float = dp(0f)

    // 总数
    var totalCount = 150
        set(value) {
            field = value
            // E.g. count 75 with a new total of 150 gives 50. A total of 0 makes the float
            // division give Infinity (toInt yields Int.MAX_VALUE, drawn as complete) or NaN when
            // count is also 0 (toInt yields 0).
            progress = (count * 100f / value).toInt()
        }

    // 当前数量
    var count: Int = 0
        set(value) {
            field = value
            // Truncates, e.g. 30 of 150 gives 20, but 1 of 150 gives 0, so no stroke is drawn for
            // it.
            progress = (value * 100f / totalCount).toInt()
        }

    // 渐变色
    private val startColor = Color.parseColor("#00E3E3")
    private val endColor = Color.parseColor("#00E3E3")

    // 圆角
    private var cornerRadius = dp(10f)

    // 是否是角装饰
    private var cornerArcs = true

    // 当前进度
    var progress: Int = 0
        set(value) {
            // Assigning progress directly bypasses count and totalCount, so the label can disagree
            // with the stroke.
            field = value
            invalidate()
        }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        canvas.drawPath(getMeasurePath(), fillPaint)
        // Drawing the outline again after the fill keeps it on top of the fill.
        drawBackground(canvas)

        // forceClosed is true, so the length includes the closing edge back to the start point.
        val pathMeasure = PathMeasure(getMeasurePath(), true)
        val path = Path() // 用于获取要绘制的 Path
        val length = pathMeasure.length
        // E.g. a 1000 px perimeter at progress 35 gives 350 px, measured clockwise from the path
        // start.
        val distance = (length * progress / 100f) // 计算百分比对应的长度


        // At 99 or above, the whole perimeter is drawn with square caps instead of a partial
        // segment with round caps.
        if (progress >= 99) {
            pathPaint.strokeCap = Paint.Cap.SQUARE
            pathMeasure.getSegment(
                0f,
                pathMeasure.length,
                path,
                true
            ) // 截取路径
        } else {
            // At zero nothing is cut, so the empty path draws nothing.
            if (distance > 0) {
                pathPaint.strokeCap = Paint.Cap.ROUND
                pathMeasure.getSegment(
                    0f,
                    distance,
                    path,
                    true
                )
            }
        }
        canvas.drawPath(path, pathPaint)

        // Places the baseline so the text box is centered vertically; ascent is negative, e.g.
        // ascent -20 and descent 5 put the baseline 12.5 - 5 = 7.5 px below the center.
        canvas.drawText(
            "$count/$totalCount",
            width / 2f,
            height / 2f + (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent(),
            textPaint
        )
    }

    private fun drawBackground(canvas: Canvas) {
        // Copies the full closed loop into a new path and strokes it as the track behind the
        // progress.
        val pathMeasure = PathMeasure(getMeasurePath(), true)
        val path = Path() // 用于获取要绘制的 Path
        pathMeasure.getSegment(
            0f,
            pathMeasure.length,
            path,
            true
        ) // 截取路径
        canvas.drawPath(path, backgroundPaint)
    }

    private fun getMeasurePath(): Path {
        // dp(0f) returns 0.5, so the rect sits half a pixel in from each edge.
        val rect = RectF(inset, inset, width - inset, height - inset)
        val path = Path()
        if (cornerArcs) {
            // Starting at the top middle makes progress grow clockwise from the top center.
            path.moveTo(rect.left + rect.width() / 2f, rect.top)
            // arcTo without forceMoveTo joins each corner to the current point with a straight
            // line, which forms the edges between corners.
            path.arcTo(
                RectF(
                    rect.right - cornerRadius * 2,
                    rect.top,
                    rect.right,
                    rect.top + cornerRadius * 2
                ),
                -90f,
                90f
            )
            path.lineTo(rect.right, rect.bottom - cornerRadius)
            path.arcTo(
                RectF(
                    rect.right - cornerRadius * 2,
                    rect.bottom - cornerRadius * 2,
                    rect.right,
                    rect.bottom
                ),
                0f,
                90f
            )
            path.lineTo(rect.left + cornerRadius, rect.bottom)
            path.arcTo(
                RectF(
                    rect.left,
                    rect.bottom - cornerRadius * 2,
                    rect.left + cornerRadius * 2,
                    rect.bottom
                ),
                90f,
                90f
            )
            path.lineTo(rect.left, rect.top + cornerRadius)
            path.arcTo(
                RectF(
                    rect.left,
                    rect.top,
                    rect.left + cornerRadius * 2,
                    rect.top + cornerRadius * 2
                ),
                180f,
                90f
            )
            // Adds the left half of the top edge, back to the start point.
            path.close()

        } else {
            // The rounded rectangle is wound clockwise (Path.Direction.CW).
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        return path
    }

    /**
     * Rounds to the nearest whole dp, e.g. 100 px at density 3 gives 33.33 + 0.5, truncated to 33.
     */
    fun pxToDp(px: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (px / density + 0.5f).toInt()
    }

    /**
     * Adds 0.5 but keeps the fraction, e.g. 4 dp at density 2.75 gives 11.5; uses the system
     * display metrics rather than the view's context.
     */
    fun dp(value: Float): Float {
        val density = Resources.getSystem().displayMetrics.density // 获取屏幕的密度
        return value * density + 0.5f
    }

}
