/*
 * Copies the TrainAiView toggle state into activity.modelInfo.switchAi on each change, and any
 * Throwable from that write is swallowed.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.widget.TrainAiView

/**
 * AI训练监听器
 */
internal class SwitchAiStatusListener(
    private val activity: UploadPhotoImgActivity
) : TrainAiView.OnStatusChangedListener {
    override fun onStatusChanged(checked: Boolean) {
        try {
            activity.modelInfo.switchAi = checked
        } catch (e: Throwable) {
        }

    }
}
