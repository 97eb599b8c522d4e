/*
 * Draws a circular progress ring with a 28 dp icon in its middle. setProgress() stores a value out
 * of mMax, which onDraw() turns into a clockwise arc starting at the top, drawn over a full
 * background circle. onMeasure() records the view size in mWidth and mHeight, and onDraw() and
 * initRect() use these to center everything.
 */
package com.belnovik.libcore.widget.progress

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.belnovik.libcore.R

class RingProgressBar : View {
    private val mMax = 100
    private var mProgress = 0F
    /**
     * Sizes are pixel floats from dp2px, which uses system display metrics, so it works during
     * field initialization. At density 2 the stroke is 4.5 px and the radius is 64.5 px.
     */
    private var mStrokeWidth = dp2px(2f)
    private var mRadius = dp2px(32F)
    private var mTargetProgress = 100F
    private var mWidth = 0
    private var mHeight = 0

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private var mRect: RectF? = null
    private var mBackPaint: Paint? = null
    private var mFrontPaint: Paint? = null
    private var mTextPaint: Paint? = null


    private fun init() {
        mBackPaint = Paint()
        mBackPaint!!.color = Color.parseColor("#0e0e0e0e")
        mBackPaint!!.isAntiAlias = true
        mBackPaint!!.style = Paint.Style.STROKE
        mBackPaint?.strokeCap = Paint.Cap.ROUND
        mBackPaint!!.strokeWidth = mStrokeWidth
        //前面的Paint
        mFrontPaint = Paint()
        mFrontPaint!!.color = Color.WHITE
        mFrontPaint!!.isAntiAlias = true
        mFrontPaint!!.style = Paint.Style.STROKE
        mFrontPaint!!.strokeWidth = mStrokeWidth
        mTextPaint = Paint()
    }

    /**
     * The rect is built only on the first draw, so the arc's bounding square keeps the position
     * computed from the size measured then. With a 200 px view and radius 64.5, the diameter is
     * 129 and left and top are 35.
     */
    private fun initRect() {
        if (mRect == null) {
            mRect = RectF()
            val diameter = (mRadius * 2).toInt()
            val left = (mWidth - diameter) / 2
            val top = (mHeight - diameter) / 2
            mRect!![left.toFloat(), top.toFloat(), (left + diameter).toFloat()] = (top + diameter).toFloat()
        }
    }

    fun dp2px(dpValue: Float): Float {
        val scale = Resources.getSystem().displayMetrics.density
        return dpValue * scale + 0.5f
    }

    fun px2dp(pxValue: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * AT_MOST and UNSPECIFIED (mode 0) fall back to the ring diameter plus one stroke width, for
     * example 129 + 4.5 = 133 px at density 2. EXACTLY returns the spec size.
     */
    fun getRealSize(measureSpec: Int): Int {
        return when (View.MeasureSpec.getMode(measureSpec)) {
            View.MeasureSpec.AT_MOST, 0 -> {
                (mRadius * 2 + mStrokeWidth).toInt()
            }
            else -> {
                View.MeasureSpec.getSize(measureSpec)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        initRect()

        // Progress 25 sweeps 25 / 100 * 360 = 90 degrees. Values are not clamped, so anything over
        // 100 asks for more than a full circle.
        val sweepAngle = mProgress / mMax * 360

        // 绘制圆环背景
        canvas.drawCircle(
            (mWidth / 2).toFloat(), (mHeight / 2).toFloat(),
            mRadius, mBackPaint!!
        )

        // 绘制进度圆环
        canvas.drawArc(
            mRect!!, -90f,
            sweepAngle, false, mFrontPaint!!
        )

        val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_timer_take_taking)
        val width = dp2px(28f).toInt()
        val height = dp2px(28f).toInt()
        val left = (mWidth - width) / 2
        val top = (mHeight - height) / 2
        drawable?.setBounds(left, top, left + width, top + height)
        drawable?.draw(canvas)

        // 不断进行重绘
        invalidate()
    }

    fun setProgress(progress: Float) {
        mProgress = progress
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base measurement is replaced right away. Storing mWidth and mHeight here is what
        // lets onDraw center the ring and the icon.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        mWidth = getRealSize(widthMeasureSpec)
        mHeight = getRealSize(heightMeasureSpec)

        setMeasuredDimension(mWidth, mHeight)
    }
}
