/*
 * On user cancel, clears the shared task path, stamps the end time, reports a false status and
 * dismisses featureHelper.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import android.util.Log
import com.altetra.modelmodule.ui.merge.upload.TaskFileStore

internal fun UploadVideoActivity.canceledCoroutine() {
    TaskFileStore.path = ""
    uploadEndTime = System.currentTimeMillis()
    trainAiStatus(false, "用户手动取消上传")
    featureHelper.dismiss()
    Log.e(TAG, "用户手动取消上传")
}
