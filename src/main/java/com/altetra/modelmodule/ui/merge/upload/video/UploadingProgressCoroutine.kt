/*
 * Converts currentSize of length into a percent capped at 99 (150 of 200 gives 75; 200 of 200
 * gives 99) for updatePhotoProgress.
 */
package com.altetra.modelmodule.ui.merge.upload.video

/**
 * 上传视频中
 */
internal fun UploadingProgressCoroutine(
    currentSize: Int,
    length: Int,
    self: UploadVideoActivity,
) {
    // 进度最大 99
    val progress = (currentSize * 1f / length * 1f * 100).toInt().coerceAtMost(99)
    self.updatePhotoProgress(progress)
}
