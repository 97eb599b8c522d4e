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
}
