/*
 * Dismisses the progress dialog first, then sends the user to the scan screen with the "PHOTO"
 * argument.
 */
package com.jalsalix.app.app_entrance.ui

import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.util.SafeSPUtils

internal suspend fun HomeNaviActivity.takePhotoNaviCoroutine(self: HomeNaviActivity) {
    dismissProgressDialog()
    if (!SafeSPUtils.getBoolean("KEY_USER_WATCHED_VIDEO_OF_GUID_TAKE_SHOOT", false)) {
        RouterModuleModel.naviToScanActivity(self, "PHOTO")
    } else {
        RouterModuleModel.naviToScanActivity(self, "PHOTO")
    }
}
