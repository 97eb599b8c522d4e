/*
 * On user cancel, records the end time, reports a failed status, dismisses featureHelper and logs
 * the cancel.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import android.util.Log

private suspend fun UploadVideoActivity.UserCancelCoroutine() {
    uploadEndTime = System.currentTimeMillis()
    trainAiStatus(false, "用户手动取消上传")
    featureHelper.dismiss()
    Log.e(TAG, "用户手动取消上传")
}
