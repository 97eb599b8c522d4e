/*
 * Runnable that dismisses uploadHelper on targetActivity, but only while checkedActivity still
 * reports isAlive.
 */
package com.altetra.modelmodule.ui.merge.upload.img

/**
 * 页面仍可用时执行的延迟刷新
 */
internal class DeferredRefreshRunnable(
    private val checkedActivity: UploadPhotoImgActivity,
    private val targetActivity: UploadPhotoImgActivity,
) : Runnable {
    override fun run() {
        if (checkedActivity.isAlive) {
            // Exceptions thrown by dismiss are caught and dropped.
            runCatching { targetActivity.uploadHelper.dismiss() }
        }
    }
}
