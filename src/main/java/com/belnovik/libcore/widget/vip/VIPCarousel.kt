/*
 * Carousel whose height comes from its width: onMeasure ignores the parent's height spec and
 * passes an exact height of width times ratio, so the proportions follow whatever width the parent
 * allows.
 */
package com.belnovik.libcore.widget.vip

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.helper.widget.Carousel

class VIPCarousel : Carousel {
    private val ratio = 1.4238f

    constructor(context: Context) : super(context)

    /**
     * Example: a width of 1000 gives 1423.8, which toInt truncates to an exact height of 1423.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 获取MeasureSpec参数
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // 重新设置高度的值
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec((width * ratio).toInt(), MeasureSpec.EXACTLY)
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
