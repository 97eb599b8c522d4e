package com.altetra.modelmodule.ui

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import cache.CacheStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.ui.merge.gltf.bean.GltfInitDataToApp
import com.altetra.modelmodule.ui.merge.gltf.bean.RescalePoint
import com.altetra.modelmodule.ui.merge.gltf.bean.UnitType
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import databinding.ActivityGltfWebBinding
import m1.e
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.invisible
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.utils.util.KeyboardUtils

@StabilityInferred(parameters = 0)
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY")
/**
 * Hosts the GLTF web viewer and coordinates edit, export, and task actions.
 */
class WebViewGltfActivity : KiriBaseBindingCompactActivity<ActivityGltfWebBinding>() {

    /**
     * Identifies the currently active edit tool shown by the page.
     */
    enum class EditMode {
        NONE,
        MEASURE,
        RESCALE,
    }

    // 0: no edit panel shown, 1: rescale panel shown
    private var editState = 0
    private var currentModelName = ""
    private var measureLengthText = ""
    private var editMode = EditMode.NONE
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var previousSheetState: Int = BottomSheetBehavior.STATE_EXPANDED
    private var isDialogShowing = false
    private var savedPeekHeight: Int = 0
    private var cropPageReported = false

    fun startRescale() {
        // Reuses the last measured length; falls back to the text currently shown by the measure
        // layout when none was kept.
        measureLengthText = measureLengthText.ifBlank {
            mBinding.gltfMeasureLayout.binding.measureValueTxt.text?.toString().orEmpty()
        }
        val lengthText = measureLengthText
        // Passes a null end point so the raw parameter differs from the initial one, which keeps
        // the default end point and is then applied.
        val rawRescale = buildRescaleParam(endPoint = null)
        val initRescale = applyRescaleParam(buildRescaleParam())
        GltfConstant.sendToWebData?.data?.enableRescale = true
        // Reports the crop page view only once per activity instance, however often rescale is
        // started.
        if (!cropPageReported) {
            cropPageReported = true
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ThreeDGSCropPage)
        }
        animateTransition(true) {
            applyRescale(rawRescale, initRescale, lengthText)
        }
    }

    fun showNameEditor() {
        // Name editing is unavailable while JS is disabled.
        if (isJsDisabled) return
        mBinding.previewModelNameLy.invisible()
        mBinding.previewModelTimeTxt.invisible()
        hideBottomHands()
        mBinding.previewEditeLy.visible()
        mBinding.previewEditeEt.setText(mBinding.previewModelNameTxt.text.toString())
        mBinding.previewEditeEt.requestFocus()
        KeyboardUtils.showSoftInput(mBinding.previewEditeEt)
    }

    fun initViews() {
        currentModelName = generateModelName()
        val menuImage = ImageView(this).apply {
            setImageResource(R.mipmap.ic_model_preview_menu)
        }
        addRightViews(menuImage)
        menuImage.setOnClickListener { onMenuButtonClick(it) }
        mBinding.acivModelExportRight.setOnClickListener { onShareClick(it) }
        // Delete and properties are hidden when JS is disabled. Their click listeners are still
        // attached below.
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
        mBinding.clDelete.setOnClickListener { onDeleteClick(it) }
        mBinding.clProperties.setOnClickListener { onPropertiesClick(it) }
        // The face line always starts hidden and is only shown by the sheet callbacks.
        mBinding.previewFaceLine.invisible()

        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.llBottomSheet)

        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.i("devlog", "onStateChanged: $newState")
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        if (checkState()) return
                        mBinding.previewFaceLine.visible()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (checkState()) return
                        mBinding.llBottomBg.visible()
                        if (checkState()) return
                        mBinding.previewFaceLine.visible()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Collapsing the sheet closes any open soft keyboard.
                        KeyboardUtils.hideSoftInput(mBinding.llBottomSheet)
                        mBinding.previewFaceLine.invisible()
                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.i("devlog", "onSlide: $slideOffset")
                // While checkState() is true the background stays hidden at every offset.
                if (checkState()) {
                    mBinding.llBottomBg.gone()
                    return
                }
                // Between 0.01 and 0.9 the background keeps its previous visibility, so it does
                // not flicker while the sheet is dragged.
                if (slideOffset <= 0.01) {
                    mBinding.llBottomBg.gone()
                }
                if (slideOffset >= 0.9) {
                    mBinding.llBottomBg.visible()
                }
            }
        })

        val measureLayout = mBinding.gltfMeasureLayout
        measureLayout.setOnCloseClick {
            onRefreshState()
        }
        measureLayout.setOnRescaleClick {
            reloadModelView()
        }
        measureLayout.setOnDeleteClick {
            refreshHeader()
        }
        measureLayout.setOnUnitChangeClick {
            openMeasureSettings()
        }

        mBinding.gltfEditLayout.setOnRescaleUnitChangeClick {
            openMeasureSettingsFromMenu()
        }

        mBinding.gltfEditLayout.setOnRescaleSelectionChanged { z ->
            setMirrorState(z)
        }

        mBinding.gltfEditLayout.setOnRescaleApplyClick { d ->
            checkRescaleValue(d)
        }
        mBinding.gltfEditLayout.setOnRescaleHistoryApply { data ->
            applyRescaleHistory(data)
        }

        mBinding.gltfEditLayout.setOnResetAction {
            onResetClick()
        }
        mBinding.gltfEditLayout.setOnStateChanged { z, z2 ->
            onSelectionChanged(z, z2)
        }

        mBinding.gltfActionBtn.setOnClickListener { onGltfClick(it) }
        mBinding.editActionBtn.setOnClickListener { onEditClick(it) }

        setToolbarVisible(false)
        postEditState(false, false)
    }

    fun showExportProcessingDialog() {
        CommonHintDialog(mContext, false).show(
            title = mContext.getString(R.string.common_processing_ellipsis),
            content = mContext.getString(R.string.export_quad_running_des),
            gravity = Gravity.CENTER,
            confirmText = mContext.getString(R.string.ok),
            onConfirm = { },
        )
    }

    fun applyInitConfig(data: GltfInitDataToApp?) {
        data?.let {
            // A null data object is ignored. An existing rescale parameter is kept and only a
            // missing one is replaced with the default.
            if (it.rescaleParam == null) {
                it.rescaleParam = createDefaultRescale()
            }
        }
    }

    fun enterRescalePanel(braTransition: (() -> Unit)?) {
        editState = 1
        mBinding.llBottomSheet.invisible()
        mBinding.acivBack.gone()
        mBinding.acivModelExportRight.invisible()
        mBinding.llBottomCoord.invisible()
        mBinding.gltfMirrorIcon.gone()
        setMirrorEnabled(true)
        clearSelection()
        mBinding.gltfEditLayout.resetRescaleState()
        // The caller's transition runs after the rescale state is reset and before the active
        // panel is hidden.
        braTransition?.invoke()
        mBinding.gltfEditLayout.hideActivePanel()
        setToolbarVisible(true)
        postEditState(false, false)
    }

    fun parseMeasureUnit(below: String?): UnitType {
        // A null argument falls back to the stored preference, which defaults to
        // "feet_and_inches". Any unrecognised value also maps to feet and inches.
        val raw = below ?: CacheStore.getString("KEY_MEASURE_UNIT", "feet_and_inches")
        return when (raw) {
            "meters" -> UnitType.MEASURE_UNIT_TYPE_METERS
            "millimeters" -> UnitType.MEASURE_UNIT_TYPE_MILLIMETERS
            "decimal_feet" -> UnitType.MEASURE_UNIT_TYPE_DECIMAL_FEET
            else -> UnitType.MEASURE_UNIT_TYPE_FEET_AND_INCHES
        }
    }

    fun startMeasure() {
        // Guards against re-entry while a measure session is already open.
        if (isDialogShowing) return
        SensorsHelper.eventPageView("MeasurePage")
        isDialogShowing = true
        editMode = EditMode.MEASURE
        // Saves the sheet state and peek height before hiding the sheet. With no behavior attached
        // they default to collapsed and 0.
        previousSheetState = bottomSheetBehavior?.state ?: BottomSheetBehavior.STATE_COLLAPSED
        savedPeekHeight = bottomSheetBehavior?.peekHeight ?: 0
        mBinding.llBottomBg.gone()
        mBinding.llBottomSheet.invisible()
        mBinding.acivBack.gone()
        mBinding.acivModelExportRight.invisible()
        mBinding.llBottomCoord.invisible()
        sendMeasureEnabled(true)
        resetTitleDefault()
        clearSelection()
        setMirrorEnabled(true)
        setToolbarVisible(false)
        postEditState(false, false)
    }

    fun exportModelWithVip(name: String) {
        // Requires modelTaskInfo and its serialize value to be non-null; otherwise !! throws
        // NullPointerException.
        previewViewModel.exportModelByVIP(
            modelTaskInfo?.serialize!!,
            { showVipExpiredToastForExport() },
            { link -> startLinkExport(name, link) },
        )
    }

    fun exitRescalePanel(animated: Boolean) {
        // Makes a repeated call a no-op once the panel is closed and the edit layout is no longer
        // visible.
        if (editState == 0 && mBinding.gltfEditLayout.visibility != View.VISIBLE) {
            return
        }
        editState = 0
        mBinding.gltfMirrorIcon.gone()
        setToolbarVisible(false)
        postEditState(false, false)
        if (animated) {
            hideBottomPanels()
            fadeInBottomViews()
        }
        // resetAndRefresh runs from the hide callback, after the panel finishes hiding, not
        // immediately.
        mBinding.gltfEditLayout.hidePanel(animated) {
            resetAndRefresh()
        }
    }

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
        // Requires modelTaskInfo and its calculateId to be non-null; otherwise !! throws
        // NullPointerException.
        previewViewModel.getLastRetopoParams(
            modelTaskInfo?.calculateId!!,
            { loadLastRetopoParams() },
            { params ->
                startRetopoExport(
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

    fun showBottomViews() {
        mBinding.llBottomCoord.alpha = 1.0f
        mBinding.llBottomCoord.translationY = 0f
        for (view in bottomViews) {
            view.alpha = 1.0f
        }
    }

    fun optDoubleField(obj: e?, key: String, default: Double): Double {
        // Returns the default when the object, the key or a numeric value is missing. For example,
        // a value of "abc" yields the default.
        return obj?.H0(key)?.toDoubleOrNull() ?: default
    }

    fun showHiddenViews() {
        mBinding.llBottomCoord.alpha = 1.0f
        mBinding.llBottomCoord.translationY = 0f
        for (view in editViews) {
            view.alpha = 1.0f
        }
    }

    fun parsePoint(obj: e?): RescalePoint? {
        // A missing object gives null. A missing or non-numeric coordinate becomes 0.0 rather than
        // failing the whole point.
        if (obj == null) return null
        return RescalePoint().apply {
            x = obj.H0("x")?.toDoubleOrNull() ?: 0.0
            y = obj.H0("y")?.toDoubleOrNull() ?: 0.0
            z = obj.H0("z")?.toDoubleOrNull() ?: 0.0
        }
    }

    fun formatDecimalFeet(meters: Double): String {
        // meters to feet
        val value = meters * 3.2808398950131235
        return "${formatDecimal(value)} ft"
    }

    fun hideBottomPanels() {
        clearMeasurePoints()
        val offset = SizeUtils.b(20f)
        // Cancels running animations first so an in-flight fade cannot overwrite the hidden alpha
        // and offset set here.
        mBinding.llBottomCoord.animate().cancel()
        mBinding.llBottomCoord.alpha = 0.0f
        // Starts the coordinate bar shifted down by the offset. showBottomViews resets
        // translationY to 0 and alpha to 1.
        mBinding.llBottomCoord.translationY = offset.toFloat()
        for (view in bottomViews) {
            view.animate().cancel()
            view.alpha = 0.0f
        }
    }

}
