/*
 * Writes one failure line to the log under TAG and does nothing else.
 */
package com.jalsalix.app.app_entrance.ui

import android.util.Log

internal suspend fun HomeNaviActivity.extendPopupFailureLogger(self: HomeNaviActivity) {
    Log.i(TAG, "jdoe获取新用户延期活动弹窗状态 :失败")
}
