/*
 * Runs an AR photo-capture screen inside a ConstraintLayout. It inflates a bound layout, wires the
 * shutter, next, back and counter controls, and saves each AR capture as a photo on the current
 * model record. A capture starts from the shutter click or from capturePhoto with a mode code. The
 * AR view reports through ARPhotoListener, and the result is posted to the main thread, where the
 * capturing flag is cleared, takeMode is restored from pendingMode and handlePhotoTaken records
 * the photo and may chain the next auto or timer shot. SHUTTER_PHOTO_MAX_COUNT depends on VIP
 * status and AppConfig.source, and reaching it shows a hint or an upgrade flow. The host is
 * expected to call setActivity and the listener setters first, then forward pause, resume and
 * destroy to onPauseCleanup, onResumeRefresh and onDestroyCleanup.
 */
package com.altetra.modelmodule.ui.merge.ar

import com.altetra.modelmodule.ui.merge.TakePhotoGuideDialog
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.altetra.modelmodule.ar.sdk.ARPhotoListener
import com.altetra.modelmodule.ui.merge.photo.TakeMode
import com.altetra.modelmodule.ui.merge.photo.TimerPopup
import com.belnovik.libcore.bean.CardInfo
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.bean.TakePhotoParams
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.dbcenter.ImageGravityInfo
import com.belnovik.libcore.helper.AutoTakeHelperFinalVersion
import com.belnovik.libcore.helper.ExitType
import com.belnovik.libcore.helper.GravityHelper
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.getImageList
import com.belnovik.libcore.helper.takeNewPhotoWithGravity
import com.belnovik.libcore.helper.update
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.widget.camera.BlinkingView
import com.belnovik.libcore.widget.camera.DefaultAutoFocusMarker
import com.belnovik.libcore.widget.dialog.AinerfIntroDialog
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommongetVipDialog2
import com.belnovik.libcore.widget.dialog.T3DGSIntroDialog
import com.altetra.modelmodule.databinding.LayoutArScanBinding as ArScanBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.belnovik.libcore.helper.pay.VipUpgradeTask
import com.belnovik.libcore.config.SHUTTER_PHOTO_MIN_SIZE
import com.belnovik.libcore.config.AppConfig
import com.belnovik.libcore.util.isAmpleSpace
import com.altetra.modelmodule.ui.merge.EventTracker
import top.quanotra.mkbaselib.base.ClassCreateHelper
import top.quanotra.mkbaselib.base.intf.IDialog
import top.quanotra.mkbaselib.base.widget.MKDefaultLoadingDialog
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.VibrateUtils
import com.blankj.utilcode.util.SPUtils as MkSPUtils
import com.belnovik.libcore.base.activity.WebViewUtils

/**
 * The class carries the Camera2 interop opt-in marker itself, so the opt-in requirement passes on
 * to any code that uses this class.
 */
@ExperimentalCamera2Interop
open class ARScanLayout : ConstraintLayout {

    /**
     * Set by setActivity and cleared by onDestroyCleanup. Many dialog and navigation paths
     * dereference it with !!, which is why so many of them sit inside try blocks.
     */
    internal var activity: AppCompatActivity? = null
    var turnOnAi = false
    /**
     * Set as soon as an exit choice is made in prepareQuitAuto. While it is true, onPauseCleanup
     * skips the gravity and info update, so the pause that follows finish does not write a model
     * that was just deleted or saved.
     */
    private var exiting = false
    private var capturing = false
    // 1 shutter, 2 auto, 3 timer: the mode the pending capture returns to
    private var pendingMode = 1
    /**
     * Photo count used by every limit check. It is incremented for each saved photo and replaced
     * from the image list on resume and refresh (in refreshCounter only when the list is
     * non-empty). setActivity sets it from fileCounts for drafts, and detaching zeroes it.
     */
    var takenPhotoSize = 0
    private var savePath: File? = null
    /**
     * The record that photos are stored on. onResumeRefresh replaces it with
     * ModelContent.localPhotoParams when that is set, and several exit and capture paths write it
     * back there.
     */
    var modelInfo: LocalPhotoParamsEntity = LocalPhotoParamsEntity()
    private var takePhotoParams: TakePhotoParams? = null
    /**
     * handlePhotoTaken stores indices 0 to 2 with each photo. It starts as -4444 on each axis, and
     * handlePhotoTaken restores that triple if the array is ever empty.
     */
    var gravityData: FloatArray = floatArrayOf(-4444f, -4444f, -4444f)
    /**
     * Used only when savePath is null. It is built on first use, and building it casts context to
     * Activity.
     */
    private val outputDirectory: File by lazy { createOutputDirectory() }
    /**
     * Every capture is named with this pattern plus ".jpg". Millisecond precision keeps two shots
     * taken in the same second from sharing a file name.
     */
    private val dateFormatPattern: String = "yyyy-MM-dd-HH-mm-ss-SSS"
    /**
     * Both scopes are cancelled in onDetachedFromWindow and never recreated. After a detach,
     * coroutines launched on them do not run.
     */
    private val defaultScope = CoroutineScope(Dispatchers.Default)
    internal val uiScope = CoroutineScope(Dispatchers.Main)
    private var tutorialUrl = "https://tutorial.example/watch?v=photo&index=1"

    private lateinit var jumpPageListener: (string: String, otherHint: Boolean) -> Unit
    /**
     * Built by initAutoTakeHelper from setActivity. It is added as an observer of the activity
     * lifecycle, removed in onPauseCleanup and re-added in onResumeRefresh.
     */
    private var autoTakeHelper: AutoTakeHelperFinalVersion? = null

    //定时拍照
    var timerStarted = false
    /**
     * createCountdownTimer cancels the previous timer before starting a new one, so only the
     * latest countdown fires. finishTakeMode and detaching also cancel it.
     */
    var countDownTimer: CountDownTimer? = null
    var countdowning: Boolean = false
    var vipDialog: CommongetVipDialog2? = null
    /**
     * A single slot for hint dialogs. Every show path cancels the current dialog and clears the
     * slot before creating a new one, so at most one of these dialogs is open at a time.
     */
    var shortDialog: CommonHintDialog? = null
    var lastToast: Long = 0
    /**
     * Time of the last shutter capture. The shutter, next and counter clicks are ignored within
     * 800 ms of it. It is written only by the shutter click.
     */
    var resumeTime: Long = 0L
    private val mLoadingDialog: IDialog by lazy { getLoadingDialog() }
    lateinit var start2ClickListener: () -> Unit

    /**
     * Created on first use with a GravityDataListener bound to this view. It is paused in
     * onPauseCleanup and on detach, and resumed in onResumeRefresh.
     */
    private val gravityHelper by lazy { GravityHelper(GravityDataListener(this)) }
    /**
     * Defaults to the non-VIP limit of 150. refreshMaxCount recomputes it on init and on each
     * shutter click.
     */
    var SHUTTER_PHOTO_MAX_COUNT = 150

    private var pendingStop = false
    /**
     * Called with 1 when at least one photo exists and 0 otherwise. It is lateinit, and
     * onTakeStateChanged calls it outside any try, so setPhotoListener must run before that call.
     */
    private lateinit var mPhotoListener: (counts: Int) -> Unit
    lateinit var takeOnFailed: (msg: String) -> Unit
    /**
     * Both callbacks are set through setTakeCallbacks; an AR capture result calls them only once
     * they are set.
     */
    lateinit var takeOnSuccess: (file: File) -> Unit
    /**
     * Drives the shutter icon and what handlePhotoTaken does after a photo. Start means an auto
     * run is active, and Auto means auto mode is ready but idle.
     */
    var takeMode: TakeMode = TakeMode.Photo

    val TAG: String = "dev-拍照页布局AR"
    /**
     * Assigned in every constructor before anything reads it.
     */
    var mBinding: ArScanBinding


    constructor(context: Context) : super(context) {
        mBinding = ArScanBinding.bind(View.inflate(this.context, com.altetra.modelmodule.R.layout.layout_ar_scan, null))// 绑定视图
        // View.inflate with a null root returns a view without layout params, so fill-parent
        // params are set here before the view is added.
        mBinding.root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        addView(mBinding.root)
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = ArScanBinding.bind(View.inflate(this.context, com.altetra.modelmodule.R.layout.layout_ar_scan, null))// 绑定视图
        mBinding.root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        addView(mBinding.root)
        initialize(context, attrs)
    }

    /**
     * Unlike the other two constructors, this one runs initialize after a 300 ms delay on the main
     * scope. Until then, the buttons have no listeners and the limit and counter are not computed.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mBinding = ArScanBinding.bind(View.inflate(this.context, com.altetra.modelmodule.R.layout.layout_ar_scan, null))// 绑定视图
        mBinding.root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        addView(mBinding.root)
        uiScope.launch {
            delay(300)
            initialize(context, attrs)
        }
    }

    /**
     * Runs in order: attach listeners, launch background work, then compute the limit and counter.
     * attrs is not read.
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        initListeners()
        startBackgroundWork(context)
        refreshMaxCount()
    }

    private fun initListeners() {
        Log.i(TAG, "initListener: 设置监听事件")
        mBinding.ivBack.setOnClickListener {
            // Back goes through the same exit flow as any other quit: save or discard the draft,
            // or delete an empty model.
            prepareQuitAuto()
        }

        // The view reports from a background thread, so results are handled on the main thread.
        // The mode follows the request: 2 returns to Auto, 3 to Timer, anything else to Photo.
        mBinding.arCaptureView.setARPhotoListener(object : ARPhotoListener {
            override fun onPhotoSaved(photoFile: File) {
                Log.i(TAG, "onTakePhotoSuccess: 拍照成功,路径:${photoFile.absolutePath}")
                post {
                    capturing = false
                    // takeMode must be restored before handlePhotoTaken, which branches on it to
                    // chain the next auto or timer shot. The shutter click calls the AR view
                    // without setting pendingMode, so resetting pendingMode to 1 makes such a
                    // result restore Photo mode.
                    takeMode = modeOf(pendingMode)
                    pendingMode = 1
                    handlePhotoTaken(photoFile)
                    // The icon is updated after handlePhotoTaken because a chained auto shot can
                    // switch takeMode to Start there.
                    updateShutterIcon()
                    if (::takeOnSuccess.isInitialized) takeOnSuccess(photoFile)
                }
            }

            // A failed capture records nothing. Only the busy flag, mode and pending code are
            // reset, and then the host callback runs.
            override fun onError(errorMsg: String) {
                Log.i(TAG, "onTakePhotoFailed: 拍照失败:${errorMsg}")
                post {
                    capturing = false
                    takeMode = modeOf(pendingMode)
                    pendingMode = 1
                    if (::takeOnFailed.isInitialized) takeOnFailed(errorMsg)
                }
            }
        })

        // Shutter click: refresh the limit, pick the save folder, then either block at the limit
        // or capture directly through the AR view.
        mBinding.acivStartAr.setOnClickListener {
            refreshMaxCount()
            try {
                // Folder choice: the model's folder first, then the shared ModelContent params
                // override it when they are set. A throw, for example from building a File from a
                // missing folder, keeps the previous savePath. The same block appears in the next,
                // counter, setActivity and capturePhoto paths.
                if (modelInfo != null) {
                    setSavePath(File(modelInfo.localSaveFolder))
                }
                if (ModelContent.localPhotoParams != null) {
                    setSavePath(File(ModelContent.localPhotoParams!!.localSaveFolder))
                }
            } catch (_: Throwable) {
            }
            // At the limit no photo is taken. For example, a non-VIP user with 150 photos and a
            // limit of 150 goes to upgradeVip, while a VIP user at the limit gets an ok-only hint.
            if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                if (UserInfoHelper.getUserInfo().isVip) {
                    try {
                        shortDialog?.cancel()
                        shortDialog = null
                        val dialog = CommonHintDialog(activity!!)
                        shortDialog = dialog
                        dialog.show(
                            activity!!.getString(R.string.photo_taken_premium_max_hint),
                            confirmText = activity!!.getString(R.string.ok),
                            actionConfirm = {
                            },
                        )
                    } catch (_: Throwable) {
                    }
                } else {
                    upgradeVip("ShotPhotoLimit")
                }
            } else {
                try {
                    // The host is told whether photos already exist before the capture starts, not
                    // after it completes.
                    mPhotoListener.invoke(if (takenPhotoSize > 0) 1 else 0)
                } catch (_: Throwable) {
                }
                // 800 ms debounce against resumeTime. A second click 500 ms after the last capture
                // is dropped, and one 900 ms after it captures and resets the timestamp.
                if (System.currentTimeMillis() - resumeTime >= 800) {
                    resumeTime = System.currentTimeMillis()
                    try {
                        // Publishes the current model as the shared params, so a later
                        // onResumeRefresh reloads this same record.
                        ModelContent.localPhotoParams = modelInfo
                    } catch (_: Throwable) {
                    }
                    // If no folder could be resolved, the fallback media directory is used.
                    // Missing parent folders are created before the AR view writes the file.
                    val photoSaveDir = savePath ?: outputDirectory
                    val photoFile = File(photoSaveDir, SimpleDateFormat(dateFormatPattern, Locale.US).format(System.currentTimeMillis()) + ".jpg")
                    photoFile.parentFile?.let { parent -> if (!parent.exists()) parent.mkdirs() }
                    Log.i(TAG, "initListener: 点击了拍照按钮路径:${photoFile.absolutePath}")
                    EventTracker.setShutterClicked(true)
                    VibrateUtils.vibrate(10)
                    // This path goes straight to the AR view without the capturing check and
                    // without setting pendingMode, so its result always returns to Photo mode.
                    mBinding.arCaptureView.capturePhoto(photoFile)
                }
            }
        }

        mBinding.acivStart2Ar.setOnClickListener {
        }

        // Next button: shares the 800 ms debounce with the shutter. Thumb uploads just finish the
        // activity; below SHUTTER_PHOTO_MIN_SIZE a hint names that minimum; otherwise jumpToUpload
        // runs.
        mBinding.btnNext.setOnClickListener {
            if (System.currentTimeMillis() - resumeTime >= 800) {
                try {
                    if (modelInfo != null) {
                        setSavePath(File(modelInfo.localSaveFolder))
                    }
                    if (ModelContent.localPhotoParams != null) {
                        setSavePath(File(ModelContent.localPhotoParams!!.localSaveFolder))
                    }
                } catch (_: Throwable) {
                }
                if (takePhotoParams?.uploadType == ModelContent.task_UploadType_Thumb) {
                    finishActivity()
                    return@setOnClickListener
                }
                if (takenPhotoSize < SHUTTER_PHOTO_MIN_SIZE) {
                    try {
                        shortDialog?.cancel()
                        shortDialog = null
                        val dialog = CommonHintDialog(activity!!)
                        shortDialog = dialog
                        dialog.show(
                            context.getString(R.string.photo_taken_min_hint, SHUTTER_PHOTO_MIN_SIZE),
                            confirmText = context.getString(R.string.ok),
                            actionConfirm = {
                            },
                        )
                    } catch (_: Throwable) {
                    }
                } else {
                    jumpToUpload()
                }
            }
        }

        // 跳转至图片预览界面,防抖
        ClickUtils.applyGlobalDebouncing(mBinding.photoCounter, 1500) {
            // Preview is refused while a capture is in flight. Auto and timer modes are stopped
            // first, so no shot fires while the preview screen is on top.
            if (System.currentTimeMillis() - resumeTime >= 800 && !capturing) {
                try {
                    if (modelInfo != null) {
                        setSavePath(File(modelInfo.localSaveFolder))
                    }
                    if (ModelContent.localPhotoParams != null) {
                        setSavePath(File(ModelContent.localPhotoParams!!.localSaveFolder))
                    }
                } catch (_: Throwable) {
                }
                stopAutoTakeMode()
                resetTimerState()
                Log.i(TAG, "当前传递的文件夹:${modelInfo.localSaveFolder}")
                try {
                    ModelContent.localPhotoParams = modelInfo
                    // The preview opens on the model's folder starting at index 0. A missing
                    // activity throws here and the click does nothing.
                    RouterModuleModel.naviToModelEditBigImagePreviewActivity(activity!!, modelInfo.localSaveFolder.toString(), 0, true, false)
                } catch (_: Throwable) {
                }
            }
        }
    }

    private fun setSavePath(file: File) {
        savePath = file
    }

    /**
     * 上下限
     */
    fun refreshMaxCount() {
        // VIP users get 300 for FEATURE_PHOTO and T3DGS_PHOTO and 500 for PHOTO and any other
        // source; everyone else gets 150. Unlike the counter total in refreshCounter, guest status
        // is not checked here.
        SHUTTER_PHOTO_MAX_COUNT = if (UserInfoHelper.getUserInfo().isVip) {
            when (AppConfig.source) {
                "PHOTO" -> 500
                "FEATURE_PHOTO" -> 300
                "T3DGS_PHOTO" -> 300
                else -> 500
            }
        } else {
            150
        }
        refreshCounter()
    }

    fun resetProgressRing() {
        // Resets the timer button's ring to full and its shape flag to true, which is its idle
        // look between countdowns.
        mBinding.acivStart2Ar.progress = 100
        mBinding.acivStart2Ar.setShapes(true)
    }

    fun refreshCounter() {

        val imgList = modelInfo.getImageList()
        // takenPhotoSize follows the list only when the list is non-empty. An empty list keeps the
        // current count, even though the counter widget below shows 0.
        if (imgList.isNotEmpty()) takenPhotoSize = imgList.size
        mBinding.layoutThumbnail.visibility = VISIBLE
        try {
            if (imgList.isNotEmpty()) {
                // Shows the first stored image as a 100 by 100 thumbnail. Load errors are
                // swallowed and leave the previous image.
                Glide.with(this).load(File(imgList[0])).override(100, 100).into(mBinding.ivThumbnail)
            }
        } catch (_: Throwable) {
        }
        // The counter's total is computed separately from SHUTTER_PHOTO_MAX_COUNT. Guests and
        // non-VIP users get 150. VIP users get 300 for "FEATURE_PHOTO" or "T3DGS_PHOTO" and 500 for
        // every other source.
        val maxCount = if (UserInfoHelper.isGuestUser() || !UserInfoHelper.getUserInfo().isVip) {
            // 免费版最多拍照150
            150
        } else {
            when (AppConfig.source) {
                "FEATURE_PHOTO",
                "T3DGS_PHOTO" -> 300
                else -> 500
            }
        }
        mBinding.photoCounter.totalCount = maxCount
        mBinding.photoCounter.count = imgList.size
    }

    fun updateShutterIcon() {
        mBinding.acivStartAr.setImageResource(
            when (takeMode.value) {
                TakeMode.Start.value -> R.mipmap.ic_auto_take_taking
                TakeMode.Auto.value -> R.mipmap.ic_auto_take_start
                TakeMode.Photo.value -> R.drawable.icon_photo_shoot
                else -> R.drawable.icon_photo_shoot
            }
        )
    }

    /**
     * A count of -1 only refreshes the counter. Any other value re-applies AppConfig.takeType,
     * stops the other modes and sets takeMode; FOCUS_TYPE behaves like HAND_TYPE, and an unmatched
     * type leaves takeMode unchanged.
     */
    fun onTakeStateChanged(counts: Int) {
        if (counts == -1) {
            refreshCounter()
            return
        }
        when (AppConfig.takeType) {
            AppConfig.HAND_TYPE -> {
                stopAutoTakeMode()
                resetTimerState()
                takeMode = TakeMode.Photo
            }
            AppConfig.AUTO_TYPE -> {
                resetTimerState()
                takeMode = TakeMode.Auto
            }
            AppConfig.TIMER_TYPE -> {
                stopAutoTakeMode()
                takeMode = TakeMode.Timer
            }
            AppConfig.FOCUS_TYPE -> {
                stopAutoTakeMode()
                resetTimerState()
                takeMode = TakeMode.Photo
            }
        }
        // Called without a try, so an unset mPhotoListener throws here.
        mPhotoListener.invoke(if (takenPhotoSize > 0) 1 else 0)
    }

    fun setTakePhotoParams(takePhotoParams: TakePhotoParams) {
        this.takePhotoParams = takePhotoParams
    }

    fun onFocusMarker(marker: DefaultAutoFocusMarker, view: BlinkingView) {
    }

    /**
     * False when no params were set.
     */
    fun isFromDraftEntry(): Boolean = takePhotoParams?.isFromDraftEntry ?: false

    fun jumpToUpload() {
        try {
            // Timer sessions record the interval and photo count on the model. An unknown index
            // gives -1 s here, while createCountdownTimer uses 0.2 s for the same case. A custom
            // setting that does not parse as a float throws, and the whole block is skipped.
            if (takeMode == TakeMode.Timer) {
                val timerIndex: Int = SPUtils.getInstance().getInt("popTimerIndex")
                val timerIntervalS = when (timerIndex) {
                    TimerPopup.index1s -> 1f
                    TimerPopup.index2s -> 2f
                    TimerPopup.index3s -> 3f
                    TimerPopup.index5s -> 5f
                    TimerPopup.indexCustom -> SPUtils.getInstance().getString("popSetting").toFloat()
                    else -> -1f
                }

                modelInfo.timeIntervalSec = timerIntervalS
                modelInfo.timeIntervalCount = modelInfo.getImageList().size
            }
        } catch (_: Throwable) {
        }
        // Gravity and info are saved on the model before the upload params are built from it.
        ModelDealHelperNew.modelGravityAndInfoUpdate(modelInfo)
        val uploadParams = TakePhotoParams()
        uploadParams.localSaveFolder = modelInfo.localSaveFolder.toString()
        Log.i(TAG, "jumpToUploadPage: 跳转目录:${uploadParams.localSaveFolder}")
        uploadParams.turnOnAi = true
        uploadParams.source = AppConfig.source
        // The model and the upload params are both marked as AI-on and AR mode, and the model is
        // published as the shared params before leaving.
        modelInfo.switchAi = true
        modelInfo.isVisible = true
        modelInfo.arMode = true
        uploadParams.localPhotoParams = null
        uploadParams.arMode = true
        try {
            ModelContent.localPhotoParams = modelInfo
        } catch (_: Throwable) {
        }
        // Draft entries finish the activity instead of navigating. Other entries open the upload
        // screen with the Take type.
        if (isFromDraftEntry()) {
            uploadParams.uploadType = ModelContent.task_UploadType_Draft
            finishActivity()
        } else {
            uploadParams.uploadType = ModelContent.task_UploadType_Take
            uploadParams.isFromDraftEntry = isFromDraftEntry()
            RouterModuleModel.naviToUploadPhotoImgActivity(activity!!, uploadParams)
        }
    }

    /**
     * Opens whatever tutorialUrl setupTutorialByMode picked, in the current top activity, with the
     * user's email appended as a query parameter.
     */
    fun openTutorial() {
        val topActivity = ActivityUtils.getTopActivity()
        val url = Uri.parse(tutorialUrl).buildUpon().apply {
            appendQueryParameter("email", UserInfoHelper.getUserInfo().email)
        }.toString()
        WebViewUtils.jump(topActivity, url, "Tutorial")
    }

    /**
     * Checks run in order, so a source containing both DEV_MODE and FEATURE gets no tutorial
     * entry. FEATURE and T3DGS sources show a VIP-only intro once per user id, and every other
     * source shows a guide once, under a key without the user id.
     */
    fun setupTutorialByMode() {
        val source = AppConfig.source
        if (source != null && source.contains("DEV_MODE")) {
            //测试能力时没有教程入口
            return
        }
        if (source != null && source.contains("FEATURE")) {
            tutorialUrl = "https://tutorial.example/watch?v=feature&index=2"
            //第一次打开nerf的弹窗
            if (UserInfoHelper.getUserInfo().isVip && !MkSPUtils.getInstance().getBoolean("firstAinerf" + UserInfoHelper.getUserInfo().id)) {
                // This first-time dialog is built from context, while the button handler below
                // uses activity and throws if activity is not set yet.
                AinerfIntroDialog(context, R.raw.nerfguide, R.raw.nerfguide, "", true, {
                }, {
                    openTutorial()
                }).show("", "")
                //标记弹窗过
                MkSPUtils.getInstance().put("firstAinerf" + UserInfoHelper.getUserInfo().id, true)
            }
            mBinding.ivTutorial.setOnClickListener {
                AinerfIntroDialog(activity!!, R.raw.nerfguide, R.raw.nerfguide, "", true, {
                }, {
                    openTutorial()
                }).show("", "")
            }
            return
        }
        if (source != null && source.contains("T3DGS")) {
            tutorialUrl = "https://tutorial.example/watch?v=3dgs&index=3"
            //第一次打开3dgs的弹窗
            if (UserInfoHelper.getUserInfo().isVip && !MkSPUtils.getInstance().getBoolean("first3dgs" + UserInfoHelper.getUserInfo().id)) {
                T3DGSIntroDialog(activity!!, R.raw.t3dgsintro, R.raw.t3dgsintro, "", true, {
                }, {
                    openTutorial()
                }).show("", "")
                //标记弹窗过
                MkSPUtils.getInstance().put("first3dgs" + UserInfoHelper.getUserInfo().id, true)
            }
            mBinding.ivTutorial.setOnClickListener {
                Log.i(TAG, "dev 这里需要弹窗")
                T3DGSIntroDialog(activity!!, R.raw.t3dgsintro, R.raw.t3dgsintro, "", true, {
                }, {
                    openTutorial()
                }).show("", "")
            }
            return
        }
        tutorialUrl = "https://tutorial.example/watch?v=photo&index=1"
        //照片第一次观看教程弹窗
        if (!MkSPUtils.getInstance().getBoolean("KEY_TAKEPHOTO_FIRST_WATCH", false)) {
            MkSPUtils.getInstance().put("KEY_TAKEPHOTO_FIRST_WATCH", true)
            TakePhotoGuideDialog(activity!!) { openTutorial() }.show()
        }
        mBinding.ivTutorial.setOnClickListener {
            TakePhotoGuideDialog(activity!!) {
                openTutorial()
            }.show()
        }
    }

    /**
     * Pauses gravity sensing, saves model info unless an exit is under way, and detaches the
     * auto-take helper so it stops receiving lifecycle events while the screen is paused.
     */
    fun onPauseCleanup() {
        gravityHelper.onPause()
        updateModelIfNotExiting()
        try {
            autoTakeHelper?.let { helper ->
                activity!!.lifecycle.removeObserver(helper)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * After this call activity is null, so later !! paths throw and are caught, or crash where no
     * try surrounds them.
     */
    fun onDestroyCleanup() {
        releaseCaptureView()
        try {
            activity = null
        } catch (_: Throwable) {
        }
        try {
            (mBinding.root as? android.view.ViewGroup)?.removeAllViews()
        } catch (_: Throwable) {
        }
    }

    fun onResumeRefresh() {
        Log.i(TAG, "onResume: 进入ar模式中的onresume")
        // Cleared so a capture whose result never arrived before the pause does not block new
        // captures.
        capturing = false
        gravityHelper.onResume()
        try {
            autoTakeHelper?.let { helper ->
                activity!!.lifecycle.addObserver(helper)
            }
        } catch (_: Throwable) {
        }
        try {
            // Throws when the shared params are null; the throw is caught and the current
            // modelInfo is kept.
            modelInfo = ModelContent.localPhotoParams!!
        } catch (_: Throwable) {
        }
        modelInfo.update()
        // Overwrites the count with the image list size even when it is 0, unlike refreshCounter.
        takenPhotoSize = modelInfo.getImageList().size
        Log.i(TAG, "onResume: 更新左下角的数字:${takenPhotoSize}")
        try {
            mPhotoListener.invoke(if (takenPhotoSize > 0) 1 else 0)
        } catch (_: Throwable) {
        }
        refreshCounter()
    }

    fun handleTouchEvent(event: MotionEvent) {
        event.action
    }

    /**
     * Stops auto shooting, then chooses the exit. Draft entries save in the background and quit.
     * Otherwise, if photos exist and the source is not LOCAL, a save or discard dialog opens;
     * LOCAL sources just finish; with no photos the model is deleted.
     */
    fun prepareQuitAuto() {
        Log.i(TAG, "prepareQuitAuto: 点击退出")
        stopAutoTakeMode()
        try {
            if (isFromDraftEntry()) {
                Log.i(TAG, "prepareQuitAuto: 退出时,从草稿来的")
                ModelDealHelperNew.modelGravityAndInfoUpdate(modelInfo)
                modelInfo.update()
                try {
                    if (TextUtils.isEmpty(modelInfo.modelName)) {
                        modelInfo.modelName = ""
                    }
                } catch (_: Throwable) {
                }
                // The same status value that setActivity checks when it restores the count from
                // fileCounts.
                modelInfo.currentStatus = 3
                defaultScope.launch {
                    ModelDealHelperNew.updateModelInfo(modelInfo)
                    quitAutoDelay()
                }
                return
            }
        } catch (_: Throwable) {
        }
        val photoCount = takenPhotoSize
        if (photoCount > 0) {
            Log.i(TAG, "准备退出,是否保存图片:$photoCount")
            if (!AppConfig.source.contains("LOCAL")) {
                try {
                    shortDialog?.cancel()
                    shortDialog = null
                    val dialog = CommonHintDialog(activity!!)
                    shortDialog = dialog
                    dialog.setCloseVisible(true)
                } catch (_: Throwable) {
                }
                // If building the dialog threw, the slot is null, no dialog is shown and the
                // screen stays open.
                shortDialog?.let { dialog ->
                    val title = activity!!.getString(R.string.m_model_g_model_operate_dialog_title_save_draft)
                    val saveText = activity!!.getString(R.string.common_save)
                    val notSaveText = activity!!.getString(R.string.m_model_g_model_operate_dialog_do_not_save)
                    // Both choices set exiting first, so the pause caused by finish skips the
                    // model update. Discard deletes the model, while save writes gravity, status
                    // and a draft type.
                    dialog.show(
                        title,
                        cancelText = notSaveText,
                        actionCancel = {
                            exiting = true
                            SensorsHelper.exitTakeShootPageEvent(modelInfo, ExitType.ExitNotSave)
                            ModelDealHelperNew.modelDelete(modelInfo)
                            finishActivity()
                        },
                        confirmText = saveText,
                        actionConfirm = {
                            exiting = true
                            ModelDealHelperNew.modelGravityAndInfoUpdate(modelInfo)
                            SensorsHelper.exitTakeShootPageEvent(modelInfo, ExitType.Exit)
                            modelInfo.update()
                            try {
                                if (TextUtils.isEmpty(modelInfo.modelName)) {
                                    modelInfo.modelName = ""
                                }
                            } catch (_: Throwable) {
                            }
                            val two = modelInfo.two
                            if (two != null && !two.contains("draft")) {
                                when (AppConfig.source) {
                                    "PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_PHOTO_PHOTO_DRAFT
                                    "FEATURE_PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_FEATURELESS_PHOTO_DRAFT
                                    "T3DGS_PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_3DGS_PHOTO_DRAFT
                                }
                            }
                            modelInfo.currentStatus = 3
                            ModelDealHelperNew.updateModelInfo(modelInfo)
                            LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java).post(true)
                            uiScope.launch {
                                finishActivity()
                            }
                        },
                    )
                }
            } else {
                try {
                    finishActivity()
                } catch (_: Throwable) {
                }
            }
        } else {
            exiting = true
            Log.i(TAG, "prepareQuitAuto: 点击又上角的退出,退出")
            try {
                ModelDealHelperNew.modelDelete(modelInfo)
            } catch (_: Throwable) {
            }
            finishActivity()
        }
    }

    /**
     * Shows the loading dialog, then fetches products. Success dismisses the dialog and loads the
     * cards on the main scope; failure goes to upgradeVipHint. Callers in this view pass only
     * source, so the other parameters keep their defaults.
     */
    private fun upgradeVip(
        source: String,
        title: String = context.getString(R.string.pro_features_photos_per_scan),
        detail: String = context.getString(R.string.pro_features_photos_per_scan_detail),
        videoName: String = "redpandacompress_300_Photos_Per_Scan.mp4",
        shortageOfCount: Boolean = false,
        entryContinue: Boolean = false,
        reachingLimit: Int = -1,
        additionalFeature: String = "",
        showDiscountDialog: Boolean = false,
    ) {
        showProgressDialog()
        VipUpgradeTask().show({
            Log.i("dev", "upgradeVip:获取商品数据失败 ")
            uiScope.launch {
                upgradeVipHint()
            }
        }, { products ->
            dismissLoadingDialog()
            Log.i("dev", "upgradeVip: 获取商品数据成功:${products}")
            uiScope.launch {
                upgradeVipCardLoader(
                    Ref.ObjectRef<List<CardInfo>>(),
                    products,
                    source,
                    title,
                    detail,
                    videoName,
                    shortageOfCount,
                    entryContinue,
                    reachingLimit,
                    additionalFeature,
                    showDiscountDialog
                )
            }
        })
    }

    /**
     * When the gravity helper is usable, this only asks it for one reading and returns without
     * capturing. Otherwise it captures at once with mode code 2.
     */
    fun startGravityCaptureIfIdle() {
        if (gravityHelper.isGravityCanUse()) {
            gravityHelper.loadOnce()
            return
        }
        takeGravityPhoto()
    }


    /**
     * Same gate as startGravityCaptureIfIdle, but the fallback capture uses mode code 3, so its
     * result returns to Timer mode.
     */
    fun startTimerCaptureIfIdle() {
        if (gravityHelper.isGravityCanUse()) {
            gravityHelper.loadOnce()
            return
        }
        startTimerCaptureOnce()
    }

    fun takeGravityPhoto() {
        // Only one capture runs at a time. The flag is cleared by the AR view's result or error,
        // or by onResumeRefresh.
        if (capturing) return
        capturing = true
        // Code 2 makes the result restore Auto mode, which lets handlePhotoTaken continue the auto
        // run.
        capturePhoto(2)
    }

    fun startTimerCaptureOnce() {
        if (capturing) return
        capturing = true
        capturePhoto(3)
    }

    /**
     * Resolves the folder with the same override order as the shutter, names the file by
     * timestamp, records the mode and starts the AR capture. Callers set capturing before they
     * call this.
     */
    fun capturePhoto(mode: Int) {
        try {
            if (modelInfo != null) {
                setSavePath(File(modelInfo.localSaveFolder))
            }
            if (ModelContent.localPhotoParams != null) {
                setSavePath(File(ModelContent.localPhotoParams!!.localSaveFolder))
            }
        } catch (_: Throwable) {
        }
        val photoSaveDir = savePath ?: outputDirectory
        val photoFile = File(photoSaveDir, SimpleDateFormat(dateFormatPattern, Locale.US).format(System.currentTimeMillis()) + ".jpg")
        photoFile.parentFile?.let { parent -> if (!parent.exists()) parent.mkdirs() }

        Log.i(TAG, "takePhoto: 开始拍照--")
        // Set immediately before the capture so the matching onPhotoSaved or onError maps back to
        // the mode that started it.
        pendingMode = mode
        // A capture the view cannot start reports onError, which releases the flag.
        mBinding.arCaptureView.capturePhoto(photoFile)
    }

    /**
     * Turns a pending mode code back into a take mode. Codes other than 2 and 3, including 1, give
     * Photo.
     */
    private fun modeOf(mode: Int): TakeMode = when (mode) {
        2 -> TakeMode.Auto
        3 -> TakeMode.Timer
        else -> TakeMode.Photo
    }

    fun applyPrepared(isSupported: Boolean) {
        // Without the motion sensors auto shooting cannot run, so it is stopped.
        if (!isSupported) stopAutoTakeMode()
    }

    /**
     * Runs on the main thread for every saved photo. It bumps the count, stores the file with its
     * gravity, persists the model, refreshes the counter, enables next and may chain the next
     * shot.
     */
    fun handlePhotoTaken(photoFile: File) {
        takenPhotoSize += 1
        try {
            if (gravityData.isEmpty()) gravityData = floatArrayOf(-4444f, -4444f, -4444f)
        } catch (_: Throwable) {
        }
        try {
            mPhotoListener.invoke(if (takenPhotoSize > 0) 1 else 0)
            Log.i(TAG, "startHand: 拍照回调状态:${takenPhotoSize > 0}")
        } catch (_: Throwable) {
        }
        try {
            // The auto flag is true only when AppConfig.takeType is AUTO_TYPE, whatever takeMode
            // is. A throw here skips storing the image, but the count was already incremented.
            modelInfo.takeNewPhotoWithGravity(
                ImageGravityInfo(photoFile.absolutePath, gravityData[0], gravityData[1], gravityData[2]),
                AppConfig.takeType == AppConfig.AUTO_TYPE,
                true,
                AppConfig.takeType
            )
        } catch (_: Throwable) {
        }
        // Copies the type from the stored params' localPhotoParams. If that inner object is null,
        // the model's type becomes null.
        if (takePhotoParams != null) {
            try {
                modelInfo.two = takePhotoParams?.localPhotoParams?.two
            } catch (_: Throwable) {
            }
        }
        ModelDealHelperNew.updateModelInfo(modelInfo)
        refreshCounter()
        mBinding.btnNext.isEnabled = true
        mBinding.btnNext.isClickable = true
        // Auto tells the helper one shot finished and continues unless the helper reports it
        // stopped; with no helper there is no chain. Timer keeps counting down only while
        // timerStarted is true.
        when (takeMode) {
            TakeMode.Auto -> {
                autoTakeHelper?.takeDone()
                if (autoTakeHelper?.stop == false) {
                    startAutoCapture()
                }
            }

            TakeMode.Timer -> {
                if (timerStarted) {
                    checkPhotoLimitAndCapture()
                }
            }

            else -> {
            }
        }
    }

    /**
     * At the limit the timer chain is stopped before the hint or upgrade. Below it, the host is
     * notified and a new countdown starts, and startCountdownTimer re-checks storage and the
     * limit.
     */
    private fun checkPhotoLimitAndCapture() {
        if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
            resetTimerState()
            if (UserInfoHelper.getUserInfo().isVip) {
                try {
                    shortDialog?.cancel()
                    shortDialog = null
                    val dialog = CommonHintDialog(activity!!)
                    shortDialog = dialog
                    dialog.show(
                        activity!!.getString(R.string.photo_taken_premium_max_hint),
                        confirmText = activity!!.getString(R.string.ok),
                        actionConfirm = {
                        },
                    )
                } catch (_: Throwable) {
                }
                return
            }
            upgradeVip("ShotPhotoLimit")
            return
        }
        try {
            mPhotoListener.invoke(if (takenPhotoSize > 0) 1 else 0)
        } catch (_: Throwable) {
        }
        startCountdownTimer()
    }

    fun startCountdownTimer() {
        // Low storage blocks any new countdown with a hint before the limit is checked.
        if (!isAmpleSpace()) {
            try {
                shortDialog?.cancel()
                shortDialog = null
                val dialog = CommonHintDialog(activity!!)
                shortDialog = dialog
                dialog.show(
                    activity!!.getString(R.string.save_photo_not_have_space_title),
                    activity!!.getString(R.string.save_photo_not_have_space_content),
                    confirmText = activity!!.getString(R.string.ok),
                    actionConfirm = {
                    },
                )
            } catch (_: Throwable) {
            }
            return
        }
        // VIP users at the limit get an ok-only hint, and others go to upgradeVip. Both return
        // without starting a countdown.
        if (UserInfoHelper.getUserInfo().isVip) {
            if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                try {
                    shortDialog?.cancel()
                    shortDialog = null
                    val dialog = CommonHintDialog(activity!!)
                    shortDialog = dialog
                    dialog.show(
                        activity!!.getString(R.string.photo_taken_premium_max_hint),
                        confirmText = activity!!.getString(R.string.ok),
                        actionConfirm = {
                        },
                    )
                } catch (_: Throwable) {
                }
                return
            }
            createCountdownTimer()
            return
        }
        if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
            upgradeVip("ShotPhotoLimit")
            return
        }
        createCountdownTimer()
    }

    /**
     * Starts one countdown whose progress fills the ring. When it ends, a timer capture runs if
     * none is in flight.
     */
    fun createCountdownTimer() {
        Log.i(TAG, "dev 执行定时拍照03")
        mBinding.acivStart2Ar.setShapes(false)
        val timerIndex: Int = SPUtils.getInstance().getInt("popTimerIndex")
        // The interval comes from the stored popup index. For example, the 3 s index gives 3000
        // ms, and a custom setting of "2.5" gives 2500 ms. An unknown index gives 0.2 s, and an
        // unparsable custom value throws out of this method.
        val timerIntervalS = when (timerIndex) {
            TimerPopup.index1s -> 1f
            TimerPopup.index2s -> 2f
            TimerPopup.index3s -> 3f
            TimerPopup.index5s -> 5f
            TimerPopup.indexCustom -> SPUtils.getInstance().getString("popSetting").toFloat()
            else -> 0.2f
        }
        val totalMillis = 1000 * timerIntervalS
        try {
            countDownTimer?.cancel()
            countDownTimer = null
        } catch (_: Throwable) {
        }
        // Ticks every 10 ms. With 3000 ms total and 1500 ms left, progress is (3000 - 1500) * 100
        // / 3000 = 50.
        val timer = object : CountDownTimer(totalMillis.toLong(), 10) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.acivStart2Ar.progress = ((totalMillis - millisUntilFinished) * 100 / totalMillis).toInt()
            }

            override fun onFinish() {
                startTimerCaptureIfIdle()
            }
        }
        countDownTimer = timer
        timer.start()
        Log.i(TAG, "dev 创建定时器")
    }

    /**
     * Manual capture: blocks at the limit, notifies the host, then captures with code 1 unless a
     * capture is already running.
     */
    fun startHandCapture() {
        Log.i(TAG, "startHand: 当前拍照的数量:${takenPhotoSize},总数:${SHUTTER_PHOTO_MAX_COUNT}")
        try {
            if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                try {
                    if (UserInfoHelper.getUserInfo().isVip) {
                        try {
                            shortDialog?.cancel()
                            shortDialog = null
                            val dialog = CommonHintDialog(activity!!)
                            shortDialog = dialog
                            dialog.show(
                                activity!!.getString(R.string.photo_taken_premium_max_hint),
                                confirmText = activity!!.getString(R.string.ok),
                                actionConfirm = {
                                },
                            )
                        } catch (_: Throwable) {
                        }
                    } else {
                        upgradeVip("ShotPhotoLimit")
                    }
                } catch (_: Throwable) {
                }
                Log.i(TAG, "startHand: 达到上限返回")
                return
            }
        } catch (_: Throwable) {
        }
        try {
            mPhotoListener.invoke(if (takenPhotoSize > 0) 1 else 0)
            Log.i(TAG, "startHand: 拍照回调状态:${takenPhotoSize > 0}")
        } catch (_: Throwable) {
        }
        Log.i(TAG, "startHand: 是否正在拍照:${capturing}")
        if (!capturing) {
            capturing = true
            capturePhoto(1)
        }
    }

    /**
     * Blocks at the limit, then toggles auto mode. From Start it stops the run; from Auto it
     * switches to Start, updates the icon and starts the helper; other modes do nothing after the
     * notification.
     */
    fun startAutoCapture() {
        if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
            stopAutoTakeMode()
            if (UserInfoHelper.getUserInfo().isVip) {
                try {
                    shortDialog?.cancel()
                    shortDialog = null
                    val dialog = CommonHintDialog(activity!!)
                    shortDialog = dialog
                    dialog.show(
                        activity!!.getString(R.string.photo_taken_premium_max_hint),
                        confirmText = activity!!.getString(R.string.ok),
                        actionConfirm = {
                        },
                    )
                } catch (_: Throwable) {
                }
                return
            }
            upgradeVip("ShotPhotoLimit")
            return
        }
        try {
            mPhotoListener.invoke(if (takenPhotoSize > 0) 1 else 0)
        } catch (_: Throwable) {
        }
        val modeCode = takeMode.value
        if (modeCode == TakeMode.Start.value) {
            stopAutoTakeMode()
            return
        }
        if (modeCode == TakeMode.Auto.value) {
            if (UserInfoHelper.getUserInfo().isVip) {
                if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                    try {
                        shortDialog?.cancel()
                        shortDialog = null
                        val dialog = CommonHintDialog(activity!!)
                        shortDialog = dialog
                        dialog.show(
                            activity!!.getString(R.string.photo_taken_premium_max_hint),
                            confirmText = activity!!.getString(R.string.ok),
                            actionConfirm = {
                            },
                        )
                    } catch (_: Throwable) {
                    }
                    return
                }
            } else if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                upgradeVip("ShotPhotoLimit")
                return
            }
            takeMode = TakeMode.Start
            updateShutterIcon()
            autoTakeHelper?.startAutoTake()
        }
    }

    /**
     * Must run before any path that uses activity. It resolves the save folder, sets up the
     * tutorial entry and the auto-take helper, and restores the photo count from fileCounts for
     * draft types or status 3.
     */
    fun setActivity(activity: AppCompatActivity) {
        this.activity = activity
        try {
            if (modelInfo != null) {
                setSavePath(File(modelInfo.localSaveFolder))
            }
            if (ModelContent.localPhotoParams != null) {
                setSavePath(File(ModelContent.localPhotoParams!!.localSaveFolder))
            }
        } catch (_: Throwable) {
        }
        setupTutorialByMode()
        initAutoTakeHelper()
        val two = modelInfo.two
        if (two != null && two.contains("draft")) {
            takenPhotoSize = modelInfo.getFileMD5Bean().fileCounts
        }
        if (modelInfo.currentStatus == 3) {
            takenPhotoSize = modelInfo.getFileMD5Bean().fileCounts
        }
    }

    /**
     * Returns null without an activity. The old helper's listener is unregistered before a new
     * helper is built, so two helpers do not both report to this view.
     */
    fun createAutoTakeHelper(): AutoTakeHelperFinalVersion? {
        if (activity == null) {
            return null
        }
        autoTakeHelper?.unRegisterListener()
        return AutoTakeHelperFinalVersion(activity!!, AutoTakeListener(this))
    }

    fun initAutoTakeHelper() {
        val helper = createAutoTakeHelper()
        autoTakeHelper = helper
        if (helper != null) {
            // The new helper is added to the activity lifecycle, but the old one is not removed
            // from it here.
            activity!!.lifecycle.addObserver(helper)
        }
    }

    /**
     * Removes the model record only when it has no images.
     */
    fun deleteModelIfEmpty() {
        if (modelInfo.getImageList().isEmpty()) {
            ModelDealHelperNew.modelDelete(modelInfo)
        }
    }

    /**
     * The tracker is reset even when activity is null and finish cannot run.
     */
    fun finishActivity() {
        EventTracker.reset()
        try {
            activity!!.finish()
        } catch (_: Throwable) {
        }
    }

    /**
     * The AR view gets its view-tree lifecycle and saved-state owners before initialize. If
     * activity is null, both owners are set to null, and initialize errors are swallowed.
     */
    fun startCaptureView() {
        mBinding.arCaptureView.setViewTreeLifecycleOwner(activity)
        mBinding.arCaptureView.setViewTreeSavedStateRegistryOwner(activity)
        try {
            mBinding.arCaptureView.initialize()
        } catch (_: Throwable) {
        }
    }

    fun releaseCaptureView() {
        mBinding.arCaptureView.releaseResources()
    }

    fun startBackgroundWork(context: Context) {
        uiScope.launch {
        }
    }

    fun showGuideOnFirstWatch() {
        if (!MkSPUtils.getInstance().getBoolean("KEY_TAKEPHOTO_FIRST_WATCH", false)) {
            MkSPUtils.getInstance().put("KEY_TAKEPHOTO_FIRST_WATCH", true)
            showTakePhotoGuide()
        }
    }

    /**
     * Stops all timed and background work when the view leaves the window and resets the count.
     * Because the scopes are cancelled, a later re-attach cannot run coroutines launched on them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        takenPhotoSize = 0
        try {
            countDownTimer?.cancel()
            countDownTimer = null
        } catch (_: Throwable) {
        }
        gravityHelper.onPause()
        try {
            uiScope.cancel()
            defaultScope.cancel()
        } catch (_: Throwable) {
        }
        try {
            vipDialog?.onPause()
        } catch (_: Throwable) {
        }
        try {
            dismissLoadingDialog()
        } catch (_: Throwable) {
        }
    }

    /**
     * Falls back to the library's default loading dialog when the configured dialog cannot be
     * created.
     */
    open fun getLoadingDialog(): IDialog {
        return try {
            ClassCreateHelper.createDialogInstance(context)
        } catch (e: Exception) {
            Log.d(TAG, "getLoadingDialog: 创建发生异常")
            MKDefaultLoadingDialog(context)
        }
    }


    /**
     * Shows the single shutter button in Auto mode with the auto-start icon.
     */
    fun showAutoStartButton() {
        takeMode = TakeMode.Auto
        mBinding.acivStartAr.visible()
        mBinding.acivStart2Ar.gone()
        updateShutterIcon()
    }

    fun showTakePhotoGuide() {
        TakePhotoGuideDialog(context) { openTutorial() }.show()
    }

    fun showStartButton() {
        mBinding.acivStartAr.visible()
        mBinding.acivStart2Ar.gone()
    }

    fun showStart2Button() {
        mBinding.acivStartAr.gone()
        mBinding.acivStart2Ar.visible()
    }

    fun showProgressDialog(hintText: Any = "", operateAction: (Any) -> Boolean = { true }) {
        mLoadingDialog.showDialog(hintText) { operateAction.invoke(it) }
    }

    fun dismissLoadingDialog() {
        mLoadingDialog.dismissDialog()
    }

    /**
     * Start and Auto both end as Auto, which is ready but not running. Photo and Timer are left
     * unchanged, and the icon is refreshed either way.
     */
    fun stopAutoTakeMode() {
        autoTakeHelper?.stopAutoTake()
        if (takeMode == TakeMode.Start || takeMode == TakeMode.Auto) {
            takeMode = TakeMode.Auto
        }
        updateShutterIcon()
    }

    /**
     * Clearing timerStarted stops the chain after the next photo. finishTakeMode runs only in
     * Countdown or Timer mode.
     */
    private fun resetTimerState() {
        timerStarted = false
        if (takeMode == TakeMode.Countdown || takeMode == TakeMode.Timer) {
            finishTakeMode()
        }
    }

    /**
     * Back to the plain shutter in Photo mode. Because takeMode is set to Photo first, the icon
     * always resolves to the shoot icon.
     */
    fun resetToIdleMode() {
        mBinding.acivStartAr.visible()
        mBinding.acivStart2Ar.gone()
        takeMode = TakeMode.Photo
        mBinding.acivStartAr.setImageResource(
            when (takeMode.value) {
                TakeMode.Start.value -> R.mipmap.ic_auto_take_taking
                TakeMode.Auto.value -> R.mipmap.ic_auto_take_start
                TakeMode.Photo.value -> R.drawable.icon_photo_shoot
                else -> R.drawable.icon_photo_shoot
            }
        )
    }

    /**
     * Leaves takeMode at Timer, not Photo. It resets the ring to full and cancels the pending
     * countdown, so no further timer shot fires.
     */
    fun finishTakeMode() {
        takeMode = TakeMode.Timer
        resetProgressRing()
        countDownTimer?.cancel()
        countDownTimer = null
        countdowning = false
    }

    private fun createOutputDirectory(): File {
        // Prefers a Photo folder in the first external media directory. If that is missing or
        // cannot be created, it falls back to the app's internal files directory.
        val dir = (context as Activity).externalMediaDirs.firstOrNull()?.let { File(it, "Photo").apply { mkdirs() } }
        return if (dir != null && dir.exists()) dir else (context as Activity).filesDir
    }

    /**
     * Skipped once an exit is under way, so the pause after finishing does not write the model
     * again.
     */
    private fun updateModelIfNotExiting() {
        if (!exiting) {
            ModelDealHelperNew.modelGravityAndInfoUpdate(modelInfo)
        }
    }

    /**
     * Stores the callbacks that run after each AR result has been handled.
     */
    fun setTakeCallbacks(onFailed: (String) -> Unit, onSuccess: (File) -> Unit) {
        takeOnFailed = onFailed
        takeOnSuccess = onSuccess
    }

    fun setPhotoListener(photoListener: (Int) -> Unit) {
        mPhotoListener = photoListener
    }

    fun setStart2Listener(start2Click: () -> Unit) {
        start2ClickListener = start2Click
    }

    fun setJumpPageClickListener(jumpPageTmp: (string: String, otherHint: Boolean) -> Unit) {
        jumpPageListener = jumpPageTmp
    }


}
