package com.altetra.modelmodule.ui.merge.upload.video

import com.blankj.utilcode.util.ToastUtils

/**
 * Closes the progress dialog, then shows a long toast reporting the failed save.
 */
suspend fun saveFailedCoroutine(activity : UploadVideoActivity) {
    activity.dismissProgressDialog()
    ToastUtils.showLong("Save Failed")
}
