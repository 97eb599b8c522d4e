/*
 * Gives each AnimatorListener callback declared here an empty body, so a subclass such as the
 * card-flip listener overrides only the ones it needs.
 */
package com.altetra.vipmodule.adapter

import android.animation.Animator

/**
 * 为了不用每次都写空方法
 */
abstract class DefaultAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
