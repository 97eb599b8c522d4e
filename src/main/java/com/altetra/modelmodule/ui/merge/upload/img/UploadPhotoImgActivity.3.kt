package com.altetra.modelmodule.ui.merge.upload.img

import android.util.Log
import android.view.View
import android.view.WindowInsets
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.AWSImageUploadHelperR2
import com.belnovik.libcore.helper.ReviewSource
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.widget.TrainAiView
import com.belnovik.libcore.widget.UploadSelectOptionsView
import com.altetra.modelmodule.vm.ModelUploadViewModel
import com.zhy.view.flowlayout.TagAdapter
import d6.ModelUploadBinding
import e6.CoverHelper
import h5.DownloadManager
import java.io.File
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.ext.view.visible
import w5.ReviewManager
import y5.Callback

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity :
    KiriBaseMvvmActivity<ModelUploadViewModel, ModelUploadBinding>() {

    private var sensSupportRewards = false

    private var startTime = 0L

    private var fileFormatId = 0

    private var awsUploadHelper: AWSImageUploadHelperR2? = null

    private var uploadInProgress = false

    private var lastClickTime = 0L

    private var isCanceled = false

    private lateinit var downloadManager: DownloadManager

    private var qualityIndex = 0
    private var textureQualityIndex = 0
    private var fileFeatureQuality = 0

    /**
     * 标签列表
     */
    private var tagList: List<ModelTagInfo>? = null
    private var tagAdapter: TagAdapter<ModelTagInfo>? = null

    private var saveCompleted = false
    private var isEditing = false
    private var isSubmitting = false

    /** 正在保存到本地，防止重复点击 */
    private var isSaving = false
    private var hasPendingUpload = false

    private var outputFile: File? = null
    private var photoFiles: List<File>? = null

    private lateinit var modelInfo: LocalPhotoParamsEntity
    private var uploadParams: UploadParams4Url? = null

    private var isAutoMode = false
    private var isOptionChanged = false

    private val allowSplit = true

    // 输出格式 id -> 格式
    private val fileFormatMap = mapOf(
        0 to UploadFileFormat("OBJ", 0),
        1 to UploadFileFormat("FBX", 1),
        3 to UploadFileFormat("STL", 3),
        5 to UploadFileFormat("GLB", 5),
        6 to UploadFileFormat("GLTF", 6),
        7 to UploadFileFormat("USDZ", 7),
        4 to UploadFileFormat("PLY", 4),
        8 to UploadFileFormat("XYZ", 8)
    )

    private var formatNames: MutableMap<Int, String> = mutableMapOf()
    private var errorMessages: MutableMap<Int, String> = mutableMapOf()

    private val takePhotoParams by lazy { createTakePhotoParams() }

    private var turnOnAi = true

    private val optionCallback: Callback by lazy { createOptionCallback() }

    private val defaultOptionCallback: Callback by lazy { createDefaultOptionCallback() }

    private val textureSmoothingView: UploadSelectOptionsView by lazy { createTextureSmoothingView() }

    /** 可见性选项 */
    private val meshOptimizationView: UploadSelectOptionsView by lazy {
        val title = getString(com.belnovik.libcore.R.string.upload_option_visibility_title)
        val des = getString(com.belnovik.libcore.R.string.upload_option_visibility_hint)
        UploadSelectOptionsView(
            this,
            title,
            des,
            clickFlagListener = { flag, _ -> onVisibilityChanged(flag) },
            onTipsClick = {
                showMessageDialog(
                    getString(com.belnovik.libcore.R.string.upload_option_visibility_title),
                    getString(com.belnovik.libcore.R.string.common_visibility_tips_des)
                )
            }
        )
    }

    /** ai开关 */
    private val trainAiView: TrainAiView by lazy {
        val title = getString(com.belnovik.libcore.R.string.common_train_ai)
        val des = getString(com.belnovik.libcore.R.string.common_train_ai_des)
        // The switch starts from takePhotoParams.turnOnAi, while the turnOnAi field starts as true
        // and changes only when the switch is clicked.
        TrainAiView(
            this,
            title,
            des,
            turnOnAi = takePhotoParams.turnOnAi,
            clickFlagListener = { flag -> turnOnAi = flag },
            onTipsClick = {
                showMessageDialog(
                    getString(com.belnovik.libcore.R.string.common_train_ai),
                    getString(com.belnovik.libcore.R.string.common_train_ai_info)
                )
            }
        )
    }

    private val meshOptionView: UploadSelectOptionsView by lazy { createMeshOptionView() }

    private val maskOptionView: UploadSelectOptionsView by lazy { createMaskOptionView() }

    private val featureOptionView: UploadSelectOptionsView by lazy { createFeatureOptionView() }

    private val tagSelectView: UploadSelectOptionsView by lazy { createTagSelectView() }

    private val uploadActionView by lazy { createUploadActionView() }

    private var selectedTagId = -1

    private val layoutResId = com.altetra.modelmodule.R.layout.activity_model_upload

    private val uploadHelper: CoverHelper by lazy {
        CoverHelper(this) {
            Log.i(TAG, "dbg video-取消上传")
            // The cancel callback does not dismiss the dialog directly; it posts the dismissal to
            // uiScope.
            uiScope.launch {
                dismissProgressDialog()
            }
        }
    }

    private var isFirstShow = true

    private val uploadTipsHelper by lazy { createUploadTipsHelper() }

    /** 查看大图 */
    private fun openBigImagePreview() {
        RouterModuleModel.naviToModelEditBigImagePreviewActivity(
            this,
            takePhotoParams?.localSaveFolder.toString(),
            0,
            takePhotoParams?.uploadType == ModelContent.task_UploadType_Take,
            true
        )
    }

    private fun showTextureSmoothingVideo() {
        val title = getString(com.belnovik.libcore.R.string.texture_smoothing)
        val des = getString(com.belnovik.libcore.R.string.texture_smoothing_des)
        showTipsVideoDialog("TextureSmoothing", title, des, "redpandacompress_Texture_Smoothing.mp4")
    }

    private fun showTextureSmoothingDetail() {
        val title = getString(com.belnovik.libcore.R.string.texture_smoothing)
        val des = getString(com.belnovik.libcore.R.string.texture_smoothing_detail)
        showMessageDialog(title, des)
    }

    /** 保存到本地 */
    private fun onSaveToLocalClick(view: View) {
        // Ignores repeat taps while a save is running; the flag is set before the progress dialog
        // appears.
        if (isSaving) {
            return
        }
        isSaving = true
        showProgressDialog()
        // Any exception thrown while starting the save is caught and dropped, so in that case
        // neither callback below runs.
        runCatching {
            saveToLocal(
                takePhotoParams!!.localSaveFolder,
                {
                    dismissProgressDialog()
                    ToastUtils.S("Save Failed")
                },
                {
                    dismissProgressDialog()
                    ToastUtils.P(com.belnovik.libcore.R.string.common_saved_to_local)
                    mBinding.tvSaveLocal.text = getString(com.belnovik.libcore.R.string.common_saved)
                    mBinding.tvSaveLocal.helper.j0(ColorUtils.getColor(com.belnovik.libcore.R.color.color_divider))
                    mBinding.tvSaveLocal.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.save_to_local_txt))
                }
            )
        }
    }

    /** 标签选中，记录最后一个选中标签的 id */
    private fun onTagSelected(list: List<ModelTagInfo>, set: Set<Int>) {
        // If the set is empty, the previous selectedTagId is kept, but the tag state is still
        // refreshed below.
        if (set.size > 0) {
            // Each pass overwrites the id, so the last index the set yields wins. For example,
            // with the set {2, 5} iterated in that order, this stores list[5].id. Every index must
            // lie within list.
            for (index in set) {
                selectedTagId = list[index].id
            }
        }
        updateTagState()
    }

    /** 展示输出格式列表 */
    private fun showFileFormatList() {
        setupFileFormats()
        mBinding.rvDataFileFormat.visible()
        mBinding.idRvDataFormatText.visible()
    }

    /** 底部占位高度跟随导航栏 */
    private fun onApplyNavigationBarInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        // getInsets with WindowInsets.Type needs API 30 or later. The value is the navigation bar
        // height in pixels.
        val bottom = windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        mBinding.viewNavigationBar.layoutParams.height = bottom
        mBinding.viewNavigationBar.requestLayout()
        // The insets are returned unconsumed, so other views still receive them.
        return windowInsets
    }

    /** 添加照片 */
    private fun onCategoryClick() {
        // The analytics event name depends on the upload type; any other type sends no event.
        when (takePhotoParams?.uploadType) {
            ModelContent.task_UploadType_Repress -> SensorsHelper.addPhotoClick("AddReprocessPhotoFromFewPhotoDialog")
            ModelContent.task_UploadType_Draft -> SensorsHelper.addPhotoClick("AddShootPhotoFromFewPhotoDialog")
            ModelContent.task_UploadType_Take -> SensorsHelper.addPhotoClick("AddDraftPhotoFromFewPhotoDialog")
            else -> {}
        }
        // These flags go on the shared params object before it is handed to the scan screen, so
        // that screen reads them.
        takePhotoParams.sourcePageTakeShoot = false
        takePhotoParams.fromUploadPageNotEnough20 = true
        RouterModuleModel.naviToScanActivity(this, takePhotoParams, takePhotoParams.source)
    }

    private fun requestReviewAfterVip() {
        ReviewManager.requestReview(this, ReviewSource.BoughtVIP)
    }

    private fun openUserFeedback() {
        RouterModuleUser.naviToUserFeedbackActivity(mContext)
    }

    private fun onUploadResult(result: Boolean?) {
        // This flag is set before finishing, and the result is ignored, so true, false and null
        // all close the screen.
        saveCompleted = true
        safeRun {
            finishCurrentActivity()
        }
    }
}
