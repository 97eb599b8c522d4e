/*
 * Plays a Lottie view backwards by driving its progress from 1 to 0 with a ValueAnimator over
 * duration milliseconds, then calling onEnd.
 */
package com.belnovik.libcore.base.ext

import android.animation.Animator
import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView

/**
 * 倒放动画
 * @receiver LottieAnimationView
 * @param duration Long
 * @param onEnd Function0<Unit>?
 */
fun LottieAnimationView.reversePlay(duration: Long = 300, onEnd: (() -> Unit)? = null) {
    val animator = ValueAnimator.ofFloat(1f, 0f)
    animator.duration = duration
    // Progress is set on each frame; the animated Float is turned into a string and parsed back.
    animator.addUpdateListener { animation ->
        progress = animation.animatedValue.toString().toFloat()
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        // ValueAnimator also calls onAnimationEnd after a cancel, so onEnd runs on cancel too.
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })

    animator.start()
}
