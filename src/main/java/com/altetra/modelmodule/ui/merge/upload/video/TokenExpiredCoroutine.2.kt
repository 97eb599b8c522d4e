package com.altetra.modelmodule.ui.merge.upload.video

import com.blankj.utilcode.util.ToastUtils

/**
 * Unlike the other failure paths, this sends no result callback. It only stamps the end time.
 */
private suspend fun UploadVideoActivity.TokenExpiredCoroutine() {
    setUploadEndTimeFor(System.currentTimeMillis())
    ToastUtils.P(com.belnovik.libcore.R.string.hint_string_network_error_while_upload)
    getFeatureHelperOf().dismiss()
}
