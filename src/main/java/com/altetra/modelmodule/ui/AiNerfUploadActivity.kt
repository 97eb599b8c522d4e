/*
 * Runs the upload page for a recorded featureless-object video. It parses an AiNerfUploadParam
 * from the intent's JSON extra, loads file formats and model labels through the view model, and
 * enables the upload button only when both lists are non-empty. createAiNerfTask asks the server
 * for a task and passes the response to uploadFile2S3. uploadFile2S3 uploads the video and feeds
 * progress to progressDialog. On success, notifyUploadDone deletes the video's folder and shows
 * uploadSuccessDialog. Each terminal upload2S3 callback sends one result event through
 * SensorsHelper, timed by uploadStartTime and uploadEndTime.
 */
package com.altetra.modelmodule.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.TokenProvider
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.dbcenter.param.LocalPhotoParams
import com.belnovik.libcore.dbcenter.quick.QuickModelCroppedSerializeOperator
import com.belnovik.libcore.ext.fileMD5
import com.belnovik.libcore.helper.AWSAiNerfUploadHelper
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.ext.mbSize
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.update
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.manager.DownloadUploadTipsManager
import com.belnovik.libcore.network.bean.AiNerfUploadParam
import com.belnovik.libcore.network.bean.CreateAiNerfTaskResponseData
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.network.bean.UploadedModelResponseData
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.room.bean.VideoEntity
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.ButtonUploadAction21View
import com.belnovik.libcore.widget.UploadSelectOptionsView
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.adapter.FileFormatAdapter
import com.altetra.modelmodule.databinding.ActivityAiNerfUploadBinding
import com.altetra.modelmodule.dialog.AiNerfUploadProgressTipsDialog
import com.altetra.modelmodule.dialog.UploadSuccessDialog
import com.altetra.modelmodule.vm.AiNerfUploadViewModel
import com.altetra.modelmodule.vm.ModelUploadViewModel
import com.zhy.view.flowlayout.TagAdapter

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import top.quanotra.mkbaselib.base.toastLong
import top.quanotra.mkbaselib.base.ktx.safeRun
import com.blankj.utilcode.util.ClickUtils
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

class AiNerfUploadActivity : KiriBaseMvvmActivity<AiNerfUploadViewModel, ActivityAiNerfUploadBinding>() {

    override val layoutResourceId: Int = R.layout.activity_ai_nerf_upload

    override val enableMultiLayoutStatus: Boolean = false

    /**
     * Index of the chosen model quality: 0 is High, 1 is Medium and 2 is Low, matching the
     * branches of changeModelQualityOption. In this file only the option backgrounds read it.
     */
    private var currentSelectModelQualityIndex = 0

    /**
     * Texture-quality index on the same 0 to 2 scale, painted by changeModelTextureQualityOption.
     */
    private var currentSelectModelTextureQualityIndex = 0

    /**
     * Set when uploadFile2S3 starts. uploadEndTime is set in the success, token-expired, error and
     * cancel callbacks, and the difference between the two is the duration that gets reported.
     */
    private var uploadStartTime = 0L

    private var uploadEndTime = 0L

    private var isCheckUploadImage = false

    private var isTaskUploadFailed = false

    /**
     * -1 means no label is chosen. setModelLabelAdapter replaces it with the first label's id, and
     * createAiNerfTask sends "0" while it is still -1.
     */
    private var currentSelectedModelLabelId = -1

    private var startUploadTimeMillis = 0L

    /**
     * Empty string when the extra is missing, and queryCurrentDraftInfo then receives that empty
     * path.
     */
    private val localSavedPath by lazy {
        intent.getStringExtra("KEY_MODEL_EDIT_LOCAL_SAVED_PATH") ?: ""
    }

    /**
     * 本地代理的模型数据
     */
    private val modelInfo by lazy {
        // Falls back to a new LocalPhotoParams when no draft matches the path and the user's
        // email, so the draft-save callback never gets null.
        ModelDealHelper.queryCurrentDraftInfo(
            localSavedPath,
            UserInfoHelper.getUserInfo().email
        ) ?: LocalPhotoParams()
    }

    /**
     * Reset to false when the view is set up. onBackPressed reads it to choose between sending -1
     * and the measured upload duration.
     */
    var pressUpload = false

    /**
     * 要上传的图片数量
     */
    private var uploadImageSize = 0

    private var awsImageUploadHelper: AWSAiNerfUploadHelper? = null

    /**
     * Parsed once on first access. Any exception from Gson gives null, so every reader uses ?. or
     * ?:, except createAiNerfTask, uploadFile2S3 and notifyUploadDone, which need it non-null.
     */
    internal val params: AiNerfUploadParam? by lazy {
        try {
            Gson().fromJson(
                intent.getStringExtra("KEY_NERF_UPLOAD_INFO") ?: "",
                TypeToken.get(AiNerfUploadParam::class.java).type
            )
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Server id of the chosen file format. findFileFormatIndexById maps an id that is not in the
     * list to position 0.
     */
    var currentSelectFileFormatId = 0

    internal val fileFormatAdapter: FileFormatAdapter by lazy {
        FileFormatAdapter(FileFormatTagListener(this))
    }

    /**
     * Built on first use around a new ModelUploadViewModel made from the application, separate
     * from this activity's mViewModel.
     */
    internal val progressDialog: AiNerfUploadProgressTipsDialog by lazy {
        AiNerfUploadProgressTipsDialog(
            this,
            ModelUploadViewModel(application),
            cancelUpload(this)
        )
    }

    private val uploadSuccessDialog by lazy {
        UploadSuccessDialog(
            mContext,
            getString(R.string.nerf_upload_completed_hint),
            UploadSuccessAction(this)
        )
    }

    /**
     * Its starting switch value false is replaced by the stored preference in
     * restoreSelectOptional.
     */
    private val viewOptionStoreForReprocess: UploadSelectOptionsView by lazy {
        UploadSelectOptionsView(
            this,
            getString(R.string.store_raw_data_title),
            getString(R.string.store_raw_data_desp),
            R.mipmap.store_raw_data_icon,
            false,
            listener = StoreForReprocessListener(this),
            actionClickedQuestion = StoreRawDataHintAction(this)
        )
    }

    /**
     * Its switch state is sent as the visibility flag both to createAiNerfTask and in the upload
     * result event.
     */
    private val viewOptionVisibility: UploadSelectOptionsView by lazy {
        UploadSelectOptionsView(
            this,
            getString(R.string.upload_option_visibility_title),
            getString(R.string.upload_option_visibility_hint)
        ) {
            VisibilityHintAction(this).invoke()
        }
    }

    /**
     * Has no switch listener. Only its actionSwitchStatus is read, in uploadResultEvent.
     */
    private val viewOptionAIObjectMasking: UploadSelectOptionsView by lazy {
        UploadSelectOptionsView(
            this,
            getString(R.string.upload_option_ai_object_masking_title),
            getString(R.string.upload_option_ai_object_masking_hint),
            0,
            false,
            listener = null,
            actionClickedQuestion = AiObjectMaskingHintAction(this)
        )
    }

    /**
     * Added to flBottomView when the view is set up. Its enabled look is switched by
     * checkBsViewStatus and by a successful label query.
     */
    private val uploadButton: ButtonUploadAction21View by lazy {
        ButtonUploadAction21View(
            this,
            getString(R.string.m_model_g_upload)
        ) {
            UploadButtonAction(this).invoke()
        }
    }


    /**
     * Starts true, is cleared in onResume, and is set again in onPause and onStop.
     * prepareUploadImageToAWS returns at once while it is true.
     */
    var isAppStopped = true

    override fun onResume() {
        super.onResume()
        isAppStopped = false
    }

    override fun onPause() {
        super.onPause()
        isAppStopped = true
    }

    override fun onStop() {
        super.onStop()
        isAppStopped = true
    }

    override fun initToolbar() {
        initToolbar3(
            mBinding.flToolbar,
            getString(R.string.m_model_g_upload_activity_title)
        )
    }

    /**
     * Shows a one-button dialog with left-aligned text. Its confirm action is an empty lambda.
     */
    internal fun showHintDialog(dialogTitle: String, dialogContent: String) {
        CommonHintDialog(mContext).show(
            title = dialogTitle,
            content = dialogContent,
            gravity = Gravity.START,
            confirmText = mContext.getString(R.string.ok),
            actionConfirm = {}
        )
    }

    /**
     * Argument order: taskId is passed as both the first and the fourth argument, followed by the
     * video file's name, the typed model name, the format id, the label id as a string, the
     * visibility switch, a constant 1, and the video length converted with toInt(). A null taskId
     * becomes "".
     */
    internal fun createAiNerfTask() {
        Log.i(TAG, "dev 创建任务")
        mViewModel.createAiNerfTask(
            params?.taskId ?: "",
            File(params!!.videoPath).name,
            mBinding.acetModelName.text.toString(),
            params?.taskId ?: "",
            currentSelectFileFormatId,
            if (currentSelectedModelLabelId == -1) "0" else "$currentSelectedModelLabelId",
            viewOptionVisibility.actionSwitchStatus,
            1,
            params?.videoTimeSeconds?.toInt() ?: 0,
            { s3ImageInfo ->
                Log.i(TAG, "dev 创建任务成功:${JSON.toJSONString(s3ImageInfo)}")
                // The single returned path is copied into the cover, input, cover-upload and
                // video-upload paths, and serialize becomes the task id, all before the upload
                // starts.
                s3ImageInfo.coverPath = s3ImageInfo.path
                s3ImageInfo.inputPath = s3ImageInfo.path
                params?.taskId = s3ImageInfo.serialize
                params?.coverUploadPath = s3ImageInfo.path
                params?.videoUploadPath = s3ImageInfo.path

                // 上传视频文件
                progressDialog.showMkBanner()
                uploadFile2S3(s3ImageInfo)
            }
        )
    }

    private fun uploadFile2S3(s3ImageInfo: CreateAiNerfTaskResponseData) {
        uploadStartTime = System.currentTimeMillis()
        params?.taskId = s3ImageInfo.serialize

        // Callbacks in order: start, progress, success, token expired, error and cancel. Progress
        // is passed with bounds 0 and 100.
        mViewModel.upload2S3(params!!,
            s3ImageInfo,
            {
                Log.e(TAG, "dev 开始上传视频文件!")
            },
            { progress ->
                progressDialog.setProgress(0, 100, progress)
            },
            {
                // The end time is taken before notifyUploadDone, so the reported duration covers
                // only the transfer and not the server notification.
                uploadEndTime = System.currentTimeMillis()
                notifyUploadDone()
                QuickModelCroppedSerializeOperator.instance.croppedNew(s3ImageInfo.serialize)
                Log.e(TAG, "dev 视频上传完毕!")
                uploadResultEvent(true, "", s3ImageInfo)
            },
            {
                // Token expiry is reported with the fixed reason "onTokenExpired" and shows the
                // network-error toast. The generic error path below only records code and message.
                uploadEndTime = System.currentTimeMillis()
                dismissProgressDialog()
                progressDialog.dismiss()
                uploadResultEvent(false, "onTokenExpired", s3ImageInfo)
                getString(R.string.hint_string_network_error_while_upload).toastLong()
            },
            { errorCode, message ->
                uploadEndTime = System.currentTimeMillis()
                dismissProgressDialog()
                progressDialog.dismiss()
                uploadResultEvent(
                    false,
                    "上传过程中发生异常: code: $errorCode, msg: $message",
                    s3ImageInfo
                )
            },
            {
                // Cancel records the result event and closes the dialogs but shows no toast,
                // unlike the token-expired path.
                uploadEndTime = System.currentTimeMillis()
                uploadResultEvent(false, "用户手动取消上传", s3ImageInfo)
                progressDialog.dismiss()
                dismissProgressDialog()
                Log.e(TAG, "dev 用户手动取消上传")
            })
    }

    /**
     * The duration in milliseconds is clamped at 0. For example, if uploadEndTime is still 0 while
     * uploadStartTime holds the current time, the difference is negative and 0 is sent. The format
     * name is looked up by id and falls back to the adapter's first item, and size is the video's
     * mbSize, or 0.0 when params is null.
     */
    private fun uploadResultEvent(isSuccess: Boolean, failedStr: String, s3Info: CreateAiNerfTaskResponseData) {
        var useTime = uploadEndTime - uploadStartTime
        if (useTime < 0) useTime = 0L
        // Same FeaturelessObjectVideoUploadResult event as the video upload page sends.
        SensorsHelper.featurelessObjectUploadResult(
            useTime.toInt(),
            s3Info.serialize,
            params?.videoTimeSeconds?.toInt(),
            isSuccess,
            failedStr,
            viewOptionVisibility.actionSwitchStatus,
            viewOptionAIObjectMasking.actionSwitchStatus,
            fileFormatAdapter.getItem(findFileFormatIndexById(currentSelectFileFormatId)).name,
            "RecoredUpload",
            if (UserInfoHelper.getUserInfo().isVip) "VIP" else "Normal",
            params?.trainAi ?: false,
            size = params?.let { File(it.videoPath).mbSize() } ?: 0.0,
            shutterCount = 0,
            manual = false,
            totalImages = 0,
            time_interval_sec = "",
            upload_type = "video",
            autoShutterCount = 0
        )
    }

    /**
     * Tells the server that the upload has finished. A failure is logged, the progress dialog is
     * closed and the network toast is shown.
     */
    private fun notifyUploadDone() {
        // Both callbacks do their dialog work inside post. Only the success path then shows
        // uploadSuccessDialog, after closing the progress dialog.
        mViewModel.notifyUploadDone(
            {
                Log.e(TAG, "dev通知服务器上传完毕!")
                // 删除源文件所在目录
                File(params!!.videoPath).parentFile?.deleteRecursively()
                post {
                    progressDialog.dismiss()

                    // 显示上传完毕的弹框
                    uploadSuccessDialog.show()
                }
            }, {
                Log.e(TAG, "dev 通知服务器上传完毕失败: $it")
                post {
                    progressDialog.dismiss()
                    dismissProgressDialog()
                    getString(R.string.hint_string_network_error_while_upload).toastLong()
                }
            })
    }

    /**
     * The exit event is sent before the discard dialog appears, so it is recorded even if the user
     * cancels. Without pressUpload the duration is -1; otherwise it is end minus start, so 1000
     * and 4000 give 3000. Only confirming calls params.deleteTask and then super.onBackPressed.
     */
    override fun onBackPressed() {
        if (!pressUpload) {
            SensorsHelper.exitFeaturelessObjectUpload(-1, params?.taskId ?: "")
        } else {
            SensorsHelper.exitFeaturelessObjectUpload(
                uploadEndTime - uploadStartTime,
                params?.taskId ?: ""
            )
        }
        CommonHintDialog(this).show(
            title = getString(R.string.dialog_discard_nerf_video_hint_content),
            cancelText = getString(R.string.cancel),
            confirmText = getString(R.string.m_model_g_crop_activity_quit_dialog_confirm),
            actionConfirm = {
                params?.deleteTask()
                super.onBackPressed()
            }
        )
    }

    override fun initDataAfterPrepareLayoutView() {
        // Logs the parsed params, then fetches posters of type "3" for the tips download.
        Log.i(TAG, "dev 进入ai nerf上传页面 收到的数据:${JSON.toJSONString(params)}")
        checkDownloadUploadTips()
    }

    /**
     * The button starts disabled, and the stored reprocess flag is reset to false before
     * restoreStatus runs, so restoreSelectOptional reads false on every entry to this page.
     */
    override fun initViewAfterPrepareLayoutView() {
        pressUpload = false
        uploadButton.changeViewToDisableStatus()

        SensorsHelper.eventPageView(
            SensorsEventPageViewEnum.FeaturelessObjectUploadPage
        )

        SafeSPUtils.putValue("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)

        mBinding.acivClearInput.setOnClickListener {
        }

        mBinding.flBottomView.addView(uploadButton)
        toolbarBinding.acivBack.setOnClickListener {
            onBackPressed()
        }

        params?.let {
            if (it.videoFileSize != null) {

            }
        }

        params?.let {
            it.coverPath?.let { path ->
                Glide.with(this)
                    .load(path)
                    .into(mBinding.imgVideoPreview)
            }
        }

        // Global debouncing of 1000 ms. Opens the preview with the video and cover paths and the
        // featureless model type, and does nothing when params is null.
        ClickUtils.applyGlobalDebouncing(mBinding.cardPreviewVideo, 1000) {
            params?.let {
                RouterModuleModel.naviToAiNerfVideoPreviewActivity(this, VideoEntity().apply {
                    videoPath = it.videoPath
                    coverPath = it.coverPath
                    modelType = VideoEntity.MODELTYPE_FEATURELESS
                })
            }
        }

        // Tapping a refresh view reruns its query, which shows the loading state again.
        mBinding.rlModelFileFormatRefreshStatus.setOnClickListener {
            queryFileFormatInfo()
        }

        mBinding.rlModelLabelRefreshStatus.setOnClickListener {
            queryModelLabelInfo()
        }

        // Both queries start before the RecyclerView gets its layout manager and adapter. Their
        // callbacks refill fileFormatAdapter, which is created lazily on whichever path touches it
        // first.
        queryFileFormatInfo()
        queryModelLabelInfo()

        checkBsViewStatus()

        mBinding.flOptionVisibility.addView(viewOptionVisibility)

        mBinding.rvDataFileFormat.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvDataFileFormat.addItemDecoration(
            GridSpacingItemDecoration(
                4, SizeUtils.dp2px(5f), false
            )
        )
        mBinding.rvDataFileFormat.adapter = fileFormatAdapter

        // Clearing the name also reruns checkBsViewStatus, which looks only at the label and
        // format lists, not at the name.
        mBinding.acivClearInput.setOnClickListener {
            mBinding.acetModelName.setText("")
            checkBsViewStatus()
        }
        
        mBinding.acetModelName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the name has at least one character. Null text
                // counts as length 0.
                mBinding.acivClearInput.visibility = if ((s?.length ?: 0) <= 0) View.GONE else View.VISIBLE
                checkBsViewStatus()
            }

        })

        mBinding.acivSaveDraftIcon.setImageResource(R.mipmap.ic_save_as_draft_in_upload_page)
        mBinding.actvSaveDraftText.text = getString(R.string.common_draft)
        // Debounced at 150 ms. The draft is saved only when the dialog's confirm action runs
        // saveDraftCallback's lambda.
        ClickUtils.applyGlobalDebouncing(mBinding.llSaveDraft, 150) {
            CommonHintDialog(this).show(
                title = getString(R.string.m_model_g_upload_activity_page_save_dialog_title),
                cancelText = getString(R.string.cancel),
                confirmText = getString(R.string.m_model_g_upload_activity_page_save_dialog_confirm),
                actionConfirm = saveDraftCallback()
            )
        }

        initAdvanceOption()
        restoreStatus()

        updateImageSizeCount()
    }

    /**
     * Shows the calculating text and disables the size label before ImageSizeCountUpdater runs on
     * an IO coroutine.
     */
    private fun updateImageSizeCount() {
        safeRun {
            mBinding.actvUploadSize.text =
                getString(R.string.m_model_g_upload_activity_page_calculating)
            mBinding.actvUploadSize.isEnabled = false
            CoroutineScope(Dispatchers.IO).launch {
                ImageSizeCountUpdater(this@AiNerfUploadActivity).update()
            }
        }
    }

    private fun restoreLabelSelectInfo() {
    }

    private fun restoreModelQualitySelectInfo() {
        changeModelQualityOption()

    }

    /**
     * Gives the selected background to exactly one of the three options and clears the other two.
     * An index outside 0 to 2 leaves all backgrounds as they were.
     */
    private fun changeModelQualityOption() {
        when (currentSelectModelQualityIndex) {
            0 -> {
                mBinding.actvModelQualityHigh.setBackgroundResource(R.drawable.ll_style_model_upload_option_selected)
                mBinding.actvModelQualityMedium.setBackgroundResource(0)
                mBinding.actvModelQualityLow.setBackgroundResource(0)
            }
            1 -> {
                mBinding.actvModelQualityHigh.setBackgroundResource(0)
                mBinding.actvModelQualityMedium.setBackgroundResource(R.drawable.ll_style_model_upload_option_selected)
                mBinding.actvModelQualityLow.setBackgroundResource(0)
            }
            2 -> {
                mBinding.actvModelQualityHigh.setBackgroundResource(0)
                mBinding.actvModelQualityMedium.setBackgroundResource(0)
                mBinding.actvModelQualityLow.setBackgroundResource(R.drawable.ll_style_model_upload_option_selected)
            }
        }
    }

    /**
     * Reads the stored reprocess flag, false when absent, into the reprocess option's switch.
     */
    private fun restoreSelectOptional() {
        viewOptionStoreForReprocess.changeAction(
            SafeSPUtils.getBoolean(
                "KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS",
                false
            )
        )
    }

    private fun restoreModelTextureQualitySelectInfo() {
        changeModelTextureQualityOption()
    }

    private fun changeModelTextureQualityOption() {
        when (currentSelectModelTextureQualityIndex) {
            0 -> {
                mBinding.actvModelTextureQualityHigh.setBackgroundResource(R.drawable.ll_style_model_upload_option_selected)
                mBinding.actvModelTextureQualityMedium.setBackgroundResource(0)
                mBinding.actvModelTextureQualityLow.setBackgroundResource(0)
            }
            1 -> {
                mBinding.actvModelTextureQualityHigh.setBackgroundResource(0)
                mBinding.actvModelTextureQualityMedium.setBackgroundResource(R.drawable.ll_style_model_upload_option_selected)
                mBinding.actvModelTextureQualityLow.setBackgroundResource(0)
            }
            2 -> {
                mBinding.actvModelTextureQualityHigh.setBackgroundResource(0)
                mBinding.actvModelTextureQualityMedium.setBackgroundResource(0)
                mBinding.actvModelTextureQualityLow.setBackgroundResource(R.drawable.ll_style_model_upload_option_selected)
            }
        }
    }

    /**
     * Each click stores its index and repaints its row. The last two calls paint the starting
     * indexes (0, 0), so both rows open with High selected.
     */
    private fun initAdvanceOption() {
        mBinding.actvModelQualityHigh.setOnClickListener {
            currentSelectModelQualityIndex = 0
            changeModelQualityOption()
        }

        mBinding.actvModelQualityMedium.setOnClickListener {
            currentSelectModelQualityIndex = 1
            changeModelQualityOption()
        }

        mBinding.actvModelQualityLow.setOnClickListener {
            currentSelectModelQualityIndex = 2
            changeModelQualityOption()
        }

        mBinding.actvModelTextureQualityHigh.setOnClickListener {
            currentSelectModelTextureQualityIndex = 0
            changeModelTextureQualityOption()
        }

        mBinding.actvModelTextureQualityMedium.setOnClickListener {
            currentSelectModelTextureQualityIndex = 1
            changeModelTextureQualityOption()
        }

        mBinding.actvModelTextureQualityLow.setOnClickListener {
            currentSelectModelTextureQualityIndex = 2
            changeModelTextureQualityOption()
        }
        changeModelQualityOption()
        changeModelTextureQualityOption()
    }

    /**
     * Shows the loading view, then the refresh view on failure (inside post) or the list on
     * success. Names are upper-cased with Locale.ROOT, so "obj" becomes "OBJ" whatever the device
     * language. The selection is restored only after setNewInstance, because mapping the id to a
     * position needs the new data.
     */
    private fun queryFileFormatInfo() {
        mBinding.rlModelFileFormatLoadingStatus.visibility = View.VISIBLE
        mBinding.rlModelFileFormatRefreshStatus.visibility = View.GONE
        mBinding.rvDataFileFormat.visibility = View.GONE
        mViewModel.pullModelFileFormatInfo({
            post {
                mBinding.rlModelFileFormatLoadingStatus.visibility = View.GONE
                mBinding.rlModelFileFormatRefreshStatus.visibility = View.VISIBLE
                mBinding.rvDataFileFormat.visibility = View.GONE
            }
        }) { list ->
            Log.i(TAG, "dev 查询到的格式:${JSON.toJSONString(list)}")
            mBinding.rlModelFileFormatLoadingStatus.visibility = View.GONE
            mBinding.rlModelFileFormatRefreshStatus.visibility = View.GONE
            mBinding.rvDataFileFormat.visibility = View.VISIBLE
            fileFormatAdapter.setNewInstance(ArrayList<UploadFileFormat>().apply {
                list.forEach {
                    Log.i(TAG, "dev===遍历id:${it.id},name:${it.name}")
                    val uploadFileFormat = UploadFileFormat(it.name.uppercase(Locale.ROOT), it.id)
                    add(uploadFileFormat)
                }
            })
            restoreFileFormatSelectInfo()
            checkBsViewStatus()
        }
    }

    /**
     * A successful query enables the button directly, but checkBsViewStatus runs right after and
     * disables it again if the format list is still empty.
     */
    private fun queryModelLabelInfo() {
        mBinding.rlModelLabelLoadingStatus.visibility = View.VISIBLE
        mBinding.rlModelLabelRefreshStatus.visibility = View.GONE
        mBinding.tflModelLabelShow.visibility = View.GONE
        mViewModel.pullModelTags({
            mBinding.rlModelLabelLoadingStatus.visibility = View.GONE
            mBinding.rlModelLabelRefreshStatus.visibility = View.VISIBLE
            mBinding.tflModelLabelShow.visibility = View.GONE
        }) { list ->
            uploadButton.changeViewToNormalStatus()
            mBinding.rlModelLabelLoadingStatus.visibility = View.GONE
            mBinding.rlModelLabelRefreshStatus.visibility = View.GONE
            mBinding.tflModelLabelShow.visibility = View.VISIBLE
            setModelLabelAdapter(list)
            checkBsViewStatus()
        }
    }

    /**
     * Null until the first successful label query. checkBsViewStatus treats null the same as an
     * empty list.
     */
    var modelLabelList: List<ModelTagInfo>? = null

    var tagAdapter: TagAdapter<ModelTagInfo>? = null

    /**
     * When no label is chosen yet, the first label becomes the default. In the select listener,
     * when several positions arrive, the last one iterated wins. An empty set keeps the previous
     * id and selects it again, so the layout is never left with nothing selected.
     */
    private fun setModelLabelAdapter(modelLabelList: List<ModelTagInfo>) {
        this.modelLabelList = modelLabelList

        if (currentSelectedModelLabelId == -1 && modelLabelList.isNotEmpty()) {
            currentSelectedModelLabelId = modelLabelList[0].id

        }

        tagAdapter = ModelLabelAdapter(modelLabelList, this)

        mBinding.tflModelLabelShow.adapter = tagAdapter

        mBinding.tflModelLabelShow.setOnSelectListener {
            if (it.size > 0) {
                for (i in it) {
                    currentSelectedModelLabelId = modelLabelList[i].id
                }
            }

            changeSelectedLabelList()
        }

        changeSelectedLabelList()
    }

    private fun changeSelectedLabelList() {
        tagAdapter?.setSelectedList(getModelIndexById(currentSelectedModelLabelId))
    }

    /**
     * Linear search for the id's position. It returns 0 when the id is missing or the list is
     * empty. For example, ids [7, 9, 12] with id 9 give 1, and id 5 gives 0.
     */
    private fun getModelIndexById(currentSelectedModelLabelId: Int): Int {
        if (modelLabelList != null && modelLabelList!!.isEmpty()) return 0

        for (i in 0 until modelLabelList!!.size) {
            if (modelLabelList!![i].id == currentSelectedModelLabelId)
                return i
        }

        return 0
    }

    /**
     * 检查底部view的状态 disable still enable
     */
    private fun checkBsViewStatus() {
        // Enables the upload button only when both the label list and the format list hold at
        // least one item.
        if (modelLabelList == null || modelLabelList!!.isEmpty() || fileFormatAdapter.data.isEmpty()) {
            uploadButton.changeViewToDisableStatus()
        } else {
            uploadButton.changeViewToNormalStatus()
        }
    }

    /**
     * Selects the stored format and scrolls to it. An id that is not in the list selects and
     * scrolls to position 0.
     */
    private fun restoreFileFormatSelectInfo() {
        val itemIndex = findFileFormatIndexById(currentSelectFileFormatId)
        fileFormatAdapter.setSelect(itemIndex)

        mBinding.rvDataFileFormat.scrollToPosition(itemIndex)
    }

    /**
     * Linear search over the adapter's data. It returns 0 when nothing matches or the data is
     * empty. For example, ids [3, 5] with id 5 give 1.
     */
    private fun findFileFormatIndexById(sId: Int): Int {
        for (i in 0 until fileFormatAdapter.data.size) {
            if (fileFormatAdapter.getItem(i).id == sId)
                return i
        }
        return 0
    }

    /**
     * Creates the task only when the cover and video MD5 values recorded in params still match the
     * files on disk. A mismatch hides the progress and shows the size-changed toast, and null
     * params sends nothing. The button is re-enabled in every case, right after the asynchronous
     * request starts.
     */
    private fun prepareUploadModel() {
        Log.i(TAG, "dev 点击开始上传 ai nerf...")
        startUploadTimeMillis = System.currentTimeMillis()
        // 1、校验数据是否一致
        params?.let {
            if (it.coverFileMD5 == it.coverPath.fileMD5() && it.videoFileMD5 == it.videoPath.fileMD5()) {
                createAiNerfTask()
            } else {
                dismissProgressDialog()
                getString(R.string.m_model_g_upload_size_changed).toastLong()
            }
        }
        uploadButton.isEnabled = true
        uploadButton.isClickable = true
    }

    private fun prepareUploadImageToAWS(uploadImageInfo: UploadedModelResponseData) {
        // Returns without doing anything while the activity is paused or stopped.
        if (isAppStopped) return

        val tokenProvider = TokenProvider(
            uploadImageInfo.region,
            uploadImageInfo.accessKey,
            uploadImageInfo.secretKey,
            uploadImageInfo.sessionToken,
            uploadImageInfo.bucket,
            uploadImageInfo.path
        )
        awsImageUploadHelper!!.uploadStart(tokenProvider)
        dismissProgressDialog()
    }

    private fun requestServerUploadImageDone() {
    }

    private fun startSaveLocalEditRecords() {
    }

    /**
     * Saves the model as a draft, as the photo upload page does, then opens the draft list.
     */
    private fun saveDraftCallback(): () -> Unit = {
        ModelDealHelper.modelIsSaveAsDraft(modelInfo)
        modelInfo.update()
        startSaveLocalEditRecords()
        LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java).post(true)
    }

    private fun updateCurrentSelectedInfoToModelInfo() {
    }

    /**
     * Repaints both quality rows from their index fields and the reprocess switch from stored
     * preferences.
     */
    private fun restoreStatus() {
        restoreLabelSelectInfo()
        restoreModelQualitySelectInfo()
        restoreSelectOptional()
        restoreModelTextureQualitySelectInfo()
    }

    /**
     * The failure callback is empty. On success, a null poster list ends the coroutine with no
     * work; otherwise RemoteTipsSync runs the list on the IO dispatcher.
     */
    private fun checkDownloadUploadTips() {
        DataUpdateHelper.getPoster({}, {
            Log.i(TAG, "dev 检查下载tips图片 远程更新成功:${JSON.toJSONString(it)}")
            CoroutineScope(Dispatchers.IO).launch {
                RemoteTipsSync(it?.toMutableList() ?: return@launch, this@AiNerfUploadActivity).run()
            }
        }, "3")
    }

    /**
     * downloadManager is lateinit and is assigned only here, so this must run before anything
     * reads it. The manager is added as a lifecycle observer, and each new downloadedImagesCount
     * value, observed with this activity as owner, is passed to DownloadRecordSaver on an IO
     * coroutine.
     */
    internal fun addDownloadListener(postList: MutableList<PosterBean>) {
        downloadManager = DownloadUploadTipsManager(this, postList)
        lifecycle.addObserver(downloadManager)
        downloadManager.downloadedImagesCount.observe(this) {
            CoroutineScope(Dispatchers.IO).launch {
                DownloadRecordSaver(it, this@AiNerfUploadActivity).run()
            }
        }
    }

    private lateinit var downloadManager: DownloadUploadTipsManager
}
