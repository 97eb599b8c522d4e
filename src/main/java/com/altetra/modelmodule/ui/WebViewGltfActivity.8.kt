package com.altetra.modelmodule.ui

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.altetra.modelmodule.R
import com.altetra.modelmodule.ui.merge.gltf.bean.GltfCommonCmdToWeb
import com.altetra.modelmodule.ui.merge.gltf.bean.RescalePoint
import com.altetra.modelmodule.ui.merge.gltf.bean.UnitType
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import com.altetra.modelmodule.ui.merge.gltf.ui.GltfEditLayout
import databinding.ActivityGltfWebBinding
import imageload.GlideHelper
import kotlinx.coroutines.CoroutineScope
import mapper.TintParamsMapper
import timeformat.TimeUtils
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import top.quanotra.mkbaselib.utils.util.KeyboardUtils
import cache.CacheStore
import kotlin.jvm.internal.Ref
import kotlin.math.sqrt

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY")
class WebViewGltfActivity : KiriBaseBindingCompactActivity<ActivityGltfWebBinding>() {


    companion object {
        const val DECIMAL_DIGITS = 2
    }

    private lateinit var cachedUrl: Lazy<*>

    private lateinit var defaultText: Lazy<*>

    var dataReady = false

    private var initialized = false

    private var flipped = false

    private var isModified = false

    private var transformPageViewed = false

    private var materialVisible = false

    private lateinit var scope: CoroutineScope

    private var baseDistance = 0.0

    private var hasRescaleBounds = false

    private var startPoint: RescalePoint? = null

    private var endPoint: RescalePoint? = null

    private var currentModelName: String = ""

    private var measuredScale: Double = 0.0

    private lateinit var defaultUrl: String
    var modelName: String = ""

    private var editMode: EditMode = EditMode.NONE

    enum class EditMode {
        NONE, MEASURE, RESCALE
    }

    private var bottomInset = 0

    private var delayedTask: Runnable? = null
    private var isExportPending = false

    /**
     * Parsed once on first access; later changes to currentInitData are not picked up.
     */
    val modelTaskInfo: ModelTaskInfo? by lazy {
        JSON.parseObject(GltfConstant.currentInitData?.rawModelTaskInfo, ModelTaskInfo::class.java)
    }

    private lateinit var editLayoutLazy: Lazy<GltfEditLayout>

    private lateinit var exportLabel: Lazy<String>

    private var bottomSheetBehavior : BottomSheetBehavior<*>? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initViewAfterInflateLayout() {
        mBinding.llBottomSheet.visible()
        mBinding.acivBack.visible()
        mBinding.acivModelExportRight.visible()
        mBinding.previewModelNameTxt.text = modelTaskInfo?.calculateName
        mBinding.previewModelTimeTxt.text = modelTaskInfo?.let {
            TimeUtils.formatMillis(
                it.createTime,
                "MMM d, yyyy · HH:mm",
                MKMultiLanguageHelper.getInstance().languageLocale
            )
        }
        mBinding.gltfTouchLayer.setOnTouchListener { v, event -> onTouchFeedback(v, event) }
        mBinding.gltfEditLayout.setOnMirrorChange { updateMirrorIcon(it) }
        showPreviewLayout()

        mBinding.previewModelNameTxt.setOnClickListener { onRetryClick(it) }

        mBinding.previewBottomPen.setOnClickListener { onCancelClick(it) }
        mBinding.previewModelNameEdit.setOnFocusChangeListener { v, hasFocus ->
            onEditFocusChanged(v, hasFocus)
        }

        mBinding.previewModelNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) return
                // Enter inserts a newline; it is stripped and the name is submitted. The delete
                // fires this watcher again, but the last character is then no longer a newline, so
                // it submits once.
                if (s.lastOrNull() == '\n') {
                    // 移除换行符
                    s.delete(s.length - 1, s.length)
                    KeyboardUtils.hideSoftInput(mBinding.llBottomSheet)
                    submitModelName()
                }
            }
        })

        // One flag shared by every layout callback, so its value survives between calls.
        val isEnable = Ref.BooleanRef()
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            onGlobalLayoutChanged(isEnable)
        }

        mBinding.bottomHandLeft.setOnClickListener { onExportClick2(it) }

        mBinding.bottomHandRight.setOnClickListener { onSaveClick2(it) }

        mBinding.acivBack.setOnClickListener { onSheetToggleClick(it) }
        // Taps within 1000 ms of the last one are dropped, so one collapse or export runs per
        // burst of taps.
        ClickUtils.applySingleDebouncing(mBinding.sheetCollapseBtn, 1000) { onSheetCollapseClick(it) }

        ClickUtils.applySingleDebouncing(mBinding.exportBtn, 1000) { onExportClick(it) }


        mBinding.acivModelEdit.setOnClickListener { onCropButtonClick(it) }

        mBinding.acivModelAdjust.setOnClickListener { onToggleCropClick(it) }

        mBinding.gltfEditLayout.setOnApplyClick { onGenerateModelClick() }

        mBinding.bottomSheetContent.setOnClickListener { readAlpha(it) }

        mBinding.acivModelMeasure.setOnClickListener { onSaveClick(it) }

        configureWebSettings()
    }


    fun distanceBetween(a: RescalePoint?, b: RescalePoint?): Double {
        if (a == null || b == null) return 0.0
        val dx = b.x - a.x
        val dy = b.y - a.y
        val dz = b.z - a.z
        return sqrt(dx * dx + dy * dy + dz * dz)
    }


    fun showPreviewLayout() {
        // Only when isJsDisabled() is true: the edit tools are hidden and the name and time are
        // shown read-only, with a 230 dp peek height.
        if (isJsDisabled()) {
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
            mBinding.previewModelTimeTxt.text = TimeUtils.formatMillis(
                getDelayMillis(), "MMM d, yyyy · HH:mm",
                MKMultiLanguageHelper.getInstance().languageLocale
            )
            bottomSheetBehavior?.setPeekHeight(SizeUtils.dp2px(230f))
            SensorsHelper.eventModelPreview(getOfficialModelId(), "OfficialModelPage")
        }
    }

    fun cancelPendingCallback() {
        delayedTask?.let { mBinding.gltfEditLayout.removeCallbacks(it) }
        // Cleared so a second call does nothing.
        delayedTask = null
    }

    /**
     * 让名称输入区域保持在指定的底部间距上
     */
    fun updateNameInputMargin(bottomMargin: Int) {
        val params = mBinding.nameInputLayout.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            // Negative margins are clamped, e.g. -12 becomes 0.
            val margin = bottomMargin.coerceAtLeast(0)
            // Layout params are reassigned only when height or margin actually change, so repeated
            // calls do not request a new layout each time.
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
        // Does nothing when the state is unchanged or before the page data is ready, so no
        // duplicate command reaches the page.
        if (visible == materialVisible || !dataReady) return
        isModified = true
        // The page-view event is sent at most once per activity instance.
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
        GlideHelper.withTag(requestManager, "acivModelAdjust : $iconRes").load(iconRes)
            .into(mBinding.acivModelAdjustIcon)
        materialVisible = visible
        val web = GltfCommonCmdToWeb("setMaterialVisibility", visible)
        Log.i(TAG, "材质-发送的数据:" + JSON.toJSONString(web))
        val json = JSON.toJSONString(web)
        sendToJs(json)
    }


    /**
     * 解析测量点
     * 情况1，任何点都没拿到，测量点使用的是初始化数据
     * 情况2，当返回start，没有返回end点的时候 只获取放大缩小的比例值
     * 情况3，返回两个点的时候 就正常解析
     */
    fun onMeasureResult(isEnd: String, json: JSONObject?) {
        cancelPendingCallback()
        // 界面初始化数据
        val initData = GltfConstant.currentInitData?.rescaleParam?.let(TintParamsMapper::copyOf)
        val start = parsePoint(json?.getJSONObject("start"))
        val end = parsePoint(json?.getJSONObject("end"))

        // No start point at all: the stored initial rescale data is used and the measurement from
        // the page is ignored.
        if (start == null) {
            // start点为空的时候 使用初始化数据
            applyInitRescale()
            mBinding.gltfEditLayout.init()
            mBinding.gltfEditLayout.updateResetButtons()
            return
        }
        // 没有结束点的时候 只记录起点和缩放比例
        if (end == null) {
            startPoint = start
            endPoint = null
            baseDistance = 0.0
            // A missing, zero or negative scale falls back to 1.0, e.g. 0 or -2 both become 1.0.
            measuredScale = optDoubleField(json, "scale", 1.0).takeIf { it > 0.0 } ?: 1.0
            hasRescaleBounds = false
            currentModelName = ""
            val param = applyRescaleParam(buildRescaleParam())
            mBinding.gltfEditLayout.onRescaleParamUpdate(param)
            mBinding.gltfEditLayout.setMeasureAgain()
            mBinding.gltfEditLayout.updateResetButtons()
            return
        }

        startPoint = start
        endPoint = end
        baseDistance =
            optDoubleField(json, "distance", distanceBetween(start, end))
        measuredScale = optDoubleField(json, "scale", 1.0).takeIf { it > 0.0 } ?: 1.0
        hasRescaleBounds = true
        val param = applyRescaleParam(buildRescaleParam())
        // 没有保存过结束点或测量结束的时候 才进行更新控件的值
        if (initData?.end == null || isEnd == "endRanging") {
            mBinding.gltfEditLayout.onRescaleParamUpdate(param)
        }
        currentModelName = formatDistanceText().also {
            mBinding.gltfEditLayout.showExpandedMeasure(it)
        }
        mBinding.gltfEditLayout.updateResetButtons()
    }

    fun isMeasuring(): Boolean = isExportPending

    // ========== 状态管理 ==========
    fun resetEditCommands() {
        // Every edit flag and the rescale parameter are cleared before the data is sent, so the
        // page leaves all edit modes together.
        with(GltfConstant) {
            sendToWebData?.data?.enableRotation = false
            sendToWebData?.data?.enableCrop = false
            sendToWebData?.data?.enableTint = false
            sendToWebData?.data?.enableEdit = false
            sendToWebData?.data?.enableRescale = false
            sendToWebData?.data?.rescaleParam = null
            updateSendToWebData()
            val json = JSON.toJSONString(sendToWebData)
            sendToJs(json)
        }

        // Local state is reset only after the page has been told.
        editMode = EditMode.NONE
        exitMeasureMode()
        mBinding.gltfEditLayout.resetAll()
        mBinding.gltfEditLayout.resetAllEdits()
        setToolbarVisible(false)
        postEditState(false, false)
    }

    fun setUnitType(type: UnitType) = with(GltfConstant) {
        // Falls back to a default rescale parameter when none exists; the origin data is updated
        // only if it already has one.
        val param = (currentInitData?.rescaleParam ?: createDefaultRescaleParam()).let(TintParamsMapper::copyOf)
        param.unitType = type.value
        currentInitData?.rescaleParam = param
        originInitData?.rescaleParam?.unitType = type.value
        updateSendToWebData()
    }


    /**
     * 提醒开启通知权限
     */
    fun requestNotifyPermission(isBack: Boolean = false) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            val hasPermission = ContextCompat.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
            Log.i(TAG, "jdoe 22有权限:hasPermission：$hasPermission")
            if (!hasPermission) {
                //没有权限 判断是否是第一次 弹出了
                val hasUploadNotifyPoint = CacheStore.getBoolean("hasUploadNotifyPoint", false)
                Log.i(TAG, "jdoe 22 hasUploadNotifyPoint：$hasUploadNotifyPoint")
                // The persisted flag means the tip is posted once, not on every call.
                if (!hasUploadNotifyPoint) {
                    CacheStore.put("hasUploadNotifyPoint", true)
                    LiveEventBus.get("EVENT_SHOW_TIPS_NOTIFY_PERMISSION_DIALOG", Boolean::class.java).post(true)
                }
            }
        }
        // Finishing happens whether or not the permission was granted.
        if (isBack) finishCurrentActivity()
    }
}
