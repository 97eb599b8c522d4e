/*
 * Logs the popup status it receives under TAG, then passes the same object on to
 * onActivityPopupStatus.
 */
package com.jalsalix.app.app_entrance.ui

import android.util.Log
import com.belnovik.libcore.network.bean.ActivityPopupStatus

internal suspend fun HomeNaviActivity.extendPopupSuccessLogger(self: HomeNaviActivity, activityPopupStatus: ActivityPopupStatus) {
    Log.i(TAG, "jdoe获取新用户延期活动弹窗状态 成功:$activityPopupStatus")
    onActivityPopupStatus(self, activityPopupStatus)
}
