/*
 * Debug LinearLayout that logs its measured size and its laid-out size right after each measure,
 * layout and draw pass, and once at construction. Each log runs after the super call, so it shows
 * the values that pass has just set. Measure passes carry a running count, which shows how often
 * the parent measures this view before laying it out.
 */
package top.quanotra.mkbaselib.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout

class MyLinearLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val TAG = "MyLinearLayout"
    }

    init {
        // Runs before any measure pass, so both measured values here are still 0.
        Log.d(TAG, "MyLinearLayout 初始化 -> getMeasuredWidth():${measuredWidth}, getMeasuredHeight():$measuredHeight")
    }

    // Label for the next measure pass: it starts at 1 and rises after logging, so the first pass
    // is logged as 1, the second as 2.
    private var measureCount = 1

    // Reads each size once into a local so that both log lines use the same values.
    private fun logMeasureInfo(description: String) {
        Log.d(TAG, "$description -------------------------")
        val measuredHeight = measuredHeight
        val measuredWidth = measuredWidth
        val width = width
        val height = height
        Log.d(TAG, "measuredWidth -> $measuredWidth, measuredHeight ->$measuredHeight")
        Log.d(TAG, "width -> $width, height ->$height")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        logMeasureInfo("onDraw")
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        logMeasureInfo("onLayout")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width and height still hold the previous layout's bounds here (0 before the first
        // layout), while the measured values are from this pass.
        logMeasureInfo("第 $measureCount 次onMeasure")
        measureCount++
    }

    override fun requestLayout() {
        super.requestLayout()
    }

}
