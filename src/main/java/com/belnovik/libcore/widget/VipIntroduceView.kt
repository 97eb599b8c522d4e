/*
 * A frame layout whose height is forced to 1.4238 times the width it is given.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VipIntroduceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val ratio = 1.4238f

    /**
     * heightMeasureSpec is ignored; for example, 300px × 1.4238 = 427.14, which truncates to an
     * exact height of 427px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) * ratio).toInt(),
                MeasureSpec.EXACTLY
            )
        )
    }
}
