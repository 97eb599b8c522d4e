package com.altetra.modelmodule.ui.merge.upload.img

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.helper.AWSImageUploadHelperR2
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.network.bean.PosterBean
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import com.altetra.modelmodule.vm.ModelUploadViewModel
import databinding.ActivityUploadPhotoImgBinding
import download.DownloadManager
import java.io.File
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.utils.util.FileUtils

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity : KiriBaseMvvmActivity<ModelUploadViewModel, ActivityUploadPhotoImgBinding>() {
    
    fun onFormatClick(view: View) {
        onInitData()
    }

    fun forwardPhotoList(list: List<PosterBean>) {
        startPosterDownload(list)
    }

    fun selectPolygonCount(view: View) {
        // Non-VIP users get the pro-feature flow instead, and the quality stays unchanged.
        if (!UserInfoHelper.getUserInfo().isVip) {
            startUploadFlow(
                "PolygonCounts",
                getString(R.string.pro_feature_polygon_count),
                getString(R.string.pro_feature_polygon_count_des),
                needVipValue = com.jalsalix.commonui.R.mipmap.higher_polygon_count,
            )
            return
        }
        // 3 is the highest quality index, reached only by VIP users.
        qualityIndex = 3
        runCatching {
            modelInfo.modelQualitySelectedName = qualityIndex.toString()
        }
        updateTabSelection()
    }

    fun setTextureQualityLow(view: View) {
        // Texture indexes run 0 (low) to 3 (ultra); only ultra is limited to VIP users.
        textureQualityIndex = 0
        runCatching {
            modelInfo.modelTextureQualitySelectedName = textureQualityIndex.toString()
        }
        updateModeSelection()
    }

    fun setTextureQualityMedium(view: View) {
        textureQualityIndex = 1
        runCatching {
            modelInfo.modelTextureQualitySelectedName = textureQualityIndex.toString()
        }
        updateModeSelection()
    }

    fun setTextureQualityHigh(view: View) {
        textureQualityIndex = 2
        runCatching {
            modelInfo.modelTextureQualitySelectedName = textureQualityIndex.toString()
        }
        updateModeSelection()
    }

    fun setTextureQualityUltra(view: View) {
        // Non-VIP users get the pro-feature flow, and the texture quality stays unchanged.
        if (!UserInfoHelper.getUserInfo().isVip) {
            startUploadFlow(
                "TextureResolution",
                getString(R.string.pro_feature_resolution),
                getString(R.string.pro_feature_resolution_des),
                videoName = "redpandacompress_Texture_Resolution.mp4",
            )
            return
        }
        textureQualityIndex = 3
        runCatching {
            modelInfo.modelTextureQualitySelectedName = textureQualityIndex.toString()
        }
        updateModeSelection()
    }


    fun showDataFormatListOnClick(view: View) {
        setupFileFormats()
        // Only the format list is made visible here; the other show methods also reveal
        // idRvDataFormatText.
        mBinding.rvDataFileFormat.visibility = View.VISIBLE
    }

    /**
     * Built on first use, so the binding must already be inflated by then.
     */
    private val coverHelper: CoverHelper by lazy {
        CoverHelper(mBinding.idRvDataFormatText)
    }

    var uploadHelper: AWSImageUploadHelperR2? = null
    lateinit var downloadManager: DownloadManager
    var formatIndex = 0
    var qualityIndex = 0
    var textureQualityIndex = 0
    var tagList: List<ModelTagInfo>? = null
    var outputFile: File? = null
    var photoFiles: List<File>? = null
    lateinit var modelInfo: LocalPhotoParamsEntity
    var uploadParams: UploadParams4Url? = null

    var errorMessages: Map<Int, String> = emptyMap()

    fun deleteTipsAndComplete() {
        // Clear the local copies of the uploaded photos
        runCatching {
            // The local copies are removed before the dialog appears; a failure here, including an
            // unassigned modelInfo, is swallowed so the dialog still shows.
            FileUtils.deleteAllInDir(modelInfo.localSaveFolder)
        }
        coverHelper.reset()
        CommonTipsDialog(mContext).show(
            R.mipmap.tips_green_icon,
            R.mipmap.tips_green_bg,
            mContext.getString(R.string.model_upload_completed_title),
            mContext.getString(R.string.model_upload_completed_hint),
        ) {
            // The success event and tab jump happen only when this dialog callback runs.
            postUploadSuccessAndJump()
        }
    }

    fun showDataFormatListOnly() {
        setupFileFormats()
        mBinding.rvDataFileFormat.visible()
        mBinding.idRvDataFormatText.visible()
    }

    fun showDataFormatListAgain() {
        setupFileFormats()
        mBinding.rvDataFileFormat.visible()
        mBinding.idRvDataFormatText.visible()
    }

    fun showDataFormatList() {
        setupFileFormats()
        mBinding.rvDataFileFormat.visible()
        mBinding.idRvDataFormatText.visible()
    }

    fun startR2UploadWithCallback(
        list: List<PosterBean>,
        file: File,
        response: CreateUploadTaskResponseData
    ) {
        // uploadParams and its photoVideo must both be set before this runs; a null in either
        // throws here, before anything else is stored.
        uploadParams?.photoVideo!!.serialize = response.serialize
        // modelInfo is lateinit; if it was never assigned, runCatching swallows the access error
        // and this step is skipped without notice.
        runCatching {
            modelInfo.serialize = response.serialize
        }
        // These shared values are written before the helper is built and started, so anything
        // reading them during the upload sees this response's serialize, uploadId and path.
        CloudFlareR2Constant.serialize = response.serialize
        CloudFlareR2Constant.uploadId = response.uploadId
        CloudFlareR2Constant.path = response.path
        val uploadImageListener = UploadTaskListener(this, list, file)
        // Each call replaces any earlier helper held in uploadHelper.
        uploadHelper = AWSImageUploadHelperR2(modelInfo, uploadParams, uploadImageListener).also {
            it.uploadStart(response)
        }
        // The progress dialog closes once uploadStart returns, not when the upload finishes.
        dismissProgressDialog()
    }

    /**
     * This matches startR2UploadWithCallback except for the listener type, which here is
     * UploadListenerImpl.
     */
    fun startR2Upload(
        list: List<PosterBean>,
        file: File,
        response: CreateUploadTaskResponseData
    ) {
        // Same precondition as above: a null uploadParams or photoVideo throws here.
        uploadParams?.photoVideo!!.serialize = response.serialize
        runCatching {
            modelInfo.serialize = response.serialize
        }
        CloudFlareR2Constant.serialize = response.serialize
        CloudFlareR2Constant.uploadId = response.uploadId
        CloudFlareR2Constant.path = response.path
        val uploadImageListener = UploadListenerImpl(this, list, file)
        uploadHelper = AWSImageUploadHelperR2(modelInfo, uploadParams, uploadImageListener).also {
            it.uploadStart(response)
        }
        dismissProgressDialog()
    }

    fun onCreate3dgsTaskFailed(list: List<PosterBean>, it: Throwable) {
        dismissProgressDialog()
        // The tracked detail, which includes the part count, becomes the message of the failed
        // result.
        val detail = trackUploadError(
            "3dgs_create_upload_task_failed",
            "create 3dgs upload task failed",
            it,
            "parts=${list.size}",
        )
        sendResult(false, detail)
        ToastUtils.P(R.string.hint_string_network_error_while_upload)
    }

    fun onCreatePhotoTaskFailed(list: List<PosterBean>, it: Throwable) {
        dismissProgressDialog()
        val detail = trackUploadError(
            "photo_create_upload_task_failed",
            "create photo upload task failed",
            it,
            "parts=${list.size}",
        )
        sendResult(false, detail)
        ToastUtils.P(R.string.hint_string_network_error_while_upload)
    }

    /**
     * Unlike the photo and 3DGS variants, no toast is shown here; only the failure result is sent.
     */
    fun onCreateFeatureTaskFailed(list: List<PosterBean>, it: Throwable) {
        dismissProgressDialog()
        val detail = trackUploadError(
            "feature_create_upload_task_failed",
            "create feature upload task failed",
            it,
            "parts=${list.size}",
        )
        sendResult(false, detail)
    }

    fun registerIfGuestFor3dgs() {
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                GuestUserRegisterSourcePage.AdvanceExport.name,
            )
        }
    }

    fun registerIfGuestForFeature() {
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                GuestUserRegisterSourcePage.AdvanceExport.name,
            )
        }
    }

    fun registerIfGuestForPhoto() {
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                GuestUserRegisterSourcePage.AdvanceExport.name,
            )
        }
    }

    fun onReviewParamsChecked(params: ReviewParams) {
        // A count of -1 in any field skips the prompt; the order of these checks makes no
        // difference.
        if (params.exportCount == -1) {
            return
        }
        if (params.scoreCount == -1) {
            return
        }
        if (params.uploadCount == -1) {
            return
        }
        // For example, an uploadCount of 3 posts 3, while 2 posts nothing.
        if (params.uploadCount >= 3) {
            LiveEventBus.get("EVENT_SHOW_CUSTOM_REVIEW_DIALOG_UPLOAD3TIMES", Int::class.java)
                .post(params.uploadCount)
        }
    }

    fun onReviewParamsReceived(params: ReviewParams) {
        if (params.exportCount == -1) {
            return
        }
        if (params.uploadCount == -1) {
            return
        }
        if (params.scoreCount == -1) {
            return
        }
        if (params.uploadCount >= 3) {
            LiveEventBus.get("EVENT_SHOW_CUSTOM_REVIEW_DIALOG_UPLOAD3TIMES", Int::class.java)
                .post(params.uploadCount)
        }
    }

    fun buildUploadMessage(
        currentNumber: Int,
        detail: String,
        chunks: Int,
        appendNumber: Int,
        fileName: String
    ): String = buildPartUploadFailedMessage(currentNumber, detail, chunks, appendNumber, fileName)

    private fun unitResult() = Unit

    fun postUploadSuccessAndJump() {
        // The success event is posted first, so it goes out even when no source is found and the
        // method returns early.
        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).post(true)
        // Switch to the tab that matches where the photos came from
        val taskType = getTakePhotoParams()?.source ?: return
        // 3DGS sources jump to the 3DGS tab, the other known sources to the library tab; an
        // unknown source posts no jump.
        when (taskType) {
            "T3DGS_PHOTO" -> LiveEventBus.get("EVENT_JUMP_TO_3DGS_FRAGMENT", Boolean::class.java)
                .post(true)

            "FEATURE_PHOTO" -> LiveEventBus.get("EVENT_JUMP_TO_Library_FRAGMENT", Boolean::class.java)
                .post(true)

            "PHOTO" -> LiveEventBus.get("EVENT_JUMP_TO_Library_FRAGMENT", Boolean::class.java)
                .post(true)

            "PHOTO_LOCAL_PHOTO" -> LiveEventBus.get("EVENT_JUMP_TO_Library_FRAGMENT", Boolean::class.java)
                .post(true)

            "FEATURE_LOCAL_PHOTO" -> LiveEventBus.get("EVENT_JUMP_TO_Library_FRAGMENT", Boolean::class.java)
                .post(true)

            "T3DGS_LOCAL_PHOTO" -> LiveEventBus.get("EVENT_JUMP_TO_3DGS_FRAGMENT", Boolean::class.java)
                .post(true)
        }
    }

    fun showUploadProgress() {
        showProgressDialog()
    }
}
