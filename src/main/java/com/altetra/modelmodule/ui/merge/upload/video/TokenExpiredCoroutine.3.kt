package com.altetra.modelmodule.ui.merge.upload.video

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

/**
 * No result callback is sent on this path; only a toast is shown.
 */
internal fun UploadVideoActivity.tokenExpiredCoroutine() {
    mUploadEndTime = System.currentTimeMillis()
    ToastUtils.P(R.string.hint_string_network_error_while_upload)
    mFeatureHelper.onUploadStopped()
}
