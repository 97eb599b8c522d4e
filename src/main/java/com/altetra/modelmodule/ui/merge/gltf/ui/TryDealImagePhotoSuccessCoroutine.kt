/*
 * Handles the photo paths chosen for a local modeling task. It first closes the compression
 * dialog. If too few photos came back, it deletes the task entity. Otherwise it records the photos
 * on the entity and opens the upload screen. The entity reaches that screen through the global
 * ModelContent.localPhotoParams, since the TakePhotoParams copy is set to null, and
 * AppConfig.source is set globally too.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.bean.TakePhotoParams
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.localChoose
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.config.AppConfig

class TryDealImagePhotoSuccessCoroutine(private val activity: PictureSelectorSupporterActivity, private val list: ArrayList<String>, private val param: LocalPhotoParamsEntity) {
    suspend fun run(){
        // Dismissed first, so the loading dialog goes away on both the early-return path and the
        // navigation path.
        activity.localCompressLoadingDialog?.dismiss()
        // Fewer than 20 paths aborts the task: with 19 the user sees a toast and the entity is
        // deleted, while 20 or more continue.
        if (list.size < 20) {
            ToastUtils.showLong(R.string.pic_select_progress_error_while_preparing)
            ModelDealHelperNew.modelDelete(param)
            return
        }
        localChoose(param, list)
        // Runs after localChoose, so it sees whatever that call has just set on param.
        param.convertFileListToFileMD5Map()
        // The three branches differ only in the source string; any other sourceType matches none,
        // so nothing opens after the photos are recorded.
        when (activity.sourceType) {
            "T3DGS_LOCAL_PHOTO" -> {
                val params = TakePhotoParams()
                params.localSaveFolder = param.localSaveFolder.toString()
                params.setTurnOnAi(true)
                AppConfig.source = "T3DGS_LOCAL_PHOTO"
                params.source = "T3DGS_LOCAL_PHOTO"
                params.setLocalPhotoParams(null)
                params.uploadType = ModelContent.task_UploadType_Local
                // Any exception from storing the entity globally is swallowed, and navigation
                // still goes ahead.
                runCatching {  ModelContent.localPhotoParams = param }
                RouterModuleModel.naviToUploadPhotoImgActivity(activity, params)
            }
            "FEATURE_LOCAL_PHOTO" -> {
                val params = TakePhotoParams()
                params.localSaveFolder = param.localSaveFolder.toString()
                params.setTurnOnAi(true)
                AppConfig.source = "FEATURE_LOCAL_PHOTO"
                params.source = "FEATURE_LOCAL_PHOTO"
                params.setLocalPhotoParams(null)
                params.uploadType = ModelContent.task_UploadType_Local
                runCatching {  ModelContent.localPhotoParams = param }
                RouterModuleModel.naviToUploadPhotoImgActivity(activity, params)
            }
            "PHOTO_LOCAL_PHOTO" -> {
                val params = TakePhotoParams()
                params.localSaveFolder = param.localSaveFolder.toString()
                params.setTurnOnAi(true)
                AppConfig.source = "PHOTO_LOCAL_PHOTO"
                params.source = "PHOTO_LOCAL_PHOTO"
                params.setLocalPhotoParams(null)
                params.uploadType = ModelContent.task_UploadType_Local
                runCatching {  ModelContent.localPhotoParams = param }
                RouterModuleModel.naviToUploadPhotoImgActivity(activity, params)
            }

        }
    }
}
