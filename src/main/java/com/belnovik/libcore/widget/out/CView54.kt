/*
 * Card view that keeps the width it is given and forces its height to exactly 0.54 times that
 * width.
 */
package com.belnovik.libcore.widget.out

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView

/**
 * 宽度不变，高度根据输入的宽度比例，计算出高度
 */
class CView54 : CardView {

    private val TAG = CView54::class.java.simpleName
    private val ratio: Float

    constructor(context: Context) : super(context) {
        ratio = 0.54F
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        ratio = 0.54F
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //ratio表示高海宽的比，根据宽度确定高
        val height: Int = (ratio * View.MeasureSpec.getSize(widthMeasureSpec)).toInt()
        // The parent's height spec is ignored. A 1000 px width spec yields an EXACTLY height of
        // 540 px, and a width spec of size 0 gives height 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
