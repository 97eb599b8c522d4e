/*
 * Runnable that dismisses the activity's progress dialog and then shows a connection-failed hint
 * dialog whose confirm action does nothing more.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.R
import com.belnovik.libcore.widget.dialog.CommonHintDialog

class ShowConnectionFailedCoroutine(
    private val activity: WebViewGltfActivity
) : Runnable {
    override fun run() {
        // The progress dialog is dismissed first so it does not stay on screen behind the hint.
        activity.dismissProgressDialog()
        CommonHintDialog(activity.mContext)
            .show(
                activity.mContext.getString(R.string.m_vip_g_google_connection_failed_dialog_title),
                activity.mContext.getString(R.string.m_vip_g_google_connection_failed_dialog_content),
                confirmText = activity.mContext.getString(R.string.ok),
                actionConfirm = { })
    }
}
