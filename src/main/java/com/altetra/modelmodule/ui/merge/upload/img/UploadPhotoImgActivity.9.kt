package com.altetra.modelmodule.ui.merge.upload.img

import android.util.Log
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.UploadExceptionTracker
import com.belnovik.libcore.helper.getCanUploadList
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.widget.UploadSelectOptionsView
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.RateUsDialog
import com.altetra.modelmodule.vm.ModelUploadViewModel
import com.zhy.view.flowlayout.TagAdapter
import databinding.UploadPhotoImgBinding
import emoji.EmojiChecker
import java.io.File
import kotlinx.coroutines.launch
import storage.CacheStore
import task.TaskFileStore
import timer.PopTimerOptions

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity : KiriBaseMvvmActivity<ModelUploadViewModel, UploadPhotoImgBinding>() {

    // 提交瞬间时间戳（毫秒）
    var startTime: Long = 0L

    var hasPendingUpload: Boolean = false

    var imageCount: Int = 0

    private var fileFormatId: Int = 0

    private var tagId: Int = 0

    private var tagList: List<ModelTagInfo>? = null

    var tagAdapter: TagAdapter<ModelTagInfo>? = null

    var isUploading: Boolean = false

    private var modelFile: File? = null

    var photoFiles: List<File>? = null

    private lateinit var modelInfo: LocalPhotoParamsEntity

    private var uploadParams: UploadParams4Url? = null

    private val isLocked: Boolean = false

    private val fileFormatMap: Map<Int, UploadFileFormat> = mutableMapOf()

    var errorMessages: Map<Int, String> = mutableMapOf()

    val primaryOptionsView: UploadSelectOptionsView by lazy { UploadSelectOptionsView(this) }

    val secondaryOptionsView: UploadSelectOptionsView by lazy { UploadSelectOptionsView(this) }

    val extraOptionsView: UploadSelectOptionsView by lazy { UploadSelectOptionsView(this) }

    val advancedOptionsView: UploadSelectOptionsView by lazy { UploadSelectOptionsView(this) }

    val bottomOptionsView: UploadSelectOptionsView by lazy { UploadSelectOptionsView(this) }

    fun prepareUploadModel() {
        // Failures here are swallowed, such as modelInfo not yet set or localPhotoParams being
        // null, so logging can never stop an upload.
        runCatching {
            Log.i(TAG, "\u70b9\u51fb\u4e0a\u4f20  \u6570\u91cf00:" + modelInfo.getCanUploadList(false).size)
            Log.i(
                TAG,
                "\u70b9\u51fb\u4e0a\u4f20  \u6570\u91cf11:" + ModelContent.localPhotoParams!!.getCanUploadList(false).size
            )
        }
        // The return inside this inline runCatching exits prepareUploadModel. If counting the
        // photos throws, the failure is swallowed and the upload continues without the 20-photo
        // check.
        runCatching {
            // at least 20 usable photos are needed before uploading
            if (modelInfo.getCanUploadList(false).size < 20) {
                dismissProgressDialog()
                CommonHintDialog(this).show(
                    title = getString(R.string.m_model_g_take_photo_not_enough_20_dialog_title),
                    cancelText = getString(R.string.cancel),
                    confirmText = getString(R.string.dialog_prepare_create_model_take_photos),
                    onConfirm = { onAddPhotoClick(this) }
                )
                return
            }
        }
        if (EmojiChecker.containsEmoji(mBinding.etModelName.text.toString())) {
            dismissProgressDialog()
            ToastUtils.P(R.string.not_have_emoji_toast)
            return
        }
        startTime = System.currentTimeMillis()
        hasPendingUpload = false
        // The pre-upload check runs on ioScope. Its first callback dismisses the progress dialog
        // on the main scope. Its second ignores the Long argument and starts uploadModel back on
        // ioScope.
        ioScope.launch {
            try {
                ModelDealHelperNew.checkBeforeUpload(
                    this@UploadPhotoImgActivity,
                    modelInfo,
                    { mainScope.launch { dismissProgressDialog() } },
                    { _: Long -> ioScope.launch { uploadModel() } }
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                mainScope.launch { dismissProgressDialog() }
            }
        }
    }

    fun showHintDialog(title: String, content: String) {
        CommonHintDialog(mContext).show(
            title = title,
            content = content,
            contentGravity = Gravity.CENTER,
            confirmText = mContext.getString(R.string.ok),
            onConfirm = { noOpAction() }
        )
    }

    fun showRateUsDialog() {
        RateUsDialog(mContext, false).show(
            "ThirdUpload",
            getString(R.string.grade_title_like),
            getString(R.string.grade_des_v3_10),
            "",
            false,
            Gravity.CENTER,
            { noOpAction2() },
            getString(R.string.common_rateus),
            { showVipReview(this) },
            { naviToFeedback(this) }
        )
        // The comment record is registered as soon as the dialog is shown, whichever button is
        // then chosen.
        registerCommentRecord()
    }

    // --- Format Handling ---

    private fun setupFileFormats() {
        // create a list of format to show by order
        val tempList = ArrayList<UploadFileFormat>()
        // The display order follows this list, not the ids: 0, 1, 3, 5, 6, 7, 4, 8. No id 2 is
        // offered. A stored id is mapped back to a list position through findPositionById.
        tempList.add(UploadFileFormat("OBJ", 0))
        tempList.add(UploadFileFormat("FBX", 1))
        tempList.add(UploadFileFormat("STL", 3))
        tempList.add(UploadFileFormat("GLB", 5))
        tempList.add(UploadFileFormat("GLTF", 6))
        tempList.add(UploadFileFormat("USDZ", 7))
        tempList.add(UploadFileFormat("PLY", 4))
        tempList.add(UploadFileFormat("XYZ", 8))
        
        val list = ArrayList<UploadFileFormat>()

        mBinding.formatTipView.visibility = View.GONE
        mBinding.formatTipDivider.visibility = View.GONE

        for (format in tempList) {
            list.add(UploadFileFormat(format.name, format.id))
        }
        trainAiInfo.setNewInstance(list)

        resetToNormalStatus()

        // restore the selected format of a draft
        runCatching {
            // For a draft, the saved format is restored. If fileFormatSelectedId is null, the !!
            // throws inside runCatching, fileFormatId stays 0 and the selection is left unchanged.
            if (takePhotoParams?.uploadType == ModelContent.task_UploadType_Draft) {
                fileFormatId = modelInfo.fileFormatSelectedId!!
                val position: Int = findPositionById(fileFormatId)
                trainAiInfo.setSelectedPosition(position)
            }
        }
    }

    fun updateOptionsView() {}

    // seconds of the popup timer kept in SPUtils, -1 when none is set
    private fun getPopTimerSeconds(): Float {
        val index: Int = SPUtils.getInstance().getInt("popTimerIndex")
        val popTimerSeconds = if (index == PopTimerOptions.oneSecondIndex()) {
            1f
        } else if (index == PopTimerOptions.twoSecondsIndex()) {
            2f
        } else if (index == PopTimerOptions.threeSecondsIndex()) {
            3f
        } else if (index == PopTimerOptions.fiveSecondsIndex()) {
            5f
        } else if (index == PopTimerOptions.customIndex()) {
            // A custom time is parsed from the stored string, so "2.5" gives 2.5f.
            SPUtils.getInstance().getString("popSetting").toFloat()
        } else {
            -1f
        }
        return popTimerSeconds
    }

    // 保存或删除（不上传）
    private fun saveOrDeleteModel() {
        // The return inside this runCatching exits the method. An empty model is neither deleted
        // nor saved.
        runCatching {
            if (modelInfo.isEmpty()) {
                return
            }

            val isRecoverFromSysReserve =
                CacheStore.getBoolean("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)
            val isLocalModel =
                takePhotoParams?.uploadType == ModelContent.task_UploadType_Local

            val isTakePhotoModel =
                takePhotoParams?.uploadType == ModelContent.task_UploadType_Take

            // Local and newly taken models are deleted unless they were restored for reprocessing.
            // Drafts and restored models are kept.
            if((isLocalModel || isTakePhotoModel) && !isRecoverFromSysReserve) {
                ModelDealHelperNew.modelDelete(modelInfo)
            } else {
                // 更新模型信息
                updateModelParams()
                // updateModelParams runs first so that the stored record carries the current name,
                // tag and format.
                ModelDealHelperNew.updateModelInfo(modelInfo)
            }
        }
    }

    fun trackUploadError(
        scene: String,
        reason: String,
        throwable: Throwable? = null,
        extra: String = ""
    ): String {
        // This can be called before modelInfo is assigned, so the lateinit value is only read once
        // it is initialized.
        val currentModelInfo = if (::modelInfo.isInitialized) modelInfo else null
        val validateResult = uploadParams?.photoVideo
        // The serial is taken from the upload params first, then from the model, and falls back to
        // an empty string.
        val serialize = validateResult?.serialize
            ?: currentModelInfo?.serialize
            ?: ""
        val modelName = currentModelInfo?.modelName.orEmpty()
        val reasonWithContext = buildString {
            if (throwable != null) {
                append(",throwable=").append(throwable.javaClass.simpleName)
                throwable.message?.takeIf { it.isNotBlank() }?.let {
                    append(",throwableMessage=").append(it)
                }
                throwable.cause?.message?.takeIf { it.isNotBlank() }?.let {
                    append(",causeMessage=").append(it)
                }
            }
            append("source=").append(takePhotoParams.source)
            append(",uploadType=").append(takePhotoParams.uploadType)
            append(",imageCount=").append(imageCount)
            append(",uploadPath=").append(TaskFileStore.uploadPath())
            extra.takeIf { it.isNotBlank() }?.let { append(",").append(it) }
        }
        // The caller gets the merged reason. The tracker receives the bare reason and the context
        // string separately.
        val mergedReason = UploadExceptionTracker.mergeReason(scene, reason, reasonWithContext)

        UploadExceptionTracker.track(
            "UploadPhotoImgActivity",
            scene,
            reason,
            uploadSourceName,
            serialize,
            takePhotoParams.source,
            modelName,
            reasonWithContext,
            throwable
        )

        return mergedReason
    }

    /**
     * This copies the UI state into modelInfo. A failure, such as modelInfo not yet set, is
     * swallowed, and the trailing value is discarded.
     */
    fun updateModelParams() {
        runCatching {
            modelInfo.tagId = tagId
            modelInfo.fileFormatSelectedId = fileFormatId
            modelInfo.modelName = mBinding.etModelName.text.toString()
            modelInfo
        }
    }
}
