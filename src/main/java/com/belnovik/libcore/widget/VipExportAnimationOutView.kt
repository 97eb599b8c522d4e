/*
 * A linear layout whose height is forced to 1.0298 times the width it is given.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

class VipExportAnimationOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayoutCompat(context, attrs) {

    private val ratio = 1.0298f

    /**
     * heightMeasureSpec is ignored; for example, 300px × 1.0298 = 308.94, which truncates to an
     * exact height of 308px.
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
