/*
 * A CardView whose height is always its given width times 1.50973, with the height forced to
 * EXACTLY.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class GuidWatchVideoStatusOutView : CardView {
	
	private val ratio = 1.50973f
	
	constructor(context: Context) : super(context)
	
	constructor(context: Context, attr: AttributeSet?) : super(context, attr)
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// For example, a width of 400 gives 400 × 1.50973 = 603.9, which truncates to 603. The
		// incoming height spec is ignored.
		super.onMeasure(
			widthMeasureSpec,
			MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) * ratio).toInt(), MeasureSpec.EXACTLY)
		)
	}
}
