/*
 * A ConstraintLayout whose height is always 0.23 of its width spec size, set EXACTLY so that the
 * children lay out inside that banner-like strip.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class MineVipOutView : ConstraintLayout {
	
	private val ratio = 0.23f
	
	constructor(context: Context) : super(context)
	
	constructor(context: Context, attr: AttributeSet?) : super(context, attr)
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// For example, 1080 × 0.23 = 248.4, which truncates to a height of 248.
		super.onMeasure(
			widthMeasureSpec,
			MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) * ratio).toInt(), MeasureSpec.EXACTLY)
		)
	}
}
