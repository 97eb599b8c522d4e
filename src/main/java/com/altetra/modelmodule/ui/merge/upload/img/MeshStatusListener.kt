package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.widget.UploadSelectOptionsView

/**
 * 3DGS 同时生成网格的开关：把状态写回 modelInfo，草稿重新打开时恢复
 */
internal class MeshStatusListener(private val activity: UploadPhotoImgActivity) :
    UploadSelectOptionsView.OnStatusChangedListener {

    override fun onStatusChanged(enabled: Boolean) {
        // A modelInfo that is not set yet is skipped, as in RemoveBackgroundStatusListener.
        runCatching {
            activity.modelInfo.isMesh = enabled
        }
    }
}
