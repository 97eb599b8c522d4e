/*
 * Each time the status changes, stores the reprocess-consent toggle of an UploadSelectOptionsView
 * in shared preferences and copies it into the activity's modelInfo.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.UploadSelectOptionsView

class StoreForReprocessStatusListener(private val activity: ModelUploadActivity) :
    UploadSelectOptionsView.OnStatusChangedListener {
    override fun onStatusChanged(currentStatus: Boolean) {
        SafeSPUtils.putValue("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", currentStatus)
        activity.modelInfo.setIsAgreeReprocess(currentStatus)
    }

}
