/*
 * Copies the train-AI view's checked state into the activity's video entity whenever that view
 * reports a change.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.widget.TrainAiView

class TrainAiStatusListener(val activity: UploadVideoActivity) : TrainAiView.OnStatusChangedListener {
    override fun onStatusChanged(checked: Boolean) {
        activity.videoEntity.trainAi = checked
    }
}
