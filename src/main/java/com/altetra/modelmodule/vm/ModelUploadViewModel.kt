/*
 * Creates model upload tasks on the server and reports each outcome back to the screen. Each
 * upload method clears userCancel and builds a request on mModel through requestData. On success
 * it hands the response to tokenLoaded, while errors and selected server codes go to an
 * InnerExceptionDealProcessor and a SelfDealExceptionProcessor. These close the loading dialog,
 * call the caller's failure callback and may show a hint or post a false UploadSensorEvent. After
 * the files are sent, uploadModelDone reports completion using the shared CloudFlareR2Constant
 * fields, records the serialize locally, posts a true event and then calls successAction.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import android.util.Log
import com.belnovik.libcore.appContext
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.bean.UploadParamInfo
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.network.bean.UploadedModelResponseData
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.room.old.operator.QuickModelCroppedSerializeOperator
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.repository.ModelUploadOrEditRepository
import com.belnovik.libcore.config.AppConfig
import com.belnovik.libcore.network.ResponseCode
import com.altetra.modelmodule.bean.ModelQuality
import com.altetra.modelmodule.bean.ModelTextureQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import com.altetra.modelmodule.bean.UploadSensorEvent
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

/**
 * Every request in this class is built by calling mModel; the type argument ties the base class to
 * ModelUploadOrEditRepository.
 */
class ModelUploadViewModel(app: Application) :
    KiriBaseViewModel<ModelUploadOrEditRepository>(app) {

    /**
     * In this class only uploadModelDone's success path uses these two scopes: ioScope writes the
     * local serialize record and mainScope runs the delayed successAction.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)
    val mainScope = CoroutineScope(Dispatchers.Main)

    /*传递sensor的结果*/
    val sensorEventSendEvent = MKLiveData<UploadSensorEvent>()

    /**
     * cancelUpload sets this flag, and uploadPhoto, uploadFeaturePhoto, upload3dgsPhoto and
     * uploadNewVersion clear it at their start. Only the photo-upload error handlers read it, and
     * they use it only to skip the network-error dialog. The failure callback and the sensor event
     * still fire. A cancel therefore stays in effect until the next upload method runs.
     */
    private var userCancel = false

    /**
     * Both arrays hold Level1 to Level4 in that order; no method in this class reads them.
     */
    val modelQualities =
        arrayOf(ModelQuality.Level1, ModelQuality.Level2, ModelQuality.Level3, ModelQuality.Level4)
    val modelTextureQualities =
        arrayOf(ModelTextureQuality.Level1, ModelTextureQuality.Level2, ModelTextureQuality.Level3, ModelTextureQuality.Level4)

    /**
     * Hands the loaded ReviewParams to onSuccess. Both onErrorAll and onNetworkError call
     * onFailed, which defaults to a no-op, so a caller that leaves it out gets no callback on
     * failure.
     */
    fun getReviewParams(
        onSuccess: (ReviewParams) -> Unit,
        onFailed: () -> Unit = {}
    ) {
        requestData(mModel.getReviewParams(), onDataSuccessLoaded = { reviewParams ->
            onSuccess(reviewParams)
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean = {
                onFailed()
                true
            }

            override fun onNetworkError(): (Throwable) -> Boolean = {
                onFailed()
                true
            }
        })
    }

    /**
     * This only sets the flag and does not touch a request already started. Its visible effect is
     * that the photo-upload error handlers skip the network-error dialog.
     */
    fun cancelUpload() {
        userCancel = true
    }

    /**
     * The failure callback comes first in the parameter list here. Only onErrorAll is overridden,
     * unlike getReviewParams, which also overrides onNetworkError to call its failure callback.
     */
    fun addCommentRecord(onFailed: () -> Unit, onSuccess: (String) -> Unit) {
        requestData(mModel.addCommentRecord(), onDataSuccessLoaded = {
            onSuccess(it)
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean = {
                onFailed()
                true
            }
        })
    }

    /**
     * Left empty, so creating this view model requests nothing; every request here starts from an
     * explicit caller.
     */
    override fun autoLoadData() {

    }

    /**
     * Posts, inside post, a false UploadSensorEvent with a fixed cancel text. It does not set
     * userCancel, so a flow that also wants the error dialog hidden has to call cancelUpload as
     * well.
     */
    fun sendCancelSensorsEvent() {
        post {
            sensorEventSendEvent.postValue(
                UploadSensorEvent(
                    false,
                    "手动取消"
                )
            )
        }
    }

    /**
     * Creates a photo model task from uploadParam.photoVideo and passes the response to
     * tokenLoaded inside post. Thrown errors and a network failure go to the inner processor. The
     * four listed server codes go to codeProcessor, which either shows a hint, sends the user to
     * register or reports failure.
     */
    fun uploadPhoto(
        modelType: Int,
        uploadParam: UploadParams4Url,
        requestFailed: (Throwable) -> Unit,
        jumpRegister: () -> Unit,
        tokenLoaded: (responseData: CreateUploadTaskResponseData) -> Unit
    ) {

        // Cleared first so that a cancel left over from an earlier upload does not hide this
        // request's error dialog.
        userCancel = false
        val serialize = uploadParam.photoVideo.serialize
        // Every photoVideo setting is forwarded unchanged, plus the fixed property = 1; no field
        // is checked in this method.
        requestData(
            mModel.createPhotoModelFromServer(
                modelType,
                serialize,
                uploadParam.photoVideo.modelNameInput,
                uploadParam.photoVideo.isVisibility,
                uploadParam.photoVideo.ifMask,
                uploadParam.photoVideo.fileFormat,
                uploadParam.photoVideo.modelQualityIndex,
                uploadParam.photoVideo.modelTextureQualityIndex,
                uploadParam.photoVideo.uploadType,
                openAITrain = uploadParam.photoVideo.trainAi,
                isAverageBlend = uploadParam.photoVideo.isAverageBlend,
                scanType = uploadParam.photoVideo.scanType,
                mediaCount = uploadParam.photoVideo.mediaCount,
                property = 1
            ), onDataSuccessLoaded = {
                post { tokenLoaded(it) }
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Logs at once, then does the rest inside post in this order: Crashlytics log,
                // close the loading dialog, requestFailed with the throwable, the dialog unless
                // userCancel is set, and a false sensor event. The event text is the hint string,
                // a colon and the throwable's toString, for example "<hint>:
                // java.net.SocketTimeoutException: timeout".
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    Log.i(TAG, "onErrorAll: 进入异常中:${it}")
                    post {
                        Firebase.crashlytics.log("uploadPhoto error:${it}")
                        dismissLoadingDialog()
                        requestFailed(it)
                        if (!userCancel) {
                            CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                appContext.getString(R.string.hint_string_network_error_while_upload),
                                confirmText = appContext.getString(R.string.ok),
                                actionConfirm = { })
                        }
                        sensorEventSendEvent.postValue(
                            UploadSensorEvent(
                                false,
                                "${appContext.getString(R.string.hint_string_network_error_while_upload)}: $it"
                            )
                        )
                    }
                    true
                }

                // Repeats onErrorAll step for step; only the log and Crashlytics texts differ, so
                // a change to one handler has to be made in the other too.
                override fun onNetworkError(): (Throwable) -> Boolean = {
                    Log.i(TAG, "onNetworkError: 进入异常中:${it}")
                    post {
                        Firebase.crashlytics.log("uploadPhoto network error:${it}")
                        dismissLoadingDialog()
                        requestFailed(it)
                        if (!userCancel) {
                            CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                appContext.getString(R.string.hint_string_network_error_while_upload),
                                confirmText = appContext.getString(R.string.ok),
                                actionConfirm = { })
                        }
                        sensorEventSendEvent.postValue(
                            UploadSensorEvent(
                                false,
                                "${appContext.getString(R.string.hint_string_network_error_while_upload)}: $it"
                            )
                        )
                    }
                    true
                }
            }, selfDealProcessor = object : SelfDealExceptionProcessor() {
                // dismissLoadingDialog runs here directly, not inside post, before the branch is
                // chosen. Of the branches, only name-exists posts a sensor event and only else
                // calls requestFailed.
                override fun codeProcessor(): (Int) -> Boolean = {
                    Log.i(TAG, "codeProcessor: 进入自己处理的code:${it}")
                    dismissLoadingDialog()
                    when (it) {
                        // The sensor event text is the numeric code turned into a string, not a
                        // message. The dialog with title and content is shown later through post.
                        ResponseCode.Model.ModelTaskNameExist.code -> {
                            sensorEventSendEvent.postValue(
                                UploadSensorEvent(
                                    false,
                                    ResponseCode.Model.ModelTaskNameExist.code.toString()
                                )
                            )
                            post {
                                CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                    appContext.getString(R.string.create_model_task_name_exists_title),
                                    appContext.getString(R.string.create_model_task_name_exists_content),
                                    confirmText = appContext.getString(R.string.ok),
                                    actionConfirm = { })
                            }
                        }

                        // Shows a toast only: requestFailed is not called and no sensor event is
                        // posted.
                        ResponseCode.Model.ModelUploadVIPExpired.code -> {
                            ToastUtils.showLong(R.string.m_model_g_vip_expired_in_upload)
                        }

                        // Only jumpRegister runs here; requestFailed is not called.
                        ResponseCode.Model.ModelGuestUserCantUploadAgain.code -> {
                            jumpRegister()
                        }

                        else -> {
                            // ModelTaskUnavailable is in codeRange but has no branch of its own,
                            // so it ends here and requestFailed receives Exception("unavailable
                            // code:<code>").
                            requestFailed(Exception("unavailable code:$it"))
                        }
                    }
                    true
                }

                // These four codes are handed to the self-deal processor; codeProcessor branches
                // on the first three.
                override fun codeRange(): MutableList<ResultApiCode> = mutableListOf(
                    ResultApiCode(ResponseCode.Model.ModelTaskNameExist.code),
                    ResultApiCode(ResponseCode.Model.ModelUploadVIPExpired.code),
                    ResultApiCode(ResponseCode.Model.ModelGuestUserCantUploadAgain.code),
                    ResultApiCode(ResponseCode.Model.ModelTaskUnavailable.code)
                )
            })
    }

    /**
     * 旧版上传页：创建任务并取得上传凭证。出错时关闭加载框并回调 requestFailed，访客再次上传时跳转注册。
     */
    fun uploadNewVersion(
        uploadParam: UploadParamInfo,
        requestFailed: () -> Unit,
        jumpRegister: () -> Unit,
        tokenLoaded: (responseData: UploadedModelResponseData) -> Unit
    ) {
        // No handler in this method reads userCancel or shows a dialog, so clearing it here
        // matters only to the photo-upload handlers.
        userCancel = false
        // Sends the whole UploadParamInfo in one call and passes the response to tokenLoaded
        // inside post.
        requestData(mModel.createModelFromServer(uploadParam), onDataSuccessLoaded = {
            post { tokenLoaded(it) }
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            // requestFailed takes no argument here, so the throwable reaches only the sensor
            // event. Its text is the throwable's toString alone, without the hint prefix used by
            // the photo uploads.
            override fun onErrorAll(): (Throwable) -> Boolean = {
                post {
                    dismissLoadingDialog()
                    requestFailed()
                    sensorEventSendEvent.postValue(UploadSensorEvent(false, "$it"))
                }
                true
            }

            // Returns the same lambda that onErrorAll builds, so network errors take exactly the
            // same steps.
            override fun onNetworkError(): (Throwable) -> Boolean = onErrorAll()
        }, selfDealProcessor = object : SelfDealExceptionProcessor() {
            // Only the guest code is listed in codeRange; any other code reaching this handler
            // falls to requestFailed after the dialog is closed.
            override fun codeProcessor(): (Int) -> Boolean = {
                dismissLoadingDialog()
                if (it == ResponseCode.Model.ModelGuestUserCantUploadAgain.code) jumpRegister() else requestFailed()
                true
            }

            override fun codeRange(): MutableList<ResultApiCode> = mutableListOf(
                ResultApiCode(ResponseCode.Model.ModelGuestUserCantUploadAgain.code)
            )
        })
    }

    /** Any failure of the tag or file-format request, network errors included, calls [onFailure]. */
    private fun failureProcessor(onFailure: () -> Unit) = object : InnerExceptionDealProcessor {
        override fun onErrorAll(): (Throwable) -> Boolean = {
            onFailure()
            true
        }

        // Reuses the lambda from onErrorAll, so a network error calls onFailure the same way as
        // any other error.
        override fun onNetworkError(): (Throwable) -> Boolean = onErrorAll()
    }

    /**
     * Shares failureProcessor with pullModelFileFormatInfo. The list goes to onSuccess as
     * delivered, with no filtering or empty-list check here.
     */
    fun pullModelTags(onFailure: () -> Unit, onSuccess: (List<ModelTagInfo>) -> Unit) {
        requestData(mModel.modelTagList(), onDataSuccessLoaded = { onSuccess(it) },
            innerDealExceptionProcessor = failureProcessor(onFailure))
    }

    /**
     * Same pattern as pullModelTags, for upload file formats; an empty list is not treated
     * differently here.
     */
    fun pullModelFileFormatInfo(onFailure: () -> Unit, onSuccess: (List<UploadFileFormat>) -> Unit) {
        requestData(mModel.modelFileFormatList(), onDataSuccessLoaded = { onSuccess(it) },
            innerDealExceptionProcessor = failureProcessor(onFailure))
    }

    /**
     * Follows the same flow as uploadPhoto but calls createFeaturePhotoModelFromServer, which gets
     * a fixed 2 after modelType and no property argument. Error and code handling match
     * uploadPhoto, except that nothing is logged before post or in codeProcessor. Crashlytics
     * entries are tagged uploadFeaturePhoto.
     */
    fun uploadFeaturePhoto(
        modelType: Int,
        uploadParam: UploadParams4Url,
        requestFailed: (Throwable) -> Unit,
        jumpRegister: () -> Unit,
        tokenLoaded: (responseData: CreateUploadTaskResponseData) -> Unit
    ) {

        userCancel = false
        val serialize = uploadParam.photoVideo.serialize
        requestData(
            mModel.createFeaturePhotoModelFromServer(
                modelType,
                2,
                serialize,
                uploadParam.photoVideo.modelNameInput,
                uploadParam.photoVideo.isVisibility,
                uploadParam.photoVideo.ifMask,
                uploadParam.photoVideo.fileFormat,
                uploadParam.photoVideo.modelQualityIndex,
                uploadParam.photoVideo.modelTextureQualityIndex,
                uploadParam.photoVideo.uploadType,
                openAITrain = uploadParam.photoVideo.trainAi,
                isAverageBlend = uploadParam.photoVideo.isAverageBlend,
                scanType = uploadParam.photoVideo.scanType,
                mediaCount = uploadParam.photoVideo.mediaCount,
            ), onDataSuccessLoaded = {
                post { tokenLoaded(it) }
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Same ordered steps inside post as uploadPhoto's onErrorAll: Crashlytics,
                // dismiss, requestFailed, dialog unless cancelled, then the sensor event.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    post {
                        Firebase.crashlytics.log("uploadFeaturePhoto error:${it}")
                        dismissLoadingDialog()
                        requestFailed(it)
                        if (!userCancel) {
                            CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                appContext.getString(R.string.hint_string_network_error_while_upload),
                                confirmText = appContext.getString(R.string.ok),
                                actionConfirm = { })
                        }
                        sensorEventSendEvent.postValue(
                            UploadSensorEvent(
                                false,
                                "${appContext.getString(R.string.hint_string_network_error_while_upload)}: $it"
                            )
                        )
                    }
                    true
                }

                // Identical to onErrorAll above apart from the Crashlytics text.
                override fun onNetworkError(): (Throwable) -> Boolean = {
                    post {
                        Firebase.crashlytics.log("uploadFeaturePhoto network error:${it}")
                        dismissLoadingDialog()
                        requestFailed(it)
                        if (!userCancel) {
                            CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                appContext.getString(R.string.hint_string_network_error_while_upload),
                                confirmText = appContext.getString(R.string.ok),
                                actionConfirm = { })
                        }
                        sensorEventSendEvent.postValue(
                            UploadSensorEvent(
                                false,
                                "${appContext.getString(R.string.hint_string_network_error_while_upload)}: $it"
                            )
                        )
                    }
                    true
                }
            }, selfDealProcessor = object : SelfDealExceptionProcessor() {
                // Same code table as uploadPhoto: ModelTaskUnavailable falls to else and reaches
                // requestFailed as an Exception carrying the code.
                override fun codeProcessor(): (Int) -> Boolean = {
                    dismissLoadingDialog()
                    when (it) {
                        ResponseCode.Model.ModelTaskNameExist.code -> {
                            sensorEventSendEvent.postValue(
                                UploadSensorEvent(
                                    false,
                                    ResponseCode.Model.ModelTaskNameExist.code.toString()
                                )
                            )
                            post {
                                CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                    appContext.getString(R.string.create_model_task_name_exists_title),
                                    appContext.getString(R.string.create_model_task_name_exists_content),
                                    confirmText = appContext.getString(R.string.ok),
                                    actionConfirm = { })
                            }
                        }

                        ResponseCode.Model.ModelUploadVIPExpired.code -> {
                            ToastUtils.showLong(R.string.m_model_g_vip_expired_in_upload)
                        }

                        ResponseCode.Model.ModelGuestUserCantUploadAgain.code -> {
                            jumpRegister()
                        }

                        else -> {
                            requestFailed(Exception("unavailable code:$it"))
                        }
                    }
                    true
                }

                override fun codeRange(): MutableList<ResultApiCode> = mutableListOf(
                    ResultApiCode(ResponseCode.Model.ModelTaskNameExist.code),
                    ResultApiCode(ResponseCode.Model.ModelUploadVIPExpired.code),
                    ResultApiCode(ResponseCode.Model.ModelGuestUserCantUploadAgain.code),
                    ResultApiCode(ResponseCode.Model.ModelTaskUnavailable.code)
                )
            })
    }

    /**
     * Same flow again, through create3dgsPhotoModelFromServer. It sends removeBackground and
     * isMesh and leaves out ifMask, the two quality indexes and isAverageBlend that the other
     * photo uploads send. trainAi is passed under its own parameter name rather than openAITrain.
     */
    fun upload3dgsPhoto(
        modelType: Int,
        uploadParam: UploadParams4Url,
        requestFailed: (Throwable) -> Unit,
        jumpRegister: () -> Unit,
        tokenLoaded: (responseData: CreateUploadTaskResponseData) -> Unit
    ) {

        userCancel = false
        val serialize = uploadParam.photoVideo.serialize
        requestData(
            mModel.create3dgsPhotoModelFromServer(
                modelType,
                serialize,
                uploadParam.photoVideo.modelNameInput,
                uploadParam.photoVideo.isVisibility,
                uploadParam.photoVideo.removeBackground,
                uploadParam.photoVideo.isMesh,
                uploadParam.photoVideo.fileFormat,
                uploadParam.photoVideo.uploadType,
                trainAi = uploadParam.photoVideo.trainAi,
                scanType = uploadParam.photoVideo.scanType,
                mediaCount = uploadParam.photoVideo.mediaCount,
            ), onDataSuccessLoaded = {
                post { tokenLoaded(it) }
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Crashlytics entries are tagged upload3dgsPhoto; the steps and their order match
                // the other photo uploads.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    post {
                        Firebase.crashlytics.log("upload3dgsPhoto error:${it}")
                        dismissLoadingDialog()
                        requestFailed(it)
                        if (!userCancel) {
                            CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                appContext.getString(R.string.hint_string_network_error_while_upload),
                                confirmText = appContext.getString(R.string.ok),
                                actionConfirm = { })
                        }
                        sensorEventSendEvent.postValue(
                            UploadSensorEvent(
                                false,
                                "${appContext.getString(R.string.hint_string_network_error_while_upload)}: $it"
                            )
                        )
                    }
                    true
                }

                // Identical to onErrorAll above apart from the Crashlytics text.
                override fun onNetworkError(): (Throwable) -> Boolean = {
                    post {
                        Firebase.crashlytics.log("upload3dgsPhoto network error:${it}")
                        dismissLoadingDialog()
                        requestFailed(it)
                        if (!userCancel) {
                            CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                appContext.getString(R.string.hint_string_network_error_while_upload),
                                confirmText = appContext.getString(R.string.ok),
                                actionConfirm = { })
                        }
                        sensorEventSendEvent.postValue(
                            UploadSensorEvent(
                                false,
                                "${appContext.getString(R.string.hint_string_network_error_while_upload)}: $it"
                            )
                        )
                    }
                    true
                }
            }, selfDealProcessor = object : SelfDealExceptionProcessor() {
                // Same branches as uploadPhoto's codeProcessor, including the else path that turns
                // ModelTaskUnavailable into a requestFailed Exception.
                override fun codeProcessor(): (Int) -> Boolean = {
                    dismissLoadingDialog()
                    when (it) {
                        ResponseCode.Model.ModelTaskNameExist.code -> {
                            sensorEventSendEvent.postValue(
                                UploadSensorEvent(
                                    false,
                                    ResponseCode.Model.ModelTaskNameExist.code.toString()
                                )
                            )
                            post {
                                CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                    appContext.getString(R.string.create_model_task_name_exists_title),
                                    appContext.getString(R.string.create_model_task_name_exists_content),
                                    confirmText = appContext.getString(R.string.ok),
                                    actionConfirm = { })
                            }
                        }

                        ResponseCode.Model.ModelUploadVIPExpired.code -> {
                            ToastUtils.showLong(R.string.m_model_g_vip_expired_in_upload)
                        }

                        ResponseCode.Model.ModelGuestUserCantUploadAgain.code -> {
                            jumpRegister()
                        }

                        else -> {
                            requestFailed(Exception("unavailable code:$it"))
                        }
                    }
                    true
                }

                override fun codeRange(): MutableList<ResultApiCode> = mutableListOf(
                    ResultApiCode(ResponseCode.Model.ModelTaskNameExist.code),
                    ResultApiCode(ResponseCode.Model.ModelUploadVIPExpired.code),
                    ResultApiCode(ResponseCode.Model.ModelGuestUserCantUploadAgain.code),
                    ResultApiCode(ResponseCode.Model.ModelTaskUnavailable.code)
                )
            })
    }

    @Throws(JSONException::class)
    fun uploadModelDone(serialize: String, error: (Int, Throwable) -> Unit, successAction: () -> Unit) {
        // The endpoint depends on AppConfig.source. The two T3DGS states use the
        // 3dgs call, and every other state, including an unknown one, uses the same call as PHOTO.
        val uploadApi = when (AppConfig.source) {
            "PHOTO_LOCAL_PHOTO", "PHOTO" -> {
                // All four arguments come from the shared CloudFlareR2Constant fields as they
                // stand when this method runs, so whatever fills them has to run before
                // uploadModelDone.
                mModel.modelImageUploadDone(
                    CloudFlareR2Constant.serialize,
                    path = CloudFlareR2Constant.path,
                    uploadId = CloudFlareR2Constant.uploadId,
                    completedEtagList = CloudFlareR2Constant.completedEtagList
                )
            }

            "T3DGS_PHOTO", "T3DGS_LOCAL_PHOTO" -> {
                // Reads the same shared fields as the PHOTO branch; only the repository call
                // differs.
                mModel.model3dgsImageUploadDone(
                    CloudFlareR2Constant.serialize,
                    path = CloudFlareR2Constant.path,
                    uploadId = CloudFlareR2Constant.uploadId,
                    completedEtagList = CloudFlareR2Constant.completedEtagList
                )
            }

            else -> {
                mModel.modelImageUploadDone(
                    CloudFlareR2Constant.serialize,
                    path = CloudFlareR2Constant.path,
                    uploadId = CloudFlareR2Constant.uploadId,
                    completedEtagList = CloudFlareR2Constant.completedEtagList
                )
            }
        }
        // On success, work moves to ioScope: croppedNew records serialize, then a true sensor
        // event is posted. After that, mainScope waits 500 ms before successAction, so
        // successAction runs at least half a second after the record step finishes.
        requestData(uploadApi, onDataSuccessLoaded = {
            Log.i(TAG, "uploadModelDone: 通知成功")
            ioScope.launch {
                QuickModelCroppedSerializeOperator.getInstance().croppedNew(serialize)
                sensorEventSendEvent.postValue(UploadSensorEvent(true))
                mainScope.launch {
                    delay(500)
                    successAction()
                }
            }
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            // Logs and reports to Crashlytics at once, then calls error inside post with the fixed
            // code 0. No sensor event is posted and the loading dialog is not dismissed here, so
            // the caller's error callback has to handle both.
            override fun onErrorAll(): (Throwable) -> Boolean = {
                Log.i(TAG, "onErrorAll: 进入异常:${it.message}")
                Firebase.crashlytics.log("uploadModelDone error:${it}")
                post {
                    error(0, it)
                }
                true
            }

            // Same as onErrorAll apart from the log texts, and it also passes 0. The caller can
            // tell a network failure apart only by the throwable, not by the code.
            override fun onNetworkError(): (Throwable) -> Boolean = {
                Log.i(TAG, "uploadModelDone onNetworkError: ${it.message}")
                Firebase.crashlytics.log("uploadModelDone network error:${it}")
                post {
                    error(0, it)
                }
                true
            }
        })
    }

}
