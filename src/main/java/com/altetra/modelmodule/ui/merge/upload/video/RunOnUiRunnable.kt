package com.altetra.modelmodule.ui.merge.upload.video

internal class RunOnUiRunnable(
    private val checkedActivity: UploadVideoActivity,
    private val activity: UploadVideoActivity,
) : Runnable {
    override fun run() {
        // Nothing happens unless checkedActivity is alive; exceptions from the dismiss are
        // swallowed.
        if (checkedActivity.isActivityAlive()) {
            runCatching {
                activity.featureHelper.dismiss()
            }
        }
    }
}
