package com.altetra.modelmodule.ui.merge.upload.video

import com.blankj.utilcode.util.ToastUtils

private suspend fun UploadVideoActivity.TimeSyncErrorCoroutine() {
    setUploadEndTimeFor(System.currentTimeMillis())
    // Reported as a 403 failure before the helper is dismissed and the toast shown.
    onUploadResultCallback(
        false,
        "403:客户端与服务器的时间不一致, 被 S3 拦截上传"
    )
    getFeatureHelperOf().dismiss()
    ToastUtils.P(com.belnovik.libcore.R.string.local_time_sync_error_toast)
}
