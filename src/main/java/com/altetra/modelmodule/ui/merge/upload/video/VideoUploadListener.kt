/*
 * Handles each callback of the R2 multipart video upload helper for an UploadVideoActivity. The
 * failure paths (time sync error, expired token, failed part, cancel) clear the shared
 * TaskFileStore.path and post a hint or dialog on the activity's uiScope, and all but cancel first
 * stop the helper. Progress callbacks forward a percentage to the activity. On success, the
 * completed parts go into CloudFlareR2Constant, temporary files are deleted on backgroundScope,
 * and the activity is told the upload is done.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import android.util.Log
import com.belnovik.libcore.helper.AWSImageUploadVideoHelperR2
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import java.io.File
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ActivityUtils
import com.altetra.modelmodule.ui.merge.upload.TaskFileStore
import upload.UploadHints

/**
 * Upload listener for the featureless video task. Every callback posts its
 * UI work to activity.uiScope; temporary files are removed on
 * activity.backgroundScope once all parts are uploaded.
 */
class VideoUploadListener(
    private val activity: UploadVideoActivity,
    private val files: List<File>?,
    private val file: File
) : AWSImageUploadVideoHelperR2.UploadListener {

    override fun onTimeSyncError() {
        TaskFileStore.path = ""
        try {
            // Any exception from cancelUpload is swallowed, so the path reset and the hint still
            // run.
            activity.getUploadHelper()?.cancelUpload()
        } catch (e: Throwable) {
        }
        activity.uiScope.launch {
            UploadHints.showUploadInterrupted(activity)
        }

    }

    override fun tokenExpired() {
        try {
            activity.getUploadHelper()?.cancelUpload()
        } catch (e: Throwable) {
        }
        TaskFileStore.path = ""
        activity.uiScope.launch {
            UploadHints.showTokenExpired(activity)
        }

    }

    override fun uploadFailed(errorCode: Int, message: String, index: Int, total: Int) {
        try {
            activity.getUploadHelper()?.cancelUpload()
        } catch (e: Throwable) {
        }

        // The path is copied before it is cleared, so the failure report can still name the part
        // directory in use.
        val errorPart = TaskFileStore.path
        TaskFileStore.path = ""
        Log.i(activity.TAG, "上传失败: $errorCode: $message")

        activity.uiScope.launch {
            // While this flag is set, uploadingByBytes drops incoming byte progress, so late
            // progress events cannot overwrite the failed state.
            activity.setProcessingFlagFor(true)
            try {
                activity.getFeatureHelperOf().markUploadFailed()
                // The dialog is attached to whatever activity is on top, which may not be the
                // upload activity.
                val overActivity = ActivityUtils.getTopActivity()
                val dialog = CommonHintDialog(overActivity)
                dialog.show(
                    activity.getContextActivity().getString(com.belnovik.libcore.R.string.hint_string_network_error_while_upload),
                    confirmText = activity.getContextActivity().getString(com.belnovik.libcore.R.string.ok)) {

                }
            } catch (e: Throwable) {
            }

        }
        // These two calls run outside the uiScope launch, so the result is reported without
        // waiting for the dialog.
        activity.setUploadEndTimeFor(System.currentTimeMillis())
        activity.onUploadResultCallback(
            false,
            activity.formatPartUploadFailureFor(errorCode, message, index, total, errorPart)
        )

    }

    override fun canceled() {
        TaskFileStore.path = ""
        activity.uiScope.launch {
            UploadHints.showUploadInterrupted(activity)
        }

    }

    override fun uploadStart() {
        activity.uiScope.launch {
            // Clearing the flag lets byte-level progress reach the activity again.
            activity.setProcessingFlagFor(false)
            activity.dismissProgressDialog()
            activity.getFeatureHelperOf().markUploadStarted()
        }

    }

    override fun uploading(id: Int, index: Int) {
        activity.uiScope.launch {
            // Gives the ratio as a percentage: for example, id 3 and index 4 give 75. The cap of
            // 99 keeps 100 out of the progress shown here.
            var progress = (id * 1.0f / index * 1.0f * 100).toInt()
            progress = progress.coerceAtMost(99)
            activity.onPhotoProgress(progress)
        }

    }

    override fun uploadingByBytes(progress: Int, byte: Long, total: Long) {
        activity.uiScope.launch {
            if (activity.isProcessingOf()) return@launch
            activity.onPhotoProgress(progress)
        }

    }

    override fun uploadSuccess(completedParts: List<AWSImageUploadVideoHelperR2.CompletedPart>) {
        Log.i(activity.TAG, "All parts uploaded successfully. Completed parts count: ${completedParts.size}")
        completedParts.forEach { part ->
            Log.d(activity.TAG, "Part ${part.partNumber} - ETag: ${part.etag}")
        }
        CloudFlareR2Constant.completedVideoEtagList = completedParts
        try {
            // 清理临时文件
            activity.backgroundScope.launch {
                // Deletion goes from the files to the "part" subdirectory to the task directory.
                // File.delete removes a directory only when it is empty, so this order matters.
                files?.forEach { it.delete() }
                file.delete()
                File(TaskFileStore.path + "/part").delete()
                File(TaskFileStore.path).delete()
                TaskFileStore.path = ""

                // When localType is 1, the entity's own video file is deleted as well.
                if (activity.getVideoEntityOf().localType == 1) {
                    File(activity.getVideoEntityOf().videoPath).delete()
                }
            }
        } catch (e: Throwable) {
        }

        activity.uiScope.launch {
            // Progress is held at 99 while the activity is notified that the featureless upload is
            // done.
            activity.getFeatureHelperOf().updateProgress(99, 100, 99)
            activity.notifyFeaturelessUploadDoneFor(activity.getVideoEntityOf())
        }
        activity.setUploadEndTimeFor(System.currentTimeMillis())
        activity.trackUploadResultFor(true, "", activity.getVideoEntityOf())
    }

}
