/*
 * Turns the upload helper's callbacks for one upload into activity updates. UI work for start,
 * progress and failure is posted to the activity's main thread. Failure, cancel and success each
 * end with one handleUploadResult call. The listener shares isUploadInProgress and isPageVisible
 * with the activity, and it clears TaskFileStore.path on failure and on cancel.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import android.util.Log
import com.belnovik.libcore.appContext
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.AWSImageUploadHelperR2
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import java.io.File
import kotlinx.coroutines.launch
import com.altetra.modelmodule.bean.UploadSensorEvent
import com.altetra.modelmodule.ui.merge.upload.TaskFileStore

/**
 * 上传进度监听器
 */
internal class UploadProgressListener(
    private val activity: UploadPhotoImgActivity,
    private val photoFiles: List<File>,
    private val outputFile: File
) : AWSImageUploadHelperR2.UploadListener {
    override fun onTimeSyncError() {
        activity.uiScope.launch {
            activity.featurePhotoTimeSyncErrorTask(activity)
        }
    }

    override fun uploadStart() {
        activity.post {
            // Clearing this flag lets the uploading callbacks move the page, and uploadFailed sets
            // it back to true, which stops further progress updates.
            activity.isUploadInProgress = false
            // 结束加载进度条
            activity.dismissProgressDialog()
            activity.uploadHelper.dismiss()
        }
    }

    override fun uploading(partNumber: Int, totalParts: Int) {
        //在Main线程执行
        activity.post {
            // When isPageVisible is true, the running upload is cancelled and no progress is
            // shown, and uploadFailed and uploadingByBytes make the same check.
            if (activity.isPageVisible) {
                activity.awsUploadHelper?.cancelUpload()
                return@post
            }
            if (!activity.isUploadInProgress) {
                // 这里竟然有可能出现四舍五入后为100%的情况，这时不应显示100%，应该显示99%
                val progress =
                    ((partNumber * 1.0f / totalParts * 1.0f) * 100).toInt().coerceAtMost(99)
                activity.selectPage(progress)
            }

        }
    }

    override fun tokenExpired() {
        activity.post {
            restartUpload(activity)
        }
    }

    private fun restartUpload(activity: UploadPhotoImgActivity) {
        activity.refreshTaskState()
    }

    override fun uploadFailed(code: Int, message: String, percent: Int, length: Int) {
        // 取出并清空记录的内容，用于拼接失败信息
        val taskInfo = TaskFileStore.path
        TaskFileStore.path = ""
        Log.i(
            activity.TAG,
            "上传失败,uploadFailed: $code: $message"
        );

        activity.post {
            if (activity.isPageVisible) {
                activity.awsUploadHelper?.cancelUpload()
                return@post
            } else {
                activity.isUploadInProgress = true
                try {
                    activity.uploadHelper.dismiss();
                    // The network hint is shown only when there is no connection, on whichever
                    // activity is on top, and exceptions from dismissing or showing are swallowed.
                    if (!NetworkUtils.isConnected()) {
                        val hintDialog =
                            CommonHintDialog(ActivityUtils.getTopActivity())
                        hintDialog.show(
                            content = appContext
                                .getString(R.string.hint_string_network_error_while_upload),
                            confirmText = appContext.getString(R.string.ok)
                        ) {
                            //do nothing
                        }
                    }
                } catch (e: Throwable) {
                    //
                }
            }
        }

        // The message is built and reported on the callback's thread, outside the posted block, so
        // the result may be handled before the dialog code runs.
        val msg = activity.buildUploadMessage(
            code,
            message,
            percent,
            length,
            taskInfo,
        )
        activity.handleUploadResult(UploadSensorEvent(false, msg))
    }

    override fun canceled() {
        // Clearing the path first means later readers such as uploadFailed find it empty.
        TaskFileStore.path = ""
        activity.uploadHelper.dismiss()
        Log.i(activity.TAG, "canceled: ");
        try {
            // The try keeps a Throwable from reading modelInfo from skipping the cancel result
            // reported below.
            Log.i(
                activity.TAG,
                "canceled: 取消后的模型参数:${activity.modelInfo.id},path:${activity.modelInfo.localSaveFolder}"
            )
        } catch (e: Throwable) {
            //do nothing
        }

        activity.handleUploadResult(UploadSensorEvent(false, "手动取消"))
    }

    override fun uploadingByBytes(
        partNumber: Int,
        uploadedBytes: Long,
        totalBytes: Long
    ) {
        //在Main线程执行
        activity.post {
            if (activity.isPageVisible) {
                activity.awsUploadHelper?.cancelUpload()
                return@post
            } else {
                if (!activity.isUploadInProgress) {
                    // The part number itself is used as the page value, uploadedBytes and
                    // totalBytes are not read, and no 99 cap applies here.
                    val progress = partNumber
                    activity.selectPage(progress)
                }
            }
        }
    }

    override fun uploadSuccess(completedParts: List<AWSImageUploadHelperR2.CompletedPart>) {
        Log.i(
            activity.TAG,
            "All parts uploaded successfully. Completed parts count: ${completedParts.size}"
        );

        // 打印每个分片的ETag值以便调试
        try {
            completedParts.forEach { part ->
                Log.d(
                    activity.TAG,
                    "Part ${part.partNumber} - ETag: ${part.etag}"
                );
            }
        } catch (e: Throwable) {
            //do nothing
        }

        // 设置合并列表
        CloudFlareR2Constant.completedEtagList = completedParts.toMutableList()

        // The ETag list is stored just before this call, so it is already set when uploadModelDone
        // runs.
        activity.uploadModelDone()

        try {
            // Cleanup of the photo files and the output file runs on the background scope, so
            // success is reported below without waiting for it.
            activity.backgroundScope.launch {
                activity.featurePhotoUploadSuccessCleanup(photoFiles, outputFile, activity)
            }
        } catch (e: Throwable) {
            //do nothing
        }
        activity.handleUploadResult(UploadSensorEvent(true, ""))
    }
}
