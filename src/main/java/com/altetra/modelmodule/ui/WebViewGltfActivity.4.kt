package com.altetra.modelmodule.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.ui.merge.gltf.bean.UnitType
import databinding.ActivityGltfWebBinding
import dialog.ExportDialog
import helper.ExportDialogHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.invisible
import top.quanotra.mkbaselib.ext.view.visible
import util.JsonUtils
import web.WebResourceInterceptor

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY")
class WebViewGltfActivity : KiriBaseBindingCompactActivity<ActivityGltfWebBinding>() {
    enum class EditMode { NONE, MEASURE, RESCALE }

    companion object {
        private const val KEY_H5LOADING_URL = "KEY_H5LOADING_URL"
    }

    override val layoutId:Int = com.altetra.modelmodule.R.layout.activity_gltf_web
    private var initialized = false
    private var editState: Int = 0
    private var exportDialog: ExportDialog? = null
    private var isPreviewLocked = false
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isBottomSheetExpanded = false
    private var isExportPending = false
    private var bottomInset = 0
    private var isUnitChanged = false
    private var isDialogShowing = false
    private var previousSheetState = BottomSheetBehavior.STATE_COLLAPSED
    private var savedPeekHeight = 0
    private var baseDistance = 0.0
    private var measuredScale = 0.0
    private var dataReady = false
    private var officialModelInfo: OfficialRecommendModelInfo? = null
    private val loadingUrl: String by lazy {
        // A missing extra gives an empty URL.
        intent.getStringExtra(KEY_H5LOADING_URL) ?: ""
    }
    private val cachedUrl: String by lazy {
        // The URL is resolved once, on first use, and reused after that.
        WebResourceInterceptor.resolveUrl(loadingUrl)
    }
    private lateinit var modelName: String
    private lateinit var currentModelName: String
    private lateinit var editMode: EditMode
    private val exportSupplier: ExportDialogHelper by lazy { ExportDialogHelper(this) }
    val scope: CoroutineScope = MainScope()
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Page console output goes to logcat with its source and line, for example "page.js --
            // 12:\tmsg".
            val msg: String = consoleMessage.sourceId() + " -- " + consoleMessage.lineNumber() + ":\t" + consoleMessage.message()
            Log.i(TAG, "msg:----->${msg}")
            return super.onConsoleMessage(consoleMessage)
        }
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }
    /**
     * The first access builds the web view inside webContainer and starts loading getWebUrl().
     */
    private val agentWeb: AgentWeb by lazy {
        AgentWeb.with(this)
            .setAgentWebParent(mBinding.webContainer, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(0, 0)
            .setWebChromeClient(webChromeClient)
            .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(getWebUrl())
    }

    // Moves the cursor to the end of the name input when it gains focus
    fun onNameInputFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val length = mBinding.previewModelNameEdit.text?.length
            if (length != null) {
                mBinding.previewModelNameEdit.setSelection(length)
            }
        }
    }

    // A value of -1 means the review parameters are not available yet
    fun onExportReviewParams(params: ReviewParams) {
        // If any of the three counts is -1, no dialog is shown. Only the export count decides
        // here, and the dialog opens with fromScore = false.
        if (params.exportCount == -1) {
            return
        }
        if (params.scoreCount == -1) {
            return
        }
        if (params.uploadCount == -1) {
            return
        }
        Log.i("devtag", "\u5f39\u7a97\u53c2\u6570: " + JsonUtils.toJson(params))
        if (params.exportCount >= 1) {
            showReviewDialog(false)
            onReviewDialogShown()
        }
    }

    // Detects the soft keyboard from the visible display frame and adapts the layout to it
    fun onGlobalLayoutChanged(lastKeyboardHeight: Ref.IntRef) {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val height = window.decorView.rootView.height
        // The keyboard height is the part of the root view below the visible frame. Example: root
        // 2400 px with rect.bottom 1500 gives 900 px.
        val keyboardHeight = height - rect.bottom
        // The system bottom inset is already covered, so only the rest is added as padding. It is
        // clamped at 0 when the inset is larger, such as with the keyboard hidden.
        val offset = (keyboardHeight - bottomInset).coerceAtLeast(0)
        Log.i(
            TAG,
            "\u5f53\u524d\u5c4f\u5e55\u9ad8\u5ea6: " + height + ", \u8f6f\u952e\u76d8\u9ad8\u5ea6: " + keyboardHeight +
                ", rect.bottom: " + rect.bottom
        )
        // Layout callbacks fire often while the keyboard is static. Only a change in the measured
        // height runs the rest, so the sheet and padding are not reset on every pass.
        if (lastKeyboardHeight.element != keyboardHeight) {
            lastKeyboardHeight.element = keyboardHeight
            // A gap above 15% of the root height counts as a keyboard. With a 2400 px root the
            // limit is 360 px, so a smaller gap, such as a navigation bar, counts as hidden.
            if (keyboardHeight > height * 0.15) {
                dataReady = true
                mBinding.rootLayout.updateBottomPadding(offset)
                onKeyboardShown()
                if (isRenaming()) {
                    // This marks that the sheet was adjusted for the keyboard, so
                    // restoreAfterKeyboard runs exactly once when the keyboard next hides.
                    isUnitChanged = true
                    adjustForKeyboard(keyboardHeight)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            } else {
                dataReady = false
                mBinding.rootLayout.updateBottomPadding(0)
                if (isUnitChanged) {
                    isUnitChanged = false
                    restoreAfterKeyboard()
                }
                // When the keyboard closes during renaming, the sheet returns to its fixed
                // collapsed peek height and the name and time views replace the edit row.
                if (isRenaming()) {
                    bottomSheetBehavior?.peekHeight = SizeUtils.b(190.0f)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    mBinding.previewModelNameLy.visible()
                    mBinding.previewModelTimeTxt.visible()
                    mBinding.previewEditeLy.gone()
                    updateEditViews()
                }
                onKeyboardHidden()
            }
            // This runs after either branch, so the pen and hand controls stay invisible whenever
            // JS is disabled.
            if (isJsDisabled()) {
                mBinding.previewBottomPen.invisible()
                mBinding.bottomHandLeft.invisible()
                mBinding.bottomHandRight.invisible()
            }
        }
    }

    fun onDislikeClick(view: View) {
        // Guest users are sent to registration and no like state changes.
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                GuestUserRegisterSourcePage.LikeOrDislike.name
            )
            return
        }
        // The pending export flag is cleared before the like state changes.
        isExportPending = false
        // likeType is 2 while the sheet is not expanded and 0 while it is.
        val likeType = if (!isBottomSheetExpanded) 2 else 0
        scope.launch { updateLikeState(likeType) }
    }

    fun onVipProductsFailed() {
        Log.i("devtag", "upgradeVip:\u83b7\u53d6\u5546\u54c1\u6570\u636e\u5931\u8d25 ")
        scope.launch { showProductsLoadFailed() }
    }

    private fun checkScoreReview(fromScore: Boolean) {
        getViewModel().getReviewParams({ params ->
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
                showReviewDialog(fromScore)
                onReviewDialogShown()
            }
        }, {})
    }

    fun onLikeClick(view: View) {
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                GuestUserRegisterSourcePage.LikeOrDislike.name
            )
            return
        }
        scope.launch { toggleLike() }
    }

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
        products: List<*>
    ) {
        // The progress dialog closes before the products are shown.
        dismissProgressDialog()
        // The selection list starts empty for each product load.
        val selectedProducts = ArrayList<Any>()
        Log.i("devtag", "upgradeVip: \u83b7\u53d6\u5546\u54c1\u6570\u636e\u6210\u529f:$products")
        scope.launch {
            showVipProducts(
                selectedProducts, products, from, title, content, extra,
                isExport, isShare, count, format, autoExport
            )
        }
    }

    fun onBackClick(view: View) {
        // Back is handled in this order: first an expanded sheet is collapsed, then the
        // JS-disabled preview is left, and then an unedited editor (editState 0) is left. Only
        // after that does the quit confirmation appear.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }
        if (isJsDisabled()) {
            scope.launch { leavePreview() }
            return
        }
        if (editState == 0) {
            scope.launch { leaveEditor() }
            return
        }
        val dialog = CommonHintDialog(mContext)
        val title = mContext.getString(com.belnovik.libcore.R.string.diacard_edit)
        val confirmText = mContext.getString(com.belnovik.libcore.R.string.m_model_g_crop_activity_quit_dialog_confirm)
        val cancelText = mContext.getString(com.belnovik.libcore.R.string.cancel)
        dialog.show(
            title = title,
            cancelText = cancelText,
            onCancel = {},
            confirmText = confirmText,
            onConfirm = { quitEdit() }
        )
    }

    fun onPreviewUnlocked() {
        isPreviewLocked = false
        updatePreviewLock()
    }

    fun onCollapseSheetClick(view: View) {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun onVipExportFailed() {
        // Every export failure path closes the progress dialog and then reports false.
        dismissProgressDialog()
        onVipExportResult(false)
    }

    fun onPreviewLocked() {
        isPreviewLocked = true
        updatePreviewLock()
    }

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

    fun onVipExportSucceeded() {
        dismissProgressDialog()
        onVipExportResult(true)
    }

    fun onPreviewLockDismissed() {
        isPreviewLocked = false
        updatePreviewLock()
    }

    fun onVipExportError(code: Int) {
        dismissProgressDialog()
        onVipExportResult(false)
    }

    // Restores the bottom sheet as it was before measuring started
    fun onMeasureClosed() {
        isDialogShowing = false
        val peekHeight = savedPeekHeight
        // A saved peek height of 0 means none was recorded, so the current peek height is kept.
        if (peekHeight > 0) {
            bottomSheetBehavior?.peekHeight = peekHeight
        }
        bottomSheetBehavior?.state = previousSheetState
        restoreBottomPanel()
    }

    fun exportByVip() {
        val viewModel = getViewModel()
        val serialize = getTaskInfo()?.serialize
        // This throws if there is no task info or it has no serialize value.
        viewModel.exportModelByVIP(serialize!!, { onVipExportRequested() }, { link -> onVipExportLink(link) })
    }

    fun clearSelection() {
        mBinding.acivModelEdit.gone()
        mBinding.acivModelAdjust.gone()
        mBinding.acivModelMeasure.gone()
    }

    fun loadModelForMeasure(data: String) {
        // The previous measurement is cleared before the new model name is stored and shown.
        clearMeasure()
        currentModelName = data
        mBinding.gltfMeasureLayout.showMeasure(data)
    }
    fun formatMeasure(type: UnitType?): String {
        // baseDistance and measuredScale both start at 0.0 until a measurement sets them.
        return formatDistance(baseDistance, type, measuredScale)
    }

    fun animateTransition(animated: Boolean, onEnd: (() -> Unit)?) {
        // With no measure dialog showing, onEnd runs at once. Otherwise it runs only after the
        // dismiss animation completes.
        if (!isDialogShowing) {
            onEnd?.invoke()
            return
        }
        // The mode is reset before dismissing, so callbacks during the animation already see NONE.
        editMode = EditMode.NONE
        mBinding.gltfMeasureLayout.dismiss(animated, { onMeasureDismissed(onEnd) })
    }

    fun deleteRanging() {
        // Nothing happens unless the measure dialog is showing.
        if (!isDialogShowing) {
            return
        }
        // The local result is cleared before the page is told to delete its ranging, and then
        // measure mode ends.
        resetMeasureResult()
        sendJsEvent("{\"eventType\":\"handleDeleteRanging\"}")
        exitMeasureMode()
    }

    fun resetViewState() {
        // With JS disabled, the edit, adjust and measure tools are hidden. Otherwise all three are
        // shown.
        if (isJsDisabled()) {
            mBinding.acivModelEdit.gone()
            mBinding.acivModelAdjust.gone()
            mBinding.acivModelMeasure.gone()
            return
        }
        mBinding.acivModelEdit.visible()
        mBinding.acivModelAdjust.visible()
        mBinding.acivModelMeasure.visible()
    }
}
