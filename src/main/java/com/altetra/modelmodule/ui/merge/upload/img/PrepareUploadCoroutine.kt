/*
 * Marks an upload as running, fills a new UploadParams4Url from the model info and the screen's
 * option switches, then starts the packaging routine that matches the capture source. Reads that
 * may throw are wrapped in runCatching, so a failure only leaves that field unset by this call.
 * Packaging is launched on uiScope, so this function returns before it finishes.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.getCanUploadList
import kotlinx.coroutines.launch

internal suspend fun UploadPhotoImgActivity.prepareUpload() {
    isUploading = true
    var photoCount = 0
    // A failure here is swallowed, so photoCount stays 0.
    runCatching {
        photoCount = modelInfo.getCanUploadList(true).size
    }
    uploadParams = UploadParams4Url()
    uploadParams?.photoVideo = UploadParams4Url.PhotoVideo()
    // A null serialize value is stored as an empty string.
    runCatching {
        uploadParams?.photoVideo?.serialize = modelInfo.serialize.orEmpty()
    }
    runCatching {
        // The !! throws when localPhotoParams is null, and runCatching then skips setting
        // localSavePath.
        uploadParams?.photoVideo?.localSavePath = "${ModelContent.localPhotoParams!!.localSaveFolder}"
    }
    uploadParams?.photoVideo?.modelNameInput = "${mBinding.etModelName.text}"
    uploadParams?.photoVideo?.fileFormat = formatIndex
    uploadParams?.photoVideo?.isVisibility = meshOptimizationView.actionSwitchStatus
    uploadParams?.photoVideo?.isAverageBlend = textureSmoothingView.actionSwitchStatus
    uploadParams?.photoVideo?.ifMask = maskOptionView.actionSwitchStatus
    uploadParams?.photoVideo?.modelQualityIndex = qualityIndex
    uploadParams?.photoVideo?.modelTextureQualityIndex = textureQualityIndex
    uploadParams?.photoVideo?.uploadType = takePhotoParams.uploadType
    uploadParams?.photoVideo?.trainAi = trainAiView.actionSwitchStatus
    uploadParams?.photoVideo?.scanType = 1
    // This is the uploadable item count, or 0 if that lookup failed above.
    uploadParams?.photoVideo?.mediaCount = photoCount
    uploadParams?.photoVideo?.isMesh = meshOptionView.actionSwitchStatus
    uploadParams?.photoVideo?.removeBackground = optionsView.actionSwitchStatus
    uploadParams?.photoVideo?.fileFormat = formatIndex
    uploadParams?.source = takePhotoParams.source

    // Each pair of source names shares one packaging routine, and all three are called with false.
    when (takePhotoParams?.source) {
        "T3DGS_PHOTO", "T3DGS_LOCAL_PHOTO" -> {
            uiScope.launch { zipAndSplitUploadFiles(false) }
        }
        "FEATURE_PHOTO", "FEATURE_LOCAL_PHOTO" -> {
            uiScope.launch { processVideoZip(false) }
        }
        "PHOTO", "PHOTO_LOCAL_PHOTO" -> {
            uiScope.launch { processPhotoZip(false) }
        }
        else -> {
            // An unknown source starts no packaging and only records an error with the save path
            // attached.
            uiScope.launch {
                trackUploadError(
                    "prepare_upload_unknown_source",
                    "Unsupported upload source: ${takePhotoParams?.source}",
                    extra = "localPath=${uploadParams?.photoVideo?.localSavePath}"
                )
            }
        }
    }
}
