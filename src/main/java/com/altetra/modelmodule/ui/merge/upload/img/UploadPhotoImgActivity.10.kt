package com.altetra.modelmodule.ui.merge.upload.img

import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.getImageList
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.widget.TrainAiView
import com.altetra.modelmodule.vm.ModelUploadViewModel
import databinding.ActivityUploadPhotoImgBinding
import java.io.File
import kotlinx.coroutines.launch
import result.UploadResult
import top.quanotra.mkbaselib.utils.util.ConvertUtils
import top.quanotra.mkbaselib.utils.util.FileUtils

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity : KiriBaseMvvmActivity<ModelUploadViewModel, ActivityUploadPhotoImgBinding>() {
    private var outputFile: File? = null
    private var qualityIndex = 1
    private var textureQualityIndex = 1
    private var hideEffect: Boolean = false
    var tagList: MutableList<ModelTagInfo?>? = null
    private var fileFormatId: Int = 1

    private var hasPendingUpload: Boolean = false

    private val allowSplit = true
    private var uploadParams: UploadParams4Url? = null

    private var isSaving: Boolean = false

    private var isProcessing: Boolean = false

    private val fileFormatMap: MutableMap<Int, UploadFileFormat> = mutableMapOf()
    lateinit var modelInfo: LocalPhotoParamsEntity

    private var errorMessages: Map<Int, String> = mapOf()

    private var photoFiles: List<File?>? = null

    fun updateImageAdapter() {
        // Each block fails on its own, so an uninitialized modelInfo still lets the fallback below
        // run.
        runCatching {
            Log.i(TAG, "updateImageAdapter: 设置适配器时 图片数量")
            Log.i(TAG, "updateImageAdapter: 设置适配器时 图片数量:" + modelInfo.getImageList().size)
            uploadHelper.setNewInstance(modelInfo.getImageList())
        }
        runCatching {
            // Fall back to the shared photo params when the entity has no images
            if (uploadHelper.data.isEmpty()) {
                Log.i(TAG, "updateImageAdapter: 设置适配器时 图片数量11")
                Log.i(TAG, "updateImageAdapter: 设置适配器时 图片数量11 :" + ModelContent.localPhotoParams!!.getImageList().size)
                uploadHelper.setNewInstance(ModelContent.localPhotoParams!!.getImageList())
            }
        }
        // Shows whichever list was set, or 0 if both blocks failed.
        mBinding.tvImgCount.text = getString(R.string.m_model_g_model_upload_page_images_count, uploadHelper.itemCount.toString())
    }

    /**
     * The view is built on first access to trainAiView, not when the activity is created.
     */
    private val trainAiViewLazy: Lazy<TrainAiView> = lazy {
        TrainAiView(this)
    }

    val trainAiView: TrainAiView
        get() = trainAiViewLazy.value

    fun updateImageSizeCount() {
        // This placeholder stays until the background size calculation posts its result.
        mBinding.tvImgSize.text = getString(R.string.m_model_g_upload_activity_page_calculating)
        backgroundScope.launch {
            runCatching {
                Log.i(TAG, "计算大小的时候,目录:" + modelInfo.localSaveFolder)
            }
            runCatching {
                Log.i(TAG, "计算大小的时候,目录2:" + ModelContent.localPhotoParams?.localSaveFolder)
            }
            runCatching {
                if (modelInfo.let { it.localSaveFolder != null }) {
                    // Walking the folder runs off the main thread; the size is formatted with 2
                    // decimal places.
                    val byte2FitMemorySize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(modelInfo.localSaveFolder), 2)
                    // The text view may only be updated on the UI scope.
                    uiScope.launch {
                        uploadSizeTextUpdate(this@UploadPhotoImgActivity, byte2FitMemorySize)
                    }
                }
            }
        }
    }

    fun getOutputFile(): File? {
        return outputFile
    }

    fun applyOptionStates() {
        // If modelInfo is not initialized or a value is null, the rest of this block is skipped
        // and fileFormatId keeps its previous value, 1 by default.
        runCatching {
            optionsSelectView.changeAction(modelInfo.isVisible == true)
            trainAiView.changeAction(modelInfo.switchAi == true)
            tagSelectView.changeAction(modelInfo.three.equals("true"))
            uploadModeSelectView.changeAction(modelInfo.isUploadTakePhotoEvent == true)
            formatSelectView.changeAction(modelInfo.isMesh == true)
            optionsView.changeAction(modelInfo.isRemoveBack == true)
            fileFormatId = modelInfo.fileFormatSelectedId!!
        }
        // Runs even if the block above failed, using the current fileFormatId.
        getTrainAiInfo().setSelectedPosition(findPositionById(fileFormatId))
        // Only drafts restore the saved quality choices; others keep the default index 1.
        if (getTakePhotoParams().uploadType == ModelContent.task_UploadType_Draft) {
            runCatching {
                // A null or non-numeric name leaves qualityIndex unchanged.
                qualityIndex = modelInfo.modelQualitySelectedName!!.toInt()
            }
            // Must follow the index restore so the tabs reflect the saved value.
            updateTabSelection()
            runCatching {
                textureQualityIndex = modelInfo.modelTextureQualitySelectedName!!.toInt()
            }
            updateModeSelection()
        }
    }

    fun registerCommentRecord() {
        val mainActivity = this
        mViewModel.addCommentRecord(
            { logCommentFailure(mainActivity) },
            { logCommentResult(mainActivity, it) }
        )
    }

    fun showUploadError(
        stage: String,
        detail: String,
        throwable: Throwable,
        uploadUrl: String,
        messageRes: Int,
    ) {
        // The trace is reported through sendResult, which does nothing once a result has already
        // been sent; the toast still shows.
        val trace = trackUploadError(stage, detail, throwable, uploadUrl)
        sendResult(false, trace)
        // The dialog and toast must be handled on the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (!this.isAlive()) return
            // A failed dismiss must not stop the toast from showing.
            runCatching { dismissProgressDialog() }
            ToastUtils.P(messageRes)
        } else {
            runOnUiThread {
                if (!this.isReadyToUpload()) return@runOnUiThread
                runCatching { dismissProgressDialog() }
                ToastUtils.P(messageRes)
            }
        }
    }

    fun selectPage(position: Int) {
        // Only the second argument is clamped to 0..99 against a total of 100, so 150 gives 99 and
        // -5 gives 0.
        coverHelper.updatePage(position, 100, position.coerceIn(0, 99))
    }

    fun sendResult(succeed: Boolean, msg: String) {
        // Only the first result is reported
        if (hasPendingUpload) return
        // The flag is set before handling, so a nested or later call (such as from
        // showUploadError) returns early.
        hasPendingUpload = true
        handleUploadResult(
            UploadResult(
                succeed,
                msg
            )
        )
    }

    fun updateUploadTips() {
        backgroundScope.launch {
            DataUpdateHelper.getPoster(
                {},
                { posters ->
                    backgroundScope.launch {
                        syncUploadTips(this@UploadPhotoImgActivity, posters)
                    }
                },
                "3"
            )
        }
    }

    fun bindViewListeners() {
        // Defaults are written only when empty, so saved draft values such as "2" are kept.
        runCatching {
            if (TextUtils.isEmpty(modelInfo.modelQualitySelectedName)) {
                modelInfo.modelQualitySelectedName = qualityIndex.toString()
            }
        }
        runCatching {
            if (TextUtils.isEmpty(modelInfo.modelTextureQualitySelectedName)) {
                modelInfo.modelTextureQualitySelectedName = textureQualityIndex.toString()
            }
        }
        mBinding.rPoint1.setOnClickListener { selectQualityOption0(it) }
        mBinding.rPoint2.setOnClickListener { selectQualityOption1(it) }
        mBinding.rPoint3.setOnClickListener { selectQualityOption2(it) }
        mBinding.rPhoto.setOnClickListener { selectPolygonCount(it) }
        mBinding.rTexture1.setOnClickListener { setTextureQualityLow(it) }
        mBinding.rTexture2.setOnClickListener { setTextureQualityMedium(it) }
        mBinding.rTexture3.setOnClickListener { setTextureQualityHigh(it) }
        mBinding.rTexture4.setOnClickListener { setTextureQualityUltra(it) }
        updateTabSelection()
        updateModeSelection()
    }


}
