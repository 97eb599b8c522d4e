/*
 * Shrinks each gallery item about its centre according to its distance from the selected position.
 */
package com.belnovik.libcore.widget

import android.view.View
import kotlin.math.abs

class ScaleTransformer : GalleryLayoutManager.ItemTransformer {
	
	override fun transformItem(layoutManager: GalleryLayoutManager,
							   item: View, position: Float) {
		//缩放
		item.pivotX = item.width / 2f
		item.pivotY = item.height / 2f
		
		// Each unit of distance removes 10 percent, so position 0 gives 1.0, position ±1 gives 0.9
		// and position 2.5 gives 0.75.
		val scale = 1f - abs(position) * 0.1f
		item.scaleX = scale
		item.scaleY = scale
	}
	
	companion object {
		
		private const val TAG = "CurveTransformer"
	}
}
