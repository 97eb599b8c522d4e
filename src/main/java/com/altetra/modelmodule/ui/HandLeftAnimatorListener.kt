/*
 * Implements every Animator callback with an empty body, so attaching it to the left hand
 * animation reacts to no start, end, repeat or cancel event.
 */
package com.altetra.modelmodule.ui

import android.animation.Animator

class HandLeftAnimatorListener : Animator.AnimatorListener {

    /**每一次动画播放前调用。*/
    override fun onAnimationStart(animation: Animator) {}

    /**每一次动画播放完成后调用*/
    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {
    }

    //动画被取消时调用。
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
    }

}
