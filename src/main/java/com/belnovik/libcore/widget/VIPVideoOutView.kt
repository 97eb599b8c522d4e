/*
 * A frame layout whose height is forced to 1.33 times the width it is given.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VIPVideoOutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val ratio = 1.33f

    /**
     * heightMeasureSpec is ignored; for example, a width of 300px gives an exact height of 399px.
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
