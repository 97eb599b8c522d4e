/*
 * Cancels the current awsUploadHelper upload, discarding any exception it throws.
 */
package com.altetra.modelmodule.ui.merge.upload.img

/**
 * 取消当前上传，忽略异常
 */
internal fun UploadPhotoImgActivity.cancelUpload() {
    runCatching {
        awsUploadHelper?.cancelUpload()
    }
}
