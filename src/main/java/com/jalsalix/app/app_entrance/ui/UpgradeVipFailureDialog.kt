/*
 * Runs when the VIP goods data fails to load. It hides the progress dialog, logs the failure, and
 * shows a hint dialog with the connection-failed title and content and an OK button.
 */
package com.jalsalix.app.app_entrance.ui

import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.widget.dialog.CommonHintDialog

internal suspend fun HomeNaviActivity.upgradeVipFailureDialog(self: HomeNaviActivity) {
    dismissProgressDialog()
    Log.i("jdoe", "upgradeVip:获取商品数据失败 ")
    // 与升级弹窗一样弹在最上面的页面上（可能是搜索页）
    val mCommonHintDialog = CommonHintDialog(ActivityUtils.getTopActivity() ?: getContextOf(self))
    mCommonHintDialog.show(
        getContextOf(self).getString(R.string.m_vip_g_google_connection_failed_dialog_title),
        getContextOf(self).getString(R.string.m_vip_g_google_connection_failed_dialog_content),
        confirmText = getContextOf(self).getString(R.string.ok)
    ) {
    }
}
