/*
 * Runs a video-recording screen whose result is handed to an upload screen. The start button
 * begins recording on recordView and launches two Rx timers: a one-second counter capped at
 * recordMaxSeconds and a 500 ms indicator blink. Recording ends either from the stop button or
 * when the counter reaches the cap. The startRecord callback then receives the video and cover
 * files and navigates to the upload screen with their MD5s, sizes and nowRecordTime. onPause
 * clears the recording and disposes both timers, and onResume restores the idle UI.
 */
package com.altetra.modelmodule.ui

import android.annotation.SuppressLint
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.ext.md5
import com.belnovik.libcore.helper.NerfHelper
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.NerfUploadParam
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ActivityNerfRecordVideoBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import com.belnovik.libcore.constant.ModelContent
import java.util.concurrent.TimeUnit
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.ext.view.invisible
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils

class NerfRecordVideoActivity : KiriBaseBindingCompactActivity<ActivityNerfRecordVideoBinding>() {

    override val layoutResourceId: Int = R.layout.activity_nerf_record_video

    /**
     * Recording cap in seconds: the counter emits 0 through 120, which is 121 ticks, and the tick
     * equal to this value ends the recording.
     */
    private val recordMaxSeconds = 120L

    /**
     * Elapsed whole seconds, written by each counter tick on the main thread. It is read by the
     * three-second stop gate and sent as videoTimeSeconds.
     */
    private var nowRecordTime: Long = 0

    /**
     * Kept so that onPause, the stop button and the cap tick can dispose the counter.
     */
    private var recordTask: Disposable? = null

    private var indicatorBlinkTask: Disposable? = null

    override val enableMultiLayoutStatus: Boolean = false

    override fun initToolbar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.parentView)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initDataAfterInflateLayout() {
        //关闭录制界面
        LiveEventBus.get("EVENT_DEV_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            // Closes this screen whenever the event arrives; the posted Boolean is ignored.
            safeRun { finishCurrentActivity() }
        }
    }

    //重置录制界面
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the upload screen, so the screen reopens
        // at 00:00 with empty progress and the start button shown.
        resetView()
        LiveEventBus.get("EVENT_IS_TO_SEARCHACTIVITY", Boolean::class.java).post(true)
    }

    private fun resetView() {
        //停止
        mBinding.btnStopRecord.invisible()
        //开始
        mBinding.btnStartRecord.visible()
        //红色指示灯
        mBinding.recordIndicator.invisible()
        nowRecordTime = 0
        mBinding.tvRecordTime.text = String.format("%02d:%02d", 0, 0)
        mBinding.progressBar.progress = 0
        mBinding.acivClose.visible()
    }

    //停止后台录制任务
    override fun onPause() {
        // Discards any recording in progress and stops both timers, so leaving the screen
        // mid-recording leaves nothing ticking in the background.
        mBinding.recordView.clearRecord()
        recordTask?.run {
            if (!isDisposed) dispose()
        }
        indicatorBlinkTask?.run {
            if (!isDisposed) dispose()
        }
        super.onPause()
    }

    @SuppressLint("CheckResult")
    private fun startRecordTask() {
        recordTask =
            Observable.intervalRange(0, recordMaxSeconds + 1, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    nowRecordTime = it
                    val minus = nowRecordTime / 60
                    val seconds = nowRecordTime % 60
                    mBinding.tvRecordTime.text = String.format("%02d:%02d", minus, seconds)
                    // Percentage of the cap; for example, at 30 s this gives 30 / 120 × 100 = 25.
                    mBinding.progressBar.progress = ((nowRecordTime.toFloat() / recordMaxSeconds.toFloat()) * 100).toInt()
                    // On the final tick the blink is stopped and the recording is ended. The
                    // indicator keeps whatever visibility it had at that moment.
                    if (it == recordMaxSeconds) {
                        indicatorBlinkTask?.dispose()
                        mBinding.recordView.stopRecord()
                    }
                }
    }

    @SuppressLint("CheckResult")
    private fun startIndicatorBlinkTask() {
        indicatorBlinkTask =
            Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mBinding.recordIndicator.visibility =
                        if (mBinding.recordIndicator.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                }
    }

    //录制界面
    override fun initViewAfterInflateLayout() {
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.CameraPoseRecordVideoPage)
        mBinding.acivClose.setOnClickListener { view ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        //(重新)绑定
        mBinding.recordView.setSavePath(File(NerfHelper.generateNewNerf(UserInfoHelper.getUserInfo().email)))
        mBinding.recordView.bind()
        //开始录制
        ClickUtils.applyGlobalDebouncing(mBinding.btnStartRecord, 300L) { view ->
            mBinding.acivClose.invisible()
            // Receives the finished video and cover files. nowRecordTime here is the last counter
            // value reached before the stop.
            mBinding.recordView.startRecord { video: File, cover: File ->
                mBinding.acivClose.visible()
                RouterModuleModel.naviToNerfUploadActivity(
                    this,
                    NerfUploadParam(
                        videoPath = video.absolutePath,
                        videoTimeSeconds = nowRecordTime,
                        videoFileMD5 = video.md5(),
                        videoFileSize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(video.absolutePath), 2).toString(),
                        coverPath = cover.absolutePath,
                        coverFileMD5 = cover.md5(),
                        coverFileSize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(cover.absolutePath), 2).toString(),
                        uploadType = ModelContent.task_UploadType_Take.toString()
                    )
                )
            }
            // The timers start only after recordView.startRecord has been called, so the counter
            // tracks the recording from tick 0.
            startRecordTask()
            startIndicatorBlinkTask()
            mBinding.btnStartRecord.invisible()
            mBinding.btnStopRecord.visible()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        //停止录制
        ClickUtils.applyGlobalDebouncing(mBinding.btnStopRecord, 300L) { view ->
            if (nowRecordTime >= 3) {
                recordTask?.dispose()
                indicatorBlinkTask?.dispose()
                mBinding.recordView.stopRecord()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
