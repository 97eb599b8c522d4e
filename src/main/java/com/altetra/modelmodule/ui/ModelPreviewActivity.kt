/*
 * Shows one downloaded 3D model and runs the actions around it: download, viewing, edit, delete,
 * share and export. The model arrives as JSON in the intent, and every local file path is derived
 * from the user's email, the preview type and the model's serialize value. On start the page
 * checks free space and then opens the download dialog, whose callbacks either close the page or
 * call showModelSurfaceView to load the files off the main thread. Export branches on the preview
 * type and the user's VIP state, and each branch hands a link to sendModelExportDialog and then to
 * startSendExportToEmail. LiveEventBus keys connect this page to other screens: they report
 * deletions, close the page after a crop, and trigger the review prompt after a successful e-mail.
 */
package com.altetra.modelmodule.ui

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.ReviewSource
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.util.ReviewTool
import com.belnovik.libcore.util.isAmpleSpace
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonIconDialog
import com.belnovik.libcore.widget.dialog.CommongetVipLoopListDialog
import com.belnovik.libcore.widget.dialog.DialogModelEditNameAndLabel
import com.belnovik.libcore.widget.dialog.ModelPreviewMenuDialog
import com.belnovik.model.viewer.loader.ObjTextureLoader
import com.belnovik.model.viewer.renderer.OnScreenShotCallback
import com.belnovik.model.viewer.view.ModelView
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ActivityModelPreviewBinding
import com.altetra.modelmodule.dialog.DownloadModelDialog
import com.altetra.modelmodule.dialog.QuadSettingDialog
import com.altetra.modelmodule.dialog.SendModelExportDialog
import com.altetra.modelmodule.util.NumberUtil
import com.altetra.modelmodule.vm.ModelPreviewViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.quanotra.mkbaselib.base.toast
import top.quanotra.mkbaselib.base.toastLong

/**
 * 模型预览界面
 */
class ModelPreviewActivity : KiriBaseMvvmActivity<ModelPreviewViewModel, ActivityModelPreviewBinding>() {

    /**
     * Parsed once, on first access, from the JSON string extra "KEY_DATA"; the same instance is
     * later mutated (jumpPage) and passed to other pages and dialogs.
     */
    internal val modelInfo: ModelTaskInfo by lazy {
        val json = intent.getStringExtra("KEY_DATA")
        val type = object : TypeToken<ModelTaskInfo>() {}.type
        Gson().fromJson<ModelTaskInfo>(json, type)
    }
    /**
     * Each path property is lazy, so it is computed on first use from the current user's email,
     * modelType and modelInfo.serialize; changing any of those three inputs moves every local file
     * at once.
     */
    private val modelDownloadPath by lazy {
        ModelDealHelper.ModelDownloadPathType.OBJ.getFilePath(
            UserInfoHelper.userInfo.email, modelType, modelInfo.serialize
        )
    }
    private val modelTexturePath by lazy {
        ModelDealHelper.ModelDownloadPathType.TEXTURE.getFilePath(
            UserInfoHelper.userInfo.email, modelType, modelInfo.serialize
        )
    }

    private val modelCoverPath by lazy {
        ModelDealHelper.ModelDownloadPathType.COVER.getFilePath(
            UserInfoHelper.userInfo.email, modelType, modelInfo.serialize
        )
    }

    private val modelPreviewPath by lazy {
        ModelDealHelper.ModelDownloadPathType.PREVIEW.getFilePath(UserInfoHelper.userInfo.email, modelType, modelInfo.serialize)
    }

    private val modelMtlPath: String by lazy {
        ModelDealHelper.ModelDownloadPathType.MTL.getFilePath(UserInfoHelper.userInfo.email, modelType, modelInfo.serialize)
    }

    /**
     * A cancelled download closes the page, a failed one shows the network message and closes it,
     * and a finished one shows the model (setUpModelScene then wires the export buttons).
     */
    private val downloadDialog by lazy {
        // Runs only once, when the dialog is first created, and logs the OBJ, texture and cover
        // paths the dialog will write to.
        Log.i(TAG, "trace: $modelDownloadPath,$modelTexturePath,cover:$modelCoverPath")
        DownloadModelDialog(
            this, modelDownloadPath, modelTexturePath, modelCoverPath, modelInfo, DownloadDialogFinishAction(this),
            DownloadDialogNetworkErrorAction(this), DownloadDialogShowSurfaceAction(this)
        )
    }

    internal val mModelView by lazy { ModelView(this) }
    /**
     * Falls back to -1 when the extra is missing; the code below treats 0 as a self model and 1 as
     * an official one, and prepareExport does nothing for any other value.
     */
    private val modelType by lazy { intent.getIntExtra("KEY_MODEL_PREVIEW_TYPE", -1) }
    /**
     * Row index of this model in the calling list; it is passed on to the edit page and posted
     * back when the model is deleted.
     */
    internal val modelPosition by lazy { intent.getIntExtra("KEY_MODEL_PREVIEW_POSITION", -1) }

    override val layoutResourceId: Int = R.layout.activity_model_preview

    override fun initRootStatusLayout(): View {
        return mBinding.clContent
    }

    private val mModelPreviewMenuDialog: ModelPreviewMenuDialog by lazy {
        // The last argument is true for every modelType other than 0, including the -1 fallback.
        ModelPreviewMenuDialog(this, MenuEditModelAction(this), MenuDeleteModelAction(this), modelType != 0)
    }

    override val enableMultiLayoutStatus: Boolean
        get() = false

    override fun initToolbar() {
        initImmersionBar(mBinding.viewStatusBar)
        mBinding.actvTitle.text = modelInfo.calculateName
    }

    /**
     * 模型文件齐全时加载模型，否则提示下载失败并退出
     */
    internal fun showModelSurfaceView() {
        // Only the OBJ and texture files are required here; the MTL, cover and preview files are
        // not checked.
        if (FileUtils.isFileExists(modelTexturePath) && FileUtils.isFileExists(modelDownloadPath)) {
            initModelInfo()
            return
        }
        val dialog = CommonHintDialog(mContext)
        dialog.show(
            getString(R.string.m_model_g_model_down_failed_dialog_title),
            getString(R.string.m_model_g_model_down_failed_dialog_content),
            confirmText = getString(R.string.ok)
        ) {
            // Passes false, as the other failure paths do, while the back button and the delete
            // flow call finishCurrentActivity with no argument.
            finishCurrentActivity(false)
        }
    }

    override val enableDarkFont: Boolean
        get() = false

    override fun initDataAfterPrepareLayoutView() {
        // The analytics page name is "SelfModelPage" only for type 0; any other value, -1
        // included, is reported as "OfficialModelPage".
        SensorsHelper.eventModelPreview(modelInfo.serialize, if (modelType == 0) "SelfModelPage" else "OfficialModelPage")
        mBinding.exportView.refreshViewType(modelType)
        // Type 1 gets no advanced-export offer and no crop or adjust entry.
        if (modelType == 1) {
            mBinding.exportView.hideAdv()
            mBinding.acivModelCrop.visibility = View.GONE
            mBinding.acivModelAdjust.visibility = View.GONE
        }
        mBinding.acivBack.setOnClickListener {
            finishCurrentActivity()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // When space is short, the method returns here, so neither the download dialog nor the
        // face-count request ever runs on this page.
        if (!isAmpleSpace()) {
            val dialog = CommonHintDialog(mContext)
            dialog.show(
                getString(R.string.model_download_not_have_space_title),
                getString(R.string.model_download_not_have_space_content),
                confirmText = getString(R.string.ok)
            ) {
                finishCurrentActivity(false)
            }
            return
        }
        // The download dialog's callbacks decide what happens next: they close the page, show the
        // network error, or call showModelSurfaceView.
        downloadDialog.show()
        updateFaceCountDescription()
    }

    /**
     * Only delegates to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun initViewAfterPrepareLayoutView() {
        mBinding.acivMenu.setOnClickListener {
            showMenu()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.acivModelCrop.setOnClickListener {
            // 跳转模型裁剪页面
            modelInfo.jumpPage = 2
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ModelCropPage)
            RouterModuleModel.naviToModeEditActivity(this, modelType, modelInfo, modelPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.acivModelAdjust.setOnClickListener {
            // 跳转模型调整页面
            modelInfo.jumpPage = 3
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ModeTextureToningPage)
            RouterModuleModel.naviToModeEditActivity(this, modelType, modelInfo, modelPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    internal fun startDeleteModel() {
        val dialog = CommonHintDialog(mContext)
        val title = mContext.getString(R.string.dialog_delete_confirm_title)
        val confirmText = mContext.getString(R.string.ok)
        val cancelText = mContext.getString(R.string.cancel)
        // Nothing is deleted until the user confirms. The finish and the list notification happen
        // only in the success callback of prepareDeleteModels.
        dialog.show(title, cancelText = cancelText, confirmText = confirmText) {
            // 调用删除接口
            mViewModel.prepareDeleteModels(arrayListOf(modelInfo.serialize)) {
                // 通知模型界面删除这个数据
                LiveEventBus.get(
                    "EVENT_MODEL_OPERATE_DELETE_ONE_ITEM_EVENT_",
                    Int::class.java
                ).post(modelPosition)
                // 删除之后 退出当前界面
                finishCurrentActivity()
            }
        }
    }

    internal fun showEditModelDialog() {
        DialogModelEditNameAndLabel(
            this,
            modelInfo,
            object : DialogModelEditNameAndLabel.OnModelNameChangeListener {
                override fun changed(newName: String) {
                    // post schedules the title update on the view's message queue, so it is safe
                    // whatever thread the listener is called on.
                    post {
                        mBinding.actvTitle.text = newName
                    }
                }
            }).show()
    }

    private fun initModelInfo() {
        // Shows a progress dialog with an empty message and then loads the files. The progress
        // dialog is not dismissed in this method.
        showProgressDialog("")
        // Parsing the OBJ and texture reads files, so it runs on the IO dispatcher; the result is
        // handed back to Main because setUpModelScene touches views. The launch is tied to
        // lifecycleScope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val objectData = ObjTextureLoader.loadData(
                modelDownloadPath, modelTexturePath
            )

            withContext(Dispatchers.Main) {
                setUpModelScene(objectData)
            }
        }
    }

    /**
     * 展示正在面数处理中的对话框
     */
    internal fun showQuadProcessingDialog() {
        val dialog = CommonHintDialog(this)
        dialog.show(
            getString(R.string.quad_mesh_prepared_dialog_content),
            confirmText = getString(R.string.ok)
        ) {
            // 留在当前页面
        }
    }

    /**
     * 获取上次的重拓扑参数后弹出面数设置框
     */
    internal fun requestQuadExport() {
        // Both callbacks are wrapped in post and dismiss this progress dialog first, so the
        // spinner closes on success and on failure alike.
        showProgressDialog()
        mViewModel.getLastRetopoParams(modelInfo.calculateId, {
            post {
                dismissProgressDialog()
                getString(R.string.network_unavailable).toast()
            }
        }) { params ->
            post {
                dismissProgressDialog()
                // The dialog returns the e-mail, PBR switch, quad count and curvature, and
                // QuadExportRequester sends them as a retopology task with the last texture
                // quality and file format.
                quadSettingDialog.show(params, QuadExportRequester(this, params))
            }
        }
    }

    /**
     * 将导出链接发送到用户邮箱
     */
    internal fun startSendExportToEmail(
        exportModelType: Int,
        exportLink: String,
        exportStatus: Int,
        email: String,
        serialize: String,
        isSecondExport: Boolean = false
    ) {
        // Maps the export status to an analytics label. For example, status 105 gives
        // "CouponsExportModel", or "CouponsReexportModel" when isSecondExport is true. Every call
        // in this page leaves isSecondExport false, and unmapped codes fall through to the last
        // label.
        SensorsHelper.eventExportModelSendMail(
            email, when (exportStatus) {
                100, 102 -> "VIPExport"
                101 -> "ExportOfficialModel"
                103 -> "SinglePurchase"
                104 -> "SingleRepurchase"
                105, 106 -> if (isSecondExport) "CouponsReexportModel" else "CouponsExportModel"
                107 -> "OrderExported"
                else -> "未知导出类型"
            }
        )
        // The caller has already shown a progress dialog; the failure path dismisses it and shows
        // a long toast, while the success path dismisses it only after building the inbox dialog.
        mViewModel.exportModelToUserEmail(exportModelType, exportLink, email, serialize, {
            dismissProgressDialog()
            getString(R.string.network_unavailable).toastLong()
        }) {
            sendModelExportDialog.dismiss()
            CommonIconDialog(this).show(
                R.drawable.ic_model_send_inbox,
                getString(R.string.model_export_check_inbox_dialog_content),
                getString(R.string.ok)
            ) {
                // Confirming the inbox dialog posts the export status on EVENT_SHOW_REVIEW_DIALOG;
                // the observer in registerEvent reacts by launching the review flow.
                LiveEventBus.get("EVENT_SHOW_REVIEW_DIALOG", Int::class.java).post(exportStatus)
            }
            dismissProgressDialog()
        }
    }

    internal fun initParams() {
        mBinding.exportView.showAdvIncomeAnim()
        // The lambda's Boolean result tells exportView whether the advanced option may be used.
        // Guests are sent to register (false), VIP users pass (true), and other users see the pro
        // dialog (false).
        mBinding.exportView.onUseAdv {
            return@onUseAdv if (UserInfoHelper.isGuestUser()) {
                // 引导游客去注册登录
                RouterModuleUser.naviToUserRegisterActivity(
                    this, GuestUserRegisterSourcePage.AdvanceExport.name
                )
                false
            } else if (UserInfoHelper.userInfo.isVip) {
                true
            } else {
                showQuadBecomeProDialog()
                false
            }
        }
        mBinding.exportView.onExport {
            prepareExport()
        }
        mBinding.exportView.onAdvExport {
            showProgressDialog()
            // A failure shows the network message, a running quad task the processing dialog, and
            // any other status opens the quad settings.
            mViewModel.getExportStatus(
                modelInfo.calculateId, InitParamsNetworkErrorAction(this),
                InitParamsQuadProcessingAction(this), InitParamsQuadExportAction(this)
            )
        }
    }

    private fun showMenu() {
        // 没有分享链接时先获取链接再显示菜单
        if (mModelPreviewMenuDialog.inviteFriendsLink.isEmpty()) {
            mViewModel.getShareModelUrl(modelInfo.serialize) { shareLink ->
                if (!TextUtils.isEmpty(modelInfo.serialize)) {
                    mModelPreviewMenuDialog.id = modelInfo.serialize
                }
                Log.i(TAG, "showMenu: trace 当前的tagname:${modelInfo.tagName}")
                if (!TextUtils.isEmpty(modelInfo.tagName)) {
                    mModelPreviewMenuDialog.tagName = modelInfo.tagName
                }
                mModelPreviewMenuDialog.inviteFriendsLink = shareLink
                mModelPreviewMenuDialog.show(modelInfo)
            }
            return
        }
        mModelPreviewMenuDialog.show(modelInfo)
    }

    override fun onPause() {
        // Before the activity pauses, a screenshot of the model view is written to the preview
        // path. A null screenshot is skipped, so an existing preview file stays as it was.
        val filePreview = File(modelPreviewPath)
        mModelView.screenshot(object : OnScreenShotCallback {
            override fun onScreenShotOver(screenshot: Bitmap?) {
                screenshot ?: return
                saveBitmap(this@ModelPreviewActivity, screenshot, filePreview)
            }
        })
        super.onPause()
    }

    /**
     * 保存获取的图片到本地
     *
     * @param file 进行保存的文件
     */
    private fun saveBitmap(activity: Context, bitmap: Bitmap, file: File) {
        try {
            // use closes the stream even when compress throws. PNG is lossless, so the quality
            // value 100 has no effect on the output.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    internal fun showQuadBecomeProDialog() {
        SensorsHelper.eventQuadMeshGetProDialog()
        // 显示购买VIP的弹窗CommongetVipLoopListDialog
        CommongetVipLoopListDialog(
            mContext, getString(R.string.adv_export_get_pro_dialog_content), loop = true
        ) {
            RouterModuleVip.naviToUpgradePremiumActivity(this, "AdvanceExport")
        }.show(getString(R.string.common_get_pro), getString(R.string.ok))
    }

    /**
     * Each path that yields a link opens sendModelExportDialog with a status code that is
     * forwarded to startSendExportToEmail: 100 for a VIP user, 105 for coupons, 103 for pay
     * benefits, 102 for the VIP route chosen by the export state, and 101 for an official model.
     */
    private fun prepareExport() {
        when (modelType) {
            0 -> {
                // Guests can only register; they never reach any export request.
                if (UserInfoHelper.isGuestUser()) {
                    // 引导游客去注册登录
                    RouterModuleUser.naviToUserRegisterActivity(
                        this, GuestUserRegisterSourcePage.ExportModel.name
                    )
                    return
                }
                val user = UserInfoHelper.userInfo
                if (user.isVip) {
                    // In the VIP branch, an expired VIP checks the purchase: a bought model is
                    // exported by its pay benefits, otherwise the export page opens. The second
                    // callback delivers a link, sent with status 100.
                    mViewModel.exportModelByVIP(modelInfo.serialize, PurchaseCheckForExport(this), { link ->
                        dismissProgressDialog()
                        sendModelExportDialog.show(link, 100) { email ->
                            showProgressDialog()
                            startSendExportToEmail(modelType, link, 100, email, modelInfo.serialize)
                        }
                    })
                } else {
                    // 非VIP用户根据导出状态选择导出方式
                    mViewModel.getExportState(modelInfo.serialize, {
                        // 跳转模型导出页面
                        dismissProgressDialog()
                        RouterModuleModel.naviToModelExportActivity(
                            this, modelInfo
                        )
                    }, {
                        // 使用优惠券导出
                        mViewModel.exportSelfModelByCoupons(modelInfo.serialize) { link ->
                            dismissProgressDialog()
                            sendModelExportDialog.show(link, 105) { email ->
                                showProgressDialog()
                                startSendExportToEmail(modelType, link, 105, email, modelInfo.serialize)
                            }
                        }
                    }, {
                        // 使用付费权益导出
                        showProgressDialog("")
                        mViewModel.exportModelByPayBenefits(modelInfo.serialize, {
                            dismissProgressDialog()
                            getString(R.string.network_unavailable).toast()
                        }) { link ->
                            dismissProgressDialog()
                            sendModelExportDialog.show(link, 103) { email ->
                                showProgressDialog()
                                startSendExportToEmail(modelType, link, 103, email, modelInfo.serialize)
                            }
                        }
                    }, {
                        // 使用VIP导出
                        mViewModel.exportModelByVIP(modelInfo.serialize, {
                            dismissProgressDialog()
                            getString(R.string.network_unavailable).toast()
                        }) { link ->
                            dismissProgressDialog()
                            sendModelExportDialog.show(link, 102) { email ->
                                showProgressDialog()
                                startSendExportToEmail(modelType, link, 102, email, modelInfo.serialize)
                            }
                        }
                    }, {
                        dismissProgressDialog()
                        getString(R.string.network_unavailable).toast()
                    })
                }
            }
            // The official branch shows no progress dialog before the request and passes no
            // failure callback.
            1 -> {
                // 官方模型的逻辑
                mViewModel.exportOfficialRecommendModel(modelInfo.serialize) { link ->
                    sendModelExportDialog.show(link, 101) { email ->
                        showProgressDialog()
                        startSendExportToEmail(modelType, link, 101, email, modelInfo.serialize)
                    }
                }
            }
        }
    }

    /**
     * Created lazily and reused for every quad request; requestQuadExport fills it with the last
     * retopology params each time it opens.
     */
    internal val quadSettingDialog: QuadSettingDialog by lazy {
        QuadSettingDialog(
            this
        )
    }

    /**
     * One shared instance serves every export route. startSendExportToEmail dismisses it after a
     * successful send.
     */
    internal val sendModelExportDialog: SendModelExportDialog by lazy {
        SendModelExportDialog(
            this
        )
    }

    /**
     * Whether the low and high face-count lines are expanded. It starts false, so the first tap on
     * the layout shows them and sets the arrow to the up icon.
     */
    var multiFaceted = false

    /**
     * 更新面数描述
     */
    private fun updateFaceCountDescription() {
        // The layout stays INVISIBLE (keeping its space) until the properties arrive. The failure
        // callback is empty, so the layout stays hidden after an error.
        mBinding.lowUpPolyLayout.visibility = View.INVISIBLE
        mViewModel.getProperties(modelInfo.serialize, {}) {
            Log.i(TAG, "updateFaceCountDescription: 获取到的高低面数:${JSON.toJSONString(it)}")
            // 面数为0或为空时不显示高低面数描述
            if ((it.lowPolyFaceCounts == "0" && it.highPolyFaceCounts == "0") ||
                TextUtils.isEmpty(it.lowPolyFaceCounts) || TextUtils.isEmpty(it.highPolyFaceCounts)
            ) {
                mBinding.multifacetedArrow.visibility = View.INVISIBLE
                mBinding.highPolyDesc.visibility = View.GONE
                mBinding.lowPolyDesc.visibility = View.GONE
                mBinding.lowUpPolyLayout.visibility = View.VISIBLE
                mBinding.lowUpPolyLayout.isClickable = false
                return@getProperties
            }
            mBinding.lowUpPolyLayout.visibility = View.VISIBLE
            mBinding.lowUpPolyLayout.isClickable = true
            mBinding.multifacetedArrow.visibility = View.VISIBLE
            mBinding.lowPoly.visibility = View.VISIBLE
            // The current label text is used as a format template, and the count formatted by
            // NumberUtil, with a leading space, is the argument. This works once per label,
            // because the template is replaced by the filled text.
            mBinding.lowPolyDesc.text = mBinding.lowPolyDesc.text.toString().format(" " + NumberUtil.formatNumberWithCommas(it.lowPolyFaceCounts))
            mBinding.highPolyDesc.text = mBinding.highPolyDesc.text.toString().format(" " + NumberUtil.formatNumberWithCommas(it.highPolyFaceCounts))
            // Each tap flips multiFaceted and shows or hides both description lines together with
            // it.
            mBinding.lowUpPolyLayout.setOnClickListener { view ->
                multiFaceted = !multiFaceted
                mBinding.multifacetedArrow.setImageResource(
                    if (multiFaceted) R.mipmap.previewtipsup else R.mipmap.previewtipsdown
                )
                mBinding.lowPolyDesc.isVisible = multiFaceted
                mBinding.highPolyDesc.isVisible = multiFaceted
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }


    /**
     * Observers are bound to this activity's lifecycle, so they stop when the page is destroyed.
     */
    override fun registerEvent() {
        super.registerEvent()
        LiveEventBus.get(
            "EVENT_MODEL_OPERATE_DELETE_ONE_ITEM_EVENT_",
            Int::class.java
        ).observe(this) {
            // Any deletion event closes this page, whatever position it carries.
            finishCurrentActivity()
        }
        LiveEventBus.get(
            "EVENT_MODEL_CROP_CONFIRMED_CLOSE_PREVIEW", Boolean::class.java
        ).observe(this) {
            finishCurrentActivity()
        }
        LiveEventBus.get(
            "EVENT_SHOW_REVIEW_DIALOG", Int::class.java
        ).observe(this) {
            ReviewTool.launchReview(this, ReviewSource.ExportModel)
            // Records that the review prompt was launched from this page.
            mViewModel.saveReviewState()
        }
    }

}
