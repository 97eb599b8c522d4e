/*
 * Handles a user cancelling the upload: clears the stored task path, records the end time, reports
 * a failed status, dismisses featureHelper and logs the cancel.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import android.util.Log
import com.altetra.modelmodule.ui.merge.upload.TaskFileStore

/**
 * 用户主动取消
 */
internal fun UploadCancelledCoroutine(self: UploadVideoActivity) {
    TaskFileStore.path = ""
    self.uploadEndTime = System.currentTimeMillis()
    self.trainAiStatus(false, "用户手动取消上传")
    self.featureHelper.dismiss()
    Log.e(self.TAG, "用户手动取消上传")
}
