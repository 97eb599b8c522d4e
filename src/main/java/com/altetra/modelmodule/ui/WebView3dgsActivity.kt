/*
 * Hosts a web page that renders a 3DGS model and lets the user crop, transform, rename, rate,
 * export, delete or regenerate it from native controls around the page. Native-to-page calls wrap
 * a fastjson T3dgsCmd in the sendThreedgsToJs template and send it through AgentWeb.
 * Page-to-native messages arrive as JSON strings on the EVENT_UPDATE_3DGS_JS bus, and
 * handleJsMessage dispatches them. Editing is a small state machine over modelLoaded, hasEdited
 * and pendingAction: a crop or transform click opens a panel, Done or Cancel closes it through
 * applyEditMode, and onBack reads pendingAction to choose between leaving and asking to discard.
 * Exports fetch a link or send mail through ModelPreviewViewModel, and a confirmed send can lead
 * on to the rate-us dialog.
 */
package com.altetra.modelmodule.ui

import android.annotation.SuppressLint
import com.gyf.immersionbar.ImmersionBar
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.just.agentweb.DefaultWebClient
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.base.js.JsCallAndroidInterface3dgs
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.ReviewSource
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.NerfInfo
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import com.belnovik.libcore.widget.dialog.DialogNerfEditNameAndLabel
import com.belnovik.libcore.widget.dialog.Model3DGSPreviewMenuDialog
import com.belnovik.libcore.widget.dialog.RateUsDialog
import com.belnovik.libcore.widget.t3dgs.T3dgsGenerateDialog
import com.belnovik.libcore.widget.t3dgs.bean.T3dgsCmd
import com.belnovik.libcore.widget.t3dgs.bean.T3dgsGenerate
import com.altetra.modelmodule.vm.ModelPreviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.invisible
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.altetra.modelmodule.dialog.SendModelExportDialog
import com.altetra.modelmodule.databinding.Activity3dgsWebBinding
import com.belnovik.libcore.util.ReviewTool
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.base.ext.createTimeByLocale

/**
 * Opened through ARouter at this path. The settings below come from intent extras, and an empty
 * KEY_H5LOADING_URL makes initDataAfterInflateLayout finish the activity at once.
 */
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_3DGS_ACTIVITY")
class WebView3dgsActivity :
    KiriBaseBindingCompactActivity<Activity3dgsWebBinding>() {
    /**
     * A missing extra becomes an empty string, which initDataAfterInflateLayout treats as a reason
     * to finish.
     */
    private val loadingUrl by lazy { intent.getStringExtra("KEY_H5LOADING_URL") ?: "" }
    /**
     * Read by the agentWeb builder on its first access, so it always equals loadingUrl.
     */
    val urlForAgent by lazy { loadingUrl }
    private val loadingTitle by lazy { intent.getStringExtra("KEY_H5LOADING_TITLE") ?: "" }
    /**
     * Model id used by the rename, delete, export, properties and menu calls; an absent extra
     * gives an empty id.
     */
    private val modeId by lazy { intent.getStringExtra("KEY_MODE_ID") ?: "" }
    /**
     * Filled by getShareUrl on success and handed to the mail dialog by exportSingle, so
     * exportSingle sees the link from the latest successful fetch.
     */
    private var shareUrl: String = ""
    /**
     * When true, the code below hides editing, likes, delete and properties, and exports go
     * through exportOfficial.
     */
    val officialModel by lazy { intent.getBooleanExtra("KEY_H5LOADING_OFFICIAL", false) }
    /**
     * Creation time shown for official models through createTimeByLocale; it defaults to 0 when
     * the extra is absent.
     */
    val loadingTime by lazy { intent.getLongExtra("KEY_H5LOADING_TIME", 0L) }
    /**
     * Set by the global layout listener when the measured keyboard height passes 15% of the root
     * view height.
     */
    var keyboardShown = false
    /**
     * Display name. initMenuAndSheet starts it as loadingTitle, and it follows renames from both
     * the inline editor and the rename dialog.
     */
    var modelName: String = ""
    /**
     * Parsed once from the KEY_3DGS_NERF JSON extra. Any Throwable while parsing yields null, and
     * each use goes through a safe call, so a null model skips the name, time, score and rename
     * steps.
     */
    val nerfInfo: NerfInfo? by lazy {
        try {
            Gson().fromJson<NerfInfo>(intent.getStringExtra("KEY_3DGS_NERF") ?: "",
                TypeToken.get(NerfInfo::class.java).rawType)
        } catch (e: Throwable) {
            null
        }
    }
    /**
     * Created on the first showGenerateDialog call and reused afterwards. It is dismissed when the
     * page answers the generate command.
     */
    var generateDialog: T3dgsGenerateDialog? = null
    /**
     * Download link returned by exportOfficialRecommendModel. exportModelByEmail sends it for
     * official models, so exportOfficial must have set it first.
     */
    var modelLink: String = ""

    val kiriApi: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
    val viewModel by lazy { ModelPreviewViewModel(application) }
    /**
     * onDestroy cancels both scopes. mainScope runs the view model calls and the delayed finish,
     * so their callbacks run on the main thread.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)

    override val enableMultiLayoutStatus: Boolean = false

    // 0：裁剪，1：变换
    private var editMode = 0
    /**
     * Becomes true when the page reports modelLoaderStatus true; crop and transform clicks are
     * ignored until then.
     */
    private var modelLoaded = false
    /**
     * cropping and transforming are set when their panel first opens and are passed to
     * showAndInit; nothing in this file clears them.
     */
    private var cropping = false
    private var transforming = false
    /**
     * True once a crop or transform is kept with Done. While it is true, the export buttons open
     * the generate dialog instead of exporting.
     */
    private var hasEdited = false
    /**
     * These guards send the crop and transform page events at most once per activity instance.
     */
    private var cropPageTracked = false
    private var transformPageTracked = false

    /**
     * Set in initMenuAndSheet; the safe calls make sheet changes do nothing before that.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Mirrors nerfInfo.score as written by updateHandIcons: liked for 2, disliked for 1, neither
     * for 0.
     */
    var liked = false
    var disliked = false

    /**
     * -1 means nothing is pending, so onBack leaves directly. Opening a panel or keeping an edit
     * sets 1, and sending panel data or applyEditMode(0) sets 0. Any value other than -1 makes
     * onBack ask before discarding.
     */
    private var pendingAction = -1
    /**
     * Template for every native-to-page call. The JSON goes between single quotes, so a payload P
     * becomes javascript:sendThreedgsToJs('P').
     */
    private val jsCallFormat = "javascript:sendThreedgsToJs('%s')"

    /**
     * Client given to AgentWeb. It repaints the WebView background at each page start and leaves
     * request handling to the superclass.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            view.setBackgroundColor(Color.parseColor("#F4F5F5"))
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest,
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * The first access builds the WebView inside webContainer, installs webViewClient and the
     * AgentWeb error page, and starts loading urlForAgent. Later accesses reuse the same instance,
     * so every lifecycle and JS call below works on one page.
     */
    val agentWeb by lazy {
        AgentWeb.with(this)
            .setAgentWebParent(mBinding.webContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(0, 0)
            .setWebViewClient(webViewClient)
            .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(urlForAgent)
    }

    override val layoutResourceId: Int = R.layout.activity_3dgs_web

    /**
     * Mail dialog shared by both export paths. It receives a link and an export type and calls
     * back with the entered email.
     */
    val loadingHelper by lazy { SendModelExportDialog(this) }


    /**
     * Built on first use; its two callbacks open the rename dialog and the delete confirmation.
     */
    val menuDialog: Model3DGSPreviewMenuDialog by lazy {
        Model3DGSPreviewMenuDialog(this, {
            showRenameDialog()
        }, {
            showDeleteConfirm()
        }, false, true, officialModel)
    }

    override val enableDarkFont: Boolean
        get() = false

    override fun initDataAfterInflateLayout() {
        Log.i(TAG, "dev-是否官方模型:$officialModel")

        // Without a URL there is nothing to load, so the activity finishes before agentWeb is
        // touched here.
        if (loadingUrl.isEmpty()) {
            finishCurrentActivity()
            return
        }

        // Accessing agentWeb here builds the page and starts loading it if that has not happened
        // yet. The bridge is then exposed to the page under the name kiriNativeBridge.
        agentWeb.jsInterfaceHolder.addJavaObject("kiriNativeBridge", JsCallAndroidInterface3dgs(agentWeb, this))
        // Observing with this activity as the lifecycle owner ties delivery of page messages to
        // its lifecycle.
        LiveEventBus.get("EVENT_UPDATE_3DGS_JS", String::class.java).observe(this) { cmdStr ->
            handleJsMessage(cmdStr)
        }
    }

    override fun initToolbar() {
        ImmersionBar.with(this).titleBar(mBinding.titleBar).statusBarDarkFont(true).init()
        // initMenuAndSheet creates bottomSheetBehavior, which the keyboard listener, the back
        // arrow and onKeyDown rely on.
        initMenuAndSheet()
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
        // The web cache is cleared on every resume, and getScore then refreshes the like state
        // from the server.
        agentWeb.webCreator.webView.clearCache(true)
        getScore()
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
        // Cancels any coroutine still running in these scopes, including the 50 ms delayed finish.
        mainScope.cancel()
        ioScope.cancel()
    }

    /**
     * Back is handled in onKeyDown, which consumes the key; this override does nothing.
     */
    override fun onBackPressed() {

    }

    /**
     * Keys other than Back get the default handling. On Back an expanded sheet collapses first,
     * otherwise Back goes to onBack, and true is returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) onBack()
        return true
    }

    override fun initViewAfterInflateLayout() {
        // Default layout: the sheet, the back arrow and the top-right menu are visible, and the
        // edit-mode export button stays hidden until an edit is kept.
        mBinding.llBottomSheet.visible()
        mBinding.acivBack.visible()
        mBinding.acivModelExportRight.visible()
        mBinding.t3dgsViewExport.gone()

        mBinding.previewModelNameTxt.text = nerfInfo?.name
        // The time comes from nerfInfo.createTime; with a null nerfInfo the label is set to null.
        mBinding.previewModelTimeTxt.text = nerfInfo?.let {
            it.createTime.createTimeByLocale("MMM d, yyyy · HH:mm", MKMultiLanguageHelper.getInstance().languageLocale)
        }

        // Official models hide crop, transform, likes and the pen, and show modelName and
        // loadingTime instead of the parsed model's name and time. modelName here is whatever
        // initMenuAndSheet has set, or empty if it has not run yet.
        if (officialModel) {
            mBinding.acivModelAdjust.gone()
            mBinding.acivModelCrop.gone()
            mBinding.t3dgsViewExport.gone()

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
            mBinding.previewModelTimeTxt.text =
                loadingTime.createTimeByLocale("MMM d, yyyy · HH:mm", MKMultiLanguageHelper.getInstance().languageLocale)
            // Raises the peek to 230dp for official models. The safe call does nothing if
            // bottomSheetBehavior is still null. The keyboard listener later sets the peek to
            // 170dp whenever it sees the keyboard hidden.
            bottomSheetBehavior?.peekHeight = SizeUtils.dp2px(230f)

            SensorsHelper.eventModelPreview(modeId, "OfficialModelPage")
        }

        // Tapping the name starts inline editing, except for official models, where
        // onModelNameClick returns at once.
        mBinding.previewModelNameTxt.setOnClickListener {
            onModelNameClick()
        }

        mBinding.previewBottomPen.setOnClickListener {
            onPenClick()
        }

        mBinding.previewEditeCancel.setOnClickListener {
            onEditCancel()
        }

        // When the editor gains focus, the cursor moves to the end of its text.
        mBinding.previewModelNameEdit.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) return@setOnFocusChangeListener
            val length: Int? = mBinding.previewModelNameEdit.text?.length
            if (length != null) mBinding.previewModelNameEdit.setSelection(length)
        }
        mBinding.previewModelNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Enter is detected as a trailing newline. For "Cat\n" the newline is removed, leaving
            // "Cat", before the keyboard is hidden and the name is submitted. Deleting the newline
            // calls this watcher again, and that second pass stops at the last-character check.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) return
                // 回车即提交修改后的名称
                if (s.last() != '\n') return
                s.delete(s.length - 1, s.length)
                KeyboardUtils.hideSoftInput(mBinding.llBottomSheet)
                mBinding.clEmpty.gone()
                changeModelName()
            }
        })

        // Captured by the listener below, which acts only when the measured height differs from
        // the previous layout pass; repeated layouts at the same height only log.
        var lastKeyboardHeight = 0

        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            // 获取根视图的可见区域（排除软键盘）
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)

            // 获取屏幕总高度
            val screenHeight = window.decorView.rootView.height

            // 计算键盘高度（屏幕总高度 - 可见区域底部）
            val keyboardHeight = screenHeight - rect.bottom

            Log.i(TAG, "当前屏幕高度: $screenHeight, 软键盘高度: $keyboardHeight, rect.bottom: ${rect.bottom}")

            // 如果键盘高度变化且大于 15% 屏幕高度，认为键盘弹出
            if (lastKeyboardHeight != keyboardHeight) {
                lastKeyboardHeight = keyboardHeight
                // Worked example: a 2400 px root view with rect.bottom at 1500 gives 900 px, above
                // the 360 px threshold (15%), so the keyboard counts as shown. A 100 px gap left
                // by a navigation bar stays below the threshold and counts as hidden.
                if (keyboardHeight > screenHeight * 0.15) {
                    keyboardShown = true
                    // The sheet content height becomes the keyboard height plus 20dp when the
                    // navigation bar is visible, otherwise plus 60dp.
                    val bottomMargin = if (BarUtils.isNavBarVisible(this)) SizeUtils.dp2px(20f) else SizeUtils.dp2px(60f)
                    val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, keyboardHeight + bottomMargin).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    mBinding.bottomSheetContent.layoutParams = layoutParams
                    //键盘弹出的时候，展开抽屉
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    keyboardShown = false
                    // When the keyboard is hidden, the content returns to 350dp, the sheet
                    // collapses to a 170dp peek, and the name, time and like views come back.
                    val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(350f)).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    mBinding.bottomSheetContent.layoutParams = layoutParams

                    // dpToPx truncates; on a 2.75 density, 170dp is 467.5 and becomes 467 px.
                    bottomSheetBehavior?.peekHeight = dpToPx(this, 170f)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

                    mBinding.previewModelNameLy.visible()
                    mBinding.previewModelTimeTxt.visible()
                    mBinding.bottomHandLeft.visible()
                    mBinding.bottomHandRight.visible()
                    mBinding.previewEditeLy.gone()

                    //收起键盘时提交修改后的模型名称
                    changeModelName()
                }

                //官方模型隐藏编辑和点赞按钮
                if (officialModel) {
                    // Runs after either branch, so official models keep the pen and like buttons
                    // hidden even though the hidden-keyboard branch has just made the like buttons
                    // visible.
                    mBinding.previewBottomPen.invisible()
                    mBinding.bottomHandLeft.invisible()
                    mBinding.bottomHandRight.invisible()
                }
            }
        }

        mBinding.bottomHandLeft.setOnClickListener {
            onLikeClick()
        }

        mBinding.bottomHandRight.setOnClickListener {
            onDislikeClick()
        }

        // The back arrow works like onKeyDown: it collapses an expanded sheet first and otherwise
        // calls onBack.
        mBinding.acivBack.setOnClickListener {
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                return@setOnClickListener
            }
            onBack()
        }
        // 1. 点击底部背景收起抽屉
        ClickUtils.applyGlobalDebouncing(mBinding.llBottomBg, 1000L) {
            // The debounced handler ignores repeated clicks within 1000 ms.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // 2. 绑定导出按钮事件，编辑过则先生成
        ClickUtils.applyGlobalDebouncing(mBinding.t3dgsViewExport, 1000L) {
            // Without kept edits the model is exported as is, through exportOfficial for official
            // models. After an edit, the generate dialog is shown instead.
            if (!hasEdited) {
                if (officialModel) {
                    exportOfficial()
                } else {
                    exportThreeDgs()
                }
            } else {
                showGenerateDialog()
            }
        }

        // Second export button, with the same branching as t3dgsViewExport.
        ClickUtils.applyGlobalDebouncing(mBinding.t3dgsExportBtn, 1000L) {
            if (!hasEdited) {
                if (officialModel) {
                    exportOfficial()
                } else {
                    exportThreeDgs()
                }
            } else {
                showGenerateDialog()
            }
        }

        // 3. 绑定裁剪按钮
        mBinding.acivModelCrop.setOnClickListener { onCropClick() }
        // 4. 绑定变换按钮
        mBinding.acivModelAdjust.setOnClickListener { onTransformClick() }
        // 5. 绑定编辑模式的Done
        mBinding.web3dgsCrop.onDoneClick { onCropDone() }
        mBinding.web3dgsTransform.onDoneClick { onTransformDone() }

        // 6. 绑定编辑模式的Cancel
        mBinding.web3dgsCrop.onCancelClick { cancelEditPanel(0) }
        // Cancel passes 0 for crop and 1 for transform, the type that cancelEditPanel and
        // resetEditPanels use to pick the cancel event.
        mBinding.web3dgsTransform.onCancelClick { cancelEditPanel(1) }

        // Panel data arrives as JSON strings and goes to the page unchanged through sendCropData
        // and sendTransformData.
        mBinding.web3dgsCrop.onSend { json -> sendCropData(json) }
        mBinding.web3dgsTransform.onSend { json -> sendTransformData(json) }

        // 7. 配置WebView
        configureWebView()
    }

    fun initMenuAndSheet() {
        // Besides building the menu, this sets modelName from loadingTitle and creates
        // bottomSheetBehavior; it is called from initToolbar.
        modelName = loadingTitle
        val iconMenu = ImageView(this)
        iconMenu.setImageResource(R.mipmap.ic_model_preview_menu)
        // The same menu opens from this toolbar icon and from acivModelExportRight.
        addToolbarRightActionView(arrayOf(iconMenu))
        iconMenu.setOnClickListener {
            Log.i(TAG, "dev 点击 ... 按钮")
            showMenu()
        }

        // 右上角菜单
        mBinding.acivModelExportRight.setOnClickListener { showMenu() }

        //官方模型隐藏删除和属性入口
        if (officialModel) {
            // Official models dim and hide delete and properties. The click handlers below also
            // ignore any view whose alpha is below 1, so the dimmed state stays inert even if the
            // views are shown again.
            mBinding.clDelete.alpha = 0.4f
            mBinding.clProperties.alpha = 0.4f
            mBinding.clDelete.gone()
            mBinding.clProperties.gone()
            mBinding.previewFaceLine.gone()
        } else {
            mBinding.clDelete.alpha = 1.0f
            mBinding.clProperties.alpha = 1.0f
        }

        // 删除
        mBinding.clDelete.setOnClickListener { v ->
            if (v.alpha < 1.0f) return@setOnClickListener
            showDeleteConfirm()
        }

        // 属性
        mBinding.clProperties.setOnClickListener { v ->
            if (v.alpha < 1.0f) return@setOnClickListener
            // coverPath passes through toString, so a null nerfInfo or path arrives as the text
            // "null".
            RouterModuleModel.naviToModel3DGSOrNerfPropertiesActivity(mContext, modeId, nerfInfo?.coverPath.toString())
        }

        // 初始化底部抽屉
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.llBottomSheet)
        // Shows the llBottomBg backdrop when the sheet expands and hides the keyboard when it
        // collapses; official models never show the backdrop.
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.i("dev", "onStateChanged: $newState")
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (officialModel) {
                            return
                        }
                        mBinding.llBottomBg.visible()
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> KeyboardUtils.hideSoftInput(mBinding.llBottomSheet)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.i("dev", "onSlide: $slideOffset")

                if (officialModel) {
                    mBinding.llBottomBg.gone()
                    return
                }
                // Between offsets 0.01 and 0.9 the backdrop keeps its previous visibility, so it
                // switches only near the fully collapsed and fully expanded ends.
                if (slideOffset <= 0.01) {
                    mBinding.llBottomBg.gone()
                }

                if (slideOffset >= 0.9) {
                    mBinding.llBottomBg.visible()
                }
            }
        })

        LiveEventBus.get("EVENT_SHOW_REVIEW_DIALOG", Int::class.java).observe(this) { }
    }

    fun getScore() {
        // Fetches the score for nerfInfo.taskId. On success the score is stored on nerfInfo and
        // the hands are redrawn; on failure they are redrawn from the current value. A null
        // nerfInfo sends the text "null" as the id.
        mainScope.launch {
            viewModel.getProperties3DGSOrNerf(
                nerfInfo?.taskId.toString(),
                {
                    nerfInfo?.score = it.score
                    updateHandIcons()
                },
                { updateHandIcons() },
            )
        }
    }

    private fun showRateUsDialog(reviewSource: ReviewSource, title: String) {
        // Centered rate-us dialog. One callback launches ReviewTool with reviewSource, and another
        // opens the user feedback page.
        RateUsDialog(mContext, false).show(reviewSource.value, title, getString(R.string.grade_des_v3_10), "", false, Gravity.CENTER,
            { }, getString(R.string.common_rateus),
            { ReviewTool.launchReview(this@WebView3dgsActivity, reviewSource) },
            { RouterModuleUser.naviToUserFeedbackActivity(mContext) })
    }

    fun requestReview(isLike: Boolean) {
        // Any count of -1 aborts. Otherwise a scoreCount of at least 1 shows the review dialog and
        // records the comment. For example, counts of 2, 0 and 1 show the dialog, while a
        // scoreCount of 0 does nothing. Errors are ignored.
        viewModel.getReviewParams(
            {
                if (it.exportCount == -1) return@getReviewParams
                if (it.uploadCount == -1) return@getReviewParams
                if (it.scoreCount == -1) return@getReviewParams
                if (it.scoreCount >= 1) {
                    showReviewDialog(isLike)
                    recordComment()
                }
            },
            {}
        )
    }

    fun showReviewDialog(isLike: Boolean) {
        // isLike picks both the title and the ReviewSource. runOnUiThread makes the dialog show on
        // the main thread whichever thread calls this.
        val title = getString(if (isLike) R.string.grade_title_like else R.string.grade_title_export)
        val reviewSource: ReviewSource = if (isLike) ReviewSource.FirstThumbsUp else ReviewSource.FirstExport
        runOnUiThread {
            showRateUsDialog(reviewSource, title)
        }
    }

    fun exportModelByEmail(exportType: Int, email: String, modelId: String, fileExtension: String, goodExeDocking: Boolean = false) {
        // exportType sets the label sent with the email: 100 and 102 give VIPExport, 101 gives
        // ExportOfficialModel, and 105 and 106 depend on goodExeDocking. Any other value keeps the
        // default label.
        var exportStr = "未知导出类型"
        when (exportType) {
            100, 102
            -> exportStr = "VIPExport"

            101
            -> exportStr = "ExportOfficialModel"

            103
            -> exportStr = "SinglePurchase"

            104
            -> exportStr = "SingleRepurchase"

            105, 106
            -> exportStr = if (goodExeDocking) "CouponsReexportModel" else "CouponsExportModel"

            107 -> exportStr = "OrderExported"
        }
        SensorsHelper.eventExportModelSendMail(email, exportStr)
        // Official models send modelLink together with the modeId field and ignore the modelId and
        // fileExtension parameters. Others send modelId and fileExtension. Both paths end in
        // onSendFailed or showExportSuccess.
        if (officialModel) {
            Log.i(TAG, "发送邮件时参数email:$email,,id:$modeId,link:$modelLink")
            viewModel.exportModelToUserEmail(2, modelLink, email, modeId, { onSendFailed() }) {
                showExportSuccess(exportType)
            }
            return
        }
        viewModel.export3dgsModelToUserEmail(modelId, email, fileExtension, { onSendFailed() }) {
            showExportSuccess(exportType)
        }
    }

    fun exportSingle(fileExtension: String) {
        // Guests are sent to registration. Otherwise the mail dialog opens with the last shareUrl
        // and type 100, and the entered email is exported with modeId and fileExtension.
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(this, GuestUserRegisterSourcePage.ExportModel.name)
            return
        }
        dismissProgressDialog()
        loadingHelper.show(shareUrl, 100) { email ->
            exportModelByEmail(100, email, modeId, fileExtension)
        }
    }

    fun exportOfficial() {
        // Progress stays up until the view model returns a link. The link is stored in modelLink
        // before the mail dialog opens, because exportModelByEmail needs it for official models.
        SensorsHelper.exportMode("OfficialModel", UserInfoHelper.getUserInfo().isVip)
        showProgressDialog()
        mainScope.launch {
            viewModel.exportOfficialRecommendModel(modeId) { url ->
                modelLink = url
                dismissProgressDialog()
                loadingHelper.show(url, 101) { email ->
                    exportModelByEmail(101, email, modeId, "OBJ")
                }
            }
        }
    }

    private suspend fun onGenerateSuccess() {
        // Posts true on EVENT_JUMP_TO_3DGS_FRAGMENT and waits 50 ms before finishing; onBack
        // repeats the same sequence when nothing is pending.
        LiveEventBus.get("EVENT_JUMP_TO_3DGS_FRAGMENT", Boolean::class.java).post(true)
        delay(50)
        finish()
    }

    fun handleJsMessage(cmdStr: String) {
        val cmd = JSON.parseObject(cmdStr, T3dgsCmd::class.java)
        // Commands other than generate and modelLoaderStatus are passed to both the transform
        // panel and the crop panel.
        when (cmd.cmd) {
            "generate" -> {
                //关闭弹窗
                dismissProgressDialog()
                generateDialog?.dismiss()

                // A missing or unparsable success field leaves isSuccess false, so the reply is
                // treated as a failure.
                var isSuccess = false
                runCatching {
                    isSuccess = JSON.parseObject(cmd.data.toString()).getBoolean("success")
                }
                if (isSuccess) {
                    Log.i(TAG, "dev收到生成成功,结束页面并跳转到3dgs列表")
                    mainScope.launch {
                        onGenerateSuccess()
                    }
                } else {
                    // The return inside this inline runCatching leaves handleJsMessage after the
                    // no-edit toast. Otherwise the page's msg text is shown. Parse errors end the
                    // block without any toast.
                    runCatching {
                        val data = cmd.data.toString()
                        //因为没有修改数据而引起的报错
                        if (!TextUtils.isEmpty(JSON.parseObject(data).getString("error"))) {
                            ToastUtils.showShort(R.string.t3dgs_error_noedit)
                            return
                        }
                        ToastUtils.showShort(JSON.parseObject(data).getString("msg"))
                    }
                }
            }

            "modelLoaderStatus" -> {
                // Only true marks the model loaded; false leaves modelLoaded unchanged.
                if (cmd.data as Boolean) {
                    modelLoaded = true
                }
            }

            else -> {
                mBinding.web3dgsTransform.updateTransform(cmd)
                mBinding.web3dgsCrop.updateCrop(cmd)
            }
        }
    }

    private fun onModelNameClick() {
        // Hides the name, time and likes, shows the edit row and clEmpty, and copies the current
        // name into the focused editor. The name is committed by the text watcher on Enter or by
        // the keyboard listener when the keyboard hides.
        if (officialModel) return
        KeyboardUtils.showSoftInput()
        mBinding.previewModelNameLy.invisible()
        mBinding.previewModelTimeTxt.invisible()
        mBinding.bottomHandLeft.invisible()
        mBinding.bottomHandRight.invisible()
        mBinding.previewEditeLy.visible()
        mBinding.clEmpty.visible()

        mBinding.previewModelNameEdit.setText(mBinding.previewModelNameTxt.text.toString())
        mBinding.previewModelNameEdit.requestFocus()
    }

    private fun onPenClick() {
        // Same as onModelNameClick without the officialModel check; for official models the pen
        // itself is hidden.
        KeyboardUtils.showSoftInput()
        mBinding.previewModelNameLy.invisible()
        mBinding.previewModelTimeTxt.invisible()
        mBinding.bottomHandLeft.invisible()
        mBinding.bottomHandRight.invisible()
        mBinding.previewEditeLy.visible()
        mBinding.clEmpty.visible()

        mBinding.previewModelNameEdit.setText(mBinding.previewModelNameTxt.text.toString())
        mBinding.previewModelNameEdit.requestFocus()
    }

    private fun onEditCancel() {
        // Restores the display row without saving here. If hiding the keyboard changes the
        // measured height, the layout listener still calls changeModelName with the editor's text.
        KeyboardUtils.hideSoftInput(mBinding.llBottomSheet)
        mBinding.previewModelNameLy.visible()
        mBinding.previewModelTimeTxt.visible()
        mBinding.bottomHandLeft.visible()
        mBinding.bottomHandRight.visible()
        mBinding.previewEditeLy.gone()
        mBinding.clEmpty.gone()
    }

    fun changeModelName() {
        // Empty text is ignored. On success the label and modelName take the editor's text and
        // EVENT_MODEL_OPERATE_UPDATE_EVENT is posted. No failure callback is passed, so on failure
        // the label keeps its old value.
        if (TextUtils.isEmpty(mBinding.previewModelNameEdit.text.toString())) return
        mainScope.launch {
            viewModel.updateTaskInfo3dgs(modeId, mBinding.previewModelNameEdit.text.toString()) {
                Log.i(TAG, "changeModelName: 修改模型名字成功")
                mBinding.previewModelNameTxt.text = mBinding.previewModelNameEdit.text.toString()
                modelName = mBinding.previewModelNameTxt.text.toString()

                // 通知列表更新
                LiveEventBus.get("EVENT_MODEL_OPERATE_UPDATE_EVENT", Boolean::class.java).post(true)
            }
        }
    }

    private fun onLikeClick() {
        // Guests go to registration. The score toggles from the current liked state, so liked
        // false gives 2 and liked true gives 0, and it is applied locally through updateScore.
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(mContext, GuestUserRegisterSourcePage.LikeOrDislike.name)
            return
        }
        disliked = false
        // 2：点赞，0：取消
        val score = if (!liked) 2 else 0
        mainScope.launch {
            updateScore(score)
        }
    }

    private fun onDislikeClick() {
        // Same toggle for dislike: 1 when not disliked, otherwise 0.
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(mContext, GuestUserRegisterSourcePage.LikeOrDislike.name)
            return
        }
        mainScope.launch {
            // 1：点踩，0：取消
            updateScore(if (!disliked) 1 else 0)
        }
    }

    private fun updateScore(score: Int) {
        // Writes the score on nerfInfo and redraws. With a null nerfInfo, updateHandIcons matches
        // no branch and the icons stay as they were.
        nerfInfo?.score = score
        updateHandIcons()
    }

    private fun onCropClick() {
        // Ignored until the page reports the model loaded. Otherwise it sets pendingAction to 1 so
        // Back asks to discard, hides the sheet and back arrow, opens the crop panel and sends
        // cropClick to the page.
        if (!modelLoaded) return
        pendingAction = 1
        if (!cropPageTracked) {
            cropPageTracked = true
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ThreeDGSCropPage)
        }

        mBinding.llBottomSheet.gone()
        mBinding.acivBack.gone()
        mBinding.acivModelExportRight.invisible()
        mBinding.t3dgsViewExport.visible()
        cropping = true
        // switchEditMode hides t3dgsViewExport again, so the visible() call above does not leave
        // it shown while the panel is open.
        switchEditMode(0)
        val send = T3dgsCmd<Any>()
        send.cmd = "cropClick"
        val cropClickJson = JSON.toJSONString(send)
        sendJs(cropClickJson)
    }

    private fun onTransformClick() {
        if (!modelLoaded) return
        pendingAction = 1
        // transforming is set before switchEditMode because showAndInit reads it; the rest mirrors
        // onCropClick.
        transforming = true
        if (!transformPageTracked) {
            transformPageTracked = true
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ThreeTransformPage)
        }

        mBinding.llBottomSheet.gone()
        mBinding.acivBack.gone()
        mBinding.acivModelExportRight.invisible()
        mBinding.t3dgsViewExport.visible()
        switchEditMode(1)
        val send = T3dgsCmd<Any>()
        send.cmd = "transformClick"
        val transformClickJson = JSON.toJSONString(send)
        sendJs(transformClickJson)
    }

    private fun onCropDone() {
        // pendingAction is set to -1 here, but applyEditMode(1) then sets it to 1 and hasEdited to
        // true. So after Done, Back still asks before discarding and export leads to generation.
        mBinding.web3dgsCrop.gone()
        hasEdited = true
        pendingAction = -1
        applyEditMode(1)
        mBinding.acivBack.visible()
        mBinding.acivModelCrop.visible()
        mBinding.acivModelAdjust.visible()
        mBinding.t3dgsViewExport.visible()
    }

    private fun onTransformDone() {
        // Same sequence as onCropDone, for the transform panel.
        pendingAction = -1
        mBinding.web3dgsTransform.gone()
        hasEdited = true
        applyEditMode(1)
        mBinding.acivBack.visible()
        mBinding.acivModelCrop.visible()
        mBinding.acivModelAdjust.visible()
        mBinding.t3dgsViewExport.visible()
    }

    fun exportThreeDgs() {
        // Always PLY. Guests go to registration; otherwise getShareUrl fetches a link, and a
        // non-empty link makes exportSingle open the mail dialog. An empty link is only logged
        // here, because getShareUrl's error path has already dismissed progress and shown a toast.
        SensorsHelper.exportMode("ThreeDGS", UserInfoHelper.getUserInfo().isVip)
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(this, GuestUserRegisterSourcePage.ExportModel.name)
            return
        }

        Log.i(TAG, "perExport: 选中的: PLY")
        showProgressDialog()
        getShareUrl(modeId, "PLY") { url ->
            if (TextUtils.isEmpty(url)) {
                Log.i(TAG, "perExport: 数据为空")
                return@getShareUrl
            }
            exportSingle("PLY")
            dismissProgressDialog()
        }
    }

    fun updateHandIcons() {
        // Score 0 clears both hands, 1 marks dislike and 2 marks like. Null or any other value
        // leaves icons and flags untouched, and official models are skipped.
        if (officialModel) return
        when (nerfInfo?.score) {
            0 -> {
                liked = false
                disliked = false
                mBinding.bottomHandLeft.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
                mBinding.bottomHandRight.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
            }
            1 -> {
                liked = false
                disliked = true
                mBinding.bottomHandLeft.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
                mBinding.bottomHandRight.setImageResource(R.mipmap.preview_bottom_hand_clicked_bg)
            }
            2 -> {
                liked = true
                disliked = false
                mBinding.bottomHandLeft.setImageResource(R.mipmap.preview_bottom_hand_clicked_bg)
                mBinding.bottomHandRight.setImageResource(R.mipmap.preview_bottom_hand_unclicked_bg)
            }
        }

    }

    fun showGenerateDialog() {
        // The dialog's second callback sends a generate command carrying the stored token and
        // shows progress. The page's generate reply, handled in handleJsMessage, dismisses both
        // the progress and this dialog.
        if (generateDialog == null) {
            generateDialog = T3dgsGenerateDialog(this, {}, {
                SensorsHelper.generateANewThreeDGSClick()
                val generate = T3dgsGenerate()
                generate.token = SafeSPUtils.getString("token")
                val send = T3dgsCmd<Any>()
                send.cmd = "generate"
                send.data = generate
                // 命令中含有token，不写入日志
                agentWeb.jsAccessEntrace.callJs(String.format(jsCallFormat, JSON.toJSONString(send)))
                showProgressDialog()
            })
        }
        generateDialog?.show()
    }

    fun showRenameDialog() {
        // Runs only with a parsed nerfInfo. The dialog's result updates the toolbar title, the
        // name label and modelName.
        nerfInfo?.let {
            DialogNerfEditNameAndLabel(this@WebView3dgsActivity, it) { title ->
                toolbarBinding.actvTitle.text = title
                mBinding.previewModelNameTxt.text = title
                modelName = title.toString()
            }.show()
        }
    }

    private fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale).toInt()
    }

    fun showMenu() {
        // The first call, detected by an empty inviteFriendsLink, sets tagName and sets the link
        // to loadingUrl. Later calls just show the dialog again with modeId and loadingUrl.
        if (menuDialog.inviteFriendsLink.isEmpty()) {
            Log.i(TAG, "showMenu: dev 当前的tagname:")
            menuDialog.tagName = "3dgs"
            menuDialog.inviteFriendsLink = loadingUrl
            menuDialog.show(modeId, loadingUrl)
            return
        }
        menuDialog.show(modeId, loadingUrl)
    }

    fun showDeleteConfirm() {
        // Confirming asks the view model to delete this single model and finishes the activity in
        // its callback.
        CommonHintDialog(mContext).show(title = mContext.getString(R.string.dialog_delete_confirm_title), cancelText = mContext.getString(R.string.cancel), confirmText = mContext.getString(R.string.ok),
            actionConfirm = {
                viewModel.prepareDeleteNerf(arrayListOf(modeId)) {
                    dismissProgressDialog()
                    finish()
                }
            })
    }

    fun recordComment() {
        // Only logs: the first callback is the failure path, and the trailing one receives the
        // result.
        viewModel.addCommentRecord({
            Log.i(TAG, "addCommentRecord: 记录点赞失败")
        }) {
            Log.i(TAG, "addCommentRecord: 记录点赞结果:$it")
        }
    }

    private fun onSendFailed() {
        dismissProgressDialog()
        ToastUtils.showLong(R.string.network_unavailable)
    }

    private fun showExportSuccess(exportType: Int) {
        // Closes the mail dialog and shows the sent notice. Confirming the notice may lead to a
        // review prompt through submitReviewAfterSend.
        loadingHelper.dismiss()
        CommonTipsDialog(mContext).show(
            R.mipmap.tips_green_icon, R.mipmap.tips_green_bg,
            mContext.getString(R.string.file_sent), mContext.getString(R.string.file_sent_des),
            actionConfirm = {
                submitReviewAfterSend(exportType)
            })
        dismissProgressDialog()
    }

    private fun sendTransformData(transformData: String) {
        // Sets pendingAction to 0 and forwards the panel JSON as is; because 0 is not -1, Back
        // keeps asking.
        pendingAction = 0
        val cmd = String.format(jsCallFormat, transformData)
        Log.i(TAG, "dev transform发送的数据:$cmd")
        agentWeb.jsAccessEntrace.callJs(cmd)
    }

    fun switchEditMode(mode: Int) {
        // Hides the crop, transform and export buttons, then shows one panel: 0 for crop, 1 for
        // transform. Any other mode leaves both panels as they were.
        editMode = mode

        // 先隐藏所有面板
        mBinding.acivModelCrop.gone()
        mBinding.acivModelAdjust.gone()
        mBinding.t3dgsViewExport.gone()

        // 显示对应的编辑面板
        when (mode) {
            0 -> {
                mBinding.web3dgsCrop.visible()
                mBinding.web3dgsTransform.gone()
                mBinding.web3dgsCrop.showAndInit(cropping)
            }

            1 -> {
                mBinding.web3dgsCrop.gone()
                mBinding.web3dgsTransform.visible()
                mBinding.web3dgsTransform.showAndInit(transforming)
            }
        }
    }

    /**
     * Cancel in the crop (0) or transform (1) panel.
     */
    private fun cancelEditPanel(type: Int) {
        // hasEdited is read before resetEditPanels because applyEditMode(0) clears it.
        val edited = hasEdited
        resetEditPanels(type)
        // Replaces the 0 set by applyEditMode(0), so Back leaves directly when no edit was kept.
        pendingAction = -1
        // Edits saved earlier with Done stay on the page, so their state is restored.
        if (edited) {
            // Sets pendingAction back to 1 and hasEdited to true.
            applyEditMode(1)
            mBinding.t3dgsViewExport.visible()
        }
    }

    fun resetEditPanels(type: Int) {
        // Closes both panels, restores the crop and transform buttons and the normal layout
        // through applyEditMode(0), which also clears hasEdited. type picks the cancel event; the
        // discard dialog in onBack passes 0.
        mBinding.web3dgsCrop.gone()
        mBinding.web3dgsTransform.gone()
        mBinding.acivModelCrop.visible()
        mBinding.acivModelAdjust.visible()
        applyEditMode(0)
        when (type) {
            0 -> {
                SensorsHelper.cancelThreeDGSCropClick()
            }
            1 -> {
                SensorsHelper.cancelThreeDGSTransformClick()
            }
        }
    }

    fun applyEditMode(state: Int) {
        // -1 and 0 restore the normal export button and layout and clear hasEdited. 1 restyles the
        // export button as save-edit and marks edits as kept. 2 shows the same label at 0.4 alpha
        // with hasEdited false and the back arrow hidden. pendingAction becomes 0 for -1 and 0,
        // and 1 for states 1 and 2.
        when (state) {
            -1, 0 -> {
                hasEdited = false
                mBinding.t3dgsViewExport.helper.setBackgroundColorNormal(getColor(R.color.selectLeftColor))
                pendingAction = 0
                mBinding.t3dgsViewExport.text = mContext.getString(R.string.export_title)
                mBinding.t3dgsViewExport.alpha = 1.0f
                mBinding.t3dgsViewExport.setTextColor(getColor(R.color.ps_color_white))
                mBinding.t3dgsViewExport.gone()
                mBinding.llBottomSheet.visible()
                mBinding.acivBack.visible()
                mBinding.acivModelExportRight.visible()
            }

            1 -> {
                pendingAction = 1
                hasEdited = true
                mBinding.t3dgsViewExport.helper.setBackgroundColorNormal(getColor(R.color.ps_color_white))
                mBinding.t3dgsViewExport.text = mContext.getString(R.string.tint_saveedit)
                mBinding.t3dgsViewExport.alpha = 1.0f
                mBinding.t3dgsViewExport.setTextColor(getColor(R.color.selectLeftColor))
                mBinding.llBottomSheet.gone()
                mBinding.acivBack.visible()
                mBinding.acivModelExportRight.invisible()
            }

            2 -> {
                pendingAction = 1
                hasEdited = false
                mBinding.t3dgsViewExport.helper.setBackgroundColorNormal(getColor(R.color.ps_color_white))
                mBinding.t3dgsViewExport.text = mContext.getString(R.string.tint_saveedit)
                mBinding.t3dgsViewExport.setTextColor(getColor(R.color.selectLeftColor))
                mBinding.t3dgsViewExport.alpha = 0.4f
                mBinding.llBottomSheet.gone()
                mBinding.acivBack.gone()
                mBinding.acivModelExportRight.invisible()
            }
        }
    }

    private fun sendCropData(cropData: String) {
        // Crop counterpart of sendTransformData, with the same pendingAction change.
        pendingAction = 0
        val cmd = String.format(jsCallFormat, cropData)
        Log.i(TAG, "dev crop发送的数据:$cmd")
        agentWeb.jsAccessEntrace.callJs(cmd)
    }

    fun sendJs(cmd: String) {
        // Every script sent this way is logged in full before going through AgentWeb's JS entry.
        val script = String.format(jsCallFormat, cmd)
        Log.i(TAG, "dev sendJs发送的数据:$script")
        agentWeb.jsAccessEntrace.callJs(script)
    }

    fun onBack() {
        // With pendingAction -1, it posts EVENT_JUMP_TO_3DGS_FRAGMENT and finishes after 50 ms.
        // Otherwise a dialog asks to discard; confirming resets the panels, sends discard to the
        // page and sets pendingAction to -1, so the next Back leaves.
        if (pendingAction == -1) {
            mainScope.launch {
                LiveEventBus.get("EVENT_JUMP_TO_3DGS_FRAGMENT", Boolean::class.java).post(true)
                delay(50)
                finish()
            }

            return
        }

        CommonHintDialog(mContext).show(mContext.getString(R.string.diacard_edit), cancelText = mContext.getString(R.string.cancel), actionCancel = { }, confirmText = mContext.getString(R.string.m_model_g_crop_activity_quit_dialog_confirm), actionConfirm = {
            resetEditPanels(0)
            val send = T3dgsCmd<Any>()
            send.cmd = "discard"
            val discardJson = JSON.toJSONString(send)
            sendJs(discardJson)

            pendingAction = -1
            //放弃编辑埋点
            SensorsHelper.discardThreeDGSEditingClick()
        })
    }

    private fun submitReviewAfterSend(exportType: Int) {
        // Official exports (101) skip the review check; other types fetch the review params first.
        if (exportType != 101) {
            viewModel.getReviewParams({ params ->
                checkReviewAfterSend(params)
            }, {})
        }
    }

    private fun checkReviewAfterSend(params: ReviewParams) {
        // Needs an exportCount of at least 1 and no -1 count. requestReview then fetches the
        // params again and also needs a scoreCount of at least 1; for example, exportCount 1 with
        // scoreCount 0 shows nothing.
        if (params.exportCount == -1) return
        if (params.uploadCount == -1) return
        if (params.scoreCount == -1) return
        if (params.exportCount >= 1) {
            requestReview(false)
        }
    }

    fun getShareUrl(modelId: String, fileExtension: String, onShare: (String) -> Unit) {
        // Calls export3dgsModelToUserEmail with an empty email and uses its result string as the
        // share link, storing it in shareUrl. On failure, onShare gets an empty string after a
        // toast, so callers test for empty.
        mainScope.launch {
            viewModel.export3dgsModelToUserEmail(modelId, "", fileExtension, {
                dismissProgressDialog()
                ToastUtils.showLong(R.string.network_unavailable)
                onShare("")
            }) {
                Log.i(TAG, "dev 获取到的分享链接:$it")
                dismissProgressDialog()
                shareUrl = it
                onShare(it)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    fun configureWebView() {
        // Applied to the single AgentWeb WebView: JavaScript and DOM storage on, no automatic
        // windows, zoom controls off and default caching. The background matches the color
        // webViewClient sets at page start.
        agentWeb.agentWebSettings.webSettings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
            domStorageEnabled = true
            allowFileAccess = true
            builtInZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            displayZoomControls = false
            pluginState = WebSettings.PluginState.ON
        }
        agentWeb.webCreator.webView.setBackgroundColor(Color.parseColor("#F4F5F5"))
    }
}
