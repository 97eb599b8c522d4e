/*
 * Draws a grey track, a primary-coloured segment from the middle value to the current progress,
 * and a round thumb. Values 0..360 are mapped across the width, inset by the thumb radius at each
 * end. Touches set progress directly from the finger's x position and report it with fromUser
 * true. progress starts at 180 and in this class changes only through touch.
 */
package com.altetra.modelmodule.ui.merge.gltf.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.altetra.modelmodule.R
import com.blankj.utilcode.util.SizeUtils

/**
 * Seek bar for an angle, 0..360 with 180 (no rotation) in the middle: the filled part runs from
 * the centre of the track to the thumb.
 */
class CenterSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSeekBarChangeListener {
        fun onProgressChanged(seekBar: CenterSeekBar?, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: CenterSeekBar?)
        fun onStopTrackingTouch(seekBar: CenterSeekBar?)
    }

    private var listener: OnSeekBarChangeListener? = null
    private val max = 360
    private var progress = max / 2
    private val thumbRadius = SizeUtils.dp2px(8f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = SizeUtils.dp2px(2f).toFloat()
        strokeCap = Paint.Cap.ROUND
    }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
    }

    /**
     * Example: a width of 316 px with an 8 px radius leaves 300 px, so value 180 maps to x = 8 +
     * 150 = 158.
     */
    private fun xOf(value: Int) = thumbRadius + (width - 2 * thumbRadius) * value / max

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops scrolling parents from taking over the drag once it has started.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
            }
            // Up and cancel return before the position is read, so the release point never changes
            // progress.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onStopTrackingTouch(this)
                return true
            }
        }
        // The inverse of xOf, truncated and then clamped, so touches past either end give 0 or
        // 360. With the numbers above, x 83 gives 75 / 300 * 360 = 90. A down event falls through
        // to here, so a tap alone also moves the thumb.
        val value = ((event.x - thumbRadius) / (width - 2 * thumbRadius) * max).toInt().coerceIn(0, max)
        // Only real changes are reported and redrawn, so small moves within one value make no
        // callback.
        if (value != progress) {
            progress = value
            listener?.onProgressChanged(this, progress, true)
            invalidate()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.color = Color.parseColor("#FFEAEAEA")
        canvas.drawLine(xOf(0), y, xOf(max), y, paint)
        paint.color = ContextCompat.getColor(context, R.color.color_primary)
        // Drawn from the centre either way, so a progress below 180 fills to the left.
        canvas.drawLine(xOf(max / 2), y, xOf(progress), y, paint)
        canvas.drawCircle(xOf(progress), y, thumbRadius, paint)
    }
}
