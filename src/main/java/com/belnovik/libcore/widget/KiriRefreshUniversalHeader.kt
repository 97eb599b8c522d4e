/*
 * A pull-to-refresh header for the SmartRefreshLayout library. It inflates its layout into itself
 * on construction and loads the Lottie animation named by DataResConfig. It plays that animation
 * when the layout enters the pull or release state and cancels it when refreshing finishes. Every
 * other callback is a no-op or returns a fixed value, so drag offsets and primary colours have no
 * effect on it.
 */
package com.belnovik.libcore.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.belnovik.libcore.config.DataResConfig
import com.airbnb.lottie.LottieAnimationView
import com.belnovik.libcore.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * 通用的下拉刷新加载动画
 */

@SuppressLint("All")
class KiriRefreshUniversalHeader(
	private val mContext: Context,
	private val isTransparentBackgroundColor: Boolean = false
) : LinearLayout(mContext), RefreshHeader {
	
	/**
	 * This runs before the lottieLoading declaration below. That is safe only because a lateinit
	 * property has no initializer that would run afterwards and overwrite the value set here.
	 */
	init {
		initView(mContext)
	}
	
	lateinit var lottieLoading: LottieAnimationView
	
	private fun initView(context: Context) {
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// Passing this as the root attaches the inflated layout to this LinearLayout and returns
		// this, so findViewById searches the header itself.
		val root = inflater.inflate(R.layout.loading_universial_header, this)
		val lottieView = root.findViewById<View>(R.id.lottie_loading)
		// The cast throws if the view with that id is not a LottieAnimationView.
		lottieLoading = lottieView as LottieAnimationView
		lottieLoading.setAnimation(DataResConfig.getLottieAnimationName(mContext))
	}
	
	override fun autoOpen(
		duration: Int,
		dragRate: Float,
		animationOnly: Boolean
	): Boolean {
		return false
	}
	
	override fun getSpinnerStyle(): SpinnerStyle {
		// Translate makes the header move along with the content as it is pulled, rather than
		// staying fixed behind it.
		return SpinnerStyle.Translate
	}
	
	override fun getView(): View {
		return this
	}
	
	override fun isSupportHorizontalDrag(): Boolean {
		return false
	}
	
	override fun onFinish(
		layout: RefreshLayout,
		success: Boolean
	): Int {
		// Zero means no extra delay is requested after refreshing finishes.
		return 0
	}
	
	override fun onHorizontalDrag(offset: Float, leftDraggingOffset: Int, rightDraggingOffset: Int) {}
	
	override fun onInitialized(kernel: RefreshKernel, extendHeight: Int, maxDragHeight: Int) {}
	
	override fun onMoving(
		isDragging: Boolean,
		percent: Float,
		offset: Int,
		height: Int,
		maxDragHeight: Int
	) {
	}
	
	override fun onReleased(
		refreshLayout: RefreshLayout,
		headerHeight: Int,
		extendHeight: Int
	) {
	}
	
	override fun onStartAnimator(
		layout: RefreshLayout,
		height: Int,
		extendHeight: Int
	) {
	}
	
	override fun onStateChanged(
		refreshLayout: RefreshLayout,
		oldState: RefreshState,
		newState: RefreshState
	) {
		// Refreshing and all other states fall through to else, so an animation already started
		// during the pull keeps running until RefreshFinish.
		when (newState) {
			RefreshState.PullDownToRefresh -> {
				lottieLoading.playAnimation()
			}
			RefreshState.ReleaseToRefresh -> {
				lottieLoading.playAnimation()
			}
			RefreshState.RefreshFinish -> {
				lottieLoading.cancelAnimation()
			}
			else -> {
			}
		}
	}
	
	override fun setPrimaryColors(vararg colors: Int) {
	}
	
}
