package com.altetra.modelmodule.fragment.newFragments

/**
 * Selection callbacks of the home list pages (scans, 3DGS, drafts) to their host.
 */
interface CountChangeListener {
    /** The number of selected items changed. */
    fun onCountChanged(count: Int)

    /** A long press started select mode; count is the pressed position or the selected count. */
    fun onModeSelected(count: Int)

    /** Select mode ended. */
    fun onModeNormal()
}
