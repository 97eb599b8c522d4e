/*
 * On a failed upload-task creation, cancels the view model's upload and reports the error with the
 * part count.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import java.io.File

private suspend fun UploadVideoActivity.CancelUploadCoroutine(
    e: Throwable,
    files: List<File>
) {
    mViewModel?.cancelUpload()
    reportUploadError(
        key = "3dgs_create_upload_task_failed",
        throwable = e,
        extra = "parts=${files.size}"
    )
}
