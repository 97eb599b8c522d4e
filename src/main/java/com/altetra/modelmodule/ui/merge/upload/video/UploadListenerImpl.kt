/*
 * Turns the R2 multipart upload helper's callbacks into activity work, with each event launching
 * its own coroutine on uiScope or backgroundScope. The failure, time-sync and token callbacks
 * first cancel the helper's upload. TaskFileStore.path is shared state: onTimeSyncError and
 * uploadFailed clear it, and uploadFailed reads it first so the failure report still carries it.
 * On success the part ETags go into CloudFlareR2Constant, and the local record is then cleaned up
 * and updated or deleted according to its localType.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.room.bean.VideoEntity
import android.util.Log

import com.belnovik.libcore.helper.AWSImageUploadVideoHelperR2
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant

import java.io.File

import kotlinx.coroutines.launch

import com.altetra.modelmodule.ui.merge.upload.TaskFileStore

private class UploadListenerImpl(
    private val activity: UploadVideoActivity,
    private val files: List<File>,
    private val file: File
) : AWSImageUploadVideoHelperR2.UploadListener {

    override fun canceled() {
        activity.uiScope.launch {
            UploadCancelledCoroutine(activity)
        }
    }

    override fun onTimeSyncError() {
        // runCatching stops an exception from cancelUpload from skipping the path reset and the UI
        // coroutine below.
        runCatching { activity.uploadHelper?.cancelUpload() }
        TaskFileStore.path = ""
        activity.uiScope.launch {
            TimeSyncErrorCoroutine(activity)
        }
    }

    override fun tokenExpired() {
        runCatching { activity.uploadHelper?.cancelUpload() }
        activity.uiScope.launch {
            TokenExpiredCoroutine(activity)
        }
    }

    override fun uploadFailed(code: Int, message: String, currentPart: Int, totalParts: Int) {
        // With a null uploadHelper nothing is cancelled, but the failure is still reported.
        runCatching { activity.uploadHelper?.cancelUpload() }
        // Take the stored record for the failure report, then clear it
        val failedExtra = TaskFileStore.path
        TaskFileStore.path = ""
        Log.i(activity.TAG, "上传失败: $code: $message")
        activity.uiScope.launch {
            UploadFailedCoroutine(activity)
        }
        activity.uploadEndTime = System.currentTimeMillis()
        activity.trainAiStatus(
            false,
            activity.getPartUploadFailureMessage(code, message, currentPart, totalParts, failedExtra)
        )
    }

    override fun uploadStart() {
        activity.uiScope.launch {
            UploadStartCoroutine(activity)
        }
    }

    override fun uploadSuccess(completedParts: List<AWSImageUploadVideoHelperR2.CompletedPart>) {
        Log.i(activity.TAG, "All parts uploaded successfully. Completed parts count: ${completedParts.size}")
        for (part in completedParts) {
            Log.d(activity.TAG, "Part ${part.partNumber} - ETag: ${part.etag}")
        }
        // Replaces any earlier ETag list with a mutable copy of this call's parts.
        CloudFlareR2Constant.completedVideoEtagList = completedParts.toMutableList()
        // runCatching guards only the launch call; an exception thrown inside the cleanup
        // coroutine is not caught here.
        runCatching {
            activity.backgroundScope.launch {
                UploadSuccessCleanupCoroutine(files, file, activity)
            }
        }
        // Drafts are marked uploaded and their task is updated; recorded videos are deleted; any
        // other localType gets neither step.
        when (activity.videoEntity.localType) {
            VideoEntity.LOCAL_TYPE_DRAFT -> {
                // Set synchronously, before the background launch.
                activity.videoEntity.currentStatus = VideoEntity.CURRENT_STATUS_UPLOADED
                activity.backgroundScope.launch {
                    UploadSuccessUpdateTaskCoroutine(activity)
                }
            }

            VideoEntity.LOCAL_TYPE_RECORD -> {
                activity.backgroundScope.launch {
                    UploadSuccessDeleteVideoCoroutine(activity)
                }
            }
        }
        activity.uiScope.launch {
            UploadSuccessProgressCoroutine(activity)
        }
        activity.uploadEndTime = System.currentTimeMillis()
        // Success is reported with an empty message.
        activity.trackUploadResult(
            true,
            "",
            activity.videoEntity
        )
    }

    /**
     * Part index and total go unchanged to the progress coroutine.
     */
    override fun uploading(partIndex: Int, totalParts: Int) {
        activity.uiScope.launch {
            UploadingProgressCoroutine(partIndex, totalParts, activity)
        }
    }

    override fun uploadingByBytes(percent: Int, uploadedBytes: Long, totalBytes: Long) {
        activity.uiScope.launch {
            // isProcessing is read when the coroutine runs on uiScope, not when the callback
            // fires; while it is true, byte progress is dropped.
            if (activity.isProcessing) return@launch
            activity.updatePhotoProgress(percent)
        }
    }
}
