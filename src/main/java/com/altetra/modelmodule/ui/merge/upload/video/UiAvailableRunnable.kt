/*
 * Refreshes the target activity's featureHelper only while the alive-check activity is still
 * alive, and discards any Throwable the refresh throws.
 */
package com.altetra.modelmodule.ui.merge.upload.video

/**
 * 界面可用时刷新
 */
class UiAvailableRunnable(
    private val aliveCheckActivity: UploadVideoActivity,
    private val targetActivity: UploadVideoActivity,
) : Runnable {
    override fun run() {
        if (!aliveCheckActivity.isActivityAlive()) {
            return
        }
        try {
            targetActivity.featureHelper.refresh()
        } catch (e: Throwable) {

        }
    }
}
