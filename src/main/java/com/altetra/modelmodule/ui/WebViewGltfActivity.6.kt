package com.altetra.modelmodule.ui

import android.os.Build
import android.util.Log
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.widget.t3dgs.T3dgsGenerateDialog
import com.altetra.modelmodule.ui.merge.gltf.bean.GltfEditDataToApp
import com.altetra.modelmodule.ui.merge.gltf.bean.GltfInitDataToApp
import com.altetra.modelmodule.ui.merge.gltf.bean.RescaleParam
import com.altetra.modelmodule.ui.merge.gltf.bean.RescalePoint
import com.altetra.modelmodule.ui.merge.gltf.bean.UnitType
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import databinding.ActivityGltfWebBinding
import mapper.RescaleParamMapper
import kotlin.math.floor
import kotlin.math.roundToInt
import top.quanotra.mkbaselib.ext.view.visible

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY")
class WebViewGltfActivity : KiriBaseBindingCompactActivity<ActivityGltfWebBinding>() {
    private var initialized = false
    private var hasRescaleBounds = false
    var bottomInset = 0
        private set
    private var baseDistance = 0.0
    private var startPoint: RescalePoint? = null
    private var endPoint: RescalePoint? = null
    private var officialModelInfo: OfficialRecommendModelInfo? = null
    var generateDialog: T3dgsGenerateDialog? = null
    private var stateFlag = false
    val engineApi: JalsaLixAppNewApi = JalsaLixAppNewApi.getInstance()
    private var currentModelName: String = ""
    private var measuredScale = 1.0

    private var editMode = EditMode.NONE

    enum class EditMode {
        NONE,
        MEASURE,
        RESCALE
    }

    fun fadeInBottomViews() {
        val interpolator = FastOutSlowInInterpolator()
        mBinding.llBottomCoord.animate().alpha(1.0f).translationY(0.0f).setDuration(220L).setInterpolator(interpolator)
            .start()
        // Child views start 60 ms after the container and finish at 240 ms, just after its 220 ms
        // slide.
        getBottomViews().forEach { view ->
            view.animate().alpha(1.0f).setStartDelay(60L).setDuration(180L).setInterpolator(interpolator).start()
        }
    }

    fun formatTwoDecimals(value: Double): String {
        // 2.50 prints as "2.5", and toPlainString keeps 100 from printing as "1E+2".
        return roundToTwoDecimals(value).stripTrailingZeros().toPlainString()
    }

    fun exportModel() {
        // 导出官方推荐模型
        if (isJsDisabled()) {
            SensorsHelper.exportMode("OfficialModel", UserInfoHelper.userInfo.isVip)
            getPreviewViewModel().exportOfficialRecommendModel(getOfficialModelId()) { link ->
                sendExportLinkByEmail(link)
            }
            return
        }
        // 根据当前生成模型类型进行区分
        when (getModelTaskInfo()?.property) {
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
        getEditViews().forEach { view ->
            view.animate().alpha(1.0f).setStartDelay(60L).setDuration(180L).setInterpolator(interpolator).start()
        }
    }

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
        // This carries a full 12 inches into feet so the output never reads "12 in".
        if (remainder >= 12.0) {
            feet++
            remainder -= inchesPerFoot
        }
        return "$feet ft ${formatTwoDecimals(remainder)} in"
    }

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

            // Codes 105 and 106 are split only by whether this is a re-export. Any other unlisted
            // code gets the fallback label.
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
        getPreviewViewModel().exportModelToUserEmail(
            exportType,
            url, email, deductId,
            { showExportError() },
            { showExportSuccess(from) }
        )
    }

    fun formatInteger(value: Double): String {
        return roundToInt(value).toPlainString()
    }

    fun formatDistance(distance: Double, type: UnitType, scale: Double): String {
        // Negative products clamp to zero. For example, 0.1234 m prints as "0.12 m" or "123 mm".
        val meters = (distance * scale).coerceAtLeast(0.0)
        return when (type) {
            UnitType.MEASURE_UNIT_TYPE_METERS -> formatTwoDecimals(meters) + " m"
            UnitType.MEASURE_UNIT_TYPE_MILLIMETERS -> formatInteger(meters * 1000) + " mm"
            UnitType.MEASURE_UNIT_TYPE_FEET_AND_INCHES -> formatFeetAndInches(meters, false)
            UnitType.MEASURE_UNIT_TYPE_DECIMAL_FEET -> formatDecimalFeet(meters)
        }
    }

    fun resetBottomViews() {
        mBinding.llBottomCoord.visible()
        mBinding.llBottomSheet.visible()
        mBinding.acivBack.visible()
        mBinding.acivModelExportRight.visible()
        resetViewState()
        // The running animation is cancelled before the start state is set, so a fade in progress
        // cannot overwrite alpha 0 and the offset that the fade-in reverses.
        val offset = SizeUtils.b(20.0f).toFloat()
        mBinding.llBottomCoord.animate().cancel()
        mBinding.llBottomCoord.alpha = 0.0f
        mBinding.llBottomCoord.translationY = offset
        getEditViews().forEach { view ->
            view.animate().cancel()
            view.alpha = 0.0f
        }
    }

    /**
     * Only "rangingCrop" can arrive without data. The other handled events force-unwrap it and
     * throw if it is missing. Unknown event types are ignored.
     */
    fun handleWebEvent(data: String) {
        val eventType = m1.a_2.F(data).H0("eventType")
        val eventData = m1.a_2.F(data).H0("data")
        when (eventType) {
            "rangingCrop" -> onRangingCropped()
            "initData" -> applyInitData(eventData!!)
            "changeSelectPlane" -> handleChangeSelectPlane(eventData!!)
            "editData" -> applyEditData(eventData!!)
            // 测距相关事件交由测量/缩放流程处理
            "changeRanging", "endRanging" -> handleMeasureEvent(eventType, eventData!!)
        }
    }

    fun handleChangeSelectPlane(eventData: String) {
        Log.i(TAG, "收到:changeSelectPlane指令,简单无需转换直接使用:$eventData")
        mBinding.gltfEditLayout.updateSelectPlane(eventData)
    }

    fun setupWindowInsets() {
        ImmersionBar.with(this).b3(true).M1(true).f1()
        // From API 30, the bottom inset comes from the window insets listener. Below that, it is
        // read once here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.decorView?.setOnApplyWindowInsetsListener { view, insets ->
                onApplyWindowInsets(view, insets)
            }
        } else {
            bottomInset = BarUtils.i()
            // The bottom padding is twice the inset.
            mBinding.contentLayout.setPadding(0, 0, 0, BarUtils.i() * 2)
            mBinding.gltfMeasureLayout.setBottomInset(bottomInset)
        }
        // initViews runs after the inset handling has been set up.
        initViews()
    }

    fun applyEditData(eventData: String) {
        Log.i(TAG, "收到editData指令:$eventData")
        GltfConstant.editToApp = m1.a_2.r(eventData, GltfEditDataToApp::class.java)
        Log.i(TAG, "转换后editData数据:" + m1.a_2.R(GltfConstant.editToApp))
        // Comparing with == true turns a missing flag into false.
        GltfConstant.isOverCrop = GltfConstant.editToApp?.isOverCrop == true
        GltfConstant.isUnCrop = GltfConstant.editToApp?.isUnCrop == true
        // The edit fields are copied into currentInitData before updateSendToWebData so the data
        // sent back to the page reflects the latest edit.
        GltfConstant.currentInitData?.rotation = GltfConstant.editToApp?.rotation
        GltfConstant.currentInitData?.vertices = GltfConstant.editToApp?.vertices
        GltfConstant.currentInitData?.vertices?.max = GltfConstant.editToApp?.vertices?.max
        GltfConstant.currentInitData?.vertices?.min = GltfConstant.editToApp?.vertices?.min
        GltfConstant.currentInitData?.toningParam = GltfConstant.editToApp?.toningParam
        GltfConstant.updateSendToWebData()
        mBinding.gltfEditLayout.updateEditData(GltfConstant.editToApp!!)
    }

    fun saveRescaleParam(param: RescaleParam): RescaleParam {
        val converted = RescaleParamMapper.map(param)
        // The mapped value is stored and returned, not the input, so callers and the web side see
        // the same parameters.
        GltfConstant.currentInitData?.rescaleParam = converted
        GltfConstant.updateSendToWebData()
        return converted
    }

    fun getBottomViews(): List<View> {
        val views = mutableListOf<View>(mBinding.acivBack, mBinding.acivModelExportRight)
        // Edit, adjust and measure controls appear only when JS is enabled.
        if (!isJsDisabled()) {
            views.add(mBinding.acivModelEdit)
            views.add(mBinding.acivModelAdjust)
            views.add(mBinding.acivModelMeasure)
        }
        return views
    }

    fun applyInitData(eventData: String) {
        Log.i(TAG, "收到initData指令:$eventData")
        // Parsing the same string twice gives two separate objects, so later edits to
        // currentInitData leave originInitData unchanged as a reset source.
        GltfConstant.currentInitData = m1.a_2.r(eventData, GltfInitDataToApp::class.java)
        Log.i(TAG, "转换后init数据:" + m1.a_2.R(GltfConstant.currentInitData))
        GltfConstant.originInitData = m1.a_2.r(eventData, GltfInitDataToApp::class.java)
        applyInitConfig(GltfConstant.currentInitData)
        applyInitConfig(GltfConstant.originInitData)
        GltfConstant.initSendToWebData()
        // This is set only after both copies are configured and the outgoing data is built.
        initialized = true
    }

    fun applyRescale(param: RescaleParam) {
        startPoint = copyPoint(param.start)
        endPoint = copyPoint(param.end)
        // 非正数的缩放比例按 1 处理
        measuredScale = param.scale.takeIf { it > 0.0 } ?: 1.0
        baseDistance = distanceBetween(startPoint, endPoint)
        // Both points are needed. With either missing there is no measured name, and unit switches
        // in measure mode redraw nothing.
        hasRescaleBounds = startPoint != null && endPoint != null
        currentModelName = if (hasRescaleBounds) formatMeasure() else ""
    }

    fun handleMeasureEvent(eventType: String, eventData: String) {
        Log.i(TAG, "收到measure指令:$eventData")
        // runCatching also catches exceptions thrown inside the handlers, not only JSON parse
        // errors.
        runCatching {
            val json = m1.a_2.F(eventData)
            when (editMode) {
                EditMode.MEASURE -> handleMeasureData(json)
                EditMode.RESCALE -> applyMeasureResult(eventType, json)
                EditMode.NONE -> Log.i(TAG, "当前不在Measure/Rescale状态，忽略measure事件")
            }
        }.onFailure { error ->
            Log.e(TAG, "measure指令解析失败:" + error.message)
            // On failure, the active mode is rolled back so the UI is not left half-updated:
            // measure mode exits, and rescale mode reverts to the initial scale.
            when (editMode) {
                EditMode.MEASURE -> {
                    exitMeasureMode()
                    refreshMeasureState()
                }

                EditMode.RESCALE -> {
                    applyInitRescale()
                    mBinding.gltfEditLayout.resetRescaleState()
                }

                EditMode.NONE -> Unit
            }
        }
    }

    fun switchUnitType(unit: String) {
        if (editMode != EditMode.NONE) {
            val type = parseMeasureUnit(unit)
            // The page is told about the new unit before the local display is rebuilt in that
            // unit.
            sendToJs("{\"eventType\":\"handleSwitchUnitType\",\"data\":" + type.value + "}")
            when (editMode) {
                EditMode.MEASURE -> {
                    if (hasRescaleBounds) {
                        loadModelForMeasure(formatMeasure(type))
                        mBinding.gltfMeasureLayout.updateMeasureDisplay()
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

    companion object {
        const val DECIMAL_DIGITS = 2
    }
}
