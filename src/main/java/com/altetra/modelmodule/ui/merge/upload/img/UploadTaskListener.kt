/*
 * Reacts to the events of an R2 multipart image upload on behalf of UploadPhotoImgActivity.
 * Progress, token-expiry and failure callbacks are posted to the activity. The two progress paths
 * cancel the upload through awsUploadHelper when isPageVisible is set, and do nothing when
 * isUploadInProgress is set. Failure, time-sync error and cancel clear TaskFileStore.path and
 * report a failed UploadSensorEvent. Success stores the completed parts in CloudFlareR2Constant,
 * finishes the model and deletes the upload's local files in the background.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import android.util.Log
import com.belnovik.libcore.appContext
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.AWSImageUploadHelperR2
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import kotlinx.coroutines.launch
import com.altetra.modelmodule.ui.merge.upload.TaskFileStore
import com.altetra.modelmodule.bean.UploadSensorEvent
import java.io.File

/**
 * files and file are the local files deleted once every part has uploaded; files may be null, file
 * may not.
 */
class UploadTaskListener(
    private val activity: UploadPhotoImgActivity,
    private val files: List<File>?,
    private val file: File
) : AWSImageUploadHelperR2.UploadListener {


    override fun uploadStart() {
        activity.post {
            // Clearing this flag lets the progress callbacks update the page again after a failure
            // has set it.
            activity.isUploadInProgress = false
            activity.dismissProgressDialog()
            activity.uploadHelper.dismiss()
        }
    }

    override fun uploadFailed(code: Int, message: String, completedPartsSize: Int, totalPartsSize: Int) {
        Log.i(activity.TAG, "上传失败,uploadFailed: $code: $message")
        // The path is read before it is cleared, so the failure message can still include it.
        val taskFilePath = TaskFileStore.path
        TaskFileStore.path = ""
        activity.post {
            retryUploadAfterFailure(activity, this)
        }
        // Reported straight away on the calling thread, while the dialog handling waits in the
        // posted block.
        activity.handleUploadResult(UploadSensorEvent(false, activity.buildUploadMessage(code, message, completedPartsSize, totalPartsSize, taskFilePath)))
    }

    override fun onTimeSyncError() {
        activity.uiScope.launch {
            TaskFileStore.path = ""
            activity.uploadHelper.dismiss()
            ToastUtils.showLong(R.string.local_time_sync_error_toast)
            activity.handleUploadResult(UploadSensorEvent(false, "403:客户端与服务器的时间不一致, 被 S3 拦截上传"))
        }
    }

    override fun uploadingByBytes(progress: Int, bytesUploaded: Long, totalBytes: Long) {
        activity.post {
            updateUploadProgressBytes(activity, progress)
        }
    }

    override fun uploading(completedPartsSize: Int, totalPartsSize: Int) {
        activity.post {
            updateUploadProgress(activity, completedPartsSize, totalPartsSize)
        }
    }

    override fun tokenExpired() {
        activity.post {
            // An expired token is not retried here; the activity's task state is refreshed
            // instead.
            retryUpload(activity)
        }
    }

    override fun canceled() {
        // Unlike most other callbacks, this runs on the calling thread without posting to the
        // activity.
        TaskFileStore.path = ""
        activity.uploadHelper.dismiss()
        Log.i(activity.TAG, "canceled: ")
        activity.handleUploadResult(UploadSensorEvent(false, "手动取消"))
    }

    override fun uploadSuccess(completedParts: List<AWSImageUploadHelperR2.CompletedPart>) {
        Log.i(activity.TAG, "All parts uploaded successfully22. Completed parts count: ${completedParts.size}")
        completedParts.forEach { completedPart ->
            Log.d(activity.TAG, "Part ${completedPart.partNumber} - ETag: ${completedPart.etag}")
        }
        // 上传完成，异步删除上传用到的文件
        runCatching {
            // runCatching only covers the launch itself; the deletions run later in
            // backgroundScope, concurrently with uploadModelDone below.
            activity.backgroundScope.launch {
                files?.forEach { file ->
                    file.delete()
                }
                this@UploadTaskListener.file.delete()
                // TaskFileStore.path is read here and again for the task directory below, and it
                // is cleared only after both deletions.
                val taskPartsFilePath = TaskFileStore.path + "/part"
                val taskFileStore = File(taskPartsFilePath)
                taskFileStore.delete()
                val taskFilePath = TaskFileStore.path
                val taskIdStore = File(taskFilePath)
                taskIdStore.delete()
                val filePath = activity.uploadParams!!.photoVideo!!.localSavePath
                val preSourceFile = File(filePath)
                preSourceFile.delete()
                TaskFileStore.path = ""
            }
        }
        CloudFlareR2Constant.completedEtagList = completedParts.toMutableList()
        activity.uploadModelDone()
        activity.handleUploadResult(UploadSensorEvent(true, ""))
    }


    private fun retryUpload(activity: UploadPhotoImgActivity) {
        activity.refreshTaskState()
    }

    /**
     * 上传失败后，网络不可用时提示用户
     */
    private fun retryUploadAfterFailure(activity: UploadPhotoImgActivity, event: UploadTaskListener) {
        // When isPageVisible is set, the awsUploadHelper upload is cancelled and the local
        // helper is left running.
        if (activity.isPageVisible) {
            activity.awsUploadHelper?.cancelUpload()
            return
        }
        // Marking the upload as in progress makes both progress updaters ignore later callbacks.
        activity.isUploadInProgress = true
        runCatching {
            activity.uploadHelper.dismiss()

            // The dialog is shown on whatever activity is on top, and only when there is no
            // network; otherwise nothing is shown.
            if (!NetworkUtils.isConnected()) {
                CommonHintDialog(ActivityUtils.getTopActivity()).show(
                    appContext.getString(R.string.hint_string_network_error_while_upload),
                    confirmText = appContext.getString(R.string.ok),
                    actionConfirm = { }
                )
            }
        }
    }

    /**
     * 按已完成分片数更新进度，最多显示到 99
     */
    private fun updateUploadProgress(activity: UploadPhotoImgActivity, completedPartsSize: Int, totalPartsSize: Int) {
        if (activity.isPageVisible) {
            activity.awsUploadHelper?.cancelUpload()
            return
        }
        if (activity.isUploadInProgress) {
            return
        }
        // For example, 3 of 4 parts gives 75, and 4 of 4 gives 100, capped to 99; zero total parts
        // gives NaN or infinity, which convert to 0 or, after the cap, to 99.
        val progress = ((completedPartsSize / totalPartsSize.toFloat() * 100f).toInt()).coerceAtMost(99)
        activity.selectPage(progress)
    }

    /**
     * 按已上传字节数更新进度
     */
    private fun updateUploadProgressBytes(activity: UploadPhotoImgActivity, progress: Int) {
        if (activity.isPageVisible) {
            activity.awsUploadHelper?.cancelUpload()
            return
        }
        if (activity.isUploadInProgress) {
            return
        }
        // progress is passed through unchanged, so unlike the parts-based path it is not capped at
        // 99.
        activity.selectPage(progress)
    }
}
