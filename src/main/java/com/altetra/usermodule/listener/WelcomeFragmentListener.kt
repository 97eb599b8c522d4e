package com.altetra.usermodule.listener

/**
 * Implemented by the welcome guide pages; the guide's pager adapter drives them through it.
 */
interface WelcomeFragmentListener {
    fun onPlayStateChanged(play: Boolean)
    fun onAlphaChanged(alpha: Float)
    fun onPageChanged(index: Int)
}
