/*
 * A full-screen recording panel that inflates its own layout and runs one capture session from
 * start tap to upload screen. A start tap hands control to the RecordSource held in doSth, starts
 * the elapsed-time and indicator timers, and lets sensor triples collect in jsonArray while
 * recordStart is true. When the source reports the finished video and cover files, the collected
 * samples are written as JSON beside the cover. A VideoEntity is then built and routed by
 * AppConfig.source. The host must call setDoCallBack and setDeleteTmp before the first start tap,
 * because both callbacks are lateinit. It must call setActivity before startRecording or any guide
 * tap, because those paths use activity!!.
 */
package com.altetra.modelmodule.ui.merge.record

import com.altetra.modelmodule.ui.merge.TakePhotoGuideDialog
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.hardware.SensorManager
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.constraintlayout.widget.ConstraintLayout
import com.altetra.modelmodule.databinding.LayoutRecordVideoBinding as RecordLayoutBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.AinerfTakeHelperFinalVersion
import com.belnovik.libcore.helper.MoveFastType
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.room.bean.VideoEntity
import com.belnovik.libcore.widget.dialog.AinerfIntroDialog
import com.belnovik.libcore.widget.dialog.T3DGSIntroDialog
import com.belnovik.libcore.config.AppConfig
import com.belnovik.libcore.util.KiriCallbackHandler
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.belnovik.libcore.base.view.KiriLoadingDialog
import org.json.JSONArray
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.altetra.modelmodule.ui.merge.RecordSource
import io.reactivex.rxjava3.core.Observable
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.invisible
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.VibrateUtils
import com.belnovik.libcore.ext.fileMD5
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.belnovik.libcore.base.activity.WebViewUtils

/**
 * 录像布局
 * */
@ExperimentalCamera2Interop
class RecordVideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val TAG = "devlog-录像布局"

    /**
     * Created in startRecording through createAinerfTakeHelper and registered as a lifecycle
     * observer of the host activity; stopAnimatorCheckService detaches it and sets it back to
     * null.
     */
    private var takeHelper: AinerfTakeHelperFinalVersion? = null


    /**
     * Recording source: onStartRecordingClick passes it a completion callback, and each stop path
     * calls stopRecord(true); while it is null, start only logs and stop does nothing.
     */
    private var doSth: RecordSource? = null
    /**
     * Invoked with 1 when a recording starts and 0 once the video file is confirmed; being
     * lateinit, a start tap before setDoCallBack throws.
     */
    private lateinit var mRecordListener: (Int) -> Unit
    /**
     * Set in startRecording to forward every sample into recordSensorData, and cleared by
     * releaseAll.
     */
    private var sensorListener: ((Double, Double, Double) -> Unit)? = null
    /**
     * Set through setDeleteTmp and run on every start tap before the source begins writing new
     * files.
     */
    private lateinit var mDeleteTmp: () -> Unit
    private val mSensorManager by lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * Holds the indicator-blink and elapsed-time subscriptions so that releaseAll can end both
     * with one clear.
     */
    private val compositeDisposable = CompositeDisposable()

    //录制时的传感器数据
    private var jsonArray = JSONArray()
    /**
     * scope writes the pose JSON off the main thread; mainScope does the dialog and view work that
     * must run on the main thread.
     */
    private val scope = kotlinx.coroutines.CoroutineScope(Dispatchers.IO)
    private val mainScope = kotlinx.coroutines.CoroutineScope(Dispatchers.Main)


    /**
     * Three rotating hints: all three cycle while idle, and index 2 is also the warning the
     * handler shows during a recording.
     */
    var listTextTips: List<String> = listOf(
        StringUtils.getString(R.string.feature_less_tips_first),
        StringUtils.getString(R.string.feature_less_tips_second),
        StringUtils.getString(R.string.feature_less_tips_third)
    )
    /**
     * Starts at -1 so that the first timer tick moves it to 0; after that it wraps 2 → 0.
     */
    var indexSelectText = -1

    /**
     * -1 means no recording is counting. startRecordTimer sets it to 0, while resetRecordView and
     * a stop tap set it back to -1. finishIfNotRecording and the 3-second stop check both read it.
     */
    private var recordSeconds: Long = -1L

    /**
     * Elapsed seconds of the latest recording, kept for the saved record.
     */
    private var lastRecordSeconds: Long = 0L

    /**
     * Overwritten on every startRecordTimer call: 180 for VIP users, 60 otherwise.
     */
    private var maxTime = 180L
    /**
     * Shown while the pose JSON is being written and dismissed once the record is saved.
     */
    private val mLoadingDialog by lazy { KiriLoadingDialog(context) }
    /**
     * Replaced in initFeatureGuide according to the source; openTutorialPage adds the user's email
     * as a query parameter before opening it.
     */
    private var tutorialUrl: String =
        "https://www.youtube.com/watch?v=86ihyN84YWM&list=PLrIdV7iLwlaOSmos4vy4282EGp9gRI1yk&index=2"


    // json数据保存路径
    var jsonPath = ""


    // 布局绑定
    var mBinding: RecordLayoutBinding

    /**
     * The layout is inflated without a parent, so it gets no layout params; MATCH_PARENT params
     * are set explicitly before addView so that it fills this layout.
     */
    init {
        val inflate = inflate(getContext(), com.altetra.modelmodule.R.layout.layout_recordvideo, null)
        mBinding = RecordLayoutBinding.bind(inflate)
        mBinding.root.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        addView(mBinding.root)
    }

    /**
     * Host set by setActivity and nulled by releaseAll; every activity!! use throws after release
     * or before setActivity.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Set by the host on resume; start, stop and finishIfNotRecording ignore input during the
     * first 800 ms after it.
     */
    var resumeTime: Long = 0L

    /**
     * True from a start tap until the finished files arrive or maxTime is reached; it pauses the
     * tip rotation and gates the handler's tip messages.
     */
    var recording = false


    /**
     * Only this flag gates sensor sampling. It turns false on a stop tap or at maxTime, before the
     * files are delivered.
     */
    private var recordStart = false
    private var tipsDisposable: Disposable? = null
    var countDownTimer: CountDownTimer? = null
    private var recordDisposable: Disposable? = null

    private var videoTaker: VideoTaker? = null

    /**
     * Time of the last accepted moveFast event, used to ignore repeats within 3 seconds.
     */
    var lastMoveFastTmp: Long = 0L

    val recordTipsHandler: Handler

    init {
        // 初始化
        recordTipsHandler = Handler(Looper.getMainLooper(), Handler.Callback {
            val isFinished = true
            when (it.what) {
                0 -> {
                    if (recording) {
                        visible(mBinding.recordInfoTipsTxt)
                        mBinding.recordInfoTipsTxt.text = listTextTips[2]
                    }
                }

                1 -> {
                    if (recording) {
                        gone(mBinding.recordInfoTipsTxt)
                    }
                }

                else -> {

                }
            }
            isFinished
        })

        // initView must stay in this later init block: initializers run in text order, so from the
        // first block its VideoTaker would be reset to null by the videoTaker declaration.
        initView(context, attrs)
    }

    //控件的监听在这里配置
    private fun initView(context: Context?, attrs: AttributeSet?) {
        videoTaker = VideoTaker()
        // Tapping either intro layer hides both, and both start hidden.
        mBinding.recordIntroLy.setOnClickListener { hideIntro() }
        mBinding.recordIntroLyBg.setOnClickListener { hideIntro() }
        mBinding.acivClose.setOnClickListener {
            onCloseClick()
        }
        mBinding.recordIntroLy.visibility = View.INVISIBLE
        mBinding.recordIntroLyBg.visibility = View.INVISIBLE
        visible(mBinding.recordInfoTipsTxt)

        // 开始录屏
        ClickUtils.applyGlobalDebouncing(mBinding.btnStartRecord, 1000) {
            onStartRecordingClick()
        }


        // 结束录屏
        ClickUtils.applyGlobalDebouncing(mBinding.btnStopRecord, 1000) {
            onStopRecordingClick()
        }
    }

    /**
     * 隐藏介绍
     * */
    fun hideIntro() {
        mBinding.recordIntroLy.visibility = View.INVISIBLE
        mBinding.recordIntroLyBg.visibility = View.INVISIBLE
    }


    /**
     * Cancels any earlier timer before creating a new one, so only one rotation runs at a time.
     * The very long duration works as an endless 3.5 s tick. A CountDownTimer ticks once right at
     * start, so index 0 appears at once. The index advances on every tick, but the text only
     * changes while not recording.
     */
    fun startRecordingTipsScroll() {
        try {
            countDownTimer?.cancel()
            countDownTimer = null
        } catch (e: Throwable) {
        }
        countDownTimer = object : CountDownTimer(999999000, 3500) {
            override fun onTick(millisUntilFinished: Long) {
                Log.i(TAG, "onTick: 执行定时器:$millisUntilFinished,recording:$recording")
                indexSelectText++
                if (indexSelectText > 2) {
                    indexSelectText = 0
                }
                if (!recording) {
                    // The fade-out, 500 ms pause, text swap and fade-in run on the main dispatcher
                    // because they touch views.
                    CoroutineScope(Dispatchers.Main).launch {
                        fadeOut()
                        // 延迟加载新文本
                        delay(500)
                        mBinding.recordInfoTipsTxt.visibility = View.VISIBLE
                        mBinding.recordInfoTipsTxt.text = listTextTips[indexSelectText]
                        fadeIn()
                    }
                }

            }

            override fun onFinish() {
                try {
                    countDownTimer?.cancel()
                } catch (e: Throwable) {
                }
            }
        }.also {
            it.start()
        }
    }

    /**
     * A single 500 ms alpha animation from 0 to 1 on the tip text; the set plays only this one
     * animator.
     */
    fun fadeIn() {
        // 不透明度从0到1
        val animator = ObjectAnimator.ofFloat(mBinding.recordInfoTipsTxt, "alpha", 0f, 1f)
        animator.duration = 500  // 动画持续500毫秒

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(animator)
        animatorSet.start()
    }

    /**
     * The mirror of fadeIn, taking alpha from 1 to 0 over 500 ms.
     */
    fun fadeOut() {
        // 不透明度从1到0
        val animator = ObjectAnimator.ofFloat(mBinding.recordInfoTipsTxt, "alpha", 1f, 0f)
        animator.duration = 500  // 动画持续500毫秒

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(animator)
        animatorSet.start()
    }

    /**
     * 记录传感器数据
     * */
    private fun recordSensorData(
        A: Double,
        B: Double,
        C: Double
    ) {
        // Stores each sample as [B, -C, A]: for example, (1, 2, 3) becomes [2, -3, 1]. Samples are
        // dropped unless recordStart is set.
        if (recordStart) {
            var sensorJsonArray = JSONArray()
            sensorJsonArray.put(B)
            sensorJsonArray.put(-C)
            sensorJsonArray.put(A)
            jsonArray.put(sensorJsonArray)
        }
    }

    /**
     * 销毁服务
     *
     * 重置状态
     * */
    fun stopAnimatorCheckService() {
        // Observer removal, stopAutoTake and the reset of takeHelper share one try block. If
        // activity is null, the first step throws and the other two are skipped.
        try {
            takeHelper?.apply {
                activity!!.lifecycle.removeObserver(this)
            }
            takeHelper?.stopAutoTake()
            takeHelper = null
        } catch (e: Throwable) {
        }
        // The same shutdown steps run when maxTime is reached, except that recordSeconds is left
        // as it is here.
        recordStart = false
        recording = false
        countDownTimer?.cancel()
        recordDisposable?.dispose()
        tipsDisposable?.dispose()
        doSth?.stopRecord(true)
    }


    /**
     * 完全释放
     * */
    fun releaseAll() {
        // Every release step has its own try, so one failure cannot stop the later steps. Removing
        // all handler messages stops a pending tip hide from touching views after detach.
        compositeDisposable.clear()
        try {
            tipsDisposable?.dispose()
        } catch (e: Throwable) {
        }
        try {
            recordDisposable?.dispose()
        } catch (e: Throwable) {
        }

        try {
            countDownTimer?.cancel()
            countDownTimer = null
        } catch (e: Throwable) {
        }

        try {
            recordTipsHandler.removeCallbacksAndMessages(null)
        } catch (e: Throwable) {
        }
        try {
            takeHelper?.unRegisterListener()
        } catch (e: Throwable) {
        }
        sensorListener = null

        try {
            videoTaker?.release()
        } catch (e: Throwable) {
        }

        try {
            activity = null
        } catch (e: Throwable) {
        }
    }

    /**
     * Detaching from the window is the only place that calls releaseAll.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseAll()
    }

    /**
     * 保存记录
     * */
    fun savePhotoVideoRecord(videoPath: File, file: File) {
        // The duration comes from lastRecordSeconds, which keeps its value after recordSeconds is
        // reset to -1. The save folder is the cover's parent, and parentFile!! throws for a cover
        // without one.
        val entity = VideoEntity()
        entity.createTime = System.currentTimeMillis()
        entity.localType = VideoEntity.LOCAL_TYPE_RECORD
        entity.videoTimeSeconds = lastRecordSeconds.toInt()
        entity.coverPath = file.absolutePath
        entity.videoPath = videoPath.absolutePath
        entity.localSaveFolder = file.parentFile!!.toString()
        // Sizes are formatted with two decimals, for example "1.25MB"; if reading the length
        // fails, the size field keeps its default.
        try {
            entity.videoFileSize =
                ConvertUtils.byte2FitMemorySize(FileUtils.getLength(videoPath.absolutePath), 2)
        } catch (e: Throwable) {
        }
        try {
            entity.coverFileSize =
                ConvertUtils.byte2FitMemorySize(FileUtils.getLength(file.absolutePath), 2)
        } catch (e: Throwable) {
        }
        Log.i(TAG, "jump跳转前来源页:${AppConfig.source}")


        // Each pair of live and local sources maps to one model type before navigating; any other
        // source sends nothing on and the entity is dropped.
        when (AppConfig.source) {
            "T3DGS_VIDEO", "T3DGS_LOCAL_VIDEO" -> {
                entity.modelType = VideoEntity.MODELTYPE_3DGS
                RouterModuleModel.naviToUploadVideoActivity(context, entity)
            }

            "FEATURE_VIDEO", "FEATURE_LOCAL_VIDEO" -> {
                entity.modelType = VideoEntity.MODELTYPE_FEATURELESS
                RouterModuleModel.naviToUploadVideoActivity(context, entity)
            }

            "PHOTO_VIDEO", "PHOTO_LOCAL_VIDEO" -> {
                entity.modelType = VideoEntity.MODELTYPE_PHOTO
                RouterModuleModel.naviToUploadVideoActivity(context, entity)
            }

            else -> {

            }
        }
    }

    @SuppressLint("DefaultLocale")
    fun resetRecordView() {
        invisible(mBinding.btnStopRecord)
        visible(mBinding.btnStartRecord)
        invisible(mBinding.recordIndicator)
        recordSeconds = -1L
        mBinding.recordTimeTxt.text =
            String.format(
                "%02d:%02d",
                0,
                0
            )
    }

    fun setDoCallBack(
        doSth: RecordSource?,
        recordListener: (Int) -> Unit
    ) {
        this.doSth = doSth
        this.mRecordListener = recordListener
    }

    fun startTipsTimer() {
        // Emits at once and then every 500 ms, flipping the indicator each time, so it blinks with
        // a 1 s period.
        tipsDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (mBinding.recordIndicator.visibility == View.VISIBLE) {
                    mBinding.recordIndicator.visibility = View.INVISIBLE
                } else {
                    mBinding.recordIndicator.visibility = View.VISIBLE
                }
            })
        tipsDisposable?.let { compositeDisposable.add(it) }
    }


    @SuppressLint("DefaultLocale")
    fun startRecordTimer() {
        //启动计时
        recordSeconds = 0
        // The limit is read from the user's VIP flag each time a recording starts.
        maxTime = if (UserInfoHelper.userInfo.isVip) {
            180L
        } else {
            60L
        }
        recording = true
        // intervalRange(0, maxTime + 1, ...) emits 0 through maxTime inclusive, one per second: 61
        // values for a 60 s limit. At 75 s the text shows "01:15". Progress is seconds / maxTime ×
        // 100, so 45 s of 180 gives 25.
        recordDisposable =
            Observable.intervalRange(0L, maxTime + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    recordSeconds = it
                    lastRecordSeconds = it
                    mBinding.apply {
                        recordTimeTxt.text =
                            String.format(
                                "%02d:%02d",
                                recordSeconds / 60,
                                recordSeconds % 60
                            )

                        recordProgress.progress =
                            ((recordSeconds.toFloat() / maxTime) * 100).toInt()
                        // Reaching the limit stops sampling and the timers and asks the source to
                        // stop, just like a stop tap, but it also clears recording.
                        if (it >= maxTime) {
                            //结束录制
                            recordStart = false
                            recording = false
                            countDownTimer?.cancel()
                            recordDisposable?.dispose()
                            tipsDisposable?.dispose()
                            doSth?.stopRecord(true)
                        }
                    }
                })
        recordDisposable?.let { compositeDisposable.add(it) }
    }

    /**
     * The action argument is not read. Any state other than the three raw recording states is
     * reset to RAW_IDLE.
     */
    fun ensureStableState(action: Int) {
        val rawRecord = AppConfig.recordState
        if (rawRecord != AppConfig.RAW_RECORDING
            && rawRecord != AppConfig.RAW_FINISH_RECORD
            && rawRecord != AppConfig.RAW_ACTIVATE_RECORD
        ) {
            AppConfig.recordState = AppConfig.RAW_IDLE
        }
    }


    /**
     * Chooses the guide by AppConfig.source: "FEATURE" is checked first, then "T3DGS", and
     * anything else gets the photo guide. It also sets tutorialUrl and the listener on the info
     * icon. Until setActivity has run, tapping the info icon does nothing.
     */
    private fun initFeatureGuide() {
        val tempSource = AppConfig.source
        if (tempSource?.contains("FEATURE") == true) {
            tutorialUrl =
                "https://www.youtube.com/watch?v=86ihyN84YWM&list=PLrIdV7iLwlaOSmos4vy4282EGp9gRI1yk&index=2"
            //判断是否添加第一次观看对话框
            if (UserInfoHelper.userInfo.isVip) {
                // The first-time intro is shown only to VIP users, once per user id. The flag is
                // saved right after show(), so closing the dialog still counts as seen.
                val firstWatch =
                    SPUtils.getInstance().getBoolean("firstAinerf" + UserInfoHelper.userInfo.id)
                if (!firstWatch) {
                    AinerfIntroDialog(
                        context,
                        R.raw.nerfguide,
                        R.raw.nerfguide,
                        "",
                        loop = true,
                        cancelAction = {
                            //取消的回调
                        },
                        confirmAction = {
                            //开始跳转浏览器
                            openTutorialPage()
                        }
                    ).show("", "")
                    SPUtils.getInstance()
                        .put("firstAinerf" + UserInfoHelper.userInfo.id, true)
                }
            }
            mBinding.icRecordInfo.setOnClickListener {
                onFeatureGuideClick()
            }
        }
        else if (tempSource?.contains("T3DGS") == true) {
            tutorialUrl =
                "https://www.youtube.com/watch?v=FrTUPEhueJs&list=PLrIdV7iLwlaOSmos4vy4282EGp9gRI1yk&index=3"
            //判断是否添加第一次观看对话框
            if (UserInfoHelper.userInfo.isVip) {
                val firstWatch =
                    SPUtils.getInstance().getBoolean("first3dgs" + UserInfoHelper.userInfo.id)
                if (!firstWatch) {
                    T3DGSIntroDialog(
                        activity!!,
                        R.raw.t3dgsintro,
                        R.raw.t3dgsintro,
                        "",
                        loop = true,
                        cancelAction = {
                            //取消的回调
                        },
                        confirmAction = {
                            //开始跳转浏览器
                            openTutorialPage()
                        }
                    ).show("", "")
                    SPUtils.getInstance().put("first3dgs" + UserInfoHelper.userInfo.id, true)
                }
            }
            mBinding.icRecordInfo.setOnClickListener {
                onT3dgsClick()
            }
        } else {
            tutorialUrl =
                "https://www.youtube.com/watch?v=_alcKZomJAk&list=PLrIdV7iLwlaOSmos4vy4282EGp9gRI1yk&index=1"
            // The photo guide key is not tied to a user, so it appears once per installation for
            // every user.
            val first_watch = SPUtils.getInstance().getBoolean("KEY_TAKEPHOTO_FIRST_WATCH", false)
            if (!first_watch) {
                SPUtils.getInstance().put("KEY_TAKEPHOTO_FIRST_WATCH", true)
                TakePhotoGuideDialog(activity!!) {
                    //开始跳转浏览器
                    openTutorialPage()
                }.showGuide()
            }
            mBinding.icRecordInfo.setOnClickListener {
                onPhotoClick()
            }
        }
    }

    private fun onPhotoClick() {
        TakePhotoGuideDialog(activity!!) {
            openTutorialPage()
        }.showGuide()
    }

    private fun onFeatureGuideClick() {
        AinerfIntroDialog(
            activity!!,
            R.raw.nerfguide,
            R.raw.nerfguide,
            "",
            loop = true,
            cancelAction = {

            },
            confirmAction = {
                //开始跳转浏览器
                openTutorialPage()
            }
        ).show("", "")
    }

    private fun onT3dgsClick() {
        Log.i(TAG, "devlog 这里需要弹窗")
        T3DGSIntroDialog(
            activity!!,
            R.raw.t3dgsintro,
            R.raw.t3dgsintro,
            "",
            loop = true,
            cancelAction = {

            },
            confirmAction = {
                //开始跳转浏览器
                openTutorialPage()
            }
        ).show("", "")
    }

    /**
     * 打开教程界面
     */
    private fun openTutorialPage() {
        // Opens the tutorial over the current top activity, not the stored host, with the user's
        // email added as a query parameter.
        val activity = ActivityUtils.getTopActivity()
        val parse = Uri.parse(tutorialUrl)
        val builder = parse.buildUpon()
        builder.appendQueryParameter("email", UserInfoHelper.userInfo.email)
        val url = builder.toString()
        WebViewUtils.jump(activity, url, "Tutorial")
    }


    /**
     * 返回
     */
    private fun onCloseClick() {
        try {
            // A null activity throws, and the catch turns the tap into a no-op.
            activity!!.finish()
        } catch (e: Throwable) {

        }
    }

    /**
     * 未在录制时关闭页面
     */
    fun finishIfNotRecording() {
        // Finishes the host only after the 800 ms resume window and while recordSeconds is -1.
        // That includes the gap between a stop tap and the arrival of the finished files.
        if (System.currentTimeMillis() - resumeTime >= 800 && recordSeconds.toInt() == -1) {
            try {
                activity!!.finish()
            } catch (e: Throwable) {

            }
        }
    }

    /**
     * 开始录制
     */
    private fun onStartRecordingClick() {
        if (System.currentTimeMillis() - resumeTime < 800) {
            return
        }
        // 录制时震动
        VibrateUtils.vibrate(10)


        // Sampling starts before the source starts, so samples from the very start of the capture
        // are kept.
        recordStart = true
        invisible(mBinding.icRecordInfo)
        invisible(mBinding.acivClose)
        mBinding.recordInfoTipsTxt.text = ""
        recording = true
        countDownTimer?.cancel()
        // Temporary files are deleted before startRecord, so the new capture's files are not
        // removed.
        mDeleteTmp.invoke()
        mRecordListener.invoke(1)
        //拍摄
        val source = doSth
        if (source != null) {
            source.startRecord { videoFile: File, coverFile: File ->
                doAfterRecordingFinished(videoFile, coverFile)
            }
        } else {
            Log.i(TAG, "init: 数据为空")
        }
        // The timers start even when doSth is null, and only the log marks that case.
        startRecordTimer()
        startTipsTimer()
        invisible(mBinding.btnStartRecord)
        visible(mBinding.btnStopRecord)
    }


    /**
     * Runs when the source delivers its files. If the video file is missing, it returns before any
     * state changes, so the view keeps its recording look.
     */
    private fun doAfterRecordingFinished(videoFile: File, coverFile: File) {
        if (!videoFile.exists()) {
            return
        }
        //重置
        recording = false
        //返回普通状态
        mRecordListener.invoke(0)
        Log.i(TAG, "录完跳,source:${AppConfig.source}")
        Log.i(TAG, "录完跳,路径:$videoFile,封面:$coverFile,md5:${coverFile.absolutePath.fileMD5()}")
        visible(mBinding.acivClose)
        visible(mBinding.icRecordInfo)

        //开启协程,把文件存入json文件
        scope.launch {
            mainScope.launch {
                //保存json的过程需要时间,需要加个loading弹窗
                mLoadingDialog.showDialog()
            }
            jsonPath
            try {
                //json文件名
                val jsonName = toJsonPath(coverFile.name)
                if (!TextUtils.isEmpty(jsonName)) {
                    //判断文件存不存在,不存在则新建
                    val jsonFilePath = coverFile.parentFile?.absolutePath + "/" + jsonName
                    // The samples are written as one JSON array of [B, -C, A] triples into a file
                    // beside the cover.
                    if (!File(jsonFilePath).exists()) {
                        File(jsonFilePath).createNewFile()
                    }
                    //写入json文件
                    Log.i(TAG, "录制完成,位姿数据路径:${jsonFilePath}")
                    FileIOUtils.writeFileFromString(jsonFilePath, jsonArray.toString())
                    // Saving the record and resetting the view run on the main thread only after
                    // the JSON write has finished.
                    mainScope.launch {
                        mLoadingDialog.dismissDialog()
                        savePhotoVideoRecord(videoFile, coverFile)
                        resetRecordView()
                    }
                }
            } catch (e: Throwable) {
            }
            //重置
            jsonArray = JSONArray()
        }
    }

    /**
     * Case-insensitive ".jpg" check: "scan_01.jpg" gives "scan_01.json" and "IMG.JPG" gives
     * "IMG.json". ".jpg", a null name or any other extension gives "".
     */
    private fun toJsonPath(fileName: String?): String {
        return if (!fileName.isNullOrEmpty() && fileName.endsWith(".jpg", true)) {
            try {
                var spl = fileName.substringBeforeLast('.')
                if (spl.isEmpty()) {
                    return ""
                }
                spl + ".json"
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * 设置宿主Activity并初始化引导
     * */
    @ExperimentalCamera2Interop
    fun setActivity(activity: AppCompatActivity) {
        // The activity must be stored before initFeatureGuide, because two of its branches read
        // activity!!.
        this.activity = activity
        initFeatureGuide()
    }

    fun setDeleteTmp(deleteTmp2: () -> Unit) {
        this.mDeleteTmp = deleteTmp2
    }

    private fun onStopRecordingClick() {
        // Taps within 800 ms of resume are ignored.
        if (System.currentTimeMillis() - resumeTime >= 800) {
            // Sensor sampling and the recording stop together, and only once at least 3 seconds
            // have elapsed.
            if (recordSeconds >= 3) {
                recordStart = false
                // recording stays true here and is cleared only when the finished files arrive in
                // doAfterRecordingFinished.
                recordSeconds = -1L
                countDownTimer?.cancel()
                recordDisposable?.dispose()
                tipsDisposable?.dispose()
                //停止录像
                doSth?.stopRecord(true)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun startRecording(fromDialog: Boolean = false) {
        // Each helper step has its own try block, so a failure there still lets the view reset,
        // the tips and the sensor listening go ahead.
        try {
            AinerfTakeHelperFinalVersion.startSilentCheckByLifeCycle(activity!!)
        } catch (e: Throwable) {
        }
        try {
            takeHelper = createAinerfTakeHelper()

            activity!!.apply {
                takeHelper?.let { lifecycle.addObserver(it) }
            }

            takeHelper?.startAutoTake()

        } catch (e: Throwable) {
        }
        //重置
        resetRecordView()
        //重置提示===>
        visible(mBinding.recordInfoTipsTxt)
        //开始滚动提示=====>
        startRecordingTipsScroll()
        // Posts true on this event bus key each time a recording session is prepared.
        LiveEventBus.get("EVENT_IS_TO_SEARCHACTIVITY", Boolean::class.java).post(true)

        sensorListener = fun(A: Double, B: Double, C: Double) {
            recordSensorData(A, B, C)
        }
        //注入实现
        videoTaker?.startListening(onSensorData = sensorListener!!)
    }

    /**
     * AinerfTakeHelperFinalVersion
     * */
    fun createAinerfTakeHelper(): AinerfTakeHelperFinalVersion {
        // The proxy routes DataListener calls to KiriCallbackHandler. The
        // object below delegates to it and handles only moveFast locally.
        val dataListener = Proxy.newProxyInstance(
            AinerfTakeHelperFinalVersion.DataListener::class.java.classLoader,
            arrayOf(AinerfTakeHelperFinalVersion.DataListener::class.java),
            KiriCallbackHandler
        ) as AinerfTakeHelperFinalVersion.DataListener
        // The result is stored in takeHelper here and assigned there again by startRecording.
        takeHelper = AinerfTakeHelperFinalVersion(
            this.activity!!,
            object :
                AinerfTakeHelperFinalVersion.DataListener by dataListener {
                // frequencyLoad, prepared and takePic are forwarded to the proxy without changes.
                override fun frequencyLoad(
                    l: Long,
                    s: Long,
                    dl: Double,
                    dr: Double,
                    i: Int,
                    j: Int
                ) {
                    dataListener.frequencyLoad(
                        l, s, dl, dr, i, j
                    )
                }

                override fun moveFast(type: MoveFastType) {
                    // Events within 3 s of the last accepted one are dropped. For example, events
                    // at 0 s and 1.5 s show one warning, which hides at 2 s.
                    if (System.currentTimeMillis() - lastMoveFastTmp < 3_000) return
                    lastMoveFastTmp = System.currentTimeMillis()
                    // Pending show and hide messages are removed before new ones are queued, so
                    // only one warning cycle is ever queued: show now, hide 2 s later.
                    if (recordTipsHandler.hasMessages(0)) {
                        recordTipsHandler.removeMessages(0)
                    }
                    recordTipsHandler.sendEmptyMessage(0)
                    if (recordTipsHandler.hasMessages(1)) {
                        recordTipsHandler.removeMessages(1)
                    }
                    recordTipsHandler.sendEmptyMessageDelayed(1, 2000)
                }


                override fun prepared(ready: Boolean) {
                    dataListener.prepared(ready)
                }

                override fun takePic() {
                    dataListener.takePic()
                }
            }
        )
        return takeHelper as AinerfTakeHelperFinalVersion
    }
}
