package com.altetra.modelmodule.ui.merge.ar

import com.belnovik.libcore.R
import com.belnovik.libcore.widget.dialog.CommonHintDialog

internal fun ARScanLayout.upgradeVipHint() {
    dismissLoadingDialog()
    // activityRef must be non-null here, or the !! throws.
    val dialog = CommonHintDialog(activityRef!!)
    // Only one button, and its callback does nothing.
    dialog.show(
        title = activityRef!!.getString(R.string.m_vip_g_google_connection_failed_dialog_title),
        message = activityRef!!.getString(R.string.m_vip_g_google_connection_failed_dialog_content),
        leftTitle = activityRef!!.getString(R.string.ok)
    ) {}
}
