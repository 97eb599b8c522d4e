/*
 * Image view whose width comes from its height: onMeasure ignores the parent's width spec and
 * passes an exact width of height times ratio.
 */
package com.belnovik.libcore.widget.vip

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class VIPImage : AppCompatImageView {
    private val ratio = 0.70234f

    constructor(context: Context) : super(context)

    /**
     * Example: a height of 1000 gives 702.34, which toInt truncates to an exact width of 702; a
     * height of zero gives a width of zero.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 获取MeasureSpec参数
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // 重新设置宽度的值
        super.onMeasure(
            MeasureSpec.makeMeasureSpec((height * ratio).toInt(), MeasureSpec.EXACTLY),
            heightMeasureSpec
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
