/*
 * Card view forced into a square: with a ratio of 1.0, its exact height always equals the size in
 * its width spec.
 */
package com.belnovik.libcore.widget.out

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView

class SView : CardView {
    private val TAG = SView::class.java.simpleName
    private val ratio: Float

    constructor(context: Context) : super(context) {
        ratio =  1.0f
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        ratio =  1.0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //ratio表示高海宽的比，根据宽度确定高
        val height: Int = (ratio * View.MeasureSpec.getSize(widthMeasureSpec)).toInt()
        // A 720 px width spec gives an EXACTLY height of 720 px. The incoming height spec is never
        // used, so XML heights have no effect.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
