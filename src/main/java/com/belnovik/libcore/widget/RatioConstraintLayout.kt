/*
 * A ConstraintLayout, created in code only, whose height is always its width spec size times the
 * ratio given to the constructor.
 */
package com.belnovik.libcore.widget

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

class RatioConstraintLayout(context: Context, private val ratio: Float):ConstraintLayout(context) {
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// For example, with a ratio of 0.5 and a width of 720, the height is exactly 360.
		val h = MeasureSpec.getSize(widthMeasureSpec) * ratio
		super.onMeasure(
			widthMeasureSpec,
			MeasureSpec.makeMeasureSpec(h.toInt(), MeasureSpec.EXACTLY)
		)
	}
}
