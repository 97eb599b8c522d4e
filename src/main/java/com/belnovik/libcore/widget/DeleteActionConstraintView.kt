/*
 * ConstraintLayout that ignores the parent's height spec and sets an exact height of 0.208 times
 * its width. For example, a width of 1080 px gives 224 px.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class DeleteActionConstraintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context,attrs){

    private val ratio = 0.208f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((widthSize * ratio).toInt(), MeasureSpec.EXACTLY))

    }
}
