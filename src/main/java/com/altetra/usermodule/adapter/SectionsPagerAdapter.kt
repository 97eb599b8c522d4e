package com.altetra.usermodule.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.helper.RouterModuleUser
import com.altetra.usermodule.fragment.welcome.WelcomeOneFragmentNew
import com.altetra.usermodule.fragment.welcome.WelcomeThreeFragmentNew2
import com.altetra.usermodule.fragment.welcome.WelcomeTwoFragmentNew2
import com.altetra.usermodule.listener.WelcomeFragmentListener

/**
 * Pages of the welcome guide. Index 3 is sign-up: it has no page of its own here, so selecting it
 * opens the register screen.
 */
class SectionsPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<Fragment>()
    private var fromGuest = false
    private var source = ""

    fun init(): SectionsPagerAdapter {
        fragments.clear()
        fragments.add(WelcomeOneFragmentNew())
        fragments.add(WelcomeTwoFragmentNew2())
        fragments.add(WelcomeThreeFragmentNew2())
        return this
    }

    fun setFromGuest(fromGuest: Boolean) {
        this.fromGuest = fromGuest
    }

    fun setSource(source: String) {
        this.source = source
    }

    /** Plays the selected page's animation and stops the others. */
    fun selectPage(index: Int) {
        fragments.forEach {
            (it as? WelcomeFragmentListener)?.apply {
                onPlayStateChanged(fragments.indexOf(it) == index)
                onPageChanged(index)
            }
        }
        if (index == SIGN_UP_INDEX) {
            // A guest asked to register keeps the back button; from the first start it is hidden.
            RouterModuleUser.naviToUserRegisterActivity(ActivityUtils.getTopActivity(), source, !fromGuest)
        }
    }

    fun updatePageProgress(index: Int, progress: Float) {
        (fragments.getOrNull(index) as? WelcomeFragmentListener)?.onAlphaChanged(progress)
    }

    /** Stops every page's animation when the guide closes. */
    fun release() {
        fragments.forEach { (it as? WelcomeFragmentListener)?.onPlayStateChanged(false) }
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    companion object {
        const val SIGN_UP_INDEX = 3
    }
}
