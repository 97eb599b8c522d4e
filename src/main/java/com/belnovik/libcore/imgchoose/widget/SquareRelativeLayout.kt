/*
 * A RelativeLayout whose height is measured under the same constraint as its width, which makes it
 * square. An exact width of 300px, for example, gives a height of 300px.
 */
package com.belnovik.libcore.imgchoose.widget

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * 可以设置为正方形的RelativeView, 设置宽高相同
 */
class SquareRelativeLayout : RelativeLayout {

    /**
     * 覆写该方法，设置宽高相等
     * @param widthMeasureSpec int
     * @param heightMeasureSpec int
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed again in place of the height spec, so the incoming height
        // constraint is never used.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    /**
     * The four-argument RelativeLayout constructor exists only from Lollipop on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)
}
