package com.altetra.modelmodule.ui.merge.upload.img

import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.AWSImageUploadHelperR2
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import core.AppContextHolder
import event.UploadResultEvent
import java.io.File
import kotlinx.coroutines.launch
import store.TaskFileStore

class UploadPhotoImgActivity : BUploadPhotoActivity() {



    private fun featurePhotoTimeSyncErrorTask(activity: UploadPhotoImgActivity) {
        /**
         *时间偏移的错误处理任务
         */
        activity.uploadHelper.dismissLoading()

        ToastUtils.P(R.string.local_time_sync_error_toast)

        activity.handleUploadResult(false, "403:客户端与服务器的时间不一致, 被 S3 拦截上传")
    }



    private fun featurePhotoUploadSuccessCleanup(
        files: List<File>?, output: File, activity: UploadPhotoImgActivity
    ) {
        /**
         * 上传成功后的清理工作
         */
        val list = files
        if (list != null) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                iterator.next().delete()
            }
        }
        output.delete()

        TaskFileStore.impl.run {
            // File.delete removes only empty directories, so the part directory must go before
            // basePath itself.
            val partDir = String.format("%s/part", this.basePath)
            File(partDir).delete()
            File(this.basePath).delete()

            File(activity.uploadParams!!.photoVideo!!.localSavePath).delete()
            // Clear basePath only after the directories built from it are deleted.
            this.basePath = ""
        }
    }


    private class UploadListenerImpl(
        private val activity: UploadPhotoImgActivity, private val photoFiles: List<File>?,
        private val outputFile: File,
    ) : AWSImageUploadHelperR2.UploadListener {
        override fun canceled() {
            TaskFileStore.impl.basePath = ""

            activity.uploadHelper.dismissLoading()
            Log.i(activity.TAG, "canceled: ")
            activity.handleUploadResult(false, "手动取消")
        }

        override fun onTimeSyncError() {
            // Dismissing loading and showing a toast are done on uiScope.
            activity.uiScope.launch {
                activity.featurePhotoTimeSyncErrorTask(activity)
            }
        }


        fun handleTokenExpired(activity: UploadPhotoImgActivity) {
            activity.refreshTaskState()
        }

        override fun tokenExpired() {
            activity.post {
                handleTokenExpired(activity)
            }
        }


        fun handleUploadFailedRetry(activity: UploadPhotoImgActivity, listener: UploadListenerImpl
        ) {
            /**
             * 上传失败后的处理任务
             */
            if (activity.isPageVisibleFlag) {
                activity.uploadHelper2?.cancelUpload()
                return
            }
            activity.isUploadInProgress = true
            kotlin.runCatching {
                activity.uploadHelper.dismissLoading()
                // The dialog shows only when the network is unavailable; runCatching swallows any
                // error while showing it.
                if (!activity.uploadHelper.isNetworkAvailable()) {
                    CommonHintDialog(ActivityUtils.getTopActivity()).show(
                        AppContextHolder.context.getString(R.string.hint_string_network_error_while_upload),
                        okText = AppContextHolder.context.getString(R.string.ok),
                    ) {
                    }
                }
            }
        }


        override fun uploadFailed(
            code: Int, message: String, retries: Int, maxRetries: Int,
        ) {
            // Read basePath before clearing it so the failure message still names the task
            // directory.
            val targetDir =
                TaskFileStore.impl.basePath
            TaskFileStore.impl.basePath = ""

            Log.i(
                activity.TAG, "上传失败,uploadFailed: ${code}: $message"
            )

            // The posted retry handler runs later, after handleUploadResult below has already
            // reported the failure.
            activity.post { handleUploadFailedRetry(activity, this) }
            activity.handleUploadResult(false, activity.buildUploadMessage(
                code, message, retries, maxRetries, targetDir)
            )
        }


        fun handleUploadStart(activity: UploadPhotoImgActivity) {
            activity.isUploadInProgress = false
            activity.dismissProgressDialog()
            activity.uploadHelper.reset()
        }

        override fun uploadStart() {
            activity.post { handleUploadStart(activity) }
        }


        fun updateUploadProgress(activity: UploadPhotoImgActivity, uploaded: Int, total: Int) {
            /**
             * 更新上传进度
             */
            if (activity.isPageVisibleFlag) {
                activity.uploadHelper2?.cancelUpload()
                return
            } else if (!activity.isUploadInProgress) {
                // Percent of parts done, capped at 99 so it never reads complete. For example, 3
                // of 4 gives 75 and 4 of 4 gives 99. With total 0, a 0/0 NaN becomes 0 and
                // Infinity is capped to 99.
                val prog = (uploaded * 1.0F / total * 1.0F * 100).toInt().coerceAtMost(99)
                activity.forwardQualityChange(prog)
            }
        }

        override fun uploading(uploaded: Int, total: Int) {
            activity.post {
                updateUploadProgress(activity, uploaded, total)
            }
        }


        fun updateUploadBytesProgress(activity: UploadPhotoImgActivity, progress: Int) {
            if (activity.isPageVisibleFlag) {
                activity.uploadHelper2?.cancelUpload()
                return
            } else if (!activity.isUploadInProgress) {
                activity.forwardQualityChange(progress)
            }
        }

        override fun uploadingByBytes(progress: Int, uploadedBytes: Long, totalBytes: Long) {
            activity.post {
                updateUploadBytesProgress(activity, progress)
            }
        }

        override fun uploadSuccess(completedParts: List<AWSImageUploadHelperR2.CompletedPart>) {
            Log.i(activity.TAG, "All parts uploaded successfully. Completed parts count: ${completedParts.size}")
            // Logging is wrapped so a failure here cannot stop the ETag list being stored.
            kotlin.runCatching {
                for (part in completedParts) {
                    Log.d(activity.TAG, "Part ${part.partNumber} - ETag: ${part.etag}")
                }
            }
            // Store the part ETags before the result event is sent.
            CloudFlareR2Constant.completedEtagList = completedParts
            activity.onEmptyStateAction()
            kotlin.runCatching {
                // Deletion runs on ioScope, so the result event below can be sent before the files
                // are gone.
                activity.ioScope.launch {
                    activity.featurePhotoUploadSuccessCleanup(photoFiles, outputFile, activity)
                }
            }
            activity.onUploadResult(UploadResultEvent(true, ""))
        }

    }


}
