/*
 * Handles the remove-background toggle by copying its enabled state into the activity's isLocked
 * flag and modelInfo.isRemoveBack.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.widget.UploadSelectOptionsView

/**
 * 去背景开关切换：通知页面，并把状态写回 modelInfo
 */
internal class RemoveBackgroundStatusListener(private val activity: UploadPhotoImgActivity) :
    UploadSelectOptionsView.OnStatusChangedListener {

    override fun onStatusChanged(enabled: Boolean) {
        activity.isLocked = enabled
        // isLocked is assigned first, so it changes even if reaching modelInfo throws.
        runCatching {
            activity.modelInfo.also {
                it.isRemoveBack = enabled
            }
        }
    }
}
