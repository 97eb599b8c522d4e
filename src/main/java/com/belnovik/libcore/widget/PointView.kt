/*
 * A centred row of small dot views used as a position indicator. start builds the dots once, and
 * changePoint then highlights one of them.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.SizeUtils
import com.belnovik.libcore.R

class PointView @JvmOverloads constructor(
	private val mContext: Context,
	attr: AttributeSet?=null
) : LinearLayoutCompat(mContext, attr) {
	
	private val viewArray: ArrayList<View> by lazy {
		ArrayList()
	}
	/**
	 * Set after the first start call, even one that added nothing, so later calls return
	 * immediately.
	 */
	private var isAdd = false
	
	init {
		gravity = Gravity.CENTER
	}
	
	/**
	 * Only the dot at position gets full alpha and the rest get 0.3. An out-of-range position dims
	 * them all.
	 */
	fun changePoint(position: Int) {
		for (index in viewArray.indices) {
			val view =viewArray[index]
			view.alpha = if (index == position) 1f else .3f
		}
	}
	
	fun start(position: Int) {
		if(isAdd) {
			return
		}
		
		if(position>=0) {
			// The range is inclusive, so position 2 builds three 4dp dots, each after the first
			// having an 8dp left gap. A negative position builds none.
			for(index in 0..position) {
				val view = View(mContext)
				val params = LinearLayoutCompat.LayoutParams(SizeUtils.dp2px(4f), SizeUtils.dp2px(4f))
				if(index>0) {
					params.leftMargin = SizeUtils.dp2px(8f)
				}
				view.layoutParams = params
				view.setBackgroundResource(R.drawable.actv_style_information_scroll_night_point)
				viewArray.add(view)
			}
		}
		for (view in viewArray) {
			addView(view)
		}
		isAdd = true
	}
}
