/*
 * Prepares for an upload by clearing isProcessing and dismissing the progress dialog and
 * featureHelper.
 */
package com.altetra.modelmodule.ui.merge.upload.video

internal fun UploadStartCoroutine(self: UploadVideoActivity) {
    self.isProcessing = false
    self.dismissProgressDialog()
    self.featureHelper.dismiss()
}
