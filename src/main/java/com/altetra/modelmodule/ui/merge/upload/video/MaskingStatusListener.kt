/*
 * Copies the masking option's checked state into the activity's video entity each time the option
 * view reports a change.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.widget.UploadSelectOptionsView

class MaskingStatusListener(val activity: UploadVideoActivity) : UploadSelectOptionsView.OnStatusChangedListener {
    override fun onStatusChanged(checked: Boolean) {
        activity.videoEntity.masking = checked
    }
}
