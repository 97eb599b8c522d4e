/*
 * Runs a camera screen that adds photos to a model draft, one per shutter tap, volume-key press or
 * automatic trigger. Each request passes through startTake, which checks free storage and the
 * photo limit for the user's tier. It then goes to prepareTakePhoto, which may first wait for one
 * gravity reading, and on to startTakePhoto. That method takes a three-frame burst, keeps the best
 * frame, copies it into the draft folder and records it with the gravity values. The fields
 * takeMode, isTaking and takenPhotoSize are shared by the buttons, key handler and helper
 * callbacks, and each gates what the others may do. The draft is saved on pause, reloaded on
 * resume, and on exit the user can keep it or delete it.
 */
package com.altetra.modelmodule.ui

import android.annotation.SuppressLint
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.camera.CameraHelper
import com.belnovik.libcore.camera.CameraViewNew
import com.belnovik.libcore.camera.FindBestPicTool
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
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.getImageList
import com.belnovik.libcore.helper.takeNewPhotoWithGravity
import com.belnovik.libcore.helper.update
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.util.isAmpleSpace
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ActivityModelTakeShootBinding
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.toastLong
import top.quanotra.mkbaselib.base.toastShort
import top.quanotra.mkbaselib.utils.image.GlideUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.VibrateUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen controller bound to ActivityModelTakeShootBinding. Its camera, gravity and auto-capture
 * helpers are registered as lifecycle observers in preLoadView.
 */
class ModelTakeShootActivityCamera2Version :
    KiriBaseBindingCompactActivity<ActivityModelTakeShootBinding>() {

    override val enableMultiLayoutStatus: Boolean
        get() = false

    override fun isKeepAliveOnGuestLogin(): Boolean = false

    /**
     * Set once the draft has been kept or deleted on the way out. From then on, onPause and
     * checkAndSavePhotoBeforeOperate no longer write the draft again.
     */
    private var isCheckedQuit = false

    /**
     * Latest x, y, z gravity values from GravityHelper. The starting values stay until a reading
     * arrives, and addPhoto stores whatever this array holds at that moment.
     */
    private var gravityData = floatArrayOf(-4444f, -4444f, -4444f)

    /**
     * Filled in by autoTakeHelper's prepared callback. While it is false, tapping the auto-mode
     * tab shows an unsupported-device dialog instead of switching modes.
     */
    private var deviceSupportAutoShoot = false

    /**
     * Photo count compared against the min and max limit constants. addPhoto increments it, and it
     * is reloaded from the draft's image list during view setup and in onResume.
     */
    private var takenPhotoSize = 0

    /**
     * After any change to this field, changeTakeModeAndShow must run so the shutter icon, tab
     * highlight and hint match the new mode.
     */
    private var takeMode: TakeMode = TakeMode.HandMode
    /**
     * Becomes true on the first shutter tap and never resets, so changeHintPopMessage hides the
     * mode hint from then on.
     */
    private var isHiddenModeHint = false
    /**
     * Blocks overlapping captures. prepareTakePhoto sets it, and only the burst's success or
     * failure callback clears it. The volume keys and the preview thumbnail also check it.
     */
    private var isTaking = false

    private val mCameraView: CameraViewNew by lazy {
        CameraViewNew(this)
    }

    private val mCameraHelper: CameraHelper by lazy {
        CameraHelper(this, mCameraView.mSurfaceView)
    }

    /**
     * Draft folder passed in by the caller, or empty when none was given. modelInfo uses it to
     * find the draft, and jumpToUploadPage falls back to the model's own folder when it is empty.
     */
    private val localSavedPath: String by lazy {
        intent.getStringExtra("KEY_MODEL_EDIT_LOCAL_SAVED_PATH") ?: ""
    }

    /**
     * Defaults to true when the extra is absent. It picks the page-view event, decides whether the
     * exit dialog appears, and is passed on to the upload and preview screens.
     */
    private val isSourcePageTakeShoot: Boolean by lazy {
        intent.getBooleanExtra("KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT", true)
    }

    /**
     * Defaults to true when absent. When true, leaving with new photos skips the keep/discard
     * dialog.
     */
    private val isFromUploadPageClick: Boolean by lazy {
        intent.getBooleanExtra("KEY_TAKE_SHOOT_IS_FROM_UPLOAD_PAGE_NOT_ENOUGH_20", true)
    }

    private val isVIP: Boolean by lazy {
        UserInfoHelper.getUserInfo().isVip
    }

    /**
     * Resolved on first use: the draft matching localSavedPath and the user's email, or a new
     * model when no draft matches. Every method works on this single instance.
     */
    private val modelInfo: LocalPhotoParams by lazy {
        ModelDealHelper.queryCurrentDraftInfo(localSavedPath, UserInfoHelper.getUserInfo().email)
            ?: ModelDealHelper.startNewModelFromOnline(UserInfoHelper.getUserInfo().email)
    }

    /**
     * The burst starts only after a reading arrives, so the stored gravity belongs to the moment
     * of this capture.
     */
    private val gravityHelper: GravityHelper by lazy {
        GravityHelper(object : GravityHelper.GravityInfoListener {
            override fun loadData(data: FloatArray) {
                gravityData = data
                startTakePhoto()
            }
        })
    }

    /**
     * Each callback that touches views or starts a capture runs its body through post.
     */
    private val autoTakeHelper: AutoTakeHelperFinalVersion by lazy {
        AutoTakeHelperFinalVersion(this, object : AutoTakeHelperFinalVersion.DataListener {
            override fun prepared(isDeviceSupportedFunction: Boolean) {
                post {
                    deviceSupportAutoShoot = isDeviceSupportedFunction

                    // Enables the auto-mode tab once support is known. deviceSupportAutoShoot then
                    // decides what a tap on that tab does.
                    mBinding.llAutoMode.isClickable = true
                }
            }

            // Each automatic trigger vibrates for 10 ms and then goes through startTake. Auto
            // shots therefore hit the same storage and count limits as manual ones.
            override fun takePic() {
                post {
                    VibrateUtils.vibrate(10L)
                    startTake()
                }
            }

            // Only shows a warning toast; the movement type is not used.
            override fun moveFast(type: MoveFastType) {
                getString(R.string.m_model_g_model_take_shoot_hint_move_fast).toastShort()
            }

            // Sensor rate statistics are received but ignored here.
            override fun frequencyLoad(
                gyroscopeRate: Long,
                linearAccelerationRate: Long,
                gyroscopeOneMill: Double,
                linearAccelerationOneMill: Double,
                gyroscopeDelayCount: Int,
                linearAccelerationDelayCount: Int
            ) {
            }
        })
    }

    override val layoutResourceId: Int = R.layout.activity_model_take_shoot

    /**
     * Registering the helpers on the lifecycle lets each one react to the activity's lifecycle
     * events on its own.
     */
    override fun preLoadView() {
        lifecycle.addObserver(gravityHelper)
        lifecycle.addObserver(autoTakeHelper)
        lifecycle.addObserver(mCameraHelper)
    }

    /**
     * Stores the copied file in the draft with the current gravity values and a flag for whether
     * it was auto-captured. It then redraws the thumbnails and re-enables the upload button that
     * prepareTakePhoto disabled. In auto mode it also tells the helper the shot is finished so the
     * next one can be triggered.
     */
    private fun addPhoto(
        photoFile: File
    ) {
        takenPhotoSize++
        modelInfo.takeNewPhotoWithGravity(
            ImageGravityInfo(
                photoFile.absolutePath,
                gravityData[0],
                gravityData[1],
                gravityData[2]
            ),
            takeMode == TakeMode.AutoModeTaking
        )

        updateCurrentTakeShow()

        mBinding.acivUpload.isEnabled = true
        mBinding.acivUpload.isClickable = true

        if (takeMode == TakeMode.AutoModeTaking) {
            autoTakeHelper.takeDone()
        }
    }

    /**
     * Shows thumbnails of the first two images in the list. With 0 images both cards hide, with 1
     * only the front card shows, and with 2 or more the rotated back card shows as well. The badge
     * shows the full list size, while the counter shows takenPhotoSize.
     */
    private fun updateCurrentTakeShow() {
        mBinding.tspv.setCurrentPhotoCount(takenPhotoSize)

        val list = modelInfo.getImageList()
        if (list.size == 0) {
            mBinding.cvPreview.visibility = View.GONE
            mBinding.cvPreviewBottomRotation.visibility = View.GONE
        } else {
            mBinding.cvPreview.visibility = View.VISIBLE

            // Cancels any pending load on the view first, so an earlier request cannot overwrite
            // the new thumbnail.
            Glide.with(this).clear(mBinding.acivTakenPhotoPreview)
            GlideUtils.loadLocalFileImage(list[0], mBinding.acivTakenPhotoPreview)
            if (list.size > 1) {
                mBinding.cvPreviewBottomRotation.visibility = View.VISIBLE

                Glide.with(this).clear(mBinding.acivTakenPhotoPreviewRotation)
                GlideUtils.loadLocalFileImage(list[1], mBinding.acivTakenPhotoPreviewRotation)
            } else {
                mBinding.cvPreviewBottomRotation.visibility = View.GONE
            }

            mBinding.actvPreviewTakenImageCounts.text = "${list.size}"
        }
    }

    /**
     * Capture gate: the storage check comes first, then the count limit for the user's tier.
     * Whenever a limit stops a running auto capture, the mode drops back to AutoModeWait and the
     * helper is stopped before the dialog opens.
     */
    fun startTake() {
        val isOK = isAmpleSpace()
        if (!isOK) {
            if (takeMode == TakeMode.AutoModeTaking) {
                takeMode = TakeMode.AutoModeWait
                changeTakeModeAndShow()
                autoTakeHelper.stopAutoTake()
            }

            // The no-space dialog has only an OK action, which does nothing further.
            val dialog = CommonHintDialog(mContext)
            dialog.show(
                getString(R.string.save_photo_not_have_space_title),
                getString(R.string.save_photo_not_have_space_content),
                "",
                false, 0, {}, getString(R.string.ok)
            ) {

            }
            return
        }

        // Non-VIP users stop at SHUTTER_PHOTO_MAX_COUNT. For example, once takenPhotoSize equals
        // that constant, no capture happens. Instead, a dialog offers two ways on: continue to
        // upload with the photos already taken, or open the premium upgrade page.
        if (!isVIP) {
            if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                if (takeMode == TakeMode.AutoModeTaking) {
                    takeMode = TakeMode.AutoModeWait
                    changeTakeModeAndShow()
                    autoTakeHelper.stopAutoTake()
                }

                val dialog = CommonHintDialog(mContext)
                dialog.show(
                    getString(R.string.photo_taken_max_hint, SHUTTER_PHOTO_MAX_COUNT),
                    "",
                    getString(R.string.photo_max_next),
                    false,
                    0,
                    {
                        jumpToUploadPage()
                    },
                    getString(R.string.common_get_pro)
                ) {
                    RouterModuleVip.naviToUpgradePremiumActivity(this, "ShotPhotoLimit")
                }
                return
            }
            // The early return keeps non-VIP users out of the premium limit check below.
            prepareTakePhoto()
            return
        }

        // pro用户
        if (takenPhotoSize >= SHUTTER_PHOTO_PREMIUM_MAX_COUNT) {
            // Only VIP users reach this point, and their cap is SHUTTER_PHOTO_PREMIUM_MAX_COUNT.
            // At the cap they get an OK-only dialog with no upgrade path.
            if (takeMode == TakeMode.AutoModeTaking) {
                takeMode = TakeMode.AutoModeWait
                changeTakeModeAndShow()
                autoTakeHelper.stopAutoTake()
            }
            val dialog = CommonHintDialog(mContext)
            dialog.show(
                getString(R.string.photo_taken_premium_max_hint),
                "",
                "",
                false, 0, {},
                getString(R.string.ok)
            ) {

            }
            return
        }

        prepareTakePhoto()
    }

    /**
     * Triggers that arrive while a capture is running are dropped, not queued. If gravity is
     * usable, the burst starts from the GravityHelper callback; otherwise it starts at once with
     * the stored gravity values. Upload stays disabled until addPhoto turns it back on.
     */
    private fun prepareTakePhoto() {
        if (isTaking) {
            return
        }

        isTaking = true

        if (gravityHelper.isGravityCanUse()) {
            gravityHelper.loadOnce()
        } else {
            startTakePhoto()
        }

        mBinding.acivUpload.isEnabled = false
        mBinding.acivUpload.isClickable = false
    }

    /**
     * Requests a three-frame burst from the camera. On success, FindBestPicTool picks one frame,
     * which is copied into the draft folder under a name built from the current time down to
     * milliseconds, so shots taken within the same second still get different names. The folder
     * string is joined to the name without adding a separator.
     */
    fun startTakePhoto() {
        mCameraHelper.burstCapture(3, object : CameraHelper.OnBurstListener {
            override fun startTake() {
                // Sets the busy flag again when the camera reports that capture has started, and
                // flashes the preview as shutter feedback.
                isTaking = true
                mCameraView.showTakeBlinking()
            }

            override fun success(pathArray: ArrayList<String>) {
                // 取最佳的一张图作为拍摄结果
                val bestImagePath = FindBestPicTool.findBest(pathArray)

                val imagePath = StringBuilder()
                imagePath.append(modelInfo.localSaveFolder)
                imagePath.append(
                    SimpleDateFormat(
                        "yyyy-MM-dd-HH-mm-ss-SSS",
                        Locale.US
                    ).format(System.currentTimeMillis())
                ).append(".jpg")
                FileUtils.copy(bestImagePath, imagePath.toString())

                // The photo is recorded before isTaking is cleared, so the count is already
                // updated when the next capture is allowed to start.
                addPhoto(File(imagePath.toString()))
                isTaking = false
            }

            override fun failed(msg: String) {
                // On a failed burst, the error is logged and reported with the camera-init flag
                // set, which also shows the camera-init-failed toast. isTaking is cleared so the
                // user can try again.
                Log.d(TAG, "failed: $msg")
                sendTakePhotoErrorToSensorServer(true, Exception(""))
                isTaking = false
            }
        })
    }

    private fun sendTakePhotoErrorToSensorServer(isInitCameraFailed: Boolean, e: Exception) {
        // Sends the error together with the user's email to analytics. The long toast appears only
        // when isInitCameraFailed is true.
        SensorsHelper.eventTakePhotoError(UserInfoHelper.getUserInfo().email, e)

        if (isInitCameraFailed) {
            getString(R.string.m_model_g_camera_init_failed).toastLong()
        }
    }

    override fun dealResult(res: ActivityResult) {
        // On an OK result, modelInfo is reloaded through update. The file count and cover flag are
        // logged before and after the reload.
        if (res.resultCode == RESULT_OK) {
            Log.d(TAG, "dealResult: 收到模型更新的请求")

            Log.d(
                TAG,
                "dealResult: 模型更新前的部分信息 -> 文件数： ${modelInfo.fileMD5Bean.fileCounts}，是否有封面：${modelInfo.isCreateCoverImage}"
            )
            modelInfo.update()

            Log.d(
                TAG,
                "dealResult: 模型更新后的部分信息 -> 文件数： ${modelInfo.fileMD5Bean.fileCounts}，是否有封面：${modelInfo.isCreateCoverImage}"
            )
        }
    }

    fun jumpToUploadPage() {
        // Writes the draft's gravity and info before navigating. The upload screen receives the
        // draft folder and isSourcePageTakeShoot for both of its flags.
        ModelDealHelper.modelGravityAndInfoUpdate(modelInfo)

        RouterModuleModel.naviToModeUploadActivity(
            this, localSavedPath.ifEmpty {
                modelInfo.localSaveFolder
            }, isSourcePageTakeShoot, isSourcePageTakeShoot
        )
    }

    private fun prepareQuitTakeShootPage() {
        // Exit flow, after stopping auto capture. If the draft has no images, it is deleted and
        // the page closes. If photos were counted and the page was opened as a new shoot, not from
        // the upload page, a keep/discard dialog appears. Otherwise the page simply closes.
        pauseAutoTaking()
        val imageList = modelInfo.getImageList()
        if (imageList.size == 0) {
            ModelDealHelper.modelDelete(modelInfo)
            // Calls super because this class's onBackPressed routes back into this method, so
            // calling it here would loop.
            super.onBackPressed()
            return
        }

        if (takenPhotoSize > 0) {
            if (isSourcePageTakeShoot && !isFromUploadPageClick) {
                val dialog = CommonHintDialog(mContext)
                dialog.setCloseVisible(true)

                dialog.show(
                    getString(R.string.m_model_g_model_operate_dialog_title_save_draft),
                    "",
                    getString(R.string.m_model_g_model_operate_dialog_do_not_save),
                    false, 0, {
                        // Discard branch. The flag is set first so that onPause, which runs as the
                        // page leaves, does not save the draft being deleted.
                        isCheckedQuit = true

                        SensorsHelper.exitTakeShootPageEvent(LocalPhotoParamsEntity(originSerialize = modelInfo.originSerialize, isUploadTakePhotoEvent = modelInfo.isUploadTakePhotoEvent), ExitType.ExitNotSave)
                        ModelDealHelper.modelDelete(modelInfo)
                        super.onBackPressed()
                    },
                    getString(R.string.common_save)
                ) {
                    // Keep branch: saves gravity and info, logs the exit, reloads the model and
                    // marks it as a draft. It then posts an event asking for the draft list to be
                    // shown before closing.
                    isCheckedQuit = true

                    ModelDealHelper.modelGravityAndInfoUpdate(modelInfo)

                    SensorsHelper.exitTakeShootPageEvent(LocalPhotoParamsEntity(originSerialize = modelInfo.originSerialize, isUploadTakePhotoEvent = modelInfo.isUploadTakePhotoEvent), ExitType.Exit)
                    modelInfo.update()
                    ModelDealHelper.modelIsSaveAsDraft(modelInfo)

                    LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java)
                        .post(true)
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            // No counted photos: the flag is set so onPause skips saving, and then the draft is
            // deleted.
            isCheckedQuit = true
            ModelDealHelper.modelDelete(modelInfo)
            super.onBackPressed()
        }
    }

    /**
     * 设置帮助信息控件
     */
    private fun adjustHelpAndGuidInfo() {
        // The guide hint stays visible only on the first visit, because the flag is set to false
        // right after it is read.
        val firstShowShootGuidePop = SafeSPUtils.getBoolean("firstShowShootGuidePop", true)
        if (!firstShowShootGuidePop) {
            mBinding.actvGuidHelpText.visibility = View.GONE
        }
        SafeSPUtils.putValue("firstShowShootGuidePop", false)
    }

    /**
     * 拍摄指南
     */
    private fun showGuid() {
        // Auto capture is paused before opening the tutorial. overridePendingTransition(0, 0)
        // turns off the transition animation.
        pauseAutoTaking()

        RouterModuleOther.naviToVideoWatchGuidActivity(
            mContext,
            true,
            TutorialSource.ModelPhotoShoot.value
        )
        overridePendingTransition(0, 0)
    }

    override fun initToolbar() {
        // Sets viewTop as the title bar under the immersive status bar, with light status-bar
        // icons.
        ImmersionBar.with(this)
            .titleBar(mBinding.viewTop)
            .statusBarDarkFont(false)
            .init()
    }

    override fun onBackPressed() {
        prepareQuitTakeShootPage()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // In hand mode, a volume press triggers one capture, but only on the initial press
        // (repeatCount 0) and when no capture is running; holding the key does not fire a burst of
        // shots. Both volume keys are consumed in every mode, so they never change the volume on
        // this screen.
        if (takeMode == TakeMode.HandMode) {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    //按下
                    if (event.repeatCount == 0 && !isTaking) {
                        startTake()
                    }

                    return true
                }

                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    //按下
                    if (event.repeatCount == 0 && !isTaking) {
                        startTake()
                    }

                    return true
                }
            }
        }
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) true else super.onKeyDown(keyCode, event)
    }

    override fun initDataAfterInflateLayout() {
        // Each of these events closes the screen. The observers are bound to this activity's
        // lifecycle.
        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            safeRun {
                finishCurrentActivity()
            }
        }
        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT", Boolean::class.java)
            .observe(this) {
                safeRun {
                    finishCurrentActivity()
                }
            }
        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java)
            .observe(this) {
                safeRun {
                    finishCurrentActivity()
                }
            }
        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java)
            .observe(this) {
                finishCurrentActivity()
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViewAfterInflateLayout() {
        // The camera view must be in the container before init, because CameraHelper was built
        // with that view's surface.
        mBinding.flCameraView.addView(mCameraView)
        mCameraHelper.init()

        // Picks the page-view event: reprocessed models first, otherwise new shoot or draft
        // according to isSourcePageTakeShoot.
        SensorsHelper.eventPageView(
            if (modelInfo.isReprocessed) {
                SensorsEventPageViewEnum.ReProcessShootPage
            } else {
                if (isSourcePageTakeShoot) {
                    SensorsEventPageViewEnum.ShootPageNew
                } else {
                    SensorsEventPageViewEnum.ShootPageDraft
                }
            }
        )

        //关闭
        mBinding.acivClose.setOnClickListener {
            onBackPressed()
        }
        //拍摄
        mBinding.acivTakePhoto.setOnClickListener {
            // Any shutter tap hides the mode hint for the rest of the visit.
            isHiddenModeHint = true
            changeHintPopMessage()

            // The shutter's action depends on the mode. During an auto capture a tap pauses it. In
            // AutoModeWait a tap checks the tier limit and then starts auto capture. In hand mode
            // a tap takes a single photo.
            when (takeMode) {
                TakeMode.AutoModeTaking -> {
                    pauseAutoTaking()
                }

                TakeMode.AutoModeWait -> {
                    if (isVIP) {
                        if (takenPhotoSize >= SHUTTER_PHOTO_PREMIUM_MAX_COUNT) {
                            val dialog = CommonHintDialog(mContext)
                            dialog.show(
                                getString(R.string.photo_taken_premium_max_hint),
                                "",
                                "",
                                false, 0, {},
                                getString(R.string.ok)
                            ) {

                            }
                            return@setOnClickListener
                        }
                    } else {
                        if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                            val dialog = CommonHintDialog(mContext)
                            dialog.show(
                                getString(R.string.photo_taken_max_hint, SHUTTER_PHOTO_MAX_COUNT),
                                "",
                                getString(R.string.photo_max_next),
                                false,
                                0,
                                {
                                    jumpToUploadPage()
                                },
                                getString(R.string.common_get_pro)
                            ) {
                                RouterModuleVip.naviToUpgradePremiumActivity(this, "ShotPhotoLimit")
                            }
                            return@setOnClickListener
                        }
                    }

                    takeMode = TakeMode.AutoModeTaking
                    changeTakeModeAndShow()
                    autoTakeHelper.startAutoTake()
                }

                TakeMode.HandMode -> {
                    startTake()
                }
            }
        }
        //预览缩略图
        ClickUtils.applyGlobalDebouncing(mBinding.cvPreview, 500L) {
            mBinding.cvPreview.isEnabled = false
            mBinding.cvPreview.isClickable = false

            mBinding.cvPreview.postDelayed({
                mBinding.cvPreview.isEnabled = true
                mBinding.cvPreview.isClickable = true
            }, 1500)

            if (isTaking) {
                return@applyGlobalDebouncing
            }

            pauseAutoTaking()
            RouterModuleModel.naviToModelEditBigImagePreviewActivity(
                this,
                modelInfo.localSaveFolder,
                0,
                isSourcePageTakeShoot,
                false
            )
        }
        mBinding.acivGuidHelp.setOnClickListener {
            showGuid()
            mBinding.actvGuidHelpText.visibility = View.GONE
        }
        mBinding.actvGuidHelpText.setOnClickListener {
            mBinding.actvGuidHelpText.visibility = View.GONE
        }
        //下一步
        mBinding.acivUpload.setOnClickListener {
            // Moving on needs at least SHUTTER_PHOTO_MIN_SIZE photos. Below that, only an OK
            // dialog is shown.
            if (takenPhotoSize < SHUTTER_PHOTO_MIN_SIZE) {
                val dialog = CommonHintDialog(mContext)
                dialog.show(
                    getString(
                        R.string.photo_taken_min_hint,
                        SHUTTER_PHOTO_MIN_SIZE
                    ), "", "", false, 0, {}, getString(R.string.ok)
                ) {

                }
                return@setOnClickListener
            }

            pauseAutoTaking()
            jumpToUploadPage()
        }

        updateCurrentTakeShow()

        // Loads the count from the draft's image list. onResume reloads the count and redraws the
        // thumbnails again later.
        takenPhotoSize = modelInfo.getImageList().size

        mBinding.llHandMode.setOnClickListener {
            // Leaving a running auto capture stops the helper before switching to hand mode.
            if (takeMode == TakeMode.AutoModeTaking) {
                autoTakeHelper.stopAutoTake()
                takeMode = TakeMode.HandMode
                changeTakeModeAndShow()
                return@setOnClickListener
            }

            takeMode = TakeMode.HandMode
            changeTakeModeAndShow()
        }
        // Selecting auto mode only arms it in AutoModeWait; capturing starts on the next shutter
        // tap.
        mBinding.llAutoMode.setOnClickListener {
            if (!deviceSupportAutoShoot) {
                val dialog = CommonHintDialog(this)
                dialog.show(
                    getString(R.string.m_model_g_take_shoot_device_does_not_support_auto_take),
                    "",
                    "",
                    false,
                    0,
                    {},
                    getString(R.string.ok)
                ) {

                }
                return@setOnClickListener
            }
            takeMode = TakeMode.AutoModeWait
            changeTakeModeAndShow()
        }

        changeTakeModeAndShow()
    }

    /**
     * Does nothing unless auto capture is running; otherwise it stops the helper and returns to
     * AutoModeWait. Every exit path, the tutorial, the preview, upload and onPause call it.
     */
    private fun pauseAutoTaking() {
        if (takeMode != TakeMode.AutoModeTaking) {
            return
        }

        autoTakeHelper.stopAutoTake()
        takeMode = TakeMode.AutoModeWait
        changeTakeModeAndShow()
    }

    private fun changeTakeModeAndShow() {
        // The shutter icon depends on the mode. The tab highlight goes on hand for HandMode and on
        // auto for both auto states, and the hint is redrawn last.
        when (takeMode) {
            TakeMode.AutoModeTaking -> {
                mBinding.acivTakePhoto.setImageResource(R.mipmap.ic_auto_take_taking)
            }

            TakeMode.AutoModeWait -> {
                mBinding.acivTakePhoto.setImageResource(R.mipmap.ic_auto_take_start)
            }

            TakeMode.HandMode -> {
                mBinding.acivTakePhoto.setImageResource(R.drawable.icon_photo_shoot)
            }

            else -> {

            }
        }

        if (takeMode == TakeMode.HandMode) {
            mBinding.llHandMode.setBackgroundResource(R.drawable.style_ll_take_mode_item_selected_bg)
            mBinding.llAutoMode.setBackgroundResource(0)
        } else {
            mBinding.llHandMode.setBackgroundResource(0)
            mBinding.llAutoMode.setBackgroundResource(R.drawable.style_ll_take_mode_item_selected_bg)
        }

        changeHintPopMessage()
    }

    private fun changeHintPopMessage() {
        // The hint text and arrow follow the mode: the left arrow for hand mode, the right arrow
        // for either auto state. After the first shutter tap, all three views are hidden.
        if (takeMode == TakeMode.HandMode) {
            mBinding.actvHintMode.text =
                getString(R.string.m_model_g_model_take_shoot_change_hint_hand_mode)

            mBinding.acivHintTriangleLeft.visibility = View.VISIBLE
            mBinding.acivHintTriangleRight.visibility = View.GONE
        } else {
            mBinding.actvHintMode.text =
                getString(R.string.m_model_g_model_take_shoot_change_hint_auto_mode)

            mBinding.acivHintTriangleLeft.visibility = View.GONE
            mBinding.acivHintTriangleRight.visibility = View.VISIBLE
        }

        if (isHiddenModeHint) {
            mBinding.actvHintMode.visibility = View.GONE
            mBinding.acivHintTriangleLeft.visibility = View.GONE
            mBinding.acivHintTriangleRight.visibility = View.GONE
        }
    }

    private fun checkAndSavePhotoBeforeOperate() {
        // Writes the draft's gravity and info unless the draft was already kept or deleted during
        // exit.
        if (isCheckedQuit) {
            return
        }

        ModelDealHelper.modelGravityAndInfoUpdate(modelInfo)
    }

    override fun onPause() {
        super.onPause()
        // Auto capture is paused before saving, so no shot fires while the screen is hidden.
        pauseAutoTaking()

        if (isCheckedQuit) {
            return
        }

        checkAndSavePhotoBeforeOperate()
    }

    override fun onResume() {
        super.onResume()
        // Re-initializes the camera and reloads the draft. It then resets takenPhotoSize to the
        // image count and redraws the thumbnails so both match the current image list.
        mCameraHelper.init()

        modelInfo.update()
        takenPhotoSize = modelInfo.getImageList().size
        updateCurrentTakeShow()
    }
}
