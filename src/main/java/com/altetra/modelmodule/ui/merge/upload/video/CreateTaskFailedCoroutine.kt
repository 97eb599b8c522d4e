/*
 * Reports a failed upload-task creation via reportUploadError, tagging the throwable and the count
 * of video parts.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import java.io.File

internal fun UploadVideoActivity.createTaskFailedCoroutine(
    e: Throwable,
    videoPartList: List<File>,
) {
    reportUploadError(
        key = "photo_create_upload_task_failed",
        throwable = e,
        extra = "parts=" + videoPartList.size,
    )
}
