/*
 * Turns a locally saved photo draft into a model upload. It loads the draft record for the path
 * passed in the intent and lets the user pick a name, label, file format, quality, texture quality
 * and option switches. Those choices are written back to the draft when the page is left. An
 * upload runs in stages: prepareUploadModel checks the photos and the cover and builds
 * UploadParamInfo for the view model, prepareUploadImageToAWS sends the images with the
 * credentials in UploadedModelResponseData, and requestServerUploadImageDone marks the model done.
 * The currentSelect* fields feed the UI, the saved draft and the analytics events, while four
 * lifecycle flags decide when cancelling, analytics and draft saving happen.
 */
package com.altetra.modelmodule.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.appContext
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.TokenProvider
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.bean.UploadParamInfo
import com.belnovik.libcore.config.DataResConfig
import com.belnovik.libcore.dbcenter.param.LocalPhotoParams
import com.belnovik.libcore.ext.mbSize
import com.belnovik.libcore.helper.AWSImageUploadHelper
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.getCanUploadList
import com.belnovik.libcore.helper.getImageList
import com.belnovik.libcore.helper.gravityUpdate
import com.belnovik.libcore.helper.photoCount
import com.belnovik.libcore.helper.update
import com.belnovik.libcore.manager.DownloadUploadTipsManager
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.network.bean.UploadedModelResponseData
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.util.AWSConstant
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.ButtonUploadAction21View
import com.belnovik.libcore.widget.UploadSelectOptionsView
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.adapter.FileFormatAdapter
import com.altetra.modelmodule.adapter.ModelEditPagePreviewImageAdapter
import com.altetra.modelmodule.bean.UploadSensorEvent
import com.altetra.modelmodule.databinding.ActivityModelUploadBinding
import com.altetra.modelmodule.dialog.UploadProgressTipsDialog
import com.altetra.modelmodule.dialog.UploadSuccessDialog
import com.altetra.modelmodule.vm.ModelUploadViewModel
import com.zhy.view.flowlayout.TagAdapter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.toastLong
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

class ModelUploadActivity : KiriBaseMvvmActivity<ModelUploadViewModel, ActivityModelUploadBinding>() {

    override val enableMultiLayoutStatus = false

    override fun isKeepAliveOnGuestLogin(): Boolean {
        return false
    }

    override val layoutResourceId: Int = R.layout.activity_model_upload
    /**
     * Path of the draft folder passed by the opening page; an absent extra becomes an empty
     * string, which then fails the draft lookup in modelInfo.
     */
    internal val localSavedPath: String by lazy { intent.getStringExtra("KEY_MODEL_EDIT_LOCAL_SAVED_PATH") ?: "" }
    private val isFromTakeShootPage: Boolean by lazy {
        intent.getBooleanExtra("KEY_MODEL_UPLOAD_IS_FROM_TAKE_PHOTO_PAGE", false)
    }
    /**
     * Read once, on first use, from modelInfo, so it reflects the draft as first loaded and not
     * later changes to that record.
     */
    private val isReProcessed: Boolean by lazy {
        modelInfo.isReprocessed
    }
    /**
     * Draft record looked up by path and the current user's email; when none matches, an empty
     * LocalPhotoParams is used instead, and initViewAfterPrepareLayoutView closes the page on
     * seeing isEmpty().
     */
    internal val modelInfo: LocalPhotoParams by lazy {
        ModelDealHelper.queryCurrentDraftInfo(localSavedPath, UserInfoHelper.getUserInfo().email)
            ?: LocalPhotoParams()
    }

    /**
     * Set when another page posts one of the delete-last-photo events; it stops
     * startSaveLocalEditRecords from writing the draft again while this page closes.
     */
    private var isOtherPageClose = false

    var modelLabelList: List<ModelTagInfo>? = null
    var tagAdapter: TagAdapter<ModelTagInfo>? = null


    /**
     * Holds the file format id from the server, not a list position; findFileFormatIndexById
     * converts it to an adapter index.
     */
    var currentSelectFileFormatId = 0
    /**
     * Both quality indexes use 0 for High, 1 for Medium and 2 for Low, matching the three option
     * views and the view model's quality lists.
     */
    var currentSelectModelQualityIndex = 0
    var currentSelectModelTextureQualityIndex = 0
    /**
     * -1 means no label chosen yet; setModelLabelAdapter replaces it with the first label's id,
     * and prepareUploadModel sends 0 in its place.
     */
    var currentSelectedModelLabelId = -1

    /**
     * Bottom upload button. It starts enabled only for drafts not taken from the local album, but
     * checkBsViewStatus disables it again until both the labels and the file formats have loaded.
     */
    private val bsView: ButtonUploadAction21View by lazy {
        val viewTitle = getString(R.string.m_model_g_upload)
        val viewEnabled = !modelInfo.isFromLocalChoose()
        ButtonUploadAction21View(this, viewTitle,
            listener = {
                if (UserInfoHelper.isGuestUser()) {
                    // Guests register first. This page stays open, so the user can come back and
                    // upload.
                    RouterModuleUser.naviToUserRegisterActivity(
                        mContext,
                        GuestUserRegisterSourcePage.DraftUpload.name
                    )
                    // Returns without building an upload, so a guest never reaches
                    // prepareUploadModel or the intent event.
                    return@ButtonUploadAction21View
                }
                prepareUploadModel()
                SensorsHelper.eventModelUploadIntent(
                    fileFormat = fileFormatAdapter.getItem(findFileFormatIndexById(currentSelectFileFormatId)).name,
                    modelQuality = mViewModel.modelQualities[currentSelectModelQualityIndex].name,
                    modelTextureQuality = mViewModel.modelTextureQualities[currentSelectModelTextureQualityIndex].name,
                    photoCount = modelInfo.photoCount(),
                    isMmodeLightModel = modelInfo.isFromLocalChoose(),
                    isMmodeShoot = modelInfo.isUseMModeTakeShoot
                )
            }).also { if (viewEnabled) it.changeViewToNormalStatus() }
    }

    /**
     * The listener gets this activity so that tapping a format can update the selection state kept
     * here.
     */
    internal val fileFormatAdapter: FileFormatAdapter by lazy {
        FileFormatAdapter(ModelUploadFileFormatTagListener(this))
    }

    internal val isSourcePageTakeShoot: Boolean by lazy {
        intent.getBooleanExtra("KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT", false)
    }


    /**
     * Set by the upload-success event; it stops the draft from being saved again as an unsent
     * draft on back or destroy.
     */
    private var isUploadSuccess: Boolean = false
    /**
     * True while paused or destroyed; during that time the canceled and failed callbacks skip
     * their analytics events, so a cancel caused by leaving the page is not reported as a user
     * cancel.
     */
    private var isBreakCancelEventUpload: Boolean = false


    private val viewOptionVisibility: UploadSelectOptionsView by lazy {
        UploadSelectOptionsView(
            this,
            getString(R.string.upload_option_visibility_title),
            getString(R.string.upload_option_visibility_hint),
            actionClickedQuestion = VisibilityHintAction(this)
        )
    }

    private val viewOptionAIObjectMasking: UploadSelectOptionsView by lazy {
        UploadSelectOptionsView(
            this,
            getString(R.string.upload_option_ai_object_masking_title),
            getString(R.string.upload_option_ai_object_masking_hint),
            actionSwitchStatus = false,
            actionClickedQuestion = AiObjectMaskingHintAction(this)
        )
    }

    /**
     * Initial switch state is false; restoreSelectOptional then sets it from a stored preference,
     * not from the draft record.
     */
    private val viewOptionStoreForReprocess: UploadSelectOptionsView by lazy {
        UploadSelectOptionsView(
            this,
            getString(R.string.store_raw_data_title),
            getString(R.string.store_raw_data_desp),
            R.mipmap.store_raw_data_icon,
            false,
            listener = StoreForReprocessStatusListener(this),
            actionClickedQuestion = StoreRawDataHintAction(this)
        )
    }

    /**
     * The button is enabled only when the label list and the file format list both hold at least
     * one item; the name field's contents are not checked, although typing also calls this method.
     */
    private fun checkBsViewStatus() {
        if (!modelLabelList.isNullOrEmpty()
            && !fileFormatAdapter.data.isNullOrEmpty()
        ) {
            bsView.changeViewToNormalStatus()
        } else {
            bsView.changeViewToDisableStatus()
        }
    }

    /**
     * Copies the draft's saved choices into the fields and views. The file format is not restored
     * here, because its index can only be found after the format list arrives in
     * queryFileFormatInfo.
     */
    private fun restoreStatus() {
        mBinding.acetModelName.setText(
            modelInfo.modelName.let {
                when {
                    it == null -> {
                        null
                    }

                    it.isEmpty() -> {
                        ""
                    }

                    else -> {
                        it
                    }
                }
            }
        )
        restoreLabelSelectInfo()
        restoreModelQualitySelectInfo()
        restoreSelectOptional()
        restoreModelTextureQualitySelectInfo()
    }

    private fun restoreSelectOptional(){
        // Read from a global preference key, so the last stored choice applies to every draft,
        // while updateCurrentSelectedInfoToModelInfo stores the switch on the draft as
        // isAgreeReprocess.
        val isForReprocess = SafeSPUtils.getBoolean("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)
        viewOptionStoreForReprocess.changeAction(isForReprocess)    }

    private fun restoreLabelSelectInfo() {
        currentSelectedModelLabelId = modelInfo.tagId ?: -1
    }

    /**
     * Must run after fileFormatAdapter has data; otherwise findFileFormatIndexById returns 0. An
     * id that is not in the list also selects and scrolls to the first format.
     */
    private fun restoreFileFormatSelectInfo() {
        currentSelectFileFormatId = modelInfo.fileFormatSelectedId.toInt()
        val index = findFileFormatIndexById(currentSelectFileFormatId)
        fileFormatAdapter.setSelect(index)
        mBinding.rvDataFileFormat.scrollToPosition(index)
    }

    private fun restoreModelQualitySelectInfo() {
        // Matching ignores case and is done against the English words: a saved "Medium" becomes
        // "medium" and selects index 1, while null or any other text selects 0.
        val qualityName = modelInfo.modelQualitySelectedName?.lowercase() ?: ""
        currentSelectModelQualityIndex = when (qualityName) {
            "High".lowercase() -> 0
            "Medium".lowercase() -> 1
            "Low".lowercase() -> 2
            else -> 0
        }
        // Repaints the three quality options so the restored index shows as selected.
        changeModelQualityOption()
    }

    private fun restoreModelTextureQualitySelectInfo(){
        // Same mapping as the model quality: null or unmatched text falls back to index 0, the
        // High option.
        val qualityName = modelInfo.modelTextureQualitySelectedName?.lowercase() ?: ""
        currentSelectModelTextureQualityIndex = when (qualityName) {
            "High".lowercase() -> 0
            "Medium".lowercase() -> 1
            "Low".lowercase() -> 2
            else -> 0
        }
        changeModelTextureQualityOption()
    }

    /**
     * Only assigned in addDownloadListener when the poster list is not empty; with an empty list
     * it is never set.
     */
    private lateinit var downloadManager: DownloadUploadTipsManager

    /**
     * Linear search for the adapter position whose item has the given id. Example: with ids [3, 7,
     * 9], id 7 gives 1. Returns 0 both when the id is missing and when the list is empty.
     */
    fun findFileFormatIndexById(sId: Int): Int {
        for (index in 0 until fileFormatAdapter.data.size) {
            if (fileFormatAdapter.getItem(index).id == sId) {
                return index
            }
        }
        return 0
    }


    /**
     * Shows an information dialog with left-aligned text and a single OK button that does nothing
     * more than close it.
     */
    internal fun showHintDialog(dialogTitle: String, dialogContent: String) {
        val dialog = CommonHintDialog(mContext)
        dialog.show(
            dialogTitle,
            dialogContent,
            gravity = Gravity.START,
            confirmText = mContext.getString(R.string.ok),
            actionConfirm = {
            }
        )
    }
    override fun initRootStatusLayout(): View {
        return mBinding.clContent
    }

    override fun initToolbar() {
        initToolbar3(
            mBinding.flToolbar, getString(R.string.m_model_g_upload_activity_title)
        )

    }


    private var isCheckUploadImage = false
    private var isTaskUploadFailed = false
    /**
     * Kept after the first request so that dealUploadTokenExpired can repeat the same request for
     * new credentials.
     */
    internal var uploadParam: UploadParamInfo? = null
    /**
     * Set when the cover check starts; the result event reports the upload duration as the time
     * elapsed since this value.
     */
    private var startUploadTimeMillis: Long = 0L
    /**
     * Count of images actually sent, reported in the result event; it stays 0 if no upload has
     * been prepared.
     */
    private var uploadImageSize = 0
    /**
     * Present only between prepareUploadImageToAWS and success; lifecycle methods cancel through
     * it, and null calls are skipped by the safe calls.
     */
    internal var awsImageUploadHelper: AWSImageUploadHelper? = null

    internal val progressDialog: UploadProgressTipsDialog by lazy {
        UploadProgressTipsDialog(this, mViewModel, ModelUploadProgressCancelAction(this))
    }

    /**
     * Starts an upload. The steps are: check for at least 20 uploadable photos, check the cover,
     * check that the model passes its checks when it is not a local-album draft, build
     * UploadParamInfo from the current selections, and hand it to the view model. Any failing step
     * closes the progress dialog and stops.
     */
    internal fun prepareUploadModel() {
        // 20 照片检测
        val uploadList = modelInfo.getCanUploadList(false)
        // Counts the list built with getCanUploadList(false); the one that is actually sent is
        // built later with getCanUploadList(true) and may differ. Example: 19 photos show the
        // dialog and stop here.
        if (uploadList.size < 20) {
            dismissProgressDialog()
            val dialog = CommonHintDialog(this)
            dialog.show(
                getString(R.string.m_model_g_take_photo_not_enough_20_dialog_title),
                "",
                getString(R.string.cancel),
                confirmText = getString(R.string.dialog_prepare_create_model_take_photos),
                actionConfirm = {
                    RouterModuleModel.naviToModelTakePhotoActivity(
                        this@ModelUploadActivity,
                        modelInfo.localSaveFolder,
                        isSource = isSourcePageTakeShoot,
                        isFromBackgroundUpload = true
                    )
                }
            )
            // Stops here whether or not the user chooses to take more photos.
            return
        }

        // Recorded before the cover check, so the reported duration includes that check and the
        // server request.
        startUploadTimeMillis = System.currentTimeMillis()
        //检测封面图是否存在
        ModelDealHelper.checkBeforeUpload(this, modelInfo, loadFailed = {
            // 封面图生成错误
            dismissProgressDialog()
            getString(R.string.m_model_g_upload_actitvity_create_cover_failed).toastLong()
        }, loadSuccess = {
            // 编辑页
            if (!modelInfo.isFromLocalChoose() && !ModelDealHelper.isModelCheckedPass(modelInfo)) {
                // Only drafts not chosen from the local album must pass isModelCheckedPass before
                // uploading.
                dismissProgressDialog()
                getString(R.string.m_model_g_upload_size_changed).toastLong()
                return@checkBeforeUpload
            }
            isCheckUploadImage = true

            val uploadImageInfo = modelInfo.getCanUploadList(true)
            uploadImageSize = uploadImageInfo.size

            val email = modelInfo.serialize ?: ""
            val modelName = mBinding.acetModelName.text.toString()
            val fileFormatIndex = currentSelectFileFormatId
            val isPublic = viewOptionVisibility.actionSwitchStatus
            val isUseAIObjectMasking = viewOptionAIObjectMasking.actionSwitchStatus
            val isStoreForReprocess = viewOptionStoreForReprocess.actionSwitchStatus
            val modelLabel = if (currentSelectedModelLabelId == -1) 0 else currentSelectedModelLabelId
            val modelQualityIndex =
                currentSelectModelQualityIndex
            val modelTextureQualityIndex = currentSelectModelTextureQualityIndex
            val modelUploadType = when {
                // The order of the checks matters: a local-album draft counts as type 2 even when
                // it is also reprocessed. The same order is used for the page-view and result
                // events.
                modelInfo.isFromLocalChoose() -> 2 // 本地相册上传
                modelInfo.isReprocessed -> 4 // 二次加工上传
                isSourcePageTakeShoot -> 1 // 拍摄上传
                else -> 3 // 草稿上传
            }


            uploadParam = UploadParamInfo(
                email,
                modelName,
                uploadImageInfo,
                isPublic,
                ifMask = isUseAIObjectMasking,
                storeForReprocess = isStoreForReprocess,
                fileFormatId = fileFormatIndex,
                labelId = modelLabel,
                modelQualityIndex = modelQualityIndex,
                modelTextureQualityIndex = modelTextureQualityIndex,
                coverSize = it,
                uploadType = modelUploadType
            )
            mViewModel.uploadNewVersion(
                uploadParam!!,
                PrepareUploadModelNoOpAction,
                ModelUploadRegisterAction(this),
                ModelUploadModelResponseAction(this)
            )
        })
    }

    /**
     * Shows the loading view while the request runs; on failure only the retry view shows, and
     * tapping it calls this method again.
     */
    private fun queryModelLabelInfo() {
        mBinding.rlModelLabelLoadingStatus.visibility = View.VISIBLE
        mBinding.rlModelLabelRefreshStatus.visibility = View.GONE
        mBinding.tflModelLabelShow.visibility = View.GONE
        mViewModel.pullModelTags(onFailure = {
            mBinding.rlModelLabelLoadingStatus.visibility = View.GONE
            mBinding.rlModelLabelRefreshStatus.visibility = View.VISIBLE
            mBinding.tflModelLabelShow.visibility = View.GONE
        }) {
            mBinding.rlModelLabelLoadingStatus.visibility = View.GONE
            mBinding.rlModelLabelRefreshStatus.visibility = View.GONE
            mBinding.tflModelLabelShow.visibility = View.VISIBLE
            // Fills the label tags and picks a default label before the button state is checked
            // again.
            setModelLabelAdapter(it)
            checkBsViewStatus()
        }
    }

    private fun queryFileFormatInfo() {
        mBinding.rlModelFileFormatLoadingStatus.visibility = View.VISIBLE
        mBinding.rlModelFileFormatRefreshStatus.visibility = View.GONE
        mBinding.rvDataFileFormat.visibility = View.GONE

        // Unlike the label request, the failure branch posts its view changes to the main thread.
        mViewModel.pullModelFileFormatInfo(onFailure = {
            post {
                mBinding.rlModelFileFormatLoadingStatus.visibility = View.GONE
                mBinding.rlModelFileFormatRefreshStatus.visibility = View.VISIBLE
                mBinding.rvDataFileFormat.visibility = View.GONE
            }
        }) {
            mBinding.rlModelFileFormatLoadingStatus.visibility = View.GONE
            mBinding.rlModelFileFormatRefreshStatus.visibility = View.GONE
            mBinding.rvDataFileFormat.visibility = View.VISIBLE

            // Format names are shown in upper case; the ids are kept as they are so that saved ids
            // still match.
            fileFormatAdapter.setNewInstance(
                it.map { format ->
                    UploadFileFormat(format.name.uppercase(), format.id)
                }.toMutableList()
            )

            // Runs after setNewInstance so that the saved id can be found in the new data.
            restoreFileFormatSelectInfo()

            checkBsViewStatus()
        }
    }

    /**
     * Wires each of the six option views to write its index and repaint its group. The two calls
     * at the end paint the default index 0, and restoreStatus may repaint them later.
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
     * Highlights exactly one of the three quality views by setting the others' background to 0,
     * which removes it; an index outside 0..2 leaves all three unchanged.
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
     * Stores the list for getModelIndexById and the selection listener. When no label is saved
     * yet, the first label becomes the current one, so a non-empty list always has a selection.
     */
    private fun setModelLabelAdapter(modelLabelList: List<ModelTagInfo>) {
        this.modelLabelList = modelLabelList
        if (currentSelectedModelLabelId == -1) {
            if (modelLabelList.isNotEmpty()) {
                currentSelectedModelLabelId = modelLabelList[0].id
            }
        }
        tagAdapter = ModelLabelTagAdapter(modelLabelList, this)
        mBinding.tflModelLabelShow.adapter = tagAdapter

        // For each selected position the id is stored, so with several selected the last one
        // handled wins. An empty selection, as when the chosen tag is tapped again, leaves the id
        // as it is, and the re-applied selection below selects that tag again.
        mBinding.tflModelLabelShow.setOnSelectListener {
            if (it.size > 0) {
                for (index in it) {
                    currentSelectedModelLabelId = modelLabelList[index].id
                }
            }
            changeSelectedLabelList()
        }
        changeSelectedLabelList()
    }

    private fun changeSelectedLabelList() {
        // Selects a single tag, the one at the position of the current label id.
        tagAdapter?.setSelectedList(getModelIndexById(currentSelectedModelLabelId))
    }

    /**
     * Converts a label id to its list position. An empty list gives 0, as does an id not in the
     * list, so an unknown saved id highlights the first tag while currentSelectedModelLabelId
     * keeps the unknown id. It is called only after setModelLabelAdapter has set the list.
     */
    private fun getModelIndexById(id: Int): Int {
        if (modelLabelList != null && modelLabelList?.size == 0) {
            return 0
        }
        modelLabelList!!.forEachIndexed { index, modelTagInfo ->
            if (modelTagInfo.id == id) {
                return index
            }
        }
        return 0
    }


    override fun onDestroy() {
        super.onDestroy()
        // The flag is set before the cancel below, so the canceled callback skips its analytics
        // event when the page is destroyed.
        progressDialog.destroy()
        isBreakCancelEventUpload = true
        awsImageUploadHelper?.cancelUpload()
        AWSConstant.onDestroy()

        // Saves the draft last; startSaveLocalEditRecords checks the flags itself, so a page
        // closed after a successful upload or by another page writes nothing.
        startSaveLocalEditRecords()
    }

    /**
     * Also called from onBackPressed, so it can run twice on one exit; the second call writes the
     * same values again. Drafts from the local album are deleted instead of saved, and an empty
     * record is left alone.
     */
    internal fun startSaveLocalEditRecords() {
        if (isUploadSuccess || isOtherPageClose) return
        if (!modelInfo.isEmpty()) {
            // 如果是本地浏览进入的，直接删除
            if (modelInfo.isFromLocalChoose()) {
                ModelDealHelper.modelDelete(modelInfo)
            } else {
                updateCurrentSelectedInfoToModelInfo()
                ModelDealHelper.updateModelInfo(modelInfo)
            }
        }
    }
    /**
     * Writes the current selections into modelInfo without saving it; callers persist the record
     * afterwards. Quality names come from string resources, and restoreModelQualitySelectInfo
     * matches them only against high, medium and low, ignoring case.
     */
    private fun updateCurrentSelectedInfoToModelInfo() {
        modelInfo.tagId = currentSelectedModelLabelId
        modelInfo.fileFormatSelectedId = currentSelectFileFormatId
        modelInfo.modelQualitySelectedName = when (currentSelectModelQualityIndex) {
            0 -> getString(R.string.high)
            1 -> getString(R.string.medium)
            2 -> getString(R.string.low)
            else -> ""
        }
        modelInfo.modelTextureQualitySelectedName = when (currentSelectModelTextureQualityIndex) {
            0 -> getString(R.string.high)
            1 -> getString(R.string.medium)
            2 -> getString(R.string.low)
            else -> ""
        }
        modelInfo.modelName = mBinding.acetModelName.text.toString()
        modelInfo.isAgreeReprocess = viewOptionStoreForReprocess.actionSwitchStatus

    }

    override fun onBackPressed() {
        // A reprocessed draft is not saved on back; confirming deletes it, and cancelling keeps
        // the page open.
        if (modelInfo.isReprocessed) {

            val dialog = CommonHintDialog(mContext)
            dialog.show(
                getString(R.string.m_model_g_change_not_saved_dialog_title),
                "",
                getString(R.string.cancel),
                confirmText = getString(R.string.ok),
                actionConfirm = {
                    LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java)
                        .post(true)
                    ModelDealHelper.dealReprocessedInfoUploadedOrDeleted(modelInfo)
                    ModelDealHelper.modelDelete(modelInfo)
                    super.onBackPressed()
                }
            )

            return
        }
        // Saves first. Outside the take-photo flow, the page then closes through its own
        // draft-delete event, which also sets isOtherPageClose so that onDestroy does not save a
        // second time.
        startSaveLocalEditRecords()
        if (!isSourcePageTakeShoot) {
            LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java)
                .post(true)
        } else {
            super.onBackPressed()
        }
    }

    override fun registerEvent() {
        // 监听到上传结果后，发送上传结果bi事件
        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java)
            .observe(this@ModelUploadActivity) {

                // Set outside safeRun so that the draft is treated as uploaded even if the dialog
                // calls below fail.
                isUploadSuccess = true
                safeRun {
                    // Drops the helper, so later lifecycle cancels no longer reach the finished
                    // upload.
                    awsImageUploadHelper = null
                    dismissProgressDialog()
                    progressDialog.dismiss()
                }
            }

        // Both delete events close this page the same way; isOtherPageClose keeps onDestroy from
        // saving the draft.
        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT", Boolean::class.java)
            .observe(this@ModelUploadActivity) {
                isOtherPageClose = true
                safeRun {
                    finishCurrentActivity()
                }
            }

        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java)
            .observe(this@ModelUploadActivity) {
                isOtherPageClose = true
                safeRun {
                    finishCurrentActivity()
                }
            }

        // Result events raised by the view model are forwarded to the analytics helper with the
        // current page state.
        mViewModel.sensorEventSendEvent.observeInActivity(this@ModelUploadActivity) {
            sendEventForUploadedResultToSensorsServer(it)
        }
    }

    private val imagePreviewAdapter: ModelEditPagePreviewImageAdapter by lazy {
        ModelEditPagePreviewImageAdapter(
            ModelUploadImagePreviewClickListener(this),
        )
    }

    /**
     * The image count label uses the adapter's item count after the new list has been set.
     */
    private fun updateImageAdapter() {
        imagePreviewAdapter.setNewInstance(modelInfo.getImageList())
        mBinding.actvImageCounts.text = getString(
            R.string.m_model_g_model_upload_page_images_count,
            imagePreviewAdapter.itemCount.toString()
        )
    }

    override fun initDataAfterPrepareLayoutView() {
        // Page-view type uses the same order as the upload type: local album first, then
        // reprocessed, then the take-photo source, and draft otherwise.
        val sensorPage = if (modelInfo.isFromLocalChoose()) {
            SensorsEventPageViewEnum.UploadPhotoPageLocal
        } else if (isReProcessed) {
            SensorsEventPageViewEnum.ModelReProcessUploadPage
        } else if (isSourcePageTakeShoot) {
            SensorsEventPageViewEnum.UploadPhotoPageTakeShoot
        } else {
            SensorsEventPageViewEnum.UploadPhotoPageDraft
        }
        SensorsHelper.eventPageView(sensorPage)
    }

    /**
     * Starts as true, so no image upload can start until onResume has cleared it; onPause and
     * onStop set it again.
     */
    private var isAppStopped = true

    override fun initViewAfterPrepareLayoutView() {
        toolbarBinding.acivBack.setImageResource(
            if (isSourcePageTakeShoot || modelInfo.isFromLocalChoose()) {
                R.mipmap.ic_back
            } else {
                R.mipmap.ic_upload_page_close
            }
        )

        // Runs before any listener or view is set up, so an empty draft record closes the page
        // without loading anything.
        if (modelInfo.isEmpty()) {
            finishCurrentActivity()
            return
        }

        ClickUtils.applyGlobalDebouncing(mBinding.llActionImageAll, 100L) {
            RouterModuleModel.naviToModelPhotoLibraryActivity(
                this@ModelUploadActivity,
                localSavedPath,
                isSource = isSourcePageTakeShoot,
                needFinishThis = true
            )
        }
        mBinding.flOptionVisibility.addView(viewOptionVisibility)
        mBinding.flAiObjectMasking.addView(viewOptionAIObjectMasking)
        mBinding.flStoreForReprocess.addView(viewOptionStoreForReprocess)

        mBinding.lottieFileFormatLoading.setAnimation(
            DataResConfig.getLottieAnimationName(
                mContext
            )
        )
        mBinding.lottieLabelLoading.setAnimation(
            DataResConfig.getLottieAnimationName(
                mContext
            )
        )

        mBinding.rlModelFileFormatRefreshStatus.setOnClickListener {
            queryFileFormatInfo()
        }
        mBinding.rlModelLabelRefreshStatus.setOnClickListener {
            queryModelLabelInfo()
        }

        // Wires the quality options first so that restoreStatus can repaint them with the saved
        // indexes.
        initAdvanceOption()

        restoreStatus()

        // model name
        mBinding.acivClearInput.setOnClickListener {
            mBinding.acetModelName.setText("")
            checkBsViewStatus()
        }
        // The clear button shows only while the name has text; the button state is re-checked on
        // every edit.
        mBinding.acetModelName.addTextChangedListener {
            mBinding.acivClearInput.visibility =
                if ((it?.length ?: 0) > 0) View.VISIBLE else View.GONE
            checkBsViewStatus()
        }



        mBinding.flBottomView.addView(bsView)

        if (modelInfo.isFromLocalChoose()) {
            mBinding.llSaveDraft.visibility = View.GONE
            (mBinding.flBottomView.layoutParams as ConstraintLayout.LayoutParams?)?.marginStart = 0
            mBinding.llUploadImagePreview.visibility = View.GONE
            mBinding.viewIndicatorForUploadPreviewImage.visibility = View.GONE
            mBinding.actvUploadSize.text =
                getString(R.string.m_model_g_upload_activity_page_calculating)
        } else {
            if (isSourcePageTakeShoot) {
                mBinding.acivSaveDraftIcon.setImageResource(R.mipmap.ic_save_as_draft_in_upload_page)
                mBinding.actvSaveDraftText.text =
                    getString(R.string.common_draft)
                // From the take-photo flow this button saves the draft after a confirming dialog;
                // for existing drafts it opens the photo page to add more photos.
                ClickUtils.applyGlobalDebouncing(mBinding.llSaveDraft, 150L) {
                    val dialog = CommonHintDialog(this)
                    dialog.show(
                        getString(R.string.m_model_g_upload_activity_page_save_dialog_title),
                        "",
                        getString(R.string.cancel),
                        confirmText = getString(R.string.m_model_g_upload_activity_page_save_dialog_confirm),
                        actionConfirm = ModelUploadSaveDraftAction(this)
                    )
                }
            } else {
                mBinding.acivSaveDraftIcon.setImageResource(R.mipmap.ic_model_edit_photo_library_add)
                mBinding.actvSaveDraftText.text = getString(R.string.common_add)
                ClickUtils.applyGlobalDebouncing(mBinding.llSaveDraft, 150L) {
                    RouterModuleModel.naviToModelTakePhotoActivity(
                        this@ModelUploadActivity, modelInfo.localSaveFolder, isSourcePageTakeShoot
                    )
                }
            }
            mBinding.actvUploadSize.text =
                getString(R.string.m_model_g_upload_activity_page_calculating)
        }

        // Called before the lists are requested, so the button starts disabled even when bsView
        // was created enabled.
        checkBsViewStatus()

        queryModelLabelInfo()
        queryFileFormatInfo()


        mBinding.rvImagePreview.adapter = imagePreviewAdapter
        mBinding.rvImagePreview.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Zero durations and no change animations stop the preview list from animating when
        // onResume replaces its data.
        mBinding.rvImagePreview.itemAnimator?.apply {
            addDuration = 0
            changeDuration = 0
            moveDuration = 0
            removeDuration = 0
        }
        (mBinding.rvImagePreview.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

        // File formats are laid out four per row with 5dp spacing.
        mBinding.rvDataFileFormat.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvDataFileFormat.addItemDecoration(
            GridSpacingItemDecoration(4, SizeUtils.dp2px(5f), false)
        )
        mBinding.rvDataFileFormat.adapter = fileFormatAdapter


        updateImageAdapter()

        // The size text starts as the calculating placeholder and is replaced when the folder size
        // has been computed.
        updateImageSizeCount()
        updateUploadTips()
    }

    private fun updateUploadTips() {
        // Requests the posters for the argument "3"; on success the list, or an empty list when it
        // is null, is handled on an IO coroutine.
        DataUpdateHelper.getPoster(UpdateUploadTipsNoOp, {
            Log.i(getTAG(), "jdoe 上传页数据获取成功:${JSON.toJSONString(it)}")
            CoroutineScope(Dispatchers.IO).launch {
                refreshUploadTips(this@ModelUploadActivity, it ?: emptyList())
            }
        }, "3")
    }

    /**
     * An empty list returns before any manager exists. The manager watches this activity's
     * lifecycle, and each change in its downloaded-image count is handled on an IO coroutine.
     */
    internal fun addDownloadListener(postList: List<PosterBean>) {
        if (postList.isEmpty()) {
            return
        }
        downloadManager = DownloadUploadTipsManager(this, postList)
        this.lifecycle.addObserver(downloadManager)
        downloadManager.downloadedImagesCount.observe(this) {
            CoroutineScope(Dispatchers.IO).launch {
                updateDownloadedPoster(it)
            }
        }

    }


    private fun updateImageSizeCount() {
        mBinding.actvUploadSize.text =
            getString(R.string.m_model_g_upload_activity_page_calculating)

        // folder size is computed off the main thread, then shown on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            // Any error while reading the folder is swallowed, and a null folder also leaves the
            // calculating text on screen.
            kotlin.runCatching {
                val localSaveFolder = modelInfo.localSaveFolder
                if (localSaveFolder != null) {
                    // Folder length in bytes is formatted with two decimals in the best-fitting
                    // unit, for example 5242880 bytes as 5.00MB.
                    val imageSize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(modelInfo.localSaveFolder), 2)
                    CoroutineScope(Dispatchers.Main).launch {
                        updateImageSizeText(this@ModelUploadActivity, imageSize)
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping cancels any running image upload; the next upload needs a new start from the
        // button.
        isAppStopped = true
        awsImageUploadHelper?.cancelUpload()
    }

    override fun onPause() {
        super.onPause()
        isAppStopped = true
        // Pausing marks cancels as caused by the page, so the canceled callback sends no
        // user-cancel event.
        isBreakCancelEventUpload = true
        awsImageUploadHelper?.cancelUpload()
    }

    override fun onResume() {
        super.onResume()
        // Both flags are cleared, so uploads may start again and cancels are again reported as
        // user actions.
        isBreakCancelEventUpload = false
        isAppStopped = false

        dismissProgressDialog()

        // Local-album drafts skip the reload; for other drafts the record is re-read and the
        // preview and size are rebuilt each time the page resumes.
        if (modelInfo.isFromLocalChoose()) {
            return
        }

        modelInfo.update()
        updateImageAdapter()
        updateImageSizeCount()
    }

    /**
     * Reports one upload result using the current page state. The duration is measured from
     * startUploadTimeMillis, and photoCount() index 0 is sent as the manual count and index 1 as
     * the automatic count.
     */
    private fun sendEventForUploadedResultToSensorsServer(data: UploadSensorEvent) {
        SensorsHelper.eventModelUploadResult(
            serialize = modelInfo.serialize ?: "",
            count = uploadImageSize,
            size = File(modelInfo.localSaveFolder).mbSize(),
            uploadDuration = System.currentTimeMillis() - startUploadTimeMillis,
            isSuccess = data.result,
            failReason = data.errorString,
            visibility = viewOptionVisibility.actionSwitchStatus,
            isAiMasking = viewOptionAIObjectMasking.actionSwitchStatus,
            isTextureSmoothing = false,
            type = if (modelInfo.isFromLocalChoose()) {
                "LocalAlbumUpload"
            } else if (isReProcessed) {
                "ReProcessUpload"
            } else if (isSourcePageTakeShoot) {
                "ShootUpload"
            } else {
                "DraftUpload"
            },
            fileFormat = fileFormatAdapter.getItem(findFileFormatIndexById(currentSelectFileFormatId)).name,
            faceCounts = mViewModel.modelQualities[currentSelectModelQualityIndex].name,
            textureQuality = mViewModel.modelTextureQualities[currentSelectModelTextureQualityIndex].name,
            withoutPickPhoto = modelInfo.isFromLocalChoose(),
            useManualCameraSetting = modelInfo.isUseMModeTakeShoot,
            manCount = modelInfo.photoCount()[0],
            autoCount = modelInfo.photoCount()[1],
            enableTrainingForAi = false
        )
    }

    internal fun prepareUploadImageToAWS(data: UploadedModelResponseData) {
        // When the reply arrives while the page is stopped, the upload is dropped and no helper is
        // created.
        if (isAppStopped) return

        // The serialize from the server is stored on the draft before the upload, and
        // requestServerUploadImageDone later sends it back.
        modelInfo.serialize = data.serialize
        modelInfo.gravityUpdate()

        awsImageUploadHelper = AWSImageUploadHelper(
            this,
            modelInfo,
            object : AWSImageUploadHelper.UploadListener {
                // Callbacks post their work to the main thread, since they touch dialogs and
                // views.
                override fun uploadStart() {
                    post {
                        // A new start clears the failure flag so that progress updates are shown
                        // again.
                        isTaskUploadFailed = false
                        dismissProgressDialog()
                        progressDialog.showMkBanner()
                    }
                }

                override fun uploading(currentPicIndex: Int, allCount: Int) {
                    post {
                        // A callback that arrives after the page has stopped cancels the upload
                        // instead of updating the dialog.
                        if (isAppStopped) {
                            awsImageUploadHelper?.cancelUpload()
                            return@post
                        }
                        // After a failure, late progress callbacks are ignored so they cannot
                        // update the dismissed dialog.
                        if (isTaskUploadFailed) {
                            return@post
                        }

                        // Percent comes from the zero-based index: index 4 of 20 gives 4 / 20 ×
                        // 100 = 20, and the dialog shows 5 of 20 at 20%.
                        val progress = (currentPicIndex * 1.0f / allCount * 1.0f * 100).toInt()
                        progressDialog.setProgress(currentPicIndex + 1, allCount, progress)
                    }
                }

                override fun uploadFailed(
                    failedCode: Int,
                    message: String,
                    currentPicIndex: Int,
                    allCount: Int
                ) {
                    post {
                        if (isAppStopped) {
                            awsImageUploadHelper?.cancelUpload()
                            return@post
                        }
                        isTaskUploadFailed = true
                        progressDialog.dismiss()
                        // The dialog is shown on the topmost activity, which need not be this one.
                        val dialog = CommonHintDialog(ActivityUtils.getTopActivity())
                        dialog.show(
                            appContext.getString(R.string.hint_string_network_error_while_upload),
                            confirmText = appContext.getString(R.string.ok),
                            actionConfirm = ModelUploadFailedNoOpAction
                        )
                    }

                    // Runs right away, not inside post, and is skipped while the page is paused or
                    // destroyed.
                    if (!isBreakCancelEventUpload) {
                        sendEventForUploadedResultToSensorsServer(
                            UploadSensorEvent(false, message)
                        )
                    }
                }

                override fun uploadSuccess() {
                    // The server is told that the images are done; progressDialog stays open until
                    // that request answers.
                    requestServerUploadImageDone()
                }

                override fun tokenExpired() {
                    post {
                        dealUploadTokenExpired()
                    }

                }

                override fun canceled() {
                    // Runs on the helper's calling thread; no cancel event is sent when the cancel
                    // came from pausing or destroying the page.
                    progressDialog.dismiss()
                    if (!isBreakCancelEventUpload) {
                        mViewModel.sendCancelSensorsEvent()
                    }
                }

            }
        )
        // Credentials and target location from the server reply are passed to the helper in this
        // order.
        val uploadTokenInfo = TokenProvider(
            data.region,
            data.accessKey,
            data.secretKey,
            data.sessionToken,
            data.bucket,
            data.path
        )
        awsImageUploadHelper!!.uploadStart(uploadTokenInfo)
        // Closes the pre-upload progress dialog; uploadStart then shows the upload banner.
        dismissProgressDialog()
    }


    /**
     * Repeats the first request with the same uploadParam to get new credentials. Guests are sent
     * to registration, and a successful reply hands the new credentials to the running helper.
     */
    private fun dealUploadTokenExpired() {
        mViewModel.uploadNewVersion(
            uploadParam!!,
            DealUploadTokenExpiredNoOpAction,
            {
                if (UserInfoHelper.isGuestUser()) {
                    RouterModuleUser.naviToUserRegisterActivity(
                        mContext, GuestUserRegisterSourcePage.DraftUpload.name
                    )
                }
            },
            {
                val uploadTokenInfo = TokenProvider(
                    it.region,
                    it.accessKey,
                    it.secretKey,
                    it.sessionToken,
                    it.bucket,
                    it.path
                )
                // Assumes the helper still exists; it is cleared only when the success event
                // arrives.
                awsImageUploadHelper!!.tokenExpired(uploadTokenInfo)
            })
    }

    /**
     * Marks the upload done on the server. A failure closes the progress dialog and shows a
     * network error; success saves the final choices, records the model as uploaded and shows the
     * success dialog.
     */
    private fun requestServerUploadImageDone() {
        // 上传成功
        mViewModel.uploadModelDone(modelInfo.serialize, { code, msg ->
            progressDialog.dismiss()
            getString(R.string.hint_string_network_error_while_upload).toastLong()
        }) {
            // 1. 更新上传文件格式id、上传模型质量id 等后续使用的参数字段
            updateCurrentSelectedInfoToModelInfo()
            ModelDealHelper.uploadedModel(modelInfo)
            modelInfo.update()
            ModelDealHelper.modelIsSaveAsDraft(modelInfo)
            post {
                progressDialog.dismiss()
                uploadSuccessDialog.show()
            }
            // Runs once per successful upload and only acts on Android 13 and above, where the
            // notification permission is needed.
            checkSensorNotifyPermissionPoint()
            mViewModel.getReviewParams(ReviewParamsHandler)
        }
    }

    /**
     * When the notification permission is missing, it posts an event once; the stored flag is set
     * before posting, so later uploads never post it again.
     */
    private fun checkSensorNotifyPermissionPoint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            Log.i(getTAG(), "jdoe 有权限:hasPermission：${hasPermission}")
            if (!hasPermission) {
                val hasUploadNotifyPoint =
                    SafeSPUtils.getBoolean("hasUploadNotifyPoint", false)
                Log.i(getTAG(), "jdoe hasUploadNotifyPoint：${hasUploadNotifyPoint}")
                if (!hasUploadNotifyPoint) {
                    //只弹一次
                    // 打点，但只上传打点一次
                    SafeSPUtils.putValue("hasUploadNotifyPoint", true)
                    //自定义弹窗提示
                    LiveEventBus.get("EVENT_SHOW_TIPS_NOTIFY_PERMISSION_DIALOG", Boolean::class.java).post(true)
                }
            }
        }
    }

    /**
     * Created on first success and reused, so a second success shows the same dialog again.
     */
    private val uploadSuccessDialog: UploadSuccessDialog by lazy {
        UploadSuccessDialog(
            mContext,
            getString(R.string.model_upload_completed_hint),
            UploadSuccessEventAction
        )
    }

}
