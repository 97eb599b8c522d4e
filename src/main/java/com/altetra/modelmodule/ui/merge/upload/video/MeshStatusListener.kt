package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.widget.UploadSelectOptionsView

/**
 * Copies the 3DGS-to-mesh toggle straight onto the shared video entity.
 */
class MeshStatusListener(val activity: UploadVideoActivity) : UploadSelectOptionsView.OnStatusChangedListener {
    override fun onStatusChanged(checked: Boolean) {
        activity.videoEntity.t3dgs2mesh = checked
    }
}
