/*
 * Runs the upload screen for a recorded, album or draft video: the user picks model options, and
 * the video is then compressed, split into parts and uploaded as a Photo, Featureless or 3DGS
 * task. One lazily parsed VideoEntity holds every choice; the option views, the name field, the
 * draft database row and the upload helper all read and change that same object. An upload runs
 * startUpload, then a splitAndUpload* method, then splitAndUploadCommon with ZipSplitter, then the
 * view model's create*UploadTask, then on*TaskCreated, which starts AWSImageUploadVideoHelperR2;
 * the notify*UploadDone2 methods end in a completion dialog. Failures on this path go through
 * reportUploadError, and isResultReported lets only the first result of each upload reach
 * analytics. TaskFileStore.path and the CloudFlareR2Constant fields are global values that this
 * screen sets, and onDestroy clears the path.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.altetra.modelmodule.adapter.FileFormatAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.belnovik.libcore.appContext
import com.belnovik.libcore.helper.pay.VipUpgradeTask
import com.belnovik.libcore.bean.CardInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.helper.AWSImageUploadVideoHelperR2
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UploadExceptionTracker
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.VideoEntity
import com.belnovik.libcore.widget.ButtonUploadAction21View
import com.belnovik.libcore.widget.TrainAiView
import com.belnovik.libcore.widget.UploadSelectOptionsView
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.ui.merge.vm.UploadVideoViewModel
import com.altetra.modelmodule.ui.merge.upload.UploadOptionConfig
import com.altetra.modelmodule.bean.ModelQuality
import com.altetra.modelmodule.bean.ModelTextureQuality
import com.altetra.modelmodule.databinding.ActivityVideoUploadNewBinding
import com.altetra.modelmodule.dialog.UploadProgressDialog
import com.belnovik.libcore.ext.containsEmoji
import com.belnovik.libcore.ext.mbSize
import com.belnovik.libcore.util.SafeSPUtils
import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.altetra.modelmodule.ui.merge.photo.TimerPopup
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration
import com.altetra.modelmodule.ui.merge.upload.TaskFileStore
import com.belnovik.libcore.widget.dialog.ModelUploadDialog
import com.altetra.modelmodule.ui.merge.upload.ZipSplitter
import java.io.File
import com.belnovik.libcore.R as CoreR
import com.blankj.utilcode.util.GsonUtils

/**
 * @Description: 视频上传页面(包括Featureless上传)
 */
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_VIDEO_UPLOAD_ACTIVITY")
class UploadVideoActivity :
    KiriBaseMvvmActivity<UploadVideoViewModel, ActivityVideoUploadNewBinding>() {


    /**
     * The single entity shared by the whole screen; option listeners, the name watcher, the draft
     * database writes and the upload helper all change this same instance.
     */
    val videoEntity: VideoEntity by lazy { parseVideoEntity() }

    /**
     * Reads the JSON in the "KEY_PHOTO_PARAMS" extra; a missing extra becomes an empty string, and
     * any parse failure is logged and replaced by a default VideoEntity so the page still opens.
     */
    private fun parseVideoEntity(): VideoEntity {
        return try {
            val json = intent.getStringExtra("KEY_PHOTO_PARAMS") ?: ""
            Gson().fromJson(json, VideoEntity::class.java)
        } catch (e: Throwable) {
            Log.i(TAG, "VideoEntity初始化失败: $e")
            VideoEntity()
        }
    }

    var isProcessing: Boolean = false


    // 上传相关
    var uploadHelper: AWSImageUploadVideoHelperR2? = null
    /**
     * Grid of selectable mesh export formats; its clicks go to FileFormatClickListener, which
     * receives this activity.
     */
    val fileFormatAdapter: FileFormatAdapter by lazy { createFileFormatAdapter() }
    /**
     * Second format grid, used only for 3DGS; it holds the fixed PLY entry and ignores clicks.
     */
    val format3dgsAdapter: FileFormatAdapter by lazy { createFormat3dgsAdapter() }
    /**
     * Bottom submit button; it is created lazily, added to its container during view setup, and
     * its click starts the upload.
     */
    val uploadButton: ButtonUploadAction21View by lazy { createUploadButton() }

    // 上传进度弹窗
    val featureHelper: UploadProgressDialog by lazy { createFeatureHelper() }

    /**
     * A view's position in this list is the value stored in videoEntity.qualityIndex: 0 High, 1
     * Medium, 2 Low, 3 Ultra. Index 3 is the VIP-gated choice in onQualityOptionClick.
     */
    private val polygonOptionViews: MutableList<AppCompatTextView> = ArrayList()
    /**
     * Same order as the polygon list, so position equals textureQualityIndex; index 3 is the 8K
     * view, gated in onTextureQualityClick.
     */
    private val textureOptionViews: MutableList<AppCompatTextView> = ArrayList()
    /**
     * Keyed by quality index, not by list order; filled in initOptionViews and read when the
     * selection is repainted.
     */
    var polygonDescMap: Map<Int, String> = LinkedHashMap()
    var textureDescMap: Map<Int, String> = LinkedHashMap()

    // 可见性选项
    private val visibilityOption: UploadSelectOptionsView by lazy { createVisibilityOption() }

    // Train AI
    private val trainAiView: TrainAiView by lazy { createTrainAiView() }

    // Ai object masking
    private val maskingOption: UploadSelectOptionsView by lazy { createMaskingOption() }

    //Texture Smoothing
    private val textureSmoothingOption: UploadSelectOptionsView by lazy { createTextureSmoothingOption() }

    // Merge Mesh
    private val meshOption: UploadSelectOptionsView by lazy { createMeshOption() }

    // 记录一次上传过程中是否已经上报过结果
    private var isResultReported: Boolean = false

    override val enableMultiLayoutStatus: Boolean = false
    override val layoutResourceId: Int = R.layout.activity_video_upload_new


    /**
     * The VIP product dialog on screen, if any; it is dismissed before a new one replaces it and
     * again in onDestroy.
     */
    var loader: ModelUploadDialog? = null
    /**
     * Set only when keepResultFiles is true, that is for Photo and Featureless; a 3DGS upload
     * leaves it unchanged.
     */
    var zipFile: File? = null
    var splitFiles: List<File>? = null


    /**
     * Blocks a second gallery copy while one is running; it is cleared on the UI scope when the
     * copy succeeds or fails.
     */
    private var isDraftSaving: Boolean = false //是否正在保存到本地


    //统计上传到服务器开始时间
    private var uploadStartTime: Long = 0

    //统计上传到服务器结束时间
    var uploadEndTime: Long = 0


    /**
     * 在binding初始化完成后，初始化布局和View的时候会回调此方法
     */
    override fun initViewAfterPrepareLayoutView() {

        val modelType = videoEntity.modelType
        // Picks the page-view event from model type and source. An album video (LOCAL_TYPE_LOCAL)
        // or an unknown type sends no event; for example, a 3DGS draft sends
        // ThreeDGSDraftUploadPage.
        when (modelType) {
            VideoEntity.MODELTYPE_PHOTO -> {//Photo
                when (videoEntity.localType) {
                    VideoEntity.LOCAL_TYPE_RECORD -> SensorsHelper.eventPageView(SensorsEventPageViewEnum.UploadPhotoPageTakeShoot)
                    VideoEntity.LOCAL_TYPE_DRAFT -> SensorsHelper.eventPageView(SensorsEventPageViewEnum.UploadPhotoPageDraft)
                }
            }
            VideoEntity.MODELTYPE_FEATURELESS -> {//Featureless
                when (videoEntity.localType) {
                    VideoEntity.LOCAL_TYPE_RECORD -> SensorsHelper.eventPageView(SensorsEventPageViewEnum.FeaturelessObjectUploadPage)
                    VideoEntity.LOCAL_TYPE_DRAFT -> SensorsHelper.eventPageView(SensorsEventPageViewEnum.FeaturelessObjectDraftUploadPage)
                }
            }
            VideoEntity.MODELTYPE_3DGS -> {//3DGS
                when (videoEntity.localType) {
                    VideoEntity.LOCAL_TYPE_RECORD -> SensorsHelper.eventPageView(SensorsEventPageViewEnum.ThreeDGSUploadPage)
                    VideoEntity.LOCAL_TYPE_DRAFT -> SensorsHelper.eventPageView(SensorsEventPageViewEnum.ThreeDGSDraftUploadPage)
                }
            }
        }


        // This button copies the video file into the system gallery; it does not write a draft
        // row.
        mBinding.saveToLocal.setOnClickListener {
            onSaveDraftClick()
        }

        // Each time the page opens, this preference flag is reset to false.
        SafeSPUtils.putValue("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)

        //返回按钮 关闭按钮的样式修改成新的样式
        toolbarBinding.acivBack.setImageResource(CoreR.mipmap.ic_upload_page_close)


        //底部提交的按钮
        mBinding.videoFlUploadButton.addView(uploadButton)


        // 返回按钮
        toolbarBinding.acivBack.setOnClickListener { onBackClick() }

        //上传文件大小
        mBinding.videoTvUploadSize.text =
            getString(CoreR.string.m_model_g_upload_activity_page_upload_size, videoEntity.videoFileSize)

        //模型封面
        val coverPath = videoEntity.coverPath
        // Glide loads the cover image from its file path into the header thumbnail.
        Glide.with(this).load(coverPath).into(mBinding.videoIvCover)
        //点击放大查看,进入预览界面
        mBinding.videoIvPreview.let { bt -> ClickUtils.applyGlobalDebouncing(bt, 1000L) { onPreviewClick() } }



        //模型的格式
        mBinding.photoFileFormat.apply {
            // Four columns with a 5dp gap between items and no spacing on the outer edges.
            layoutManager = GridLayoutManager(this@UploadVideoActivity, 4)
            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 4,
                    spacing = SizeUtils.dp2px(5f),
                    spacingIncludeEdge = false,
                )
            )
            adapter = fileFormatAdapter
        }
        //3dgs的格式
        if (videoEntity.modelType == VideoEntity.MODELTYPE_3DGS) {
            // The 3DGS-only grid uses the same four-column layout and shows one fixed entry, PLY
            // with id 4.
            mBinding.rv3dgsFormat.apply {
                layoutManager = GridLayoutManager(this@UploadVideoActivity, 4)
                addItemDecoration(
                    GridSpacingItemDecoration(
                        spanCount = 4,
                        spacing = SizeUtils.dp2px(5f),
                        spacingIncludeEdge = false,
                    )
                )
                adapter = format3dgsAdapter
            }
            val list = arrayListOf<UploadFileFormat>()
            list.add(UploadFileFormat("PLY", 4))
            format3dgsAdapter.setList(list)
        }


        //模型名称编辑
        mBinding.videoIvClearName.setOnClickListener { onClearNameClick() }
        // Keeps videoEntity.modelName in step with the text field on every edit. The setText call
        // in initOptionViews fires this watcher too.
        mBinding.videoAcetModelName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the field has at least one character.
                mBinding.videoIvClearName.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
                videoEntity.modelName = s?.toString().orEmpty()
                onModelNameChanged()
            }

        })
        //保存到draft
        mBinding.videoIvSaveDraft.setImageResource(CoreR.mipmap.ic_save_as_draft_in_upload_page)
        mBinding.videoTvSaveDraft.text = getString(CoreR.string.common_draft)


        // An album video hides the draft button, the divider and the preview pane. A draft hides
        // the draft button, since it is already stored as a draft.
        val localType = videoEntity.localType//1 直接拍照获取的模型,2_相册 ,3_草稿箱
        if (localType == VideoEntity.LOCAL_TYPE_RECORD) {//直接拍照获取的模型
            mBinding.videoLlSaveDraft.visible()
        } else if (localType == VideoEntity.LOCAL_TYPE_LOCAL) {// 相册
            mBinding.videoLlSaveDraft.gone()
            mBinding.videoVLine.gone()
            mBinding.videoClPreview.gone()
        } else if (localType == VideoEntity.LOCAL_TYPE_DRAFT) {//草稿箱
            mBinding.videoLlSaveDraft.gone()
        }

        // Debounced at 150ms. Confirming the dialog marks the entity as a draft, updates its row
        // and closes the page.
        mBinding.videoLlSaveDraft.let { bt -> ClickUtils.applyGlobalDebouncing(bt, 150L) { showSaveDraftDialog() } }
        // Fills the option state and selections from videoEntity. It runs after the submit button
        // is attached, because it changes that button's status.
        initOptionViews()
    }

    /**
     * 画质等级选项
     */
    fun initOptionViews() {
        // The gallery-copy button shows for recorded and draft videos and hides for album videos.
        if (videoEntity.localType == VideoEntity.LOCAL_TYPE_RECORD) {
            mBinding.saveToLocal.visible()
        } else if (videoEntity.localType == VideoEntity.LOCAL_TYPE_LOCAL) {
            mBinding.saveToLocal.gone()
        } else if (videoEntity.localType == VideoEntity.LOCAL_TYPE_DRAFT) {
            mBinding.saveToLocal.visible()
        }

        // The keys follow the quality indexes in the inline comments. Lookup is by key, so the
        // order in which entries are listed has no effect.
        polygonDescMap = mapOf(
            0 to getString(CoreR.string.polygon_count_high_des),   // High
            2 to getString(CoreR.string.polygon_count_low_des),   // Low
            1 to getString(CoreR.string.polygon_count_medium_des), // Medium
            3 to getString(CoreR.string.polygon_count_ultra_des)   // Ultra
        )

        // Same key scheme as polygonDescMap, for texture resolution.
        textureDescMap = mapOf(
            0 to getString(CoreR.string.texture_resolution_high_des),   // High
            2 to getString(CoreR.string.texture_resolution_low_des),    // Low
            1 to getString(CoreR.string.texture_resolution_medium_des), // Medium
            3 to getString(CoreR.string.texture_resolution_ultra_des)   // Ultra
        )

        // Polygon Count 选项
        polygonOptionViews.apply {
            // Clearing first means a second call does not double the list, which would break the
            // position-to-index mapping.
            clear()
            add(mBinding.videoActvModelQualityHigh)
            add(mBinding.videoActvModelQualityMedium)
            add(mBinding.videoActvModelQualityLow)
            add(mBinding.videoActvModelQualityUltra1)
        }

        // Texture 选项
        textureOptionViews.apply {
            clear()
            add(mBinding.videoActvModelTextureQualityHigh)
            add(mBinding.videoActvModelTextureQualityMedium)
            add(mBinding.videoActvModelTextureQualityLow)
            add(mBinding.videoActvModelTextureQuality8k)
        }

        // 根据不同的上传的类型去动态修改界面
        setUpOptionViews()


        // 数据绑定
        updateQualityOptionUi()
        // Paints both selections from videoEntity before bindQualityOptionClicks attaches the
        // click handlers.
        updateTextureQualityOptionUi()

        //模型的名称等
        mBinding.videoAcetModelName.setText(videoEntity.modelName)

        // At this point the adapter has no items yet; initFileFormats later sets the data and
        // selects by list position, which replaces this selection.
        fileFormatAdapter.setSelect(videoEntity.fileFormat)


        //一些按钮的样式
        uploadButton.changeViewToNormalStatus()
        // 绑定点击事件
        bindQualityOptionClicks()
        // Shows a "calculating" label and starts the background size lookup.
        updateImageSizeCount()
        // Loads the format list, selects the entry whose id matches videoEntity.fileFormat, and
        // refreshes the button.
        initFileFormats()

        //按钮状态更新一次
        updateUploadButtonStatus()
    }

    /**
     * 根据模型类型添加选项并显示或隐藏相应的布局
     */
    fun setUpOptionViews() {
        // Call this only once per activity. The option views are single lazy instances, and
        // Android throws when a view that already has a parent is added again. Photo shows
        // masking, smoothing, polygon and texture choices and the mesh format grid. Featureless
        // shows only visibility, Train AI and the format grid. 3DGS adds the PLY grid and the mesh
        // toggle, and moves the shared masking view into its own container.
        when (videoEntity.modelType) {
            VideoEntity.MODELTYPE_PHOTO -> {//Photo
                mBinding.videoFlVisibility.addView(visibilityOption)
                mBinding.videoFlTrainAi.addView(trainAiView)
                mBinding.videoFlAiObjectMasking.addView(maskingOption)
                mBinding.videoFlAiObjectMasking.visible()
                mBinding.photoPolygonTxt.visible()
                mBinding.photoPolygonLy.visible()
                mBinding.photoTextureTxt.visible()
                mBinding.photoTextureLy.visible()
                mBinding.videoFlTextureSmoothing.addView(textureSmoothingOption)
                mBinding.videoFlTextureSmoothing.visible()
                mBinding.photoFileFormatTxt.visible()
                mBinding.photoFileFormat.visible()
                mBinding.tv3dgsFormat.gone()
                mBinding.rv3dgsFormat.gone()
                mBinding.videoFlAiObjectMasking3dgs.gone()
                mBinding.viewIndicatorAiObjectMasking3dgs.gone()
                mBinding.t3dgs2mesh.gone()
            }

            VideoEntity.MODELTYPE_FEATURELESS -> {//Featureless
                mBinding.videoFlVisibility.addView(visibilityOption)
                mBinding.videoFlTrainAi.addView(trainAiView)
                mBinding.photoFileFormatTxt.visible()
                mBinding.photoFileFormat.visible()
                mBinding.tv3dgsFormat.gone()
                mBinding.rv3dgsFormat.gone()
                mBinding.videoFlAiObjectMasking.gone()
                mBinding.photoPolygonTxt.gone()
                mBinding.photoPolygonLy.gone()
                mBinding.photoTextureTxt.gone()
                mBinding.photoTextureLy.gone()
                mBinding.videoFlTextureSmoothing.gone()
                mBinding.videoFlAiObjectMasking3dgs.gone()
                mBinding.viewIndicatorAiObjectMasking3dgs.gone()
                mBinding.t3dgs2mesh.gone()
            }

            VideoEntity.MODELTYPE_3DGS -> {//3DGS
                mBinding.videoFlVisibility.addView(visibilityOption)
                mBinding.videoFlTrainAi.addView(trainAiView)
                mBinding.videoFlAiObjectMasking.gone()
                mBinding.photoPolygonTxt.gone()
                mBinding.photoPolygonLy.gone()
                mBinding.photoTextureTxt.gone()
                mBinding.photoTextureLy.gone()
                mBinding.videoFlTextureSmoothing.gone()
                // For 3DGS the mesh format grid is relabelled, because the mesh export comes
                // alongside the PLY output.
                mBinding.photoFileFormatTxt.setText(CoreR.string.model_upload_3dgs_with_mesh_mesh_format)
                mBinding.photoFileFormatTxt.visible()
                mBinding.photoFileFormat.visible()
                mBinding.tv3dgsFormat.visible()
                mBinding.rv3dgsFormat.visible()
                mBinding.t3dgs2mesh.addView(meshOption)
                mBinding.t3dgs2mesh.visible()
                // The same maskingOption instance that Photo puts into videoFlAiObjectMasking goes
                // here; only one branch runs, so the view gets a single parent.
                mBinding.videoFlAiObjectMasking3dgs.addView(maskingOption)
                mBinding.videoFlAiObjectMasking3dgs.visible()
                mBinding.viewIndicatorAiObjectMasking3dgs.visible()
            }
        }
    }

    /**
     * The index each handler receives is the view's position in its list, which is why the list
     * order must match the quality indexes.
     */
    private fun bindQualityOptionClicks() {
        // Polygon
        polygonOptionViews.forEachIndexed { index, textView ->
            textView.setOnClickListener { onQualityOptionClick(index, it) }
        }
        // Texture
        textureOptionViews.forEachIndexed { index, textView ->
            textView.setOnClickListener { onTextureQualityClick(index, it) }
        }
        updateQualityOptionUi()
        updateTextureQualityOptionUi()
    }

    /**
     * The size label stays disabled and says "calculating" until the background job finishes. If
     * reading the length throws, runCatching swallows it and the label keeps that state.
     */
    private fun updateImageSizeCount() {
        // 计算视频文件大小
        mBinding.videoTvUploadSize.text =
            getString(CoreR.string.m_model_g_upload_activity_page_calculating)
        mBinding.videoTvUploadSize.isEnabled = false
        backgroundScope.launch { //放在协程执行
            runCatching {
                // FileUtils.getLength returns the file's byte count, and byte2FitMemorySize turns
                // it into a string with two decimal places and a unit, such as about "1.50MB" for
                // 1572864 bytes.
                val uploadImageSize = ConvertUtils.byte2FitMemorySize(
                    FileUtils.getLength(File(videoEntity.videoPath)),
                    2
                )
                // The job runs on backgroundScope, so the text change is posted back to the UI
                // thread.
                post {
                    mBinding.videoTvUploadSize.isEnabled = true
                    mBinding.videoTvUploadSize.text = getString(
                        CoreR.string.m_model_g_upload_activity_page_upload_size,
                        uploadImageSize.toString()
                    )
                }
            }
        }
    }

    override fun initDataAfterPrepareLayoutView() {
        Log.i(TAG, "进视频上传页 模型类型:${videoEntity.modelType},上传类型:${videoEntity.localType}")
    }

    override fun initToolbar() {
        // The toolbar is placed in its own container with the upload page title.
        initToolbar3(mBinding.videoFlToolbar, getString(CoreR.string.m_model_g_upload_activity_title))
    }


    private fun createFileFormatAdapter(): FileFormatAdapter {
        // Format clicks go to a listener built with this activity, so they can change videoEntity
        // and the selection.
        return FileFormatAdapter(FileFormatClickListener(this))
    }

    private fun createFormat3dgsAdapter(): FileFormatAdapter {
        // The 3DGS list shows only PLY, so its item clicks do nothing.
        return FileFormatAdapter(NoOpItemListener())
    }

    private fun createUploadButton(): ButtonUploadAction21View {
        return ButtonUploadAction21View(
            mContext = this,
            actionText = getString(CoreR.string.m_model_g_upload),
            listener = { onUploadButtonClick() }
        )
    }

    private fun createFeatureHelper(): UploadProgressDialog {
        // Cancelling the progress dialog cancels the helper upload and the view model upload
        // together.
        return UploadProgressDialog(this) { cancelAllUploads() }
    }

    private fun createVisibilityOption(): UploadSelectOptionsView {
        // The switch starts from videoEntity.visibility; changes go to VisibilityStatusListener,
        // and the question icon opens the visibility tips.
        return UploadSelectOptionsView(
            mContext = this,
            titleText = getString(CoreR.string.upload_option_visibility_title),
            introduceText = getString(CoreR.string.upload_option_visibility_hint),
            actionSwitchStatus = videoEntity.visibility,
            listener = VisibilityStatusListener(this),
            actionClickedQuestion = { showVisibilityTips() }
        )
    }

    private fun createTrainAiView(): TrainAiView {
        // The toggle starts from videoEntity.trainAi; its listener holds this activity, and the
        // question icon opens the Train AI info dialog.
        return TrainAiView(
            mContext = this,
            titleText = getString(CoreR.string.common_train_ai),
            introduceText = getString(CoreR.string.common_train_ai_des),
            actionSwitchStatus = videoEntity.trainAi,
            listener = TrainAiStatusListener(this),
            actionClickedQuestion = { showTrainAiInfo() }
        )
    }

    private fun createMaskingOption(): UploadSelectOptionsView {
        // One instance serves both Photo and 3DGS; setUpOptionViews decides which container holds
        // it.
        return UploadSelectOptionsView(
            mContext = this,
            titleText = getString(CoreR.string.upload_option_ai_object_masking_title),
            introduceText = getString(CoreR.string.upload_option_ai_object_masking_hint),
            actionSwitchStatus = videoEntity.masking,
            listener = MaskingStatusListener(this),
            actionClickedQuestion = { showAiObjectMaskingTitleHint() }
        )
    }

    private fun createTextureSmoothingOption(): UploadSelectOptionsView {
        // Marked with a pro badge and needVip; actionNeedVip opens the VIP product dialog instead
        // of a plain toggle.
        return UploadSelectOptionsView(
            mContext = this,
            titleText = getString(CoreR.string.texture_smoothing),
            introduceText = getString(CoreR.string.texture_smoothing_des),
            actionSwitchStatus = videoEntity.smoothing,
            proBadge = true,
            needVip = true,
            actionNeedVip = { onTextureSmoothingProClick() },
            listener = SmoothingStatusListener(this),
            actionClickedQuestion = { showTextureSmoothingDetail() }
        )
    }

    private fun createMeshOption(): UploadSelectOptionsView {
        // The 3DGS mesh toggle needs no VIP and starts from videoEntity.t3dgs2mesh.
        return UploadSelectOptionsView(
            mContext = this,
            titleText = getString(CoreR.string.model_upload_3dgs_with_mesh_title),
            introduceText = getString(CoreR.string.model_upload_3dgs_with_mesh_desc),
            actionSwitchStatus = videoEntity.t3dgs2mesh,
            needVip = false,
            listener = MeshStatusListener(this),
            actionClickedQuestion = { showMeshDetail() }
        )
    }

    private fun navigateToRegisterIfGuest() {
        // Only guest accounts are sent to registration, tagged with the AdvanceExport source page;
        // signed-in users see nothing.
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                GuestUserRegisterSourcePage.AdvanceExport.name
            )
        }
    }

    private fun showAiObjectMaskingTitleHint() {
        showHintDialog(
            getString(CoreR.string.upload_option_ai_object_masking_title),
            getString(CoreR.string.upload_option_ai_object_masking_dialog_text)
        )
    }

    /**
     * Copies the server reply into the entity and into the global CloudFlareR2Constant fields.
     * taskId takes the serialize value, which later appears in error reports and analytics. A new
     * helper is built with a listener that holds the parts and the zip. The spinner shown by
     * startUpload is closed once the part upload starts.
     */
    private fun onPhotoTaskCreated(
        list: List<File>,
        file: File,
        it: CreateUploadTaskResponseData
    ) {
        videoEntity.updatePhotoFeatureR2(it)
        // 保存云端核心参数，便于上报与后续流程使用
        CloudFlareR2Constant.path = it.path
        CloudFlareR2Constant.serialize = it.serialize
        CloudFlareR2Constant.uploadId = it.uploadId
        videoEntity.taskId = it.serialize


        uploadHelper = AWSImageUploadVideoHelperR2(videoEntity, VideoUploadListener2(this, list, file))
        uploadHelper?.uploadStart(it)
        dismissProgressDialog()
    }

    private fun onFeaturelessTaskCreated(
        list: List<File>,
        file: File,
        it: CreateUploadTaskResponseData
    ) {
        // Same steps as the Photo path: the entity, taskId and the R2 globals are set before the
        // helper starts, because the helper gets the entity at construction.
        videoEntity.updatePhotoFeatureR2(it)
        videoEntity.taskId = it.serialize
        CloudFlareR2Constant.path = it.path
        CloudFlareR2Constant.serialize = it.serialize
        CloudFlareR2Constant.uploadId = it.uploadId

        uploadHelper = AWSImageUploadVideoHelperR2(videoEntity, VideoUploadListener2(this, list, file))
        uploadHelper?.uploadStart(it)
        dismissProgressDialog()
    }

    private fun on3dgsTaskCreated(
        list: List<File>,
        file: File,
        it: CreateUploadTaskResponseData
    ) {
        // Unlike Photo and Featureless, 3DGS restarts the clock here. Its elapsed time therefore
        // counts from task creation and excludes compression and splitting.
        uploadStartTime = System.currentTimeMillis()
        videoEntity.updatePhotoFeatureR2(it)
        videoEntity.taskId = it.serialize
        CloudFlareR2Constant.path = it.path
        CloudFlareR2Constant.serialize = it.serialize
        CloudFlareR2Constant.uploadId = it.uploadId

        uploadHelper = AWSImageUploadVideoHelperR2(videoEntity, VideoUploadListener2(this, list, file))
        uploadHelper?.uploadStart(it)
        dismissProgressDialog()
    }

    private fun onTextureSmoothingProClick() {
        // Opens the VIP dialog for texture smoothing with its title, description and demo video
        // name.
        showProFeatureDialog(
            "TextureSmoothing",
            getString(CoreR.string.texture_smoothing),
            getString(CoreR.string.texture_smoothing_des),
            "redpandacompress_Texture_Smoothing.mp4"
        )
    }

    private fun showTextureSmoothingDetail() {
        showHintDialog(
            getString(CoreR.string.texture_smoothing),
            getString(CoreR.string.texture_smoothing_detail)
        )
    }

    /**
     * Each cancel has its own runCatching, so a throw from the helper still lets the view model
     * cancel run. The spinner is closed on the UI scope.
     */
    private fun cancelAllUploads() {
        // 安全地取消所有可能的上传任务，不会抛出异常
        runCatching {
            uploadHelper?.cancelUpload()
        }
        runCatching {
            mViewModel?.cancelUpload()
        }
        uiScope.launch {
            runCatching { dismissProgressDialog() }
        }
    }

    private fun showVisibilityTips() {
        showHintDialog(
            getString(CoreR.string.upload_option_visibility_title),
            getString(CoreR.string.common_visibility_tips_des)
        )
    }

    /**
     * Rebuilds the format list from UploadOptionConfig.fileFormats; setNewInstance replaces any
     * earlier items before the selection is applied.
     */
    private fun initFileFormats() {
        val list = ArrayList<UploadFileFormat>()
        for (format in UploadOptionConfig.fileFormats) {
            list.add(UploadFileFormat(format.name, format.id))
        }
        fileFormatAdapter.setNewInstance(list)
        updateFileFormatSelection()
        updateUploadButtonStatus()
    }

    /**
     * Reports the first result of an upload only; startUpload resets isResultReported. A later
     * error or success in the same upload is dropped here.
     */
    fun trainAiStatus(
        uploadResult: Boolean,
        msg: String = "",
    ) {
        // 防止重复上报：同一次上传流程中，只处理第一次结果
        if (isResultReported) return
        isResultReported = true
        trackUploadResult(uploadResult, msg, videoEntity)
    }

    private fun showTrainAiInfo() {
        showHintDialog(
            getString(CoreR.string.common_train_ai),
            getString(CoreR.string.common_train_ai_info)
        )
    }

    /**
     * A linear search by format id. An unknown id or an empty list returns 0, so the first row is
     * selected; for example, with ids [1, 4, 7], id 7 gives 2 and id 9 gives 0.
     */
    private fun findFileFormatPosition(formatId: Int): Int {
        val size = fileFormatAdapter.data.size
        for (i in 0 until size) {
            if (fileFormatAdapter.getItem(i).id == formatId) {
                return i
            }
        }
        return 0
    }

    /**
     * Scrolls so the selected format stays visible after the list is rebuilt.
     */
    fun updateFileFormatSelection() {
        val position = findFileFormatPosition(videoEntity.fileFormat)
        fileFormatAdapter.setSelect(position)
        mBinding.photoFileFormat.scrollToPosition(position)
    }

    /**
     * 统一判断当前 Activity 是否仍然存活，避免在已销毁后操作 UI
     */
    fun isActivityAlive(): Boolean {
        // True until finish() is called or the activity is destroyed.
        return !isFinishing && !isDestroyed
    }

    /**
     * On the main thread, b runs at once if the activity is alive. From another thread it is
     * posted with runOnUiThread, and the alive check happens when it runs, not when it is posted.
     */
    private fun runIfActivityAlive(b: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (isActivityAlive()) {
                b()
            }
        } else {
            runOnUiThread {
                if (isActivityAlive()) {
                    b()
                }
            }
        }
    }

    /**
     * 拍摄进入时先写入一条本地草稿记录
     */
    private fun saveLocalDraftEntity() {
        // Only a fresh recording gets a row. The entity is stored as a draft (draft status, draft
        // type) and the first returned id becomes roomId, which later updates target. The
        // in-memory status and type are then set back to new and recorded, so the page keeps its
        // recording behaviour. If the insert throws, the error is swallowed and the two restore
        // lines are skipped, so the entity stays marked as a draft.
        videoEntity.apply {
            if (localType == VideoEntity.LOCAL_TYPE_RECORD) {
                email = UserInfoHelper.getUserInfo().email
                currentStatus = VideoEntity.CURRENT_STATUS_DRAFT
                localType = VideoEntity.LOCAL_TYPE_DRAFT//草稿箱
                try {
                    val listSuccess = AppDatabase.getOrCreateDatabase().getVideoEntityDao().insert(this)
                    if (listSuccess.isNotEmpty()) roomId = listSuccess[0] //获取真实Id
                    currentStatus = VideoEntity.CURRENT_STATUS_NEW//恢复原来的信息

                    localType = VideoEntity.LOCAL_TYPE_RECORD//恢复原来的拍摄类型
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Builds a one-line part failure text. For example, code 500, message "timeout", index 2,
     * count 5 and path "/p" give "part upload
     * failed,code=500,message=timeout,currentIndex=2,allCount=5,uploadPath=/p,serialize=" followed
     * by the task id.
     */
    internal fun getPartUploadFailureMessage(
        code: Int,
        message: String,
        currentIndex: Int,
        allCount: Int,
        uploadPath: String,
    ): String {
        return buildString {
            append("part upload failed,")
            append("code=").append(code)
            append(",message=").append(message)
            append(",currentIndex=").append(currentIndex)
            append(",allCount=").append(allCount)
            append(",uploadPath=").append(uploadPath)
            append(",serialize=").append(videoEntity.taskId)
        }
    }

    /**
     * The view whose position equals qualityIndex gets the selected background and white text; all
     * others are reset. An index with no map key sets the description to null, which shows an
     * empty label.
     */
    private fun updateQualityOptionUi() {
        mBinding.photoPolygonDes.text = polygonDescMap[videoEntity.qualityIndex]
        polygonOptionViews.forEachIndexed { i, v ->
            if (i == videoEntity.qualityIndex) {
                v.setBackgroundResource(R.drawable.ll_style_model_upload_option_selected)
                v.setTextColor(getColor(CoreR.color.ps_color_white))
            } else {
                v.setBackgroundResource(0)
                v.setTextColor(getColor(CoreR.color.color_black))
            }
        }
    }

    private fun updateTextureQualityOptionUi() {
        // Same painting rule as the polygon row, keyed by textureQualityIndex.
        mBinding.photoTextureDes.text = textureDescMap[videoEntity.textureQualityIndex]
        textureOptionViews.forEachIndexed { i, v ->
            if (i == videoEntity.textureQualityIndex) {
                v.setBackgroundResource(R.drawable.ll_style_model_upload_option_selected)
                v.setTextColor(getColor(CoreR.color.ps_color_white))
            } else {
                v.setBackgroundResource(0)
                v.setTextColor(getColor(CoreR.color.color_black))
            }
        }
    }

    /**
     * Only a non-empty format list enables the button. The model name is not checked here; emoji
     * in the name are rejected in startUpload.
     */
    private fun updateUploadButtonStatus() {
        // 只需要判断格式列表是否有数据
        val canEnable = fileFormatAdapter.data.isNotEmpty()
        if (canEnable) {
            featureHelperUploadButtonNormal()
        } else {
            featureHelperUploadButtonDisable()
        }
    }

    private fun featureHelperUploadButtonNormal() {
        uploadButton.changeViewToNormalStatus()
    }

    private fun featureHelperUploadButtonDisable() {
        //上传的按钮设置成不可用
        uploadButton.changeViewToDisableStatus()
    }

    private fun showSaveDraftDialog() {
        // Cancel does nothing; confirm runs onExitConfirmed.
        CommonHintDialog(this).show(
            title = getString(CoreR.string.t3dgs_draft_exit_confirm),
            cancelText = getString(CoreR.string.cancel),
            actionCancel = { },
            confirmText = getString(CoreR.string.m_model_g_upload_activity_page_save_dialog_confirm),
            actionConfirm = { onExitConfirmed() }
        )
    }

    private fun beforeSaveDraft() {
    }

    /**
     * Back behaviour depends on where the video came from. A draft saves its name and email to its
     * row, signals the draft list and closes. An album video only signals a refresh and closes. A
     * recording asks before discarding. Any progress dialog is closed first.
     */
    private fun handleBackPress() {
        runCatching {
            dismissProgressDialog()
        }

        if (videoEntity.localType == VideoEntity.LOCAL_TYPE_DRAFT) {//草稿箱的逻辑处理
            backgroundScope.launch {
                beforeSaveDraft()
                // Each step has its own runCatching, so a failed database update still lets the
                // refresh and jump events be posted and the page close.
                runCatching {
                    videoEntity.modelName = mBinding.videoAcetModelName.text.toString()
                }
                runCatching {
                    videoEntity.email = UserInfoHelper.getUserInfo().email
                }
                runCatching {
                    AppDatabase.getOrCreateDatabase().getVideoEntityDao().update(videoEntity)
                }

                //通知草稿箱刷新
                LiveEventBus.get("EVENT_UPDATE_DRAFT", Boolean::class.java).post(true)
                // Leaves a 50ms gap so the refresh event is posted before the jump to the draft
                // tab.
                delay(50)
                //跳转到草稿箱界面
                LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java).post(true)
                // finish() runs on the UI scope, since this block runs on backgroundScope.
                uiScope.launch {
                    finish()
                }
            }
        }
        if (videoEntity.localType == VideoEntity.LOCAL_TYPE_LOCAL) {//相册 只通知刷新列表结束当前页
            backgroundScope.launch {
                //通知草稿箱刷新
                LiveEventBus.get("EVENT_UPDATE_DRAFT", Boolean::class.java).post(true)
                uiScope.launch {
                    finish()
                }
            }
        }
        if (videoEntity.localType == VideoEntity.LOCAL_TYPE_RECORD) {//直接拍摄 弹出放弃确认对话框
            // Cancel keeps the user on the page; confirm only closes it.
            CommonHintDialog(this).show(
                title = getString(CoreR.string.dialog_discard_nerf_video_hint_content),
                cancelText = getString(CoreR.string.cancel),
                confirmText = getString(CoreR.string.m_model_g_crop_activity_quit_dialog_confirm),
                actionConfirm = { onQuitConfirmed() }
            )
        }
    }

    /**
     * Marks the entity as a draft and updates the row that saveLocalDraftEntity inserted, found by
     * its roomId. A failed update is ignored, and the page still closes unless it is already
     * finishing or destroyed.
     */
    private fun onExitConfirmed() {
        backgroundScope.launch {
            videoEntity.email = UserInfoHelper.getUserInfo().email
            videoEntity.localType = VideoEntity.LOCAL_TYPE_DRAFT
            runCatching {
                AppDatabase.getOrCreateDatabase().getVideoEntityDao().update(videoEntity)
            }
            uiScope.launch {
                if (isFinishing || isDestroyed) return@launch
                finish()
            }
        }
    }

    /**
     * Closes the page only; no database row is changed here.
     */
    private fun onQuitConfirmed() {
        backgroundScope.launch {
            uiScope.launch {
                finish()
            }
        }
    }

    private fun onBackClick() {
        handleBackPress()
    }

    /**
     * Copies the video into the shared gallery under a fixed DCIM subfolder through MediaStore,
     * keeping the file name and using the video/mp4 type. A null insert uri or output stream turns
     * into an exception through !!, which runCatching routes to the failure callback.
     */
    private fun onSaveDraftClick() {
        if (isDraftSaving) return
        isDraftSaving = true
        showProgressDialog()
        // 视频存到相册 DCIM/JalsaLix
        backgroundScope.launch {
            runCatching {
                val src = File(videoEntity.videoPath)
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, src.name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                    // RELATIVE_PATH is a MediaStore column from Android 10 (API 29) on.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/JalsaLix")
                }
                val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
                contentResolver.openOutputStream(uri)!!.use { out -> src.inputStream().use { it.copyTo(out) } }
            }.onSuccess { onSaveToLocalSuccess() }.onFailure { onSaveToLocalFailure() }
        }
    }

    /**
     * Success and failure both just reset the guard and close the spinner; the user sees no
     * message.
     */
    private fun onSaveToLocalSuccess() {
        uiScope.launch {
            isDraftSaving = false
            runCatching { dismissProgressDialog() }
        }
    }

    private fun onSaveToLocalFailure() {
        uiScope.launch {
            isDraftSaving = false
            runCatching { dismissProgressDialog() }
        }
    }

    private fun onPreviewClick() {
        // Opens the preview screen with the current entity, so changes made on this page travel
        // with it.
        RouterModuleModel.naviToAiNerfVideoPreviewActivity(this, videoEntity)
    }

    private fun onClearNameClick() {
        // Clearing the field also fires the TextWatcher, which sets the name and refreshes the
        // button too.
        mBinding.videoAcetModelName.setText("")
        videoEntity.modelName = ""
        updateUploadButtonStatus()
    }

    private fun onModelNameChanged() {
        updateUploadButtonStatus()
    }

    /**
     * Index 3 (Ultra) is VIP-only. For a non-VIP user, checkProFeature shows the upgrade dialog
     * and returns false, so qualityIndex and the highlight stay as they were; indexes 0 to 2 are
     * applied at once.
     */
    private fun onQualityOptionClick(selectedIndex: Int, view: View) {
        if (selectedIndex == 3 && !checkProFeature(
                "PolygonCounts",
                CoreR.string.pro_feature_polygon_count,
                CoreR.string.pro_feature_polygon_count_des
            )
        ) {
            return
        }
        videoEntity.qualityIndex = selectedIndex
        updateQualityOptionUi()
    }

    private fun onTextureQualityClick(selectedIndex: Int, view: View) {
        // Index 3 is the 8K texture view and follows the same VIP gate as Ultra polygons.
        if (selectedIndex == 3 && !checkProFeature(
                "TextureResolution",
                CoreR.string.pro_feature_resolution,
                CoreR.string.pro_feature_resolution_des,
                "",
                ""
            )
        ) {
            return
        }
        videoEntity.textureQualityIndex = selectedIndex
        updateTextureQualityOptionUi()
    }

    private fun onUploadButtonClick() {
        startUpload()
    }

    fun updatePhotoProgress(i: Int) {
        // The first value is the raw progress out of 100; the third is clamped to 0..99. For
        // example, 100 gives (100, 100, 99) and -5 gives (-5, 100, 0).
        featureHelper.setProgress(i, 100, i.coerceIn(0, 99))
    }

    private fun onFeaturelessReviewParams(params: ReviewParams) {
        // A value of -1 in any count means the data is missing, so no review prompt is sent.
        if (params.exportCount == -1) return
        if (params.uploadCount == -1) return
        if (params.scoreCount == -1) return
        // Once the upload count reaches 3, the count is posted as the review-dialog event; for
        // example, 2 posts nothing and 3 posts 3.
        if (params.uploadCount >= 3) {
            LiveEventBus.get("EVENT_SHOW_CUSTOM_REVIEW_DIALOG_UPLOAD3TIMES", Int::class.java)
                .post(params.uploadCount)
        }
    }

    private fun onPhotoReviewParams(params: ReviewParams) {
        // Photo and 3DGS use the same review rule as Featureless.
        onFeaturelessReviewParams(params)
    }

    private fun on3dgsReviewParams(params: ReviewParams) {
        onFeaturelessReviewParams(params)
    }

    fun checkProFeature(
        checkType: String,
        title: Int,
        desc: Int,
        videoUrl: String = "",
        coverUrl: String = ""
    ): Boolean {
        // A VIP user passes with no dialog. For anyone else the matching upgrade dialog opens and
        // the result is false; a checkType other than the two handled opens nothing and still
        // returns false.
        return if (UserInfoHelper.getUserInfo().isVip) {
            true
        } else {
            if (checkType == "PolygonCounts") {
                showProFeatureDialog(
                    "PolygonCounts",
                    getString(CoreR.string.pro_feature_polygon_count),
                    getString(CoreR.string.pro_feature_polygon_count_des),
                    imageUrl = com.jalsalix.commonui.R.mipmap.higher_polygon_count
                )
            } else if (checkType == "TextureResolution") {
                showProFeatureDialog(
                    "TextureResolution",
                    getString(CoreR.string.pro_feature_resolution),
                    getString(CoreR.string.pro_feature_resolution_des),
                    "redpandacompress_Texture_Resolution.mp4"
                )
            }
            false
        }
    }

    /**
     * A guest is sent to registration, with checkType as the source page, and no product list is
     * loaded. Otherwise a spinner shows while VipUpgradeTask loads products, and the failure or
     * success handler closes it.
     */
    private fun showProFeatureDialog(
        checkType: String,
        title: String = "",
        desc: String = "",
        videoUrl: String = "",
        showMess: Boolean = false,
        showMess1: Boolean = false,
        imageUrl: Int = -1,
        fromType: String = "",
        isFrom3dgs: Boolean = false
    ) {
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                checkType
            )
            return
        }
        showProgressDialog()
        VipUpgradeTask().show({ onProductFetchFailed() }) { productList ->
            onProductFetched(
                checkType, title, desc, videoUrl, showMess, showMess1,
                imageUrl, fromType, isFrom3dgs, productList
            )
        }
    }

    private fun showHintDialog(title: String, content: String) {
        // An information dialog with centered text and a single OK button that does nothing more.
        CommonHintDialog(mContext).show(
            title = title,
            content = content,
            gravity = Gravity.CENTER,
            confirmText = mContext.getString(CoreR.string.ok),
            actionConfirm = { }
        )
    }

    private fun showMeshDetail() {
        showHintDialog(
            getString(CoreR.string.model_upload_3dgs_with_mesh_title),
            getString(CoreR.string.model_upload_3dgs_with_mesh_detail)
        )
    }

    private fun showCompletedDialog(
        title: String,
        hint: String,
        onConfirm: () -> Unit,
    ) {
        // The green tips dialog used after a successful upload; onConfirm runs when it is
        // confirmed.
        CommonTipsDialog(mContext).show(
            CoreR.mipmap.tips_green_icon,
            CoreR.mipmap.tips_green_bg,
            title,
            hint,
            actionConfirm = onConfirm
        )
    }

    private fun onProductFetchFailed() {
        // Loading the products failed: it is logged and the spinner is closed, with no message for
        // the user.
        Log.i(
            "jdoe",
            "upgradeVip:" + "获取商品数据失败 "
        )
        uiScope.launch {
            runCatching { dismissProgressDialog() }
        }
    }

    private fun onProductFetched(
        checkType: String,
        title: String,
        desc: String,
        videoUrl: String,
        showMess: Boolean,
        showMess1: Boolean,
        imageUrl: Int,
        fromType: String,
        isFrom3dgs: Boolean,
        it: List<CardInfo>
    ) {
        // The spinner is closed before anything else, so an empty product list still clears it
        // before the early return.
        dismissProgressDialog()
        Log.i("jdoe", "upgradeVip: " + "获取商品数据成功:" + it)
        if (it.isEmpty()) return
        // Only the first card starts in the loading state.
        it.forEach { card -> card.loading = false }
        it[0].loading = true
        // Closing the old dialog first means only one product dialog is on screen.
        loader?.dismiss()
        loader = ModelUploadDialog(this, it, checkType, title, desc, videoUrl).also { dialog -> dialog.show() }
    }

    /**
     * Every upload failure ends here. The error is sent to UploadExceptionTracker on each call,
     * while trainAiStatus lets only the first failure of an upload reach analytics. uploadEndTime
     * is set so the elapsed-time fields have an end value. The spinner and toast are skipped if
     * the activity is no longer alive.
     */
    internal fun reportUploadError(
        key: String,
        errorReason: String = "",
        throwable: Throwable? = null,
        extra: String = "",
        errorTipRes: Int = CoreR.string.hint_string_network_error_while_upload
    ) {
        val mergedReason = buildUploadErrorReport(key, errorReason, throwable, extra)

        // 统一视为上传结束时间
        uploadEndTime = System.currentTimeMillis()
        trainAiStatus(false, mergedReason)

        runIfActivityAlive {
            runCatching { dismissProgressDialog() }
            ToastUtils.showLong(errorTipRes)
        }
    }

    /**
     * Builds the detail text from the throwable's class, message and cause message (when present),
     * followed by model type, source, video seconds, TaskFileStore.path and any extra. It sends
     * everything to UploadExceptionTracker with the task id as serialize and returns the merged
     * reason for analytics.
     */
    private fun buildUploadErrorReport(
        key: String,
        errorReason: String,
        throwable: Throwable? = null,
        extra: String = "",
    ): String {
        val modelName = videoEntity.modelName
        val detail = buildString {
            throwable?.let { error ->
                append(",throwable=")
                append(error.javaClass.simpleName)
                val errorMessage = error.message.orEmpty()
                if (errorMessage.isNotBlank()) {
                    append(",throwableMessage=")
                    append(errorMessage)
                }
                val causeMessage = error.cause?.message.orEmpty()
                if (causeMessage.isNotBlank()) {
                    append(",causeMessage=")
                    append(causeMessage)
                }
            }
            append("modelType=").append(getModelTypeName())
            append(",localType=").append(videoEntity.localType)
            append(",videoDuration=").append(videoEntity.videoTimeSeconds)
            append(",uploadPath=").append(TaskFileStore.path)
            if (extra.isNotBlank()) {
                append(",").append(extra)
            }
        }

        val mergedReason = UploadExceptionTracker.mergeReason(key, errorReason, detail)
        UploadExceptionTracker.track(
            className = "UploadVideoActivity",
            funName = key,
            errorReason = errorReason,
            source = getLocalTypeName(),
            serialize = videoEntity.taskId,
            modelType = getModelTypeName(),
            displayName = modelName,
            extra = detail,
            throwable = throwable,
        )
        return mergedReason
    }

    fun getModelTypeName(): String {
        // Turns the model type into the label used in error reports; any other value gives
        // "Unknown".
        return when (videoEntity.modelType) {
            VideoEntity.MODELTYPE_PHOTO -> "Photo"
            VideoEntity.MODELTYPE_FEATURELESS -> "Featureless"
            VideoEntity.MODELTYPE_3DGS -> "3DGS"
            else -> "Unknown"
        }
    }

    fun getLocalTypeName(): String {
        // Turns the source type into the label used in reports; any other value gives "Unknown".
        return when (videoEntity.localType) {
            VideoEntity.LOCAL_TYPE_RECORD -> "ShootUpload"
            VideoEntity.LOCAL_TYPE_LOCAL -> "LocalAlbumUpload"
            VideoEntity.LOCAL_TYPE_DRAFT -> "DraftUpload"
            else -> "Unknown"
        }
    }

    /**
     * Reads the duration metadata in milliseconds. A bad source, or a missing duration key that
     * the !! turns into an exception, gives 0. The retriever is released in finally, and a failure
     * to release it is ignored.
     */
    private fun getVideoDurationMs(context: Context, uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val durationMs =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()!!
            durationMs
        } catch (e: Throwable) {
            e.printStackTrace()
            0L
        } finally {
            runCatching { retriever.release() }
        }
    }

    /**
     * Queries the MediaStore "_data" column for the uri. A null cursor gives null, and the cursor
     * is closed in finally even when the column is missing.
     */
    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        var path: String? = null
        var cursor: Cursor? = null
        try {
            val projection = arrayOf("_data")
            cursor = context.contentResolver.query(uri, projection, null, null, null)
            val columnIndex = cursor
                ?.getColumnIndexOrThrow("_data")
            cursor?.moveToFirst()
            path = columnIndex?.let { cursor?.getString(it) }
        } finally {
            cursor?.close()
        }
        return path
    }

    fun getCoverJsonName(coverFileName: String?): String {
        // Only names ending in ".jpg" (any case) give a result. For example, "cover.jpg" gives
        // "cover.json", "a.b.JPG" gives "a.b.json", and ".jpg" has an empty base and gives "".
        if (coverFileName == null || coverFileName.isEmpty() || !coverFileName.endsWith(
                ".jpg",
                ignoreCase = true
            )
        ) {
            return ""
        }

        try {
            // 去掉末尾的 .jpg
            val base = coverFileName.substringBeforeLast('.')
            if (base.isEmpty()) return ""
            return "$base.json"
        } catch (e: Exception) {
            return ""
        }
    }

    private fun getPopTimerHours(): Float {
        // Maps the saved timer index to its preset value, or for the custom index parses the saved
        // "popSetting" text; any other index gives -1.
        val popTimerIndex = SPUtils.getInstance().getInt("popTimerIndex")
        return when (popTimerIndex) {
            TimerPopup.index1s -> 1f
            TimerPopup.index2s -> 2f
            TimerPopup.index3s -> 3f
            TimerPopup.index5s -> 5f
            TimerPopup.indexCustom -> {
                val popSetting = SPUtils.getInstance().getString("popSetting")
                popSetting.toFloat()
            }

            else -> -1f
        }
    }

    fun hasEmojiInModelName(): Boolean {
        // Checks the live text in the field, not videoEntity.modelName.
        val currentName = mBinding.videoAcetModelName.text.toString()
        return containsEmoji(currentName)
    }

    @SuppressLint("UseKtx")
    fun startUpload() {
        // A name with emoji stops the upload before any state is reset, so isResultReported and
        // the start time keep their previous values.
        if (hasEmojiInModelName()) {
            dismissProgressDialog()
            ToastUtils.showLong(CoreR.string.not_have_emoji_toast)
            return
        }
        // 每次真正开始上传前重置本次上传结果标记
        isResultReported = false
        uploadStartTime = System.currentTimeMillis()
        //获取视频的时长
        val durationSeconds = try {
            val videoUri = Uri.parse(videoEntity.videoPath)
            // 转成秒
            getVideoDurationMs(this@UploadVideoActivity, videoUri) / 1000
        } catch (e: Throwable) {
            0L
        }
        videoEntity.videoTimeSeconds = durationSeconds.toInt()
        // The spinner stays up through compression and task creation; the on*TaskCreated or
        // failure handlers close it.
        runCatching { showProgressDialog() }
        Log.i(TAG, "upload: 上传前,类型:${videoEntity.modelType}")

        when (videoEntity.modelType) {
            VideoEntity.MODELTYPE_PHOTO -> splitAndUploadPhoto() // Photo
            VideoEntity.MODELTYPE_FEATURELESS -> splitAndUploadFeatureless() // Featureless
            VideoEntity.MODELTYPE_3DGS -> splitAndUpload3dgs() // 3DGS
            else -> {
                // A model type outside the three known ones goes straight to the error path, which
                // closes the spinner and records the failure.
                reportUploadError(
                    key = "upload_unknown_model_type",
                    errorReason = "Unsupported modelType: ${videoEntity.modelType}",
                )
            }
        }
    }

    fun splitAndUploadPhoto() {
        // "photo" prefixes the error keys; true keeps the zip and part files in zipFile and
        // splitFiles.
        splitAndUploadCommon("photo", true) { splitFiles, zipFile ->
            createPhotoUploadTask(splitFiles, zipFile)
        }
    }

    fun splitAndUploadFeatureless() {
        // "feature" prefixes the error keys, and the zip and parts are kept, as for Photo.
        splitAndUploadCommon("feature", true) { splitFiles, zipFile ->
            createFeaturelessUploadTask(splitFiles, zipFile)
        }
    }

    fun splitAndUpload3dgs() {
        // "3dgs" prefixes the error keys; false leaves zipFile and splitFiles unchanged.
        splitAndUploadCommon("3dgs", false) { splitFiles, zipFile ->
            create3dgsUploadTask(splitFiles, zipFile)
        }
    }

    /**
     * 压缩并分卷视频文件，完成后创建上传任务；keepResultFiles 决定是否记录压缩包和分卷文件
     */
    private fun splitAndUploadCommon(
        prefix: String,
        keepResultFiles: Boolean,
        onDone: (List<File>, File) -> Unit
    ) {
        // The only input file is the video itself; the part count sent to the server comes from
        // the splitter's output, not from this list.
        val list = mutableListOf<File>()
        Log.i(
            TAG,
            "perPhotoTask: 上传前的视频文件:${videoEntity.videoPath}" + ",整体数据:${GsonUtils.toJson(videoEntity)}"
        )
        val coverFile = File(videoEntity.coverPath)
        getCoverJsonName(coverFile.name)
        coverFile.parentFile?.absolutePath
        list.add(File(videoEntity.videoPath))

        if (list.isEmpty()) {
            Log.i(TAG, "perUploadVideo: 没有文件,直接返回")
            reportUploadError(
                key = "${prefix}_empty_upload_files",
                errorReason = "No upload files found",
                extra = "videoPath=${videoEntity.videoPath}",
            )
            return
        }
        val uploadFile = File(videoEntity.videoPath)
        val fileName = uploadFile.name

        // 1. 优先尝试使用应用的外部私有存储目录
        val nerfDesDir = appContext.getExternalFilesDir(null)?.absolutePath
        val basePath: String
        // Uses the app's external files directory, or internal storage when that is unavailable
        // (null or "/null"). For a video "clip.mp4" this gives ".../zip/clip.mp4", and
        // absolutePath drops the trailing slash.
        if (TextUtils.isEmpty(nerfDesDir) || TextUtils.equals("/null", nerfDesDir)) {
            // 2. 如果外部存储不可用，则使用内部存储作为备选方案
            basePath =
                File("${appContext.filesDir.absolutePath}/zip/${fileName}/").absolutePath
        } else {
            basePath = File("$nerfDesDir/zip/$fileName/").absolutePath
        }
        // A global value that error reports include as uploadPath; onDestroy resets it to an empty
        // string.
        runCatching { TaskFileStore.path = basePath }

        // 3. 创建目录并开始压缩和分割
        File(basePath).mkdirs()
        // Only onComplete moves the upload forward; onError ends it through reportUploadError. The
        // other callbacks only log or store results.
        ZipSplitter.compressAndSplit(
            this,
            list,
            basePath,
            fileName,
            object : ZipSplitter.Callback {
                override fun onSplitProgress(part: Int, progress: Int) {
                    Log.i(TAG, "分卷 $part 写入进度: $progress%")
                }

                override fun onSplitStart() {
                    Log.i(TAG, "开始分割文件")
                }

                override fun onCompressStart() {
                    Log.i(TAG, "开始压缩文件")
                }

                override fun onCompressComplete(zipFile: File, time: Long) {
                    Log.i(TAG, "压缩完成，耗时: $time ms")
                    // onComplete stores the same zip again, so this early value matters only if
                    // something reads the field before completion.
                    if (keepResultFiles) {
                        this@UploadVideoActivity.zipFile = zipFile
                    }
                }

                override fun onCompressProgress(progress: Int) {
                    Log.i(TAG, "压缩进度: $progress%")
                }

                override fun onComplete(
                    zipFile: File,
                    splitFiles: List<File>,
                    totalTime: Long
                ) {
                    // 整个过程完成，包括压缩和分割
                    Log.i(TAG, "整个过程完成，总耗时: $totalTime ms")
                    if (keepResultFiles) {
                        this@UploadVideoActivity.zipFile = zipFile
                        this@UploadVideoActivity.splitFiles = splitFiles
                    }
                    // 记录结果
                    val result = StringBuilder()
                    result.append("压缩和分割完成\n")
                    result.append("总耗时: $totalTime ms\n")
                    result.append("创建了 ${splitFiles.size} 个分卷文件到目录: ${zipFile.parentFile?.absolutePath}/part\n")
                    for (i in splitFiles.indices) {
                        result.append("- ${splitFiles[i].name}\n")
                    }
                    Log.i(TAG, "onComplete: result:${result}")
                    // Hands the split parts and the zip to the type-specific create method; the
                    // part count becomes the task's part total.
                    onDone(splitFiles, zipFile)
                }

                override fun onSplitComplete(splitFiles: List<File>, time: Long) {
                    Log.i(TAG, "分割完成，耗时: $time ms，创建了 ${splitFiles.size} 个分卷文件")
                    // Stores the parts as soon as splitting ends; onComplete sets them again along
                    // with the zip.
                    if (keepResultFiles) {
                        this@UploadVideoActivity.splitFiles = splitFiles
                    }
                }

                override fun onError(e: Exception) {
                    // Reporting closes the spinner and shows the network error toast; no task is
                    // created.
                    reportUploadError(
                        key = "${prefix}_zip_split_error",
                        throwable = e,
                        extra = "basePath=$basePath,videoPath=${videoEntity.videoPath}",
                    )
                    Log.e(TAG, "压缩或分割文件时出错", e)
                }
            }
        )
    }

    fun create3dgsUploadTask(
        list: List<File>,
        file: File
    ) {
        // The callback order here is success first, then failure. The Featureless call takes
        // failure first, and the Photo call takes failure, then a guest callback, then success.
        mViewModel.createKiri3dgsTask(list.size, videoEntity, { data ->
            on3dgsTaskCreated(list, file, data)
        }, {
            on3dgsTaskCreateFailed(list, it)
        })
    }

    fun createFeaturelessUploadTask(
        list: List<File>,
        file: File
    ) {
        // The first lambda is the failure handler and the second the success handler, the reverse
        // of the 3DGS call.
        mViewModel.createKiriFeaturelessTask(list.size, videoEntity, {
            onFeaturelessTaskCreateFailed(list, it)
        }, { data ->
            onFeaturelessTaskCreated(list, file, data)
        })
    }

    fun createPhotoUploadTask(
        list: List<File>,
        file: File
    ) {
        Log.i(TAG, "jdoe 创建视频的上传任务")
        // Three callbacks in order: failure, a guest callback that sends guest users to
        // registration, and success with the task data.
        mViewModel.createKiriPhotoTask(list.size, videoEntity, {
            onPhotoTaskCreateFailed(list, it)
        }, {
            navigateToRegisterIfGuest()
        }, { data ->
            onPhotoTaskCreated(list, file, data)
        })
    }

    private fun onPhotoTaskCreateFailed(uploadFiles: List<File>, it: Throwable) {
        // The spinner is closed on the UI scope before the error is reported; reportUploadError
        // then tries to close it again, and the error from that is caught.
        uiScope.launch {
            runCatching { dismissProgressDialog() }
        }
        reportUploadError(
            key = "photo_create_upload_task_failed",
            throwable = it,
            extra = "parts=${uploadFiles.size}",
        )
    }

    /**
     * Only the featureless create failure cancels the view model upload. The photo, featureless
     * and 3DGS create failures all report an error.
     */
    private fun onFeaturelessTaskCreateFailed(uploadFiles: List<File>, it: Throwable) {
        mViewModel?.cancelUpload()
        // The part count in extra lets a report show how many parts were ready when task creation
        // failed.
        reportUploadError(
            key = "feature_create_upload_task_failed",
            throwable = it,
            extra = "parts=${uploadFiles.size}",
        )
    }

    private fun on3dgsTaskCreateFailed(uploadFiles: List<File>, it: Throwable) {
        // Same steps as the Photo create failure, with a 3DGS error key.
        uiScope.launch {
            runCatching { dismissProgressDialog() }
        }
        reportUploadError(
            key = "3dgs_create_upload_task_failed",
            throwable = it,
            extra = "parts=${uploadFiles.size}",
        )
    }

    fun trackUploadResult(
        uploadResult: Boolean,
        msg: String,
        entity: VideoEntity,
    ) {
        // Sends the result to the tracker for the model type; an unknown type records nothing.
        when (entity.modelType) {
            VideoEntity.MODELTYPE_PHOTO -> trackPhotoUploadResult(uploadResult, msg, entity)
            VideoEntity.MODELTYPE_FEATURELESS -> trackFeaturelessUploadResult(uploadResult, msg, entity)
            VideoEntity.MODELTYPE_3DGS -> trackThreeDgsUploadResult(uploadResult, msg, entity)
        }
    }

    /**
     * Photo analytics. The duration is read again from the file, and review data is requested on
     * success and failure alike. Elapsed time is now minus uploadStartTime, not uploadEndTime. The
     * reported size comes from File.mbSize() on the video.
     */
    fun trackPhotoUploadResult(
        uploadResult: Boolean,
        msg: String,
        entity: VideoEntity,
    ) {
        var videoSeconds = 0
        runCatching {
            val uri = Uri.parse(entity.videoPath)
            videoSeconds = (getVideoDurationMs(this, uri) / 1000).toInt()
        }
        mViewModel.getReviewParams({ params -> onPhotoReviewParams(params) })
        // Strips the unit to get the number. For example, "1,024.5KB" becomes "1,024.5", then
        // 1024.5 once commas are removed, and goes to kbToMb; "2.1GB" goes to gbToMb; a plain MB
        // value is used as parsed.
        val sizeNum = entity.videoFileSize.toString().replace("MB", "")
            .replace("GB", "")
            .replace("KB", "")
        Log.i(TAG, "uploadResultEvent: 上传结果 大小:${sizeNum},原来大小:${entity.videoFileSize}")
        try {
            var fileSizeSum: Double = sizeNum.replace("，", "").replace(",", "").toDouble() //Mb
            if (entity.videoFileSize.toString().contains("KB")) {
                fileSizeSum = UploadOptionConfig.kbToMb(
                    sizeNum
                        .replace("，", "")
                        .replace(",", "")
                        .toDouble()
                )
            } else if (entity.videoFileSize.toString().contains("GB")) {
                fileSizeSum =
                    UploadOptionConfig.gbToMb(
                        sizeNum
                            .replace("，", "")
                            .replace(",", "")
                            .toDouble()
                    )
            }
            Log.i(TAG, "uploadResultEvent: 上传结果:最终使用的大小:${fileSizeSum}")
        } catch (e: Throwable) {
        }

        // The same source labels as getLocalTypeName, except that an unknown type gives an empty
        // string.
        val localTypeName = when (entity.localType) {
            VideoEntity.LOCAL_TYPE_RECORD -> "ShootUpload"
            VideoEntity.LOCAL_TYPE_LOCAL -> "LocalAlbumUpload"
            VideoEntity.LOCAL_TYPE_DRAFT -> "DraftUpload"
            else -> ""
        }
        // An unknown format id gives an empty format name instead of failing.
        val formatName = UploadOptionConfig.fileFormatMap[entity.fileFormat]?.name ?: ""
        SensorsHelper.eventModelUploadResult(
            entity.taskId ?: "",
            videoSeconds,
            File(entity.videoPath).mbSize(),
            System.currentTimeMillis() - uploadStartTime,
            uploadResult,
            msg,
            visibilityOption.actionSwitchStatus,
            maskingOption.actionSwitchStatus,
            textureSmoothingOption.actionSwitchStatus,
            localTypeName,
            formatName,
            ModelQuality.values()[entity.qualityIndex].getTrackValue(),
            ModelTextureQuality.values()[entity.textureQualityIndex].getTrackValue(),
            entity.localType == VideoEntity.LOCAL_TYPE_LOCAL,
            false,
            getPopTimerHours(),
            0,
            0,
            0,
            entity.trainAi,
            uploadType = "video"
        )
    }

    fun trackFeaturelessUploadResult(
        uploadResult: Boolean,
        msg: String,
        entity: VideoEntity,
    ) {
        // Elapsed time is the span from start to end, clamped at zero. For example, if
        // uploadEndTime is still 0 the difference is negative and 0 is sent.
        var elapsedMs = uploadEndTime - uploadStartTime
        if (elapsedMs < 0L) {
            elapsedMs = 0L
        }
        mViewModel.getReviewParams({ params -> onFeaturelessReviewParams(params) })
        val sizeNum = entity.videoFileSize.toString().replace("MB", "")
            .replace("GB", "")
            .replace("KB", "")
        Log.i(TAG, "uploadResultEvent: 上传结果 大小:${sizeNum},原来大小:${entity.videoFileSize}")
        var fileSizeSum: Double = 0.0 //Mb
        try {
            // The parsed size defaults to 0.0, and any parse failure leaves the last value
            // assigned, so a bad size string still sends an event.
            fileSizeSum = sizeNum.replace("，", "").replace(",", "").toDouble()
            if (entity.videoFileSize.toString().contains("KB")) {
                fileSizeSum = UploadOptionConfig.kbToMb(
                    sizeNum.replace("，", "").replace(",", "").toDouble()
                )
            } else if (entity.videoFileSize.toString().contains("GB")) {
                fileSizeSum = UploadOptionConfig.gbToMb(
                    sizeNum.replace("，", "").replace(",", "").toDouble()
                )
            }
            Log.i(TAG, "uploadResultEvent: 上传结果:最终使用的大小:${fileSizeSum}")
        } catch (e: Throwable) {
        }

        val localTypeName = when (entity.localType) {
            VideoEntity.LOCAL_TYPE_RECORD -> "ShootUpload"
            VideoEntity.LOCAL_TYPE_LOCAL -> "LocalAlbumUpload"
            VideoEntity.LOCAL_TYPE_DRAFT -> "DraftUpload"
            else -> ""
        }
        // The timer value is sent as text, such as "2.0", or "-1.0" when no preset matches.
        val popTimer = getPopTimerHours().toString()
        // The account type is read when the result is sent, not when the upload started.
        val vipType = if (UserInfoHelper.getUserInfo().isVip) "VIP" else "Normal"
        SensorsHelper.featurelessObjectUploadResult(
            elapsedMs.toInt(),
            entity.taskId,
            entity.videoTimeSeconds,
            uploadResult,
            msg,
            entity.visibility,
            false,
            UploadOptionConfig.fileFormatMap[entity.fileFormat]?.name ?: "",
            localTypeName,
            vipType,
            entity.trainAi,
            size = fileSizeSum,
            shutterCount = 0,
            manual = false,
            totalImages = 0,
            time_interval_sec = popTimer,
            upload_type = "video",
            autoShutterCount = 0
        )
    }

    fun trackThreeDgsUploadResult(
        uploadResult: Boolean,
        msg: String,
        entity: VideoEntity,
    ) {
        // Same size parsing as the Featureless tracker; the parsed MB value is sent as the size
        // field.
        val sizeNum = entity.videoFileSize.toString().replace("MB", "")
            .replace("GB", "")
            .replace("KB", "")
        Log.i(TAG, "uploadResultEvent: 上传结果 大小:${sizeNum},原来大小:${entity.videoFileSize}")
        var fileSizeSum: Double = 0.0 //Mb
        try {
            fileSizeSum = sizeNum.replace("，", "").replace(",", "").toDouble()
            if (entity.videoFileSize.toString().contains("KB")) {
                fileSizeSum = UploadOptionConfig.kbToMb(
                    sizeNum.replace("，", "").replace(",", "").toDouble()
                )
            } else if (entity.videoFileSize.toString().contains("GB")) {
                fileSizeSum = UploadOptionConfig.gbToMb(
                    sizeNum.replace("，", "").replace(",", "").toDouble()
                )
            }
            Log.i(TAG, "uploadResultEvent: 上传结果:最终使用的大小:${fileSizeSum}")
        } catch (e: Throwable) {
        }
        // Same zero clamp as Featureless; for 3DGS the start is the task creation time set in
        // on3dgsTaskCreated.
        val elapsed = uploadEndTime - uploadStartTime
        val elapsedMs = if (elapsed < 0L) 0L else elapsed
        // Only a successful 3DGS upload sets the one-time notification flag and requests review
        // data; a failure skips both.
        if (uploadResult) {
            // "notifyPermission" makes the notification-permission event fire only on the first
            // success for this preference store.
            if (!SPUtils.getInstance().getBoolean("notifyPermission")) {
                SPUtils.getInstance().put("notifyPermission", true)
                LiveEventBus.get("EVENT_PERMISSION_NOTIFY", Boolean::class.java).post(true)
            }
            mViewModel.getReviewParams({ params -> on3dgsReviewParams(params) })
        }
        val localTypeName = when (entity.localType) {
            VideoEntity.LOCAL_TYPE_RECORD -> "ShootUpload"
            VideoEntity.LOCAL_TYPE_LOCAL -> "LocalAlbumUpload"
            VideoEntity.LOCAL_TYPE_DRAFT -> "DraftUpload"
            else -> ""
        }
        SensorsHelper.t3DGSUploadResultUploadResult(
            elapsedMs,
            entity.videoTimeSeconds.toLong(),
            uploadResult,
            msg,
            entity.taskId,
            entity.visibility,
            entity.trainAi,
            localTypeName,
            fileSizeSum,
            if (UserInfoHelper.getUserInfo().isVip) "VIP" else "Normal",
            entity.t3dgs2mesh,
            entity.masking,
            false,
            0,
            false,
            0,
            getPopTimerHours().toString(),
            "video",
            0
        )
    }

    fun notify3dgsUploadDone2(entity: VideoEntity) {
        // Tells the server the parts are uploaded; the first lambda handles success and the second
        // failure.
        mViewModel.notify3dgsUploadDone(entity, {
            onUpload3dgsSuccess(entity)
        }, {
            onUpload3dgsNotifyFailed(entity, it)
        })

    }

    /**
     * Updates the draft row, fires the one-time notification event, and posts the completion
     * dialog to the UI thread.
     */
    private fun onUpload3dgsSuccess(entity: VideoEntity) {
        Log.i(TAG, "uploadSuccess3dgs: 通知服务器成功")
        refreshDraftEntity(entity)
        if (!SPUtils.getInstance().getBoolean("notifyPermission")) {
            SPUtils.getInstance().put("notifyPermission", true)
            LiveEventBus.get("EVENT_PERMISSION_NOTIFY", Boolean::class.java)
                .post(true)
        }
        post { show3dgsCompletedDialog() }
    }

    private fun show3dgsCompletedDialog() {
        showCompletedDialog(
            mContext.getString(CoreR.string.model_upload_completed_title),
            mContext.getString(CoreR.string.model_upload_completed_hint),
        ) { on3dgsCompletedConfirm() }
    }

    private fun on3dgsCompletedConfirm() {
        // Closing the completion dialog closes the page.
        uiScope.launch {
            finish()
        }
    }

    /**
     * The progress dialog is closed if the activity is alive, and the failure is reported with the
     * task id in extra.
     */
    private fun onUpload3dgsNotifyFailed(entity: VideoEntity, it: Throwable) {
        Log.i(TAG, "uploadSuccess3dgs:通知服务器失败")
        runIfActivityAlive {
            runCatching { featureHelper.dismiss() }
        }
        reportUploadError(
            key = "3dgs_notify_upload_done_failed",
            throwable = it,
            extra = "serialize=${entity.taskId}",
        )
    }

    fun notifyFeaturelessUploadDone2(entity: VideoEntity) {
        // Same success-then-failure order as the 3DGS notify.
        mViewModel.notifyFeaturelessUploadDone(entity, {
            onFeaturelessUploadSuccess(entity)
        }, {
            onFeaturelessNotifyFailed(entity, it)
        })

    }

    /**
     * Same steps as the 3DGS success: update the row, the one-time notify event, then the
     * completion dialog.
     */
    private fun onFeaturelessUploadSuccess(entity: VideoEntity) {
        Log.i(TAG, "uploadSuccessFeatureless: 通知服务器成功")
        refreshDraftEntity(entity)
        if (!SPUtils.getInstance().getBoolean("notifyPermission")) {
            SPUtils.getInstance().put("notifyPermission", true)
            LiveEventBus.get("EVENT_PERMISSION_NOTIFY", Boolean::class.java)
                .post(true)
        }
        post { showFeaturelessCompletedDialog() }
    }

    private fun showFeaturelessCompletedDialog() {
        showCompletedDialog(
            mContext.getString(CoreR.string.model_upload_completed_title),
            mContext.getString(CoreR.string.model_upload_completed_hint),
        ) { onFeaturelessCompletedConfirm() }
    }

    /**
     * Unlike Photo and 3DGS, this confirm also posts the draft-list refresh event before closing.
     */
    private fun onFeaturelessCompletedConfirm() {
        uiScope.launch {
            LiveEventBus.get("EVENT_UPDATE_DRAFT", Boolean::class.java).post(true)
        }
        runCatching { finish() }
    }

    /**
     * Same handling as the 3DGS notify failure, with the Featureless error key.
     */
    private fun onFeaturelessNotifyFailed(entity: VideoEntity, it: Throwable) {
        Log.i(TAG, "uploadSuccessFeatureless:通知服务器失败")
        runIfActivityAlive {
            runCatching { featureHelper.dismiss() }
        }
        reportUploadError(
            key = "feature_notify_upload_done_failed",
            throwable = it,
            extra = "serialize=${entity.taskId}",
        )
    }

    fun notifyPhotoUploadDone2(entity: VideoEntity) {
        // Same success-then-failure order as the other notify calls.
        mViewModel.notifyPhotoUploadDone(entity, {
            onPhotoUploadSuccess(entity)
        }, {
            onPhotoNofityFailed(entity, it)
        })
    }

    /**
     * Same success steps as the other model types; the completion dialog is posted so it opens on
     * the UI thread.
     */
    private fun onPhotoUploadSuccess(entity: VideoEntity) {
        Log.i(TAG, "uploadSuccessPhoto: 通知服务器成功")
        refreshDraftEntity(entity)
        if (!SPUtils.getInstance().getBoolean("notifyPermission")) {
            SPUtils.getInstance().put("notifyPermission", true)
            LiveEventBus.get("EVENT_PERMISSION_NOTIFY", Boolean::class.java).post(true)
        }
        post { showPhotoCompletedDialog() }
    }

    private fun showPhotoCompletedDialog() {
        showCompletedDialog(
            mContext.getString(CoreR.string.model_upload_completed_title),
            mContext.getString(CoreR.string.model_upload_completed_hint),
        ) { onPhotoCompletedConfirm() }
    }

    /**
     * Closes the page once the Photo completion dialog is confirmed.
     */
    private fun onPhotoCompletedConfirm() {
        uiScope.launch {
            finish()
        }
    }

    /**
     * Closes the progress dialog if alive, then reports with the Photo notify error key.
     */
    private fun onPhotoNofityFailed(entity: VideoEntity, it: Throwable) {
        Log.i(TAG, "uploadSuccessPhoto:通知服务器失败")
        runIfActivityAlive {
            runCatching { featureHelper.dismiss() }
        }
        reportUploadError(
            key = "photo_notify_upload_done_failed",
            throwable = it,
            extra = "serialize=${entity.taskId}",
        )
    }

    /**
     * Writes the entity to its row on backgroundScope and ignores database errors; once onDestroy
     * cancels that scope, a pending write may never run.
     */
    fun refreshDraftEntity(draft: VideoEntity) {
        backgroundScope.launch {
            runCatching { AppDatabase.getOrCreateDatabase().getVideoEntityDao().update(draft) }
        }
    }

    fun resetUploadState() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On Android 11 and later the spacer height follows the navigation bar inset on every
        // insets dispatch. The listener returns the insets unchanged, so other views still receive
        // them. Older versions read the height once through BarUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 使用Insets API
            this.window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                val navigationBarHeight =
                    insets.getInsets(WindowInsets.Type.navigationBars()).bottom
                mBinding.videoNavigationBar.layoutParams.height = navigationBarHeight
                mBinding.videoClRoot.requestLayout()
                insets
            }
        } else {
            // Android 10及以下使用BarUtils API
            val navigationBarHeight = BarUtils.getNavBarHeight()
            mBinding.videoNavigationBar.layoutParams.height = navigationBarHeight
            mBinding.videoClRoot.requestLayout()
        }


        //拍摄进入时先生成一条本地草稿记录
        saveLocalDraftEntity()
    }

    override fun onBackPressed() {
        // The system back key runs the same flow as the toolbar close button.
        handleBackPress()
    }

    override fun onDestroy() {

        // Clears the global upload path first so later error reports do not carry this page's
        // directory.
        TaskFileStore.path = ""
        super.onDestroy()

        // Cancelling both scopes drops any pending finish, event or database write they still
        // hold.
        uiScope.cancel() // 取消所有协程
        backgroundScope.cancel()

        polygonOptionViews.clear()
        textureOptionViews.clear()

        loader?.dismiss()

        runCatching {
            dismissProgressDialog()
        }

        runCatching {
            featureHelper.dismiss()
        }

        // Stops any running part upload, then detaches the listener, which holds this activity.
        uploadHelper?.cancelUpload()
        uploadHelper?.listener = null
    }
}
