/*
 * Card whose four corners are rounded independently. The radii come from the CustomCardView XML
 * attributes and CardView's own radius is set to zero. Each onDraw clips the canvas to a rounded
 * path over the view's drawing rect before CardView draws. The one-argument constructor reads no
 * attributes, so a view built from code keeps all radii at zero.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.belnovik.libcore.R

/**
 *描述：
 *圆角背景 CardView，四个圆角可分别设置
 */
class CustomCardView : CardView {

    constructor(context: Context) : super(context)

    /**
     * The radius is zeroed and the background is replaced with a plain ColorDrawable, so
     * CardView's uniform corners do not override the per-corner clip. Each attribute defaults to
     * 0, and the TypedArray is recycled after the reads.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setRadius(0f)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomCardView)
        topLeftRadius = ta.getDimension(R.styleable.CustomCardView_topLeftRadius, 0f)
        topRightRadius = ta.getDimension(R.styleable.CustomCardView_topRightRadius, 0f)
        bottomLeftRadius = ta.getDimension(R.styleable.CustomCardView_bottomLeftRadius, 0f)
        bottomRightRadius = ta.getDimension(R.styleable.CustomCardView_bottomRightRadius, 0f)
        ta.recycle()
        background = ColorDrawable()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setRadius(0f)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomCardView)
        topLeftRadius = ta.getDimension(R.styleable.CustomCardView_topLeftRadius, 0f)
        topRightRadius = ta.getDimension(R.styleable.CustomCardView_topRightRadius, 0f)
        bottomLeftRadius = ta.getDimension(R.styleable.CustomCardView_bottomLeftRadius, 0f)
        bottomRightRadius = ta.getDimension(R.styleable.CustomCardView_bottomRightRadius, 0f)
        ta.recycle()
        background = ColorDrawable()
    }

    /**
     * Secondary constructor bodies run after these initializers, so the values read from
     * attributes are not reset to zero.
     */
    private var topLeftRadius = 0F
    private var topRightRadius = 0F
    private var bottomLeftRadius = 0F
    private var bottomRightRadius = 0F

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        // Radii are given as x,y pairs, clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left.
        path.addRoundRect(createRectF(), floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        ), Path.Direction.CW)
        canvas?.clipPath(path)
        super.onDraw(canvas)
    }

    /**
     * getDrawingRect includes the current scroll offset, so the clip follows the visible area.
     */
    private fun createRectF(): RectF {
        val rect = Rect()
        getDrawingRect(rect)
        return RectF(rect)
    }

}
