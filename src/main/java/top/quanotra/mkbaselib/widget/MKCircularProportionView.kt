/*
 * Draws a ring split into coloured arcs, each arc's length proportional to its item's share of the
 * summed values, or a plain grey ring when there are no items. setDataList stores a copy of the
 * list and invalidates, so the next onDraw rebuilds the stroke paint, the bounding oval and every
 * arc from the current data.
 */
package top.quanotra.mkbaselib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View


import com.blankj.utilcode.util.SizeUtils

class MKCircularProportionView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    data class Data(val value: Float, val color: Int)

    private var mData: List<Data> = mutableListOf()

    private val mRingPaint = Paint()

    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d(TAG, "onDraw: ${SizeUtils.dp2px(200F)}")
        var centerX = this.width / 2
        var centerY = this.height / 2
        var ringWidth = SizeUtils.dp2px(8F)
        /**
         * Radius comes from the height only and subtracts half the stroke so the stroke stays
         * inside the view; e.g. height 200px with a 24px ring gives radius 100 - 12 = 88.
         */
        val radius = this.height / 2 - ringWidth / 2
        with(mRingPaint) {
            this.isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = ringWidth.toFloat()
        }
        val dataTotal = mData.sumOf { it.value.toDouble() }.toFloat()
        oval.apply {
            left = (centerX - radius).toFloat()
            top = (centerY - radius).toFloat()
            right = (centerX - radius + radius * 2).toFloat()
            bottom = (centerY - radius + radius * 2).toFloat()
        }
        if (mData.isEmpty()) {
            mRingPaint.color = Color.GRAY
            canvas.drawArc(oval, 0f, 360f, false, mRingPaint)
        } else {
            // Arcs start at -90°, the top of the ring, and run clockwise; e.g. values 1 and 3 give
            // a 90° arc, then a 270° arc starting at 0°.
            var startAngle = -90f
            mData.forEach {
                mRingPaint.color = it.color
                val sweepAngle = it.value / dataTotal * 360f
                canvas.drawArc(oval, startAngle, sweepAngle, false, mRingPaint)
                startAngle += sweepAngle
            }
        }
    }

    fun setDataList(dataList: List<Data>) {
        // Copying keeps later changes to the caller's list from showing until this is called
        // again.
        mData = dataList.toList()
        invalidate()
    }

    companion object {
        private const val TAG = "MKCircularProportionVie"
    }
}
