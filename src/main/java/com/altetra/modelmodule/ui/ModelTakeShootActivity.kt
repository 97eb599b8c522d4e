/*
 * Runs the photo capture screen for a 3D model draft: a camera view records photos into the
 * model's folder, in hand mode (shutter button or volume keys) or auto mode, where autoTakeHelper
 * decides when to shoot. Each shot goes from startTake (storage and count limits) to
 * prepareTakePhoto (one shot at a time, optionally waiting for a gravity reading) to
 * startTakePhoto, and on success to addPhoto, which saves the file with its gravity vector and
 * refreshes the previews. The handlers share takeMode, isTaking, takenPhotoSize and the lazily
 * loaded modelInfo. Leaving by back deletes the model or offers to save it as a draft. onPause
 * saves the model unless a quit was confirmed, and onResume reloads it from disk.
 */
package com.altetra.modelmodule.ui

import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.config.SHUTTER_PHOTO_MAX_COUNT
import com.belnovik.libcore.config.SHUTTER_PHOTO_MIN_SIZE
import com.belnovik.libcore.config.SHUTTER_PHOTO_PREMIUM_MAX_COUNT
import com.belnovik.libcore.dbcenter.ImageGravityInfo
import com.belnovik.libcore.dbcenter.param.LocalPhotoParams
import com.belnovik.libcore.helper.AutoTakeHelperFinalVersion
import com.belnovik.libcore.helper.ExitType
import com.belnovik.libcore.helper.GravityHelper
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.MoveFastType
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.getImageList
import com.belnovik.libcore.helper.takeNewPhotoWithGravity
import com.belnovik.libcore.helper.update
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.util.isAmpleSpace
import com.belnovik.libcore.widget.camera.CustomCameraView
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommongetVipDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ActivityModelTakeShootBinding
import java.io.File
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.toastLong
import top.quanotra.mkbaselib.base.toastShort
import top.quanotra.mkbaselib.utils.image.GlideUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.VibrateUtils

/**
 * 模拟拍照相机采集界面
 */
class ModelTakeShootActivity : KiriBaseBindingCompactActivity<ActivityModelTakeShootBinding>() {
    /**
     * 进入界面的来源是否是拍摄页面
     */
    private val isSourcePageTakeShoot by lazy { intent.getBooleanExtra("KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT", true) }

    /**
     * 是否是从上传页面因照片数量不足而进入的拍摄页面
     */
    private val isFromUploadPageClick by lazy { intent.getBooleanExtra("KEY_TAKE_SHOOT_IS_FROM_UPLOAD_PAGE_NOT_ENOUGH_20", true) }

    /**
     * 是否是VIP用户
     */
    private val isVIP by lazy { UserInfoHelper.getUserInfo().isVip }

    override val enableMultiLayoutStatus = false

    override val layoutResourceId = R.layout.activity_model_take_shoot

    /**
     * 点击了后退退出操作
     */
    private var isCheckedQuit = false

    /**
     * 是否在拍照过程中
     */
    private var isTaking = false

    /**
     * 当前已拍摄的照片数量
     */
    private var takenPhotoSize = 0

    /**
     * 是否支持自动拍照功能
     */
    private var deviceSupportAutoShoot = false

    /**
     * 是否隐藏拍摄模式提示框
     */
    private var isHiddenModeHint = false

    /**
     * Starts as HandMode. AutoModeWait means auto mode is selected but the helper is not running;
     * AutoModeTaking means the helper is running and may trigger shots. Every change is followed
     * by changeTakeModeAndShow so the shutter icon and mode highlight match.
     */
    private var takeMode: TakeMode = TakeMode.HandMode

    /**
     * 当前拍摄任务对应的已设置的本地文件夹路径，或者是无则是新建的
     */
    private val localSavedPath by lazy { intent.getStringExtra("KEY_MODEL_EDIT_LOCAL_SAVED_PATH") ?: "" }

    /**
     * 拍摄任务对应的本地实体模型对象
     */
    private val modelInfo: LocalPhotoParams by lazy {
        // Looks up a draft for localSavedPath and the current user's email, and starts a new model
        // for that email when none is found. Being lazy, the lookup runs on first access, which
        // can be creation of customCameraView because it needs localSaveFolder.
        var modelInfoTemp = ModelDealHelper.queryCurrentDraftInfo(localSavedPath, UserInfoHelper.getUserInfo().email)
        if (modelInfoTemp == null) {
            modelInfoTemp = ModelDealHelper.startNewModelFromOnline(UserInfoHelper.getUserInfo().email)
            modelInfoTemp.fileMD5Bean.fileMD5Map.forEach { (k, v) ->

            }
        }
        modelInfoTemp
    }

    /**
     * Null when construction throws; the failure is then reported and the init-failed toast shown.
     * Every later use goes through ?. or a null check, so the page still opens without a camera.
     */
    private val customCameraView by lazy {
        try {
            CustomCameraView(this).apply {
                setSavePath(File(modelInfo.localSaveFolder))
                addTakePhotoListener(object : CustomCameraView.OnTakePhotoListener {
                    // Each photo the camera delivers is passed to addPhoto, which counts it,
                    // stores it and refreshes the previews.
                    override fun onTakeOver(photoFile: File) {
                        addPhoto(photoFile)
                    }

                    // Reported as a capture error (not an init error), so only the camera's own
                    // message is toasted.
                    override fun onTakeFiled(string: String, e: Exception) {
                        sendTakePhotoErrorToSensorServer(false, e)
                        string.toastLong()
                    }
                })
            }
        } catch (e: Exception) {
            sendTakePhotoErrorToSensorServer(true, e)
            null
        }
    }

    /**
     * Replaced by each gravity reading from gravityHelper. When gravity is not usable, a shot is
     * saved with whatever triple is held here: the initial values, or the last reading.
     */
    var gravityData = floatArrayOf(-4444f, -4444f, -4444f)

    /**
     * loadData arrives after loadOnce in prepareTakePhoto; it stores the reading and only then
     * fires the camera. Each photo is therefore paired with the orientation measured just before
     * it.
     */
    private val gravityHelper by lazy {
        GravityHelper(object : GravityHelper.GravityInfoListener {
            override fun loadData(data: FloatArray) {
                gravityData = data
                startTakePhoto()
            }

        })
    }

    /**
     * 自动拍照辅助类
     */
    private val autoTakeHelper by lazy {
        // prepared enables the auto mode button and records device support. takePic runs
        // startTake, so auto shots pass the same storage and count checks as manual ones. addPhoto
        // calls takeDone after each auto shot is saved.
        AutoTakeHelperFinalVersion(this, object : AutoTakeHelperFinalVersion.DataListener {
            override fun prepared(isDeviceSupportedFunction: Boolean) {
                // Until this runs, deviceSupportAutoShoot stays false, and tapping auto mode shows
                // the not-supported dialog.
                post {
                    deviceSupportAutoShoot = isDeviceSupportedFunction
                    mBinding.llAutoMode.isClickable = true
                }
            }

            // Only warns the user; the move type is ignored and shooting is not stopped.
            override fun moveFast(type: MoveFastType) {
                getString(R.string.m_model_g_model_take_shoot_hint_move_fast).toastShort()
            }

            override fun takePic() {
                post {
                    VibrateUtils.vibrate(10)
                    startTake()
                }
            }

            override fun frequencyLoad(gyroscopeRate: Long, linearAccelerationRate: Long, gyroscopeOneMill: Double, linearAccelerationOneMill: Double, gyroscopeDelayCount: Int, linearAccelerationDelayCount: Int) {

            }
        })
    }

    /**
     * 是否支持登录完成事件通知界面
     */
    override fun isKeepAliveOnGuestLogin(): Boolean = false

    /**
     * 注册重力和自动拍照辅助类的生命周期观察
     */
    override fun preLoadView() {
        // Reading the lazy helpers here creates them and registers them as lifecycle observers
        // before they are used anywhere else.
        lifecycle.apply {
            addObserver(gravityHelper)
            addObserver(autoTakeHelper)
        }
    }

    /**
     * Increments the count before saving and refreshing, so the counter view already includes this
     * photo. The auto-mode flag passed to takeNewPhotoWithGravity records whether the helper took
     * the shot.
     */
    private fun addPhoto(photoFile: File) {
        takenPhotoSize++
        Log.d(TAG, "prepareTakePhoto: 拍照结果:${photoFile.path}")
        Log.d(TAG, "prepareTakePhoto: 拍照结果重力向量 -> x:${gravityData[0]},y:${gravityData[1]},z:${gravityData[2]}")
        // 保存照片
        modelInfo.takeNewPhotoWithGravity(ImageGravityInfo(photoFile.absolutePath, gravityData[0], gravityData[1], gravityData[2]),
                takeMode == TakeMode.AutoModeTaking)
        // 刷新展示
        updateCurrentTakeShow()
        // Undoes the disabling done in prepareTakePhoto, so upload is possible again once a shot
        // has been saved.
        mBinding.acivUpload.apply {
            isEnabled = true
            isClickable = true
        }
        // Tells the helper its requested shot is finished; hand mode shots skip this.
        if (takeMode == TakeMode.AutoModeTaking) {
            autoTakeHelper.takeDone()
        }
    }

    override fun dealResult(res: ActivityResult) {
        // Only a RESULT_OK from a launched screen reloads modelInfo from storage; the logs compare
        // file counts and cover state before and after.
        if (res.resultCode == RESULT_OK) {
            Log.d(TAG, "dealResult: 收到模型更新的请求")
            Log.d(TAG, "dealResult: 模型更新前的部分信息 -> 文件数： ${modelInfo.fileMD5Bean.fileCounts}，是否有封面：" + modelInfo.isCreateCoverImage)
            modelInfo.update()
            Log.d(TAG, "dealResult: 模型更新后的部分信息 -> 文件数： ${modelInfo.fileMD5Bean.fileCounts}，是否有封面：" + modelInfo.isCreateCoverImage)
        }
    }

    /**
     * 更新当前已有照片的拍摄结果展示到当前页面上
     */
    private fun updateCurrentTakeShow() {
        // The counter uses takenPhotoSize, while the previews use the image list read from the
        // model each time. For example, with 3 images, it[0] fills the main card, it[1] the
        // rotated card behind it, and the label reads "3/200" for a signed-in VIP or "3/70"
        // otherwise.
        mBinding.tspv.setCurrentPhotoCount(takenPhotoSize)
        modelInfo.getImageList().also {
            if (it.size == 0) {
                mBinding.apply {
                    cvPreview.visibility = View.GONE
                    cvPreviewBottomRotation.visibility = View.GONE
                }
            } else {
                mBinding.apply {
                    cvPreview.visibility = View.VISIBLE
                }
                // Clearing first cancels any earlier Glide request on the view before the new file
                // is loaded.
                Glide.with(this).clear(mBinding.acivTakenPhotoPreview)
                GlideUtils.loadLocalFileImage(it[0], mBinding.acivTakenPhotoPreview)
                if (it.size > 1) {// 最新拍摄的两张预览展示（底部已稍微旋转角度的小卡片）
                    mBinding.cvPreviewBottomRotation.visibility = View.VISIBLE
                    Glide.with(this).clear(mBinding.acivTakenPhotoPreviewRotation)
                    GlideUtils.loadLocalFileImage(it[1], mBinding.acivTakenPhotoPreviewRotation)
                } else {
                    mBinding.cvPreviewBottomRotation.visibility = View.GONE
                }

                // Unlike the cached isVIP, this reads guest and VIP status on every refresh.
                mBinding.actvPreviewTakenImageCounts.text = it.size.toString() + "/" + if (!UserInfoHelper.isGuestUser() && UserInfoHelper.getUserInfo().isVip) "200" else "70"
            }
        }
    }

    /**
     * 上报拍照异常
     *
     * @param isInitCameraFailed true 是相机初始化异常，false 是拍照异常
     */
    private fun sendTakePhotoErrorToSensorServer(isInitCameraFailed: Boolean, e: Exception) {
        // Every error is sent with the user's email. Only camera init failures also show a toast
        // here; capture failures toast their own message in the camera listener.
        SensorsHelper.eventTakePhotoError(UserInfoHelper.getUserInfo().email, e)
        if (isInitCameraFailed) {
            getString(R.string.m_model_g_camera_init_failed).toastLong()
        }
    }

    /**
     * 点击拍照按钮拍摄照片
     */
    private fun startTake() {
        //判断硬盘空间是否充足
        if (!isAmpleSpace()) {
            // 空间不足时停止自动拍摄
            if (takeMode == TakeMode.AutoModeTaking) {
                // Auto mode is returned to waiting before the helper is stopped, so the shutter
                // shows the start icon and the next tap restarts auto shooting.
                takeMode = TakeMode.AutoModeWait
                changeTakeModeAndShow()
                autoTakeHelper.stopAutoTake()
            }
            CommonHintDialog(mContext).show(getString(R.string.save_photo_not_have_space_title),
                    getString(R.string.save_photo_not_have_space_content),
                    confirmText = getString(R.string.ok), actionConfirm = { }
            )
        } else {
            // The limit depends on VIP status: SHUTTER_PHOTO_PREMIUM_MAX_COUNT for VIP users,
            // SHUTTER_PHOTO_MAX_COUNT otherwise. With a limit L, a shot at L-1 goes ahead and
            // makes the count L; the next call is refused.
            if (isVIP) {
                if (takenPhotoSize >= SHUTTER_PHOTO_PREMIUM_MAX_COUNT) {
                    if (takeMode == TakeMode.AutoModeTaking) {
                        takeMode = TakeMode.AutoModeWait
                        changeTakeModeAndShow()
                        autoTakeHelper.stopAutoTake()
                    }
                    CommonHintDialog(mContext).show(getString(R.string.photo_taken_premium_max_hint),
                            confirmText = getString(R.string.ok), actionConfirm = { }
                    )
                    return
                }
            } else {
                if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                    if (takeMode == TakeMode.AutoModeTaking) {
                        takeMode = TakeMode.AutoModeWait
                        changeTakeModeAndShow()
                        autoTakeHelper.stopAutoTake()
                    }
                    // Non-VIP users at the limit get the upgrade dialog; confirming opens the
                    // premium screen tagged "ShotPhotoLimit".
                    CommongetVipDialog(mContext, "two_day.mp4", "two_night.mp4",
                            des = getString(R.string.photo_taken_max_hint, SHUTTER_PHOTO_MAX_COUNT),
                            loop = true,
                            cancelAction = { },
                            confirmAction = {
                                RouterModuleVip.naviToUpgradePremiumActivity(this@ModelTakeShootActivity, "ShotPhotoLimit")
                            }).show(getString(R.string.common_get_pro), getString(R.string.ok))
                    return
                }
            }
            prepareTakePhoto()
        }
    }

    /**
     * isTaking blocks overlapping shots. It is set here and cleared in the camera's
     * takePictureOnceOnly callback. With gravity available, the shot starts later from
     * gravityHelper.loadData; otherwise it starts at once. Upload is disabled while a shot is in
     * progress.
     */
    private fun prepareTakePhoto() {
        if (isTaking) {
            return
        }
        isTaking = true
        if (gravityHelper?.isGravityCanUse() == true) {
            Log.d(TAG, "prepareTakePhoto: 重力向量可用，拍照结合gravity")
            gravityHelper?.loadOnce()
        } else {
            startTakePhoto()
        }
        mBinding.acivUpload.apply {
            isEnabled = false
            isClickable = false
        }
    }

    private fun startTakePhoto() {
        // The capture is posted rather than run inline, and this also applies when it is started
        // from the gravity callback.
        post {
            if (customCameraView == null) {
                sendTakePhotoErrorToSensorServer(true, Exception("相机初始化失败！"))
                return@post
            }
            customCameraView?.takePictureOnceOnly {
                isTaking = false
            }
        }
    }

    /**
     * Saves the gravity data and model info first, so the upload screen reads the current state.
     * If the intent gave no folder, the path falls back to the model's own save folder.
     */
    private fun jumpToUploadPage() {
        // 更新模型信息
        ModelDealHelper.modelGravityAndInfoUpdate(modelInfo)
        RouterModuleModel.naviToModeUploadActivity(this, localSavedPath.ifEmpty { modelInfo.localSaveFolder }, isSourcePageTakeShoot, isSourcePageTakeShoot)
    }

    /**
     * 点击后退准备退出当前拍摄页面
     */
    private fun prepareQuitTakeShootPage() {
        // Auto shooting is paused first, so no shot fires while a dialog is open. With no images
        // on disk, the model is deleted and the page closes. With photos, a new shoot that did not
        // come from the upload page asks whether to save a draft or discard. Otherwise the page
        // closes and the model is kept. isCheckedQuit is set before each delete or save, so
        // onPause does not write the model again.
        pauseAutoTaking()
        if (modelInfo.getImageList().size == 0) {
            isCheckedQuit = true
            ModelDealHelper.modelDelete(modelInfo)
            super.onBackPressed()
            return
        }
        if (takenPhotoSize > 0) {
            if (isSourcePageTakeShoot && !isFromUploadPageClick) {
                CommonHintDialog(mContext).apply {
                    setCloseVisible(true)
                }
                        .show(getString(R.string.m_model_g_model_operate_dialog_title_save_draft),
                                confirmText = getString(R.string.common_save),
                                actionConfirm = {
                                    isCheckedQuit = true
                                    ModelDealHelper.modelGravityAndInfoUpdate(modelInfo)
                                    SensorsHelper.exitTakeShootPageEvent(LocalPhotoParamsEntity(originSerialize = modelInfo.originSerialize, isUploadTakePhotoEvent = modelInfo.isUploadTakePhotoEvent), ExitType.Exit)
                                    modelInfo.update()
                                    ModelDealHelper.modelIsSaveAsDraft(modelInfo)
                                    LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java).post(true)
                                    super.onBackPressed()
                                },
                                cancelText = getString(R.string.m_model_g_model_operate_dialog_do_not_save),
                                actionCancel = {
                                    isCheckedQuit = true
                                    SensorsHelper.exitTakeShootPageEvent(LocalPhotoParamsEntity(originSerialize = modelInfo.originSerialize, isUploadTakePhotoEvent = modelInfo.isUploadTakePhotoEvent), ExitType.ExitNotSave)
                                    ModelDealHelper.modelDelete(modelInfo)
                                    super.onBackPressed()
                                }
                        )
            } else {
                super.onBackPressed()
            }
        } else {
            // Reached when takenPhotoSize is 0 even though the image list is not empty; the model
            // is still deleted.
            isCheckedQuit = true
            ModelDealHelper.modelDelete(modelInfo)
            super.onBackPressed()
        }
    }

    /**
     * 适配指引提示信息
     */
    private fun adjustHelpAndGuidInfo() {
        // The help bubble shows only on the first visit: the stored flag defaults to true and is
        // written false right away. On the first visit it reads true and the bubble stays; on
        // later visits it reads false and the bubble is hidden.
        if (!SafeSPUtils.getBoolean("firstShowShootGuidePop", true)) {
            mBinding.actvGuidHelpText.visibility = View.GONE
        }
        SafeSPUtils.putValue("firstShowShootGuidePop", false)
    }

    /**
     * 查看指引 - 点击了帮助按钮
     */
    private fun showGuid() {
        // Auto shooting is paused before the tutorial opens; overridePendingTransition(0, 0)
        // removes the switch animation.
        pauseAutoTaking()
        RouterModuleOther.naviToVideoWatchGuidActivity(mContext, true, TutorialSource.ModelPhotoShoot.value)
        overridePendingTransition(0, 0)
    }

    override fun initToolbar() {
        // Pads the title bar below the status bar using viewTop and uses light status bar icons.
        ImmersionBar.with(this)
                .titleBar(mBinding.viewTop)
                .statusBarDarkFont(false)
                .init()
    }

    /**
     * Both the system back key and the close icon go through the quit flow, never straight to
     * super.
     */
    override fun onBackPressed() {
        prepareQuitTakeShootPage()
    }

    /**
     * 音量键触发采集照片
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys are consumed here, so they never change the volume on this page and do
        // nothing outside hand mode.
        if (takeMode == TakeMode.HandMode) {
            // Checking repeatCount 0 means holding a volume key takes one photo, not a burst;
            // presses during a shot are ignored.
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    if (event.repeatCount == 0 && !isTaking) {
                        startTake()
                    }
                    return true
                }

                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    if (event.repeatCount == 0 && !isTaking) {
                        startTake()
                    }
                    return true
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || super.onKeyDown(keyCode, event)
    }

    /**
     * Each observer is bound to this activity's lifecycle and closes the page when an upload
     * succeeds or the last photo is deleted from a preview.
     */
    override fun initDataAfterInflateLayout() {
        //模型上传成功
        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            safeRun {
                finishCurrentActivity()
            }
        }
        //拍摄页面的大图预览中删除了最后一张照片
        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT", Boolean::class.java).observe(this) {
            safeRun {
                finishCurrentActivity()
            }
        }
        //草稿箱的大图预览中删除了最后一张照片
        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java).observe(this) {
            safeRun {
                finishCurrentActivity()
            }
        }
        //观察模型上传成功事件通知
        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this, {
            finishCurrentActivity()
        })
    }

    override fun initViewAfterInflateLayout() {
        // The reprocessed check comes first, so a reprocessed model is always reported as
        // ReProcessShootPage, whatever the source page.
        SensorsHelper.eventPageView(when {
            //重新处理的模型
            modelInfo.isReprocessed -> SensorsEventPageViewEnum.ReProcessShootPage
            isSourcePageTakeShoot -> SensorsEventPageViewEnum.ShootPageNew
            else -> SensorsEventPageViewEnum.ShootPageDraft
        })
        // 初始化预览容器
        customCameraView?.run {
            // Added only when the camera was created; otherwise the frame stays empty.
            mBinding.flCameraView.addView(this)
        }
        mBinding.apply {
            // 关闭
            acivClose.setOnClickListener {
                onBackPressed()
            }
            // 点击拍照
            acivTakePhoto.setOnClickListener {
                // The first tap on the shutter in any mode hides the mode hint for the rest of
                // this activity's life.
                isHiddenModeHint = true
                changeHintPopMessage()
                when (takeMode) {
                    TakeMode.HandMode -> {
                        startTake()
                        //拍照
                    }

                    // The limits are checked before auto mode starts, with the same thresholds as
                    // startTake. Non-VIP users may upgrade or, through the cancel button, go
                    // straight to upload.
                    TakeMode.AutoModeWait -> {
                        if (isVIP) {
                            if (takenPhotoSize >= SHUTTER_PHOTO_PREMIUM_MAX_COUNT) {
                                CommonHintDialog(mContext).show(getString(R.string.photo_taken_premium_max_hint),
                                        confirmText = getString(R.string.ok), actionConfirm = { })
                                //提示最大拍摄数已经达到，无需再进行拍摄
                                return@setOnClickListener
                            }
                        } else {
                            if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                                CommonHintDialog(mContext).show(
                                        getString(R.string.photo_taken_max_hint, SHUTTER_PHOTO_MAX_COUNT),
                                        cancelText = getString(R.string.photo_max_next),
                                        confirmText = getString(R.string.common_get_pro),
                                        actionConfirm = {
                                            RouterModuleVip.naviToUpgradePremiumActivity(this@ModelTakeShootActivity, "ShotPhotoLimit")
                                        }, actionCancel = { jumpToUploadPage() }
                                )
                                return@setOnClickListener
                            }
                        }
                        // The state is switched before the helper starts, so its takePic callbacks
                        // reach startTake already in AutoModeTaking and can be stopped there.
                        takeMode = TakeMode.AutoModeTaking
                        changeTakeModeAndShow()
                        autoTakeHelper.startAutoTake()

                        //开启自动拍摄模式
                    }

                    TakeMode.AutoModeTaking -> {
                        pauseAutoTaking()
                        //暂停自动拍摄模式
                    }
                }
            }
            // 查看大图
            cvPreview.apply {
                // Besides the 500 ms debounce, the card is disabled for 1500 ms so repeated taps
                // cannot open the preview twice. Opening is refused while a shot is in progress.
                ClickUtils.applyGlobalDebouncing(this, 500) {
                    mBinding.cvPreview.apply {
                        isEnabled = false
                        isClickable = false
                        postDelayed({
                            isEnabled = true
                            isClickable = true
                        }, 1500)
                    }
                    if (isTaking) {//拍摄中不允许进入大图预览
                        return@applyGlobalDebouncing
                    }
                    pauseAutoTaking()
                    // The preview opens at index 0, the newest photo in the model's folder.
                    RouterModuleModel.naviToModelEditBigImagePreviewActivity(this@ModelTakeShootActivity,
                            modelInfo.localSaveFolder, 0, isSourcePageTakeShoot, false
                    )
                }
            }
            // 进入图片展示帮助页
            acivGuidHelp.setOnClickListener {
                showGuid()
                //点击后隐藏气泡提示
                actvGuidHelpText.visibility = View.GONE
            }
            actvGuidHelpText.setOnClickListener {
                actvGuidHelpText.visibility = View.GONE
            }
            // 进入上传界面
            acivUpload.setOnClickListener {
                // 没有满足上传的最小拍摄照片数量
                if (takenPhotoSize < SHUTTER_PHOTO_MIN_SIZE) {
                    CommonHintDialog(mContext).show(getString(R.string.photo_taken_min_hint, SHUTTER_PHOTO_MIN_SIZE), confirmText = getString(R.string.ok), actionConfirm = { })
                } else {
                    pauseAutoTaking()
                    jumpToUploadPage()
                }
            }
        }

        // takenPhotoSize is still 0 during this first refresh; the next line and onResume then
        // recount from the model's image list.
        adjustHelpAndGuidInfo()

        // 初始化展示的照片
        updateCurrentTakeShow()

        // Counting from the stored images lets a reopened draft continue from its existing photos
        // toward the limit.
        takenPhotoSize = modelInfo.getImageList().size

        // Switching to hand mode stops the helper only when it is running; otherwise only the mode
        // and UI change.
        mBinding.llHandMode.setOnClickListener {
            if (takeMode == TakeMode.AutoModeTaking) {//停掉自动拍摄
                autoTakeHelper.stopAutoTake()
                takeMode = TakeMode.HandMode
                changeTakeModeAndShow()
            } else {
                takeMode = TakeMode.HandMode
                changeTakeModeAndShow()
            }
        }

        // Selecting auto mode only arms it (AutoModeWait); shooting starts with the next shutter
        // tap.
        mBinding.llAutoMode.setOnClickListener {
            if (!deviceSupportAutoShoot) {
                CommonHintDialog(this).show(
                        this.getString(R.string.m_model_g_take_shoot_device_does_not_support_auto_take),
                        confirmText = getString(R.string.ok), actionConfirm = { }
                )
                return@setOnClickListener
            }

            takeMode = TakeMode.AutoModeWait
            changeTakeModeAndShow()
        }

        // Draws the initial HandMode state: shutter icon, hand mode highlight and hint.
        changeTakeModeAndShow()
    }

    /**
     * 暂停自动拍摄模式
     */
    private fun pauseAutoTaking() {
        // Does nothing unless the helper is running; otherwise stops it and leaves auto mode armed
        // in the waiting state.
        if (takeMode != TakeMode.AutoModeTaking) {
            return
        }
        autoTakeHelper.stopAutoTake()
        takeMode = TakeMode.AutoModeWait
        changeTakeModeAndShow()
    }

    /**
     * The first when sets the shutter icon for all three modes. The second highlights hand mode or
     * auto mode, treating waiting and taking alike. The hint is then redrawn.
     */
    private fun changeTakeModeAndShow() {
        when (takeMode) {
            TakeMode.HandMode -> {
                mBinding.acivTakePhoto.setImageResource(R.drawable.icon_photo_shoot)
            }

            TakeMode.AutoModeWait -> {
                mBinding.acivTakePhoto.setImageResource(R.mipmap.ic_auto_take_start)
            }

            TakeMode.AutoModeTaking -> {
                mBinding.acivTakePhoto.setImageResource(R.mipmap.ic_auto_take_taking)
            }
        }

        when (takeMode) {
            TakeMode.HandMode -> {
                mBinding.llHandMode.setBackgroundResource(R.drawable.style_ll_take_mode_item_selected_bg)
                mBinding.llAutoMode.setBackgroundResource(0)
            }

            TakeMode.AutoModeTaking, TakeMode.AutoModeWait -> {
                mBinding.llHandMode.setBackgroundResource(0)
                mBinding.llAutoMode.setBackgroundResource(R.drawable.style_ll_take_mode_item_selected_bg)
            }
        }
        //显示提示信息
        changeHintPopMessage()
    }

    /**
     * 显示当前提示的信息
     */
    private fun changeHintPopMessage() {
        // Text and arrow side follow the mode. Once isHiddenModeHint is set, all three views are
        // hidden again on every call.
        if (takeMode == TakeMode.HandMode) {
            mBinding.actvHintMode.text = this.getString(R.string.m_model_g_model_take_shoot_change_hint_hand_mode)
            mBinding.acivHintTriangleLeft.visibility = View.VISIBLE
            mBinding.acivHintTriangleRight.visibility = View.GONE
        } else {
            mBinding.actvHintMode.text = this.getString(R.string.m_model_g_model_take_shoot_change_hint_auto_mode)
            mBinding.acivHintTriangleLeft.visibility = View.GONE
            mBinding.acivHintTriangleRight.visibility = View.VISIBLE
        }
        if (isHiddenModeHint) {
            mBinding.actvHintMode.visibility = View.GONE
            mBinding.acivHintTriangleLeft.visibility = View.GONE
            mBinding.acivHintTriangleRight.visibility = View.GONE
        }
    }

    /**
     * 未确认退出时更新模型的重力及信息
     */
    private fun checkAndSavePhotoBeforeOperate() {
        // After a confirmed quit the model may already be deleted or saved as a draft, so no
        // update is written.
        if (isCheckedQuit) {
            return
        }
        ModelDealHelper.modelGravityAndInfoUpdate(modelInfo)
    }

    /**
     * Saves gravity data and model info whenever the page is hidden without a confirmed quit, such
     * as when opening the preview or upload screen or going to the background.
     */
    override fun onPause() {
        super.onPause()
        if (isCheckedQuit) {
            return
        }
        checkAndSavePhotoBeforeOperate()
    }

    /**
     * Reloads the model and recounts photos so changes made while away, such as deletions in the
     * preview, are shown. retryBind re-attaches the camera when one exists.
     */
    override fun onResume() {
        super.onResume()
        modelInfo.update()
        takenPhotoSize = modelInfo.getImageList().size
        updateCurrentTakeShow()
        customCameraView?.retryBind()
    }

}
