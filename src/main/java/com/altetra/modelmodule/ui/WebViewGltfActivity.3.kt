package com.altetra.modelmodule.ui

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.widget.dialog.CommonImgDialog
import com.belnovik.libcore.widget.dialog.ModelCropConfirmDialog
import com.altetra.modelmodule.ui.merge.gltf.bean.RescalePoint
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import databinding.ActivityGltfWebBinding
import dialog.ExportDialog
import helper.ExportDialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m1.a_2
import top.quanotra.mkbaselib.ext.view.visible

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY")
class WebViewGltfActivity : KiriBaseBindingCompactActivity<ActivityGltfWebBinding>() {

    private var isPrepared = false
    private var cropPageReported = false
    private var currentTab = 0
    private var exportDialog: ExportDialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isBottomSheetExpanded = false
    private var delayedTask: Runnable? = null
    private var isExportPending = false
    private var startPoint: RescalePoint? = null
    private var endPoint: RescalePoint? = null
    private var dataReady = false
    private var isMirrorEnabled = false
    private var officialModelInfo: OfficialRecommendModelInfo? = null
    private val requestScope: CoroutineScope

    // Format of the JavaScript call that carries the edit data to the web page
    private val jsCallFormat: String
    private var measuredLength = 0.0
    private var editMode = EditMode.NONE

    private val loadingTitle by lazy {
        // An empty title is used when the extra is absent.
        intent.getStringExtra("KEY_H5LOADING_TITLE") ?: ""
    }

    private val jsBridgeHelper by lazy {
        ExportDialogHelper(this)
    }

    private val isJsDisabledLazy: Lazy<Boolean>
    private val isJsDisabled: Boolean
        get() = isJsDisabledLazy.value

    private val agentWebLazy: Lazy<com.just.agentweb.d>
    private val agentWeb: com.just.agentweb.d
        get() = agentWebLazy.value

    companion object {}

    enum class EditMode {
        NONE,
        MEASURE,
        RESCALE
    }

    private fun onCropEditClick(view: View) {
        // Taps are ignored until the page is prepared.
        if (!isPrepared) {
            return
        }
        // The crop page view is reported once per activity instance.
        if (!cropPageReported) {
            cropPageReported = true
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ThreeDGSCropPage)
        }
        prepareEdit()
        // enableEdit is set before the payload is refreshed and serialized, so the JSON sent
        // carries it. If sendToWebData or its data is null, the flag is skipped but the payload is
        // still sent.
        GltfConstant.sendToWebData?.data?.enableEdit = true
        GltfConstant.updateSendToWebData()
        val json = a_2.R(GltfConstant.sendToWebData)
        sendJs(json)
    }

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
        // Progress and export dialogs close before the confirmation image dialog shows.
        dismissProgressDialog()
        exportDialog?.dismissDialog()
        CommonImgDialog(mContext).show(true) {}
        Log.i(TAG, "dev-quad003:$quad,quad.toInt:${quad.toInt()}")
        // Quad is sent as a whole percentage, truncated: 0.456 becomes 45.
        SensorsHelper.sendModelAdvExportLinkToEmailClick(
            format,
            unit,
            resolution,
            hasTexture,
            isCompressed,
            (quad * 100).toInt(),
            fileCount,
            "",
            isPro
        )
    }

    private fun onMirrorClick(view: View) {
        setMirrorEnabled(!isMirrorEnabled)
    }

    private fun onGenerateModelClick() {
        Log.i(TAG, "dev 点击生成模型按钮22")
        // Guests are sent to registration and see no confirm dialog.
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
        // Crop changed together with tint or rotation: rebake only when the model is not
        // uncropped. Otherwise any rotate or crop change asks for a rebake; e.g. only rotation
        // changed gives changed = true, so needRebake = true.
        val needRebake = if (!cropReset && (!myTintReset || !rotateReset)) {
            !GltfConstant.isUnCrop()
        } else {
            changed
        }
        ModelCropConfirmDialog(
            this,
            true,
            needRebake,
            { onRebakeTextureClick() },
            { dismissProgressDialog() },
            { isRebake, isSaveAsNew -> onSaveEditConfirm(isRebake, isSaveAsNew) }
        ).show()
    }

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
        showProFeatureGuide(
            "RebakeTexture",
            title,
            description,
            "redpandacompress_Rebake_Texture.mp4"
        )
    }

    private fun updateUndoRedo(canUndo: Boolean, canRedo: Boolean) {
        setImageEnabled(mBinding.editUndo, canUndo)
        setImageEnabled(mBinding.editRedo, canRedo)
    }

    private fun onSaveEditConfirm(isRebake: Boolean, isSaveAsNew: Boolean) {
        // The toolbar and edit state are reset before the save request, whatever its result.
        setToolbarVisible(false)
        postEditState(false, false)
        resetViewState()
        mBinding.acivBack.visible()
        SensorsHelper.eventGenerateANewModelClick()
        // Needs modelTaskInfo and its calculateId to be non-null; otherwise this throws.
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

    private fun runDelayedTask() {
        // Cleared first, so a new delayed task can be scheduled from here on.
        delayedTask = null
        // Rescale units apply only on tab 1 in RESCALE mode; other states drop the task.
        if (currentTab == 1 && editMode == EditMode.RESCALE) {
            applyRescaleUnit()
        }
    }

    private fun readAlpha(view: View) {
        view.alpha
    }

    private fun onOpenEditClick(view: View) {
        if (!isPrepared) {
            return
        }
        openEditPanel()
    }

    private fun sendJs(data: String) {
        // Nothing is sent while JS is disabled.
        if (!isJsDisabled) {
            // Any failure while formatting or running the script is swallowed, so a failed send is
            // silent.
            runCatching {
                // jsCallFormat needs exactly one %s slot; the JSON goes in unescaped.
                val js = String.format(jsCallFormat, data)
                Log.i(TAG, "dev sendJs发送的数据:$js")
                agentWeb.s().h(js)
            }
        }
    }

    private fun updateModelName() {
        // A blank name is never sent. The text is read again in the callback, so edits made while
        // the request runs are what the tag shows.
        if (TextUtils.isEmpty(mBinding.etModelName.text.toString())) {
            return
        }
        requestScope.launch {
            previewViewModel.changeModelName(
                serializeValue,
                mBinding.etModelName.text.toString()
            ) {
                Log.i(TAG, "changeModelName: 修改模型名字成功")
                mBinding.tvPageTag.text = mBinding.etModelName.text.toString()
                setPageTag(mBinding.tvPageTag.text.toString())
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

    private fun fetchScore() {
        // With JS enabled, the user's model properties and score are fetched. Otherwise the
        // official model properties fill the page.
        if (!isJsDisabled) {
            requestScope.launch {
                // TextUtils.isEmpty is true for null, so a missing taskInfo also falls back to
                // serializeValue.
                val serialize = if (TextUtils.isEmpty(taskInfo?.serialize)) {
                    serializeValue
                } else {
                    taskInfo?.serialize.toString()
                }
                previewViewModel.getProperties(
                    serialize,
                    {
                        updateHandButtons()
                    },
                    { properties ->
                        taskInfo?.score = properties.score
                        updateHandButtons()
                    }
                )
            }
            return
        }
        requestScope.launch {
            val serialize = if (TextUtils.isEmpty(taskInfo?.serialize)) {
                serializeValue
            } else {
                taskInfo?.serialize.toString()
            }
            previewViewModel.getOfficialModelProperties(
                serialize,
                {
                    updateHandButtons()
                },
                { properties ->
                    setPageTag(properties.name)
                    setRecommendModel(properties)
                    updateHandButtons()
                    showPreviewLayout()
                }
            )
        }
    }

    private fun onEditNameClick(view: View) {
        showNameEditor()
    }

    private fun updateHandButtons() {
        // Scores other than 0, 1 or 2, null included, leave the buttons and flags as they are.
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
}
