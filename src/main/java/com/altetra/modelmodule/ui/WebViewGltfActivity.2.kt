package com.altetra.modelmodule.ui

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.network.bean.RetopoParams
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonImgDialog
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import com.altetra.modelmodule.ui.merge.gltf.bean.RescaleParam
import d6.ActivityGltfWebBinding
import e7.ExportDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY")
class WebViewGltfActivity :
    KiriBaseBindingCompactActivity<ActivityGltfWebBinding>() {

    private var exportDialog: ExportDialog? = null

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var isExportPending = false

    // 底部导航栏安全区域底边距
    private var bottomInset = 0

    private var dataReady = false
    private var officialModelInfo: OfficialRecommendModelInfo? = null

    private var flipped = false

    private val cachedUrl by lazy { Activity2Kt.prepareGltfModelId() }

    private val officialModelId: String by lazy { Activity2Kt.modeIdSupplier() }

    private val jsDisabled by lazy { Activity2Kt.jsDisabled() }

    private val delayMillis: Long by lazy { Activity2Kt.delayMillis() }

    private var modelName = ""

    private val editLayoutLazy by lazy { Activity2Kt.editLayoutLazy() }

    private val exportLabel by lazy { Activity2Kt.exportLabel() }

    /**
     * Coroutines launched here run on the main dispatcher.
     */
    private val scope: CoroutineScope = MainScope()

    // 用户反馈
    private fun openUserFeedback() {
        RouterModuleUser.naviToUserFeedbackActivity(mContext)
    }

    private fun exportVipModelToEmail(email: String, link: String) {
        Log.i(TAG, "kyle vip导出000:")
        val serialize = getModelTaskInfo()?.serialize
        // Throws if there is no task info or it has no serialize value. The email is then never
        // sent.
        sendExportEmail(1, link, 106, email, serialize!!, true)
    }

    /**
     * Clear the measure points first, then reset the edit commands, then show the bottom views
     * again.
     */
    private fun resetAndRefresh() {
        clearMeasurePoints()
        resetEditCommands()
        showBottomViews()
    }

    private fun onPropertiesClick(view: View) {
        // A view with alpha below 1 is treated as disabled, and the click is ignored.
        if (view.alpha < 1f) return
        val scale = mBinding.llBottomBg
        scale.gone()
        // 收起BottomSheet
        if (bottomSheetBehavior != null) {
            // Collapse the sheet before the properties screen opens.
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        //打开模型属性界面
        scope.launch {
            Activity2Kt.NaviToModelPropertiesCoroutine(
                this@WebViewGltfActivity,
                recommend = false,
                officialModelId = officialModelId,
                modelName = modelName
            )
        }
    }

    private fun onResetModelClick() {
        resetModelState()
    }

    private fun showDeleteConfirmDialog() {
        CommonHintDialog(mContext)
            .show(mContext.getString(com.belnovik.libcore.R.string.dialog_delete_confirm_title), null, mContext.getString(com.belnovik.libcore.R.string.cancel), false, 0, null, mContext.getString(com.belnovik.libcore.R.string.ok)) {deleteModelAndFinish()}
    }

    private fun onCloseMeasureClick() {
        closeMeasurePanel()
    }

    private fun deleteModelAndFinish() {
        // Only this model's id is deleted. The callback closes the progress dialog and finishes
        // the screen.
        getPreviewViewModel().prepareDeleteModels(
            mutableListOf(officialModelId)
        ) {
            dismissProgressDialog()
            finish()
        }
    }

    private fun onRetopoParamsUnavailable() {
        Log.i(TAG, "vipQuadExport: 获取上次重拓扑参数...")
        // Post so that the dialog and toast are handled on the view thread.
        post {
            dismissProgressDialog()
            ToastUtils.P(com.belnovik.libcore.R.string.network_unavailable)
        }
    }

    private fun onStartMeasureClick() {
        startMeasure()
    }

    private fun onUndoMeasureClick() {
        undoMeasurePoint()
    }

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
        // Swap the progress dialog: dismiss the current one, then show a new one from a nested
        // post so it opens only after this block has finished.
        post {
            dismissProgressDialog()
            post {
                showProgressDialog()
            }
            Log.i(TAG, "vipQuadExport: 开始执行 重拓扑")
            // Both values throw NullPointerException if the task info or either field is null, so
            // the retopo request is never sent.
            val calculateId = getModelTaskInfo()?.calculateId!!
            val serialize = getModelTaskInfo()?.serialize!!
            // The callbacks fire on processing, not VIP, export limit reached, failure and
            // success. Each one posts its UI work back to the view thread.
            getPreviewViewModel().requestRetopo(calculateId,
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
                        exportDialog?.dismissDialog()
                        dismissProgressDialog()
                        showExportProcessingDialog()
                    }
                },
                {
                    Log.i(TAG, "vipQuadExport: 重拓扑 不是vip")
                    post {
                        dismissProgressDialog()
                        Log.i(TAG, "kyle-quad001:" + quad + ",quad.toInt:" + quad.toInt())
                        // Quad is reported as a truncated percentage, so 0.5 gives 50.
                        SensorsHelper.sendModelAdvExportLinkToEmailClick(fileName, exportName, faceCount, isQuadExport, useOptimized, (quad * 100).toInt(), retopoType, "IsNotVIP", selectVrMesh)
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
                        ToastUtils.P(com.belnovik.libcore.R.string.network_unavailable)
                        Log.i(TAG, "kyle-quad002:" + quad + ",quad.toInt:" + quad.toInt())
                        SensorsHelper.sendModelAdvExportLinkToEmailClick(fileName, exportName, faceCount, isQuadExport, useOptimized, (quad * 100).toInt(), retopoType, "Network Unavailable", selectVrMesh)
                    }
                },
                {
                    Log.i(TAG, "vipQuadExport: 重拓扑 成功")
                    post {
                        onRetopoSuccess(quad, fileName, exportName, faceCount, isQuadExport, useOptimized, retopoType, selectVrMesh)
                    }
                })
        }
    }

    private fun openMeasureSettings() {
        RouterModuleOther.naviToMeasureUnitsSettingsActivity(this)
    }

    private fun openMeasureSettingsFromMenu() {
        RouterModuleOther.naviToMeasureUnitsSettingsActivity(this)
    }

    private fun exportOfficialModel(link: String) {
        // 101 is passed to the email dialog and again to sendExportEmail, with the official model
        // id in place of serialize.
        getExportDialogHelper().showEmailDialog(link, 101) { email ->
            Log.i(TAG, "kyle 官方模型导出:")
            sendExportEmail(2, link, 101, email, officialModelId)
        }
    }

    private fun onRescaleResult(result: Boolean) {
        handleRescaleResult(result)
    }

    private fun checkRescaleValue(value: Double): Boolean {
        return applyMeasuredScale(value)
    }

    private fun showExportFailed() {
        dismissProgressDialog()
        ToastUtils.P(com.belnovik.libcore.R.string.network_unavailable)
    }

    private fun onRescaleConfirm(rescaleParam: RescaleParam) {
        applyRescale(rescaleParam)
    }

    private fun onExportSent(type: Int) {
        exportDialog?.dismissDialog()
        // Non-VIP users get the success dialog right away. VIP users get a tips dialog whose close
        // action also closes the export helper.
        if (!UserInfoHelper.getUserInfo().isVip()) {
            showExportSuccessDialog(
                "NormalExportModelSuccess",
                mContext.getString(com.belnovik.libcore.R.string.pro_export_success_title),
                mContext.getString(com.belnovik.libcore.R.string.pro_export_success_des),
                dismiss = true
            )
        } else {
            CommonTipsDialog(mContext).show(
                com.belnovik.libcore.R.mipmap.tips_green_icon,
                com.belnovik.libcore.R.mipmap.tips_green_bg,
                mContext.getString(com.belnovik.libcore.R.string.file_sent),
                mContext.getString(com.belnovik.libcore.R.string.file_sent_des)
            ) {
                getExportDialogHelper()?.close()
                Log.i(TAG, "kyle 导出0123:" + (type != 101))
                // 官方模型导出后不做后续处理
                if (type != 101) {
                    onExportFinished()
                }
            }
        }
        // Runs as soon as either dialog is shown, without waiting for it to be closed.
        dismissProgressDialog()
    }

    private fun onClearMeasureClick() {
        clearMeasureHistory()
    }

    private fun applyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        val bottom = windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        bottomInset = bottom
        // The bottom bar gets twice the navigation bar inset, so an inset of 48 px gives 96 px of
        // padding. The measure view gets the raw inset.
        mBinding.llBottomBg.setPadding(0, 0, 0, bottom * 2)
        mBinding.measureBottomView.setBottomInset(bottom)
        // The insets are returned without being consumed, so later handlers still receive them.
        return windowInsets
    }

    private fun onWebViewTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // Only DOWN and UP are forwarded to the web view hooks. MOVE and CANCEL reach neither
            // hook.
            MotionEvent.ACTION_DOWN -> mBinding.gltfWebView.onTouchStart()
            MotionEvent.ACTION_UP -> mBinding.gltfWebView.onTouchEnd()
        }
        // Every event is reported as handled, whatever its action.
        return true
    }

    private fun addCommentRecord() {
        getPreviewViewModel().addCommentRecord({
            Log.i(TAG, "addCommentRecord: 记录点赞失败")
        }) {
            Log.i(TAG, "addCommentRecord: 记录点赞结果:$it")
        }
    }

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
}
