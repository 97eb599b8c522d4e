package com.altetra.modelmodule.fragment.exploretop

/**
 * A page of the explore pager above the official model lists.
 */
interface PlayState {
    /** The page became the current one (true) or stopped being it. */
    fun change(isCurrent: Boolean)

    /** The page's poster was tapped. */
    fun click()
}
