/*
 * Opens one model for editing: it downloads the model's files, loads the OBJ and texture into a 3D
 * view, and lets the user crop or tint it before saving the result as a new model. Control runs
 * from the download dialog to initModelView, which builds the scene off the main thread and then
 * calls enterPanel to pick a starting panel from modelInfo.jumpPage. Both panels share the single
 * mModelView and the same modelInfo object, whose flags (firstCrop, firstIint, hasModify,
 * enableFillCrop) decide whether cancel closes the screen and whether saving is enabled. Done or
 * cancel in a panel leads back to enterEditPage, where the save button appears, and the back key
 * is routed to whichever panel is visible before falling back to a discard dialog.
 */
package com.altetra.modelmodule.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.DialogModelEditNameAndLabel
import com.belnovik.libcore.widget.dialog.ModelCropConfirmDialog
import com.belnovik.libcore.widget.dialog.ModelPreviewMenuDialog
import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.loader.ObjTextureLoader
import com.belnovik.model.viewer.model.sub.ObjTextureModel
import com.belnovik.model.viewer.view.ModelView
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ActivityModelEditBinding
import com.altetra.modelmodule.dialog.DownloadModelDialog
import com.altetra.modelmodule.vm.ModelEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import top.quanotra.mkbaselib.base.toastLong

/**
 * 模型编辑
 */
class ModelEditActivity : KiriBaseMvvmActivity<ModelEditViewModel, ActivityModelEditBinding>() {
    override val enableMultiLayoutStatus = false

    override val layoutResourceId: Int = R.layout.activity_model_edit

    override fun initRootStatusLayout(): View {
        return mBinding.editContent
    }

    /**
     * Set once by onClickEvent and never reset, so at most one panel page-view event is reported
     * for the life of this activity.
     */
    var isUpdateAnotherClicks = false

    /**
     * One view instance for the whole screen; initModelView attaches it to editFramelayout and
     * both the crop and tint layouts receive this same instance.
     */
    internal val mModelView: ModelView by lazy {
        ModelView(this)
    }

    /**
     * -1 when the extra is absent; it feeds every file path lookup and the menu dialog flag
     * (modelType != 0).
     */
    private val modelType: Int by lazy {
        intent.getIntExtra("KEY_MODEL_PREVIEW_TYPE", -1)
    }

    /**
     * Read both by the download dialog and by ObjTextureLoader, so the loader reads the same file
     * the dialog fetched; the path depends on the user's email, modelType and modelInfo.serialize.
     */
    private val modelDownloadPath by lazy {
        ModelDealHelper.ModelDownloadPathType.OBJ.getFilePath(
            UserInfoHelper.getUserInfo().email, modelType, modelInfo.serialize
        )
    }

    private val modelTexturePath by lazy {
        ModelDealHelper.ModelDownloadPathType.TEXTURE.getFilePath(
            UserInfoHelper.getUserInfo().email, modelType, modelInfo.serialize
        )
    }

    /**
     * Parsed once from the "KEY_DATA" JSON extra; the panels, the save call and the delete call
     * all work on this one mutable object.
     */
    internal val modelInfo: ModelTaskInfo by lazy {
        Gson().fromJson<ModelTaskInfo>(
            intent.getStringExtra("KEY_DATA"), TypeToken.get(ModelTaskInfo::class.java).rawType as Type
        )
    }

    /**
     * -1 when the extra is absent; it is only posted back on the delete event.
     */
    internal val modelPosition by lazy {
        intent.getIntExtra("KEY_MODEL_PREVIEW_POSITION", -1)
    }

    /**
     * 模型预览菜单
     */
    private val mModelPreviewMenuDialog: ModelPreviewMenuDialog by lazy {
        // The first callback opens the rename dialog, the second starts deletion; the last
        // argument is true for any modelType other than 0.
        ModelPreviewMenuDialog(this, {
            showEditModelDialog()
        }, {
            startDeleteModel()
        }, modelType != 0)
    }

    /**
     * 初始化标题相关参数
     */
    override fun initToolbar() {
        //初始化状态栏
        initImmersionBar(mBinding.editStatusBar)
        //标题
        mBinding.editTitle.text = modelInfo.calculateName
    }

    /**
     * The first callback closes the screen, the second shows the network toast and closes it, and
     * the trailing one loads the model once the files are present.
     */
    override fun initDataAfterPrepareLayoutView() {
        // The model opens from its downloaded files: they are fetched first, as the preview does (kept ones are reused).
        DownloadModelDialog(
            this, modelDownloadPath, modelTexturePath,
            ModelDealHelper.ModelDownloadPathType.COVER.getFilePath(UserInfoHelper.getUserInfo().email, modelType, modelInfo.serialize),
            modelInfo, { finishCurrentActivity() }, {
                getString(R.string.network_unavailable).toastLong()
                finishCurrentActivity()
            }) { initModelView() }.show()
    }

    override fun initViewAfterPrepareLayoutView() {
        // Every control starts hidden; enterPanel or enterEditPage reveals the ones needed once
        // the model is shown.
        mBinding.editTop.visibility = View.GONE
        mBinding.editExport.visibility = View.GONE
        mBinding.editModelCrop.visibility = View.GONE
        mBinding.editModelTint.visibility = View.GONE
        // Both flags start true; while both remain true, cancelling the crop panel closes the
        // activity instead of returning to the edit page.
        modelInfo.apply {
            firstCrop = true
            firstIint = true
        }
        mBinding.editMenu.visibility = View.GONE
        mBinding.editModelCrop.setOnClickListener {
            initCropPanel()
        }
        mBinding.editModelTint.setOnClickListener {
            initTintPanel()
        }
        //返回
        mBinding.editBack.setOnClickListener {
            back()
        }
        mBinding.editExport.setOnClickListener {
            // 半透明时不可点击
            if (it.alpha != 1f) return@setOnClickListener

            Log.i(TAG, "dev 点击生成模型按钮22")

            // The chosen enableFillCrop value is stored on modelInfo before startSaveEdit runs, so
            // the save uses it; on success the permission check also finishes the activity.
            ModelCropConfirmDialog(this, true, modelInfo.hasCropModify, {}, {
                dismissProgressDialog()
            }) { enableFillCrop, _ ->
                SensorsHelper.eventGenerateANewModelClick()
                modelInfo.enableFillCrop = enableFillCrop
                mViewModel.startSaveEdit(modelInfo, {}) {
                    Log.i(TAG, "dev 生成新模型成功22")
                    checkSensorNotifyPermissionPoint(true)
                }
            }.show()
        }
    }

    /**
     * 检查是否需要上报 通知权限神策点
     */
    internal fun checkSensorNotifyPermissionPoint(isFinishActivity: Boolean) {
        // Only Android 13 and later have the runtime notification permission; on older versions
        // the method goes straight to the finish step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            Log.i(TAG, "dev 22有权限:hasPermission：$hasPermission")
            if(!hasPermission) {
                //没有通知权限
                val hasUploadNotifyPoint = SafeSPUtils.getBoolean("hasUploadNotifyPoint", false)
                Log.i(TAG, "dev 22 hasUploadNotifyPoint：$hasUploadNotifyPoint")
                if (!hasUploadNotifyPoint) {
                    SafeSPUtils.putValue("hasUploadNotifyPoint", true)
                    LiveEventBus.get("EVENT_SHOW_TIPS_NOTIFY_PERMISSION_DIALOG", Boolean::class.java).post(true)
                }
            }
        }
        // Finishing happens whether or not the permission branch ran.
        if (isFinishActivity) finishCurrentActivity()
    }

    private fun initModelView() {
        showProgressDialog("")
        // Parsing the model files runs on the IO dispatcher; everything that touches views is
        // switched back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val objectData = ObjTextureLoader.loadData(modelDownloadPath, modelTexturePath)
            withContext(Dispatchers.Main) {
                val model = ObjTextureModel(objectData)
                mModelView.initScene(model)

                mModelView.setBackgroundColor(Color(0x1E1E1E))
                mModelView.setDefaultCropOrientation(3)
                mModelView.faceHighLightColor(Color(0x00E3E3, 0.3f))
                mModelView.cropBoxLineColor(Color(0xFFFFFF, 0.4f))
                mModelView.cropBoxLineWidth(10f)
                mBinding.editFramelayout.addView(mModelView)
                //镜像view
                mBinding.editContent.removeView(mBinding.editMirrorImg)
                mBinding.editFramelayout.addView(mBinding.editMirrorImg)
                // Anchored bottom-right with margins of 15dp below and 30dp to the right, over the
                // model.
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.RIGHT)
                params.bottomMargin = SizeUtils.dp2px(15f)
                params.rightMargin = SizeUtils.dp2px(30f)
                mBinding.editMirrorImg.layoutParams = params
                // Kept invisible until the tint panel's mirror callback raises its alpha.
                mBinding.editMirrorImg.alpha = 0f
                // The block passed to post(1500) dismisses the progress dialog and then chooses
                // the starting panel.
                post(1500) {
                    dismissProgressDialog()
                    enterPanel()
                }
            }
        }

    }

    internal fun enterPanel() {
        // jumpPage 2 opens cropping and 3 opens tinting; any other value (the item menu sends 0)
        // opens no panel and shows the top controls with the crop and tint entries.
        when (modelInfo.jumpPage) {
            2//裁切
            -> initCropPanel()
            3//贴图
            -> initTintPanel()
            else -> showTop(true)
        }
    }

    /**
     * Cancelling does nothing; confirming records the discard event and closes the screen without
     * saving.
     */
    private fun back() {
        val dialog = CommonHintDialog(this)
        dialog.show(StringUtils.getString(R.string.diacard_edit),
            cancelText = StringUtils.getString(R.string.cancel),
            actionCancel = {},
            confirmText = StringUtils.getString(R.string.m_model_g_crop_activity_quit_dialog_confirm),
            actionConfirm = {
                SensorsHelper.eventDiscardEditingClick()
                finishCurrentActivity()
            }
        )
    }

    /**
     * The back key is always consumed: an open crop panel is asked first, then an open tint panel,
     * otherwise the discard dialog is shown. Other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mBinding.layoutCrop.apply {
                if (visibility == View.VISIBLE) {
                    back {
                        // Same rule as the crop panel's cancel button: leave the screen only while
                        // both first flags are still true.
                        if (modelInfo.firstCrop && modelInfo.firstIint) {
                            finishCurrentActivity()
                        } else
                            enterEditPage(true)
                    }
                    return true
                }
            }
            mBinding.layoutTint.apply {
                if (visibility == View.VISIBLE) {
                    back {
                        // The tint panel's callback passes a Boolean; the screen closes only when
                        // that value is true and firstCrop is still true, otherwise it returns to
                        // the edit page.
                        if (it && modelInfo.firstCrop) {
                            finishCurrentActivity()
                        } else
                            enterEditPage(true)
                    }
                    return true
                }
            }
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 模型裁切
     */
    private fun initCropPanel() {
        // Top controls and entry buttons are hidden while cropping; the shared model view is
        // handed over before showAndInit so the panel can work on the loaded scene.
        mBinding.editExport.visibility = View.GONE
        mBinding.layoutCrop.visibility = View.VISIBLE
        mBinding.editModelCrop.visibility = View.GONE
        mBinding.editModelTint.visibility = View.GONE
        mBinding.editTop.visibility = View.GONE
        mBinding.layoutCrop.initModelView(mModelView)
        mBinding.layoutCrop.setOnShowTopListener { show ->
            showTop(show)
        }
        mBinding.layoutCrop.showAndInit(modelInfo)
        mBinding.layoutCrop.onDoneClick {
            enterEditPage(true)
        }
        mBinding.layoutCrop.onCancelClick {
            if (modelInfo.firstCrop && modelInfo.firstIint) {
                finishCurrentActivity()
            } else
                enterEditPage(true)
        }
        onClickEvent(2)
    }

    /**
     * 模型贴图
     */
    private fun initTintPanel() {
        // While tinting, only the tint layout, the arrow buttons and the mirror image are shown on
        // top of the model.
        mBinding.editTop.visibility = View.GONE
        mBinding.editModelCrop.visibility = View.GONE
        mBinding.editModelTint.visibility = View.GONE
        mBinding.layoutCrop.visibility = View.GONE
        mBinding.editExport.visibility = View.GONE
        mBinding.layoutTint.visibility = View.VISIBLE
        mBinding.layoutTint.initModelView(mModelView)
        mBinding.editLeft.visibility = View.VISIBLE
        mBinding.editRight.visibility = View.VISIBLE
        // Both arrows start at 0.4 alpha, which the click guards below treat as disabled, until
        // onLeftChange or onRightChange sets them to 1.
        mBinding.editLeft.alpha = 0.4f
        mBinding.editRight.alpha = 0.4f
        mBinding.layoutTint.setOnMirrorChange { alpha ->
            mBinding.editMirrorImg.alpha = alpha
        }
        mBinding.editLeft.setOnClickListener {
            // 半透明时不可点击
            if (it.alpha != 1f) return@setOnClickListener
            mBinding.layoutTint.leftClick()
        }
        mBinding.editRight.setOnClickListener {
            // 半透明时不可点击
            if (it.alpha != 1f) return@setOnClickListener
            mBinding.layoutTint.rightClick()
        }
        mBinding.layoutTint.onLeftChange {
            mBinding.editLeft.alpha = it
        }
        mBinding.layoutTint.onRightChange {
            mBinding.editRight.alpha = it
        }
        mBinding.layoutTint.setOnDoneClick {
            enterEditPage(true)
        }
        // Only press and release are forwarded to the tint panel; returning true consumes every
        // touch on the mirror image. ACTION_MASK drops the pointer index bits before comparing.
        mBinding.editMirrorImg.setOnTouchListener { v, ev ->
            val alpha = v.alpha
            when (ev?.action?.and(MotionEvent.ACTION_MASK)) {
                MotionEvent.ACTION_DOWN -> mBinding.layoutTint.mirrorDown()
                MotionEvent.ACTION_UP -> mBinding.layoutTint.mirrorUp()
            }
            true
        }
        mBinding.layoutTint.onCancelClick {
            if (it && modelInfo.firstCrop) {
                finishCurrentActivity()
            } else
                enterEditPage(true)
        }
        mBinding.layoutTint.showAndInit(modelInfo)
        onClickEvent(3)
    }

    /**
     * Reports a page view only for a panel the user opened by choice: the panel matching jumpPage
     * was opened automatically. Example: jumpPage 2 means opening crop reports nothing, a later
     * tint opening reports the texture page once, and nothing more is reported.
     */
    private fun onClickEvent(page: Int) {
        //为true说明已经在裁切和贴图的其中一个点击过了
        if (isUpdateAnotherClicks) {
            return
        }
        if (modelInfo.jumpPage == page) {
            return
        }
        isUpdateAnotherClicks = true
        when (page) {
            2// 模型裁切
            -> SensorsHelper.eventPageView(SensorsEventPageViewEnum.ModelCropPage)
            3//模型贴图
            -> SensorsHelper.eventPageView(SensorsEventPageViewEnum.ModeTextureToningPage)
        }
    }

    /**
     * Restores the main edit state: both panels, the arrows and the mirror image are hidden and
     * the export button becomes the save button.
     */
    private fun enterEditPage(show: Boolean) {
        showTop(show)
        mBinding.layoutCrop.visibility = View.GONE
        mBinding.layoutTint.visibility = View.GONE
        mBinding.editLeft.visibility = View.GONE
        mBinding.editRight.visibility = View.GONE
        mBinding.editMirrorImg.alpha = 0f
        mBinding.editExport.text = getString(R.string.tint_saveedit)
        mBinding.editExport.visibility = View.VISIBLE
        mBinding.editExport.setTextColor(getColor(R.color.color_primary))
        mBinding.editExport.background =
            ResourceUtils.getDrawable(R.drawable.acet_model_saveedit_bt_style)
        // This line, not the earlier VISIBLE, decides the final visibility.
        mBinding.editExport.visibility = if (show) View.VISIBLE else View.GONE
        // Without modifications the alpha is 0.4, which the click guard on the export button
        // treats as disabled; with hasModify true it is 1.0 and clickable.
        mBinding.editExport.alpha = if (modelInfo.hasModify) 1.0f else 0.4f
    }

    /**
     * The top bar and both panel entry buttons always change visibility together.
     */
    private fun showTop(show: Boolean) {
        mBinding.editTop.visibility = if (show) View.VISIBLE else View.GONE
        mBinding.editModelCrop.visibility = if (show) View.VISIBLE else View.GONE
        mBinding.editModelTint.visibility = if (show) View.VISIBLE else View.GONE
    }

    internal fun showEditModelDialog() {
        DialogModelEditNameAndLabel(
            this,
            modelInfo,
            object : DialogModelEditNameAndLabel.OnModelNameChangeListener {
                override fun changed(newName: String) {
                    // The new name is applied to the title through post rather than directly
                    // inside the listener.
                    post {
                        mBinding.editTitle.text = newName
                    }
                }
            }
        ).show()
    }

    /**
     * After confirmation the model is deleted by its serialize value, and the callback posts
     * modelPosition so listeners of that event receive the item's position; this method does not
     * close the screen.
     */
    internal fun startDeleteModel() {
        CommonHintDialog(mContext).show(
            content = mContext.getString(R.string.dialog_delete_confirm_title),
            confirmText = mContext.getString(R.string.ok),
            cancelText = mContext.getString(R.string.cancel),
            actionConfirm = {
                mViewModel.prepareDeleteModels(arrayListOf(modelInfo.serialize)) {
                    LiveEventBus.get("EVENT_MODEL_OPERATE_DELETE_ONE_ITEM_EVENT_", Int::class.java)
                        .post(modelPosition)
                }
            }
        )
    }
}
