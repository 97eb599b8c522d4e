/*
 * When run, dismisses helperActivity's featureHelper, doing nothing once activity is no longer
 * alive.
 */
package com.altetra.modelmodule.ui.merge.upload.video

private class CancelUploadRunnable(
    private val activity: UploadVideoActivity,
    private val helperActivity: UploadVideoActivity
) : Runnable {
    override fun run() {
        if (!activity.isActivityAlive()) return
        // Exceptions thrown by dismiss are swallowed.
        runCatching {
            helperActivity.featureHelper.dismiss()
        }
    }
}
