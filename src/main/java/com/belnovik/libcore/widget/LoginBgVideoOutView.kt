/*
 * A LinearLayout whose height is always its width spec size times 1.33, measured EXACTLY.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class LoginBgVideoOutView : LinearLayout {
	
	private val ratio = 1.33f
	
	constructor(context: Context) : super(context)
	
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// For example, 1080 × 1.33 = 1436.4, which becomes a height of 1436.
		super.onMeasure(
			widthMeasureSpec,
			MeasureSpec.makeMeasureSpec(
				(MeasureSpec.getSize(widthMeasureSpec) * ratio).toInt(),
				MeasureSpec.EXACTLY
			)
		)
	}
}
