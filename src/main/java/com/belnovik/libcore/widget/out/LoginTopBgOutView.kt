/*
 * Constraint layout whose height is always fixed at 0.76 times the width it is offered, whatever
 * height the parent asks for.
 */
package com.belnovik.libcore.widget.out

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class LoginTopBgOutView : ConstraintLayout {

    private val ratio: Float

    constructor(context: Context) : super(context) {
        ratio = 0.76f
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        ratio = 0.76f
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //ratio表示高海宽的比，根据宽度确定高
        val height: Int = (ratio * View.MeasureSpec.getSize(widthMeasureSpec)).toInt()
        // A 1080 px width gives 820.8, which toInt() truncates to an EXACTLY height of 820 px; the
        // width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
