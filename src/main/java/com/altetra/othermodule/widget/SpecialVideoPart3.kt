/*
 * Builds an overlay with two animation views that are sized and spaced at fractions of the screen,
 * plays them on request, and reports to the caller when the action animation is tapped. The
 * constructor inflates the layout and sizes the views, and startAnim then has to be called to play
 * them. After its first full run the action animation loops forever from 29.5% progress onward, so
 * its opening section plays only once.
 */
package com.altetra.othermodule.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.ViewSpecialVideoPart3Binding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.roundToInt
import com.blankj.utilcode.util.ClickUtils

class SpecialVideoPart3(
    mContext: Context,
    private val mVideoSize: IntArray,
    private val onActionFinished: () -> Unit
) : FrameLayout(mContext) {

    private val mBinding by lazy {
        DataBindingUtil.inflate<ViewSpecialVideoPart3Binding>(
            LayoutInflater.from(mContext),
            R.layout.view_special_video_part_3,
            null,
            false
        )
    }

    init {
        init()
    }

    private fun init() {
        addView(mBinding.root)

        // These casts assume the container sits in a ConstraintLayout and both animation views sit
        // in a LinearLayout. Any other parent type makes the cast throw.
        val layoutParams = mBinding.llPart3.layoutParams as ConstraintLayout.LayoutParams
        val lottieLayoutParamsTop = mBinding.lottieTop.layoutParams as LinearLayout.LayoutParams
        val lottieLayoutParamsAction =
            mBinding.lottieAction.layoutParams as LinearLayout.LayoutParams

        // Example on a 1080x1920 screen: the top animation gets (1080*0.115).toInt() = 124 px side
        // margins and a height of 1920*0.1296 = 248.83, which rounds to 249 px.
        layoutParams.topMargin = (ScreenUtils.getScreenHeight() * 1f * 0.3613f).toInt()
        lottieLayoutParamsTop.leftMargin = (ScreenUtils.getScreenWidth() * 1f * 0.115f).toInt()
        lottieLayoutParamsTop.rightMargin = (ScreenUtils.getScreenWidth() * 1f * 0.115f).toInt()
        lottieLayoutParamsTop.height = (ScreenUtils.getScreenHeight() * 1f * 0.1296f).roundToInt()

        // The same screen gives the action animation 1080*0.207 = 223.56, rounded to 224 px per
        // side, and a height of 183 px. Its top margin is truncated instead: 1920*0.05185 = 99.55
        // becomes 99 px.
        lottieLayoutParamsAction.leftMargin = (ScreenUtils.getScreenWidth() * 1f * 0.207f).roundToInt()
        lottieLayoutParamsAction.rightMargin = (ScreenUtils.getScreenWidth() * 1f * 0.207f).roundToInt()
        lottieLayoutParamsAction.height = (ScreenUtils.getScreenHeight() * 1f * 0.0953f).roundToInt()
        lottieLayoutParamsAction.topMargin = (ScreenUtils.getScreenHeight() * 1f * 0.05185f).toInt()


        // Only the action animation takes taps here, with a 1000 ms debounce window.
        ClickUtils.applyGlobalDebouncing(mBinding.lottieAction, 1000) {
            onActionFinished.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private val TAG = "SpecialVideoPart3"

    fun startAnim() {
        mBinding.lottieTop.playAnimation()

        mBinding.lottieAction.playAnimation()
        // The listener is attached right after playback starts, so its end callback fires when the
        // first full run finishes.
        mBinding.lottieAction.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                Log.d(TAG, "startAnim: ${mBinding.lottieAction.maxFrame}")
            }

            override fun onAnimationEnd(animator: Animator) {
                // The restart is posted so that it runs after the end callback has returned. With
                // an infinite repeat count the restarted run never ends by itself.
                post{
                    // From here on the loop covers progress 0.295 to 1.0, which skips the first
                    // 29.5% of the animation.
                    mBinding.lottieAction.setMinProgress(0.295f)
                    mBinding.lottieAction.setMaxProgress(1.0f)
                    mBinding.lottieAction.repeatCount = ValueAnimator.INFINITE
                    mBinding.lottieAction.playAnimation()
                }
            }

            override fun onAnimationCancel(animator: Animator) {


            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

}
