/*
 * Drives one upload of images for a server-side model task in three steps: create the task, send
 * the files to S3, then tell the server the upload is finished. createAiNerfTask stores the
 * server's response in nowNerfTask, and notifyUploadDone refuses to run until that field is set,
 * so a successful create must come first. upload2S3 builds a TokenProvider from a task response's
 * region, keys, session token, bucket and cover path. It keeps its upload helper so
 * cancelUpload2S3 can stop it, and relays the helper's events to caller callbacks, most of them
 * through post. Two more requests fetch file-format and tag lists, and two arrays give the quality
 * choices.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.appContext
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.bean.TokenProvider
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.helper.AWSAiNerfUploadHelper
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.TaskModelQuality
import com.belnovik.libcore.network.TaskModelTextureQuality
import com.belnovik.libcore.network.bean.AiNerfUploadParam
import com.belnovik.libcore.network.bean.CreateAiNerfTaskResponseData
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.repository.AiNerfUploadRepository
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

/**
 * Holds state shared between the create, upload and notify steps; nothing here is ever reset to
 * null, so each new call overwrites what the previous run left.
 */
class AiNerfUploadViewModel(app: Application) : KiriBaseViewModel<AiNerfUploadRepository>(app) {
    /**
     * Null until the first upload2S3 call and replaced on every later one, so cancel only reaches
     * the most recent upload.
     */
    private var awsNerfUploadHelper: AWSAiNerfUploadHelper? = null
    private var uploadStartTime: Long = 0
    /**
     * Written only on a successful create, so a failed later create keeps the earlier task, and
     * notifyUploadDone uses that task's serialize.
     */
    private var nowNerfTask: CreateAiNerfTaskResponseData? = null
    private var nowUploadParams: AiNerfUploadParam? = null

    /**
     * Passes all nine task fields to the repository in the order listed; on success the loading
     * dialog is closed before onSuccess, both inside one posted block.
     */
    fun createAiNerfTask(
        taskId: String,
        fileName: String,
        calculateName: String,
        serialize: String,
        fileFormat: Int,
        tagId: String,
        isVisibility: Boolean,
        uploadType: Int,
        duration: Int,
        onSuccess: (CreateAiNerfTaskResponseData) -> Unit,
        onError: () -> Unit = {}
    ) {
        requestData(
            mModel.createAiNerfTask(
                taskId, fileName, calculateName,
                serialize, fileFormat, tagId,
                isVisibility, uploadType, duration
            ),
            onDataSuccessLoaded = {
                nowNerfTask = it
                post {
                    dismissLoadingDialog()
                    onSuccess(it)
                }
            },
            selfDealProcessor = object : SelfDealExceptionProcessor() {
                // Returns true for every code it receives; only the task-name-exists code opens a
                // dialog, while onError runs for any code that reaches this handler.
                override fun codeProcessor(): (Int) -> Boolean = { code ->
                    dismissLoadingDialog()
                    if (code == ResponseCode.Nerf.NerfTaskNameExist.code) {
                        post {
                            // getTopActivity is read when the posted block runs, so the dialog
                            // attaches to whichever activity is in front at that moment.
                            CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                title = appContext.getString(R.string.create_model_task_name_exists_title),
                                content = appContext.getString(R.string.create_model_task_name_exists_content),
                                confirmText = appContext.getString(R.string.ok),
                                actionConfirm = {}
                            )
                        }
                    }
                    onError()
                    true
                }

                // Response codes routed to codeProcessor instead of the generic handling
                override fun codeRange(): List<ResultApiCode> =
                    mutableListOf(ResultApiCode(ResponseCode.Nerf.NerfTaskNameExist.code))
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Any error here closes the loading dialog, calls onError and shows the same
                // network-error hint as onNetworkError below.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    Log.d(TAG, "onErrorAll: ")
                    post {
                        dismissLoadingDialog()
                        onError()
                        CommonHintDialog(ActivityUtils.getTopActivity()).show(
                            appContext.getString(R.string.hint_string_network_error_while_upload),
                            confirmText = appContext.getString(R.string.ok),
                            actionConfirm = {}
                        )
                    }
                    true
                }

                override fun onNetworkError(): (Throwable) -> Boolean = {
                    post {
                        dismissLoadingDialog()
                        onError()
                        CommonHintDialog(ActivityUtils.getTopActivity()).show(
                            appContext.getString(R.string.hint_string_network_error_while_upload),
                            confirmText = appContext.getString(R.string.ok),
                            actionConfirm = {}
                        )
                    }
                    true
                }
            }
        )

    }

    fun upload2S3(
        params: AiNerfUploadParam,
        s3Info: CreateAiNerfTaskResponseData,
        onUploadStart: () -> Unit,
        onProgressChange: (Int) -> Unit,
        onUploadSuccess: () -> Unit,
        onTokenExpired: () -> Unit,
        onError: (Int, String) -> Unit,
        onCancel: () -> Unit
    ){
        nowUploadParams = params
        uploadStartTime = System.currentTimeMillis()

        // Build the helper first and start it only after the token provider exists; each listener
        // event maps one-to-one onto a caller callback.
        awsNerfUploadHelper = AWSAiNerfUploadHelper(
            appContext,
            params,
            object : AWSAiNerfUploadHelper.UploadListener {
                override fun uploadStart() {
                    post {
                        onUploadStart()
                    }
                }

                override fun uploading(progress: Int) {
                    post {
                        onProgressChange(progress)
                    }
                }

                // onError is called directly on the helper's calling thread, and only the hint
                // dialog is posted.
                override fun uploadFailed(failedCode: Int, message: String) {
                    onError(failedCode, message)
                    post {
                        CommonHintDialog(ActivityUtils.getTopActivity()).show(
                            appContext.getString(R.string.hint_string_network_error_while_upload),
                            confirmText = appContext.getString(R.string.ok),
                            actionConfirm = {}
                        )
                    }
                }

                // Unlike the other events, success is not wrapped in post, so onUploadSuccess runs
                // on whatever thread the helper calls from.
                override fun uploadSuccess() {
                    onUploadSuccess()
                }

                override fun tokenExpired() {
                    post {
                        onTokenExpired()
                    }
                }

                override fun canceled() {
                    post {
                        onCancel()
                    }
                }
            }
        )
        // Credentials and target location all come from the task response passed in as s3Info, not
        // from params.
        val tokenProvider = TokenProvider(
            s3Info.region, s3Info.accessKey, s3Info.secretKey,
            s3Info.sessionToken, s3Info.bucket, s3Info.coverPath
        )
        // The field was assigned just above, so the non-null assertion holds here.
        awsNerfUploadHelper!!.uploadStart(tokenProvider)

    }

    /**
     * Does nothing if no upload has been started yet.
     */
    fun cancelUpload2S3() {
        awsNerfUploadHelper?.cancelUpload()
    }

    /**
     * Without a stored task, onError gets a fixed message and no request is sent.
     */
    fun notifyUploadDone(onSuccess: () -> Unit, onError: (String) -> Unit) {
        if (nowNerfTask == null) {
            onError("未创建 Nerf 任务!")
            return
        }
        // Inside apply, serialize is the stored task's value, linking this notice to the task
        // created earlier.
        nowNerfTask?.apply {
            requestData(
                mModel.modelImageUploadDone(serialize),
                onDataSuccessLoaded = { _ ->
                    Log.i(TAG, "notifyUploadDone: 通知成功")
                    onSuccess()
                },
                innerDealExceptionProcessor = object : InnerExceptionDealProcessor { // 强制外部处理错误
                    // Returns true after reporting; the message passed to onError is a fixed
                    // prefix followed by the throwable's message, which may be null.
                    override fun onErrorAll(): (Throwable) -> Boolean = {
                        Log.i(TAG, "onErrorAll: 通知失败:$it")
                        onError("服务器异常, ${it.message}")
                        true
                    }
                },
            )
        }
    }

    /**
     * Same shape as pullModelTags: the list goes straight to success, general failures report
     * "Other Error" and network failures report "Network Error".
     */
    fun pullModelFileFormatInfo(
        failed: (msg: String) -> Unit,
        success: (data: ArrayList<UploadFileFormat>) -> Unit
    ) {
        requestData(
            mModel.modelFileFormatList(),
            onDataSuccessLoaded = { success(it) },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    failed("Other Error")
                    true
                }

                override fun onNetworkError(): (Throwable) -> Boolean = {
                    failed("Network Error")
                    true
                }
            }
        )
    }

    /**
     * Fetches the tag list the same way, with the same two failure messages.
     */
    fun pullModelTags(
        failed: (msg: String) -> Unit,
        success: (data: ArrayList<ModelTagInfo>) -> Unit
    ) {
        requestData(
            mModel.modelTagList(),
            onDataSuccessLoaded = { success(it) },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    failed("Other Error")
                    true
                }

                override fun onNetworkError(): (Throwable) -> Boolean = {
                    failed("Network Error")
                    true
                }
            }
        )
    }


    /**
     * Ordered High, Medium, Low, so index 0 is High and index 2 is Low; modelTextureQualities uses
     * the same order.
     */
    val modelQualities = arrayOf(
        TaskModelQuality.High,
        TaskModelQuality.Medium,
        TaskModelQuality.Low,
    )
    val modelTextureQualities = arrayOf(
        TaskModelTextureQuality.High,
        TaskModelTextureQuality.Medium,
        TaskModelTextureQuality.Low,
    )

    override fun autoLoadData() {
    }
}
