/*
 * Handles an expired upload token by recording the end time, showing a network error toast and
 * dismissing featureHelper; unlike the time-sync and cancel handlers, it makes no trainAiStatus
 * call.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

/**
 * 上传用的 token 失效了
 */
internal fun TokenExpiredCoroutine(self: UploadVideoActivity) {
    self.uploadEndTime = System.currentTimeMillis()
    ToastUtils.showLong(R.string.hint_string_network_error_while_upload)
    self.featureHelper.dismiss()
}
