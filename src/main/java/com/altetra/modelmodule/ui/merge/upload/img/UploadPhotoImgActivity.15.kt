package com.altetra.modelmodule.ui.merge.upload.img

import android.text.TextUtils
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.room.old.entity.ModelUploadImageParamEntity
import com.belnovik.libcore.widget.ButtonUploadAction21View
import com.altetra.modelmodule.R
import com.altetra.modelmodule.vm.ModelUploadViewModel
import databinding.ActivityUploadPhotoImgBinding
import image.FileSizeUtil
import kotlinx.coroutines.launch
import upload.UploadResult
import java.io.File

// This part deals with reporting upload results as sensor events, routing an upload result
// by its source, and the upload state and selection accessors.
// Members used here, declared in other parts of this class:
// fun requestReviewParams()
// val takePhotoParams: TakePhotoParams
// val popTimerSeconds: Float
// val tagSelectView: UploadSelectOptionsView
// val uploadModeSelectView: UploadSelectOptionsView
// val optionsSelectView: UploadSelectOptionsView
// fun reportUploadResult(data: UploadResult)
// fun reportObjectUploadResult(data: UploadResult)
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity : KiriBaseMvvmActivity<ModelUploadViewModel, ActivityUploadPhotoImgBinding>() {

    var imageCount = 0
    var startTime = 0L
    var isPosterLoaded = false
    var qualityIndex = 0
    var fileFormatId = 0
    var textureQualityIndex = 0
    var outputFile: File? = null

    lateinit var modelInfo: LocalPhotoParamsEntity
    val fileFormatMap: MutableMap<Int, UploadFileFormat> = mutableMapOf()
    /**
     * The button is built on the first getUploadButton call and then reused, so its label and
     * full-width layout params are set once.
     */
    val actionViewLazy = lazy {
        ButtonUploadAction21View(this).apply {
            textViewAction.text = StringUtils.getString(R.string.Modelupload_BtnUpload)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /** 数据上报 */
    fun reportUploadResult2(result: UploadResult) {
        // The review request is tied only to a successful result and runs before any reporting.
        if (result.isSuccess()) requestReviewParams()
        var regularCount: List<ModelUploadImageParamEntity>? = null
        lifecycleScope.launch {
            regularCount = mViewModel.queryImageByType(modelInfo.serialize)
        }
        // takePhotoType 2, 0 and 1 feed the selected, regular and material image counts; every
        // count falls back to 0 while the list is null.
        val selectCount: Int = regularCount?.count { it.takePhotoType == 2 } ?: 0
        val regularPhotoCount: Int = regularCount?.count { it.takePhotoType == 0 } ?: 0
        val materialPhotoCount: Int = regularCount?.count { it.takePhotoType == 1 } ?: 0

        // A missing format is reported as "null"
        var fileFormatString = ""
        runCatching {
            val fileFormat = fileFormatId
            fileFormatString = fileFormatMap[fileFormat]?.name.toString()
        }

        // Any exception in this block, such as an out-of-range quality index, is swallowed by
        // runCatching, and then no upload-result event is sent at all.
        runCatching {
            val dimensionIndex: Boolean = optionsSelectView.actionSwitchStatus
            val processIndex: Boolean = tagSelectView.actionSwitchStatus
            val captureIndex: Boolean = uploadModeSelectView.actionSwitchStatus

            val takeTime = System.currentTimeMillis() - startTime
            val mergeImageCount = FileSizeUtil.getFolderSize(File(modelInfo.localSaveFolder))

            var pathWay = ""
            // A null or unmatched upload type leaves pathWay as an empty string in the event.
            when (takePhotoParams?.uploadType) {
                ModelContent.task_UploadType_Local -> pathWay = "LocalAlbumUpload"
                ModelContent.task_UploadType_Repress -> pathWay = "ReProcessUpload"
                ModelContent.task_UploadType_Take -> pathWay = "ShootUpload"
                ModelContent.task_UploadType_Draft -> pathWay = "DraftUpload"
            }

            // qualityIndex and textureQualityIndex must be valid indexes into the view model's
            // quality lists, or the event is dropped by the enclosing runCatching.
            val gearSelect = mViewModel.modelQualities[qualityIndex].getTrackValue()
            val textureQualitySelect = mViewModel.modelTextureQualities[textureQualityIndex].getTrackValue()
            val comeFromLocalChoose = modelInfo.isFromLocalChoose
            val result2 = result.isSuccess()
            val result3 = result.getMessage()
            val photoType = if (takePhotoParams.arMode) "ARModel" else "photo"
            val isMModel = modelInfo.isUseMModeTakeShoot == true
            // -1 marks that no images of takePhotoType 2 exist, so no popup timing applies;
            // otherwise the popup timer value is reported.
            val popupDuration = if (selectCount == 0) -1f else popTimerSeconds
            val defaultOneShot = modelInfo.one
            // An empty value of one counts as shot once, the same as the literal "true"; any other
            // text reports false.
            val isDefaultOneShot =
                TextUtils.equals(defaultOneShot, "true") || TextUtils.isEmpty(modelInfo.one)
            SensorsHelper.eventModelUploadResult(
                name = modelInfo.serialize ?: "",
                uploadImageCount = imageCount,
                mergeImageCount = mergeImageCount,
                takeTime = takeTime,
                uploadResult = result2,
                uploadFailReason = result3,
                spatialResolution = dimensionIndex,  // 空间分辨率
                processMethod = processIndex, // 处理方式
                shootingMode = captureIndex,  // 拍摄模式
                pathWay = pathWay,
                fileFormat = fileFormatString,
                gearSelect = gearSelect,             // 点云密度
                textureQualitySelect = textureQualitySelect, // 网格质量
                comeFromLocalChoose = comeFromLocalChoose,
                autoShot = isMModel,
                popupDuration = popupDuration,
                selectCount = selectCount,  // 精选建模图数量
                regularPhotoCount = regularPhotoCount,  // 常规建模图数量
                materialPhotoCount = materialPhotoCount,  // 辅材建模图数量
                shotOnce = isDefaultOneShot,
                uploadType = photoType,
            )
        }

    }

    fun getUploadButton(): ButtonUploadAction21View = actionViewLazy.value

    fun handleUploadResult(data: UploadResult) {
        Log.i(TAG, "上传结果的埋点:${data.isSuccess()},msg:${data.getMessage()}")
        // A null or unlisted source sends no event; the plain and local variants of each source
        // share one reporter.
        when (takePhotoParams?.source) {
            "PHOTO",
            "PHOTO_LOCAL_PHOTO" -> reportUploadResult2(data)

            "T3DGS_PHOTO",
            "T3DGS_LOCAL_PHOTO" -> reportUploadResult(data)
            "FEATURE_PHOTO" -> reportObjectUploadResult(data)
            "FEATURE_LOCAL_PHOTO" -> reportObjectUploadResult(data)
        }
    }
}
