/*
 * Shows a tap-to-focus marker made of two views inflated into this FrameLayout: an outer container
 * and an inner fill. A caller places it with refreshPosition, calls onFocusStart when focusing
 * begins, and calls onFocusEnd with the result. onFocusStart resets both views and animates the
 * container down from 1.36 to scale 1 while the fill grows from 0 to 1. onFocusEnd plays a success
 * or failure sequence, runs the caller's callback, and then fades the container out. Every
 * animation goes through animate, which posts its work to the view's message queue, so it starts
 * from whatever values the view holds when that posted block runs.
 */
package com.belnovik.libcore.widget.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.SizeUtils
import com.belnovik.libcore.R

import com.belnovik.libcore.databinding.CameraviewLayoutFocusMarkerBinding

/**
 * 对焦控件
 */
class DefaultAutoFocusMarker(context: Context) : FrameLayout(context) {
    /**
     *  tag
     */
    private val TAG = this::class.java.simpleName

    /**
     *  标记尺寸
     */
    private val markerSize by lazy { SizeUtils.dp2px(48f) }

    /**
     *  cameraview_layout_focus_marker
     */
    private val mBinding by lazy {
        // attachToRoot is true, so the layout's views become children of this marker the first
        // time mBinding is read, through mContainer or mFill.
        DataBindingUtil.inflate<CameraviewLayoutFocusMarkerBinding>(
            LayoutInflater.from(context),
            R.layout.cameraview_layout_focus_marker,
            this, true
        )
    }

    /**
     *  容器
     */
    internal val mContainer: View by lazy { mBinding.focusMarkerContainer }

    /**
     *  内容
     */
    private val mFill: View by lazy { mBinding.focusMarkerFill }

    /**
     * 动画
     */
    internal fun animate(
        view: View,
        scale: Float,
        alpha: Float,
        duration: Long,
        startDelay: Long,
        listener: Animator.AnimatorListener?
    ) {
        // The post delays the start until the message queue runs, so the scale and alpha values
        // that onFocusStart sets directly are already in place as starting values.
        post {
            view.animate()
                .scaleX(scale)
                .scaleY(scale)
                .alpha(alpha)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .setListener(listener)
                .start()
        }
    }

    /**
     * 对焦开始
     *
     * @param onAnimationStart 动画开始前的回调
     */
    fun onFocusStart(onAnimationStart: (() -> Unit)? = null) {
        // The listeners are detached before cancelling because cancel reports an end to the
        // current listener; without this, a pending onFocusEnd callback and its fade-out would
        // fire over the new sequence.
        mContainer.clearAnimation()
        mFill.clearAnimation()
        mContainer.animate().setListener(null).cancel()
        mFill.animate().setListener(null).cancel()

        // 恢复动画
        mContainer.scaleX = 1.36f
        mContainer.scaleY = 1.36f
        mContainer.alpha = 1f

        mFill.scaleX = 0f
        mFill.scaleY = 0f
        mFill.alpha = 1f

        // This runs after the reset but before the posted animations start.
        onAnimationStart?.invoke()

        // 动画缩小
        animate(mContainer, 1f, 1f, 300, 0, null)
        // 显示动画
        animate(mFill, 1f, 1f, 300, 0, null)
    }

    /**
     * 对焦结束
     *
     * @param success          是否对焦成功
     * @param onAnimationEnd   动画结束后的回调
     */
    fun onFocusEnd(
        success: Boolean,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        // On success, both views fade to alpha 0 at scale 1 over 500 ms. On failure, the fill
        // shrinks to 0 while the container grows back to 1.36 and stays opaque. Either way, 1000
        // ms after the callback the container spends 200 ms scaling to 1.36 and fading to alpha 0.
        if (success) {
            // 显示成功状态
            animate(mContainer, 1f, 0f, 500, 0, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The follow-up animation passes a null listener, which replaces this one, so
                    // its end does not invoke the callback again.
                    onAnimationEnd?.invoke()
                    // 消失
                    animate(mContainer, 1.36f, 0f, 200, 1000, null)
                }
            })
            animate(mFill, 1f, 0f, 500, 0, null)
        } else {
            // 显示失败状态
            animate(mFill, 0f, 0f, 500, 0, null)
            animate(mContainer, 1.36f, 1f, 500, 0, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    Log.d(TAG, "onAnimationEnd: ")
                    onAnimationEnd?.invoke()
                    // 消失
                    animate(mContainer, 1.36f, 0f, 200, 1000, null)
                }
            })
        }
    }

    /**
     * 刷新位置
     *
     * @param x 中心点x值，类型float
     * @param y 中心点y值，类型float
     */
    fun refreshPosition(x: Float, y: Float) {
        // The marker is offset by half of 48 dp so that (x, y) is its centre; at density 3,
        // markerSize is 144 px, so x = 500 gives translationX 500 - 72 = 428.
        translationX = x - markerSize / 2
        translationY = y - markerSize / 2
    }
}
