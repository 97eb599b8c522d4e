package com.altetra.modelmodule.fragment.newFragments

/**
 * Process-wide list state shared by the home list pages.
 */
object LoadingDialogController {
    /** Set while a "to Mesh" task is awaited; the scans page marks the task as new once it arrives. */
    var showing = false

    /** Set while the scans page's list request runs. */
    var loading = false

    /** Time of the last scroll of the home list; item taps within 500 ms of it are ignored. */
    var lastFilletScaleChangeTime = 0L

    /** Last small/big card switch passed to the 3DGS page. */
    var bigSmallFlag = -1

    /** Last small/big card switch passed to the draft page. */
    var expandState = -1

    /** Time of the last list page-view event; the draft and 3DGS pages send at most one per 30 s. */
    var lastPageViewTime = 0L

    /** First fully visible item of the home page's inner list (-1: none). */
    private var firstVisible = -1

    /** Set while the home page's outer list runs a fling. */
    private var isScrolling = false

    /** Set while a loading dialog shows over the home page's other tabs. */
    var showingOnOtherTab = false

    fun reportFirstVisiblePosition(position: Int) {
        firstVisible = position
    }

    fun firstVisiblePosition(): Int = firstVisible

    fun setScrolling(scrolling: Boolean) {
        isScrolling = scrolling
    }

    fun recordScrollTime(time: Long) {
        lastFilletScaleChangeTime = time
    }

    /** The model tab's scans page shows its loading state while its list request runs. */
    fun isShowingOnModelTab(): Boolean = loading

    fun isShowingOnOtherTab(): Boolean = showingOnOtherTab
}
