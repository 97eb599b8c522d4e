/*
 * Closes the progress dialog, logs the failure, then shows a hint dialog with the Google
 * connection failed title and message and an OK button.
 */
package com.altetra.modelmodule.fragment.newFragments

import android.util.Log
import com.belnovik.libcore.R
import com.belnovik.libcore.widget.dialog.CommonHintDialog

suspend fun Fragment3dgs.googleConnectFailedDialog() {
    dismissProgressDialog()
    Log.i("liup", "upgradeVip:获取商品数据失败 ");
    CommonHintDialog(mContext).show(
        content = mContext.getString(R.string.m_vip_g_google_connection_failed_dialog_content),
        title = mContext.getString(R.string.m_vip_g_google_connection_failed_dialog_title),
        confirmText = mContext.getString(R.string.ok)
    ) { }
}
