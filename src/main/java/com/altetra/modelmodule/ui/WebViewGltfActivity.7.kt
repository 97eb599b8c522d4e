package com.altetra.modelmodule.ui

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.base.js.JsCallAndroidInterface
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.widget.dialog.ModelPreviewMenuDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.ui.merge.gltf.bean.RescaleParam
import com.altetra.modelmodule.ui.merge.gltf.bean.RescalePoint
import com.altetra.modelmodule.ui.merge.gltf.bean.UnitType
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import com.altetra.modelmodule.vm.ModelPreviewViewModel
import databinding.ActivityGltfWebBinding
import java.math.BigDecimal
import java.math.RoundingMode
import m1.a_2
import m1.e
import mapper.TintParamsMapper
import timeutil.ModelTimeFormatter
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper

/**
 * 展示model3d模型文件
 */
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY")
class WebViewGltfActivity : KiriBaseBindingCompactActivity<ActivityGltfWebBinding>() {
    enum class EditMode { NONE, MEASURE, RESCALE }

    private var editorState = 0
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isBottomSheetExpanded = false
    private var hasRescaleBounds = false
    private var delayedAction: Runnable? = null
    private var dialogShowing = false

    private var baseDistance = 0.0               //两点距离
    private var startPoint: RescalePoint? = null // 放大缩小逻辑，需要记录开始的点
    private var endPoint: RescalePoint? = null

    private var dataReady = false

    private var officialModel: OfficialRecommendModelInfo? = null

    private var multiLayoutStatusEnabled = false

    override val layoutResourceId: Int = R.layout.activity_gltf_web

    private var isEditor = false

    val menuDialog: ModelPreviewMenuDialog by lazy { ModelPreviewMenuDialog(this) }

    val previewViewModel: ModelPreviewViewModel by lazy { ViewModelProvider(this)[ModelPreviewViewModel::class.java] }

    private var currentModelName = ""

    private var measuredScale = 1.0

    private var editMode: EditMode = EditMode.NONE

    fun exitMeasureMode() {
        currentModelName = ""
        baseDistance = 0.0
        // 1.0 is the neutral scale, so a reset leaves the model unscaled.
        measuredScale = 1.0
        startPoint = null
        endPoint = null
        hasRescaleBounds = false
    }

    fun isDataReady() = dataReady

    fun adjustBottomSheetHeight() {
        val params = mBinding.llBottomCoord.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            val desiredHeight = SizeUtils.b(350f)
            // Layout params are reassigned only when height or margin differ, since each
            // assignment requests a new layout.
            if (params.height != desiredHeight || params.bottomMargin != 0) {
                params.height = desiredHeight
                params.bottomMargin = 0
                mBinding.llBottomCoord.layoutParams = params
            }
        }
    }

    fun applyRescaleUnit(unit: UnitType) {
        if (startPoint == null) {
            mBinding.gltfView.showStartPointTip()
            return
        }
        if (endPoint == null) {
            mBinding.gltfView.showEndPointTip()
            return
        }
        currentModelName = formatMeasure(unit)
        mBinding.gltfView.showMeasureResult(currentModelName)
    }

    fun isMeasureMode() = isBottomSheetExpanded

    //初始化缩放参数
    fun applyInitRescale() {
        // Measure state is reset before the initial rescale param is built and sent.
        exitMeasureMode()
        GltfConstant.currentInitData?.rescaleParam = createRescaleParam()
        GltfConstant.updateSendToWebData()
    }

    /**
     * Turns a typed distance into a scale factor against the measured distance, e.g. 0.5 between
     * the points and 2.0 typed gives 4.0. Returns false without changing anything unless rescaling
     * is on, both points exist and both values are positive.
     */
    fun applyMeasuredScale(value: Double): Boolean {
        if (!isRescaling()) return false
        if (startPoint == null || endPoint == null) return false
        if (baseDistance <= 0 || value <= 0) return false
        cancelPendingCallback()
        //新的缩放值 除以 初始的长度距离 = 缩放比
        var newScale = value / baseDistance
        if (!newScale.isFinite() || newScale <= 0) return false
        // Out-of-range scales are not clamped and applied; the dialog and the limited distance are
        // shown instead, and the current scale stays as it was.
        val limit = findScaleLimit(newScale)
        if (limit != null) {
            showScaleLimitDialog()
            showLimitedScale(limit)
            return false
        }
        measuredScale = newScale
        hasRescaleBounds = true
        currentModelName = currentUnitText()
        val param = applyRescaleParam(buildRescaleParam())
        // A non-positive scale is stored as null.
        GltfConstant.appliedRescaleScale = param.scale.takeIf { it > 0.0 }
        mBinding.gltfView.setRescaleParam(param)
        GltfConstant.sendToWebData?.data?.enableEdit = true
        //启用缩放功能
        GltfConstant.sendToWebData?.data?.enableRescale = true
        val sendData = a_2.R(GltfConstant.sendToWebData)
        sendToJs(sendData)
        mBinding.gltfView.updateRescaleParam(param)
        mBinding.gltfView.showMeasureResult(currentModelName)
        mBinding.gltfView.closeRescaleInput()
        return true
    }

    // 超出最大或最小缩放比时返回对应的限制值
    fun findScaleLimit(value: Double): ScaleLimit? {
        var limit = sanitizeScale(GltfConstant.currentInitData?.maxScale) ?: sanitizeScale(GltfConstant.originInitData?.maxScale)
        if (limit != null && value > limit) return ScaleLimit(limit, RoundingMode.DOWN)
        limit = sanitizeScale(GltfConstant.currentInitData?.minScale) ?: sanitizeScale(GltfConstant.originInitData?.minScale)
        if (limit != null && value < limit) return ScaleLimit(limit, RoundingMode.UP)
        return null
    }

    fun applyRescaleParam2(param: RescaleParam) {
        cancelPendingCallback()
        // unitType is overwritten on the result of copyRescaleParam, not on param itself.
        val rescaleParam =
            TintParamsMapper.copyRescaleParam(param).apply { unitType = defaultUnitType().value }
        applyRescaleParam(rescaleParam)
        editMode = EditMode.RESCALE
        applyRescale(rescaleParam)
        //启用编辑功能
        GltfConstant.sendToWebData?.data?.enableEdit = true
        //启用缩放功能
        GltfConstant.sendToWebData?.data?.enableRescale = true

        val sendDataParam = a_2.R(GltfConstant.sendToWebData)
        sendToJs(sendDataParam)
        refreshMeasureUnit()
        mBinding.gltfView.closeRescaleInput()
    }

    fun clearMeasurePoints() {
        bottomSheetBehavior?.peekHeight = SizeUtils.b(190f)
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
            ModelTimeFormatter.formatTime(it.createTime, datePattern, MKMultiLanguageHelper.instance.languageLocale)
        }
    }

    fun setImageEnabled(view: ImageView, enabled: Boolean) {
        // Disabled icons stay visible but dimmed to 40% alpha.
        view.alpha = if (enabled) 1.0f else 0.4f
        view.isEnabled = enabled
    }

    fun showLimitedScale(limit: ScaleLimit) {
        // 限制缩放系数后重新计算两点间距离
        val limitedMeters = baseDistance * limit.scaleValue
        Log.i(TAG, "limitScale : ${limit.scaleValue} ,limitedMeters : $limitedMeters ,roundingMode : ${limit.roundingAlias}")
        if (!limitedMeters.isFinite() || limitedMeters <= 0) return
        mBinding.gltfView.showLimitedDistance(limitedMeters, limit.roundingAlias)
    }

    /**
     * Hands are shown only when JS is enabled, editorState is 0, the edit layout is hidden and
     * data is not ready yet.
     */
    fun showHandAnimations() {
        if (isJsDisabled()) return
        if (editorState != 0) return
        if (mBinding.previewEditeLy.isVisible) return
        if (isDataReady()) return
        mBinding.bottomHandLeft.visible()
        mBinding.bottomHandRight.visible()
        mBinding.bottomHandLeftAnim.visible()
        mBinding.bottomHandRightAnim.visible()
    }

    fun postEditState(canUndo: Boolean, canRedo: Boolean) {
        // View.post runs the enable update on the UI thread, so this may be called from other
        // threads.
        mBinding.root.post {
            setImageEnabled(mBinding.editUndo, canUndo)
            setImageEnabled(mBinding.editRedo, canRedo)
        }
    }

    fun showVipPrompt() {
        showProgressDialog()
        checkExportStatus()
    }

    /**
     * BigDecimal.valueOf works from the double's decimal string, so 2.345 rounds to 2.35 rather
     * than 2.34.
     */
    fun roundToTwoDecimals(value: Double): BigDecimal =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)

    override val enableDarkFont: Boolean
        get() = false

    override val enableMultiLayoutStatus: Boolean
        get() = multiLayoutStatusEnabled

    fun buildRescaleParam(
        start: RescalePoint? = startPoint,
        end: RescalePoint? = endPoint,
        scale: Double = measuredScale,
        unitType: Int = defaultUnitType().value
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
     * Back and export are always included; edit, adjust and measure only when JS is enabled.
     */
    fun getActionViews(): List<View> {
        val list = mutableListOf<View>(mBinding.acivBack, mBinding.acivModelExportRight)
        if (!isJsDisabled()) {
            list.add(mBinding.acivModelEdit)
            list.add(mBinding.acivModelAdjust)
            list.add(mBinding.acivModelMeasure)
        }
        return list
    }

    /**
     * Cancels any earlier runnable first, so at most one is pending; the runnable clears its own
     * field so it is not cancelled again after it has run.
     */
    fun scheduleDelayedAction() {
        cancelPendingCallback()
        val runnable = Runnable {
            delayedAction = null
        }
        delayedAction = runnable
        mBinding.gltfView.postDelayed(runnable, 2 * 100L)
    }

    fun handleMeasureData(params: e?) {
        // A missing start clears all measure state; a start with no end keeps a zero baseDistance,
        // so applyMeasuredScale refuses to rescale until both points arrive.
        val start = parsePoint(params?.y0("start"))
        val end = parsePoint(params?.y0("end"))
        val hasEnd = end != null
        if (start == null) {
            exitMeasureMode()
            if (dialogShowing) updateMeasureOverlay()
            return
        }
        if (!hasEnd) {
            startPoint = start
            endPoint = null
            baseDistance = 0.0
            // A missing or non-positive scale falls back to 1.0, the neutral factor.
            measuredScale = optDoubleField(params, "scale", 1.0).takeIf { it > 0.0 } ?: 1.0
            hasRescaleBounds = false
            updateMeasureHint(true)
        } else {
            startPoint = start
            endPoint = end
            baseDistance = optDoubleField(params, "distance", 0.0)
            measuredScale = optDoubleField(params, "scale", 1.0).takeIf { it > 0.0 } ?: 1.0
            hasRescaleBounds = true
            loadModelForMeasure(currentUnitText())
        }
    }

    override fun initDataAfterInflateLayout() {
        Log.i(TAG, "jdoe-是否官方模型:${isJsDisabled()}")
        // Without a cached URL the activity closes before the bridge or any observer is
        // registered.
        if (getCachedUrl().isEmpty()) {
            finishCurrentActivity()
            return
        }
        // 注册 js bridge
        agentWeb.q().c("kiriNativeBridge", JsCallAndroidInterface(agentWeb, this))
        LiveEventBus.get("EVENT_UPDATE_GLTF_JS", String::class.java).observe(this@WebViewGltfActivity) {
            // Empty or null payloads are not forwarded to the page.
            if (!it.isNullOrEmpty()) {
                sendToJs(it)
            }
        }
        // 测量单位变化
        LiveEventBus.get("EVENT_MEASURE_UNIT_CHANGED", String::class.java).observe(this) { unit ->
            refreshMeasureUnit(defaultUnitType(unit))
        }

        mBinding.gltfView.setSendDataToWebListener { info ->
            sendToJs(info)
        }
        mBinding.gltfView.setResetSelection {
            Log.d(TAG, "onResetSelection: ")
            clearMeasurePoints()
        }
    }

    override fun initToolbar() {
    }
}
