/*
 * Mirrors the checkbox state into activity.modelInfo.isUploadTakePhotoEvent on each change, and a
 * Throwable while reaching modelInfo is caught and ignored.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.widget.UploadSelectOptionsView

/**
 * 是否上报拍照埋点的选择框监听器
 */
internal class TakePhotoStatusListener(
    private val activity: UploadPhotoImgActivity
) : UploadSelectOptionsView.OnStatusChangedListener {
    override fun onStatusChanged(checked: Boolean) {
        try {
            activity.modelInfo.isUploadTakePhotoEvent = checked
        } catch (e: Throwable) {
        }
    }
}
