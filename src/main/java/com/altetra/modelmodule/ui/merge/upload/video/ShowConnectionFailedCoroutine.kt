/*
 * Swaps the progress dialog for a hint dialog reporting a failed connection, with an OK button
 * that only closes the dialog.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.R
import com.belnovik.libcore.widget.dialog.CommonHintDialog

internal fun UploadVideoActivity.ShowConnectionFailedCoroutine() {
    // Dismissed first so the progress dialog does not stay open under the hint.
    dismissProgressDialog()
    CommonHintDialog(this).show(
            getString(R.string.m_vip_g_google_connection_failed_dialog_title),
            getString(R.string.m_vip_g_google_connection_failed_dialog_content),
            "", false, 0, {},
            getString(R.string.ok)
    ) {
        // confirming only closes the dialog
    }
}
