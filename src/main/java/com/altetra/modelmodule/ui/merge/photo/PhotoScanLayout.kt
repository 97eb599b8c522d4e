/*
 * Runs the capture screen of a photo scan: it inflates its own layout, wires the shutter, timer,
 * preview and done buttons, and drives manual, auto and timed shooting through the shared takeMode
 * state. Every shot goes through takePhoto, which asks the RecordSource to save a file; on
 * success, handlePhotoCaptured records that file with the latest gravity reading into modelInfo,
 * persists it and, in auto or timer mode, schedules the next shot. Before each start,
 * updateMaxShutterCount recomputes a per-user photo limit, and reaching it opens a hint or an
 * upgrade flow. The host must call setupCamera, setActivity and the listener setters before
 * capture, and must call onResumeSetup and onPauseCleanup from its lifecycle. modelInfo is also
 * shared with other screens through ModelContent.localPhotoParams.
 */
package com.altetra.modelmodule.ui.merge.photo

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
import com.blankj.utilcode.util.ActivityUtils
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
import com.belnovik.libcore.config.AppConfig
import com.altetra.modelmodule.databinding.LayoutPhotoScanBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.base.ClassCreateHelper
import top.quanotra.mkbaselib.base.intf.IDialog
import top.quanotra.mkbaselib.base.widget.MKDefaultLoadingDialog
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.VibrateUtils
import com.belnovik.libcore.helper.pay.VipUpgradeTask
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import com.blankj.utilcode.util.SPUtils as BlankjSPUtils
import com.belnovik.libcore.base.activity.WebViewUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.helper.MoveFastType
import com.belnovik.libcore.bean.CardInfo
import kotlin.jvm.internal.Ref
import com.belnovik.libcore.util.KiriCallbackHandler
import com.altetra.modelmodule.ui.merge.RecordSource
import com.belnovik.libcore.config.SHUTTER_PHOTO_MIN_SIZE
import com.belnovik.libcore.util.isAmpleSpace
import java.lang.reflect.Proxy

/**
 * 拍照扫描布局
 */
@ExperimentalCamera2Interop
class PhotoScanLayout : ConstraintLayout {

    /**
     * Both scopes are cancelled in onDetachedFromWindow, and coroutines launched on them after
     * that are cancelled at once. The main scope carries the UI work started from camera and
     * auto-take callbacks.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Current capture state. Photo is manual shooting, Auto is auto shooting armed but idle, Start
     * is auto shooting running, and Timer is timed shooting. takePhoto restores this from its type
     * argument when a shot ends, and the shutter click dispatches on it.
     */
    var takeMode: TakeMode = TakeMode.Photo

    /**
     * Upper bound on takenPhotoSize. updateMaxShutterCount rewrites it before every manual, auto
     * and timed start, and initView already calls that, so the 150 here only holds until then.
     */
    var SHUTTER_PHOTO_MAX_COUNT = 150

    val TAG = "wangk-拍照页布局"

    /**
     * The model being recorded. onResumeSetup replaces it with ModelContent.localPhotoParams when
     * that is set, and the click handlers write it back there, so the two normally hold the same
     * object while this screen is shown.
     */
    var modelInfo: LocalPhotoParamsEntity = LocalPhotoParamsEntity()

    /**
     * Last gravity reading. GravityDataListener stores it, and handlePhotoCaptured attaches its
     * three values to each saved photo. This initial triple stays until the first reading arrives.
     */
    var gravityData = floatArrayOf(-4444f, -4444f, -4444f)

    /**
     * Fallback folder, used when savePath is null. It is lazy, and the cast in getDefaultSaveDir
     * needs context to be an Activity.
     */
    private val outputDirectory: File by lazy { getDefaultSaveDir() }

    private val dateFormatPattern = "yyyy-MM-dd-HH-mm-ss-SSS"

    private var tutorialUrl =
        "https://www.youtube.com/watch?v=_alcKZomJAk&list=PLrIdV7iLwlaOSmos4vy4282EGp9gRI1yk&index=1"

    /**
     * Lazy, so the dialog is only built when showHintDialog or dismissLoadingDialog first touches
     * it.
     */
    private val mLoadingDialog: IDialog by lazy { getLoadingDialog() }

    /**
     * Built as a property initializer, so the layout is inflated before the init block and before
     * any constructor body calls initView and bindClickListeners on it.
     */
    var mBinding: LayoutPhotoScanBinding = LayoutPhotoScanBinding.bind(
        View.inflate(context, com.altetra.modelmodule.R.layout.layout_photo_scan, null)
    )

    init {
        // The layout was inflated without a parent, so its root gets these params here.
        mBinding.root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        addView(mBinding.root)
    }

    /**
     * Created lazily with a listener that stores each reading in gravityData and then fires a
     * shot. onResumeSetup and onPauseCleanup start and stop it.
     */
    private val gravityHelper: GravityHelper by lazy { GravityHelper(GravityDataListener(this)) }

    private var activity: AppCompatActivity? = null

    /**
     * Guards against overlapping captures. It is set before takePhoto and cleared in both camera
     * callbacks, when no RecordSource is set, and on resume.
     */
    private var takingPhoto = false

    /**
     * Number of photos in the current model. It drives every limit check and the 1/0 value passed
     * to mPhotoListener. Each saved photo increments it, and refreshCountUi and onResumeSetup
     * resync it from modelInfo's image list.
     */
    var takenPhotoSize = 0

    /**
     * Folder for new photos. takePhoto resolves it again before every shot.
     */
    private var savePath: File? = null

    /**返回首页跳转上传页面,目录回调*/
    private lateinit var jumpPage: (String, Boolean) -> Unit

    /**
     * Paces auto shooting. It observes the activity lifecycle and reports back through
     * AutoTakeDataListener.
     */
    private var autoTakeHelper: AutoTakeHelperFinalVersion? = null

    /**
     * The running timed-shot countdown; at most one is kept. startCountDownTimer cancels the old
     * one before creating another, and cancelTimerState and onDetachedFromWindow cancel it too.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * True while the countdown is ticking, false once it finishes or is cancelled through
     * cancelTimerState.
     */
    var countdowning = false

    var turnOnAi = false

    /**
     * True from the tap that starts timed shooting until the tap or call that stops it.
     * handlePhotoCaptured only chains the next timed shot while it holds.
     */
    var timerStarted = false

    var vipDialog: CommongetVipDialog2? = null

    /**
     * The hint dialog currently shown. Each new hint cancels the previous one first, so only one
     * is tracked at a time.
     */
    var shortDialog: CommonHintDialog? = null

    /**
     * Time of the last move-fast toast, used to show at most one toast per second.
     */
    var lastToast: Long = 0

    /**
     * Receives 1 when at least one photo exists and 0 otherwise. Every call is wrapped in
     * runCatching, so a listener that was never set does not stop capture.
     */
    private lateinit var mPhotoListener: (Int) -> Unit

    /**
     * Entry parameters. Only the draft flag and localPhotoParams.two are read here.
     */
    private var takePhotoParams: TakePhotoParams? = null

    /**
     * Camera source from setupCamera. While it is null, takePhoto only clears takingPhoto.
     */
    private var takeProcessor: RecordSource? = null

    // 用以在最初 800 ms 内屏蔽点击事件
    var resumeTime: Long = 0

    /**
     * setupCamera sets both callbacks together with takeProcessor. takePhoto only reaches them
     * when takeProcessor is non-null, so they are set by then.
     */
    lateinit var takeOnFailed: (String) -> Unit

    lateinit var takeOnSuccess: (File) -> Unit

    /**
     * Called unguarded on every acivStart2 tap, so setStart2Listener must run before the first
     * tap.
     */
    lateinit var start2ClickListener: () -> Unit

    /**
     * Tap-focus handler built in setupCamera. Touch forwarding and focus resets are skipped while
     * it is null.
     */
    private var cameraHelper: FocusPanel? = null

    /**
     * Set once the user chooses to save or drop the model on exit, so the pause-time save in
     * updateModelIfNotPaused does not write a deleted or already saved model.
     */
    private var discarded = false

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Unlike the other two constructors, this one defers initView by 300 ms on the main scope.
     * Click listeners and the count display are not set up until then.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mainScope.launch {
            delay(300L)
            initView(context, attrs)
        }
    }

    /**
     * Must run after modelInfo is set, because the save folder, tutorial setup and a draft's
     * starting count all come from it. The auto-take helper built here also needs this activity.
     */
    fun setActivity(activity: AppCompatActivity) {
        this.activity = activity
        // If building the File from localSaveFolder fails, savePath keeps its old value and
        // takePhoto resolves a folder again later.
        runCatching {
            setSavePath(File(modelInfo.localSaveFolder))
        }
        setupClickByTakeType()
        initAutoTakeHelper()
        mBinding.acivStart.setImageResource(R.drawable.icon_photo_shoot)
        // A draft, or a model with status 3, resumes with the file count recorded in its MD5 bean
        // instead of 0. For example, a draft holding 40 files starts at 40, so a free user reaches
        // the 150 limit after 110 more shots.
        val two = modelInfo.two
        if (two != null && two.contains("draft")) {
            takenPhotoSize = modelInfo.getFileMD5Bean().fileCounts
        }
        val currentStatus = modelInfo.currentStatus
        if (currentStatus != null && currentStatus == 3) {
            takenPhotoSize = modelInfo.getFileMD5Bean().fileCounts
        }
    }

    /**
     * Picks the tutorial link and guide dialog from AppConfig.source. DEV_MODE gets neither,
     * FEATURE and T3DGS sources get their own intro dialogs, and every other source gets the photo
     * guide. The checks run in this order and the first match returns, so a source containing
     * several of these words takes the earliest branch.
     */
    private fun setupClickByTakeType() {
        val type = AppConfig.source
        if (type != null && type.contains("DEV_MODE")) {
            return
        }
        if (type != null && type.contains("FEATURE")) {
            tutorialUrl =
                "https://www.youtube.com/watch?v=86ihyN84YWM&list=PLrIdV7iLwlaOSmos4vy4282EGp9gRI1yk&index=2"
            // 首次进入弹出引导弹窗
            if (UserInfoHelper.getUserInfo().isVip && !SPUtils.getInstance()
                    .getBoolean("firstAinerf" + UserInfoHelper.getUserInfo().id)
            ) {
                // The intro pops up by itself only for VIP users, once per user id; the flag is
                // stored right after showing it.
                AinerfIntroDialog(
                    context,
                    R.raw.nerfguide, R.raw.nerfguide, "", true,
                    { },
                    { openTutorial() }
                ).show("", "")
                SPUtils.getInstance().put("firstAinerf" + UserInfoHelper.getUserInfo().id, true)
            }
            // Tapping the tip reopens the intro at any time, for any user.
            mBinding.tutorialTip.setOnClickListener {
                AinerfIntroDialog(
                    activity!!,
                    R.raw.nerfguide, R.raw.nerfguide, "", true,
                    { },
                    { openTutorial() }
                ).show("", "")
            }
            return
        }
        if (type != null && type.contains("T3DGS")) {
            tutorialUrl =
                "https://www.youtube.com/watch?v=FrTUPEhueJs&list=PLrIdV7iLwlaOSmos4vy4282EGp9gRI1yk&index=3"
            // 3dgs 引导弹窗
            if (UserInfoHelper.getUserInfo().isVip && !SPUtils.getInstance()
                    .getBoolean("first3dgs" + UserInfoHelper.getUserInfo().id)
            ) {
                T3DGSIntroDialog(
                    activity!!,
                    R.raw.t3dgsintro, R.raw.t3dgsintro, "", true,
                    { },
                    { openTutorial() }
                ).show("", "")
                SPUtils.getInstance().put("first3dgs" + UserInfoHelper.getUserInfo().id, true)
            }
            // As in the branch above, any user can reopen the 3DGS intro from the tip.
            mBinding.tutorialTip.setOnClickListener {
                Log.i(TAG, "wangk 这里需要弹窗")
                T3DGSIntroDialog(
                    activity!!,
                    R.raw.t3dgsintro, R.raw.t3dgsintro, "", true,
                    { },
                    { openTutorial() }
                ).show("", "")
            }
            return
        }
        // 拍照或者小白模式的点击事件都一样
        tutorialUrl =
            "https://www.youtube.com/watch?v=_alcKZomJAk&list=PLrIdV7iLwlaOSmos4vy4282EGp9gRI1yk&index=1"
        // This flag is not keyed by user, so the photo guide pops up once for the app's stored
        // preferences, whoever shoots first. showFirstWatchTipOnce uses the same key.
        if (!SPUtils.getInstance().getBoolean("KEY_TAKEPHOTO_FIRST_WATCH", false)) {
            SPUtils.getInstance().put("KEY_TAKEPHOTO_FIRST_WATCH", true)
            TakePhotoGuideDialog(activity!!) { openTutorial() }.showGuide()
        }
        mBinding.tutorialTip.setOnClickListener {
            TakePhotoGuideDialog(activity!!) { openTutorial() }.showGuide()
        }
    }

    /**
     * 重置扫描进度条
     */
    private fun resetScanProgress() {
        // Full progress with the shape flag set marks the idle state. startCountDownTimer clears
        // the flag and counts progress down from 100.
        mBinding.acivStart2.progress = 100
        mBinding.acivStart2.setShapes(true)
    }

    /**
     * Resyncs takenPhotoSize from the image list, shows the first image as a thumbnail, and sets
     * the counter's count and total. An empty list leaves takenPhotoSize as it was, so a draft
     * count from setActivity stays until images are listed.
     */
    private fun refreshCountUi() {
        val imageList = modelInfo.getImageList()
        if (imageList.isNotEmpty()) {
            takenPhotoSize = imageList.size
        }
        mBinding.imageTakeHinterLayout.visibility = View.VISIBLE
        // Thumbnail errors are swallowed so the counter below still updates.
        runCatching {
            Log.i(TAG, "当前图片数组:${imageList.size}")
            if (imageList.isNotEmpty()) {
                Log.i(TAG, "当前图片路径:${imageList[0]}")
                Glide.with(mBinding.imageTakeHinter).load(File(imageList[0])).into(mBinding.imageTakeHinter)
            }
        }
        // The total shown here is computed apart from SHUTTER_PHOTO_MAX_COUNT. VIP users get 300
        // for FEATURE_PHOTO and T3DGS_PHOTO and 500 otherwise; guests and free users get 150.
        val maxCount = if (!UserInfoHelper.isGuestUser() && UserInfoHelper.getUserInfo().isVip) {
            when (AppConfig.source) {
                // 会员拍照最大可以拍500
                "FEATURE_PHOTO", "T3DGS_PHOTO" -> 300
                else -> 500
            }
        } else {
            150
        }
        mBinding.takeCountHinter.totalCount = maxCount
        // Unlike takenPhotoSize above, the on-screen count follows the list size even when the
        // list is empty.
        mBinding.takeCountHinter.count = imageList.size
    }

    /**
     * Only Start shows the taking icon; every other mode shows the shutter icon.
     */
    private fun resetStartButton() {
        val mode = takeMode.value
        mBinding.acivStart.setImageResource(
            when (mode) {
                TakeMode.Start.value -> R.mipmap.ic_auto_take_taking
                TakeMode.Auto.value -> R.drawable.icon_photo_shoot
                TakeMode.Photo.value -> R.drawable.icon_photo_shoot
                else -> R.drawable.icon_photo_shoot
            }
        )
    }

    /**
     * 获取默认保存目录
     */
    private fun getDefaultSaveDir(): File {
        // Uses a Photo subfolder of the first external media directory. If there is none, or it
        // does not exist after mkdirs, this falls back to the app's internal files directory.
        val mediaDir = (context as Activity).externalMediaDirs.firstOrNull()?.let {
            File(it, "Photo").apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else (context as Activity).filesDir
    }

    /**
     * Runs for every saved shot, before takeOnSuccess. The count is bumped first so mPhotoListener
     * and the next chained limit check see the new photo. The model is persisted before
     * refreshCountUi rereads its image list.
     */
    private fun handlePhotoCaptured(photoFile: File) {
        takenPhotoSize += 1
        runCatching {
            // The gravityData[0..2] reads below need the three slots, so an empty array is
            // replaced by the initial triple.
            if (gravityData.isEmpty()) {
                gravityData = floatArrayOf(-4444f, -4444f, -4444f)
            }
        }
        runCatching {
            if (takenPhotoSize > 0) {
                mPhotoListener(1)
            } else {
                mPhotoListener(0)
            }
            Log.i(TAG, "startHand: 拍照回调状态:${takenPhotoSize > 0}")
        }
        // 更新当前录制的模型数据
        runCatching {
            // Records the path, the three gravity values, whether the shot was automatic and
            // whether gravity data was usable. runCatching keeps a failure here from skipping the
            // persist and UI update below.
            modelInfo.takeNewPhotoWithGravity(
                ImageGravityInfo(
                    photoFile.absolutePath,
                    gravityData[0],
                    gravityData[1],
                    gravityData[2]
                ),
                AppConfig.takeType == AppConfig.AUTO_TYPE,
                gravityHelper.isGravityCanUse(),
                AppConfig.takeType
            )
        }
        // Copies the record's type string from the entry parameters when they are set.
        takePhotoParams?.let { params ->
            runCatching {
                modelInfo.two = params.localPhotoParams?.two
            }
        }
        ModelDealHelperNew.updateModelInfo(modelInfo)
        refreshCountUi()
        mBinding.shutterDone.isEnabled = true
        mBinding.shutterDone.isClickable = true
        // Chains the next shot. In auto mode the helper is told this shot is done and, unless it
        // was stopped meanwhile, takeNextAuto rearms it. In timer mode the next countdown starts
        // only while timerStarted holds. Auto is seen here after an auto shot because takePhoto
        // restored it for type 2.
        if (takeMode == TakeMode.Auto) {
            autoTakeHelper?.takeDone()
            if (autoTakeHelper?.stop == false) {
                takeNextAuto()
            }
        } else if (takeMode == TakeMode.Timer && timerStarted) {
            startTimerTake()
        }
    }

    /**
     * Last gate before a timed countdown. Low storage shows a hint, a VIP user at the limit gets a
     * plain hint, and a free user at the limit gets the upgrade flow. Otherwise the countdown
     * starts.
     */
    private fun checkCaptureLimit() {
        if (!isAmpleSpace()) {
            runCatching {
                shortDialog?.cancel()
                shortDialog = null
                val dialog = CommonHintDialog(activity!!)
                shortDialog = dialog
                dialog.show(
                    activity!!.getString(R.string.save_photo_not_have_space_title),
                    activity!!.getString(R.string.save_photo_not_have_space_content),
                    confirmText = activity!!.getString(R.string.ok),
                    actionConfirm = { })
            }
            return
        }
        if (UserInfoHelper.getUserInfo().isVip) {
            if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                runCatching {
                    shortDialog?.cancel()
                    shortDialog = null
                    val dialog = CommonHintDialog(activity!!)
                    shortDialog = dialog
                    dialog.show(
                        activity!!.getString(R.string.photo_taken_premium_max_hint),
                        confirmText = activity!!.getString(R.string.ok),
                        actionConfirm = { })
                }
                return
            }
            startCountDownTimer()
            return
        }
        // 普通用户如果拍摄的数量大于上限提示升级会员
        if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
            showProLimitDialog("ShotPhotoLimit")
            return
        }
        startCountDownTimer()
    }

    /**
     * Leaves the layout in idle timer mode: full progress, no countdown object, and countdowning
     * cleared.
     */
    private fun cancelTimerState() {
        takeMode = TakeMode.Timer
        resetScanProgress()
        countDownTimer?.cancel()
        countDownTimer = null
        countdowning = false
    }

    /**
     * Persists gravity and model info on pause, unless the exit dialog already deleted or saved
     * the model.
     */
    private fun updateModelIfNotPaused() {
        if (discarded) {
            return
        }
        ModelDealHelperNew.modelGravityAndInfoUpdate(modelInfo)
    }

    /**
     * 拍照帮助弹窗
     */
    private fun checkFirstWatchTip() {
        TakePhotoGuideDialog(context) { openTutorial() }.showGuide()
    }

    /**
     * Unregisters the old helper's listener before building a new one, so calling setActivity
     * again does not leave two helpers calling back. Returns null while no activity is attached.
     */
    private fun createAutoTakeHelper(): AutoTakeHelperFinalVersion? {
        if (activity == null) return null
        autoTakeHelper?.unRegisterListener()
        return AutoTakeHelperFinalVersion(activity!!, AutoTakeDataListener(this))
    }

    /**
     * Skips an activity that is already finishing or destroyed, so the several exit paths may call
     * this more than once.
     */
    private fun finishActivity() {
        val act = activity ?: return
        runCatching {
            if (!act.isFinishing && !act.isDestroyed) {
                act.finish()
            }
        }
    }

    /**
     * Starts or restarts auto shooting, both from the shutter tap and after each auto shot. It
     * recomputes the limit and stops at it with a hint for VIP users or the upgrade flow for
     * others. Otherwise it reports the photo state and, only in Auto mode, switches to Start and
     * starts the helper. Example: a free user with 150 photos hits 150 >= 150, so auto stops and
     * the upgrade flow opens.
     */
    private fun takeNextAuto() {
        updateMaxShutterCount()
        val count = takenPhotoSize
        if (count >= SHUTTER_PHOTO_MAX_COUNT) {
            // 停止自动拍摄
            stopAutoTakeAndReset()
            if (UserInfoHelper.getUserInfo().isVip) {
                runCatching {
                    shortDialog?.cancel()
                    shortDialog = null
                    val dialog = CommonHintDialog(activity!!)
                    shortDialog = dialog
                    dialog.show(
                        activity!!.getString(R.string.photo_taken_premium_max_hint),
                        confirmText = activity!!.getString(R.string.ok),
                        actionConfirm = { })
                }
                return
            }
            showProLimitDialog("ShotPhotoLimit")
            return
        }
        runCatching {
            if (count > 0) {
                mPhotoListener(1)
            } else {
                mPhotoListener(0)
            }
        }
        val mode = takeMode.value
        if (mode == TakeMode.Start.value) {
            stopAutoTakeAndReset()
            return
        }
        if (mode == TakeMode.Auto.value) {
            if (UserInfoHelper.getUserInfo().isVip) {
                if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                    runCatching {
                        shortDialog?.cancel()
                        shortDialog = null
                        val dialog = CommonHintDialog(activity!!)
                        shortDialog = dialog
                        dialog.show(
                            activity!!.getString(R.string.photo_taken_premium_max_hint),
                            confirmText = activity!!.getString(R.string.ok),
                            actionConfirm = { })
                    }
                    return
                }
            } else if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                showProLimitDialog("ShotPhotoLimit")
                return
            }
            // Start marks auto shooting as running, and resetStartButton swaps in the taking icon.
            takeMode = TakeMode.Start
            resetStartButton()
            autoTakeHelper?.startAutoTake()
        }
    }

    private fun isFromDraft(): Boolean {
        return takePhotoParams?.isFromDraftEntry == true
    }

    private fun initTakeProcessor(markerView: DefaultAutoFocusMarker, blinkingView: BlinkingView) {
        cameraHelper = FocusPanel(markerView)
    }

    /**
     * For timed captures, saves the interval and photo count; for example, the 3 s preset with 42
     * images stores 3.0 and 42. An unknown index stores -1, whereas the countdown uses 0.2 s for
     * one. Then the model is persisted, jumpPage is notified, and either the screen closes (draft
     * entry) or the upload screen opens.
     */
    private fun jumpToUploadPage() {
        runCatching {
            if (takeMode == TakeMode.Timer) {
                val position = BlankjSPUtils.getInstance().getInt("popTimerIndex")
                val intervalSec = when (position) {
                    TimerPopup.index1s -> 1f
                    TimerPopup.index2s -> 2f
                    TimerPopup.index3s -> 3f
                    TimerPopup.index5s -> 5f
                    TimerPopup.indexCustom -> BlankjSPUtils.getInstance().getString("popSetting").toFloat()
                    else -> -1f
                }
                modelInfo.timeIntervalSec = intervalSec
                modelInfo.timeIntervalCount = modelInfo.getImageList().size
            }
        }
        ModelDealHelperNew.modelGravityAndInfoUpdate(modelInfo)
        // jumpPage is lateinit and not guarded here, so setJumpPageClickListener must have run
        // before the done button is used.
        jumpPage(modelInfo.localSaveFolder.toString(), false)
        if (isFromDraft()) {
            finishActivity()
            return
        }
        // The upload screen gets only the folder and flags. localPhotoParams is left null, and the
        // model travels through ModelContent.localPhotoParams instead.
        val jumpData = TakePhotoParams()
        jumpData.localSaveFolder = modelInfo.localSaveFolder.toString()
        Log.i(
            TAG,
            "jumpToUploadPage: 跳转目录,是否草稿入口:${isFromDraft()},:${jumpData.localSaveFolder}"
        )
        jumpData.turnOnAi = true
        jumpData.source = AppConfig.source
        jumpData.uploadType = ModelContent.task_UploadType_Take
        jumpData.isFromDraftEntry = isFromDraft()
        modelInfo.switchAi = true
        modelInfo.isVisible = true
        jumpData.localPhotoParams = null
        runCatching {
            ModelContent.localPhotoParams = modelInfo
        }
        RouterModuleModel.naviToUploadPhotoImgActivity(activity!!, jumpData)
    }

    /**
     * Appends the user's email as a query parameter and opens the link in the in-app web view on
     * whichever activity is on top.
     */
    private fun openTutorial() {
        val topActivity = ActivityUtils.getTopActivity()
        val builder = Uri.parse(tutorialUrl).buildUpon()
        builder.appendQueryParameter("email", UserInfoHelper.getUserInfo().email)
        val finalTutorialUrl = builder.toString()
        WebViewUtils.jump(topActivity, finalTutorialUrl, "Tutorial")
    }

    /**
     * Type 3 marks a timed shot, so takePhoto restores Timer mode and handlePhotoCaptured can
     * chain the next countdown. The takingPhoto check drops a request while another shot is in
     * flight.
     */
    private fun startTakeWithDelayNoCheck() {
        if (takingPhoto) return
        takingPhoto = true
        takePhoto(3)
    }

    /**
     * Type 2 marks an auto shot, so takePhoto restores Auto mode and handlePhotoCaptured rearms
     * the helper.
     */
    private fun startAutoTakeNoCheck() {
        if (takingPhoto) return
        takingPhoto = true
        takePhoto(2)
    }

    /**
     * 停止传感器监听
     */
    fun onPauseCleanup() {
        // Stops gravity sensing, saves the model unless it was discarded, and removes the
        // auto-take observer. This pairs with onResumeSetup.
        gravityHelper.onPause()
        updateModelIfNotPaused()
        runCatching {
            autoTakeHelper?.let { activity!!.lifecycle.removeObserver(it) }
        }
    }

    fun detachActivity() {
        runCatching {
            activity = null
        }
    }

    /**
     * Call on resume. It clears a takingPhoto flag left by a capture cut off by pause, restarts
     * sensing and re-adds the observer. It then reloads modelInfo from the global slot and
     * recounts from its images.
     */
    fun onResumeSetup() {
        // 重置拍照状态
        takingPhoto = false
        gravityHelper.onResume()
        runCatching {
            autoTakeHelper?.let { activity!!.lifecycle.addObserver(it) }
        }
        runCatching {
            if (takenPhotoSize > 0) {
                mPhotoListener(1)
            } else {
                mPhotoListener(0)
            }
        }
        // 获取内存中保存的模型信息
        runCatching {
            // If the global slot is empty, the !! throws inside runCatching and the current
            // modelInfo is kept.
            modelInfo = ModelContent.localPhotoParams!!
        }
        modelInfo.update()
        takenPhotoSize = modelInfo.getImageList().size
        refreshCountUi()
    }

    /**
     * A value of -1 only refreshes the counter. Any other value applies AppConfig.takeType: each
     * type stops the modes it does not use and sets takeMode, and the focus type also resets
     * focus. An unknown takeType leaves takeMode unchanged but still reports the photo state.
     */
    fun onStatusChanged(event: Int) {
        if (event == -1) {
            refreshCountUi()
            return
        }
        when (AppConfig.takeType) {
            AppConfig.HAND_TYPE -> {
                stopAutoTakeAndReset()
                stopTimerTake()
                takeMode = TakeMode.Photo
            }

            AppConfig.AUTO_TYPE -> {
                stopTimerTake()
                takeMode = TakeMode.Auto
            }

            AppConfig.TIMER_TYPE -> {
                stopAutoTakeAndReset()
                takeMode = TakeMode.Timer
            }

            AppConfig.FOCUS_TYPE -> {
                stopAutoTakeAndReset()
                stopTimerTake()
                takeMode = TakeMode.Photo
                cameraHelper?.resetFocus()
            }
        }
        runCatching {
            if (takenPhotoSize > 0) {
                mPhotoListener(1)
            } else {
                mPhotoListener(0)
            }
        }
    }

    /**
     * 拍照UI页面初始化
     * */
    private fun initView(context: Context, attrs: AttributeSet?) {
        // updateMaxShutterCount also refreshes the counter, so a total is on screen from the
        // start.
        bindClickListeners()
        updateMaxShutterCount()
    }

    /**
     * The helper observes the activity lifecycle from here on. onPauseCleanup removes it and
     * onResumeSetup adds it back.
     */
    private fun initAutoTakeHelper() {
        val helper = createAutoTakeHelper()
        autoTakeHelper = helper
        if (helper != null) {
            activity!!.lifecycle.addObserver(helper)
        }
    }

    /**
     * Start and Auto both fall back to Auto, armed but not shooting. Other modes are left alone,
     * so from photo or timer flows this only resets the icon.
     */
    private fun stopAutoTakeAndReset() {
        autoTakeHelper?.stopAutoTake()
        if (takeMode == TakeMode.Start || takeMode == TakeMode.Auto) {
            takeMode = TakeMode.Auto
        }
        resetStartButton()
    }

    /**
     * Always clears timerStarted, which ends the chain in handlePhotoCaptured. The countdown state
     * is only cancelled in Countdown or Timer mode.
     */
    private fun stopTimerTake() {
        timerStarted = false
        if (takeMode != TakeMode.Countdown && takeMode != TakeMode.Timer) {
            return
        }
        cancelTimerState()
    }

    /**
     * Every timed shot passes here: a limit check against the freshly computed maximum, a
     * photo-state report, then checkCaptureLimit, which starts the countdown. Example: a free user
     * with 149 photos passes and shoots the 150th, and the next call stops the timer and opens the
     * upgrade flow.
     */
    private fun startTimerTake() {
        updateMaxShutterCount()
        val count = takenPhotoSize
        if (count >= SHUTTER_PHOTO_MAX_COUNT) {
            stopTimerTake()
            if (UserInfoHelper.getUserInfo().isVip) {
                runCatching {
                    shortDialog?.cancel()
                    shortDialog = null
                    val dialog = CommonHintDialog(activity!!)
                    shortDialog = dialog
                    dialog.show(
                        activity!!.getString(R.string.photo_taken_premium_max_hint),
                        confirmText = activity!!.getString(R.string.ok),
                        actionConfirm = { })
                }
                return
            }
            showProLimitDialog("ShotPhotoLimit")
            return
        }
        runCatching {
            if (count > 0) {
                mPhotoListener(1)
            } else {
                mPhotoListener(0)
            }
        }
        checkCaptureLimit()
    }

    /**
     * Reads the chosen interval from preferences. Preset indexes map to 1, 2, 3 or 5 s, the custom
     * index parses the saved popSetting text as seconds, and any other index uses 0.2 s.
     */
    private fun startCountDownTimer() {
        Log.i(TAG, "wangk 执行定时拍照03")
        mBinding.acivStart2.setShapes(false)
        val position = BlankjSPUtils.getInstance().getInt("popTimerIndex")
        val seconds = when (position) {
            TimerPopup.index1s -> 1f
            TimerPopup.index2s -> 2f
            TimerPopup.index3s -> 3f
            TimerPopup.index5s -> 5f
            TimerPopup.indexCustom -> BlankjSPUtils.getInstance().getString("popSetting").toFloat()
            else -> 0.2f
        }
        // Kept in float milliseconds so the tick ratio stays fractional. For 2 s this is 2000f,
        // ticking every 10 ms. Progress goes from 100 down to 0; with 500 ms left it is
        // 500/2000*100 = 25.
        val totalMillis = 1000 * seconds

        // 取消旧定时器，防止多个定时任务并发触发多次拍照
        runCatching {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        val timer = object : CountDownTimer(totalMillis.toLong(), 10) {
            override fun onTick(millisUntilFinished: Long) {
                countdowning = true
                mBinding.acivStart2.progress = (millisUntilFinished / totalMillis * 100).toInt()
            }

            // takeTimerPhoto either waits for a gravity reading or shoots at once. Either way, the
            // next countdown only starts after the photo is saved.
            override fun onFinish() {
                countdowning = false
                takeTimerPhoto()
            }
        }
        countDownTimer = timer
        timer.start()
        Log.i(TAG, "wangk 创建定时器")
    }

    fun setTakePhotoParams(takePhotoParams: TakePhotoParams) {
        this.takePhotoParams = takePhotoParams
    }

    private fun setSavePath(savePath: File?) {
        this.savePath = savePath
    }

    /**
     * Clears the count, cancels the countdown, stops gravity sensing and cancels both scopes.
     * After this, work launched on the scopes no longer runs.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        takenPhotoSize = 0
        runCatching {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        gravityHelper.onPause()
        runCatching {
            mainScope.cancel()
            ioScope.cancel()
        }
        runCatching {
            vipDialog?.onPause()
        }
    }

    /**
     * 统一更新最大拍照数量
     * */
    internal fun updateMaxShutterCount() {
        // Free users get 150. VIP users get 500, lowered to 300 for FEATURE_PHOTO and T3DGS_PHOTO;
        // for example, a VIP on T3DGS_PHOTO is capped at 300. The refreshCountUi at the end keeps
        // the on-screen total current.
        if (UserInfoHelper.getUserInfo().isVip) {
            SHUTTER_PHOTO_MAX_COUNT = 500
            when (AppConfig.source) {
                "PHOTO" -> SHUTTER_PHOTO_MAX_COUNT = 500
                "FEATURE_PHOTO" -> SHUTTER_PHOTO_MAX_COUNT = 300
                "T3DGS_PHOTO" -> SHUTTER_PHOTO_MAX_COUNT = 300
            }
        } else {
            SHUTTER_PHOTO_MAX_COUNT = 150
        }
        refreshCountUi()
    }

    /**
     * Shows the connection-failed dialog on the main scope; UpgradeVipAction also dismisses the
     * loading dialog.
     */
    private fun onVipUpgradeFailed() {
        Log.i("wangk", "upgradeVip:获取商品数据失败 ")
        mainScope.launch {
            UpgradeVipAction(this@PhotoScanLayout)()
        }
    }

    private fun onVipUpgradeLoaded(
        scene: String,
        title: String,
        detail: String,
        videoName: String,
        products: List<CardInfo>
    ) {
        dismissLoadingDialog()
        Log.i("wangk", "upgradeVip: 获取商品数据成功:$products")
        // The dialog is built on the main scope from the loaded cards.
        mainScope.launch {
            upgradeVipScanCoroutine(Ref.ObjectRef(), products, scene, title, detail, videoName, this@PhotoScanLayout)
        }
    }

    /**
     * Shows the loading dialog, then asks VipUpgradeTask for products. Failure leads to the
     * connection hint. Success dismisses the loading dialog and builds the upgrade dialog from
     * these texts, the scene and the video name.
     */
    fun showProLimitDialog(scene: String) {
        val title = context.getString(R.string.pro_features_photos_per_scan)
        val detail = context.getString(R.string.pro_features_photos_per_scan_detail)
        showHintDialog()
        VipUpgradeTask().show(
            { onVipUpgradeFailed() },
            { list -> onVipUpgradeLoaded(scene, title, detail, "redpandacompress_300_Photos_Per_Scan.mp4", list) }
        )
    }

    /**
     * Exit flow from back; auto shooting stops first. A draft entry is saved with status 3 and the
     * screen closes a second later. Otherwise, a non-LOCAL source with photos gets a dialog
     * offering to drop the model or save it as a draft. With no photos, the model is deleted and
     * the screen closes.
     */
    fun prepareQuit() {
        stopAutoTakeAndReset()
        // runCatching is inline, so the return below leaves prepareQuit itself, not just the
        // lambda.
        runCatching {
            if (isFromDraft()) {
                Log.i(TAG, "prepareQuitAuto: 退出时,从草稿来的")
                ModelDealHelperNew.modelGravityAndInfoUpdate(modelInfo)
                modelInfo.update()
                runCatching {
                    if (TextUtils.isEmpty(modelInfo.modelName)) {
                        modelInfo.modelName = ""
                    }
                }
                modelInfo.currentStatus = 3
                // The save runs on the IO scope and is followed by a one-second delay. Finishing
                // is then handed back to the main scope.
                ioScope.launch {
                    ModelDealHelperNew.updateModelInfo(modelInfo)
                    delay(1000L)
                    mainScope.launch {
                        finishActivity()
                    }
                }
                return
            }
        }
        val count = takenPhotoSize
        if (count > 0) {
            Log.i(TAG, "准备退出,是否保存图片:$count")
            if (!AppConfig.source.contains("LOCAL")) {
                runCatching {
                    shortDialog?.cancel()
                    shortDialog = null
                    val dialog = CommonHintDialog(activity!!)
                    shortDialog = dialog
                    dialog.setCloseVisible(true)
                }
                // show is called outside the block above, so it uses whatever dialog that block
                // managed to create.
                shortDialog?.show(
                    activity!!.getString(R.string.m_model_g_model_operate_dialog_title_save_draft),
                    cancelText = activity!!.getString(R.string.m_model_g_model_operate_dialog_do_not_save),
                    actionCancel = {
                        // 不保存：删除当前模型并退出
                        discarded = true
                        SensorsHelper.exitTakeShootPageEvent(modelInfo, ExitType.ExitNotSave)
                        ModelDealHelperNew.modelDelete(modelInfo)
                        finishActivity()
                    },
                    confirmText = activity!!.getString(R.string.common_save),
                    actionConfirm = {
                        // 保存草稿并关闭当前页面
                        discarded = true
                        ModelDealHelperNew.modelGravityAndInfoUpdate(modelInfo)
                        SensorsHelper.exitTakeShootPageEvent(modelInfo, ExitType.Exit)
                        modelInfo.update()
                        runCatching {
                            if (TextUtils.isEmpty(modelInfo.modelName)) {
                                modelInfo.modelName = ""
                            }
                        }
                        val two = modelInfo.two
                        if (two != null && !two.contains("draft")) {
                            // Non-draft type strings switch to the matching draft type. Strings
                            // already containing draft, and sources other than these three, keep
                            // theirs.
                            when (AppConfig.source) {
                                "PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_PHOTO_PHOTO_DRAFT
                                "FEATURE_PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_FEATURELESS_PHOTO_DRAFT
                                "T3DGS_PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_3DGS_PHOTO_DRAFT
                            }
                        }
                        modelInfo.currentStatus = 3
                        ModelDealHelperNew.updateModelInfo(modelInfo)
                        LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java)
                            .post(true)
                        mainScope.launch {
                            // The screen closes on the main scope after the draft-fragment event
                            // has been posted.
                            finishActivity()
                        }
                    })
            } else {
                // 本地模式不需要保存草稿
                runCatching {
                    finishActivity()
                }
            }
        } else {
            // 没有拍照直接删除模型
            runCatching {
                // discarded is set before the delete, so the pause-time save does not write the
                // model back.
                discarded = true
                ModelDealHelperNew.modelDelete(modelInfo)
                finishActivity()
            }
        }
    }

    /**
     * type 1, 2 or 3 selects the mode restored when the camera reports back: manual, auto or
     * timer. The folder comes from the global model's localSaveFolder, then modelInfo's, then
     * outputDirectory.
     */
    private fun takePhoto(type: Int) {
        runCatching {
            setSavePath(File(modelInfo.localSaveFolder))
            if (ModelContent.localPhotoParams != null) {
                val localPhotoParams = ModelContent.localPhotoParams!!
                setSavePath(File(localPhotoParams.localSaveFolder))
            }
        }
        val dir = savePath ?: outputDirectory
        // The name is the current time to the millisecond, formatted with Locale.US so the digits
        // stay ASCII whatever the device locale.
        val photoFile = File(
            dir,
            SimpleDateFormat(dateFormatPattern, Locale.US).format(System.currentTimeMillis()) + ".jpg"
        )
        val parentFile = photoFile.parentFile
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs()
        }
        Log.i(
            TAG,
            "takePhoto: 管理类是否为空" + takeProcessor + ",salfSavePath路径:" + savePath + ",OutputDirectory路径:" + outputDirectory + ",拍照文件:" + photoFile.absolutePath
        )
        val instance = takeProcessor
        if (instance != null) {
            Log.i(TAG, "takePhoto: 开始拍照--")
            // A 10 ms vibration gives shutter feedback as the capture starts.
            VibrateUtils.vibrate(10L)
            instance.takePicture(context, photoFile, object : RecordSource.PictureCallback {
                override fun onPictureSaved(photoFile: File) {
                    Log.i(TAG, "拍照成功回调:${photoFile.absolutePath}")
                    mainScope.launch {
                        mBinding.takeCountHinter.count = modelInfo.getImageList().size
                    }
                    takingPhoto = false
                    // The mode is restored before handlePhotoCaptured, because its auto and timer
                    // chaining reads it.
                    takeMode = when (type) {
                        1 -> TakeMode.Photo
                        2 -> TakeMode.Auto
                        3 -> TakeMode.Timer
                        else -> TakeMode.Photo
                    }
                    handlePhotoCaptured(photoFile)
                    Log.i(TAG, "添加照片成功--")
                    takeOnSuccess(photoFile)
                    Log.i(TAG, "拍照成功回调2...")
                }

                override fun onPictureFailed(message: String) {
                    takeMode = when (type) {
                        1 -> TakeMode.Photo
                        2 -> TakeMode.Auto
                        3 -> TakeMode.Timer
                        else -> TakeMode.Photo
                    }
                    // No next countdown is scheduled on failure, and the auto helper gets no
                    // takeDone.
                    takingPhoto = false
                    Log.i(TAG, "拍照失败:$message")
                    takeOnFailed(message)
                }
            })
        } else {
            // Without a camera source the guard is still cleared, so a later tap can try again.
            takingPhoto = false
        }
    }

    /**
     * The shutter, timer, done and preview taps ignore the first 800 ms after resumeTime. The back
     * and timer-popup taps do not.
     */
    private fun bindClickListeners() {
        mBinding.ivBack.setOnClickListener {
            prepareQuit()
        }

        mBinding.p3dToggle.setOnClickListener {
            if (TimerPopup.instance.isOpen()) {
                TimerPopup.instance.close()
                return@setOnClickListener
            }
            TimerPopup.instance.open()
        }

        // Before acting, the model is published globally and saved with a non-draft type string
        // for its source. That way takePhoto's folder lookup and other screens see it.
        mBinding.acivStart.setOnClickListener {
            if (System.currentTimeMillis() - resumeTime >= 800L) {
                runCatching {
                    ModelContent.localPhotoParams = modelInfo
                }
                // 把模型保存一遍
                runCatching {
                    val two = modelInfo.two
                    if (two != null && !two.contains("draft")) {
                        when (AppConfig.source) {
                            "PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_PHOTO_PHOTO
                            "FEATURE_PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_FEATURELESS_PHOTO
                            "T3DGS_PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_3DGS_PHOTO
                        }
                    }
                    ModelDealHelperNew.updateModelInfo(modelInfo)
                }
                // Photo shoots once, Auto starts auto shooting, and Start stops it. Other modes
                // ignore the shutter.
                when (takeMode) {
                    TakeMode.Photo -> startHand()
                    TakeMode.Auto -> takeNextAuto()
                    TakeMode.Start -> stopAutoTakeAndReset()
                    else -> {}
                }
            }
        }

        mBinding.acivStart2.setOnClickListener {
            if (System.currentTimeMillis() - resumeTime >= 800L) {
                runCatching {
                    ModelContent.localPhotoParams = modelInfo
                }
                // The timer popup is opened on every tap as well.
                TimerPopup.instance.open()
                // 把模型保存一遍
                runCatching {
                    val two = modelInfo.two
                    if (two != null && !two.contains("draft")) {
                        when (AppConfig.source) {
                            "PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_PHOTO_PHOTO
                            "FEATURE_PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_FEATURELESS_PHOTO
                            "T3DGS_PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_3DGS_PHOTO
                        }
                    }
                    ModelDealHelperNew.updateModelInfo(modelInfo)
                }
                start2ClickListener()
                // Toggles timed shooting. The first tap sets timerStarted and starts the first
                // countdown; the next tap clears it and cancels the countdown state.
                val started = timerStarted
                timerStarted = !started
                if (!started) {
                    startTimerTake()
                } else {
                    stopTimerTake()
                }
            }
        }

        mBinding.shutterDone.setOnClickListener {
            if (System.currentTimeMillis() - resumeTime < 800L) return@setOnClickListener
            // Upload needs at least SHUTTER_PHOTO_MIN_SIZE photos; with fewer, the hint shows that
            // number.
            if (takenPhotoSize < SHUTTER_PHOTO_MIN_SIZE) {
                runCatching {
                    shortDialog?.cancel()
                    shortDialog = null
                    val dialog = CommonHintDialog(activity!!)
                    shortDialog = dialog
                    dialog.show(
                        context.getString(R.string.photo_taken_min_hint, SHUTTER_PHOTO_MIN_SIZE),
                        confirmText = context.getString(R.string.ok),
                        actionConfirm = { })
                }
                return@setOnClickListener
            }
            // With enough photos, the model is persisted and handed to the upload flow.
            jumpToUploadPage()
        }

        // Debounced to one tap per 1500 ms and skipped mid-capture. It stops auto and timer
        // shooting before opening the image preview for the folder at index 0.
        ClickUtils.applyGlobalDebouncing(mBinding.takeCountHinter, 1500L) {
            if (System.currentTimeMillis() - resumeTime < 800L || takingPhoto) return@applyGlobalDebouncing
            stopAutoTakeAndReset()
            stopTimerTake()
            Log.i(TAG, "当前传递的文件夹:${modelInfo.localSaveFolder}")
            runCatching {
                RouterModuleModel.naviToModelEditBigImagePreviewActivity(
                    activity!!,
                    modelInfo.localSaveFolder.toString(),
                    0,
                    true,
                    false
                )
            }
        }
    }

    /**
     * Manual shot. At or over the freshly computed limit, VIP users get a plain hint and others
     * the upgrade flow, and the inline runCatching lets the return leave startHand. Below the
     * limit, takePhoto(1) runs unless a shot is in flight. Example: a VIP on PHOTO with 499 photos
     * has 499 < 500, so the shot runs.
     */
    fun startHand() {
        Log.i(TAG, "startHand: 当前拍照的数量:${takenPhotoSize},总数:${SHUTTER_PHOTO_MAX_COUNT}")
        updateMaxShutterCount()
        runCatching {
            if (takenPhotoSize >= SHUTTER_PHOTO_MAX_COUNT) {
                runCatching {
                    if (UserInfoHelper.getUserInfo().isVip) {
                        runCatching {
                            shortDialog?.cancel()
                            shortDialog = null
                            val dialog = CommonHintDialog(activity!!)
                            shortDialog = dialog
                            dialog.show(
                                activity!!.getString(R.string.photo_taken_premium_max_hint),
                                confirmText = activity!!.getString(R.string.ok),
                                actionConfirm = { })
                        }
                    } else {
                        showProLimitDialog("ShotPhotoLimit")
                    }
                }
                Log.i(TAG, "startHand: 达到上限返回")
                return
            }
        }
        Log.i(TAG, "startHand: 是否正在拍照:${takingPhoto}")
        if (!takingPhoto) {
            takingPhoto = true
            takePhoto(1)
        }
    }

    /**
     * With usable gravity, the shot waits for a single reading, which GravityDataListener turns
     * into the shot. Without it, the shot runs at once with the stored gravityData.
     */
    fun takeAutoPhoto() {
        if (gravityHelper.isGravityCanUse()) {
            gravityHelper.loadOnce()
            return
        }
        startAutoTakeNoCheck()
    }

    /**
     * Same split as takeAutoPhoto, but the direct path is the timed one, so Timer mode is restored
     * after the shot.
     */
    fun takeTimerPhoto() {
        if (gravityHelper.isGravityCanUse()) {
            gravityHelper.loadOnce()
            return
        }
        startTakeWithDelayNoCheck()
    }

    /**
     * Must run before any capture. It sets the camera source and both result callbacks together,
     * and builds the tap-focus handler around markerView.
     */
    fun setupCamera(
        markerView: DefaultAutoFocusMarker,
        blinkingView: BlinkingView,
        recordSource: RecordSource?,
        onFailed: (String) -> Unit,
        onSuccess: (File) -> Unit
    ) {
        takeProcessor = recordSource
        takeOnFailed = onFailed
        takeOnSuccess = onSuccess
        initTakeProcessor(markerView, blinkingView)
    }

    /**
     * Only ACTION_UP is forwarded, so a tap focuses once, when the finger lifts.
     */
    fun handleTouchEvent(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP) {
            cameraHelper?.onTouchUp(event)
        }
    }

    /**
     * Uses the loading dialog that ClassCreateHelper creates; if that throws, falls back to the
     * library default.
     */
    fun getLoadingDialog(): IDialog {
        return try {
            ClassCreateHelper.createDialogInstance(context)
        } catch (e: Exception) {
            Log.d(TAG, "getLoadingDialog: 创建发生异常")
            MKDefaultLoadingDialog(context)
        }
    }

    /**
     * Switches to the single shutter button armed for auto shooting.
     */
    fun showAutoStartButton() {
        takeMode = TakeMode.Auto
        mBinding.acivStart.visible()
        mBinding.acivStart2.gone()
        resetStartButton()
    }

    /**
     * Switches to manual mode with the single shutter button and the shutter icon.
     */
    fun showStartButton() {
        mBinding.acivStart.visible()
        mBinding.acivStart2.gone()
        val mode = TakeMode.Photo
        takeMode = mode
        mBinding.acivStart.setImageResource(
            when (mode.value) {
                TakeMode.Start.value -> R.mipmap.ic_auto_take_taking
                TakeMode.Auto.value -> R.drawable.icon_photo_shoot
                mode.value -> R.drawable.icon_photo_shoot
                else -> R.drawable.icon_photo_shoot
            }
        )
    }

    /**
     * Hides the shutter and shows the progress button that the timer countdown draws on.
     */
    fun showProgressButton() {
        mBinding.acivStart.gone()
        mBinding.acivStart2.visible()
    }

    /**
     * With the default arguments, the loading dialog shows an empty hint and an action that
     * returns true.
     */
    fun showHintDialog(hintText: Any = "", operateAction: (Any) -> Boolean = { true }) {
        mLoadingDialog.showDialog(hintText) { operateAction(it) }
    }

    /**
     * Deletes the model only if it has no images and isSaved is explicitly false.
     */
    fun deleteEmptyDraft() {
        val imgs = modelInfo.getImageList()
        if (imgs.isEmpty() && modelInfo.isSaved == false) {
            Log.i(TAG, "deleteDraftTmp: 没有保存草稿,需要删除无效的模型")
            ModelDealHelperNew.modelDelete(modelInfo)
        }
    }

    fun dismissLoadingDialog() {
        mLoadingDialog.dismissDialog()
    }

    /**
     * Shares KEY_TAKEPHOTO_FIRST_WATCH with setupClickByTakeType, so the guide pops up only once
     * across both paths.
     */
    fun showFirstWatchTipOnce() {
        if (!SPUtils.getInstance().getBoolean("KEY_TAKEPHOTO_FIRST_WATCH", false)) {
            SPUtils.getInstance().put("KEY_TAKEPHOTO_FIRST_WATCH", true)
            checkFirstWatchTip()
        }
    }

    /**
     * jumpPage is lateinit and read on the done path, so this must be set before upload can be
     * opened.
     */
    fun setJumpPageClickListener(jumpPageTmp: (String, Boolean) -> Unit) {
        jumpPage = jumpPageTmp
    }

    fun setPhotoListener(photoListener: (Int) -> Unit) {
        mPhotoListener = photoListener
    }

    fun setStart2Listener(start2Click: () -> Unit) {
        start2ClickListener = start2Click
    }

    /**
     * Carries auto-take helper events back into the layout. It holds the layout as a plain
     * reference because this is a nested, not an inner, class.
     */
    private class AutoTakeDataListener(private val layout: PhotoScanLayout) : AutoTakeHelperFinalVersion.DataListener {
        /**
         * A java.lang.reflect.Proxy implementing DataListener; each call on it goes to
         * KiriCallbackHandler's invoke.
         */
        private val delegate: AutoTakeHelperFinalVersion.DataListener = Proxy.newProxyInstance(
            AutoTakeHelperFinalVersion.DataListener::class.java.classLoader,
            arrayOf(AutoTakeHelperFinalVersion.DataListener::class.java),
            KiriCallbackHandler
        ) as AutoTakeHelperFinalVersion.DataListener

        /**
         * When value is false, auto shooting stops. The call is posted to the layout's thread
         * because it changes view state.
         */
        override fun prepared(value: Boolean) {
            // value tells whether the device's sensors support auto shooting; without them auto
            // shooting stops. Runs on the layout's thread, because this touches view state.
            layout.post {
                if (!value) layout.stopAutoTakeAndReset()
            }
        }

        /**
         * The shot starts on the main scope because takeAutoPhoto may reach the camera and the
         * views.
         */
        override fun takePic() {
            Log.i(layout.TAG, "满足条件,请求拍照")
            layout.mainScope.launch {
                layout.takeAutoPhoto()
            }
        }

        /**
         * A toast shows only when more than 1000 ms have passed since the last one, and the time
         * is stamped before the toast. For example, warnings at 0, 400 and 1200 ms toast at 0 and
         * 1200.
         */
        override fun moveFast(type: MoveFastType) {
            if (System.currentTimeMillis() - layout.lastToast > 1000){
                layout.lastToast = System.currentTimeMillis()
                layout.mainScope.launch {
                    ToastUtils.showShort(R.string.m_model_g_model_take_shoot_hint_move_fast)
                }
            }
        }

        override fun frequencyLoad(
            time: Long,
            xRotate: Long,
            x: Double,
            yRotate: Double,
            y: Int,
            angle: Int
        ) {
            // Only this event is handed to the proxy; the others act on the layout directly.
            delegate.frequencyLoad(time, xRotate, x, yRotate, y, angle)
        }
    }

    /**
     * Turns each reading requested through loadOnce into a shot. Timer mode takes the timed path
     * (type 3); every other mode takes the auto path (type 2).
     */
    private class GravityDataListener(private val layout: PhotoScanLayout): GravityHelper.GravityInfoListener{

        override fun loadData(data: FloatArray) {
            Log.i(layout.TAG,"loadData: 回调重力感应数据:" + data + ",takeMode:" + layout.takeMode + ",select:"+ AppConfig.takeType)
            // Stored before the shot starts, so handlePhotoCaptured attaches this reading to the
            // photo.
            layout.gravityData = data
            if (layout.takeMode == TakeMode.Timer) {
                layout.startTakeWithDelayNoCheck()
            } else {
                layout.startAutoTakeNoCheck()
            }
        }

    }

    private class PCountDown(
        private val totalTime: Float,
        private val layout: PhotoScanLayout,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            layout.mBinding.timerProgress.progress = 100
            layout.countdowning = false
            runCatching { layout.countDownTimer?.cancel() }
            VibrateUtils.vibrate(10)
            Log.i(layout.TAG,"dev 定时拍照定时结束,开始拍。。。:"+layout.timerStarted)
            if (layout.timerStarted) {
                layout.takeTimerPhoto()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            val progress = 100 * (1 - millisUntilFinished / totalTime)
            layout.mBinding.timerProgress.progress = progress.toInt()
        }

    }

    private class TakePhotoAction(private val layout: PhotoScanLayout) {
        suspend fun invoke() {
            // short black flash as shutter feedback
            layout.mBinding.flashCover.setBackgroundColor(ColorUtils.getColor(R.color.color_black))
            delay(20)
            layout.mBinding.flashCover.setBackgroundColor(ColorUtils.getColor(R.color.ps_color_transparent))
        }
    }

    private class PrepareQuitAction(private val layout: PhotoScanLayout) {
        operator fun invoke() {
            quitPage(layout)
        }
    }

    /**
     * Dismisses the loading dialog and shows the store connection failure hint. It reads the
     * dialog's strings from the layout's attached activity.
     */
    private class UpgradeVipAction(private val layout: PhotoScanLayout) {
        operator fun invoke() {
            layout.dismissLoadingDialog()
            val dialog = CommonHintDialog(layout.activity!!)
            dialog.show(
                layout.activity!!.getString(R.string.m_vip_g_google_connection_failed_dialog_title),
                layout.activity!!.getString(R.string.m_vip_g_google_connection_failed_dialog_content),
                confirmText = layout.activity!!.getString(R.string.ok),
                actionConfirm = {}
            )
        }
    }

    private class PrepareQuitDelayAction(private val layout: PhotoScanLayout) {
        suspend operator fun invoke() {
            delay(1000)

            quitPage(layout)
        }
    }

    companion object {
        private fun quitPage(layout: PhotoScanLayout) {
            layout.finishActivity()
        }
    }
}
