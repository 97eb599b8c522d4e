/*
 * Sends the server requests around a model upload: one of three create-task calls, a matching
 * notify call once the upload is complete, and a fetch of review parameters. Each method passes a
 * call from mModel to requestData and turns the result into the caller's callbacks, mostly queued
 * through post. The create methods reset the shared userCancel flag before sending, and
 * cancelUpload can set it while a request is pending so the network-error dialog is skipped for
 * that attempt. The notify methods send whatever CloudFlareR2Constant holds when they are called,
 * so those values must already belong to the same task's upload.
 */
package com.altetra.modelmodule.ui.merge.vm

import android.app.Application
import android.util.Log
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.appContext
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.room.bean.VideoEntity
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.repository.Upload3DGSRepository
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

/**
 * One instance serves a whole upload flow, so userCancel carries over between calls until the next
 * create method resets it. Cancelling only changes whether a dialog appears; nothing here stops
 * the request that requestData is running.
 */
class UploadVideoViewModel(app: Application) : KiriBaseViewModel<Upload3DGSRepository>(app) {

    // Set by cancelUpload() so that no network error dialog is shown for a cancelled upload
    private var userCancel = false

    /**
     * Obtained once per view model instance from DynamicDomainSupportHelper for the
     * JalsaLixAppNewApi interface.
     */
    val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    /**
     * Only sets the flag. Error handlers read it later, inside their posted blocks, so a cancel
     * that happens before that block runs still suppresses the dialog.
     */
    fun cancelUpload() {
        userCancel = true
    }

    /**
     * Left empty, so this view model sends a request only when one of its public methods is
     * called.
     */
    override fun autoLoadData() {
    }

    /**
     * Creates the task record from the VideoEntity, with type sent as totalParts and scanType
     * fixed at 2. On success the loading dialog is dismissed before onSuccess gets the response.
     * Network errors and other errors behave the same way. Two server codes get their own dialogs,
     * and onSuccess is not called for them.
     */
    fun createKiri3dgsTask(
        type: Int,
        videoEntity: VideoEntity,
        onSuccess: (CreateUploadTaskResponseData) -> Unit,
        onError: (Throwable) -> Unit = {},
    ) {
        // Cleared first so a cancel left over from an earlier attempt cannot hide this attempt's
        // error dialog.
        userCancel = false
        // Every handler passed to requestData in this method returns true.
        requestData(
            mModel.createNerfTask(
                totalParts = type,
                taskId = videoEntity.taskId,
                projectName = videoEntity.modelName,
                isVisibility = videoEntity.visibility,
                aiTrain = videoEntity.trainAi,
                modelFormat = videoEntity.t3dgs2mesh,
                duration = videoEntity.videoTimeSeconds,
                ifMask = videoEntity.masking,
                uploadType = videoEntity.localType,
                fileFormat = videoEntity.fileFormat,
                scanType = 2
            ),
            onDataSuccessLoaded = {
                post {
                    // The order matters: the dialog is dismissed before the caller's callback
                    // runs, so a screen the callback opens is not covered by the loading dialog.
                    dismissLoadingDialog()
                    onSuccess(it)
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Runs in three steps: dismiss the loading dialog, report to onError, then show
                // the dialog unless userCancel is set.
                override fun onNetworkError(): (Throwable) -> Boolean {
                    return { it: Throwable ->
                        post {
                            dismissLoadingDialog()
                            onError(it)
                            // onError has already been called at this point, so a caller that
                            // cancels still gets the failure, just without the dialog.
                            if (!userCancel) {
                                CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                    title = appContext
                                        .getString(R.string.hint_string_network_error_while_upload),
                                    confirmText = appContext.getString(R.string.ok)
                                ) {}
                            }
                        }
                        // Returned at once, even though the dialog work was only queued through
                        // post.
                        true
                    }
                }

                // Apart from the extra log line, this is identical to onNetworkError, so both
                // kinds of failure look the same to the caller and to the user.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        Log.d(TAG, "onErrorAll: ")
                        post {
                            dismissLoadingDialog()
                            onError(it)
                            if (!userCancel) {
                                CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                    title = appContext
                                        .getString(R.string.hint_string_network_error_while_upload),
                                    confirmText = appContext.getString(R.string.ok)
                                ) {}
                            }
                        }
                        true
                    }
                }

            },
            selfDealProcessor = object : SelfDealExceptionProcessor() {

                // Only these two codes reach codeProcessor below. Any other non-success code goes
                // to the inner processor instead.
                override fun codeRange(): List<ResultApiCode> {
                    return listOf(
                        ResultApiCode(ResponseCode.Nerf.NerfTaskNameExist.code),
                        ResultApiCode(ResponseCode.AiNerf.Limit.code),
                    )
                }

                // dismissLoadingDialog runs right away, not inside post. Only the dialogs are
                // queued. onSuccess and onError are not called for the two listed codes.
                override fun codeProcessor(): (Int) -> Boolean {
                    return { code ->
                        dismissLoadingDialog()
                        // For example, a task name already in use matches the first branch. The
                        // user sees the title and content dialog, and the caller gets no callback.
                        when (code) {
                            ResponseCode.Nerf.NerfTaskNameExist.code -> {
                                post {
                                    CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                        title = appContext
                                            .getString(R.string.create_model_task_name_exists_title),
                                        content = appContext
                                            .getString(R.string.create_model_task_name_exists_content),
                                        confirmText = appContext
                                            .getString(R.string.ok),
                                    ) {}
                                }
                            }

                            // This branch shows a content-only dialog with no title, unlike the
                            // name-exists branch.
                            ResponseCode.AiNerf.Limit.code -> {
                                Log.i(TAG, "jdoe 进入超出次数提示")
                                post {
                                    CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                        content = appContext
                                            .getString(R.string.t3dgs_err_tips_unlimited),
                                        confirmText = appContext
                                            .getString(R.string.ok),
                                    ) {}
                                }
                            }

                            else -> {
                                // Reached only for a code that is in codeRange but has no branch.
                                // With the two codes listed above, there is no such code. Unlike
                                // the inner handlers, this call is not wrapped in post.
                                onError(Exception("unavailable code:${code}"))
                            }
                        }
                        // Every branch ends here, so every code in codeRange returns true.
                        true
                    }
                }
            })
    }

    /**
     * Tells the server that the 3DGS upload for videoEntity.taskId has finished. onSuccess is
     * called directly and errors go through post. No loading dialog is dismissed and no hint
     * dialog is shown, so the caller handles any UI.
     */
    fun notify3dgsUploadDone(
        videoEntity: VideoEntity,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        //notify服务器上传完成3dgs
        requestData(
            mModel.notify3dgsUploadDone(
                videoEntity.taskId,
                CloudFlareR2Constant.path,
                CloudFlareR2Constant.uploadId,
                CloudFlareR2Constant.completedVideoEtagList
            ),
            onDataSuccessLoaded = {
                onSuccess()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Network and other failures are treated the same: both are posted to onError and
                // return true.
                override fun onNetworkError(): (Throwable) -> Boolean {
                    return {
                        post {
                            onError(it)
                        }
                        true
                    }
                }

                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        post {
                            onError(it)
                        }
                        true
                    }
                }

            }
        )
    }

    /**
     * onFailed defaults to doing nothing, so a caller that passes only onSuccess gets no signal
     * when the request fails.
     */
    fun getReviewParams(
        onSuccess: (ReviewParams) -> Unit,
        onFailed: () -> Unit = {}
    ) {
        // No post, no loading dialog and no hint dialog are involved here. FailedCallbackProcessor
        // runs onFailed directly on any failure.
        requestData(
            mModel.getReviewParams(),
            onDataSuccessLoaded = {
                onSuccess(it)
            },
            innerDealExceptionProcessor = FailedCallbackProcessor(onFailed)
        )
    }

    /**
     * Same flow as notify3dgsUploadDone, but it calls mModel.notifyFeaturelessUploadDone. It is
     * keyed by the task id and the current CloudFlareR2Constant values.
     */
    fun notifyFeaturelessUploadDone(
        videoEntity: VideoEntity,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        requestData(
            mModel.notifyFeaturelessUploadDone(
                videoEntity.taskId,
                CloudFlareR2Constant.path,
                CloudFlareR2Constant.uploadId,
                CloudFlareR2Constant.completedVideoEtagList
            ),
            onDataSuccessLoaded = {
                onSuccess()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Both failure handlers hand the throwable to onError through post and do nothing
                // else.
                override fun onNetworkError(): (Throwable) -> Boolean {
                    return {
                        post {
                            onError(it)
                        }
                        true
                    }
                }

                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        post {
                            onError(it)
                        }
                        true
                    }
                }

            }
        )
    }

    /**
     * Same request shape as the other notify methods. Each failure is also written to the
     * Crashlytics log before onError is posted.
     */
    fun notifyPhotoUploadDone(
        videoEntity: VideoEntity,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        requestData(
            mModel.notifyPhotoUploadDone(
                videoEntity.taskId,
                CloudFlareR2Constant.path,
                CloudFlareR2Constant.uploadId,
                CloudFlareR2Constant.completedVideoEtagList
            ),
            onDataSuccessLoaded = {
                onSuccess()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onNetworkError(): (Throwable) -> Boolean {
                    return {
                        // The log call runs right away, before the posted onError, so the log
                        // entry exists even if the posted block is delayed.
                        Firebase.crashlytics.log("notifyPhotoUploadDone network error:$it")
                        post {
                            onError(it)
                        }
                        true
                    }
                }

                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        Firebase.crashlytics.log("notifyPhotoUploadDone error:$it")
                        post {
                            onError(it)
                        }
                        true
                    }
                }

            }
        )
    }

    /**
     * onError comes before onSuccess in the parameter list, so a trailing lambda at the call site
     * binds to onSuccess.
     */
    fun createKiriFeaturelessTask(
        type: Int,
        videoEntity: VideoEntity,
        onError: (Throwable) -> Unit = {},
        onSuccess: (CreateUploadTaskResponseData) -> Unit,
    ) {
        // Reset for the same reason as in createKiri3dgsTask: each create attempt starts with the
        // dialog enabled.
        userCancel = false
        // The arguments are positional, with type first and a fixed 2 second. Only aiTrain is
        // named, so a change to the order of createAiNerfTask's parameters would silently move
        // values.
        requestData(
            mModel.createAiNerfTask(
                type,
                2,
                videoEntity.modelName,
                videoEntity.taskId,
                videoEntity.fileFormat,
                videoEntity.visibility,
                videoEntity.localType,
                videoEntity.videoTimeSeconds,
                aiTrain = videoEntity.trainAi
            ),
            onDataSuccessLoaded = {
                post {
                    dismissLoadingDialog()
                    onSuccess(it)
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onNetworkError(): (Throwable) -> Boolean {
                    return { it: Throwable ->
                        post {
                            dismissLoadingDialog()
                            onError(it)
                            if (!userCancel) {
                                CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                    title = appContext
                                        .getString(R.string.hint_string_network_error_while_upload),
                                    confirmText = appContext.getString(R.string.ok)
                                ) {}
                            }
                        }
                        true
                    }
                }

                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        Log.d(TAG, "onErrorAll: ")
                        post {
                            dismissLoadingDialog()
                            onError(it)
                            if (!userCancel) {
                                CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                    title = appContext
                                        .getString(R.string.hint_string_network_error_while_upload),
                                    confirmText = appContext.getString(R.string.ok)
                                ) {}
                            }
                        }
                        true
                    }
                }

            },
            selfDealProcessor = object : SelfDealExceptionProcessor() {

                override fun codeRange(): List<ResultApiCode> {
                    return listOf(
                        ResultApiCode(ResponseCode.Nerf.NerfTaskNameExist.code),
                    )
                }

                override fun codeProcessor(): (Int) -> Boolean {
                    return { code ->
                        dismissLoadingDialog()
                        when (code) {
                            ResponseCode.Nerf.NerfTaskNameExist.code -> {
                                post {
                                    CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                        title = appContext
                                            .getString(R.string.create_model_task_name_exists_title),
                                        content = appContext
                                            .getString(R.string.create_model_task_name_exists_content),
                                        confirmText = appContext
                                            .getString(R.string.ok),
                                    ) {}
                                }
                            }

                            else -> {
                                onError(Exception("unavailable code:${code}"))
                            }
                        }
                        true
                    }
                }
            })
    }

    /**
     * The callbacks are named differently here: tokenLoaded receives the response and
     * requestFailed the errors. jumpRegister is used for one server code only. On success this
     * method does not call dismissLoadingDialog, unlike the other two create methods.
     */
    fun createKiriPhotoTask(
        type: Int,
        videoEntity: VideoEntity,
        requestFailed: (Throwable) -> Unit,
        jumpRegister: () -> Unit,
        tokenLoaded: (CreateUploadTaskResponseData) -> Unit,
    ) {
        userCancel = false
        // The scan type comes from videoEntity.scanType here instead of a constant, and the second
        // positional argument is fixed at 1.
        requestData(
            mModel.createPhotoModelFromServer(
                type,
                1,
                videoEntity.taskId,
                videoEntity.modelName,
                videoEntity.visibility,
                videoEntity.masking,
                videoEntity.fileFormat,
                videoEntity.qualityIndex,
                videoEntity.textureQualityIndex,
                videoEntity.localType,
                videoEntity.trainAi,
                videoEntity.smoothing,
                videoEntity.scanType,
                videoEntity.videoTimeSeconds
            ),
            onDataSuccessLoaded = {
                post {
                    // Only tokenLoaded is queued; the loading dialog stays as it is.
                    tokenLoaded(it)
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onNetworkError(): (Throwable) -> Boolean {
                    return { it: Throwable ->
                        post {
                            dismissLoadingDialog()
                            requestFailed(it)
                            if (!userCancel) {
                                CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                    title = appContext
                                        .getString(R.string.hint_string_network_error_while_upload),
                                    confirmText = appContext.getString(R.string.ok)
                                ) {}
                            }
                        }
                        true
                    }
                }

                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        post {
                            dismissLoadingDialog()
                            requestFailed(it)
                            if (!userCancel) {
                                CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                    title = appContext
                                        .getString(R.string.hint_string_network_error_while_upload),
                                    confirmText = appContext.getString(R.string.ok)
                                ) {}
                            }
                        }
                        true
                    }
                }

            },
            selfDealProcessor = object : SelfDealExceptionProcessor() {

                // There are four self-handled codes here, compared with one or two for the other
                // create methods. All of them go to codeProcessor below, not to the inner
                // processor.
                override fun codeRange(): List<ResultApiCode> {
                    return listOf(
                        ResultApiCode(ResponseCode.Model.ModelTaskNameExist.code),
                        ResultApiCode(ResponseCode.Model.ModelUploadVIPExpired.code),
                        ResultApiCode(ResponseCode.Model.ModelGuestUserCantUploadAgain.code),
                        ResultApiCode(ResponseCode.Model.ModelTaskUnavailable.code),
                    )
                }

                // dismissLoadingDialog runs first for every code. After that, each branch gives a
                // different outcome: a dialog, a toast, a jump to registration, or a failure
                // callback.
                override fun codeProcessor(): (Int) -> Boolean {
                    return { code ->
                        dismissLoadingDialog()
                        when (code) {
                            ResponseCode.Model.ModelTaskNameExist.code -> {
                                post {
                                    CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                        title = appContext
                                            .getString(R.string.create_model_task_name_exists_title),
                                        content = appContext
                                            .getString(R.string.create_model_task_name_exists_content),
                                        confirmText = appContext
                                            .getString(R.string.ok),
                                    ) {}
                                }
                            }

                            // Only a long toast is shown, outside post. Neither requestFailed nor
                            // tokenLoaded is called, so the caller is not told about this outcome.
                            ResponseCode.Model.ModelUploadVIPExpired.code -> {
                                ToastUtils.showLong(R.string.m_model_g_vip_expired_in_upload)
                            }

                            // For example, when a guest uploads again, the loading dialog is
                            // dismissed, jumpRegister runs directly, and the handler returns true.
                            // No dialog is shown.
                            ResponseCode.Model.ModelGuestUserCantUploadAgain.code -> {
                                jumpRegister()
                            }

                            else -> {
                                // ResponseCode.Model.ModelTaskUnavailable is in codeRange but has no branch of
                                // its own, so it lands here as a failure.
                                requestFailed(Exception("unavailable code:${code}"))
                            }
                        }
                        // Returned for all four codes, including the ones that call back nothing.
                        true
                    }
                }
            })
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the view model. It can only
     * call onFailed, and it drops the throwable.
     */
    class FailedCallbackProcessor(private val onFailed: () -> Unit) :
        InnerExceptionDealProcessor {
        /**
         * Both handlers call onFailed directly, without post, and return true, so failures are not
         * told apart.
         */
        override fun onErrorAll(): (Throwable) -> Boolean {
            return {
                onFailed()
                true
            }
        }

        override fun onNetworkError(): (Throwable) -> Boolean {
            return {
                onFailed()
                true
            }
        }

    }

}
