/*
 * Card whose height is always a fixed fraction of its width. Whatever height the parent requests,
 * an EXACTLY height spec is passed to CardView.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

/**
 *描述:高度按宽度的固定比例显示
 */
class CreatorPlanOutView : CardView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val ratio = 0.2041f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For example, a width of 1000 px gives 1000 × 0.2041 = 204.1, which truncates to a height
        // of 204 px.
        val heightMs = MeasureSpec.makeMeasureSpec((width * ratio).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMs)
    }

}
