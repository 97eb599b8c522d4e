/*
 * Hides the loading dialog, then shows a hint with the connection-failed title, its content, and
 * an OK button whose action does nothing.
 */
package com.altetra.modelmodule.ui.merge.ar

import com.belnovik.libcore.R
import com.belnovik.libcore.widget.dialog.CommonHintDialog

internal fun ARScanLayout.upgradeVipHint() {
    dismissLoadingDialog()
    // activity must be non-null here, or the !! throws.
    val dialog = CommonHintDialog(activity!!)
    dialog.show(
        title = activity!!.getString(R.string.m_vip_g_google_connection_failed_dialog_title),
        content = activity!!.getString(R.string.m_vip_g_google_connection_failed_dialog_content),
        confirmText = activity!!.getString(R.string.ok)
    ) {}
}
