package com.altetra.modelmodule.ui.merge.upload.video

internal fun UploadVideoActivity.uploadStartCoroutine() {
    // Clears the processing flag that uploadFailedCoroutine sets, then starts the upload.
    mIsProcessing = false
    dismissProgressDialog()
    mFeatureHelper.onUploadStarted()
}
