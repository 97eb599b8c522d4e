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
import com.just.agentweb.m1_2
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
import d6.ActivityGltfWebBinding
import e7.ExportDialog
import e7.ShareLinkDialog
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import n6.WebResourceInterceptor
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.utils.util.KeyboardUtils
import w5.ReviewManager

/**
 * WebView GLTF模型预览页面
 */
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY")
class WebViewGltfActivity : KiriBaseBindingCompactActivity<ActivityGltfWebBinding>() {

    /**
     * INCHES_PER_METER equals FEET_PER_METER × INCHES_PER_FOOT (3.2808 × 12 ≈ 39.370). For
     * example, 2 m = 78.74 in = 6 ft 6.74 in with DECIMAL_DIGITS = 2.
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
    }

    /** 编辑模式 */
    enum class EditMode {
        NONE,
        MEASURE,
        RESCALE
    }

    private val layoutId = com.altetra.modelmodule.R.layout.activity_gltf_web

    /** H5加载URL（缓存） */
    private val h5LoadingUrl by lazy {
        // orEmpty turns a missing extra into an empty string, so these values are never null.
        intent.getStringExtra("KEY_H5LOADING_URL").orEmpty()
    }

    /** H5加载标题（缓存） */
    private val h5LoadingTitle by lazy {
        intent.getStringExtra("KEY_H5LOADING_TITLE").orEmpty()
    }

    /** 无文件标题（缓存） */
    private val noneFileTitle by lazy {
        intent.getStringExtra("KEY_H5LOADING_NONE_FILE_TITLE").orEmpty()
    }

    private val modeId1 by lazy {
        intent.getStringExtra("KEY_MODE_ID").orEmpty()
    }

    /** H5加载时间（缓存） */
    private val h5LoadingTime by lazy {
        // A missing extra reads as 0.
        intent.getLongExtra("KEY_H5LOADING_TIME", 0L)
    }

    private var modelName = ""

    private var editable = true

    /** 官方模型标识（缓存） */
    private val isOfficial by lazy {
        intent.getBooleanExtra("KEY_H5LOADING_OFFICIAL", false)
    }
    val modelTaskInfo: ModelTaskInfo? by lazy {
        // Any parse failure yields a blank ModelTaskInfo instead of crashing. Callers still fall
        // back with ?: ModelTaskInfo() because the parse itself may return null.
        try {
            val json = Gson()
            json.fromJson<ModelTaskInfo>(intent.getStringExtra("KEY_GLTF_MODEL").orEmpty(),
                TypeToken.get(ModelTaskInfo::class.java).rawType as Type)
        } catch (e: Throwable) {
            ModelTaskInfo()
        }
    }


    private fun showMenuWithLink(tagName: String, shareLink: String) {
        // An empty tag keeps whatever id the dialog already holds.
        if (tagName.isNotEmpty()) {
            menuDialog.setId(tagName)
        }
        Log.i(TAG, "showMenu: sam 当前的tagname:$tagName")
        menuDialog.setInviteFriendsLink(shareLink)

        // Any exception thrown while showing the dialog is swallowed, so the menu just does not
        // appear.
        runCatching {
            menuDialog.show(this.modelTaskInfo ?: ModelTaskInfo())
        }
    }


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
     * The API is created when the activity is constructed, not on first use.
     */
    private val engineApi = DynamicDomainSupportHelper.getApi(
        JalsaLixAppNewApi::class.java
    )
    val previewViewModel: ModelPreviewViewModel by lazy {
        ModelPreviewViewModel(application)
    }


    /**
     * 协程作用域
     */
    private val callbackScope = CoroutineScope(Dispatchers.c())

    private val taskScope = CoroutineScope(Dispatchers.e())


    /**
     * 向Web发送数据的JS模板
     */
    private val URL3 = "javascript:sendAppToWeb('%s')"


    /**
     * Bottom Sheet Behavior
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * BottomSheet状态
     */
    private var bottomSheetState = 4


    private var savedPeekHeight = 0

    private var baseDistance = 0.0

    private var currentScale = 1.0

    private var startPoint: RescalePoint? = null

    private var isSharingMode = false

    private var endPoint: RescalePoint? = null

    /**
     * Agent
     */
    private val agentWeb by lazy {
        buildAgentWeb()
    }

    private val jsBridge by lazy {
        createJsBridge()
    }

    private var officialModelInfo: OfficialRecommendModelInfo? = null

    /**
     * 导出弹窗
     */
    private var exportDialog: ExportDialog? = null


    ///********** WebView 相关 **********/

    /**
     * WebView 客户端
     */
    private val mWebViewClient = object : m1_2() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Set on every page start, so this color shows behind the page while it loads.
            view.setBackgroundColor(Color.parseColor("#F4F5F5"))
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // The local interceptor is asked first. Only a null result falls through to normal
            // WebView loading.
            return WebResourceInterceptor.interceptRequest(this@WebViewGltfActivity, request.url)
                ?: super.shouldInterceptRequest(view, request)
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

    private var isBottomSheetExpanded: Boolean = false

    private var isDialogShowing = false

    private var isPageLoaded = false

    private var isExportPending = false


    private var bottomInset: Int = 0

    private var generateDialog: T3dgsGenerateDialog? = null


    /**
     * 显示菜单弹窗（官方模型直接显示，非官方模型先获取分享链接）
     */
    private fun showMenu() {
        KeyboardUtils.hideSoftInput(this)
        val official = isOfficial
        var id = ""
        // Official models skip the share-link request and use the official URL, or an empty link
        // when that URL is null.
        if (official) {
            Log.i(TAG, "showMenu: 当前弹出的id:$modeId1,当前官方模型url:${getOfficialModelUrl()}")
            val dialog = menuDialog
            val officialUrl = getOfficialModelUrl()
            dialog.setInviteFriendsLink(officialUrl ?: id)
            menuDialog.setId(modeId1)
            menuDialog.setOfficialModel(true)
            menuDialog.show(modelTaskInfo ?: ModelTaskInfo())
            return
        }
        // A share link already set on the dialog is reused, so the link is requested only while it
        // is still empty.
        val empty = TextUtils.isEmpty(menuDialog.getInviteFriendsLink())
        Log.i(TAG, "showMenu: 进入非官方模型,分享连接-是否为空:$empty")
        if (empty) {
            // The serialize value is both the share-link request id and the dialog tag. When it is
            // absent, id stays empty and showMenuWithLink leaves the dialog's previous id in
            // place.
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
        val title = getString(
            if (isThumbsUp) com.belnovik.libcore.R.string.grade_title_like
            else com.belnovik.libcore.R.string.grade_title_export
        )
        // The thumbs-up flag picks both the title and the review source passed to ReviewManager.
        val source: ReviewSource = if (isThumbsUp) ReviewSource.FirstThumbsUp else ReviewSource.FirstExport
        // The dialog is built on the UI thread, so this method can be called from background
        // callbacks.
        runOnUiThread {
            val dialog = RateUsDialog(mContext, false)
            dialog.show(
                source.value,
                title,
                getString(com.belnovik.libcore.R.string.grade_des_v3_10),
                "",
                false,
                17,
                { },
                getString(com.belnovik.libcore.R.string.common_rateus),
                { ReviewManager.requestReview(this, source) },
                { onRateUsDialogClosed() }
            )
        }
    }


    private fun showVipExpiredToast() {
        ToastUtils.P(com.belnovik.libcore.R.string.m_model_g_vip_expired_in_upload)
    }

    private fun showVipExpiredToastForExport() {
        ToastUtils.P(com.belnovik.libcore.R.string.m_model_g_vip_expired_in_upload)
    }


    /**
     * 显示分享链接弹窗
     */
    private fun showShareLinkDialog(link: String) {
        ShareLinkDialog(mContext, link).showDialog {
            exportDialog?.onShareFinished()
        }
    }


    /**
     * 应用裁剪（应用rescale到编辑器）
     */
    private fun applyRescale(
        minPoint: RescaleParam,
        maxPoint: RescaleParam,
        unit: String,
    ) {
        // Editor changes run only inside the enterRescalePanel callback, after the panel has been
        // entered.
        enterRescalePanel {
            applyRescaleToEditor(minPoint, maxPoint, unit)
        }
    }


    private fun applyRescaleToEditor(minPoint: RescaleParam, maxPoint: RescaleParam, unit: String) {
        sendRescaleClick()

        // Resetting to the default rescale first keeps earlier points from leaking in; min is then
        // applied before max, and refreshRescale runs last so the redraw sees the points, unit and
        // mode together.
        mBinding.gltfEditLayout.setRescaleParam(createDefaultRescale())

        mBinding.gltfEditLayout.applyRescaleParam(minPoint)
        mBinding.gltfEditLayout.applyRescaleParam(maxPoint)
        mBinding.gltfEditLayout.setUnit(unit)

        mBinding.gltfEditLayout.setRescaleMode(false)

        mBinding.gltfEditLayout.refreshRescale()
    }


    /**
     * 编辑退出完成回调
     */
    private fun onExitFinished(callback: (() -> Unit)?) {
        // The flag is cleared before the callback runs, so the callback already sees the editor as
        // not editing.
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
        Log.e("TAG", "select ok  pbr:$pbr,mesh:$mesh,rig:$rig,format:$format--- ${!pbr && !mesh && !rig && !format}")

        // With all four options off, the export goes straight through without a status check.
        // Otherwise the export runs only from the status callback, and modelTaskInfo and its
        // calculateId must be non-null here, since the !! throws.
        if (!pbr && !mesh && !rig && !format) {
            // 正常导出流程
            Log.i(TAG, "sam vip导出1")
            exportModelWithVip(email)
        } else {
            Log.i(TAG, "sam vip导出2")
            previewViewModel.getExportStatus(
                modelTaskInfo?.calculateId!!,
                { },
                {
                    CommonImgDialog(mContext).show(true) { }
                }
            ) { remainTime ->
                exportModel(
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
        Log.i(TAG, "接收到的数据:$data")
        // data must be non-null; the !! throws on a null message from the web side.
        dispatchWebEvent(data!!)
    }

    private fun onPageDataLoaded(data: String?) {
        mBinding.gltfEditLayout.finishLoading()
        // The loaded page data is kept as lastLoadedUrl once loading finishes.
        lastLoadedUrl = data
    }

    private fun onDataToWeb(data: String) {
        Log.i(TAG, "发送数据给web:$data")
        sendAppToWeb(data)
    }

    private fun onResetEditor() {
        resetEditor()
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
        // Full opacity serves as the enabled flag, so taps on a dimmed button do nothing. The same
        // check is used for redo and delete.
        if (view.alpha == 1.0f) {
            mBinding.gltfEditLayout.undo()
        }
    }

    private fun onRedoClicked(view: View) {
        if (view.alpha == 1.0f) {
            mBinding.gltfEditLayout.redo()
        }
    }

    private fun onDeleteClicked(view: View) {
        if (view.alpha < 1.0f) {
            return
        }
        showDeleteConfirmDialog()
    }
}
