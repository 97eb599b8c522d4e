/*
 * Writes the checkbox state into activity.modelInfo.isVisible on each change, and any Throwable
 * raised by the write is caught and dropped.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.widget.UploadSelectOptionsView

/**
 * 是否可见的选项框监听器
 */
internal class VisibleStatusListener(
    private val activity: UploadPhotoImgActivity
) : UploadSelectOptionsView.OnStatusChangedListener {
    override fun onStatusChanged(checked: Boolean) {
        try {
            activity.modelInfo.isVisible = checked
        } catch (e: Throwable) {
        }
    }
}
