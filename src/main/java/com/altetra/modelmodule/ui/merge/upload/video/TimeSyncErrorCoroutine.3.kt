package com.altetra.modelmodule.ui.merge.upload.video

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

internal fun UploadVideoActivity.timeSyncErrorCoroutine() {
    // Stamps the end time first, then reports the failure and stops the upload.
    mUploadEndTime = System.currentTimeMillis()
    onUploadResultCallback(false, "403:客户端与服务器的时间不一致, 被 S3 拦截上传")
    mFeatureHelper.onUploadStopped()
    ToastUtils.P(R.string.local_time_sync_error_toast)
}
