/*
 * When the option view toggles the restore-for-reprocess choice, the new value is saved in shared
 * preferences and also copied into the upload page's params, if those exist.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.UploadSelectOptionsView

class StoreForReprocessListener(private val activity: AiNerfUploadActivity) : UploadSelectOptionsView.OnStatusChangedListener {

    override fun onStatusChanged(currentStatus: Boolean) {
        SafeSPUtils.putValue("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", currentStatus)
        activity.params?.isAgreeReprocess = currentStatus
    }
}
