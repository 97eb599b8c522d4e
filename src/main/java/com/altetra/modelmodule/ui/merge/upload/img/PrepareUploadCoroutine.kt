package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.getCanUploadList
import kotlinx.coroutines.launch

private suspend fun UploadPhotoImgActivity.prepareUpload() {
    uploadCancelled = true
    // A failure here is swallowed, so photoCount keeps its previous value.
    runCatching {
        photoCount = getCanUploadList(modelInfo, true).size
    }
    uploadParams = UploadParams4Url()
    uploadParams?.photoVideo = UploadParams4Url.PhotoVideo()
    // If reading serialize throws, the field keeps whatever PhotoVideo() set.
    runCatching {
        uploadParams?.photoVideo?.serialize = modelInfo.serialize.orEmpty()
    }
    // A null localPhotoParams throws here; it is swallowed and localSavePath stays unset.
    runCatching {
        uploadParams?.photoVideo?.localSavePath = "${ModelContent.localPhotoParams!!.localSaveFolder}"
    }
    // The template captures the field's current text as a String.
    uploadParams?.photoVideo?.modelNameInput = "${binding.etModelName.text}"
    uploadParams?.photoVideo?.fileFormat = formatIndex
    uploadParams?.photoVideo?.visibility = formatSelectView.actionSwitchStatus
    uploadParams?.photoVideo?.averageBlend = selectOptionsView.actionSwitchStatus
    uploadParams?.photoVideo?.ifMask = uploadOptionsView.actionSwitchStatus
    uploadParams?.photoVideo?.modelQualityIndex = qualityIndex
    uploadParams?.photoVideo?.modelTextureQualityIndex = uploadMode
    uploadParams?.photoVideo?.uploadType = takePhotoParams.uploadType
    uploadParams?.photoVideo?.trainAi = trainAiView.actionSwitchStatus
    uploadParams?.photoVideo?.scanType = 1
    uploadParams?.photoVideo?.mediaCount = photoCount
    uploadParams?.photoVideo?.mesh = smoothingEnabled
    uploadParams?.photoVideo?.removeBackground = keepOriginal
    uploadParams?.photoVideo?.fileFormat = formatIndex
    uploadParams?.source = takePhotoParams.source

    // Each branch launches on uiScope and returns without waiting; unknown sources are only
    // tracked, nothing is processed.
    when (takePhotoParams?.source) {
        "T3DGS_PHOTO", "T3DGS_LOCAL_PHOTO" -> {
            uiScope.launch { setUploadEnabled(false) }
        }
        "FEATURE_PHOTO", "FEATURE_LOCAL_PHOTO" -> {
            uiScope.launch { processVideoZip(false) }
        }
        "PHOTO", "PHOTO_LOCAL_PHOTO" -> {
            uiScope.launch { processPhotoZip(false) }
        }
        else -> {
            uiScope.launch {
                trackEvent(
                    "prepare_upload_unknown_source",
                    "Unsupported upload source: ${takePhotoParams?.source}",
                    extra = "localPath=${uploadParams?.photoVideo?.localSavePath}"
                )
            }
        }
    }
}
