package com.altetra.modelmodule.vm

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.appContext
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.bean.TokenProvider
import com.belnovik.libcore.ext.mbSize
import com.belnovik.libcore.helper.AWSNerfUploadHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.bean.CreateNerfTaskResponseData
import com.belnovik.libcore.network.bean.NerfUploadParam
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.repository.NerfUploadRepository
import java.io.File
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

class NerfUploadViewModel(app: Application) : KiriBaseViewModel<NerfUploadRepository>(app) {

    private var nowNerfTask: CreateNerfTaskResponseData? = null
    private var nowUploadParams: NerfUploadParam? = null
    private var awsNerfUploadHelper: AWSNerfUploadHelper? = null
    private var uploadStartTime = 0L

    override fun autoLoadData() {
        // ignore
    }

    fun createNerfTask(
        videoFileName: String,
        projectName: String,
        onSuccess: (CreateNerfTaskResponseData) -> Unit,
        onError: () -> Unit = {}
    ) {
        // Empty string when no task has been created by this ViewModel yet; otherwise the last
        // created taskId is sent with the new request.
        val oldTaskId = nowNerfTask?.taskId ?: ""
        requestData(
            requestBody = mModel.createNerfTask(oldTaskId, videoFileName, projectName),
            onDataSuccessLoaded = {
                nowNerfTask = it // 记录该 task
                post {
                    dismissLoadingDialog()
                    onSuccess(it) // 返回
                }
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Network failures and all other errors lead to the same path: dismiss the loading
                // dialog, call onError, then show the upload network-error hint.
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
                // Only the name-exists code is routed to codeProcessor below.
                override fun codeRange(): MutableList<ResultApiCode> {
                    return mutableListOf(
                        ResultApiCode(ResponseCode.Nerf.NerfTaskNameExist.code)
                    )
                }

                override fun codeProcessor(): (Int) -> Boolean {
                    return fun(code: Int): Boolean {
                        dismissLoadingDialog()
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
                        // onError runs for every code in codeRange, whether or not the name-exists
                        // dialog was shown.
                        onError() // 异常回调
                        return true
                    }
                }
            }
        )
    }

    fun upload2S3(
        params: NerfUploadParam,
        s3Info: CreateNerfTaskResponseData,
        onUploadStart: () -> Unit,
        onProgressChange: (Int) -> Unit,
        onUploadSuccess: () -> Unit,
        onTokenExpired: () -> Unit,
        onCancel: () -> Unit
    ) {
        // These two values feed every result event below; the reported duration is now minus
        // uploadStartTime, e.g. started at 1000 ms and reported at 61000 ms gives 60000 ms.
        nowUploadParams = params
        uploadStartTime = System.currentTimeMillis()
        // Each call replaces the previous helper, so cancelUpload2S3 only reaches the upload
        // started most recently.
        awsNerfUploadHelper = AWSNerfUploadHelper(
            mContext = appContext,
            mData = params,
            listener = object : AWSNerfUploadHelper.UploadListener {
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

                override fun uploadFailed(failedCode: Int, message: String) {
                    post {
                        CommonHintDialog(ActivityUtils.getTopActivity()).show(
                            title = appContext.getString(R.string.hint_string_network_error_while_upload),
                            confirmText = appContext.getString(R.string.ok),
                            actionConfirm = { })
                    }
                    // Requires createNerfTask to have succeeded and upload2S3 to have stored
                    // params, since nowNerfTask and nowUploadParams are read with !!.
                    SensorsHelper.eventVideoUploadResult(
                        nowNerfTask!!.taskId,
                        nowUploadParams!!.videoTimeSeconds,
                        File(nowUploadParams!!.videoPath).mbSize(),
                        System.currentTimeMillis() - uploadStartTime,
                        false, // 本次上传是否成功了
                        message // 失败消息
                    )
                }

                // Runs on the helper's calling thread rather than through post, and records no
                // result event; the success event is sent only from notifyUploadDone.
                override fun uploadSuccess() {
                    onUploadSuccess()
                }

                // The caller is told on the main thread, and the expiry is logged as a failed
                // upload.
                override fun tokenExpired() {
                    post {
                        onTokenExpired()
                    }
                    SensorsHelper.eventVideoUploadResult(
                        nowNerfTask!!.taskId,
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

            }
        )
        // The credentials are passed in this order: region, accessKey, secretKey, sessionToken,
        // bucket, coverPath.
        awsNerfUploadHelper!!.uploadStart(
            TokenProvider(
                s3Info.region,
                s3Info.accessKey,
                s3Info.secretKey,
                s3Info.sessionToken,
                s3Info.bucket,
                s3Info.coverPath
            )
        )
    }

    // 手动取消 S3 上传
    fun cancelUpload2S3() {
        // The cancel event is recorded even when no helper exists, so nowNerfTask and
        // nowUploadParams must already be set.
        awsNerfUploadHelper?.cancelUpload()

        // 视频上传结果埋点
        SensorsHelper.eventVideoUploadResult(
            nowNerfTask!!.taskId,
            nowUploadParams!!.videoTimeSeconds,
            File(nowUploadParams!!.videoPath).mbSize(),
            System.currentTimeMillis() - uploadStartTime,
            false, // 本次上传是否成功了
            "用户手动取消上传!" // 失败消息
        )
    }

    // 上传完成通知
    fun notifyUploadDone(onSuccess: () -> Unit, onError: (msg: String) -> Unit) {
        // The field is copied to a local so the null check covers the whole request setup.
        val task = nowNerfTask
        if (task == null) {
            onError("未创建 Nerf 任务!")
            return
        }
        // Success is reported to analytics only after the server accepts the done notice, not when
        // the S3 transfer ends.
        task.requestData(requestBody = mModel.notifyNerfUploadDone(task.taskId), onDataSuccessLoaded = {
            SensorsHelper.eventVideoUploadResult(
                nowNerfTask!!.taskId,
                nowUploadParams!!.videoTimeSeconds,
                File(nowUploadParams!!.videoPath).mbSize(),
                System.currentTimeMillis() - uploadStartTime,
                true, // 本次上传是否成功了
                ""  // 成功的话，没有异常消息!
            )
            onSuccess()
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return fun(e: Throwable): Boolean {
                    SensorsHelper.eventVideoUploadResult(
                        nowNerfTask!!.taskId,
                        nowUploadParams!!.videoTimeSeconds,
                        File(nowUploadParams!!.videoPath).mbSize(),
                        System.currentTimeMillis() - uploadStartTime,
                        false, // 本次上传是否成功了
                        "通知服务器上传完毕失败!" // 失败消息
                    )
                    // If the throwable has no message, the string template inserts "null".
                    onError("服务器异常, ${e.message}")
                    return true
                }
            }
        })
    }
}
