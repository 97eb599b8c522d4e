/*
 * Stores the checkbox state in modelInfo.three as the string "true" or "false", not a Boolean, and
 * errors during the write are ignored.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.widget.UploadSelectOptionsView

/**
 * three 选项框监听器
 */
internal class ThreeStatusListener(
    private val activity: UploadPhotoImgActivity
) : UploadSelectOptionsView.OnStatusChangedListener {
    override fun onStatusChanged(checked: Boolean) {
        try {
            activity.modelInfo.three = if (checked) "true" else "false"
        } catch (e: Throwable) {
        }
    }
}
