/*
 * Copies the smoothing option's checked state into the activity's video entity each time the
 * option view reports a change.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.widget.UploadSelectOptionsView

class SmoothingStatusListener(val activity: UploadVideoActivity) : UploadSelectOptionsView.OnStatusChangedListener {
    override fun onStatusChanged(checked: Boolean) {
        activity.videoEntity.smoothing = checked
    }
}
