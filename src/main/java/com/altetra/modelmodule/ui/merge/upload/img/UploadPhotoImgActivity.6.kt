package com.altetra.modelmodule.ui.merge.upload.img

import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.AWSImageUploadHelperR2
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant
import com.belnovik.libcore.helper.update
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.widget.UploadSelectOptionsView
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.vm.ModelUploadViewModel
import config.AppConfig
import databinding.ActivityUploadPhotoImgBinding
import java.io.File
import json.JsonUtils
import kotlinx.coroutines.launch
import store.UploadStore

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity : KiriBaseMvvmActivity<ModelUploadViewModel, ActivityUploadPhotoImgBinding>() {
    private lateinit var modelInfo: LocalPhotoParamsEntity

    private var uploadParams: UploadParams4Url? = null
    private var isArEnabled = false
    private var isAutoMode = false
    private var photoFiles: List<File>? = null
    private val allowSplit = false
    private lateinit var errorMessages: Map<Int, String>
    private var tagList: List<ModelTagInfo>? = null
    private var uploadHelper: AWSImageUploadHelperR2? = null

    /**
     * Records the serialize, uploadId and path of a newly created upload task, then starts the
     * upload and keeps the helper in a field. The upload callback gets the file list and the
     * single file.
     */
    private fun handleUploadTaskCreated(list: List<File>?, file: File?, response: CreateUploadTaskResponseData) {
        Log.i(TAG, "uploadPhoto: 创建上传任务成功打印:" + JsonUtils.toJson(response))
        // Throws if uploadParams or its photoVideo is null, so nothing after this line runs.
        uploadParams?.photoVideo!!.serialize = response.serialize
        // modelInfo is lateinit; if it was never set, the access throws and runCatching swallows
        // it, so the upload still starts.
        runCatching {
            modelInfo.serialize = response.serialize
        }
        // These are shared global values, so the task ids stay visible outside this activity.
        CloudFlareR2Constant.serialize = response.serialize
        CloudFlareR2Constant.uploadId = response.uploadId
        CloudFlareR2Constant.path = response.path
        val helper = AWSImageUploadHelperR2(modelInfo, uploadParams, UploadCallback(this, list, file))
        uploadHelper = helper
        helper.uploadStart(response)
        dismissProgressDialog()
    }

    private fun createMeshOption(): UploadSelectOptionsView {
        return UploadSelectOptionsView(
            context = this,
            title = getString(R.string.model_upload_3dgs_with_mesh_title),
            description = getString(R.string.model_upload_3dgs_with_mesh_desc),
            isSelected = takePhotoParams.localPhotoParams?.isMesh == true,
            showInfoBtn = false
        ) {
            showMeshDetailDialog()
        }
    }

    private fun createMaskOption(): UploadSelectOptionsView {
        return UploadSelectOptionsView(
            context = this,
            title = getString(R.string.upload_option_ai_object_masking_title),
            description = getString(R.string.upload_option_ai_object_masking_des),
            isSelected = takePhotoParams.localPhotoParams?.isMask == true,
            onRestoreCallback = MaskOptionListener(this)
        ) {
            showRemoveBackgroundDialog()
        }
    }

    private fun createRawDataOption(): UploadSelectOptionsView {
        return UploadSelectOptionsView(
            context = this,
            title = getString(R.string.store_raw_data_title),
            description = "Preserve the raw data in app which can be saved to your local album or reuploaded for processing",
            iconRes = R.mipmap.store_raw_data_icon,
            isSelected = false,
            onRestoreCallback = RawDataOptionListener()
        ) {
            showRawDataDialog()
        }
    }

    private fun refreshTaskState() {
        handleSourceMode()
    }

    private fun resetPage() {
        resetToNormalStatus()
    }

    private fun saveDraftAndUpload() {
        // Clears the stored upload value and the serialize, so the draft is not tied to an earlier
        // upload task.
        UploadStore.setValue("")
        runCatching {
            modelInfo.serialize = ""
            modelInfo.fromLocalChoose = takePhotoParams.uploadType == ModelContent.task_UploadType_Local
            // Status 3 is the same value saveDraftAndNavigate writes when it saves a draft.
            modelInfo.currentStatus = 3
        }
        runCatching {
            // Only drafts that were not picked from local files get tagged with the folder type of the current mode
            if (takePhotoParams.uploadType != ModelContent.task_UploadType_Local) {
                // Modes other than these three leave modelInfo.two unchanged.
                when (AppConfig.Mode.currentMode()) {
                    "PHOTO" -> modelInfo.two = "photo_draft"
                    "FEATURE_PHOTO" -> modelInfo.two = "feature_draft"
                    "T3DGS_PHOTO" -> modelInfo.two = "3dgs_draft"
                }
            }
            // A failure while saving is swallowed here, so finish() below is still scheduled.
            runCatching {
                Log.i(TAG, "dev-: 保存前参数:${modelInfo.id},path:${modelInfo.localSaveFolder}")
                ModelDealHelperNew.modelIsSaveAsDraft(modelInfo)
                modelInfo.update()
            }
            lifecycleScope.launch {
            }
            backgroundScope.launch {
                finish()
            }
        }
    }

    private fun onClearTextClick(view: View) {
        mBinding.projectNumber.setText("")
        resetToNormalStatus()
    }

    private fun showMeshDetailDialog() {
        val title = getString(R.string.model_upload_3dgs_with_mesh_title)
        val content = getString(R.string.model_upload_3dgs_with_mesh_detail)
        showHintDialog(title, content)
    }

    private fun showRemoveBackgroundDialog() {
        val title = getString(R.string.upload_option_ai_object_masking_title)
        val content = getString(R.string.common_remove_background_des)
        showHintDialog(title, content)
    }

    fun onExitClick(view: View) {
        Log.i(TAG, "dev 点击退出")
        onBackPressed()
    }

    private fun showRawDataDialog() {
        val title = getString(R.string.store_raw_data_title)
        val content = getString(R.string.store_raw_data_dialog_content)
        showHintDialog(title, content)
    }

    private fun openBigImagePreview(view: View) {
        // If localSaveFolder is null, toString() passes the text "null" as the folder path.
        RouterModuleModel.naviToModelEditBigImagePreviewActivity(
            this@UploadPhotoImgActivity,
            takePhotoParams?.localSaveFolder.toString(),
            0,
            takePhotoParams?.uploadType == ModelContent.task_UploadType_Take,
            true
        )
    }

    private fun showSaveDraftDialog(v: View) {
        val dialog = CommonHintDialog(this)
        dialog.show(
            getString(R.string.m_model_g_upload_activity_page_save_dialog_title),
            cancelText = getString(R.string.cancel),
            onCancel = {},
            okText = getString(R.string.m_model_g_upload_activity_page_save_dialog_confirm),
            onOk = {
                saveDraftAndUpload()
            })
    }

    private fun saveDraftAndNavigate(view: View?) {
        // Only reprocess and draft uploads send a click event; other upload types send none.
        when (takePhotoParams.uploadType) {
            ModelContent.task_UploadType_Repress -> {
                SensorsHelper.addPhotoClick("AddReprocessPhotoFromUploadPage")
            }

            ModelContent.task_UploadType_Draft -> {
                SensorsHelper.addPhotoClick("AddDraftPhotoFromUploadPage")
            }
        }
        // Tag the draft with the folder type of the current mode so it is read back as the right type
        runCatching {
            when (AppConfig.Mode.currentMode()) {
                "PHOTO" -> modelInfo.two = "photo_draft"
                "FEATURE_PHOTO" -> modelInfo.two = "feature_draft"
                "T3DGS_PHOTO" -> modelInfo.two = "3dgs_draft"
            }
        }
        // If any step throws, every later step in this block is skipped, but navigation below
        // still happens.
        runCatching {
            // The booleans are stored as the strings "true" or "false".
            modelInfo.one = isAutoMode.toString()
            modelInfo.three = isArEnabled.toString()
            modelInfo.currentStatus = 3
            modelInfo.createTime = System.currentTimeMillis()
            ModelDealHelperNew.modelIsSaveAsDraft(modelInfo)
            modelInfo.update()
            // Publishes the saved entity and switches the type to draft before takePhotoParams is
            // passed to the scan screen below.
            ModelContent.localPhotoParams = modelInfo
            takePhotoParams.uploadType = ModelContent.task_UploadType_Draft
        }

        // Runs even when saving the draft failed.
        RouterModuleModel.naviToScanActivity(this@UploadPhotoImgActivity, takePhotoParams, takePhotoParams.source)
    }
}
