/*
 * Holds two process-wide flags for the capture screen's analytics: whether a capture awaits upload
 * and whether the shutter was pressed. Only this object's setters and flush change them, and reset
 * is the same as flush.
 */
package com.altetra.modelmodule.ui.merge

import android.os.Bundle
import com.belnovik.libcore.helper.AnalyticsManager
import com.belnovik.libcore.helper.UserInfoHelper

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

    /** 大图预览页删除照片时上报，position 为被删照片的下标 */
    fun onPhotoDeleted(position: Int) {
        // runCatching drops any failure from analytics or from reading the user info, so deleting
        // a photo never fails because of logging.
        runCatching {
            AnalyticsManager.instance.analytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "DeletePhotoClick")
                putInt("position", position)
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }
}
