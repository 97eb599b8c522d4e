/*
 * Handles an upload rejected because client and server clocks disagree: records the end time,
 * reports a failed status, dismisses featureHelper and shows a toast.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

/**
 * 客户端与服务器的时间不一致, 被 S3 拦截上传
 */
internal fun TimeSyncErrorCoroutine(self: UploadVideoActivity) {
    self.uploadEndTime = System.currentTimeMillis()
    self.trainAiStatus(false, "403:客户端与服务器的时间不一致, 被 S3 拦截上传")
    self.featureHelper.dismiss()
    ToastUtils.showLong(R.string.local_time_sync_error_toast)
}
