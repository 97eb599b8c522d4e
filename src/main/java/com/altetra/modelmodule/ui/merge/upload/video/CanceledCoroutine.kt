package com.altetra.modelmodule.ui.merge.upload.video

import android.util.Log
import com.altetra.modelmodule.ui.merge.upload.TaskFileStore

internal fun UploadVideoActivity.canceledCoroutine() {
    // Clears the stored task id; the cancel is reported as a failure.
    TaskFileStore.path = ""
    mUploadEndTime = System.currentTimeMillis()
    onUploadResultCallback(false, "用户手动取消上传")
    mFeatureHelper.onUploadStopped()
    Log.e(TAG, "用户手动取消上传")
}
