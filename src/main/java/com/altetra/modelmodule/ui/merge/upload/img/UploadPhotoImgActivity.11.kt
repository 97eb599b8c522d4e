package com.altetra.modelmodule.ui.merge.upload.img

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import cache.CacheStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.altetra.modelmodule.vm.ModelUploadViewModel
import com.zhy.view.flowlayout.TagAdapter
import databinding.UploadPhotoImgActivityBinding
import java.io.File
import kotlinx.coroutines.launch

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity : KiriBaseMvvmActivity<ModelUploadViewModel, UploadPhotoImgActivityBinding>() {

    override fun getLayoutResourceId(): Int = layoutId

    private val layoutId = com.altetra.modelmodule.R.layout.m_model_g_upload_activity

    /**
     * Lazy, so mBinding is only read on first use, after the layout has been prepared.
     */
    val cntEleUploadBtn: ButtonUploadAction21View by lazy {
        mBinding.btnUpload
    }

    private lateinit var modelInfo: LocalPhotoParamsEntity

    private var qualityIndex = 0
    private var textureQualityIndex = 0
    private val fileFormatMap: Map<Int, UploadFileFormat> = mutableMapOf()

    private var formatNames: Map<Int, String> = mapOf()

    private var errorMessages: Map<Int, String> = mapOf()

    private var uploadParams: UploadParams4Url? = null
    private val allowSplit = false

    private var uploadFile: File? = null
    private var uploadPhotoFiles: List<File>? = null

    private var tagList: List<ModelTagInfo>? = null
    private var tagAdapter: TagAdapter<ModelTagInfo>? = null
    /**
     * -1 marks that no tag is selected.
     */
    private var selectedTagId: Int = -1
    private var hasPendingUpload2 = false

    private val takePhotoParams: TakePhotoParams by lazy {
        TakePhotoParams()
    }

    /**
     * Reports hasPendingUpload2 as the multi-layout status.
     */
    override fun getEnableMultiLayoutStatus(): Boolean = hasPendingUpload2

    fun uploadModelDone() {
        // Swallows both an uninitialized modelInfo and any exception thrown by the view model
        // call, so the callbacks may never run.
        runCatching {
            mViewModel.uploadModelDone(modelInfo.serialize.toString(), { code, e ->
                onUploadModelDoneFailed(code, e)
            }, {
                onUploadModelDoneComplete()
            })
        }
    }

    /**
     * Joins the failure details into one key=value string, for example "part upload
     * failed,code=500,message=timeout,currentIndex=3,allCount=10,...".
     */
    fun buildPartUploadFailedMessage(code: Int, message: String, currentIndex: Int, allCount: Int, uploadPath: String): String {
        return "part upload failed,code=${code},message=${message},currentIndex=${currentIndex},allCount=${allCount},uploadPath=${uploadPath},serialize=${serialize}"
    }

    fun refreshTabUi() {
        updateTabSelection()
    }

    fun refreshModeUi() {
        updateModeSelection()
    }

    fun updateTabSelection() {
        // A missing key yields null, which leaves the label empty.
        mBinding.tvQualitySelected.text = formatNames[qualityIndex]
        // An index outside 0..3 matches no branch, so the previous highlight stays as it was.
        when (qualityIndex) {
            0 -> {
                mBinding.tvQualityOptionOne.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvQualityOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                // A resource id of 0 clears the background, which removes the selected styling
                // from the other options.
                mBinding.tvQualityOptionTwo.setBackgroundResource(0)
                mBinding.tvQualityOptionThree.setBackgroundResource(0)
                mBinding.tvQualityOptionFour.setBackgroundResource(0)
                mBinding.tvQualityOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }

            1 -> {
                mBinding.tvQualityOptionOne.setBackgroundResource(0)
                mBinding.tvQualityOptionTwo.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvQualityOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvQualityOptionThree.setBackgroundResource(0)
                mBinding.tvQualityOptionFour.setBackgroundResource(0)
                mBinding.tvQualityOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }

            2 -> {
                mBinding.tvQualityOptionOne.setBackgroundResource(0)
                mBinding.tvQualityOptionTwo.setBackgroundResource(0)
                mBinding.tvQualityOptionThree.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvQualityOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvQualityOptionFour.setBackgroundResource(0)
                mBinding.tvQualityOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }

            3 -> {
                mBinding.tvQualityOptionOne.setBackgroundResource(0)
                mBinding.tvQualityOptionTwo.setBackgroundResource(0)
                mBinding.tvQualityOptionThree.setBackgroundResource(0)
                mBinding.tvQualityOptionFour.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvQualityOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvQualityOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }
        }
    }

    fun updateModeSelection() {
        // The label text is looked up in errorMessages by textureQualityIndex; an index with no
        // entry gives an empty label.
        mBinding.tvTextureSelected.text = errorMessages[textureQualityIndex]
        // Same four-way highlight as updateTabSelection, but driven by textureQualityIndex.
        when (textureQualityIndex) {
            0 -> {
                mBinding.tvTextureOptionOne.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvTextureOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvTextureOptionTwo.setBackgroundResource(0)
                mBinding.tvTextureOptionThree.setBackgroundResource(0)
                mBinding.tvTextureOptionFour.setBackgroundResource(0)
                mBinding.tvTextureOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }

            1 -> {
                mBinding.tvTextureOptionOne.setBackgroundResource(0)
                mBinding.tvTextureOptionTwo.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvTextureOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvTextureOptionThree.setBackgroundResource(0)
                mBinding.tvTextureOptionFour.setBackgroundResource(0)
                mBinding.tvTextureOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }

            2 -> {
                mBinding.tvTextureOptionOne.setBackgroundResource(0)
                mBinding.tvTextureOptionTwo.setBackgroundResource(0)
                mBinding.tvTextureOptionThree.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvTextureOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvTextureOptionFour.setBackgroundResource(0)
                mBinding.tvTextureOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }

            3 -> {
                mBinding.tvTextureOptionOne.setBackgroundResource(0)
                mBinding.tvTextureOptionTwo.setBackgroundResource(0)
                mBinding.tvTextureOptionThree.setBackgroundResource(0)
                mBinding.tvTextureOptionFour.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvTextureOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvTextureOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }
        }
    }

    fun startUpload3dgsTask(splitPlan:Boolean, photoFiles: List<File>, outputFile: File) {
        Log.i(TAG, "upload3dgsPhoto: 开始创建上传任务:" + outputFile.absolutePath)
        // Throws NullPointerException if uploadParams has not been set yet. The three callbacks
        // are, in order: task creation failed, guest registration, and success with the created
        // task passed to startR2Upload.
        mViewModel.upload3dgsPhoto(photoFiles.size, uploadParams!!,{
            onCreate3dgsTaskFailed(photoFiles, it)
        },{
            guestRegisterOnExport()
        },{
            startR2Upload(photoFiles, outputFile, it)
        })
    }

    fun startUploadFeaturePhoto(splitPlan:Boolean, photoFiles: List<File>, outputFile: File) {
        // Same contract as startUpload3dgsTask: uploadParams must be non-null, and the success
        // callback starts the R2 upload with the photo list and output file.
        mViewModel.uploadFeaturePhoto(
            photoFiles.size,
            uploadParams!!,
            { onCreateFeatureTaskFailed(photoFiles, it) },
            { guestRegisterOnReview() },
            { startR2UploadWithCallback(photoFiles, outputFile, it) }
        )
    }

    fun loadTagIdFromModel() {
        try {
            // A null tagId, or a modelInfo that was never assigned (caught below), leaves
            // selectedTagId at -1.
            selectedTagId = modelInfo.tagId ?: -1
        } catch (ex: Throwable) {
        }
    }

    fun selectCurrentTag() {
        // When tagAdapter is null nothing happens. The index passed in comes from indexOfTagId for
        // the current selectedTagId.
        tagAdapter?.j(indexOfTagId(selectedTagId))
    }

    fun checkNotifyPermission() {
        // POST_NOTIFICATIONS is only a runtime permission from API 33 (TIRAMISU), so older devices
        // skip the check entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        val hasPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        // Logs whether notification permission is already granted; a granted permission ends the
        // check here.
        Log.i(TAG, "alex 有权限:hasPermission：" + hasPermission)
        if (hasPermission) {
            return
        }

        val hasUploadNotifyPoint = CacheStore.getBoolean("hasUploadNotifyPoint", false)
        Log.i(TAG, "alex hasUploadNotifyPoint：" + hasUploadNotifyPoint)
        if (hasUploadNotifyPoint) {
            return
        }

        // The flag is written before the event is posted, so later calls return early and the
        // dialog request is sent at most once while the stored flag remains true.
        CacheStore.put("hasUploadNotifyPoint", true)
        // This only posts the event; whichever observer listens for this key shows the dialog.
        LiveEventBus.get("EVENT_SHOW_TIPS_NOTIFY_PERMISSION_DIALOG", Boolean::class.java)
            .post(true)
    }

    fun resetToNormalStatus() {
        cntEleUploadBtn.changeViewToNormalStatus()
    }


    fun requestReviewParams() {
        mViewModel.getReviewParams({
            onReviewParamsChecked(it)
        }, {
            unitResult()
        })
    }

    override fun initDataAfterPrepareLayoutView() {
        // Wrapped so that a failure in the analytics call cannot break screen setup.
        runCatching {
            val uploadType = takePhotoParams.uploadType
            // Unknown upload types are reported as the take-shoot page view.
            val eventID = when (uploadType) {
                ModelContent.task_UploadType_Take -> {
                    SensorsEventPageViewEnum.UploadPhotoPageTakeShoot
                }

                ModelContent.task_UploadType_Local -> {
                    SensorsEventPageViewEnum.UploadPhotoPageLocal
                }

                ModelContent.task_UploadType_Draft -> {
                    SensorsEventPageViewEnum.UploadPhotoPageDraft
                }

                ModelContent.task_UploadType_Repress -> {
                    SensorsEventPageViewEnum.ModelReProcessUploadPage
                }

                else -> {
                    SensorsEventPageViewEnum.UploadPhotoPageTakeShoot
                }
            }
            SensorsHelper.eventPageView(eventID)
        }
    }

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar,getString(com.belnovik.libcore.R.string.m_model_g_upload_activity_title))
    }

    override fun initRootStatusLayout(): View = mBinding.clContent

    override fun initViewAfterPrepareLayoutView() {
        runCatching {
            runCatching {
                // Kept in its own runCatching so that a failure here does not skip the modelInfo
                // assignment below.
                takePhotoParams.setLocalPhotoParams(ModelContent.localPhotoParams)
            }
            // 从 ModelContent 读取拍摄参数
            runCatching {
                // If ModelContent.localPhotoParams is null, the !! throws inside runCatching and
                // modelInfo stays uninitialized. Every later reader of modelInfo in this class is
                // wrapped in runCatching or try/catch for that reason.
                modelInfo = ModelContent.localPhotoParams!!
            }

            uiScope.launch {
                onUploadStateChanged()
                onLoadComplete()
            }
        }
    }
}
