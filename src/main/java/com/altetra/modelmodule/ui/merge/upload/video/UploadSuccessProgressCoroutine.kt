/*
 * Pins progress at 99 of 100, then calls notify3dgsUploadDone2 for videoEntity.
 */
package com.altetra.modelmodule.ui.merge.upload.video

internal fun UploadSuccessProgressCoroutine(self: UploadVideoActivity) {
    self.featureHelper.setProgress(99, 100, 99)
    self.notify3dgsUploadDone2(self.videoEntity)
}
