/*
 * Shows a glTF model page in an AgentWeb WebView and links it to native panels for measuring,
 * rescaling, editing, rating, renaming, deleting and exporting the model. Commands go to the page
 * as JSON through sendJs, which wraps them in a sendAppToWeb call. Page events arrive as JSON in
 * handleWebEvent and are routed by eventType. The measure and rescale paths share editState,
 * editMode, the two points, baseDistance and measuredScale, plus the GltfConstant init and
 * send-to-web data. For official models isJsDisabled is true, so sendJs sends nothing and the
 * edit, rating and rename controls are hidden or skipped.
 */
package com.altetra.modelmodule.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.just.agentweb.WebViewClient
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.ReviewSource
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.widget.dialog.CommonImgDialog
import com.belnovik.libcore.widget.dialog.ModelPreviewMenuDialog
import com.belnovik.libcore.widget.dialog.RateUsDialog
import com.belnovik.libcore.widget.t3dgs.T3dgsGenerateDialog
import com.altetra.modelmodule.ui.merge.gltf.bean.RescaleParam
import com.altetra.modelmodule.ui.merge.gltf.bean.RescalePoint
import com.altetra.modelmodule.vm.ModelPreviewViewModel
import com.altetra.modelmodule.databinding.ActivityGltfWebBinding
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.belnovik.libcore.util.ReviewTool
import android.view.MotionEvent
import android.view.WindowInsets
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.bean.RetopoParams
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.widget.dialog.ModelCropConfirmDialog
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import com.altetra.modelmodule.dialog.SendModelExportDialog
import com.alibaba.fastjson.JSON
import android.annotation.SuppressLint
import android.graphics.Rect
import android.webkit.ConsoleMessage
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.network.bean.ReviewParams
import com.altetra.modelmodule.ui.merge.gltf.bean.UnitType
import kotlin.jvm.internal.Ref
import top.quanotra.mkbaselib.ext.view.invisible
import com.blankj.utilcode.util.GsonUtils
import android.view.Gravity
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.altetra.modelmodule.ui.merge.gltf.bean.GltfInitDataToApp
import com.alibaba.fastjson.JSONObject
import com.belnovik.libcore.util.SafeSPUtils
import android.os.Build
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.altetra.modelmodule.ui.merge.gltf.bean.GltfEditDataToApp
import kotlin.math.floor
import kotlin.math.roundToInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.belnovik.libcore.base.js.JsCallAndroidInterface
import com.altetra.modelmodule.R
import java.math.BigDecimal
import java.math.RoundingMode
import com.altetra.modelmodule.ui.merge.gltf.edit.TintParamsMapper
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.belnovik.libcore.base.ext.createTimeByLocale
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.altetra.modelmodule.ui.merge.gltf.bean.GltfCommonCmdToWeb
import com.altetra.modelmodule.ui.merge.gltf.ui.GltfEditLayout
import kotlin.math.sqrt
import android.os.Bundle
import android.view.KeyEvent
import kotlinx.coroutines.cancel
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.widget.dialog.CommongetVipDialog
import com.belnovik.libcore.widget.dialog.ModelUploadDialog
/**
 * WebView GLTF模型预览页面
 */
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY")
class WebViewGltfActivity : KiriBaseBindingCompactActivity<ActivityGltfWebBinding>() {
    /**
     * The unit strings are the values parseMeasureUnit maps to UnitType. The two per-meter factors
     * equal the literals used in formatFeetAndInches and formatDecimalFeet. DELAY_MS equals the 2
     * * 100L delay used by scheduleDelayedAction.
     */
    companion object {
        /** ================== 单位类型标识 ================== */
        /** 单位类型：米 */
        const val UNIT_METERS = "meters"
        /** 单位类型：毫米 */
        const val UNIT_MILLIMETERS = "millimeters"
        /** 单位类型：英尺和英寸 */
        const val UNIT_FEET_AND_INCHES = "feet_and_inches"
        /** 单位类型：小数英尺 */
        const val UNIT_DECIMAL_FEET = "decimal_feet"

        // ================== 单位转换常量 ==================
        /** 英尺换算为英寸 */
        const val INCHES_PER_FOOT = 12
        /** 米转换为英寸 */
        const val INCHES_PER_METER = 39.37007874015748
        /** 米转换为英尺 */
        const val FEET_PER_METER = 3.2808398950131235
        /** 小数位数 */
        const val DECIMAL_DIGITS = 2

        /** 延迟时间（毫秒） */
        const val DELAY_MS = 200L
        /**
         * Intent extra key read by loadingUrl. h5LoadingUrl reads the same key by its literal, so
         * both hold the same string.
         */
        private const val KEY_H5LOADING_URL = "KEY_H5LOADING_URL"
    }

    /** 编辑模式 */
    enum class EditMode {
        /**
         * editMode decides how handleMeasureEvent treats changeRanging and endRanging events: NONE
         * logs and drops them, MEASURE sends them to handleMeasureData, and RESCALE sends them to
         * onMeasureResult. startMeasure sets MEASURE; handleRescaleResult and applyRescaleParam2
         * set RESCALE; animateTransition, exitMeasure and resetEditCommands set NONE.
         */
        NONE,
        MEASURE,
        RESCALE
    }

    /**
     * Same layout resource as layoutResourceId.
     */
    private val layoutId = com.altetra.modelmodule.R.layout.activity_gltf_web

    /** H5加载URL（缓存） */
    private val h5LoadingUrl by lazy {
        intent.getStringExtra("KEY_H5LOADING_URL").orEmpty()
    }

    /** H5加载标题（缓存） */
    private val h5LoadingTitle by lazy {
        // Written into the page tag by startMeasure. An absent extra gives an empty title.
        intent.getStringExtra("KEY_H5LOADING_TITLE").orEmpty()
    }

    /** 无文件标题（缓存） */
    private val noneFileTitle by lazy {
        intent.getStringExtra("KEY_H5LOADING_NONE_FILE_TITLE").orEmpty()
    }

    /**
     * Model id from the intent. It is used for renaming, scoring, deletion (through
     * officialModelId) and official export, and as the fallback in fetchScore when modelTaskInfo
     * has no serialize.
     */
    val serializeValue by lazy {
        intent.getStringExtra("KEY_MODE_ID").orEmpty()
    }

    /** H5加载时间（缓存） */
    private val h5LoadingTime by lazy {
        // Creation time shown only by the official branch of showPreviewLayout; it is 0 when the
        // extra is absent.
        intent.getLongExtra("KEY_H5LOADING_TIME", 0L)
    }

    /**
     * Filled from the official properties in fetchScore and shown by showPreviewLayout.
     */
    private var modelName = ""

    private var editable = true

    /** 官方模型标识（缓存） */
    private val isOfficial by lazy {
        // Source of isJsDisabled; false when the extra is absent.
        intent.getBooleanExtra("KEY_H5LOADING_OFFICIAL", false)
    }

    /**
     * Parsed with Gson from the KEY_GLTF_MODEL extra. A parse error yields an empty ModelTaskInfo,
     * while an empty string makes Gson return null, so readers use ?. or fall back to
     * ModelTaskInfo(). Several export and save paths apply !! to calculateId or serialize, so they
     * need a task with those fields set.
     */
    val modelTaskInfo: ModelTaskInfo? by lazy {
        try {
            val json = Gson()
            json.fromJson<ModelTaskInfo>(intent.getStringExtra("KEY_GLTF_MODEL").orEmpty(),
                TypeToken.get(ModelTaskInfo::class.java).rawType as Type)
        } catch (e: Throwable) {
            ModelTaskInfo()
        }
    }

    /**
     * Shows the menu once a share link is known. An empty tagName keeps the dialog's current id.
     * Storing the link in inviteFriendsLink makes later showMenu calls skip the share-link
     * request.
     */
    private fun showMenuWithLink(tagName: String, shareLink: String) {
        if (tagName.isNotEmpty()) {
            menuDialog.id = tagName
        }
        Log.i(TAG, "showMenu: sam 当前的tagname:$tagName")
        menuDialog.inviteFriendsLink = shareLink

        // A failure while showing the dialog is swallowed instead of ending the screen.
        runCatching {
            menuDialog.show(this.modelTaskInfo ?: ModelTaskInfo())
        }
    }

    /**
     * The third constructor argument is the delete action, which goes through the same
     * confirmation dialog as the delete button. The second argument is a no-op.
     */
    val menuDialog: ModelPreviewMenuDialog by lazy {
        ModelPreviewMenuDialog(
            this, { },
            {
                showDeleteConfirmDialog()
            },
            false,
        )
    }

    /**
     * Resolved once, when the activity instance is constructed.
     */
    private val engineApi = DynamicDomainSupportHelper.getApi(
        JalsaLixAppNewApi::class.java
    )

    /**
     * Built directly with the application rather than through ViewModelProvider, so each activity
     * instance creates its own on first use.
     */
    val previewViewModel: ModelPreviewViewModel by lazy {
        ModelPreviewViewModel(application)
    }

    /**
     * 协程作用域
     */
    private val callbackScope = CoroutineScope(Dispatchers.IO)

    /**
     * Main-dispatcher scope kept next to scope.
     */
    private val taskScope = CoroutineScope(Dispatchers.Main)

    /**
     * 向Web发送数据的JS模板
     */
    private val jsCallFormat = "javascript:sendAppToWeb('%s')"

    /**
     * Bottom Sheet Behavior
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * BottomSheet状态
     */
    private var bottomSheetState = 4

    /**
     * Peek height captured by startMeasure and put back by onMeasureClosed. That method skips it
     * when it is 0, for example when bottomSheetBehavior was null at capture time.
     */
    private var savedPeekHeight = 0

    /**
     * Unscaled distance between startPoint and endPoint. formatDistance multiplies it by
     * measuredScale and treats the product as meters; 0.0 means there is no complete pair of
     * points.
     */
    private var baseDistance = 0.0

    private var currentScale = 1.0

    /**
     * First measured point. Together with endPoint it forms the pair that buildRescaleParam copies
     * into each RescaleParam.
     */
    private var startPoint: RescalePoint? = null

    private var isSharingMode = false

    private var endPoint: RescalePoint? = null

    /**
     * Agent
     */
    private val agentWeb by lazy {
        // Lazy, so the WebView is created and loadingUrl starts loading on first access, whichever
        // code makes it. mWebViewClient is declared further down the class, but this block runs
        // only after construction, so that field is already initialized when read here.
        AgentWeb.with(this)
            .setAgentWebParent(mBinding.webContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(0, 0)
            .setWebViewClient(mWebViewClient)
            .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(loadingUrl)
    }

    /**
     * Set from the official properties loaded in fetchScore.
     */
    private var officialModelInfo: OfficialRecommendModelInfo? = null

    /**
     * 导出弹窗
     */
    private var exportDialog: SendModelExportDialog? = null

    ///********** WebView 相关 **********/

    /**
     * WebView 客户端
     */
    private val mWebViewClient = object : WebViewClient() {
        // Paints the WebView background each time a page starts loading, without calling super.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            view.setBackgroundColor(Color.parseColor("#F4F5F5"))
        }

        // Passes every request through unchanged.
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * 延迟执行Runnable
     */
    private var delayedTask: Runnable? = null

    /**
     * 是否正在编辑
     */
    private var isEditing = false

    /**
     * Makes the ThreeDGSCropPage page-view event fire only once per activity. onCropEditClick and
     * startRescale share this flag.
     */
    private var cropPageReported = false

    private var isRescaling = false

    /**
     * 上一次加载的URL
     */
    private var lastLoadedUrl: String? = null

    /**
     * 编辑状态
     */
    private var editState = 0

    /**
     * 编辑模式
     */
    private var editMode = EditMode.NONE

    /**
     * 初始化标志
     */
    private var initialized = false

    private var mEnableMenu = false

    /**
     *  当前模型名称
     */
    private var currentModelName = ""

    /**
     * 数据是否准备就绪
     */
    private var dataReady = false

    /**
     *  是否锁定预览
     */
    private var isPreviewLocked = false

    private var flipped: Boolean = false

    /**
     * Set by updateHandButtons and true only when the score is 2. onDislikeClick reads it to
     * toggle the score, and isMeasureMode returns it.
     */
    private var isBottomSheetExpanded: Boolean = false

    /**
     * True while the measure panel is open. startMeasure sets it; onMeasureClosed and
     * animateTransition's hide callback clear it. It guards the back key, deleteRanging,
     * exitMeasure and re-entry into startMeasure.
     */
    private var isDialogShowing = false

    private var isPageLoaded = false

    /**
     * Set by updateHandButtons and true only when the score is 1. onLikeClick reads it to toggle
     * the score, and isMeasuring returns it.
     */
    private var isExportPending = false

    /**
     * Navigation-bar bottom inset in pixels. onGlobalLayoutChanged subtracts it from the keyboard
     * height so the root padding does not count the bar twice.
     */
    private var bottomInset: Int = 0

    /**
     * Dismissed in onDestroy.
     */
    private var generateDialog: T3dgsGenerateDialog? = null

    /**
     * 显示菜单弹窗（官方模型直接显示，非官方模型先获取分享链接）
     */
    private fun showMenu() {
        // Closes the soft keyboard first, in case the name editor was open.
        KeyboardUtils.hideSoftInput(this)
        val official = isOfficial
        var id = ""
        // Official models skip the share-link request and share the viewer page URL, as the 3DGS
        // screen does.
        if (official) {
            Log.i(TAG, "showMenu: 当前弹出的id:$serializeValue,当前官方模型url:$loadingUrl")
            val dialog = menuDialog
            val officialUrl = loadingUrl
            dialog.inviteFriendsLink = officialUrl
            menuDialog.id = serializeValue
            menuDialog.isOfficialModel = true
            menuDialog.show(modelTaskInfo ?: ModelTaskInfo())
            return
        }
        // For non-official models the share link is requested only while the dialog has none. Once
        // showMenuWithLink stores a link, later calls go straight to the runCatching show below.
        val empty = TextUtils.isEmpty(menuDialog.inviteFriendsLink)
        Log.i(TAG, "showMenu: 进入非官方模型,分享连接-是否为空:$empty")
        if (empty) {
            // When modelTaskInfo or its serialize is null, id stays empty and the request goes out
            // with an empty id.
            val serialize = modelTaskInfo?.serialize?.toString()
            if (serialize != null) {
                id = serialize
            }
            val tagName = id
            previewViewModel.getShareModelUrl(id) { shareLink ->
                showMenuWithLink(tagName, shareLink)
            }
            return
        }
        runCatching {
            menuDialog.show(modelTaskInfo ?: ModelTaskInfo())
        }
    }

    /**
     * 显示评分弹窗
     */
    private fun showRateUsDialog(isThumbsUp: Boolean) {
        // A thumbs-up picks the like title and ReviewSource.FirstThumbsUp; otherwise the export
        // title and FirstExport are used. The same source goes to the dialog and to
        // ReviewTool.launchReview, so both attribute the review to one trigger.
        val title = getString(
            if (isThumbsUp) com.belnovik.libcore.R.string.grade_title_like
            else com.belnovik.libcore.R.string.grade_title_export
        )
        val source: ReviewSource = if (isThumbsUp) ReviewSource.FirstThumbsUp else ReviewSource.FirstExport
        // runOnUiThread lets view-model callbacks on any thread call this.
        runOnUiThread {
            val dialog = RateUsDialog(mContext, false)
            // The store-review action uses the source chosen above. The last action opens user
            // feedback.
            dialog.show(
                source.value,
                title,
                getString(com.belnovik.libcore.R.string.grade_des_v3_10),
                "",
                false,
                17,
                { },
                getString(com.belnovik.libcore.R.string.common_rateus),
                { ReviewTool.launchReview(this, source) },
                { openUserFeedback() }
            )
        }
    }

    /**
     * Shows the same message as showVipExpiredToastForExport.
     */
    private fun showVipExpiredToast() {
        ToastUtils.showLong(com.belnovik.libcore.R.string.m_model_g_vip_expired_in_upload)
    }

    private fun showVipExpiredToastForExport() {
        ToastUtils.showLong(com.belnovik.libcore.R.string.m_model_g_vip_expired_in_upload)
    }

    /**
     * 显示分享链接弹窗
     */
    private fun showShareLinkDialog(link: String) {
        // The empty tag keeps the menu's current id.
        showMenuWithLink("", link)
    }

    /**
     * 应用裁剪（应用rescale到编辑器）
     */
    private fun applyRescale(
        minPoint: RescaleParam,
        maxPoint: RescaleParam,
        unit: String,
    ) {
        // The rescale values are applied inside enterRescalePanel's callback. That callback runs
        // after restoreInitialState and before showPanel, so the restore does not wipe the values
        // and the panel opens already holding them.
        enterRescalePanel {
            applyRescaleToEditor(minPoint, maxPoint, unit)
        }
    }

    /**
     * Order matters. The page is told about the rescale click first. Then the history starts from
     * the default parameter (no points, scale 1) before the two updates, so the updates are
     * recorded as steps after it.
     */
    private fun applyRescaleToEditor(minPoint: RescaleParam, maxPoint: RescaleParam, unit: String) {
        sendRescaleClick()

        mBinding.gltfEditLayout.initRescaleHistory(defaultRescaleIndex())

        // startRescale passes the start-only parameter as minPoint and the full parameter as
        // maxPoint. The history therefore gains a single-point step followed by the measured pair.
        mBinding.gltfEditLayout.onRescaleParamUpdate(minPoint)
        mBinding.gltfEditLayout.onRescaleParamUpdate(maxPoint)
        mBinding.gltfEditLayout.setMeasureValue(unit)

        mBinding.gltfEditLayout.enterRescaleMode(false)

        mBinding.gltfEditLayout.updateResetButtons()
    }

    /**
     * 编辑退出完成回调
     */
    private fun onExitFinished(callback: (() -> Unit)?) {
        // Clears the editing flag before running the optional callback.
        isEditing = false
        callback?.invoke()
    }

    /**
     * 处理导出选择回调
     */
    private fun onExportSelected(
        email: String,
        pbr: Boolean,
        scale: Float,
        resolution: Int,
        smoothness: Int,
        minTriangles: Int,
        fileFormatStr: String,
        mesh: Boolean,
        rig: Boolean,
        format: Boolean
    ) {
        // Takes the plain VIP path only when pbr, mesh, rig and format are all false. If any flag
        // is true, the export-status check runs first, then the retopology request.
        Log.e("TAG", "select ok  pbr:$pbr,mesh:$mesh,rig:$rig,format:$format--- ${!pbr && !mesh && !rig && !format}")

        if (!pbr && !mesh && !rig && !format) {
            // 正常导出流程
            Log.i(TAG, "sam vip导出1")
            exportModelWithVip(email)
        } else {
            Log.i(TAG, "sam vip导出2")
            // calculateId!! requires a loaded task with a calculate id. The success callback hands
            // the selections to fetchRetopoParams in their original order, where they are renamed
            // by position.
            previewViewModel.getExportStatus(
                modelTaskInfo?.calculateId!!,
                { },
                {
                    CommonImgDialog(mContext).show(true) { }
                }
            ) { remainTime ->
                fetchRetopoParams(
                    email,
                    pbr,
                    scale,
                    resolution,
                    smoothness,
                    minTriangles,
                    fileFormatStr,
                    mesh,
                    rig,
                    format
                )
            }
        }
    }

    /**
     * 处理网页返回的数据
     */
    private fun onWebDataReceived(data: String?) {
        // handleWebEvent needs a non-null JSON string; data!! throws on null.
        Log.i(TAG, "接收到的数据:$data")
        handleWebEvent(data!!)
    }

    /**
     * The page-supplied string stays in lastLoadedUrl until the window next regains focus.
     * onWindowFocusChanged then passes it to switchUnitType as a unit name and clears it.
     */
    private fun onPageDataLoaded(data: String?) {
        mBinding.gltfEditLayout.restoreInitialState()
        lastLoadedUrl = data
    }

    private fun onDataToWeb(data: String) {
        Log.i(TAG, "发送数据给web:$data")
        sendJs(data)
    }

    private fun onResetEditor() {
        exitMeasureMode()
    }

    private fun onEditStateChanged(isEditing: Boolean, isRescaleSelected: Boolean) {
        postEditState(isEditing, isRescaleSelected)
    }

    private fun onMoreClicked(view: View) {
        Log.i(TAG, "sam 点击 ... 按钮")
        showMenu()
    }

    private fun onMenuClicked(view: View) {
        showMenu()
    }

    private fun onUndoClicked(view: View) {
        // Alpha 1.0 is the enabled marker written by setImageEnabled; disabled views get 0.4. Taps
        // on a dimmed undo button are therefore ignored.
        if (view.alpha == 1.0f) {
            mBinding.gltfEditLayout.applyPreviousState()
        }
    }

    /**
     * Same alpha check as onUndoClicked.
     */
    private fun onRedoClicked(view: View) {
        if (view.alpha == 1.0f) {
            mBinding.gltfEditLayout.applyNextState()
        }
    }

    /**
     * initViews gives official models alpha 0.4, so this returns early for them.
     */
    private fun onDeleteClicked(view: View) {
        if (view.alpha < 1.0f) {
            return
        }
        showDeleteConfirmDialog()
    }

    /**
     * Alias of serializeValue, used for deletion, official export and the official page-view
     * event.
     */
    private val officialModelId: String by lazy { serializeValue }

    /**
     * Main-thread scope for UI launches; cancelled in onDestroy.
     */
    private val scope: CoroutineScope = MainScope()

    // 用户反馈
    private fun openUserFeedback() {
        RouterModuleUser.naviToUserFeedbackActivity(mContext)
    }

    /**
     * Mails the VIP export link with exportType 1 and source 100, which is tracked as "VIPExport".
     * The task's serialize is the deduct id, and serialize!! needs a loaded task. The reExport
     * flag only changes the label for sources 105 and 106.
     */
    private fun exportVipModelToEmail(email: String, link: String) {
        Log.i(TAG, "kyle vip导出000:")
        val serialize = modelTaskInfo?.serialize
        sendExportEmail(1, link, 100, email, serialize!!, true)
    }

    /**
     * Restores the preview bottom sheet first. Then it turns off every edit command sent to the
     * page, resets the edit layout, and makes the bottom buttons fully opaque.
     */
    private fun resetAndRefresh() {
        clearMeasurePoints()
        resetEditCommands()
        showBottomViews()
    }

    /**
     * Alpha below 1 marks the button as disabled, which is the case for official models.
     */
    private fun onPropertiesClick(view: View) {
        if (view.alpha < 1f) return
        val scale = mBinding.llBottomBg
        scale.gone()
        // 收起BottomSheet
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        //打开模型属性界面
        NaviToModelPropertiesCoroutine(this).run()
    }

    private fun onResetModelClick() {
        resetAndRefresh()
    }

    /**
     * Only the confirm action deletes; cancel does nothing.
     */
    private fun showDeleteConfirmDialog() {
        CommonHintDialog(mContext)
            .show(mContext.getString(com.belnovik.libcore.R.string.dialog_delete_confirm_title), "", mContext.getString(com.belnovik.libcore.R.string.cancel), false, 0, {}, mContext.getString(com.belnovik.libcore.R.string.ok)) {deleteModelAndFinish()}
    }

    private fun onCloseMeasureClick() {
        exitMeasure()
    }

    /**
     * Deletes by officialModelId, which is serializeValue. The completion callback closes the
     * progress dialog and finishes the activity.
     */
    private fun deleteModelAndFinish() {
        previewViewModel.prepareDeleteModels(
            arrayListOf(officialModelId)
        ) {
            dismissProgressDialog()
            finish()
        }
    }

    /**
     * The UI work is wrapped in post, so this callback may arrive from any thread.
     */
    private fun onRetopoParamsUnavailable() {
        Log.i(TAG, "vipQuadExport: 获取上次重拓扑参数...")
        post {
            dismissProgressDialog()
            ToastUtils.showLong(com.belnovik.libcore.R.string.network_unavailable)
        }
    }

    private fun onStartMeasureClick() {
        startMeasure()
    }

    private fun onUndoMeasureClick() {
        deleteRanging()
    }

    /**
     * Runs the retopology request with the previous parameters. By their log text, requestRetopo's
     * five callbacks are processing, not VIP, export limit, failure and success. The not-VIP and
     * failure paths also send the advanced-export tracking event with a status text. Success goes
     * to onExportLinkSent.
     */
    private fun onLastRetopoParamsLoaded(
        fileName: String,
        quad: Float,
        retopoType: Int,
        useOptimized: Boolean,
        faceCount: Int,
        targetCount: Int,
        selectVrMesh: Boolean,
        exportName: String,
        isQuadExport: Boolean,
        params: RetopoParams
    ) {
        post {
            dismissProgressDialog()
            // The nested post queues showProgressDialog after the current posted block. The
            // dismiss above therefore runs first, and the dialog is shown fresh for the retopology
            // request.
            post {
                showProgressDialog()
            }
            Log.i(TAG, "vipQuadExport: 开始执行 重拓扑")
            // Both !! require a loaded task with calculateId and serialize.
            val calculateId = modelTaskInfo?.calculateId!!
            val serialize = modelTaskInfo?.serialize!!
            previewViewModel.requestRetopo(calculateId,
                fileName,
                serialize,
                quad,
                retopoType,
                useOptimized,
                faceCount,
                targetCount,
                selectVrMesh,
                {
                    Log.i(TAG, "vipQuadExport: 重拓扑 处理中")
                    post {
                        exportDialog?.dismiss()
                        dismissProgressDialog()
                        showExportProcessingDialog()
                    }
                },
                {
                    Log.i(TAG, "vipQuadExport: 重拓扑 不是vip")
                    post {
                        dismissProgressDialog()
                        Log.i(TAG, "kyle-quad001:" + quad + ",quad.toInt:" + quad.toInt())
                        // The percentage is quad * 100 truncated to Int; for example, quad 0.5 is
                        // reported as 50.
                        SensorsHelper.sendModelAdvExportLinkToEmailClick(fileName, exportName, faceCount, isQuadExport, useOptimized, (quad * 100).toInt(), retopoType.toFloat(), "IsNotVIP", selectVrMesh)
                    }
                },
                {
                    post {
                        dismissProgressDialog()
                        CommonImgDialog(mContext).showTopologyExportLimit()
                    }
                },
                {
                    Log.i(TAG, "vipQuadExport: 重拓扑 失败")
                    post {
                        dismissProgressDialog()
                        ToastUtils.showLong(com.belnovik.libcore.R.string.network_unavailable)
                        Log.i(TAG, "kyle-quad002:" + quad + ",quad.toInt:" + quad.toInt())
                        SensorsHelper.sendModelAdvExportLinkToEmailClick(fileName, exportName, faceCount, isQuadExport, useOptimized, (quad * 100).toInt(), retopoType.toFloat(), "Network Unavailable", selectVrMesh)
                    }
                },
                {
                    Log.i(TAG, "vipQuadExport: 重拓扑 成功")
                    post {
                        onExportLinkSent(quad, fileName, exportName, faceCount, isQuadExport, useOptimized, retopoType, selectVrMesh)
                    }
                })
        }
    }

    /**
     * openMeasureSettingsFromMenu opens the same screen, from the edit layout's unit button.
     */
    private fun openMeasureSettings() {
        RouterModuleOther.naviToMeasureUnitsSettingsActivity(this)
    }

    private fun openMeasureSettingsFromMenu() {
        RouterModuleOther.naviToMeasureUnitsSettingsActivity(this)
    }

    /**
     * Official export uses source 101 (tracked as "ExportOfficialModel"), exportType 2 and
     * officialModelId as the deduct id. onExportSent(101) then skips the review prompt.
     */
    private fun exportOfficialModel(link: String) {
        exportSupplier.show(link, 101) { email ->
            Log.i(TAG, "kyle 官方模型导出:")
            sendExportEmail(2, link, 101, email, officialModelId, false)
        }
    }

    private fun onRescaleResult(result: Boolean) {
        handleRescaleResult(result)
    }

    /**
     * The returned flag tells the edit layout whether the typed length was accepted;
     * applyMeasuredScale sets the conditions.
     */
    private fun checkRescaleValue(value: Double): Boolean {
        return applyMeasuredScale(value)
    }

    /**
     * Shared failure path for the export requests in this class.
     */
    private fun showExportFailed() {
        dismissProgressDialog()
        ToastUtils.showLong(com.belnovik.libcore.R.string.network_unavailable)
    }

    private fun onRescaleConfirm(rescaleParam: RescaleParam) {
        applyRescale(rescaleParam)
    }

    /**
     * Non-VIP users see the pro-export success text; VIP users see the file-sent text. For VIP
     * users, closing the tips dialog also loads review parameters, except for source 101 (official
     * export).
     */
    private fun onExportSent(type: Int) {
        exportDialog?.dismiss()
        if (!UserInfoHelper.getUserInfo().isVip) {
            CommonTipsDialog(mContext).show(
                com.belnovik.libcore.R.mipmap.tips_green_icon,
                com.belnovik.libcore.R.mipmap.tips_green_bg,
                mContext.getString(com.belnovik.libcore.R.string.pro_export_success_title),
                mContext.getString(com.belnovik.libcore.R.string.pro_export_success_des)
            ) { exportSupplier.dismiss() }
        } else {
            CommonTipsDialog(mContext).show(
                com.belnovik.libcore.R.mipmap.tips_green_icon,
                com.belnovik.libcore.R.mipmap.tips_green_bg,
                mContext.getString(com.belnovik.libcore.R.string.file_sent),
                mContext.getString(com.belnovik.libcore.R.string.file_sent_des)
            ) {
                exportSupplier.dismiss()
                Log.i(TAG, "kyle 导出0123:" + (type != 101))
                // 官方模型导出后不做后续处理
                if (type != 101) {
                    loadReviewParams()
                }
            }
        }
        dismissProgressDialog()
    }

    private fun onClearMeasureClick() {
        deleteRanging()
    }

    /**
     * Installed only on API 30 and above (see setupWindowInsets), since WindowInsets.Type requires
     * that level. The bottom sheet background gets twice the navigation bar height as bottom
     * padding. The measure view gets the raw inset.
     */
    private fun applyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        val bottom = windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        bottomInset = bottom
        mBinding.llBottomBg.setPadding(0, 0, 0, bottom * 2)
        mBinding.measureBottomView.setBottomInset(bottom)
        return windowInsets
    }

    private fun onWebViewTouch(view: View, event: MotionEvent): Boolean {
        // A touch on the model closes the soft keyboard.
        if (event.action == MotionEvent.ACTION_DOWN) KeyboardUtils.hideSoftInput(this)
        // Touches pass through to the model unless the preview is locked.
        return isPreviewLocked
    }

    /**
     * Called right after each rating prompt. Both outcomes are only logged.
     */
    private fun addCommentRecord() {
        previewViewModel.addCommentRecord({
            Log.i(TAG, "addCommentRecord: 记录点赞失败")
        }) {
            Log.i(TAG, "addCommentRecord: 记录点赞结果:$it")
        }
    }

    /**
     * Driven by the edit layout's mirror callback.
     */
    private fun updateMirrorIcon(show: Boolean) {
        Log.i(TAG, "收到镜像的事件:$show")
        if (show) mBinding.gltfMirrorIcon
            .visible()
        else mBinding.gltfMirrorIcon
            .gone()
    }

    private fun onExportClick(view: View) {
        exportModel()
    }

    private var isPrepared = false

    private var currentTab = 0

    private var isMirrorEnabled = false

    private var measuredLength = 0.0

    /**
     * Taken from the measure panel's text the first time startRescale runs while this is blank,
     * then reused.
     */
    private var measureLengthText = ""

    private val loadingTitle by lazy {
        intent.getStringExtra("KEY_H5LOADING_TITLE") ?: ""
    }

    /**
     * Alias of isOfficial. Besides gating sendJs, it decides which controls initViews,
     * showPreviewLayout, getBottomViews and the bottom-sheet callback show.
     */
    private val isJsDisabled: Boolean
        get() = isOfficial

    /**
     * Ignored until the page's initData has arrived (initialized). It enters the edit panel, sets
     * enableEdit on the shared send-to-web data, and sends the whole object to the page.
     */
    private fun onCropEditClick(view: View) {
        if (!initialized) {
            return
        }
        if (!cropPageReported) {
            cropPageReported = true
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ThreeDGSCropPage)
        }
        enterRescalePanel(null)
        GltfConstant.sendToWebData?.data?.enableEdit = true
        GltfConstant.updateSendToWebData()
        val json = JSON.toJSONString(GltfConstant.sendToWebData)
        sendJs(json)
    }

    /**
     * The parameter names differ from the caller's. onLastRetopoParamsLoaded passes fileName,
     * exportName, faceCount, isQuadExport, useOptimized, retopoType and selectVrMesh as format,
     * unit, resolution, hasTexture, isCompressed, fileCount and isPro. The tracking call below
     * therefore gets the same values in the same order as the other two tracking calls there, with
     * an empty status text.
     */
    private fun onExportLinkSent(
        quad: Float,
        format: String,
        unit: String,
        resolution: Int,
        hasTexture: Boolean,
        isCompressed: Boolean,
        fileCount: Int,
        isPro: Boolean
    ) {
        dismissProgressDialog()
        exportDialog?.dismiss()
        CommonImgDialog(mContext).show(true) {}
        Log.i(TAG, "dev-quad003:$quad,quad.toInt:${quad.toInt()}")
        SensorsHelper.sendModelAdvExportLinkToEmailClick(
            format,
            unit,
            resolution,
            hasTexture,
            isCompressed,
            (quad * 100).toInt(),
            fileCount.toFloat(),
            "",
            isPro
        )
    }

    /**
     * Flips only the isMirrorEnabled flag. The mirror icon follows the edit layout's callback
     * instead.
     */
    private fun onMirrorClick(view: View) {
        setMirrorEnabled(!isMirrorEnabled)
    }

    /**
     * enterRescalePanel and startMeasure set this to true.
     */
    private fun setMirrorEnabled(enabled: Boolean) {
        isMirrorEnabled = enabled
    }

    // The measure panel goes back to its tap-to-measure hint.
    private fun showMeasureHint() {
        mBinding.gltfMeasureLayout.showCompactHint(getString(R.string.model_measure_tap_to_measure))
    }

    /**
     * Guests are sent to registration. needRebake comes from the reset checks. With rotateReset
     * false and the others true, it is true. With only myTintReset false, it is false. With
     * cropReset and rotateReset both false, it is !isUnCrop. The first branch applies only when
     * cropReset is false and either myTintReset or rotateReset is false.
     */
    private fun onGenerateModelClick() {
        Log.i(TAG, "dev 点击生成模型按钮22")
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                SensorsEventPageViewEnum.ModelCropPage.toString()
            )
            return
        }
        val myTintReset = GltfConstant.myTintReset()
        val rotateReset = GltfConstant.rotateReset()
        val cropReset = GltfConstant.cropReset()
        val changed = !rotateReset || !cropReset
        val needRebake = if (!cropReset && (!myTintReset || !rotateReset)) {
            !GltfConstant.isUnCrop
        } else {
            changed
        }
        // The callbacks are, in order: the rebake-texture tap, dismiss, and confirm with the
        // rebake and save-as-new choices.
        ModelCropConfirmDialog(
            this,
            true,
            needRebake,
            { onRebakeTextureClick() },
            { dismissProgressDialog() },
            { isRebake, isSaveAsNew -> onSaveEditConfirm(isRebake, isSaveAsNew) }
        ).show()
    }

    /**
     * Guests go to registration. Others see a pro upsell whose action opens the premium page with
     * source "RebakeTexture".
     */
    private fun onRebakeTextureClick() {
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                SensorsEventPageViewEnum.ModelCropPage.toString()
            )
            return
        }
        val title = getString(R.string.rebake_texture)
        val description = getString(R.string.pro_feature_rebake_des)
        CommongetVipDialog(mContext, "redpandacompress_Rebake_Texture.mp4", "redpandacompress_Rebake_Texture.mp4",
            title, description, true, {}) {
            RouterModuleVip.naviToUpgradePremiumActivity(this, "RebakeTexture")
        }.show(getString(R.string.common_get_pro), getString(R.string.ok))
    }

    /**
     * Updates both buttons immediately, unlike postEditState, which defers the same change through
     * a post.
     */
    private fun updateUndoRedo(canUndo: Boolean, canRedo: Boolean) {
        setImageEnabled(mBinding.editUndo, canUndo)
        setImageEnabled(mBinding.editRedo, canRedo)
    }

    /**
     * Hides undo/redo and restores the tool icons and back button before the save request. On
     * success requestNotifyPermission(true) runs, which finishes the activity after the
     * notification check.
     */
    private fun onSaveEditConfirm(isRebake: Boolean, isSaveAsNew: Boolean) {
        setUndoRedoVisible(false)
        postEditState(false, false)
        resetViewState()
        mBinding.acivBack.visible()
        SensorsHelper.eventGenerateANewModelClick()
        previewViewModel.startSaveEdit(
            modelTaskInfo?.serialize.toString(),
            modelTaskInfo?.calculateId!!,
            isRebake,
            isSaveAsNew,
            {},
            {
                Log.i(TAG, "dev 生成新模型成功22")
                requestNotifyPermission(true)
            }
        )
    }

    /**
     * Does the same work as the runnable in scheduleDelayedAction, but also requires currentTab to
     * be 1.
     */
    private fun runDelayedTask() {
        delayedTask = null
        if (currentTab == 1 && editMode == EditMode.RESCALE) {
            applyRescaleUnit(parseMeasureUnit(null))
        }
    }

    /**
     * Reads the alpha and discards it. The handler exists so that a click listener is set on the
     * sheet content.
     */
    private fun readAlpha(view: View) {
        view.alpha
    }

    /**
     * Ignored until initData has arrived; otherwise toggles material visibility.
     */
    private fun onOpenEditClick(view: View) {
        if (!initialized) {
            return
        }
        setMaterialVisible(!materialVisible)
    }

    /**
     * For example, {"eventType":"handleRescaleClick"} becomes
     * javascript:sendAppToWeb('{"eventType":"handleRescaleClick"}'). Official models send nothing.
     * runCatching swallows any exception from formatting or the call, so callers get no failure
     * signal.
     */
    private fun sendJs(data: String) {
        if (!isJsDisabled) {
            runCatching {
                val js = String.format(jsCallFormat, data)
                Log.i(TAG, "dev sendJs发送的数据:$js")
                agentWeb.jsAccessEntrace.callJs(js)
            }
        }
    }

    /**
     * An empty name is ignored. On success the page tag and the name label take the new text, and
     * EVENT_MODEL_OPERATE_UPDATE_EVENT is posted for other observers.
     */
    private fun updateModelName() {
        if (TextUtils.isEmpty(mBinding.previewEditeEt.text.toString())) {
            return
        }
        scope.launch {
            previewViewModel.changeModelName(
                serializeValue,
                mBinding.previewEditeEt.text.toString()
            ) {
                Log.i(TAG, "changeModelName: 修改模型名字成功")
                mBinding.tvPageTag.text = mBinding.previewEditeEt.text.toString()
                mBinding.previewModelNameTxt.text = mBinding.tvPageTag.text
                //通知其他页面更新
                LiveEventBus.get(
                    "EVENT_MODEL_OPERATE_UPDATE_EVENT",
                    Boolean::class.java
                ).post(true)
            }
        }
    }

    private fun onModelNameClick(view: View) {
        showNameEditor()
    }

    /**
     * Runs on every onResume. For user models it reloads the score and redraws the rating buttons.
     * For official models it loads the official properties, stores the name and info, and
     * reapplies showPreviewLayout. In both cases the failure callback redraws the buttons from the
     * existing state.
     */
    private fun fetchScore() {
        if (!isJsDisabled) {
            scope.launch {
                // TextUtils.isEmpty treats null as empty, so a missing serialize falls back to the
                // intent's id.
                val serialize = if (TextUtils.isEmpty(modelTaskInfo?.serialize)) {
                    serializeValue
                } else {
                    modelTaskInfo?.serialize.toString()
                }
                previewViewModel.getProperties(
                    serialize,
                    {
                        updateHandButtons()
                    },
                    { properties ->
                        modelTaskInfo?.score = properties.score
                        updateHandButtons()
                    }
                )
            }
            return
        }
        scope.launch {
            val serialize = if (TextUtils.isEmpty(modelTaskInfo?.serialize)) {
                serializeValue
            } else {
                modelTaskInfo?.serialize.toString()
            }
            previewViewModel.getOfficialModelProperties(
                serialize,
                {
                    updateHandButtons()
                },
                { properties ->
                    modelName = properties.name
                    officialModelInfo = properties
                    updateHandButtons()
                    showPreviewLayout()
                }
            )
        }
    }

    private fun onEditNameClick(view: View) {
        showNameEditor()
    }

    /**
     * Official models skip this and keep their buttons hidden. Score 0 clears both flags and both
     * highlights. Score 1 sets isExportPending and highlights aivUnlock. Score 2 sets
     * isBottomSheetExpanded and highlights aivExport. A null or other score leaves everything
     * unchanged.
     */
    private fun updateHandButtons() {
        if (isJsDisabled) return
        when (modelTaskInfo?.score) {
            0 -> {
                isBottomSheetExpanded = false
                isExportPending = false
                mBinding.aivExport.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
                mBinding.aivUnlock.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
            }
            1 -> {
                isBottomSheetExpanded = false
                isExportPending = true
                mBinding.aivExport.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
                mBinding.aivUnlock.setImageResource(R.mipmap.preview_bottom_hand_clicked_bg)
            }
            2 -> {
                isBottomSheetExpanded = true
                isExportPending = false
                mBinding.aivExport.setImageResource(R.mipmap.preview_bottom_hand_clicked_bg)
                mBinding.aivUnlock.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
            }
        }
    }

    /**
     * Set when the keyboard opens in preview mode, so that when it closes the name input margin is
     * reset only once.
     */
    private var isUnitChanged = false

    /**
     * Sheet state saved by startMeasure and restored by onMeasureClosed.
     */
    private var previousSheetState = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * Factor applied to baseDistance for display. When it is read from page data or a saved
     * parameter, a value of 0 or below is replaced by 1.
     */
    private var measuredScale = 0.0

    private val loadingUrl: String by lazy {
        intent.getStringExtra(KEY_H5LOADING_URL) ?: ""
    }

    /**
     * Shared dialog for official exports. onExportSent dismisses it when the tips dialog closes.
     */
    private val exportSupplier by lazy { SendModelExportDialog(this) }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        // Logs console output as "source -- line:\tmessage" and keeps the default handling.
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            val msg: String = consoleMessage.sourceId() + " -- " + consoleMessage.lineNumber() + ":\t" + consoleMessage.message()
            Log.i(TAG, "msg:----->${msg}")
            return super.onConsoleMessage(consoleMessage)
        }
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    // Moves the cursor to the end of the name input when it gains focus
    fun onNameInputFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val length = mBinding.previewEditeEt.text?.length
            if (length != null) {
                mBinding.previewEditeEt.setSelection(length)
            }
        }
    }

    // A value of -1 means the review parameters are not available yet
    fun onExportReviewParams(params: ReviewParams) {
        if (params.exportCount == -1) {
            return
        }
        if (params.scoreCount == -1) {
            return
        }
        if (params.uploadCount == -1) {
            return
        }
        Log.i("devtag", "\u5f39\u7a97\u53c2\u6570: " + GsonUtils.toJson(params))
        // With at least one export, the export-titled rating prompt opens and addCommentRecord
        // follows.
        if (params.exportCount >= 1) {
            showRateUsDialog(false)
            addCommentRecord()
        }
    }

    // Detects the soft keyboard from the visible display frame and adapts the layout to it
    fun onGlobalLayoutChanged(lastKeyboardHeight: Ref.IntRef) {
        // The keyboard height is the root view height minus the bottom of the visible frame. For
        // example, height 2400 and rect.bottom 1500 give 900. That exceeds the 15% threshold of
        // 360, so the keyboard counts as open, and with bottomInset 120 the root gets 780 px of
        // bottom padding.
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val height = window.decorView.rootView.height
        val keyboardHeight = height - rect.bottom
        val offset = (keyboardHeight - bottomInset).coerceAtLeast(0)
        Log.i(
            TAG,
            "\u5f53\u524d\u5c4f\u5e55\u9ad8\u5ea6: " + height + ", \u8f6f\u952e\u76d8\u9ad8\u5ea6: " + keyboardHeight +
                ", rect.bottom: " + rect.bottom
        )
        // The IntRef keeps the last height between layout passes and starts at 0. Passes with no
        // change therefore do nothing, including the first pass when no keyboard is shown.
        if (lastKeyboardHeight.element != keyboardHeight) {
            lastKeyboardHeight.element = keyboardHeight
            if (keyboardHeight > height * 0.15) {
                // dataReady true marks the keyboard as open, so showHandAnimations keeps the hands
                // hidden.
                dataReady = true
                mBinding.rootLayout.updatePadding(bottom = offset)
                hideBottomHands()
                if (isPreviewMode()) {
                    isUnitChanged = true
                    updateNameInputMargin(keyboardHeight)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            } else {
                // Keyboard closed: the padding is dropped. In preview mode the sheet returns to a
                // 190 dp collapsed peek with the name and time visible and the editor hidden. The
                // hands come back if allowed.
                dataReady = false
                mBinding.rootLayout.updatePadding(bottom = 0)
                if (isUnitChanged) {
                    isUnitChanged = false
                    updateNameInputMargin(0)
                }
                if (isPreviewMode()) {
                    bottomSheetBehavior?.peekHeight = SizeUtils.dp2px(190.0f)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    mBinding.previewModelNameLy.visible()
                    mBinding.previewModelTimeTxt.visible()
                    mBinding.previewEditeLy.gone()
                    fadeInEditViews()
                }
                showHandAnimations()
            }
            // For official models the pen and hand buttons stay hidden after either branch.
            if (isJsDisabled) {
                mBinding.previewBottomPen.invisible()
                mBinding.bottomHandLeft.invisible()
                mBinding.bottomHandRight.invisible()
            }
        }
    }

    /**
     * Guests go to registration. This left button sends 2 unless the score is already 2, in which
     * case it sends 0, so a second tap clears it. isExportPending is cleared first.
     */
    fun onDislikeClick(view: View) {
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                GuestUserRegisterSourcePage.LikeOrDislike.name
            )
            return
        }
        isExportPending = false
        val likeType = if (!isBottomSheetExpanded) 2 else 0
        scope.launch { updateLikeState(likeType) }
    }

    fun onVipProductsFailed() {
        Log.i("devtag", "upgradeVip:\u83b7\u53d6\u5546\u54c1\u6570\u636e\u5931\u8d25 ")
        scope.launch { dismissProgressDialog() }
    }

    // 2 like, 1 dislike, 0 none
    private fun updateLikeState(score: Int) {
        // The local score and buttons change only in the success callback. A score of 2 may then
        // open the rating prompt.
        previewViewModel.updateScore(score, serializeValue, {}) {
            modelTaskInfo?.score = score
            updateHandButtons()
            if (score == 2) checkScoreReview(true)
        }
    }

    /**
     * Any count of -1 aborts. With at least one score the prompt opens, titled for a thumbs-up
     * when fromScore is true.
     */
    private fun checkScoreReview(fromScore: Boolean) {
        previewViewModel.getReviewParams({ params ->
            if (params.exportCount == -1) {
                return@getReviewParams
            }
            if (params.uploadCount == -1) {
                return@getReviewParams
            }
            if (params.scoreCount == -1) {
                return@getReviewParams
            }
            if (params.scoreCount >= 1) {
                showRateUsDialog(fromScore)
                addCommentRecord()
            }
        }, {})
    }

    /**
     * Guests go to registration. This right button sends 1 unless the score is already 1, in which
     * case it sends 0.
     */
    fun onLikeClick(view: View) {
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                GuestUserRegisterSourcePage.LikeOrDislike.name
            )
            return
        }
        scope.launch { updateLikeState(if (!isExportPending) 1 else 0) }
    }

    /**
     * The progress dialog closes even for an empty list, which then opens nothing. Otherwise the
     * upload dialog receives the caller's options unchanged.
     */
    fun onVipProductsLoaded(
        from: String,
        title: String,
        content: String,
        extra: String,
        isExport: Boolean,
        isShare: Boolean,
        count: Int,
        format: String,
        autoExport: Boolean,
        products: List<CardInfo>
    ) {
        dismissProgressDialog()
        Log.i("devtag", "upgradeVip: \u83b7\u53d6\u5546\u54c1\u6570\u636e\u6210\u529f:$products")
        if (products.isEmpty()) return
        // Only the first card starts in the loading state.
        products.forEach { it.loading = false }
        products[0].loading = true
        scope.launch {
            ModelUploadDialog(this@WebViewGltfActivity, products, from, title, content, extra,
                isExport, isShare, count, format, autoExport).show()
        }
    }

    /**
     * The checks run in order. An expanded sheet is collapsed. Official models finish. With
     * editState 0, the page's edit commands are turned off before finishing. In the edit panel a
     * confirmation asks first, and confirming only leaves the panel; the activity stays open.
     */
    fun onBackClick(view: View) {
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }
        if (isJsDisabled) {
            scope.launch { finish() }
            return
        }
        if (editState == 0) {
            scope.launch { resetEditCommands(); finish() }
            return
        }
        val dialog = CommonHintDialog(mContext)
        val title = mContext.getString(com.belnovik.libcore.R.string.diacard_edit)
        val confirmText = mContext.getString(com.belnovik.libcore.R.string.m_model_g_crop_activity_quit_dialog_confirm)
        val cancelText = mContext.getString(com.belnovik.libcore.R.string.cancel)
        dialog.show(
            title = title,
            cancelText = cancelText,
            actionCancel = {},
            confirmText = confirmText,
            actionConfirm = { exitRescalePanel(true) }
        )
    }

    /**
     * Clears the lock, so touches pass through the touch layer again. onPreviewLockDismissed does
     * the same.
     */
    fun onPreviewUnlocked() {
        isPreviewLocked = false
    }

    fun onCollapseSheetClick(view: View) {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun onVipExportFailed() {
        // Every export failure path closes the progress dialog and shows the network toast.
        showExportFailed()
    }

    /**
     * While locked, onWebViewTouch returns true and the touch layer consumes touches.
     */
    fun onPreviewLocked() {
        isPreviewLocked = true
    }

    /**
     * JavaScript must be enabled for sendJs and for the bridge object registered in
     * initDataAfterInflateLayout.
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun configureWebSettings() {
        val settings = agentWeb.agentWebSettings.webSettings
        settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        settings.setJavaScriptEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(false)
        settings.setDomStorageEnabled(true)
        settings.setAllowFileAccess(true)
        settings.setBuiltInZoomControls(false)
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        settings.setLoadsImagesAutomatically(true)
        settings.setDefaultTextEncodingName("utf-8")
        settings.setDisplayZoomControls(false)
        settings.setPluginState(WebSettings.PluginState.ON)
        agentWeb.webCreator.webView.setBackgroundColor(Color.parseColor("#F4F5F5"))
    }

    /**
     * Closes the progress dialog and loads the review parameters, which may show the rating
     * prompt.
     */
    fun onVipExportSucceeded() {
        dismissProgressDialog()
        loadReviewParams()
    }

    fun onPreviewLockDismissed() {
        isPreviewLocked = false
    }

    /**
     * Every error code takes the same path as the other export failures.
     */
    fun onVipExportError(code: Int) {
        showExportFailed()
    }

    // Restores the bottom sheet as it was before measuring started
    fun onMeasureClosed() {
        isDialogShowing = false
        val peekHeight = savedPeekHeight
        // A saved height of 0 means nothing was captured, so the current peek is kept.
        if (peekHeight > 0) {
            bottomSheetBehavior?.peekHeight = peekHeight
        }
        bottomSheetBehavior?.state = previousSheetState
        showBottomViews()
    }

    /**
     * Hides the three tool icons. resetViewState shows them again for user models.
     */
    fun clearSelection() {
        mBinding.acivModelEdit.gone()
        mBinding.acivModelAdjust.gone()
        mBinding.acivModelMeasure.gone()
    }

    fun loadModelForMeasure(data: String) {
        // The new measurement replaces the previous one.
        currentModelName = data
        mBinding.gltfMeasureLayout.showMeasureValue(data)
    }

    /**
     * A null type means the unit saved in preferences.
     */
    fun formatMeasure(type: UnitType?): String {
        return formatDistance(baseDistance, type ?: parseMeasureUnit(null), measuredScale)
    }

    /**
     * If the measure panel is closed, onEnd runs at once. Otherwise editMode is set to NONE before
     * hiding, so ranging events during the animation are dropped, and isDialogShowing is cleared
     * only when the hide finishes.
     */
    fun animateTransition(animated: Boolean, onEnd: (() -> Unit)?) {
        if (!isDialogShowing) {
            onEnd?.invoke()
            return
        }
        editMode = EditMode.NONE
        mBinding.gltfMeasureLayout.hidePanel(animated) {
            isDialogShowing = false
            onEnd?.invoke()
        }
    }

    /**
     * Works only while the measure panel is open. The hint returns, the page is told to delete the
     * ranging, and the local points are cleared.
     */
    fun deleteRanging() {
        if (!isDialogShowing) {
            return
        }
        showMeasureHint()
        sendJs("{\"eventType\":\"handleDeleteRanging\"}")
        exitMeasureMode()
    }

    /**
     * Official models get no tool icons; others get all three.
     */
    fun resetViewState() {
        if (isJsDisabled) {
            mBinding.acivModelEdit.gone()
            mBinding.acivModelAdjust.gone()
            mBinding.acivModelMeasure.gone()
            return
        }
        mBinding.acivModelEdit.visible()
        mBinding.acivModelAdjust.visible()
        mBinding.acivModelMeasure.visible()
    }

    /**
     * Hands the current measurement to the rescale panel. rawRescale holds only startPoint.
     * initRescale holds both points, the scale and the saved unit, and is stored as the init
     * data's rescale parameter. Once the measure panel has hidden (or at once if it is closed),
     * applyRescale opens the edit panel with both parameters and the length text.
     */
    fun startRescale() {
        measureLengthText = measureLengthText.ifBlank {
            mBinding.gltfMeasureLayout.binding.measureValueTxt.text?.toString().orEmpty()
        }
        val lengthText = measureLengthText
        // end = null keeps startPoint, measuredScale and the saved unit but drops the end point.
        val rawRescale = buildRescaleParam(end = null)
        val initRescale = saveRescaleParam(buildRescaleParam())
        GltfConstant.sendToWebData?.data?.enableRescale = true
        if (!cropPageReported) {
            cropPageReported = true
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ThreeDGSCropPage)
        }
        animateTransition(true) {
            applyRescale(rawRescale, initRescale, lengthText)
        }
    }

    /**
     * Official models cannot be renamed. The editor starts from the shown name and takes focus
     * with the keyboard. The text watcher commits the name on Enter.
     */
    fun showNameEditor() {
        if (isJsDisabled) return
        mBinding.previewModelNameLy.invisible()
        mBinding.previewModelTimeTxt.invisible()
        hideBottomHands()
        mBinding.previewEditeLy.visible()
        mBinding.previewEditeEt.setText(mBinding.previewModelNameTxt.text.toString())
        mBinding.previewEditeEt.requestFocus()
        KeyboardUtils.showSoftInput(mBinding.previewEditeEt)
    }

    /**
     * Called from setupWindowInsets during onCreate. Official models get delete and properties at
     * alpha 0.4, which their click handlers treat as disabled, and those views are also hidden.
     */
    fun initViews() {
        currentModelName = modelTaskInfo?.calculateName.orEmpty()
        val menuImage = ImageView(this).apply {
            setImageResource(R.mipmap.ic_model_preview_menu)
        }
        addToolbarRightActionView(arrayOf(menuImage))
        menuImage.setOnClickListener { onMoreClicked(it) }
        mBinding.acivModelExportRight.setOnClickListener { onExportClick(it) }
        if (isJsDisabled) {
            mBinding.clDelete.setAlpha(0.4f)
            mBinding.clProperties.setAlpha(0.4f)
            mBinding.clDelete.gone()
            mBinding.clProperties.gone()
            mBinding.previewFaceLine.invisible()
        } else {
            mBinding.clDelete.setAlpha(1.0f)
            mBinding.clProperties.setAlpha(1.0f)
        }
        mBinding.clDelete.setOnClickListener { onDeleteClicked(it) }
        mBinding.clProperties.setOnClickListener { onPropertiesClick(it) }
        mBinding.previewFaceLine.invisible()

        // bottomSheetBehavior is null until this line, so earlier calls through ?. do nothing.
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.llBottomSheet)

        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.i("devlog", "onStateChanged: $newState")
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // Official models keep the divider and background hidden.
                        if (isJsDisabled) return
                        mBinding.previewFaceLine.visible()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (isJsDisabled) return
                        mBinding.llBottomBg.visible()
                        if (isJsDisabled) return
                        mBinding.previewFaceLine.visible()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        KeyboardUtils.hideSoftInput(mBinding.llBottomSheet)
                        mBinding.previewFaceLine.invisible()
                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.i("devlog", "onSlide: $slideOffset")
                // While isJsDisabled is true the background stays hidden at every offset.
                if (isJsDisabled) {
                    mBinding.llBottomBg.gone()
                    return
                }
                // Offsets up to 0.01 hide the background, and offsets from 0.9 show it. Values in
                // between leave it unchanged, so mid-drag it keeps its last state.
                if (slideOffset <= 0.01) {
                    mBinding.llBottomBg.gone()
                }
                if (slideOffset >= 0.9) {
                    mBinding.llBottomBg.visible()
                }
            }
        })

        // The measure panel's buttons: close exits measuring, rescale hands the measurement to the
        // rescale editor, delete clears the ranging, and unit opens the settings screen.
        val measureLayout = mBinding.gltfMeasureLayout
        measureLayout.setOnCloseClick {
            onCloseMeasureClick()
        }
        measureLayout.setOnRescaleClick {
            startRescale()
        }
        measureLayout.setOnDeleteClick {
            onClearMeasureClick()
        }
        measureLayout.setOnUnitChangeClick {
            openMeasureSettings()
        }

        mBinding.gltfEditLayout.setOnRescaleUnitChangeClick {
            openMeasureSettingsFromMenu()
        }

        // Edit layout callbacks: a rescale selection goes to handleRescaleResult, and a typed
        // length goes to applyMeasuredScale, whose Boolean is the lambda's result. A history apply
        // goes to applyRescale(param), reset goes to exitMeasureMode, and button state goes to
        // postEditState.
        mBinding.gltfEditLayout.setOnRescaleSelectionChanged { z ->
            onRescaleResult(z)
        }

        mBinding.gltfEditLayout.setOnRescaleApplyClick { d ->
            checkRescaleValue(d)
        }
        mBinding.gltfEditLayout.setOnRescaleHistoryApply { data ->
            onRescaleConfirm(data)
        }

        mBinding.gltfEditLayout.setOnResetAction {
            onResetEditor()
        }
        mBinding.gltfEditLayout.setOnButtonStateChange { z, z2 ->
            onEditStateChanged(z, z2)
        }

        mBinding.gltfActionBtn.setOnClickListener { onMoreClicked(it) }
        mBinding.editActionBtn.setOnClickListener { onCropEditClick(it) }

        // Undo and redo start hidden and disabled.
        setUndoRedoVisible(false)
        postEditState(false, false)
    }

    /**
     * The confirm button only closes the dialog.
     */
    fun showExportProcessingDialog() {
        CommonHintDialog(mContext, false).show(
            title = mContext.getString(R.string.common_processing_ellipsis),
            content = mContext.getString(R.string.export_quad_running_des),
            gravity = Gravity.CENTER,
            confirmText = mContext.getString(R.string.ok),
            actionConfirm = { },
        )
    }

    /**
     * Fills a missing rescale parameter with the default (no points, scale 1, unit value 1), so
     * later code can read it.
     */
    fun applyInitConfig(data: GltfInitDataToApp?) {
        data?.let {
            if (it.rescaleParam == null) {
                it.rescaleParam = defaultRescaleIndex()
            }
        }
    }

    /**
     * editState 1 makes back navigation ask for confirmation and lets handleRescaleResult act. The
     * preview chrome is hidden and the tool icons are cleared before the panel is reset.
     */
    fun enterRescalePanel(braTransition: (() -> Unit)?) {
        editState = 1
        mBinding.llBottomSheet.invisible()
        mBinding.acivBack.gone()
        mBinding.acivModelExportRight.invisible()
        mBinding.llBottomCoord.invisible()
        mBinding.gltfMirrorIcon.gone()
        setMirrorEnabled(true)
        clearSelection()
        mBinding.gltfEditLayout.restoreInitialState()
        // The caller's transition runs after the rescale state is reset and before the edit panel
        // is shown.
        braTransition?.invoke()
        mBinding.gltfEditLayout.showPanel()
        setUndoRedoVisible(true)
        postEditState(false, false)
    }

    /**
     * A null argument reads the saved preference, which defaults to "feet_and_inches". Any unknown
     * string also maps to feet and inches; for example, "yards" gives
     * MEASURE_UNIT_TYPE_FEET_AND_INCHES.
     */
    fun parseMeasureUnit(below: String?): UnitType {
        val raw = below ?: SafeSPUtils.getString("KEY_MEASURE_UNIT", "feet_and_inches")
        return when (raw) {
            "meters" -> UnitType.MEASURE_UNIT_TYPE_METERS
            "millimeters" -> UnitType.MEASURE_UNIT_TYPE_MILLIMETERS
            "decimal_feet" -> UnitType.MEASURE_UNIT_TYPE_DECIMAL_FEET
            else -> UnitType.MEASURE_UNIT_TYPE_FEET_AND_INCHES
        }
    }

    /**
     * Re-entry while the panel is open is ignored. The sheet state and peek height are saved for
     * onMeasureClosed before the chrome is hidden. editMode MEASURE routes later ranging events to
     * handleMeasureData.
     */
    fun startMeasure() {
        if (isDialogShowing) return
        SensorsHelper.eventPageView("MeasurePage")
        isDialogShowing = true
        editMode = EditMode.MEASURE
        previousSheetState = bottomSheetBehavior?.state ?: BottomSheetBehavior.STATE_COLLAPSED
        savedPeekHeight = bottomSheetBehavior?.peekHeight ?: 0
        mBinding.llBottomBg.gone()
        mBinding.llBottomSheet.invisible()
        mBinding.acivBack.gone()
        mBinding.acivModelExportRight.invisible()
        mBinding.llBottomCoord.invisible()
        sendMeasureEnabled(true)
        mBinding.tvPageTag.text = h5LoadingTitle
        clearSelection()
        setMirrorEnabled(true)
        setUndoRedoVisible(false)
        postEditState(false, false)
    }

    /**
     * serialize!! requires a loaded task. The link callback mails the link to the given address.
     */
    fun exportModelWithVip(name: String) {
        previewViewModel.exportModelByVIP(
            modelTaskInfo?.serialize!!,
            { showVipExpiredToastForExport() },
            { link -> exportVipModelToEmail(name, link) },
        )
    }

    /**
     * Returns when there is nothing to close, that is, editState is 0 and the edit panel is not
     * visible. The animated path makes the bottom views transparent and fades them in while the
     * panel hides. The hide callback then resets everything through resetAndRefresh.
     */
    fun exitRescalePanel(animated: Boolean) {
        if (editState == 0 && mBinding.gltfEditLayout.visibility != View.VISIBLE) {
            return
        }
        editState = 0
        mBinding.gltfMirrorIcon.gone()
        setUndoRedoVisible(false)
        postEditState(false, false)
        if (animated) {
            hideBottomPanels()
            fadeInBottomViews()
        }
        mBinding.gltfEditLayout.hidePanel(animated) {
            resetAndRefresh()
        }
    }

    /**
     * Arguments are renamed by position on the way to onLastRetopoParamsLoaded. density becomes
     * quad, target becomes retopoType, usePoly becomes useOptimized, mode becomes faceCount, and
     * scale becomes targetCount. smoothGrid becomes selectVrMesh, type becomes exportName, and
     * autoSegment becomes isQuadExport. calculateId!! requires a loaded task.
     */
    fun fetchRetopoParams(
        name: String,
        usePoly: Boolean,
        density: Float,
        target: Int,
        mode: Int,
        scale: Int,
        type: String,
        autoSegment: Boolean,
        smoothGrid: Boolean,
        cleanup: Boolean,
    ) {
        previewViewModel.getLastRetopoParams(
            modelTaskInfo?.calculateId!!,
            { onRetopoParamsUnavailable() },
            { params ->
                onLastRetopoParamsLoaded(
                    name,
                    density,
                    target,
                    usePoly,
                    mode,
                    scale,
                    smoothGrid,
                    type,
                    autoSegment,
                    params,
                )
            },
        )
    }

    /**
     * Undoes, without animation, the 20 dp offset and transparency set by hideBottomPanels or
     * resetBottomViews.
     */
    fun showBottomViews() {
        mBinding.llBottomCoord.alpha = 1.0f
        mBinding.llBottomCoord.translationY = 0f
        for (view in getBottomViews()) {
            view.alpha = 1.0f
        }
    }

    /**
     * Reads the value as a string and parses it, so a missing or non-numeric entry gives the
     * default; for example, "2.5" gives 2.5.
     */
    fun optDoubleField(obj: JSONObject?, key: String, default: Double): Double {
        return obj?.getString(key)?.toDoubleOrNull() ?: default
    }

    /**
     * A null object gives null. A missing or non-numeric coordinate becomes 0.0.
     */
    fun parsePoint(obj: JSONObject?): RescalePoint? {
        if (obj == null) return null
        return RescalePoint().apply {
            x = obj.getString("x")?.toDoubleOrNull() ?: 0.0
            y = obj.getString("y")?.toDoubleOrNull() ?: 0.0
            z = obj.getString("z")?.toDoubleOrNull() ?: 0.0
        }
    }

    /**
     * For example, 1 m gives 3.28083... feet, shown as "3.28 ft".
     */
    fun formatDecimalFeet(meters: Double): String {
        // meters to feet
        val value = meters * 3.2808398950131235
        return "${formatTwoDecimals(value)} ft"
    }

    /**
     * clearMeasurePoints first restores the preview chrome. The container is then moved 20 dp down
     * and each bottom view made transparent, so fadeInBottomViews can animate them back. Running
     * animations are cancelled so they cannot override these values.
     */
    fun hideBottomPanels() {
        clearMeasurePoints()
        val offset = SizeUtils.dp2px(20f)
        mBinding.llBottomCoord.animate().cancel()
        mBinding.llBottomCoord.alpha = 0.0f
        mBinding.llBottomCoord.translationY = offset.toFloat()
        for (view in getBottomViews()) {
            view.animate().cancel()
            view.alpha = 0.0f
        }
    }

    /**
     * True only while both points are set. switchUnitType relies on it to reformat in measure
     * mode.
     */
    private var hasRescaleBounds = false

    private var stateFlag = false

    /**
     * The container slides up and fades in over 220 ms. Each button fades in 60 ms later, over 180
     * ms. fadeInEditViews runs the same animations.
     */
    fun fadeInBottomViews() {
        val interpolator = FastOutSlowInInterpolator()
        mBinding.llBottomCoord.animate().alpha(1.0f).translationY(0.0f).setDuration(220L).setInterpolator(interpolator)
            .start()
        getBottomViews().forEach { view ->
            view.animate().alpha(1.0f).setStartDelay(60L).setDuration(180L).setInterpolator(interpolator).start()
        }
    }

    /**
     * Rounds HALF_UP to two places, then drops trailing zeros. 1.5 gives "1.5" and 2.0 gives "2".
     * 1.005 gives "1.01", because BigDecimal.valueOf goes through the double's decimal string.
     */
    fun formatTwoDecimals(value: Double): String {
        return roundToTwoDecimals(value).stripTrailingZeros().toPlainString()
    }

    /**
     * Official models request an official export link and mail it through exportSupplier.
     * Otherwise a tracking tag is chosen from property 1 to 4; other values send none. Then VIP
     * users go to exportVipModel and others to showVipPrompt.
     */
    fun exportModel() {
        // 导出官方推荐模型
        if (isJsDisabled) {
            SensorsHelper.exportMode("OfficialModel", UserInfoHelper.userInfo.isVip)
            previewViewModel.exportOfficialRecommendModel(officialModelId) { link ->
                exportOfficialModel(link)
            }
            return
        }
        // 根据当前生成模型类型进行区分
        when (modelTaskInfo?.property) {
            1 -> {
                SensorsHelper.exportMode("PhotoScan", UserInfoHelper.userInfo.isVip)
            }

            2 -> {
                SensorsHelper.exportMode("FeaturelessObjectScan", UserInfoHelper.userInfo.isVip)
            }

            3 -> {
                SensorsHelper.exportMode("ObjectCaptureCloud", UserInfoHelper.userInfo.isVip)
            }

            4 -> {
                SensorsHelper.exportMode("ThreeDGSToMesh", UserInfoHelper.userInfo.isVip)
            }

            else -> {

            }
        }
        if (UserInfoHelper.userInfo.isVip) {
            exportVipModel()
        } else showVipPrompt()
    }

    fun fadeInEditViews() {
        val interpolator = FastOutSlowInInterpolator()
        mBinding.llBottomCoord.animate().alpha(1.0f).translationY(0.0f).setDuration(220L).setInterpolator(interpolator)
            .start()
        getBottomViews().forEach { view ->
            view.animate().alpha(1.0f).setStartDelay(60L).setDuration(180L).setInterpolator(interpolator).start()
        }
    }

    /**
     * For example, 1 m is 39.37007874 in. With roundToInch this rounds to 39 and gives "3 ft 3
     * in". Otherwise it rounds to 39.37, floors 39.37 / 12 to 3 feet, and formats the 3.37 in
     * remainder as "3 ft 3.37 in". Negative values are clamped to 0 only in the rounded path.
     */
    fun formatFeetAndInches(meters: Double, roundToInch: Boolean): String {
        // 米转英寸
        val inches = meters * 39.37007874015748
        if (roundToInch) {
            val totalInches = inches.roundToInt().coerceAtLeast(0)
            return "${totalInches / 12} ft ${totalInches % 12} in"
        }
        val rounded = roundToTwoDecimals(inches)
        val inchesPerFoot = 12.0
        var feet = floor(rounded.toDouble() / inchesPerFoot).toInt()
        var remainder = rounded.toDouble() - feet * 12
        // If the floor lands one foot short through floating error, the remainder reaches 12. This
        // moves that whole foot over, so the inch part stays below 12.
        if (remainder >= 12.0) {
            feet++
            remainder -= inchesPerFoot
        }
        return "$feet ft ${formatTwoDecimals(remainder)} in"
    }

    /**
     * from chooses the tracking label: 100 and 102 VIP export, 101 official, 103 single purchase,
     * 104 repurchase, 105 and 106 coupon export or re-export depending on reExport, 107 order
     * export. Any other value gets a fallback label. Success calls onExportSent(from); failure
     * calls showExportFailed.
     */
    fun sendExportEmail(
        exportType: Int,
        url: String,
        from: Int,
        email: String,
        deductId: String,
        reExport: Boolean
    ) {
        val fromText = when (from) {
            100, 102 -> {
                "VIPExport"
            }

            101 -> {
                "ExportOfficialModel"
            }

            103 -> {
                "SinglePurchase"
            }

            104 -> {
                "SingleRepurchase"
            }

            105, 106 -> {
                if (reExport) "CouponsReexportModel" else "CouponsExportModel"
            }

            107 -> {
                "OrderExported"
            }

            else -> {
                "未知导出类型"
            }
        }
        SensorsHelper.eventExportModelSendMail(email, fromText)
        previewViewModel.exportModelToUserEmail(
            exportType,
            url, email, deductId,
            { showExportFailed() },
            { onExportSent(from) }
        )
    }

    /**
     * Rounds HALF_UP to whole units; for example, 12.5 gives "13".
     */
    fun formatInteger(value: Double): String {
        return roundToInteger(value).toPlainString()
    }

    /**
     * distance times scale is taken as meters and clamped at 0. For example, distance 0.5 and
     * scale 2 give 1 m: "1 m", "1000 mm", "3 ft 3.37 in" or "3.28 ft". The when has no else, so
     * any new UnitType value must be handled here.
     */
    fun formatDistance(distance: Double, type: UnitType, scale: Double): String {
        val meters = (distance * scale).coerceAtLeast(0.0)
        return when (type) {
            UnitType.MEASURE_UNIT_TYPE_METERS -> formatTwoDecimals(meters) + " m"
            UnitType.MEASURE_UNIT_TYPE_MILLIMETERS -> formatInteger(meters * 1000) + " mm"
            UnitType.MEASURE_UNIT_TYPE_FEET_AND_INCHES -> formatFeetAndInches(meters, false)
            UnitType.MEASURE_UNIT_TYPE_DECIMAL_FEET -> formatDecimalFeet(meters)
        }
    }

    /**
     * Makes the preview chrome visible but transparent and 20 dp down, ready for
     * fadeInBottomViews.
     */
    fun resetBottomViews() {
        mBinding.llBottomCoord.visible()
        mBinding.llBottomSheet.visible()
        mBinding.acivBack.visible()
        mBinding.acivModelExportRight.visible()
        resetViewState()
        val offset = SizeUtils.dp2px(20.0f).toFloat()
        mBinding.llBottomCoord.animate().cancel()
        mBinding.llBottomCoord.alpha = 0.0f
        mBinding.llBottomCoord.translationY = offset
        getBottomViews().forEach { view ->
            view.animate().cancel()
            view.alpha = 0.0f
        }
    }

    /**
     * Unknown event types are ignored. Every handled type except rangingCrop needs a data field;
     * data!! throws when it is missing.
     */
    fun handleWebEvent(data: String) {
        val eventType = JSON.parseObject(data).getString("eventType")
        val eventData = JSON.parseObject(data).getString("data")
        when (eventType) {
            "rangingCrop" -> onRangingCropped()
            "initData" -> applyInitData(eventData!!)
            "changeSelectPlane" -> handleChangeSelectPlane(eventData!!)
            "editData" -> applyEditData(eventData!!)
            // 测距相关事件交由测量/缩放流程处理
            "changeRanging", "endRanging" -> handleMeasureEvent(eventType, eventData!!)
        }
    }

    /**
     * Passes the data to the edit layout unchanged.
     */
    fun handleChangeSelectPlane(eventData: String) {
        Log.i(TAG, "收到:changeSelectPlane指令,简单无需转换直接使用:$eventData")
        mBinding.gltfEditLayout.onCropEvent(eventData)
    }

    /**
     * API 30 and above use the insets listener. Older versions use the navigation bar height and
     * pad contentLayout by twice that height. initViews runs afterwards in both cases.
     */
    fun setupWindowInsets() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.decorView?.setOnApplyWindowInsetsListener { view, insets ->
                applyWindowInsets(view, insets)
            }
        } else {
            bottomInset = BarUtils.getNavBarHeight()
            mBinding.contentLayout.setPadding(0, 0, 0, BarUtils.getNavBarHeight() * 2)
            mBinding.gltfMeasureLayout.setBottomInset(bottomInset)
        }
        initViews()
    }

    /**
     * Copies rotation, vertices and toning from the page's edit data into currentInitData. It
     * stores the crop flags read elsewhere, such as isUnCrop in onGenerateModelClick. It then
     * refreshes the send-to-web data and passes the edit data to the layout. editToApp!! requires
     * the parse to succeed.
     */
    fun applyEditData(eventData: String) {
        Log.i(TAG, "收到editData指令:$eventData")
        GltfConstant.editToApp = JSON.parseObject(eventData, GltfEditDataToApp::class.java)
        Log.i(TAG, "转换后editData数据:" + JSON.toJSONString(GltfConstant.editToApp))
        GltfConstant.isOverCrop = GltfConstant.editToApp?.isOverCrop == true
        GltfConstant.isUnCrop = GltfConstant.editToApp?.isUnCrop == true
        GltfConstant.currentInitData?.rotation = GltfConstant.editToApp?.rotation
        GltfConstant.currentInitData?.vertices = GltfConstant.editToApp?.vertices
        GltfConstant.currentInitData?.vertices?.max = GltfConstant.editToApp?.vertices?.max
        GltfConstant.currentInitData?.vertices?.min = GltfConstant.editToApp?.vertices?.min
        GltfConstant.currentInitData?.toningParam = GltfConstant.editToApp?.toningParam
        GltfConstant.updateSendToWebData()
        mBinding.gltfEditLayout.receiveEditData(GltfConstant.editToApp!!)
    }

    /**
     * Stores the mapped parameter as the init data's rescale parameter and refreshes the
     * send-to-web data. The stored object is returned, so callers forward exactly what was saved.
     */
    fun saveRescaleParam(param: RescaleParam): RescaleParam {
        val converted = TintParamsMapper.copyRescaleParam(param)
        GltfConstant.currentInitData?.rescaleParam = converted
        GltfConstant.updateSendToWebData()
        return converted
    }

    /**
     * Official models fade only the back and export buttons.
     */
    fun getBottomViews(): List<View> {
        val views = mutableListOf<View>(mBinding.acivBack, mBinding.acivModelExportRight)
        if (!isJsDisabled) {
            views.add(mBinding.acivModelEdit)
            views.add(mBinding.acivModelAdjust)
            views.add(mBinding.acivModelMeasure)
        }
        return views
    }

    /**
     * The data is parsed twice, so current and origin are separate objects. Current is edited
     * later; origin keeps the page's first values, for example as fallback limits in
     * findScaleLimit. Setting initialized enables crop editing and the material toggle.
     */
    fun applyInitData(eventData: String) {
        Log.i(TAG, "收到initData指令:$eventData")
        GltfConstant.currentInitData = JSON.parseObject(eventData, GltfInitDataToApp::class.java)
        Log.i(TAG, "转换后init数据:" + JSON.toJSONString(GltfConstant.currentInitData))
        GltfConstant.originInitData = JSON.parseObject(eventData, GltfInitDataToApp::class.java)
        applyInitConfig(GltfConstant.currentInitData)
        applyInitConfig(GltfConstant.originInitData)
        GltfConstant.initSendToWebData()
        initialized = true
    }

    /**
     * Restores measurement state from a saved parameter. A scale of 0 or below becomes 1, and
     * baseDistance is recomputed from the points. The text is formatted only when both points
     * exist.
     */
    fun applyRescale(param: RescaleParam) {
        startPoint = copyPoint(param.start)
        endPoint = copyPoint(param.end)
        // 非正数的缩放比例按 1 处理
        measuredScale = param.scale.takeIf { it > 0.0 } ?: 1.0
        baseDistance = distanceBetween(startPoint, endPoint)
        hasRescaleBounds = startPoint != null && endPoint != null
        currentModelName = if (hasRescaleBounds) formatMeasure(parseMeasureUnit(null)) else ""
    }

    /**
     * Parse errors are handled by mode. Measuring clears the points and shows the hint. Rescaling
     * resets to the default parameter and restores the edit layout.
     */
    fun handleMeasureEvent(eventType: String, eventData: String) {
        Log.i(TAG, "收到measure指令:$eventData")
        runCatching {
            val json = JSON.parseObject(eventData)
            when (editMode) {
                EditMode.MEASURE -> handleMeasureData(json)
                EditMode.RESCALE -> onMeasureResult(eventType, json)
                EditMode.NONE -> Log.i(TAG, "当前不在Measure/Rescale状态，忽略measure事件")
            }
        }.onFailure { error ->
            Log.e(TAG, "measure指令解析失败:" + error.message)
            when (editMode) {
                EditMode.MEASURE -> {
                    exitMeasureMode()
                    showMeasureHint()
                }

                EditMode.RESCALE -> {
                    applyInitRescale()
                    mBinding.gltfEditLayout.restoreInitialState()
                }

                EditMode.NONE -> Unit
            }
        }
    }

    /**
     * Ignored when no measure or rescale is active, and then the page is not told either.
     * Otherwise the page receives the numeric UnitType value. Measuring reformats only when both
     * points exist; rescaling stores the unit in the parameters before reformatting.
     */
    fun switchUnitType(unit: String) {
        if (editMode != EditMode.NONE) {
            val type = parseMeasureUnit(unit)
            sendJs("{\"eventType\":\"handleSwitchUnitType\",\"data\":" + type.value + "}")
            when (editMode) {
                EditMode.MEASURE -> {
                    if (hasRescaleBounds) {
                        loadModelForMeasure(formatMeasure(type))
                        mBinding.gltfMeasureLayout.updateExpandedContent()
                    }
                }

                EditMode.RESCALE -> {
                    setUnitType(type)
                    applyRescaleUnit(type)
                }

                EditMode.NONE -> Unit
            }
        }
    }

    private var editorState = 0

    private var officialModel: OfficialRecommendModelInfo? = null

    private var multiLayoutStatusEnabled = false

    override val layoutResourceId: Int = R.layout.activity_gltf_web

    private var isEditor = false

    /**
     * Clears only local measurement state; the page and the UI are not touched.
     */
    fun exitMeasureMode() {
        currentModelName = ""
        baseDistance = 0.0
        measuredScale = 1.0
        startPoint = null
        endPoint = null
        hasRescaleBounds = false
    }

    fun isDataReady() = dataReady

    /**
     * Layout params are written only when the height or margin differs, avoiding a needless layout
     * request.
     */
    fun adjustBottomSheetHeight() {
        val params = mBinding.llBottomCoord.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            val desiredHeight = SizeUtils.dp2px(350f)
            if (params.height != desiredHeight || params.bottomMargin != 0) {
                params.height = desiredHeight
                params.bottomMargin = 0
                mBinding.llBottomCoord.layoutParams = params
            }
        }
    }

    /**
     * No start point shows the compact state, a start without an end asks for another tap, and a
     * full pair shows the formatted length.
     */
    fun applyRescaleUnit(unit: UnitType) {
        if (startPoint == null) {
            mBinding.gltfEditLayout.showMeasureCompactState()
            return
        }
        if (endPoint == null) {
            mBinding.gltfEditLayout.showMeasureAgainState()
            return
        }
        currentModelName = formatMeasure(unit)
        mBinding.gltfEditLayout.showMeasureResult(currentModelName)
    }

    /**
     * Returns isBottomSheetExpanded, which updateHandButtons sets for score 2.
     */
    fun isMeasureMode() = isBottomSheetExpanded

    //初始化缩放参数
    fun applyInitRescale() {
        // Clears the local points and scale, then gives the init data the default parameter.
        exitMeasureMode()
        GltfConstant.currentInitData?.rescaleParam = defaultRescaleIndex()
        GltfConstant.updateSendToWebData()
    }

    /**
     * Applies a typed length. It needs the rescale panel, both points and positive values. For
     * example, baseDistance 0.5 and value 2.0 give scale 4.0. If maxScale were 3, the limit dialog
     * would open, the layout would show 0.5 * 3 = 1.5 rounded down, and false would be returned.
     * Otherwise the new scale is saved, sent to the page with edit and rescale enabled, and shown.
     */
    fun applyMeasuredScale(value: Double): Boolean {
        if (!isRescaling()) return false
        if (startPoint == null || endPoint == null) return false
        if (baseDistance <= 0 || value <= 0) return false
        cancelPendingCallback()
        //新的缩放值 除以 初始的长度距离 = 缩放比
        var newScale = value / baseDistance
        if (!newScale.isFinite() || newScale <= 0) return false
        val limit = findScaleLimit(newScale)
        if (limit != null) {
            showScaleLimitDialog()
            showLimitedScale(limit)
            return false
        }
        measuredScale = newScale
        hasRescaleBounds = true
        currentModelName = formatMeasure(parseMeasureUnit(null))
        val param = saveRescaleParam(buildRescaleParam())
        GltfConstant.appliedRescaleScale = param.scale.takeIf { it > 0.0 }
        mBinding.gltfEditLayout.onRescaleParamUpdate(param)
        GltfConstant.sendToWebData?.data?.enableEdit = true
        //启用缩放功能
        GltfConstant.sendToWebData?.data?.enableRescale = true
        val sendData = JSON.toJSONString(GltfConstant.sendToWebData)
        sendJs(sendData)
        mBinding.gltfEditLayout.onRescaleParamUpdate(param)
        mBinding.gltfEditLayout.showMeasureResult(currentModelName)
        mBinding.gltfEditLayout.clearInputFocus()
        return true
    }

    // 超出最大或最小缩放比时返回对应的限制值
    fun findScaleLimit(value: Double): ScaleLimit? {
        // The maximum is checked first. Each limit comes from the current init data, or from the
        // origin data when the current one is missing or not a positive finite number. For
        // example, maximum 10 and value 12 give ScaleLimit(10, DOWN); minimum 0.1 and value 0.05
        // give ScaleLimit(0.1, UP).
        var limit = sanitizeScale(GltfConstant.currentInitData?.maxScale) ?: sanitizeScale(GltfConstant.originInitData?.maxScale)
        if (limit != null && value > limit) return ScaleLimit(limit, RoundingMode.DOWN)
        limit = sanitizeScale(GltfConstant.currentInitData?.minScale) ?: sanitizeScale(GltfConstant.originInitData?.minScale)
        if (limit != null && value < limit) return ScaleLimit(limit, RoundingMode.UP)
        return null
    }

    /**
     * Applies a parameter from the edit history. The parameter takes the saved unit and is stored,
     * and the mode switches to RESCALE. The local points and scale are restored, and the parameter
     * is sent to the page with edit and rescale enabled.
     */
    fun applyRescaleParam2(param: RescaleParam) {
        cancelPendingCallback()
        val rescaleParam =
            TintParamsMapper.copyRescaleParam(param).apply { unitType = parseMeasureUnit(null).value }
        saveRescaleParam(rescaleParam)
        editMode = EditMode.RESCALE
        applyRescale(rescaleParam)
        //启用编辑功能
        GltfConstant.sendToWebData?.data?.enableEdit = true
        //启用缩放功能
        GltfConstant.sendToWebData?.data?.enableRescale = true

        val sendDataParam = JSON.toJSONString(GltfConstant.sendToWebData)
        sendJs(sendDataParam)
        mBinding.gltfEditLayout.loadMeasureUnit()
        mBinding.gltfEditLayout.clearInputFocus()
    }

    /**
     * Resets the preview chrome to a 190 dp collapsed sheet with visible buttons and hands. The
     * name and creation time are filled from the task.
     */
    fun clearMeasurePoints() {
        bottomSheetBehavior?.peekHeight = SizeUtils.dp2px(190f)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        mBinding.llBottomCoord.visible()
        mBinding.llBottomSheet.visible()
        mBinding.acivBack.visible()
        mBinding.acivModelExportRight.visible()
        resetViewState()
        showHandAnimations()
        mBinding.tvModelName.text = modelTaskInfo?.calculateName
        val datePattern = "MMM d, yyyy · HH:mm"
        mBinding.tvModelTime.text = modelTaskInfo?.let {
            it.createTime.createTimeByLocale(datePattern, MKMultiLanguageHelper.instance.languageLocale)
        }
    }

    /**
     * Alpha doubles as the enabled marker read by the undo, redo and delete handlers: 1.0 means
     * enabled, 0.4 disabled.
     */
    fun setImageEnabled(view: ImageView, enabled: Boolean) {
        view.alpha = if (enabled) 1.0f else 0.4f
        view.isEnabled = enabled
    }

    /**
     * For example, baseDistance 0.5 and a limit of 3 give 1.5, which is passed with the limit's
     * rounding mode. Non-finite or non-positive lengths are not shown.
     */
    fun showLimitedScale(limit: ScaleLimit) {
        // 限制缩放系数后重新计算两点间距离
        val limitedMeters = baseDistance * limit.scale
        Log.i(TAG, "limitScale : ${limit.scale} ,limitedMeters : $limitedMeters ,roundingMode : ${limit.roundingMode}")
        if (!limitedMeters.isFinite() || limitedMeters <= 0) return
        mBinding.gltfEditLayout.setMeasuredLength(limitedMeters, limit.roundingMode)
    }

    /**
     * The hands stay hidden for official models, when editorState is not 0, while the name editor
     * is visible, or while the keyboard is open.
     */
    fun showHandAnimations() {
        if (isJsDisabled) return
        if (editorState != 0) return
        if (mBinding.previewEditeLy.isVisible) return
        if (isDataReady()) return
        mBinding.bottomHandLeft.visible()
        mBinding.bottomHandRight.visible()
        mBinding.bottomHandLeftAnim.visible()
        mBinding.bottomHandRightAnim.visible()
    }

    /**
     * Posted to the root view, so it runs after the current message. Consecutive calls apply in
     * order, and the last one wins.
     */
    fun postEditState(canUndo: Boolean, canRedo: Boolean) {
        mBinding.root.post {
            setImageEnabled(mBinding.editUndo, canUndo)
            setImageEnabled(mBinding.editRedo, canRedo)
        }
    }

    /**
     * The progress dialog stays open until checkExportStatus gets an answer.
     */
    fun showVipPrompt() {
        showProgressDialog()
        checkExportStatus()
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal string, so a value such as 1.005
     * rounds as written.
     */
    fun roundToTwoDecimals(value: Double): BigDecimal =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)

    override val enableDarkFont: Boolean
        get() = false

    override val enableMultiLayoutStatus: Boolean
        get() = multiLayoutStatusEnabled

    /**
     * The defaults read the fields at call time. Points are copied with copyPoint, so later
     * changes to startPoint or endPoint do not reach the returned parameter.
     */
    fun buildRescaleParam(
        start: RescalePoint? = startPoint,
        end: RescalePoint? = endPoint,
        scale: Double = measuredScale,
        unitType: Int = parseMeasureUnit(null).value
    ): RescaleParam {
        return RescaleParam().apply {
            this.scale = scale
            this.unitType = unitType
            this.start = copyPoint(start)
            this.end = copyPoint(end)
        }
    }

    fun isEditorMode() = isEditor

    fun roundToInteger(value: Double): BigDecimal =
        BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP)

    /**
     * Hidden buttons are set to gone, not invisible, so they free their space.
     */
    fun setUndoRedoVisible(visible: Boolean) {
        if (visible) {
            mBinding.editUndo.visible()
            mBinding.editRedo.visible()
            return
        }
        mBinding.editUndo.gone()
        mBinding.editRedo.gone()
    }


    /**
     * A new call cancels the previous one. After 200 ms the saved unit's measurement state is
     * shown, but only if the rescale panel is still active.
     */
    fun scheduleDelayedAction() {
        cancelPendingCallback()
        val runnable = Runnable {
            delayedTask = null
            if (isRescaling()) applyRescaleUnit(parseMeasureUnit(null))
        }
        delayedTask = runnable
        mBinding.gltfEditLayout.postDelayed(runnable, 2 * 100L)
    }

    /**
     * There are three cases. No start clears the points and shows the hint if the panel is open. A
     * start alone is saved with distance 0 and the user is asked for a second tap. A full pair
     * uses the page's distance (0 when absent) and scale (1 when missing or not positive) and
     * shows the formatted length.
     */
    fun handleMeasureData(params: JSONObject?) {
        val start = parsePoint(params?.getJSONObject("start"))
        val end = parsePoint(params?.getJSONObject("end"))
        val hasEnd = end != null
        if (start == null) {
            exitMeasureMode()
            if (isDialogShowing) showMeasureHint()
            return
        }
        if (!hasEnd) {
            startPoint = start
            endPoint = null
            baseDistance = 0.0
            measuredScale = optDoubleField(params, "scale", 1.0).takeIf { it > 0.0 } ?: 1.0
            hasRescaleBounds = false
            updateMeasureHint(true)
        } else {
            startPoint = start
            endPoint = end
            baseDistance = optDoubleField(params, "distance", 0.0)
            measuredScale = optDoubleField(params, "scale", 1.0).takeIf { it > 0.0 } ?: 1.0
            hasRescaleBounds = true
            loadModelForMeasure(formatMeasure(parseMeasureUnit(null)))
        }
    }

    /**
     * An empty URL finishes the screen. The page calls native code through the object registered
     * as kiriNativeBridge. Both event-bus observers are bound to this activity's lifecycle.
     */
    override fun initDataAfterInflateLayout() {
        Log.i(TAG, "jdoe-是否官方模型:${isJsDisabled}")
        if (loadingUrl.isEmpty()) {
            finishCurrentActivity()
            return
        }
        // 注册 js bridge
        agentWeb.jsInterfaceHolder.addJavaObject("kiriNativeBridge", JsCallAndroidInterface(agentWeb, this))
        // Other screens can push raw JSON for the page; empty values are dropped.
        LiveEventBus.get("EVENT_UPDATE_GLTF_JS", String::class.java).observe(this@WebViewGltfActivity) {
            if (!it.isNullOrEmpty()) {
                sendJs(it)
            }
        }
        // 测量单位变化
        LiveEventBus.get("EVENT_MEASURE_UNIT_CHANGED", String::class.java).observe(this) { unit ->
            switchUnitType(unit)
        }

        // Edit layout messages are forwarded to the page. The layout's close button leaves the
        // edit panel with animation.
        mBinding.gltfEditLayout.setOnWebMessage { info ->
            sendJs(info)
        }
        mBinding.gltfEditLayout.setOnCloseClick {
            Log.d(TAG, "onResetSelection: ")
            exitRescalePanel(true)
        }
    }

    override fun initToolbar() {
    }

    private lateinit var defaultText: Lazy<*>

    private var isModified = false

    private var transformPageViewed = false

    private var materialVisible = false

    private lateinit var defaultUrl: String

    /**
     * Fills the preview labels and wires the touch layer, name editor, keyboard detection, rating,
     * back, collapse, export and tool buttons. The WebView is configured last.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initViewAfterInflateLayout() {
        mBinding.llBottomSheet.visible()
        mBinding.acivBack.visible()
        mBinding.acivModelExportRight.visible()
        mBinding.previewModelNameTxt.text = modelTaskInfo?.calculateName
        mBinding.previewModelTimeTxt.text = modelTaskInfo?.let {
            it.createTime.createTimeByLocale("MMM d, yyyy · HH:mm",
                MKMultiLanguageHelper.getInstance().languageLocale
            )
        }
        // The touch layer sees each touch first and consumes it while the preview is locked.
        mBinding.gltfTouchLayer.setOnTouchListener { v, event -> onWebViewTouch(v, event) }
        mBinding.gltfEditLayout.setOnMirrorChange { updateMirrorIcon(it) }
        showPreviewLayout()

        mBinding.previewModelNameTxt.setOnClickListener { onModelNameClick(it) }

        mBinding.previewBottomPen.setOnClickListener { onEditNameClick(it) }
        mBinding.previewEditeEt.setOnFocusChangeListener { v, hasFocus ->
            onNameInputFocusChanged(v, hasFocus)
        }

        mBinding.previewEditeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The editor commits on Enter. The trailing newline is removed, which runs this
                // watcher again, now without it. Then the keyboard is hidden and the name is
                // saved.
                if (s.isNullOrEmpty()) return
                if (s.lastOrNull() == '\n') {
                    // 移除换行符
                    s.delete(s.length - 1, s.length)
                    KeyboardUtils.hideSoftInput(mBinding.llBottomSheet)
                    updateModelName()
                }
            }
        })

        // Holds the last keyboard height between global layout callbacks.
        val isEnable = Ref.IntRef()
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            onGlobalLayoutChanged(isEnable)
        }

        mBinding.bottomHandLeft.setOnClickListener { onDislikeClick(it) }

        mBinding.bottomHandRight.setOnClickListener { onLikeClick(it) }

        mBinding.acivBack.setOnClickListener { onBackClick(it) }
        // Debounced to one tap per 1000 ms, like the export button below.
        ClickUtils.applySingleDebouncing(mBinding.sheetCollapseBtn, 1000) { onCollapseSheetClick(it) }

        ClickUtils.applySingleDebouncing(mBinding.exportBtn, 1000) { onExportClick(it) }


        mBinding.acivModelEdit.setOnClickListener { onCropEditClick(it) }

        mBinding.acivModelAdjust.setOnClickListener { onOpenEditClick(it) }

        mBinding.gltfEditLayout.setOnSaveClick { onGenerateModelClick() }

        // Setting a listener makes the content clickable, so taps on the sheet do not fall through
        // to the views behind it.
        mBinding.bottomSheetContent.setOnClickListener { readAlpha(it) }

        mBinding.acivModelMeasure.setOnClickListener { onStartMeasureClick() }

        configureWebSettings()
    }

    /**
     * Straight-line distance; a null point gives 0. For example, (0,0,0) and (3,4,0) are 5 apart.
     */
    fun distanceBetween(a: RescalePoint?, b: RescalePoint?): Double {
        if (a == null || b == null) return 0.0
        val dx = b.x - a.x
        val dy = b.y - a.y
        val dz = b.z - a.z
        return sqrt(dx * dx + dy * dy + dz * dz)
    }

    fun showPreviewLayout() {
        // Only when isJsDisabled is true: the edit tools are hidden and the name and time are
        // shown read-only, with a 230 dp peek height.
        if (isJsDisabled) {
            mBinding.acivModelAdjust.gone()
            mBinding.acivModelMeasure.gone()
            mBinding.acivModelEdit.gone()

            mBinding.llBottomSheet.visible()
            mBinding.acivBack.visible()
            mBinding.acivModelExportRight.visible()
            mBinding.bottomHandLeft.gone()
            mBinding.bottomHandRight.gone()
            mBinding.previewBottomPen.gone()
            mBinding.previewModelNameTxt.visible()
            mBinding.previewModelNameLy.visible()
            mBinding.previewFaceLine.gone()
            mBinding.bottomHandLeft.gone()
            mBinding.bottomHandRight.gone()
            mBinding.bottomHandLeftAnim.gone()
            mBinding.bottomHandRightAnim.gone()
            mBinding.previewModelNameTxt.text = modelName
            mBinding.previewModelTimeTxt.text = h5LoadingTime.createTimeByLocale("MMM d, yyyy · HH:mm",
                MKMultiLanguageHelper.getInstance().languageLocale
            )
            bottomSheetBehavior?.setPeekHeight(SizeUtils.dp2px(230f))
            SensorsHelper.eventModelPreview(officialModelId, "OfficialModelPage")
        }
    }

    /**
     * Removes a pending scheduleDelayedAction runnable, so it cannot show a stale state.
     */
    fun cancelPendingCallback() {
        delayedTask?.let { mBinding.gltfEditLayout.removeCallbacks(it) }
        delayedTask = null
    }

    /**
     * 让名称输入区域保持在指定的底部间距上
     */
    fun updateNameInputMargin(bottomMargin: Int) {
        // Negative margins become 0, and the params are reassigned only when they change.
        val params = mBinding.nameInputLayout.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            val margin = bottomMargin.coerceAtLeast(0)
            if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT || params.bottomMargin != margin) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.bottomMargin = margin
                mBinding.nameInputLayout.layoutParams = params
            }
        }
    }

    /**
     * 切换材质显示，并把新的状态发送给网页
     */
    fun setMaterialVisible(visible: Boolean) {
        // Ignored when nothing changes or before initData has arrived. The first change sends the
        // ThreeTransformPage event once. The icon and the page command then follow the new state.
        if (visible == materialVisible || !initialized) return
        isModified = true
        if (!transformPageViewed) {
            transformPageViewed = true
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ThreeTransformPage)
        }
        val iconRes = if (visible) {
            R.mipmap.icon_gltf_shading
        } else {
            R.mipmap.icon_gltf_shading_unselect
        }
        val requestManager = Glide.with(mContext)
        requestManager.load(iconRes)
            .into(mBinding.acivModelAdjustIcon)
        materialVisible = visible
        val web = GltfCommonCmdToWeb("setMaterialVisibility", visible)
        Log.i(TAG, "材质-发送的数据:" + JSON.toJSONString(web))
        val json = JSON.toJSONString(web)
        sendJs(json)
    }

    /**
     * 解析测量点
     * 情况1，任何点都没拿到，测量点使用的是初始化数据
     * 情况2，当返回start，没有返回end点的时候 只获取放大缩小的比例值
     * 情况3，返回两个点的时候 就正常解析
     */
    fun onMeasureResult(isEnd: String, json: JSONObject?) {
        // Any pending delayed update is cancelled first. The saved parameter is copied before it
        // is overwritten below, so the later check sees whether an end point was stored before
        // this event.
        cancelPendingCallback()
        // 界面初始化数据
        val initData = GltfConstant.currentInitData?.rescaleParam?.let(TintParamsMapper::copyRescaleParam)
        val start = parsePoint(json?.getJSONObject("start"))
        val end = parsePoint(json?.getJSONObject("end"))

        if (start == null) {
            // start点为空的时候 使用初始化数据
            applyInitRescale()
            mBinding.gltfEditLayout.restoreInitialState()
            mBinding.gltfEditLayout.updateResetButtons()
            return
        }
        // 没有结束点的时候 只记录起点和缩放比例
        if (end == null) {
            startPoint = start
            endPoint = null
            baseDistance = 0.0
            measuredScale = optDoubleField(json, "scale", 1.0).takeIf { it > 0.0 } ?: 1.0
            hasRescaleBounds = false
            currentModelName = ""
            val param = saveRescaleParam(buildRescaleParam())
            mBinding.gltfEditLayout.onRescaleParamUpdate(param)
            mBinding.gltfEditLayout.showMeasureAgainState()
            mBinding.gltfEditLayout.updateResetButtons()
            return
        }

        startPoint = start
        endPoint = end
        // The page's distance is used when present; otherwise the straight-line distance between
        // the two points.
        baseDistance =
            optDoubleField(json, "distance", distanceBetween(start, end))
        measuredScale = optDoubleField(json, "scale", 1.0).takeIf { it > 0.0 } ?: 1.0
        hasRescaleBounds = true
        val param = saveRescaleParam(buildRescaleParam())
        // 没有保存过结束点或测量结束的时候 才进行更新控件的值
        if (initData?.end == null || isEnd == "endRanging") {
            mBinding.gltfEditLayout.onRescaleParamUpdate(param)
        }
        currentModelName = formatMeasure(parseMeasureUnit(null)).also {
            mBinding.gltfEditLayout.showMeasureResult(it)
        }
        mBinding.gltfEditLayout.updateResetButtons()
    }

    /**
     * Returns isExportPending, which updateHandButtons sets for score 1.
     */
    fun isMeasuring(): Boolean = isExportPending

    // ========== 状态管理 ==========
    fun resetEditCommands() {
        // The page is told first that every edit tool is off and the rescale parameter is cleared.
        // Then the local mode, the points and the edit layout are reset, and undo/redo are hidden.
        with(GltfConstant) {
            sendToWebData?.data?.enableRotation = false
            sendToWebData?.data?.enableCrop = false
            sendToWebData?.data?.enableTint = false
            sendToWebData?.data?.enableEdit = false
            sendToWebData?.data?.enableRescale = false
            sendToWebData?.data?.rescaleParam = null
            updateSendToWebData()
            val json = JSON.toJSONString(sendToWebData)
            sendJs(json)
        }

        editMode = EditMode.NONE
        exitMeasureMode()
        mBinding.gltfEditLayout.resetAll()
        mBinding.gltfEditLayout.resetAllEdits()
        setUndoRedoVisible(false)
        postEditState(false, false)
    }

    /**
     * The current parameter, or the default when absent, goes through copyRescaleParam and gets
     * the new unit. The origin parameter's unit is changed in place when it exists.
     */
    fun setUnitType(type: UnitType) = with(GltfConstant) {
        val param = (currentInitData?.rescaleParam ?: defaultRescaleIndex()).let(TintParamsMapper::copyRescaleParam)
        param.unitType = type.value
        currentInitData?.rescaleParam = param
        originInitData?.rescaleParam?.unitType = type.value
        updateSendToWebData()
    }

    /**
     * 提醒开启通知权限
     */
    fun requestNotifyPermission(isBack: Boolean = false) {
        // Applies only on Android 13 and above. Without the permission, the prompt event is posted
        // once, tracked by a stored flag, and later calls post nothing. With isBack the activity
        // finishes in every case.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            val hasPermission = ContextCompat.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
            Log.i(TAG, "jdoe 22有权限:hasPermission：$hasPermission")
            if (!hasPermission) {
                //没有权限 判断是否是第一次 弹出了
                val hasUploadNotifyPoint = SafeSPUtils.getBoolean("hasUploadNotifyPoint", false)
                Log.i(TAG, "jdoe 22 hasUploadNotifyPoint：$hasUploadNotifyPoint")
                if (!hasUploadNotifyPoint) {
                    SafeSPUtils.putValue("hasUploadNotifyPoint", true)
                    LiveEventBus.get("EVENT_SHOW_TIPS_NOTIFY_PERMISSION_DIALOG", Boolean::class.java).post(true)
                }
            }
        }
        if (isBack) finishCurrentActivity()
    }

    /**
     * Limit hit by findScaleLimit: the boundary scale, and how the layout rounds the length shown
     * for it (DOWN for the maximum, UP for the minimum).
     */
    data class ScaleLimit(val scale: Double, val roundingMode: RoundingMode) {
        override fun toString(): String = "ScaleLimitHit(scale=$scale, roundingMode=$roundingMode)"
    }

    fun setBottomInset(inset: Int) {
        bottomInset = inset
    }

    override fun isTransitionEnabled(): Boolean = isSharingMode

    fun loadReviewParams() {
        previewViewModel.getReviewParams(
            onSuccess = { params ->
                onExportReviewParams(params)
            },
            onFailed = { }
        )
    }

    fun setGenerateDialog(dialog: T3dgsGenerateDialog?) {
        generateDialog = dialog
    }

    /**
     * runNoToolbarMode is set before super.onCreate; insets and views are set up after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.runNoToolbarMode = false
        super.onCreate(savedInstanceState)
        setupWindowInsets()
    }

    override fun onBackPressed() {
        // 返回键在 onKeyDown 中处理
    }

    /**
     * AgentWeb's lifecycle is ended before super. Then both scopes are cancelled, open dialogs are
     * dismissed, and the shared sendToWebData is cleared so it does not outlive this screen.
     */
    override fun onDestroy() {
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
        scope.cancel()
        callbackScope.cancel()
        runCatching { menuDialog.dismiss() }
        runCatching { generateDialog?.dismiss() }
        GltfConstant.sendToWebData = null
    }

    /**
     * Back key order: close the measure panel, then collapse an expanded sheet. Next, with
     * editState 0, leave after turning off the page's edit commands; in the edit panel, ask before
     * leaving it. Every back key press is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        // 测量模式下优先退出测量
        if (isDialogShowing) {
            exitMeasure()
            return true
        }

        // 底部面板展开时先折叠
        bottomSheetBehavior?.let { behvior ->
            if (behvior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behvior.state = BottomSheetBehavior.STATE_COLLAPSED
                return true
            }
        }

        if (editState == 0) {
            scope.launch { resetEditCommands();finish() }
        } else {
            // 编辑状态下提示丢弃修改
            val pushDialog = CommonHintDialog(mContext)
            pushDialog.show(
                mContext.getString(R.string.diacard_edit),
                confirmText = mContext.getString(R.string.m_model_g_crop_activity_quit_dialog_confirm),
                cancelText = mContext.getString(R.string.cancel),
                actionCancel = {},
                actionConfirm = { exitRescalePanel(true) })
        }
        return true
    }

    /**
     * The menu dialog closes when the screen pauses.
     */
    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
        runCatching { menuDialog.dismiss() }
    }

    /**
     * The WebView cache is cleared on every resume, and the score or official properties are
     * reloaded.
     */
    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
        agentWeb.webCreator.webView.clearCache(true)
        fetchScore()
    }

    /**
     * A string saved by onPageDataLoaded is applied once as a unit and then dropped.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // 焦点恢复后处理暂存的数据
            lastLoadedUrl?.let {
                switchUnitType(it)
                lastLoadedUrl = null
            }
        }

    }

    /**
     * Writes dataReady, which isDataReady and showHandAnimations read.
     */
    fun setEditing(boolean: Boolean) {
        dataReady = boolean
    }

    /**
     * Writes isBottomSheetExpanded.
     */
    fun setMeasureOn(boolean: Boolean) {
        isBottomSheetExpanded = boolean
    }

    /**
     * Writes editable.
     */
    fun setWebReady(boolean: Boolean) {
        editable = boolean
    }

    /**
     * 通知 WebView 开启或关闭测量
     */
    fun sendMeasureEnabled(measureIsOn: Boolean) {
        // For example, true gives {"eventType":"handleEnableMeasure","data":true}.
        val data = "{\"eventType\":\"handleEnableMeasure\",\"data\":$measureIsOn}"
        sendJs(data)
    }

    /**
     * 通知 WebView 触发 Rescale 点击事件
     */
    fun sendRescaleClick() {
        val data = "{\"eventType\":\"handleRescaleClick\"}"
        sendJs(data)
    }

    /**
     * Writes isExportPending.
     */
    fun setRescaleActive(active: Boolean) {
        isExportPending = active
    }

    /**
     * Null, NaN, infinities, 0 and negatives give null; any other value passes through.
     */
    fun sanitizeScale(scale: Double?): Double? {
        return scale?.takeIf { value -> value.isFinite() && value > 0.0 }
    }

    /**
     * Only a normal task status leads to the export dialog. Limit and failure just close the
     * progress dialog.
     */
    fun exportVipModel() {
        showProgressDialog()
        previewViewModel.checkTaskStatus(
            onNormal = {
                dismissProgressDialog()
                showGenerateDialog(true)
            },
            onLimit = { dismissProgressDialog() },
            onFailed = { dismissProgressDialog() }
        )
    }

    /**
     * Acts only in the rescale panel. The applied scale is cleared, the default parameter is
     * restored with rescale kept enabled, and the page is told to delete the ranging.
     */
    fun deleteRanging2() {
        if (!isRescaling()) return
        cancelPendingCallback()
        GltfConstant.appliedRescaleScale = null
        applyInitRescale()
        GltfConstant.sendToWebData?.let { w -> w.data?.enableRescale = true }
        mBinding.gltfEditLayout.restoreInitialState()
        sendJs("{\"eventType\":\"handleDeleteRanging\"}")
        mBinding.gltfEditLayout.updateResetButtons()
    }

    /**
     * calculateId!! needs a loaded task, and the success path passes modelTaskInfo!! to the export
     * page.
     */
    fun checkExportStatus() {
        val taskId = modelTaskInfo?.calculateId!!
        // Each answer closes the progress dialog; a finished status leads to the paid export page.
        previewViewModel.getExportStatus(
            exportId = taskId,
            onFailed = { showExportFailed() },
            onProcessing = {
                dismissProgressDialog()
                showExportProcessingDialog()
            },
            onSuccess = { progress ->
                dismissProgressDialog()
                RouterModuleModel.naviToModelExportActivity(this, modelTaskInfo!!)
            }
        )
    }

    /**
     * Handles the page's rangingCrop event. Local measurement is cleared, the default parameter is
     * saved, edit and rescale are enabled and sent, and the edit layout's history restarts from
     * that default.
     */
    fun onRangingCropped() {
        cancelPendingCallback()
        val defaultParam = defaultRescaleIndex()
        exitMeasureMode()
        saveRescaleParam(defaultParam)
        GltfConstant.sendToWebData?.let { w -> w.data?.enableEdit = true }
        GltfConstant.sendToWebData?.let { w -> w.data?.enableRescale = true }
        val dataToSend = JSON.toJSONString(GltfConstant.sendToWebData)
        sendJs(dataToSend)
        mBinding.gltfEditLayout.initRescaleHistory(defaultParam)
        mBinding.gltfEditLayout.restoreInitialState()
        mBinding.gltfEditLayout.updateResetButtons()
    }

    // 裁剪已开启且未被重置
    fun isCropPending(): Boolean {
        val enableEdit = GltfConstant.sendToWebData?.data?.enableCrop == true
        return enableEdit && !GltfConstant.cropReset()
    }

    /**
     * Acts only in the edit panel. When a crop is pending, the layout is restored first and the
     * measurement state follows 200 ms later; otherwise it is shown at once. Deselecting leaves
     * RESCALE mode.
     */
    fun handleRescaleResult(enableRescale: Boolean) {
        if (editState != 1) return
        if (enableRescale) {
            editMode = EditMode.RESCALE
            GltfConstant.sendToWebData?.let { w -> w.data?.enableRescale = true }
            val param = buildRescaleParam()
            saveRescaleParam(param)
            if (isCropPending()) {
                mBinding.gltfEditLayout.restoreInitialState()
                scheduleDelayedAction()
            } else {
                cancelPendingCallback()
                applyRescaleUnit(parseMeasureUnit(null))
            }
        } else {
            cancelPendingCallback()
            if (editMode == EditMode.RESCALE) editMode = EditMode.NONE
        }
    }

    // 处于预览状态且编辑面板可见
    fun isPreviewMode(): Boolean {
        return editState == 0 && mBinding.previewEditeLy.isVisible
    }

    // 隐藏底部手势提示及其动画
    fun hideBottomHands() {
        mBinding.bottomHandLeft.invisible()
        mBinding.bottomHandRight.invisible()
        mBinding.bottomHandLeftAnim.cancelAnimation()
        mBinding.bottomHandRightAnim.cancelAnimation()
        mBinding.bottomHandLeftAnim.invisible()
        mBinding.bottomHandRightAnim.invisible()
    }

    /**
     * True only in the edit panel with RESCALE selected. It gates applyMeasuredScale,
     * deleteRanging2 and the delayed update.
     */
    fun isRescaling(): Boolean {
        return editState == 1 && editMode == EditMode.RESCALE
    }

    /**
     * Shown when applyMeasuredScale hits a scale limit; confirm only closes it.
     */
    fun showScaleLimitDialog() {
        val title = getString(R.string.model_measure_scale_limit_dialog_title)
        val content = getString(R.string.model_measure_scale_limit_dialog_desc)
        val confirmStr = getString(R.string.ok)

        val customDialog = CommonTipsDialog(mContext)
        customDialog.show(
            R.mipmap.export_adv_second_top_icon,
            R.mipmap.export_adv_second_bg,
            title,
            content,
            confirmText = confirmStr,
            actionConfirm = {
            }
        )
    }

    /**
     * Returns a new point with the same coordinates, or null for null.
     */
    fun copyPoint(point: RescalePoint?): RescalePoint? {
        point ?: return null
        return RescalePoint().apply {
            x = point.x
            y = point.y
            z = point.z
        }
    }

    // 退出测量模式并恢复界面
    fun exitMeasure() {
        // Order: the page stops measuring, the local points are cleared, and the chrome reappears
        // transparent and fades in. The sheet is restored after the panel hides.
        if (!isDialogShowing) return
        sendMeasureEnabled(false)
        editMode = EditMode.NONE
        exitMeasureMode()
        resetBottomViews()
        fadeInBottomViews()
        mBinding.gltfMeasureLayout.hidePanel {
            onMeasureClosed()
        }
    }

    // 关闭旧的导出弹窗后重新创建
    fun showGenerateDialog(isNotSupportThreeDGSTips: Boolean = false) {
        // The progress dialog closes right away. The export dialog appears later from the link
        // callback and replaces any previous one. task!! requires a loaded task.
        exportDialog?.dismiss()
        exportDialog = null

        val task = modelTaskInfo!!
        previewViewModel.exportModelByVIP(task.serialize, { showVipExpiredToastForExport() }) { link ->
            val dialog = SendModelExportDialog(this)
            dialog.show(link, 100) { email -> exportVipModelToEmail(email, link) }
            exportDialog = dialog
        }
        dismissProgressDialog()
    }

    /**
     * No points, scale 1, and the given unit value (1 by default).
     */
    fun defaultRescaleIndex(currentUnit: Int = 1): RescaleParam {
        return buildRescaleParam(null, null, 1.0, currentUnit)
    }

    /**
     * Calls startMeasure first, which returns at once if the panel is already open. The hint then
     * asks either for a second tap or for the first.
     */
    fun updateMeasureHint(hasPending: Boolean) {
        startMeasure()
        val message = if (hasPending) {
            getString(R.string.model_measure_tap_again_to_complete)
        } else {
            getString(R.string.model_measure_tap_to_measure)
        }
        mBinding.gltfMeasureLayout.showCompactHint(message)
    }

}
