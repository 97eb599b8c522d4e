package com.altetra.modelmodule.ui.merge.upload.img

import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.update
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.room.old.entity.ModelUploadImageParamEntity
import com.altetra.modelmodule.vm.ModelUploadViewModel
import config.AppConfig
import databinding.UploadPhotoImgBinding
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import sensor.UploadResultEvent
import top.quanotra.mkbaselib.utils.util.FileUtils

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity :
    KiriBaseMvvmActivity<ModelUploadViewModel, UploadPhotoImgBinding>() {
    /**
     * Base time in milliseconds for the elapsed-time value sent in both upload reports.
     */
    var startTime = 0L

    var fileFormatId = 0


    var outputFile: File? = null

    lateinit var modelInfo: LocalPhotoParamsEntity

    var uploadParams: UploadParams4Url? = null

    // 是否为智能拍摄
    var isAutoMode: Boolean = false

    // AR模式
    var isArEnabled: Boolean = false

    override fun registerEvent() {
        // Observing with this activity as lifecycle owner ties each event subscription to the
        // activity's lifecycle.
        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            onUploadFinished(this, it)
        }

        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT", Boolean::class.java).observe(this) {
            onFinishSignal(this, it)
        }

        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java).observe(this) {
            onCompleteSignal(this, it)
        }

        mViewModel.sensorEventSendEvent.observeInActivity(this) { callback: UploadResultEvent ->
            ignoreDialogResult(callback)
        }
    }

    // 初始化 modelInfo
    fun ensureLocalPhotoParams(): Boolean {
        // Returns at once if modelInfo is already set. Otherwise it takes the take-photo params
        // first and falls back to ModelContent.localPhotoParams. It returns false when both are
        // null, and callers must then not touch modelInfo, because reading an unset lateinit
        // throws.
        if (::modelInfo.isInitialized) return true
        val params = getTakePhotoParams()
        val info = params.localPhotoParams ?: ModelContent.localPhotoParams
        if (info == null) {
            Log.w(TAG, "ensureModelInfoInitialized: localPhotoParams is null")
            return false
        }
        // Writes the resolved entity back so later getTakePhotoParams() reads see the same object
        // as modelInfo.
        params.localPhotoParams = info
        modelInfo = info
        return true
    }

    /**
     * 保存草稿
     */
    fun saveDraft() {
        // Must come first: every line below reads modelInfo.
        if (!ensureLocalPhotoParams()) return

        // 仅拍摄上传（ModelContent.task_UploadType_Take）时保存
        if (getTakePhotoParams().uploadType != ModelContent.task_UploadType_Take) return

        modelInfo.serialize = ""
        modelInfo.fromLocalChoose = false
        modelInfo.currentStatus = 3
        // There is no else branch, so any other capture mode keeps the existing value of two.
        when (AppConfig.CaptureMode.getCurrentMode()) {
            "T3DGS_PHOTO" -> {
                modelInfo.two = "3dgs_draft"
            }

            "FEATURE_PHOTO" -> {
                modelInfo.two = "feature_draft"
            }

            "PHOTO" -> {
                modelInfo.two = "photo_draft"
            }

        }


        // A failure in the save or the update is swallowed here, and the draft-update event below
        // is posted either way.
        runCatching {
            ModelDealHelperNew.modelIsSaveAsDraft(modelInfo)
            modelInfo.update()
        }
        LiveEventBus.get("EVENT_UPDATE_DRAFT", Boolean::class.java).post(true)
    }

    // 3DGS 信息上报
    fun reportUploadResult(result: UploadResultEvent) {
        var uploadTypeProp = ""

        var list: List<ModelUploadImageParamEntity>? = null
        // Review params are requested only for a successful upload.
        if (result.isSuccess()) {
            requestReviewParams()
        }

        uiScope.launch {
            list = getModelPicList()
        }.let {
            // For a null uploadParams or an upload type not listed here, uploadTypeProp stays an
            // empty string.
            when (uploadParams?.photoVideo?.uploadType) {
                ModelContent.task_UploadType_Local -> {
                    uploadTypeProp = "LocalAlbumUpload"
                }

                ModelContent.task_UploadType_Repress -> {
                    uploadTypeProp = "ReProcessUpload"
                }

                ModelContent.task_UploadType_Take -> {
                    uploadTypeProp = "ShootUpload"
                }

                ModelContent.task_UploadType_Draft -> {
                    uploadTypeProp = "DraftUpload"
                }
            }

            // The takePhotoType codes are counted as 2 for back, 0 for left and 1 for right. A
            // null list gives 0 for each count.
            val backFileCount =
                list?.filter { it.takePhotoType == 2 }?.size ?: 0
            val leftFileCount =
                list?.filter { it.takePhotoType == 0 }?.size
                    ?: 0
            val rightFileCount =
                list?.filter { it.takePhotoType == 1 }?.size
                    ?: 0

            // Stays 0.0 if formatting the folder size or parsing the result as a Double fails.
            var totalSize = 0.0
            runCatching {
                totalSize = modelInfo.localSaveFolder
                    .formatFileSize(Locale.getDefault()).toDouble()
            }

            // Stays empty if reading serialize throws.
            var seenMModeWithAppUpload = ""
            runCatching {
                seenMModeWithAppUpload = modelInfo.serialize.toString()
            }

            var isUseMModeTakeShoot = false
            runCatching {
                isUseMModeTakeShoot = modelInfo.isUseMModeTakeShoot == true
            }

            // Wrapped so that a failure while building or sending the report does not propagate
            // out of this method.
            runCatching {
                SensorsHelper.t3DGSUploadResultUploadResult(
                    System.currentTimeMillis() - startTime,
                    uploadParams?.photoVideo?.mediaCount?.toLong(),
                    result.isSuccess(),
                    result.getMessage(),
                    seenMModeWithAppUpload,
                    getOptionsSelectView().actionSwitchStatus,
                    getTrainAiView().actionSwitchStatus,
                    uploadTypeProp,
                    totalSize,
                    if (UserInfoHelper.userInfo.isVip) "VIP" else "Normal",
                    isArEnabled,
                    isAutoMode,
                    false,
                    leftFileCount,
                    isUseMModeTakeShoot,
                    backFileCount,
                    getPopTimerSeconds().toString(),
                    if (getTakePhotoParams().arMode) "ARModel" else "photo",
                    rightFileCount
                )
            }

        }

    }

    // 未找到时返回 0
    fun findPositionById(id: Int): Int {
        // A miss also returns 0, the same as a match on the first item, so callers cannot tell the
        // two apart.
        for (i in 0 until getTrainAiInfo().data.size) {
            if (getTrainAiInfo().getItem(i).id == id) {
                return i
            }
        }
        return 0
    }

    // 无特征物体上传结果上报
    fun reportObjectUploadResult(result: UploadResultEvent) {
        var uploadTypeProp = ""
        var list: List<ModelUploadImageParamEntity>? = null
        if (result.isSuccess()) {
            requestReviewParams()
        }
        uiScope.launch {
            list = getModelPicList()
        }.let {

            when (uploadParams?.photoVideo?.uploadType) {

                ModelContent.task_UploadType_Local -> {
                    uploadTypeProp = "LocalAlbumUpload"
                }

                ModelContent.task_UploadType_Repress -> {
                    uploadTypeProp = "ReProcessUpload"
                }

                ModelContent.task_UploadType_Take -> {
                    uploadTypeProp = "ShootUpload"
                }

                ModelContent.task_UploadType_Draft -> {
                    uploadTypeProp = "DraftUpload"
                }
            }

            val backFileCount =
                list?.filter { it.takePhotoType == 2 }?.size ?: 0
            // Type 0 (left) is reported as numberOfTopShoot, type 1 (right) as numberOfMiddleShoot
            // and type 2 (back) as numberOfBottomShoot.
            val leftFileCount =
                list?.filter { it.takePhotoType == 0 }?.size
                    ?: 0
            val rightFileCount =
                list?.filter { it.takePhotoType == 1 }?.size
                    ?: 0
            var totalSize = 0.0
            runCatching {
                FileUtils.getLength(modelInfo.localSaveFolder)
                totalSize = modelInfo.localSaveFolder
                    .formatFileSize(Locale.getDefault()).toDouble()
            }

            var isUseMModeTakeShoot = false
            runCatching {
                isUseMModeTakeShoot = modelInfo.isUseMModeTakeShoot == true
            }

            runCatching {
                // The elapsed milliseconds are narrowed to Int, which holds up to 2,147,483,647
                // ms, about 24.8 days.
                SensorsHelper.featurelessObjectUploadResult(
                    (System.currentTimeMillis() - startTime).toInt(),
                    modelInfo.serialize ?: "",
                    uploadParams?.photoVideo?.mediaCount,
                    result.isSuccess(),
                    result.getMessage(),
                    getOptionsSelectView().actionSwitchStatus,
                    false,
                    getTrainAiInfo().getItem(fileFormatId).name,
                    uploadTypeProp,
                    if (UserInfoHelper.userInfo.isVip) "VIP" else "Normal",
                    uploadParams?.photoVideo?.trainAi == true,
                    fileSize = totalSize,
                    numberOfTopShoot = leftFileCount,
                    isUseMModeTakeShoot = isUseMModeTakeShoot,
                    numberOfBottomShoot = backFileCount,
                    take_effect_time = getPopTimerSeconds().toString(),
                    module = if (getTakePhotoParams().arMode) "ARModel" else "photo",
                    numberOfMiddleShoot = rightFileCount
                )
            }

        }

    }

}
