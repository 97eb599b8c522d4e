package com.altetra.modelmodule.ui

import android.animation.Animator
import com.belnovik.libcore.util.KiriCallbackHandler
import java.lang.reflect.Proxy

// The one-argument callbacks go to a proxy built on the shared invocation handler.
class LeftHandAnimatorListener : Animator.AnimatorListener by (Proxy.newProxyInstance(
    Animator.AnimatorListener::class.java.classLoader,
    arrayOf(Animator.AnimatorListener::class.java),
    KiriCallbackHandler
) as Animator.AnimatorListener) {

    /**
     * Both two-argument overloads are overridden as no-ops, so these calls never reach the proxy's
     * invocation handler.
     */
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
    }
}
