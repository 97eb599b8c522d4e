/*
 * Debug text view that logs its measured size and its laid-out size after each measure, layout and
 * draw pass. Measure passes are numbered from a counter. The log tag can be extended per instance,
 * so that several of these views can be told apart in one log.
 */
package top.quanotra.mkbaselib.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView

class MyTextView @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        i: Int = 0
) : AppCompatTextView(context, set, i) {

    private var TAG = MyTextView::class.java.simpleName

    /**
     * Post-increment in onMeasure means the first pass is logged as 0, the second as 1.
     */
    private var measureCount = 0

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
        logMeasureInfo("第 ${measureCount++} 次onMeasure")
    }

    /**
     * Appends rather than replaces, so calls add up: "MyTextView", then setTAG("A") gives
     * "MyTextViewA", then setTAG("B") gives "MyTextViewAB".
     */
    fun setTAG(text: String) {
        TAG = "$TAG$text"
    }

}
