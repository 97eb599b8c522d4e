package com.altetra.modelmodule.ui.merge

/**
 * 拍摄页的埋点状态：是否有待上传的拍摄、是否按过快门。
 */
object EventTracker {
    var pendingUpload = false
        private set
    var shutterClicked = false
        private set

    fun setPendingUpload(pending: Boolean) {
        pendingUpload = pending
    }

    fun setShutterClicked(clicked: Boolean) {
        shutterClicked = clicked
    }

    /** 离开拍摄页前调用，清掉本次拍摄的状态 */
    fun flush() {
        pendingUpload = false
        shutterClicked = false
    }

    fun reset() = flush()
}
