/*
 * An ImageView whose height is always 0.55 of its measured width spec size. The parent's height
 * constraint is discarded.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageProportionView : androidx.appcompat.widget.AppCompatImageView {
	
	private val ratio = 0.55f
	
	constructor(context: Context) : super(context)
	
	constructor(context: Context, attr: AttributeSet?) : super(context, attr)
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// For example, 1000 × 0.55 = 550. The Float is truncated, not rounded, and then set as
		// EXACTLY.
		val h = MeasureSpec.getSize(widthMeasureSpec) * ratio
		super.onMeasure(
			widthMeasureSpec,
			MeasureSpec.makeMeasureSpec(h.toInt(), MeasureSpec.EXACTLY)
		)
	}
}
