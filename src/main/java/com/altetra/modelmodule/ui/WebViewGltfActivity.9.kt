package com.altetra.modelmodule.ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonImgDialog
import com.belnovik.libcore.widget.t3dgs.T3dgsGenerateDialog
import com.altetra.modelmodule.ui.merge.gltf.bean.RescaleParam
import com.altetra.modelmodule.ui.merge.gltf.bean.RescalePoint
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import databinding.ActivityGltfWebBinding
import export.ExportDialog
import java.math.RoundingMode
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import m1.a_2
import top.quanotra.mkbaselib.ext.view.invisible
import vip.VipUpgradeTask

// 模型预览与编辑页面：WebView 展示、导出、测量与缩放交互
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY")
class WebViewGltfActivity : KiriBaseBindingCompactActivity<ActivityGltfWebBinding>() {

    data class ScaleLimit(val scale: Double, val roundingMode: RoundingMode) {
        override fun toString(): String = "ScaleLimitHit(scale=$scale, roundingMode=$roundingMode)"
    }

    enum class EditMode {
        NONE, MEASURE, RESCALE
    }

    private var editState: Int = 0
    private var exportDialog: ExportDialog? = null
    private var isPreviewLocked = false

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isBottomSheetExpanded = false

    private var lastLoadedUrl: String? = null
    private var isExportPending: Boolean = false
    private var bottomInset: Int = 0
    private var isDialogShowing = false
    private var isSharingMode: Boolean = false
    private var dataReady = false

    private var officialModelInfo: OfficialRecommendModelInfo? = null

    fun setBottomInset(inset: Int) {
        bottomInset = inset
    }

    /**
     * Transitions are enabled only in sharing mode.
     */
    override fun isTransitionEnabled(): Boolean = isSharingMode

    fun loadReviewParams() {
        getPreviewViewModel().getReviewParams(
            onSuccess = { params ->
                handleExportReview(params)
            },
            onError = { }
        )
    }

    private var generateDialog: T3dgsGenerateDialog? = null
    fun setGenerateDialog(dialog: T3dgsGenerateDialog?) {
        generateDialog = dialog
    }

    // 游客先跳转注册页，其余用户查询商品信息后继续提交
    fun submitGenerateTask(
        modelUrl: String,
        modelName: String,
        highValue: String,
        baseColorUrl: String,
        normalEnabled: Boolean,
        metallicEnabled: Boolean,
        roughnessLevel: Int,
        uniformColorRgb: String,
        panoramicSwitch: Boolean,
    ) {
        // Guests are sent to registration with the model URL, and no progress dialog is shown.
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(mContext, modelUrl)
            return
        }

        showProgressDialog()
        val vipUpgradeTask = VipUpgradeTask()
        vipUpgradeTask.check(
            onProductLoadFailed = {
                dismissProgressDialog()
            },
            onProductsLoaded = { products ->
                dismissProgressDialog()
                generateDialog?.dismiss()

                val paramsMap = mutableMapOf<String, Any?>()

                val params2 = mutableMapOf<String, Any?>()
                params2["modelUrl"] = modelUrl
                params2["baseColorUrl"] = baseColorUrl
                params2["normalUrl"] = normalEnabled
                params2["metallicUrl"] = metallicEnabled
                params2["roughnessUrl"] = roughnessLevel
                params2["highValue"] = highValue
                params2["uniformColor"] = uniformColorRgb

                params2["name"] = modelName
                params2["enablePanorama"] = panoramicSwitch

                paramsMap["taskParams"] = a_2.R(params2)

                getPreviewViewModel().submitMultiModelTask(
                    formData = paramsMap,
                    t3foutImage = baseColorUrl,
                    onSuccess = { },
                    onError = { error -> }
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate, so the value is already in place while the base
        // onCreate runs.
        this.setRunNoToolbarMode(false)
        super.onCreate(savedInstanceState)
        setupWindowInsets()
    }

    override fun onBackPressed() {
        // 返回键在 onKeyDown 中处理
    }

    override fun onDestroy() {
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
        scope.cancel()
        backgroundScope.cancel()
        // Each dismiss is wrapped so that one failing dialog cannot stop the remaining cleanup.
        runCatching { getMenuDialog().dismiss() }
        runCatching { generateDialog?.dismiss() }
        // GltfConstant.sendToWebData is shared beyond this page, so it is cleared here to keep a
        // later page from starting with this model's data.
        GltfConstant.sendToWebData = null
    }

    /**
     * Back is handled in a fixed order: leave measuring first, then collapse an expanded sheet,
     * then either close the page or ask before discarding edits. Every back press is consumed,
     * which is why onBackPressed is empty.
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
            // finish() is called after resetEditCommands in the same coroutine, so the reset is
            // issued before the page closes.
            scope.launch { resetEditCommands();finish() }
        } else {
            // 编辑状态下提示丢弃修改
            val pushDialog = CommonHintDialog(mContext)
            pushDialog.show(
                mContext.getString(R.string.diacard_edit),
                backText = mContext.getString(R.string.m_model_g_crop_activity_quit_dialog_confirm),
                rightText = mContext.getString(R.string.cancel),
                onCancelCallback = {},
                onBackCallback = { dismissOverlay() })
        }
        return true
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
        runCatching { getMenuDialog().dismiss() }
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
        // The whole WebView cache, including disk files, is cleared on every resume.
        agentWeb.webCreator.webView.clearCache(true)
        fetchScore()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // 焦点恢复后处理暂存的数据
            lastLoadedUrl?.let {
                // The saved URL is used once and then cleared, so a later focus change does not
                // apply it again.
                switchUnitType(it)
                lastLoadedUrl = null
            }
        }

    }


    fun setEditing(boolean: Boolean) {
        dataReady = boolean
    }

    fun setMeasureOn(boolean: Boolean) {
        isBottomSheetExpanded = boolean
    }

    private var editable = false
    fun setWebReady(boolean: Boolean) {
        editable = boolean
    }


    /**
     * 通知 WebView 开启或关闭测量
     */
    fun sendMeasureEnabled(measureIsOn: Boolean) {
        // The Boolean is written directly into the JSON, giving
        // {"eventType":"handleEnableMeasure","data":true} or the same with false.
        val data = "{\"eventType\":\"handleEnableMeasure\",\"data\":$measureIsOn}"
        sendToJs(data)
    }

    private var modelName = ""
    fun setPageTag(name: String) {
        modelName = name
    }

    /**
     * 通知 WebView 触发 Rescale 点击事件
     */
    fun sendRescaleClick() {
        val data = "{\"eventType\":\"handleRescaleClick\"}"
        sendToJs(data)
    }

    fun setRescaleActive(active: Boolean) {
        isExportPending = active
    }

    fun sanitizeScale(scale: Double?): Double? {
        // Null, NaN, infinite, zero and negative scales all become null, so callers only ever get
        // a usable positive factor. For example, 0.0 and -1.5 give null, while 2.0 is returned
        // unchanged.
        return scale?.takeIf { value -> value.isFinite() && value > 0.0 }
    }


    fun exportVipModel() {
        showProgressDialog()
        getPreviewViewModel().checkTaskStatus(
            onSuccess = {
                dismissProgressDialog()
            },
            onNetworkError = { dismissProgressDialog() },
            onNoTask = {
                dismissProgressDialog()
                showGenerateDialog(true)
            }
        )
    }

    fun deleteRanging2() {
        // This only works while rescaling. Otherwise it returns without touching any state.
        if (!isRescaling()) return
        cancelPendingCallback()
        // The applied scale is cleared before applyInitRescale, and rescaling stays enabled so the
        // user can measure again.
        GltfConstant.appliedRescaleScale = null
        applyInitRescale()
        GltfConstant.sendToWebData?.let { w -> w.data?.enableRescale = true }
        mBinding.gltfEditLayout.resetEditState()
        sendToJs("{\"eventType\":\"handleDeleteRanging\"}")
        mBinding.gltfEditLayout.updateResetButtons()
    }

    fun checkExportStatus() {
        // This throws if there is no task info or calculateId is null.
        val taskId = getModelTaskInfo()?.calculateId!!
        getPreviewViewModel().getExportStatus(
            taskId = taskId,
            onNotExist = {
            },
            onValidCache = {
            },
            onDownloading = { progress ->
            }
        )
    }


    fun onRangingCropped() {
        cancelPendingCallback()
        // The default parameter, scale 1.0 in unit 1, is built before measure mode is left.
        val defaultParam = defaultRescaleIndex()
        exitMeasureMode()
        applyRescaleParam(defaultParam)
        GltfConstant.sendToWebData?.let { w -> w.data?.enableEdit = true }
        GltfConstant.sendToWebData?.let { w -> w.data?.enableRescale = true }
        // The data is serialised only after both flags are set, so the web side receives
        // enableEdit and enableRescale as true.
        val dataToSend = a_2.R(GltfConstant.sendToWebData)
        sendToJs(dataToSend)
        mBinding.gltfEditLayout.setRescaleParam(defaultParam)
        mBinding.gltfEditLayout.resetEditState(animate = false)
        mBinding.gltfEditLayout.updateResetButtons()
    }

    // 裁剪已开启且未被重置
    fun isCropPending(): Boolean {
        // Only an explicit true counts, so a missing sendToWebData or a null flag means crop is
        // off.
        val enableEdit = GltfConstant.sendToWebData?.data?.enableCrop == true
        return enableEdit && !GltfConstant.cropReset()
    }

    fun handleRescaleResult(enableRescale: Boolean) {
        // Results that arrive outside edit state 1 are ignored.
        if (editState != 1) return
        if (enableRescale) {
            editMode = EditMode.RESCALE
            GltfConstant.sendToWebData?.let { w -> w.data?.enableRescale = true }
            val param = buildRescaleParam()
            applyRescaleParam(param)
            // While a crop is pending, the follow-up action is deferred. Otherwise any deferred
            // action is cancelled and the unit is applied at once.
            if (isCropPending()) {
                mBinding.gltfEditLayout.resetEditState(animate = false)
                scheduleDelayedAction()
            } else {
                cancelPendingCallback()
                applyUnitType()
            }
        } else {
            cancelPendingCallback()
            // A disabled result only clears RESCALE mode. A MEASURE mode is left as it is.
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
        mBinding.bottomHandLeftAnim.o()
        mBinding.bottomHandRightAnim.o()
        mBinding.bottomHandLeftAnim.invisible()
        mBinding.bottomHandRightAnim.invisible()
    }

    fun isRescaling(): Boolean {
        return editState == 1 && editMode == EditMode.RESCALE
    }

    fun showScaleLimitDialog() {
        val title = getString(R.string.model_measure_scale_limit_dialog_title)
        val content = getString(R.string.model_measure_scale_limit_dialog_desc)
        val confirmStr = getString(R.string.ok)

        val customDialog = CommonImgDialog(mContext)
        customDialog.show(
            R.mipmap.export_adv_second_top_icon,
            R.mipmap.export_adv_second_bg,
            title,
            content,
            confirmStr,
            onConfirmCallback = {
            }
        )
    }

    fun copyPoint(point: RescalePoint?): RescalePoint? {
        point ?: return null
        // This returns a new instance, so edits to the copy never change the original. A null
        // input gives null.
        return RescalePoint().apply {
            x = point.x
            y = point.y
            z = point.z
        }
    }

    // 退出测量模式并恢复界面
    fun exitMeasure() {
        // This does nothing unless isDialogShowing is set.
        if (!isDialogShowing) return
        sendMeasureEnabled(false)
        editMode = EditMode.NONE
        exitMeasureMode()
        resetBottomViews()
        fadeInToolViews()
        mBinding.gltfMeasureLayout.hidePanel {
            // The sheet state is restored only after the measure panel has finished hiding.
            restoreSheetState()
        }
    }

    private var editMode: EditMode = EditMode.NONE

    // 关闭旧的导出弹窗后重新创建
    fun showGenerateDialog(isNotSupportThreeDGSTips: Boolean = false) {
        // The previous export dialog is closed first, so at most one is held at a time.
        exportDialog?.dismiss()
        exportDialog = null

        // This throws when no task info is loaded.
        val task = getModelTaskInfo()!!
        val dialog = ExportDialog(
            this,
            task,
            isNotSupportThreeDGSTips,
            isPreviewLocked
        ).withCallbacks(
            onShareModelClick = null,
            onExportModelClick = { exportVipModel() },
            onShareImageClick = { },
            onToggleAiClothes = { isChecked ->
            },
            onConfirmExport = { email, aiEnabled, clothesType, isEn, withTextureUnlit, exportAnimation, fileFormat, applyPhysical, isUv2FormatChoice, applyLod
                ->
            })
        exportDialog = dialog
        dismissProgressDialog()
    }

    fun defaultRescaleIndex(currentUnit: Int = 1): RescaleParam {
        // This builds a parameter with no points, scale 1.0 and the given unit, which defaults to
        // 1.
        return buildRescaleParam(null, null, 1.0, currentUnit)
    }

    companion object {
        const val DECIMAL_DIGITS = 2
    }

    fun updateMeasureHint(hasPending: Boolean) {
        // Measuring is started before the hint text is chosen. The hint asks for a second tap
        // while a measurement is pending.
        startMeasure()
        val message = if (hasPending) {
            getString(R.string.model_measure_tap_again_to_complete)
        } else {
            getString(R.string.model_measure_tap_to_measure)
        }
        mBinding.gltfMeasureLayout.showHint(message)
    }
}
