/*
 * Builds a full-size overlay from a data-bound layout, places its inner block at fractions of the
 * screen size, and calls the caller's callback when either the root or the animation view is
 * tapped. Inflation is lazy, but the constructor's init block adds the inflated root at once, so
 * the binding exists from construction on.
 */
package com.altetra.othermodule.widget

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.ViewSpecialVideoPart1Binding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.blankj.utilcode.util.ClickUtils

class SpecialVideoPart1(
    mContext: Context,
    private val mVideoSize: IntArray,
    private val onActionFinished: () -> Unit
) : FrameLayout(mContext) {

    private val TAG = "SpecialVideoImageGroupV"
    /**
     * Inflated with no parent and not attached, which is why init adds the root view itself.
     */
    private val mBinding by lazy {
        DataBindingUtil.inflate<ViewSpecialVideoPart1Binding>(
            LayoutInflater.from(mContext),
            R.layout.view_special_video_part_1,
            null,
            false
        )
    }

    init {
        init()
    }

    private fun init() {
        addView(mBinding.root)

        val layoutParams = mBinding.llPart1.layoutParams as ConstraintLayout.LayoutParams

        // Margins are fractions of the whole screen, not of this view. On a 1920 px tall screen
        // the top margin is (1920*0.467).toInt() = 896 px.
        layoutParams.topMargin = (ScreenUtils.getScreenHeight() * 1f * 0.467f).toInt()
        layoutParams.leftMargin = (ScreenUtils.getScreenWidth() * 1f * 0.304f).toInt()

        Log.i(
            TAG,
            "init liup: top:${layoutParams.topMargin},left:${layoutParams.leftMargin}"
        )


        // Both views use the library's global debouncing with a 1000 ms window. The finish
        // callback runs before the click is tracked.
        ClickUtils.applyGlobalDebouncing(mBinding.clRoot, 1000) {
            onActionFinished.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        ClickUtils.applyGlobalDebouncing(mBinding.lottieAction, 1000) {
            onActionFinished.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it) }

    }

    fun startAnim() {

    }

}
