/*
 * Uploads a recorded video for a NeRF job in three steps that callers must run in order. First the
 * video is zipped and split, and a server task is created with the part count. Next the parts go
 * up through AWSImageUploadVideoHelperR2. Last the server is told which parts completed. The steps
 * share state through private fields: nowNerfTask is set when a task is created, nowUploadParams
 * and uploadStartTime are set when the upload starts, and completedParts is set on success. The
 * analytics events on cancel, failure and completion dereference these fields with !!, so the
 * earlier steps must have run.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.appContext
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.ext.mbSize
import com.belnovik.libcore.helper.AWSImageUploadVideoHelperR2
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.network.bean.NerfUploadParam
import com.belnovik.libcore.room.bean.VideoEntity
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.repository.NerfUploadRepository
import com.altetra.modelmodule.ui.merge.upload.ZipSplitter
import java.io.File
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

class NerfUploadViewModel(app: Application) : KiriBaseViewModel<NerfUploadRepository>(app) {

    /**
     * The last task created by this ViewModel. Its serialize is sent as the old task id on the
     * next creation and is the task id in every analytics event.
     */
    private var nowNerfTask: CreateUploadTaskResponseData? = null
    /**
     * Set by upload2S3 and read by the analytics events for the video length and the file size in
     * megabytes.
     */
    private var nowUploadParams: NerfUploadParam? = null
    private var awsNerfUploadHelper: AWSImageUploadVideoHelperR2? = null
    /**
     * Stays empty until the helper reports uploadSuccess. notifyUploadDone sends whatever it
     * holds, so calling that method earlier sends an empty list.
     */
    private var completedParts: List<AWSImageUploadVideoHelperR2.CompletedPart> = emptyList()
    /**
     * Milliseconds at upload start. Each analytics event reports the current time minus this value
     * as the upload duration.
     */
    private var uploadStartTime = 0L

    override fun autoLoadData() {
        // ignore
    }

    /**
     * The video is zipped and split first into <files dir>/zip/<video name>/part, where
     * AWSImageUploadVideoHelperR2 reads the parts; the part count goes into the task.
     */
    fun createNerfTask(
        videoPath: String,
        projectName: String,
        onSuccess: (CreateUploadTaskResponseData) -> Unit,
        onError: () -> Unit = {}
    ) {
        // The file name serves as both the output subdirectory and the name given to the splitter,
        // so two videos with the same name write into the same directory.
        val fileName = File(videoPath).name
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files directory is used instead.
        val baseDir = appContext.getExternalFilesDir(null)?.absolutePath ?: appContext.filesDir.absolutePath
        ZipSplitter.compressAndSplit(appContext, listOf(File(videoPath)), "$baseDir/zip/$fileName", fileName,
            object : ZipSplitter.Callback {
                // The compress and split progress callbacks are left empty. Only onComplete and
                // onError move the flow forward.
                override fun onCompressStart() {}
                override fun onCompressProgress(progress: Int) {}
                override fun onCompressComplete(zipFile: File, time: Long) {}
                override fun onSplitStart() {}
                override fun onSplitProgress(part: Int, progress: Int) {}
                override fun onSplitComplete(splitFiles: List<File>, time: Long) {}
                override fun onComplete(zipFile: File, splitFiles: List<File>, totalTime: Long) {
                    // The number of split files becomes totalParts, so a video split into 3 pieces
                    // creates a task expecting 3 parts. The loading dialog stays up until the
                    // private overload's callbacks dismiss it.
                    createNerfTask(splitFiles.size, projectName, onSuccess, onError)
                }

                override fun onError(e: Exception) {
                    // A compress or split failure never reaches the server. It only dismisses the
                    // loading dialog and reports the error to the caller.
                    post {
                        dismissLoadingDialog()
                        onError()
                    }
                }
            })
    }

    /**
     * Sends the create-task request and routes its three outcomes: success stores the task,
     * transport errors show a network hint, and the name-exists server code shows its own hint.
     * Every error path calls onError.
     */
    private fun createNerfTask(
        totalParts: Int,
        projectName: String,
        onSuccess: (CreateUploadTaskResponseData) -> Unit,
        onError: () -> Unit
    ) {
        // Empty string when no task has been created by this ViewModel yet; otherwise the last
        // created task's serialize is sent with the new request.
        val oldTaskId = nowNerfTask?.serialize ?: ""
        requestData(
            requestBody = mModel.createNerfTask(oldTaskId, totalParts, projectName),
            onDataSuccessLoaded = {
                nowNerfTask = it // 记录该 task
                post {
                    dismissLoadingDialog()
                    onSuccess(it) // 返回
                }
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // On a network failure the loading dialog is closed, the caller's onError runs and
                // a generic upload-network-error dialog is shown on the top activity, all inside
                // post.
                override fun onNetworkError(): (Throwable) -> Boolean {
                    return fun(_: Throwable): Boolean {
                        post {
                            dismissLoadingDialog()
                            onError() // 异常回调
                            CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                title = appContext.getString(R.string.hint_string_network_error_while_upload),
                                confirmText = appContext.getString(R.string.ok),
                                actionConfirm = { })
                        }
                        return true
                    }
                }

                // Any other exception takes the same path as a network error, with an extra debug
                // log.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return fun(_: Throwable): Boolean {
                        Log.d(TAG, "onErrorAll: ")
                        post {
                            dismissLoadingDialog()
                            onError() // 异常回调
                            CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                title = appContext.getString(R.string.hint_string_network_error_while_upload),
                                confirmText = appContext.getString(R.string.ok),
                                actionConfirm = { })
                        }
                        return true
                    }
                }
            }, selfDealProcessor = object : SelfDealExceptionProcessor() {
                // Only NerfTaskNameExist is listed, so codeProcessor is reached for that server
                // code alone.
                override fun codeRange(): MutableList<ResultApiCode> {
                    return mutableListOf(
                        ResultApiCode(ResponseCode.Nerf.NerfTaskNameExist.code)
                    )
                }

                override fun codeProcessor(): (Int) -> Boolean {
                    return fun(code: Int): Boolean {
                        // Here dismissal and onError run directly in the processor. Only the
                        // dialog is posted.
                        dismissLoadingDialog()
                        // This repeats the check made by codeRange. Any other code that arrived
                        // here would skip the dialog but still call onError.
                        if (code == ResponseCode.Nerf.NerfTaskNameExist.code) {
                            post {
                                CommonHintDialog(
                                    ActivityUtils.getTopActivity()
                                ).show(
                                    title = appContext.getString(R.string.create_model_task_name_exists_title),
                                    content = appContext.getString(R.string.create_model_task_name_exists_content),
                                    confirmText = appContext.getString(R.string.ok),
                                    actionConfirm = { })
                            }
                        }
                        onError() // 异常回调
                        return true
                    }
                }
            }
        )
    }

    /**
     * Records the parameters and start time for analytics, then builds the helper. The helper gets
     * a VideoEntity that carries the task serialize and the video path. Each listener event is
     * turned into one of the caller's callbacks.
     */
    fun upload2S3(
        params: NerfUploadParam,
        s3Info: CreateUploadTaskResponseData,
        onUploadStart: () -> Unit,
        onProgressChange: (Int) -> Unit,
        onUploadSuccess: () -> Unit,
        onTokenExpired: () -> Unit,
        onCancel: () -> Unit
    ) {
        nowUploadParams = params
        uploadStartTime = System.currentTimeMillis()
        awsNerfUploadHelper = AWSImageUploadVideoHelperR2(
            VideoEntity().apply { taskId = s3Info.serialize; videoPath = params.videoPath },
            object : AWSImageUploadVideoHelperR2.UploadListener {
                override fun uploadStart() {
                    post {
                        onUploadStart()
                    }
                }

                override fun uploading(completedParts: Int, totalParts: Int) {
                    post {
                        // Progress is an integer percentage, so 3 of 8 parts gives 300 / 8 = 37.
                        // The zero check avoids dividing by zero before the part count is known.
                        if (totalParts > 0) onProgressChange(completedParts * 100 / totalParts)
                    }
                }

                // A failure shows the network-error dialog and logs a failed analytics event with
                // the helper's message. None of the callbacks passed to upload2S3 is invoked.
                override fun uploadFailed(errorCode: Int, message: String, completedParts: Int, totalParts: Int) {
                    post {
                        CommonHintDialog(ActivityUtils.getTopActivity()).show(
                            title = appContext.getString(R.string.hint_string_network_error_while_upload),
                            confirmText = appContext.getString(R.string.ok),
                            actionConfirm = { })
                    }
                    SensorsHelper.eventVideoUploadResult(
                        nowNerfTask!!.serialize,
                        nowUploadParams!!.videoTimeSeconds,
                        File(nowUploadParams!!.videoPath).mbSize(),
                        System.currentTimeMillis() - uploadStartTime,
                        false, // 本次上传是否成功了
                        message // 失败消息
                    )
                }

                // The parts are kept for notifyUploadDone. onUploadSuccess is called directly, not
                // through post.
                override fun uploadSuccess(parts: List<AWSImageUploadVideoHelperR2.CompletedPart>) {
                    completedParts = parts
                    onUploadSuccess()
                }

                // An expired token is reported to the caller and logged as a failed upload with a
                // fixed message.
                override fun tokenExpired() {
                    post {
                        onTokenExpired()
                    }
                    SensorsHelper.eventVideoUploadResult(
                        nowNerfTask!!.serialize,
                        nowUploadParams!!.videoTimeSeconds,
                        File(nowUploadParams!!.videoPath).mbSize(),
                        System.currentTimeMillis() - uploadStartTime,
                        false, // 本次上传是否成功了
                        "上传过程中 S3 授权过期!" // 失败消息
                    )
                }

                override fun canceled() {
                    post {
                        onCancel()
                    }
                }

                // A time-sync error is handled exactly like token expiry, including its analytics
                // event.
                override fun onTimeSyncError() {
                    tokenExpired()
                }

            }
        )
        // The helper is started only after it is assigned, so cancelUpload2S3 can reach it from
        // then on.
        awsNerfUploadHelper!!.uploadStart(s3Info)
    }

    // 手动取消 S3 上传
    fun cancelUpload2S3() {
        // This does nothing if no upload was started. The analytics event below still needs
        // nowNerfTask and nowUploadParams to be set.
        awsNerfUploadHelper?.cancelUpload()

        // 视频上传结果埋点
        SensorsHelper.eventVideoUploadResult(
            nowNerfTask!!.serialize,
            nowUploadParams!!.videoTimeSeconds,
            File(nowUploadParams!!.videoPath).mbSize(),
            System.currentTimeMillis() - uploadStartTime,
            false, // 本次上传是否成功了
            "用户手动取消上传!" // 失败消息
        )
    }

    // 上传完成通知
    fun notifyUploadDone(onSuccess: () -> Unit, onError: (msg: String) -> Unit) {
        // Copying the field to a local value lets the null check smart-cast it for the request
        // below.
        val task = nowNerfTask
        if (task == null) {
            onError("未创建 Nerf 任务!")
            return
        }
        // On success a successful analytics event with an empty message is logged before
        // onSuccess. On failure a failed event is logged and onError gets a message that includes
        // the exception text.
        task.requestData(requestBody = mModel.notifyNerfUploadDone(task, completedParts), onDataSuccessLoaded = {
            SensorsHelper.eventVideoUploadResult(
                nowNerfTask!!.serialize,
                nowUploadParams!!.videoTimeSeconds,
                File(nowUploadParams!!.videoPath).mbSize(),
                System.currentTimeMillis() - uploadStartTime,
                true, // 本次上传是否成功了
                ""  // 成功的话，没有异常消息!
            )
            onSuccess()
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            // Only onErrorAll is overridden, so every failure type goes through this one handler.
            // If e.message is null, the string contains "null".
            override fun onErrorAll(): (Throwable) -> Boolean {
                return fun(e: Throwable): Boolean {
                    SensorsHelper.eventVideoUploadResult(
                        nowNerfTask!!.serialize,
                        nowUploadParams!!.videoTimeSeconds,
                        File(nowUploadParams!!.videoPath).mbSize(),
                        System.currentTimeMillis() - uploadStartTime,
                        false, // 本次上传是否成功了
                        "通知服务器上传完毕失败!" // 失败消息
                    )
                    onError("服务器异常, ${e.message}")
                    return true
                }
            }
        })
    }
}
