/*
 * Draws a black overlay that fades in or out over 250 ms. show() makes it visible and clickable as
 * the fade-in starts. hide() fades it out, then sets it gone and unclickable. Both go through
 * viewAnimate, which keeps the one running animation in selfAnimation and replaces it whenever a
 * new one starts.
 */
package com.belnovik.libcore.widget.camera

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout

/**
 * 用于实现相机闪烁动画
 */
class BlinkingView(context: Context) : FrameLayout(context) {
    init {
        // Deferred with post because it reads layoutParams, which a parent supplies. It then
        // stretches the view over its parent and keeps it gone until show().
        post {
            val layoutParams = this.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // 将View的背景设置为黑色
            setBackgroundColor(Color.BLACK)
            this.visibility = View.GONE
        }


    }

    private var selfAnimation: Animation? = null

    private fun viewAnimate(
        animation: Animation,
        duration: Long,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ) {
        // 如果当前View正在播放动画，则取消当前的动画
        selfAnimation?.setAnimationListener(null)
        // The listener is removed before cancel because cancelling a started animation reports its
        // end. Without this, a hide cut short by show would still set the view gone.
        selfAnimation?.cancel()
        selfAnimation = animation.also {
            it.duration = duration
            // Keeps the final alpha after the animation ends, so the view stays opaque after show
            // and transparent after hide.
            it.fillAfter = true
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    onStart?.invoke()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    onEnd?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    // 留空
                }
            })
        }

        startAnimation(selfAnimation)
    }

    /**
     * 让自身慢慢出现
     */
    fun show(onEnd: (() -> Unit)? = null) {
        viewAnimate(
            AlphaAnimation(0F, 1F),
            250L,
            onStart = {
                this.visibility = View.VISIBLE
                this.isFocusable = true
                this.isClickable = true
            }, onEnd = {onEnd?.invoke()})
    }

    /**
     * 让自己慢慢消失
     */
    fun hide(onEnd: (() -> Unit)? = null) {
        viewAnimate(
            AlphaAnimation(1F, 0F),
            250L,
            onEnd = {
                this.visibility = View.GONE
                this.isFocusable = false
                this.isClickable = false
                onEnd?.invoke()
            })
    }


}
