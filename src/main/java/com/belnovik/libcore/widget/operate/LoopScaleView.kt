package com.belnovik.libcore.widget.operate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.abs

/**
 * Endless horizontal scale: dragging it slides the ticks, and every tick spacing passed is one
 * step, up when the finger moves right and down when it moves left. Steps are reported as they
 * happen while the finger moves.
 */
open class LoopScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnUpDownListener {
        fun up()
        fun down()
    }

    private var upDownListener: OnUpDownListener? = null
    private val tickSpacing = SizeUtils.dp2px(8f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = SizeUtils.dp2px(1f).toFloat() }
    private var offset = 0f
    private var pending = 0f
    private var lastX = 0f

    fun setUpDownListener(listener: OnUpDownListener?) {
        upDownListener = listener
    }

    /** Puts the ticks back where they started. */
    fun reset() {
        offset = 0f
        pending = 0f
        invalidate()
    }

    /** One call per gesture move that passed [steps] ticks; positive is up. */
    protected open fun onSteps(steps: Int) {
        repeat(abs(steps)) { if (steps > 0) upDownListener?.up() else upDownListener?.down() }
    }

    /** The finger left the scale. */
    protected open fun onRelease() {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                lastX = event.x
                offset += dx
                pending += dx
                val steps = (pending / tickSpacing).toInt()
                if (steps != 0) {
                    pending -= steps * tickSpacing
                    onSteps(steps)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onRelease()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val group = tickSpacing * 5
        // The tick pattern repeats every five ticks, so only the offset within one group matters.
        val shift = ((offset % group) + group) % group
        val centerY = height / 2f
        paint.color = Color.LTGRAY
        var k = 0
        var x = shift - group
        while (x <= width) {
            val half = if (k % 5 == 0) height / 3f else height / 6f
            canvas.drawLine(x, centerY - half, x, centerY + half, paint)
            x += tickSpacing
            k++
        }
        paint.color = Color.WHITE
        canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
    }
}
