/*
 * Runs a camera capture screen that adds photos to a draft model (`modelInfo`) until the user
 * uploads, saves a draft or discards it. Hand mode, the volume keys and the auto helper's
 * `takePic` callback all reach `startTake`. It checks the premium-only M mode, free storage and
 * the photo limit, then goes through `prepareTakePhoto` to the camera; `addPhoto` then stores each
 * saved file with the current `gravityData`. `takeMode` moves between HandMode, AutoModeWait and
 * AutoModeTaking, and `changeTakeModeAndShow` must follow every change so the shutter icon, mode
 * tabs and hint match it. Pause, state saving and navigation persist `modelInfo` unless
 * `isCheckedQuit` is set; back and AI-NeRF exits delete or keep the draft.
 */
package com.altetra.modelmodule.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.ActivityResult
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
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
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.ExitType
import com.belnovik.libcore.helper.GravityHelper
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.MoveFastType
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.getImageList
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.helper.takeNewPhotoWithGravity
import com.belnovik.libcore.helper.update
import com.belnovik.libcore.manager.DownloadUploadTipsManager
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.util.isAmpleSpace
import com.belnovik.libcore.widget.camera.CustomCameraView
import com.belnovik.libcore.widget.camera.ModelTakeShootPanel
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommongetVipDialog
import com.belnovik.libcore.widget.dialog.DialogTakeShootPanelPresent
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ActivityModelTakeShoot1Binding
import com.altetra.modelmodule.dialog.AiNerfDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.quanotra.mkbaselib.base.toastLong
import top.quanotra.mkbaselib.base.toastShort
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.utils.image.GlideUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.VibrateUtils

class ModelTakeShootActivity1 : KiriBaseBindingCompactActivity<ActivityModelTakeShoot1Binding>() {

    /**
     * Draft folder passed in by the caller; empty when the extra is missing, in which case
     * `jumpToUploadPage` falls back to `modelInfo.localSaveFolder`.
     */
    private var localSavedPath: String = ""

    /**
     * Chooses the page-view event, is passed to the preview and upload pages, and together with
     * `isFromUploadPageClick` decides whether leaving asks to save a draft.
     */
    private var isSourcePageTakeShoot: Boolean = true

    /**
     * Defaults to true when the extra is absent, so the save-draft dialog in
     * `prepareQuitTakeShootPage` appears only when the caller explicitly passes false.
     */
    private var isFromUploadPageClick: Boolean = true

    /**
     * The draft being shot; replaced in `initIntentValue` or on restore before the camera view
     * reads its save folder.
     */
    var modelInfo: LocalPhotoParams = LocalPhotoParams()
    /**
     * Indexes 0, 1 and 2 are copied into the `ImageGravityInfo` of every photo added by
     * `addPhoto`.
     */
    var gravityData = floatArrayOf(-4444f, -4444f, -4444f)

    // 设备是否支持自动拍摄（陀螺仪、加速度传感器传感器）
    private var deviceSupportAutoShoot = false

    // 是否处于隐藏操作提示状态（用户交互过，则交互信息立即隐藏）
    private var isHiddenModeHint = false

    // 是否是从 onSaveInstanceState 恢复的
    private var isRestoreFromInstanceState = false

    // 拍照次数，落盘后 +1
    private var takenPhotoSize = 0

    // 是否点击返回按钮
    var isCheckedQuit = false

    // 当前拍摄模式
    private var takeMode: TakeMode = TakeMode.HandMode

    /**
     * Set by `prepareTakePhoto` and not cleared in this class; while true it blocks further
     * captures, volume-key shots and opening the preview.
     */
    var isTaking = false

    /**
     * Created on first use, which may be an M-mode check in `startTake` before the 200 ms delayed
     * step in `initViewAfterInflateLayout` adds it to the layout.
     */
    private val takeShootSettingPanel: ModelTakeShootPanel by lazy {
        ModelTakeShootPanel(this, customCameraView, TakeShootSettingListener(this))
    }

    /**
     * Rebuilt on every `onResume`, and its lifecycle observer is removed in `onPause`; it is null
     * until the first resume, so every call on it is null-safe.
     */
    private var autoTakeHelper: AutoTakeHelperFinalVersion? = null

    /**
     * Snapshot of the membership flag at construction or from saved state; it picks the photo
     * limit, while the M-mode checks read `UserInfoHelper` live.
     */
    private var isVIP: Boolean = UserInfoHelper.userInfo.isVip

    /**
     * Registered as a lifecycle observer in `preLoadView`; `prepareTakePhoto` asks it for one
     * reading before a capture when it reports itself usable.
     */
    private val gravityHelper: GravityHelper by lazy { GravityHelper(GravityListener(this)) }

    /**
     * If construction throws, the error is reported with a toast and null is cached by `lazy`, so
     * the view is never rebuilt and every later capture attempt reports a failure instead.
     */
    val customCameraView: CustomCameraView? by lazy {
        try {
            CustomCameraView(this).apply {
                setSavePath(File(modelInfo.localSaveFolder))
                addTakePhotoListener(TakePhotoListener(this@ModelTakeShootActivity1))
            }
        } catch (e: java.lang.Exception) {
            sendTakePhotoErrorToSensorServer(true, e)
            null
        }
    }

    /**
     * Assigned only when the poster request succeeds; reading it earlier would throw.
     */
    private lateinit var downloadManager: DownloadUploadTipsManager

    override val enableMultiLayoutStatus = false
    override fun isKeepAliveOnGuestLogin(): Boolean = false
    /**
     * 初始化Intent-Value
     */
    private fun initIntentValue(savedInstanceState: Bundle?) {
        // A fresh start reads the intent extras and loads the draft stored at that path for the
        // current email; a recreated activity takes everything from the bundle instead.
        if (savedInstanceState == null) {
            this.localSavedPath = intent.getStringExtra("KEY_MODEL_EDIT_LOCAL_SAVED_PATH").orEmpty()
            this.isSourcePageTakeShoot = intent.getBooleanExtra("KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT", true)
            this.isFromUploadPageClick = intent.getBooleanExtra("KEY_TAKE_SHOOT_IS_FROM_UPLOAD_PAGE_NOT_ENOUGH_20", true)

            // 根据地址从数据库查找当前草稿，找不到则新建
            modelInfo = ModelDealHelper.queryCurrentDraftInfo(localSavedPath, UserInfoHelper.userInfo.email) ?: run {
                // No stored draft for the path (including an empty path) starts a new model for
                // the current email.
                ModelDealHelper.startNewModelFromOnline(UserInfoHelper.userInfo.email).also {
                    it.fileMD5Bean.fileMD5Map.forEach { _ ->
                    }
                }
            }
        } else {
            restoreDataFromInstanceState(savedInstanceState)
        }

    }

    /**
     * 创建自动拍照助手
     */
    private fun createAutoTakeHelper(): AutoTakeHelperFinalVersion {
        // Unregisters the previous helper's listener first, so after several resumes only the
        // newest helper delivers callbacks.
        autoTakeHelper?.unRegisterListener()
        return AutoTakeHelperFinalVersion(
            this,
            object : AutoTakeHelperFinalVersion.DataListener {
                // Auto mode stays blocked until this arrives: the flag starts false, so tapping
                // the auto tab shows the unsupported dialog until the helper reports support.
                override fun prepared(isDeviceSupportedFunction: Boolean) {
                    post {
                        this@ModelTakeShootActivity1.deviceSupportAutoShoot = isDeviceSupportedFunction
                        mBinding.llAutoMode.isClickable = true
                    }
                }

                override fun frequencyLoad(gyroscopeRate: Long, linearAccelerationRate: Long, gyroscopeOneMill: Double, linearAccelerationOneMill: Double, gyroscopeDelayCount: Int, linearAccelerationDelayCount: Int) {
                }

                // Each auto trigger vibrates for 10 ms and then goes through the same checks as a
                // manual press, so limits and storage still stop auto shooting.
                override fun takePic() {
                    runOnUiThread {
                        VibrateUtils.vibrate(10L)
                        startTake()
                    }
                }

                // The same toast is shown whatever the move type.
                override fun moveFast(type: MoveFastType) {
                    runOnUiThread {
                        getString(R.string.m_model_g_model_take_shoot_hint_move_fast).toastShort()
                    }
                }

            }
        )
    }


    /**
     * 异步后准备View
     */
    override fun preLoadView() {
        // 注册重力感应监听器
        lifecycle.addObserver(gravityHelper)
        // The camera view follows the activity lifecycle only when it was constructed; a failed
        // construction leaves this step out.
        customCameraView?.let {
            lifecycle.addObserver(it)
        }
    }

    /**
     * 保存数据
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Persists the draft's gravity and info to storage before the bundle is written, unless
        // the user already confirmed leaving.
        checkAndSavePhotoBeforeOperate()
        outState.putBoolean("KEY_DEVICE_SUPPORT_AUTO_SHOOT", deviceSupportAutoShoot)
        outState.putBoolean("KEY_IS_HIDDEN_MODE_HINT", isHiddenModeHint)
        outState.putString("KEY_LOCAL_SAVED_PATH", localSavedPath)
        outState.putBoolean("KEY_IS_SOURCE_PAGE_TAKE_SHOOT", isSourcePageTakeShoot)
        outState.putBoolean("KEY_IS_FROM_UPLOAD_PAGE_CLICK", isFromUploadPageClick)
        outState.putBoolean("KEY_IS_VIP", isVIP)
        outState.putFloatArray("KEY_GRAVITY_DATA", gravityData)
        outState.putSerializable("KEY_MODEL_INFO", modelInfo)
        outState.putInt("KEY_TAKEN_PHOTO_SIZE", takenPhotoSize)
        outState.putSerializable("KEY_TAKE_MODE", takeMode)


        super.onSaveInstanceState(outState)
    }

    /**
     * 从保存的实例状态恢复数据
     */
    private fun restoreDataFromInstanceState(savedInstanceState: Bundle?) {
        // Keys and defaults mirror `onSaveInstanceState`; a missing model falls back to a new
        // online model, and a missing mode falls back to HandMode.
        savedInstanceState?.let {
            deviceSupportAutoShoot = it.getBoolean("KEY_DEVICE_SUPPORT_AUTO_SHOOT", false)
            isHiddenModeHint = it.getBoolean("KEY_IS_HIDDEN_MODE_HINT", false)
            localSavedPath = it.getString("KEY_LOCAL_SAVED_PATH", "")
            isSourcePageTakeShoot = it.getBoolean("KEY_IS_SOURCE_PAGE_TAKE_SHOOT", true)
            isFromUploadPageClick = it.getBoolean("KEY_IS_FROM_UPLOAD_PAGE_CLICK", true)
            isVIP = it.getBoolean("KEY_IS_VIP", UserInfoHelper.userInfo.isVip)
            gravityData = it.getFloatArray("KEY_GRAVITY_DATA") ?: floatArrayOf()
            modelInfo = it.getSerializable("KEY_MODEL_INFO") as LocalPhotoParams?
                ?: ModelDealHelper.startNewModelFromOnline(UserInfoHelper.userInfo.email)

            takenPhotoSize = it.getInt("KEY_TAKEN_PHOTO_SIZE", 0)
            takeMode = it.getSerializable("KEY_TAKE_MODE") as TakeMode? ?: TakeMode.HandMode

            // Makes `onResume` keep the restored `modelInfo` instead of calling `update()` on it;
            // nothing in this class resets the flag.
            isRestoreFromInstanceState = true
        }
    }

    /**
     * 拍照成功后，添加照片
     *
     * 拍照成功，立即缓存照片信息，防止记录未保存或应用程序被系统回收
     */
    fun addPhoto(
        photoFile: File,
    ) {
        // The counter is raised before the photo is recorded, so the count shown by
        // `updateCurrentTakeShow` already includes it.
        ++takenPhotoSize
        // The second argument marks photos taken while auto shooting is running; M-mode use is
        // recorded only for a signed-in member with the panel in M mode.
        modelInfo.takeNewPhotoWithGravity(
            ImageGravityInfo(photoFile.absolutePath, gravityData[0], gravityData[1], gravityData[2]),
            takeMode.value == TakeMode.AutoModeTaking.value,
            isUseMModeTake = !UserInfoHelper.isGuestUser && UserInfoHelper.userInfo.isVip && takeShootSettingPanel.isUseMModeTake()
        )

        // 当前保存数据
        updateCurrentTakeShow()
        // 重试可点击
        mBinding.acivUpload.isEnabled = true
        // Re-enables upload, which `prepareTakePhoto` disabled for the length of the capture.
        mBinding.acivUpload.isClickable = true

        // 恢复自动拍摄
        if (takeMode.value == TakeMode.AutoModeTaking.value) autoTakeHelper?.takeDone()
    }

    /** 更新当前拍摄显示 */
    private fun updateCurrentTakeShow() {
        // The shutter panel shows `takenPhotoSize`, while the preview badge below shows the
        // draft's image list size.
        mBinding.tspv.setCurrentPhotoCount(takenPhotoSize)
        mBinding.tspv.setCurrentPhotoCount(takenPhotoSize)

        // An empty list hides both preview cards; one image shows only the main card, and two or
        // more add a second card with image 1. Example: three images show the images at index 0
        // and 1 and the label "3/70" for a non-member.
        modelInfo.getImageList().let {
            if (it.isEmpty()) {
                mBinding.cvPreview.visibility = GONE
                mBinding.cvPreviewBottomRotation.visibility = GONE
            } else {
                mBinding.cvPreview.visibility = VISIBLE

                Glide.with(this).clear(mBinding.acivTakenPhotoPreview)
                GlideUtils.loadLocalFileImage(it[0], mBinding.acivTakenPhotoPreview)

                if (it.size > 1) {
                    mBinding.cvPreviewBottomRotation.visibility = VISIBLE
                    Glide.with(this).clear(mBinding.acivTakenPhotoPreviewRotation)
                    GlideUtils.loadLocalFileImage(it[1], mBinding.acivTakenPhotoPreviewRotation)
                } else {
                    mBinding.cvPreviewBottomRotation.visibility = GONE
                }
                // The limit in the label is 200 for a signed-in member and 70 otherwise, read from
                // `UserInfoHelper` rather than from `isVIP`.
                mBinding.actvPreviewTakenImageCounts.text = "${it.size}/${if (!UserInfoHelper.isGuestUser && UserInfoHelper.userInfo.isVip) "200" else "70"}"
            }
        }
    }

    /**
     * 开始拍照
     */
    private fun startTake() {

        // M模式仅限会员使用
        if (takeShootSettingPanel.isUseMModeTake() && (!UserInfoHelper.userInfo.isVip || UserInfoHelper.isGuestUser)) {
            // Stops here so a non-member never captures in M mode; the dialog's actions also stop
            // auto shooting.
            showBecomePremiumDialog()
            return
        }

        // 判断内部存储空间是否充足
        if (!isAmpleSpace()) {
            // Low storage, like a reached limit below, drops auto shooting back to AutoModeWait
            // before the dialog, so the helper stops triggering captures.
            if (takeMode.value == TakeMode.AutoModeTaking.value) {
                takeMode = TakeMode.AutoModeWait
                changeTakeModeAndShow()
                autoTakeHelper?.stopAutoTake()
            }

            CommonHintDialog(mContext).show(
                title = getString(R.string.save_photo_not_have_space_title),
                content = getString(R.string.save_photo_not_have_space_content),
                confirmText = getString(R.string.ok),
            ) {}
            return
        }

        // 判断是否达到上限
        if (isVIP) {
            // Example: with `takenPhotoSize` equal to the premium maximum, the capture is refused
            // and only an info dialog appears; non-members instead get the upgrade dialog with its
            // video and a route to the premium page.
            if (takenPhotoSize >= SHUTTER_PHOTO_PREMIUM_MAX_COUNT) {
                if (takeMode.value == TakeMode.AutoModeTaking.value) {
                    takeMode = TakeMode.AutoModeWait
                    changeTakeModeAndShow()
                    autoTakeHelper?.stopAutoTake()
                }

                CommonHintDialog(mContext).show(
                    title = getString(R.string.photo_taken_premium_max_hint),
                    confirmText = getString(R.string.ok),
                ) {}
            } else {
                prepareTakePhoto()
            }
        } else {
            if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                if (takeMode.value == TakeMode.AutoModeTaking.value) {
                    takeMode = TakeMode.AutoModeWait
                    changeTakeModeAndShow()
                    autoTakeHelper?.stopAutoTake()
                }

                CommongetVipDialog(mContext,
                    videoDay = "two_day.mp4",
                    videoNight = "two_night.mp4",
                    des = getString(R.string.photo_taken_max_hint, SHUTTER_PHOTO_MAX_COUNT),
                    loop = true,
                    cancelAction = {},
                    confirmAction = {
                        RouterModuleVip.naviToUpgradePremiumActivity(this, "ShotPhotoLimit")
                    },
                ).show(
                    getString(R.string.common_get_pro),
                    getString(R.string.ok)
                )
            } else {
                prepareTakePhoto()
            }
        }
    }

    private fun prepareTakePhoto() {
        // A second request while one capture is pending returns here without touching the camera
        // or the upload button.
        if (isTaking) return // 防狂点
        isTaking = true


        // With usable gravity the capture waits for a single sensor reading; otherwise the camera
        // is asked right away.
        if (gravityHelper.isGravityCanUse()) {
            gravityHelper.loadOnce() // 加入了传感器信息
        } else {
            startTakePhoto()
        }

        // Upload stays disabled until `addPhoto` records the new photo.
        mBinding.acivUpload.isEnabled = false
        mBinding.acivUpload.isClickable = false
    }

    fun startTakePhoto() {
        // The camera is reached through the activity's `post`; a missing camera view is reported
        // as an init failure and shows the failure toast.
        post {
            if (customCameraView == null) {
                sendTakePhotoErrorToSensorServer(true, Exception("相机初始化失败！"))
                return@post
            }
            customCameraView!!.takePictureOnceOnly(StartTakePhotoResetAction(this@ModelTakeShootActivity1))
        }
    }

    /**
     * 发送传感器服务器拍照错误
     */
    fun sendTakePhotoErrorToSensorServer(isInitCameraFailed: Boolean, e: Exception) {
        // 初始化崩溃时需要进行上传服务器，以作分析
        SensorsHelper.eventTakePhotoError(UserInfoHelper.userInfo.email, e)
        // Every error is reported, but the toast appears only when the camera failed to
        // initialise.
        if (isInitCameraFailed) {
            // 提示相机初始化失败
            "${getString(R.string.m_model_g_camera_init_failed)}".toastLong()
        }
    }

    override fun onResume() {
        super.onResume()
        // A new auto helper is built and observed on each resume, to replace the one whose
        // observer `onPause` removed.
        AutoTakeHelperFinalVersion.startSilentCheckByLifeCycle(lifecycle)
        createAutoTakeHelper().let {
            autoTakeHelper = it
            lifecycle.addObserver(it)
        }

        // 界面可见时允许打开搜索页面
        LiveEventBus.get("EVENT_IS_TO_SEARCHACTIVITY", Boolean::class.java).post(true)

        // Without a restore the draft is refreshed through `update()`; either way the counter is
        // reset to the draft's real image count, which also covers deletions made on the preview
        // page.
        if (!isRestoreFromInstanceState) {
            modelInfo.update()
        }
        takenPhotoSize = modelInfo.getImageList().size
        updateCurrentTakeShow()

        // Rebinds the camera each time the screen returns to the foreground.
        customCameraView?.retryBind()
    }

    override fun initDataAfterInflateLayout() {
        // When an upload-success event is true and the draft has no images left, the file list is
        // reset to empty.
        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            safeRun {
                it?.let {
                    if (it) {
                        // 图片都删除完了， 这种是删除到没有的时候清空数据
                        if (modelInfo.getImageList().size <= 0) {
                            modelInfo.setFileList(emptyList<String>())
                        }
                    }
                }
            }
        }
        // Both delete events refresh the preview only while more than one image remains; for
        // example, deleting down to one image leaves the cards as they are until the next
        // `onResume` refresh.
        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT", Boolean::class.java).observe(this) {
            safeRun {
                val imgList = modelInfo.getImageList()
                if (imgList.size > 1) {
                    updateCurrentTakeShow()
                }
            }
        }
        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java).observe(this) {
            safeRun {
                val imgList = modelInfo.getImageList()
                if (imgList.size > 1) {
                    updateCurrentTakeShow()
                }
            }
        }

        // Any upload-success event, true or false, closes this screen.
        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            finishCurrentActivity()
        }

        // Starts the poster request whose result feeds `addDownloadListener`.
        checkDownloadUploadTips()

    }

    override val layoutResourceId: Int = R.layout.activity_model_take_shoot_1


    override fun onCreate(savedInstanceState: Bundle?) {
        // Loads the intent or saved state before the base `onCreate`, so the model and flags are
        // set before any callback it runs can first reach the lazy camera view, whose save folder
        // comes from `modelInfo`.
        initIntentValue(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    /**
     * 处理结果
     *
     * 返回成功时更新模型信息
     */
    override fun dealResult(res: ActivityResult) {
        // A result other than OK leaves `modelInfo` as it is.
        if (res.resultCode == Activity.RESULT_OK) {
            modelInfo.update()
        }
    }

    override fun initViewAfterInflateLayout() {

        // The reprocessed flag takes priority over the source page: reprocessed gives
        // ReProcessShootPage, else a shoot source gives ShootPageNew, else ShootPageDraft.
        SensorsHelper.eventPageView(
            if (modelInfo.isReprocessed) SensorsEventPageViewEnum.ReProcessShootPage else if (isSourcePageTakeShoot) SensorsEventPageViewEnum.ShootPageNew else SensorsEventPageViewEnum.ShootPageDraft
        )

        customCameraView?.let { mBinding.flCamera.addView(it) }
        customCameraView?.bind()
        // The settings panel is added and wired 200 ms after the camera view is attached.
        post(200) {
            mBinding.flCameraSettings.addView(takeShootSettingPanel)
            takeShootSettingPanel.initListener()
        }
        mBinding.acivClose.setOnClickListener {
            onBackPressed()
        }

        // The first shutter press hides the mode hint for good; the flag is also saved across
        // recreation.
        mBinding.acivTakePhoto.setOnClickListener {
            isHiddenModeHint = true

            // 修改TakeMode的提示消息
            changeHintPopMessage()

            // HandMode shoots once, AutoModeWait checks M mode and the limit and then starts auto
            // shooting, and AutoModeTaking pauses it. Storage is checked only later, by
            // `startTake` on each auto capture.
            when (takeMode.value) {
                TakeMode.HandMode.value -> {
                    startTake()
                }
                TakeMode.AutoModeWait.value -> {
                    // M模式仅限会员使用
                    if (takeShootSettingPanel.isUseMModeTake() && (!UserInfoHelper.userInfo.isVip || UserInfoHelper.isGuestUser)) {
                        showBecomePremiumDialog()
                        return@setOnClickListener
                    }

                    if (isVIP) {
                        if (takenPhotoSize >= SHUTTER_PHOTO_PREMIUM_MAX_COUNT) {
                            CommonHintDialog(mContext).show(
                                title = getString(R.string.photo_taken_premium_max_hint),
                                confirmText = getString(R.string.ok),
                            ) {}
                            return@setOnClickListener
                        }
                    } else {
                        if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                            CommongetVipDialog(mContext,
                                videoDay = "two_day.mp4",
                                videoNight = "two_night.mp4",
                                des = getString(R.string.photo_taken_max_hint, SHUTTER_PHOTO_MAX_COUNT),
                                loop = true,
                                cancelAction = {},
                                confirmAction = {
                                    RouterModuleVip.naviToUpgradePremiumActivity(this, "TakePhoto")
                                },
                            ).show(
                                getString(R.string.common_get_pro),
                                getString(R.string.ok)
                            )
                            return@setOnClickListener
                        }
                    }

                    takeMode = TakeMode.AutoModeTaking
                    changeTakeModeAndShow()
                    autoTakeHelper?.startAutoTake()
                }
                TakeMode.AutoModeTaking.value -> {
                    pauseAutoTaking()
                }
            }
        }
        // Besides the 500 ms global debounce, the card stays disabled for 1.5 s after each tap,
        // even when the tap is refused because a capture is pending.
        ClickUtils.applyGlobalDebouncing(mBinding.cvPreview, 500L) {

            mBinding.cvPreview.isEnabled = false
            mBinding.cvPreview.isClickable = false
            mBinding.cvPreview.postDelayed({
                mBinding.cvPreview.isEnabled = true
                mBinding.cvPreview.isClickable = true
            }, 1500)


            if (isTaking) {
                // 拍摄中不能打开图片预览界面
                return@applyGlobalDebouncing
            }

            // 切换页面，暂停自动拍摄
            pauseAutoTaking()

            // 打开新的Activity
            RouterModuleModel.naviToModelEditBigImagePreviewActivity(
                this@ModelTakeShootActivity1, modelInfo.localSaveFolder, 0, isSourcePageTakeShoot, false
            )
        }
        mBinding.acivGuidHelp.setOnClickListener {
            showGuid()
            mBinding.actvGuidHelpText.visibility = GONE
        }
        mBinding.actvGuidHelpText.setOnClickListener {
            mBinding.actvGuidHelpText.visibility = GONE
        }
        // 照片数量不足时提示，否则进入上传页面
        mBinding.acivUpload.setOnClickListener {
            // Example: below the minimum count, tapping upload only shows the hint; at or above
            // it, auto shooting pauses and the upload page opens.
            if (takenPhotoSize < SHUTTER_PHOTO_MIN_SIZE) CommonHintDialog(mContext).show(
                title = getString(R.string.photo_taken_min_hint, SHUTTER_PHOTO_MIN_SIZE),
                confirmText = getString(R.string.ok),
            ) {}
            else {
                pauseAutoTaking()
                jumpToUploadPage()
            }
        }

        adjustHelpAndGuidInfo()
        updateCurrentTakeShow()
        // Syncs the counter with the draft's image list so the limit checks use the stored count.
        takenPhotoSize = modelInfo.getImageList().size

        // Leaving auto shooting stops the helper before switching; from AutoModeWait the mode
        // changes directly.
        mBinding.llHandMode.setOnClickListener {
            if (takeMode.value == TakeMode.AutoModeTaking.value) {
                autoTakeHelper?.stopAutoTake()
                takeMode = TakeMode.HandMode
                changeTakeModeAndShow()
            } else {
                takeMode = TakeMode.HandMode
                changeTakeModeAndShow()
            }
        }
        // This tab only arms auto mode; shooting starts when the shutter is pressed in
        // AutoModeWait.
        mBinding.llAutoMode.setOnClickListener {
            if (!deviceSupportAutoShoot) {
                CommonHintDialog(this@ModelTakeShootActivity1).show(
                    title = getString(R.string.m_model_g_take_shoot_device_does_not_support_auto_take),
                    confirmText = getString(R.string.ok),
                ) {}
                return@setOnClickListener
            }
            takeMode = TakeMode.AutoModeWait
            changeTakeModeAndShow()
        }

        // Both AI-NeRF views are shown only when the developer-mode preference is true, as set at
        // the end of this method.
        mBinding.ainerfStartBadge.setOnClickListener {
            aiNerfClick()
        }
        mBinding.ainerfStartBtn.setOnClickListener {
            aiNerfClick()
        }

        changeTakeModeAndShow()

        // The flag key includes the user's email, so each account is checked separately.
        if (SafeSPUtils.getBoolean("KEY_USER_TAKE_SHOOT_PANEL_PRESENT_DIALOG_SHOW${UserInfoHelper.userInfo.email}").not()) {
            DialogTakeShootPanelPresent(this@ModelTakeShootActivity1).show()
        }

        SafeSPUtils.getBoolean("DeveloperModeState", false).let {
            mBinding.ainerfStartBtn.visibility = if(it) VISIBLE else GONE
            mBinding.ainerfStartBadge.visibility = if(it) VISIBLE else GONE
        }

    }

    /**
     * Guests are sent to registration, and a limit or non-member code is handled inside
     * `checkNerfFree`; only otherwise is the AI-NeRF intro dialog shown.
     */
    private fun aiNerfClick() {
        SensorsHelper.shootPageFeaturelessObjectClick()
        if (UserInfoHelper.isGuestUser) {
            //游客
            RouterModuleUser.naviToUserRegisterActivity(this@ModelTakeShootActivity1, GuestUserRegisterSourcePage.AiNerf.name)
            return
        }
        if (checkNerfFree()) {
        } else {
            AiNerfDialog(this,true, AiNerfDialog.takePhotoType, {
                Log.i(TAG, "aiNerfClick: 弹窗")
                // With photos already taken the user must confirm discarding the draft; with none
                // it is discarded at once. Either way the model is deleted, the activity's default
                // back handling runs (skipping this class's save-draft dialog), and the video
                // recording page opens.
                if (takenPhotoSize > 0) {
                    CommonHintDialog(this).show(
                        title = getString(R.string.ai_nerf_discard),
                        cancelText = StringUtils.getString(R.string.cancel),
                        actionCancel = {},
                        confirmText = getString(R.string.discard),
                        actionConfirm = {
                            isCheckedQuit = true
                            SensorsHelper.exitTakeShootPageEvent(LocalPhotoParamsEntity(originSerialize = modelInfo.originSerialize, isUploadTakePhotoEvent = modelInfo.isUploadTakePhotoEvent), ExitType.ExitNotSave)
                            ModelDealHelper.modelDelete(modelInfo)
                            super.onBackPressed()

                            SensorsHelper.eventPageView(SensorsEventPageViewEnum.FromShootPageFeaturelessObjectVideoRecordPage)
                            RouterModuleModel.naviToAiNerfRecordVideoActivity(this@ModelTakeShootActivity1, "KEY_AI_NERF_SOURCE_TAKEPHOTO")
                        },
                    )
                } else {
                    isCheckedQuit = true
                    SensorsHelper.exitTakeShootPageEvent(LocalPhotoParamsEntity(originSerialize = modelInfo.originSerialize, isUploadTakePhotoEvent = modelInfo.isUploadTakePhotoEvent), ExitType.ExitNotSave)
                    ModelDealHelper.modelDelete(modelInfo)
                    super.onBackPressed()

                    SensorsHelper.eventPageView(SensorsEventPageViewEnum.FromShootPageFeaturelessObjectVideoRecordPage)
                    RouterModuleModel.naviToAiNerfRecordVideoActivity(this@ModelTakeShootActivity1, "KEY_AI_NERF_SOURCE_TAKEPHOTO")
                }
            }, {

            }).show()
        }
    }

    /**
     * Returns true when a stored code blocks AI-NeRF, after showing a dialog whose confirm opens
     * this app's store page and closes the screen; any other code returns false.
     */
    private fun checkNerfFree(): Boolean {
        //NERF 生成3d存在使用限制
        val nerfCode = SPUtils.getInstance().getInt("KEY_AINERF_CODE")
        if (nerfCode == ResponseCode.AiNerf.Limit.code) {

            AiNerfDialog(this, false, AiNerfDialog.limitType, {
                Log.i(TAG, "aiNerfClick: 弹窗")
                val appPackageName = AppUtils.getAppPackageName()
                launchAppDetail(appPackageName, "com.android.vending")

                finishCurrentActivity()
            }, {

            }).show()

            return true
        } else if (nerfCode == ResponseCode.AiNerf.NotVip.code) {
            AiNerfDialog(this, false, AiNerfDialog.notVipType, {
                Log.i(TAG, "aiNerfClick: 弹窗")
                val appPackageName = AppUtils.getAppPackageName()
                launchAppDetail(appPackageName, "com.android.vending")

                finishCurrentActivity()
            }, {

            }).show()

            return true
        }

        return false
    }

    //打开应用市场的详细页面
    private fun launchAppDetail(appPkg: String, marketPkg: String) {
        // An empty package name returns silently; any failure to start the store, such as no store
        // app being installed, shows a toast instead of crashing.
        try {
            if (TextUtils.isEmpty(appPkg)) return
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage(marketPkg)
            // NEW_TASK is added because the store is launched through `mContext` rather than
            // directly as this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Throwable) {
            mContext.getString(com.belnovik.libcore.R.string.hint_google_play_open_failed).toastLong()
        }
    }

    /**
     * In hand mode both volume keys act as a shutter and are consumed even when ignored, so they
     * never change the volume here; in the auto modes they fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (takeMode.value == TakeMode.HandMode.value) {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    // `repeatCount == 0` fires once per key press, so holding the key does not
                    // trigger a burst of shots.
                    if (event.repeatCount == 0 && !isTaking) // 防狂点
                    {
                        startTake()
                    }
                    return true
                }
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    if (event.repeatCount == 0 && !isTaking) // 防狂点
                    {
                        startTake()
                    }
                    return true
                }
            }
        }

        // Other key downs go to super.onKeyDown.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 初始化Toolbar
     */
    override fun initToolbar() {
        // Places `viewTop` below the status bar and uses light status-bar icons.
        ImmersionBar.with(this).titleBar(mBinding.viewTop).statusBarDarkFont(false).init()
    }


    /**
     * 显示升级会员弹窗
     */
    private fun showBecomePremiumDialog() {
        // Both choices stop auto shooting if it is running; cancel also switches the settings
        // panel to A mode, and confirm logs the click and opens the upgrade page.
        CommongetVipDialog(mContext,
            videoDay = "camera_day.mp4",
            videoNight = "camera_night.mp4",
            des = getString(R.string.become_premium_dialog_content),
            loop = true,
            cancelAction = {
                if (takeMode.value == TakeMode.AutoModeTaking.value) {
                    takeMode = TakeMode.AutoModeWait
                    changeTakeModeAndShow()
                    autoTakeHelper?.stopAutoTake()
                }
                takeShootSettingPanel.changeToAMode()
            },
            confirmAction = {
                if (takeMode.value == TakeMode.AutoModeTaking.value) {
                    takeMode = TakeMode.AutoModeWait
                    changeTakeModeAndShow()
                    autoTakeHelper?.stopAutoTake()
                }
                SensorsHelper.eventCameraManualSettingBecomePremiumClick()
                RouterModuleVip.naviToUpgradePremiumActivity(mContext, "ManualModeShotPhoto")
            },
        ).show(
            mContext.getString(R.string.common_get_pro),
            mContext.getString(R.string.ok)
        )
    }

    /**
     * 跳转到上传界面
     */
    private fun jumpToUploadPage() {
        // 跳转之前保存重力及模型信息
        ModelDealHelper.modelGravityAndInfoUpdate(modelInfo)
        // Gravity and model info are saved first, so the upload page reads the current draft.
        RouterModuleModel.naviToModeUploadActivity(
            context = this@ModelTakeShootActivity1,
            localSavedPath = localSavedPath.isEmpty().let { if (it) modelInfo.localSaveFolder else localSavedPath },
            fromTakePhotoPage = isSourcePageTakeShoot,
            isSourcePageTakeShoot
        )
    }

    /**
     * 取消关闭页面，是否进行生成模型
     */
    override fun onBackPressed() {
        // Every back press goes through the quit flow; the default back handling is reached only
        // from inside it.
        prepareQuitTakeShootPage()
    }

    /**
     * 准备退出拍摄页面
     */
    private fun prepareQuitTakeShootPage() {
        // An empty draft is deleted and the screen closes without asking anything.
        pauseAutoTaking()
        modelInfo.getImageList().let {
            if (it.size == 0) {
                ModelDealHelper.modelDelete(modelInfo)
                super.onBackPressed()
                return
            }
        }
        // 含有拍摄照片
        if (takenPhotoSize > 0) {
            // 从拍摄界面进来
            if (isSourcePageTakeShoot && !isFromUploadPageClick) {
                // Only for a draft started on this screen and not opened from the upload page: "do
                // not save" deletes it, while save persists it, marks it a draft and switches the
                // caller to the draft list.
                CommonHintDialog(mContext).apply {
                    setCloseVisible(true)
                }.show(
                    title = getString(R.string.m_model_g_model_operate_dialog_title_save_draft),
                    confirmText = getString(R.string.common_save),
                    cancelText = getString(R.string.m_model_g_model_operate_dialog_do_not_save),
                    actionCancel = {
                        isCheckedQuit = true
                        SensorsHelper.exitTakeShootPageEvent(LocalPhotoParamsEntity(originSerialize = modelInfo.originSerialize, isUploadTakePhotoEvent = modelInfo.isUploadTakePhotoEvent), ExitType.ExitNotSave)
                        ModelDealHelper.modelDelete(modelInfo)
                        super.onBackPressed()
                    },
                    actionConfirm = {
                        // 保存为草稿
                        isCheckedQuit = true
                        ModelDealHelper.modelGravityAndInfoUpdate(modelInfo)
                        SensorsHelper.exitTakeShootPageEvent(LocalPhotoParamsEntity(originSerialize = modelInfo.originSerialize, isUploadTakePhotoEvent = modelInfo.isUploadTakePhotoEvent), ExitType.Exit)

                        modelInfo.update()
                        ModelDealHelper.modelIsSaveAsDraft(modelInfo)

                        LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java).post(true)
                        super.onBackPressed()
                    },
                )
            } else {
                // From other sources the screen closes without a dialog and without
                // `isCheckedQuit`, so `onPause` still saves the draft.
                super.onBackPressed()
            }
        } else {
            // No photos counted (with a non-empty list) still deletes the model and marks the
            // quit.
            isCheckedQuit = true
            ModelDealHelper.modelDelete(modelInfo)
            super.onBackPressed()
        }
    }

    /**
     * 调整帮助指南
     */
    private fun adjustHelpAndGuidInfo() {
        // The first visit keeps the help text visible; the flag is then stored as false, so later
        // visits hide it.
        val hasValue = SafeSPUtils.getBoolean("firstShowShootGuidePop", true)
        if (!hasValue) mBinding.actvGuidHelpText.visibility = GONE
        SafeSPUtils.putValue("firstShowShootGuidePop", false)
    }

    /**
     * Auto shooting pauses before the tutorial opens, and the transition animation is disabled.
     */
    private fun showGuid() {
        pauseAutoTaking()
        RouterModuleOther.naviToVideoWatchGuidActivity(mContext, false, TutorialSource.ModelPhotoShoot.value)
        overridePendingTransition(0, 0)
    }

    /**
     * 暂停自动拍摄
     */
    private fun pauseAutoTaking() {
        // Does nothing unless auto shooting is running; otherwise it stops the helper and drops to
        // AutoModeWait.
        if (takeMode.value != TakeMode.AutoModeTaking.value) return
        autoTakeHelper?.stopAutoTake()
        takeMode = TakeMode.AutoModeWait
        changeTakeModeAndShow()
    }

    /**
     * 改变操作状态并展示
     */
    private fun changeTakeModeAndShow() {
        // Only the icon swap is posted to the shutter view; the tab backgrounds and the hint
        // update at once.
        mBinding.acivTakePhoto.post {
            mBinding.acivTakePhoto.setImageResource(
                when (takeMode.value) {
                    TakeMode.AutoModeTaking.value -> R.mipmap.ic_auto_take_taking
                    TakeMode.AutoModeWait.value -> R.mipmap.ic_auto_take_start
                    TakeMode.HandMode.value -> R.drawable.icon_photo_shoot
                    else -> R.drawable.icon_photo_shoot
                }
            )
        }
        // Hand mode highlights the hand tab; both auto states highlight the auto tab.
        if (takeMode.value == TakeMode.HandMode.value) {
            mBinding.llHandMode.setBackgroundResource(R.drawable.style_ll_take_mode_item_selected_bg)
            mBinding.llAutoMode.setBackgroundResource(0)
        } else {
            mBinding.llHandMode.setBackgroundResource(0)
            mBinding.llAutoMode.setBackgroundResource(R.drawable.style_ll_take_mode_item_selected_bg)
        }

        // 更新操作提示信息
        changeHintPopMessage()
    }

    /**
     * 修改HintPopMessage提示信息
     */
    private fun changeHintPopMessage() {
        // The text and arrow follow the mode first, then the hidden flag overrides them by hiding
        // the hint box and both arrows.
        if (takeMode.value == TakeMode.HandMode.value) {
            mBinding.actvActionHintText.text = getString(R.string.m_model_g_model_take_shoot_change_hint_hand_mode)
            mBinding.acivHintTriangleLeft.visibility = VISIBLE
            mBinding.acivHintTriangleRight.visibility = GONE
        } else {
            mBinding.actvActionHintText.text = getString(R.string.m_model_g_model_take_shoot_change_hint_auto_mode)
            mBinding.acivHintTriangleLeft.visibility = GONE
            mBinding.acivHintTriangleRight.visibility = VISIBLE
        }

        if (isHiddenModeHint) {
            mBinding.clActionHint.visibility = GONE
            mBinding.acivHintTriangleLeft.visibility = GONE
            mBinding.acivHintTriangleRight.visibility = GONE
        }
    }


    /**
     * 在操作之前检查并保存照片
     *
     * 未确认退出时，更新本地数据库中的重力及模型信息
     */
    private fun checkAndSavePhotoBeforeOperate() {
        // After a confirmed exit the model may already be deleted, so nothing is written back.
        if (isCheckedQuit.not()) {
            ModelDealHelper.modelGravityAndInfoUpdate(modelInfo)
        }
    }

    /**
     * 暂停-保存数据
     */
    override fun onPause() {
        // The panel's edit mode is saved on every pause, even after a confirmed exit.
        super.onPause()

        takeShootSettingPanel.saveEditMode()

        // After a confirmed exit the draft is neither saved nor is the auto observer removed.
        if (isCheckedQuit) return
        checkAndSavePhotoBeforeOperate()
        // The helper stays assigned; only its lifecycle observer is removed until `onResume`
        // builds a new one.
        autoTakeHelper?.let {
            lifecycle.removeObserver(it)
        }
    }

    /**
     * 获取上传提示海报并处理下载
     */
    private fun checkDownloadUploadTips() {
        // The request passes an empty failure callback and the argument "3"; on success the list
        // is logged and handed to the main thread.
        DataUpdateHelper.getPoster({}, { remoteList: List<PosterBean>? ->
            Log.i(TAG, "更新成功:" + JSON.toJSONString(remoteList))
            // The IO coroutine only hops straight back to Main, so `addDownloadListener` always
            // runs on the main thread; a null list becomes an empty one.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    addDownloadListener(remoteList ?: emptyList())
                }
            }
        }, "3")
    }

    /**
     * Each call creates a new manager bound to this lifecycle; every downloaded-image update is
     * stored in the poster table on an IO coroutine.
     */
    fun addDownloadListener(postList: List<PosterBean>) {
        downloadManager = DownloadUploadTipsManager(this, postList)
        lifecycle.addObserver(downloadManager)
        downloadManager.downloadedImagesCount.observe(this) { info ->
            CoroutineScope(Dispatchers.IO).launch {
                val uploadTipsDao = AppDatabase.getOrCreateDatabase().getPosterDao()
                // Database work runs on IO. A missing url or record yields a new PosterBean keyed by
                // the url.
                var posterBean: PosterBean? = info?.url?.let { uploadTipsDao.query(it) }
                // 已下载且有本地路径则不再更新
                if (posterBean != null && posterBean.download && posterBean.filePath.isNotEmpty()) {
                    return@launch
                }
                if (posterBean == null) {
                    posterBean = PosterBean().apply { imgPath = info?.url }
                }
                // The flag is set before the path check, so a bean without a path is changed in
                // memory only and never stored.
                posterBean.download = true
                // Without info or path nothing is stored.
                posterBean.filePath = info?.path ?: return@launch
                // Replaces a stored row by its id, or adds the new one
                uploadTipsDao.insertTip(posterBean)
            }
        }
    }

}
