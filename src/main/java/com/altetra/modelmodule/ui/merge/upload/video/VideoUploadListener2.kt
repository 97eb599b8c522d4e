/*
 * Handles the start, progress, completion and failure callbacks for one multipart video upload
 * started from the activity. Most callbacks pass their UI work to the activity's main scope, while
 * the final save runs on its io scope. On success it stores the completed part list in a shared
 * constant, starts saving the given files, and notifies the activity based on the entity's model
 * type. The failure and time-sync paths cancel the upload helper and clear the shared
 * TaskFileStore path.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.room.bean.VideoEntity
import android.util.Log
import com.belnovik.libcore.helper.AWSImageUploadVideoHelperR2
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant
import kotlinx.coroutines.launch
import com.altetra.modelmodule.ui.merge.upload.TaskFileStore
import java.io.File

class VideoUploadListener2(
    val activity: UploadVideoActivity,
    val files: List<File>,
    val file: File
) : AWSImageUploadVideoHelperR2.UploadListener {
    override fun uploadStart() {
        activity.mainScope.launch {
            UploadStartCoroutine(activity)
        }
    }

    override fun uploading(current: Int, total: Int) {
        activity.mainScope.launch {
            // Example: current 3 of total 4 gives 75. The value is capped at 99 here, so
            // part-count progress never reports 100.
            val progress = (100 * (1f * current / total * 1f)).toInt()
            activity.updatePhotoProgress(progress.coerceAtMost(99))
        }
    }

    override fun uploadingByBytes(progress: Int, uploadedBytes: Long, totalBytes: Long) {
        activity.mainScope.launch {
            // Byte-based progress is dropped while the activity is processing, so it cannot
            // overwrite what is shown then.
            if (activity.isProcessing) {
                return@launch
            }
            activity.updatePhotoProgress(progress)
        }
    }

    override fun uploadSuccess(allParts: List<AWSImageUploadVideoHelperR2.CompletedPart>) {
        Log.i(activity.TAG, "All parts uploaded successfully. Completed parts count: ${allParts.size}")
        allParts.forEach { part ->
            Log.d(activity.TAG, "Part ${part.partNumber} - ETag: ${part.etag}")
        }
        // 保存最终的 completedVideoEtagList
        CloudFlareR2Constant.completedVideoEtagList = allParts.toMutableList()

        // runCatching only guards the launch call itself; an exception thrown inside the save
        // coroutine is not caught here.
        runCatching {
            activity.ioScope.launch {
                activity.saveVideoCoroutine(files, file)
            }
        }

        activity.mainScope.launch {
            activity.featureHelper.setProgress(99, 100, 99)
            // Only the photo, featureless and 3DGS model types get a done notification; any other
            // type gets none.
            when (activity.videoEntity.modelType) {
                VideoEntity.MODELTYPE_PHOTO -> {
                    activity.notifyPhotoUploadDone2(activity.videoEntity)
                }

                VideoEntity.MODELTYPE_FEATURELESS -> {
                    activity.notifyFeaturelessUploadDone2(activity.videoEntity)
                }

                VideoEntity.MODELTYPE_3DGS -> {
                    activity.notify3dgsUploadDone2(activity.videoEntity)
                }
            }
        }


        // The end time and the success tracking are recorded right away, before the launched save
        // and notification coroutines have run.
        activity.uploadEndTime = System.currentTimeMillis()
        activity.trackUploadResult(true, "", activity.videoEntity)
    }

    override fun uploadFailed(code: Int, msg: String, total: Int, failIndex: Int) {
        runCatching {
            activity.uploadHelper?.cancelUpload()
        }
        Log.i(activity.TAG, "上传失败: $code: $msg")
        // The path is read before it is cleared, so the failure report below can include it.
        val name = TaskFileStore.path
        TaskFileStore.path = ""
        activity.mainScope.launch {
            UploadFailedCoroutine(activity)
        }
        activity.uploadEndTime = System.currentTimeMillis()
        activity.trainAiStatus(false, "$code:$msg, part $failIndex/$total, path=$name")
    }

    /**
     * Unlike the failure and time-sync paths, token expiry leaves TaskFileStore.path as it is.
     */
    override fun tokenExpired() {
        runCatching {
            activity.uploadHelper?.cancelUpload()
        }
        activity.mainScope.launch {
            TokenExpiredCoroutine(activity)
        }
    }

    override fun onTimeSyncError() {
        runCatching {
            activity.uploadHelper?.cancelUpload()
        }
        TaskFileStore.path = ""
        activity.mainScope.launch {
            TimeSyncErrorCoroutine(activity)
        }
    }

    override fun canceled() {
        activity.mainScope.launch {
            activity.canceledCoroutine()
        }
    }

}
