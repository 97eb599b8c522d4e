/*
 * Records a capture video of at most 120 seconds and passes the video and its cover to an upload
 * screen through the router. The start button starts the recorder and two Rx timers. One timer
 * ticks each second to update the clock and progress bar and stops the recorder at the limit; the
 * other blinks the indicator. The stop button ends a recording only after 3 seconds. onResume puts
 * the screen back to its idle state and onPause throws away any running recording. Setup also
 * reads a stored quota code that can show a blocking dialog, and merges remote poster tips into
 * Room before handing the ones still to fetch to a download manager.
 */
package com.altetra.modelmodule.ui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.ext.md5
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.NerfHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.manager.DownloadUploadTipsManager
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.bean.AiNerfUploadParam
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.util.PosterUtil
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ActivityAiNerfRecordVideoBinding
import com.altetra.modelmodule.dialog.AiNerfDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.belnovik.libcore.constant.ModelContent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.toastLong
import top.quanotra.mkbaselib.ext.view.invisible
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils

class AiNerfRecordVideoActivity :
    KiriBaseBindingCompactActivity<ActivityAiNerfRecordVideoBinding>() {
    /**
     * Seconds elapsed in the current recording. The record timer sets it on each tick and
     * resetView clears it. It becomes videoTimeSeconds in the upload parameters and decides
     * whether the stop button works.
     */
    private var nowRecordTime: Long = 0
    /**
     * The record timer and the blink timer, held so that onPause and the stop paths can dispose
     * them.
     */
    private var recordTask: Disposable? = null
    private var indicatorBlinkTask: Disposable? = null
    /**
     * Assigned only in addDownloadListener, which runs after a successful poster sync.
     */
    private lateinit var downloadManager: DownloadUploadTipsManager
    /**
     * Read lazily from the launching intent; when the extra is absent it is null and
     * checkFreeTrial takes its else branch.
     */
    private val keyAiNerfSource by lazy {
        intent.getStringExtra("KEY_AI_NERF_SOURCE")
    }
    private val recordMaxSeconds = 120L  // 录制最大时长

    override val layoutResourceId: Int = R.layout.activity_ai_nerf_record_video

    override val enableMultiLayoutStatus: Boolean = false

    override fun initToolbar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.parentView)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initDataAfterInflateLayout() {
        Log.i(TAG, "liup 进入新的ai nerf 录制页面")
        // The upload screen posts this event on success, and this screen then closes; the observer
        // is bound to this activity's lifecycle.
        LiveEventBus.get("EVENT_AI_NERF_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            safeRun {
                finishCurrentActivity()
            }
        }
        Glide.with(this)
            .load(R.raw.nerf)
            .into(mBinding.ainerfIntroImageview);
        // Tapping the image, the overlay or its background each hides the intro overlay.
        mBinding.ainerfIntroImageview.setOnClickListener {
            hintIntro()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.ainerfIntroLy.setOnClickListener {
            hintIntro()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.ainerfIntroLyBg.setOnClickListener {
            hintIntro()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun hintIntro(){
        mBinding.ainerfIntroLy.visibility = View.INVISIBLE
        mBinding.ainerfIntroLyBg.visibility = View.INVISIBLE
    }

    private fun startRecordTask() {
        // intervalRange(0, 121, 0, 1 s) emits 0 through 120 with no initial delay, so 00:00 shows
        // at once and the last value equals recordMaxSeconds. The timer runs on the io scheduler
        // and updates the views on the main thread.
        recordTask = io.reactivex.rxjava3.core.Observable.intervalRange(0, recordMaxSeconds + 1, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                nowRecordTime = it
                // For example, tick 75 gives 01:15, and the progress is 75 / 120 * 100 = 62.5,
                // which truncates to 62.
                val minutes = it / 60
                val seconds = it % 60
                mBinding.tvRecordTime.text = String.format("%02d:%02d", minutes, seconds)
                mBinding.progressBar.progress =
                    (nowRecordTime.toFloat() / recordMaxSeconds * 100).toInt()
                // On the final tick the recorder stops itself. The interval completes after this
                // emission, but the blink timer has no end and must be disposed here.
                if (it == recordMaxSeconds) {
                    indicatorBlinkTask?.dispose()
                    mBinding.recordView.stopRecord()
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen, including a return from the upload screen, shows the start
        // button again with a zeroed clock.
        resetView()
        LiveEventBus.get("EVENT_IS_TO_SEARCHACTIVITY", Boolean::class.java)
            .post(true)
    }

    override fun onPause() {
        // A recording in progress when the screen is left is cleared rather than finished, and
        // both timers are stopped so they cannot update views while paused.
        mBinding.recordView.clearRecord()
        recordTask?.let {
            if (!it.isDisposed)
                it.dispose()
        }
        indicatorBlinkTask?.let {
            if (!it.isDisposed)
                it.dispose()
        }
        super.onPause()
    }

    private fun startIndicatorBlinkTask() {
        // Toggles the indicator every 500 ms, starting immediately, until it is disposed.
        indicatorBlinkTask =
            io.reactivex.rxjava3.core.Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    mBinding.recordIndicator.visibility =
                        if (mBinding.recordIndicator.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                }
    }

    private fun initListener() {
        mBinding.icAinerfInfo.setOnClickListener {
            Log.i(TAG, "liup 这里需要弹窗")
            // The info dialog; its callbacks only log.
            AiNerfDialog(this, true, AiNerfDialog.infoType, {

            }, {
                Log.i(TAG, "liup 这是弹窗后-")
            }).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initViewAfterInflateLayout() {
        initListener()
        mBinding.acivClose.setOnClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The save location comes from the user's email and is set once per activity creation,
        // before bind and before any recording starts.
        val savePath = File(NerfHelper.generateNewNerf(UserInfoHelper.userInfo.email))
        mBinding.recordView.setSavePath(savePath)
        mBinding.recordView.bind()
        // Debounced by 300 ms. While recording, the close and info buttons are hidden. The lambda
        // given to startRecord runs when the recorder finishes, whether at the time limit or from
        // the stop button. It restores those buttons and opens the upload screen.
        ClickUtils.applyGlobalDebouncing(mBinding.btnStartRecord, 300) {
            mBinding.icAinerfInfo.invisible()
            mBinding.acivClose.invisible()
            mBinding.recordView.startRecord { videoFile, coverFile ->
                Log.i(
                    TAG,
                    "liup 录制完成,开始跳转,视频路径:$videoFile,预览路径:$coverFile,md5:${coverFile.md5()}"
                )
                Log.i(TAG, "liup 上级目录:${coverFile.parentFile}")
                mBinding.acivClose.visible()
                mBinding.icAinerfInfo.visible()
                // The legacy upload page reads the AiNerfUploadParam from KEY_NERF_UPLOAD_INFO.
                ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_AI_NERF_UPLOAD_ACTIVITY").withString(
                    "KEY_NERF_UPLOAD_INFO", Gson().toJson(AiNerfUploadParam(
                        videoPath = videoFile.absolutePath,
                        videoTimeSeconds = nowRecordTime,
                        videoFileMD5 = videoFile.md5(),
                        videoFileSize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(videoFile.absolutePath), 2).toString(),
                        coverPath = coverFile.absolutePath,
                        coverFileMD5 = coverFile.md5(),
                        coverFileSize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(coverFile.absolutePath), 2).toString(),
                        uploadType = ModelContent.task_UploadType_Take.toString()
                    ))
                ).navigation(this)
            }
            // The timers start right after the recorder is asked to start, so the clock counts
            // from that call.
            startRecordTask()
            startIndicatorBlinkTask()
            mBinding.btnStartRecord.invisible()
            mBinding.btnStopRecord.visible()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ClickUtils.applyGlobalDebouncing(mBinding.btnStopRecord, 300) {
            // A stop tap before 3 seconds does nothing: the recording, the timers and the stop
            // button all keep running.
            if (nowRecordTime >= 3) {
                recordTask?.dispose()
                indicatorBlinkTask?.dispose()
                mBinding.recordView.stopRecord()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        checkFreeTrial()
        checkDownloadUploadTips()
    }

    private fun checkFreeTrial() {
        val code = SPUtils.getInstance().getInt("KEY_AINERF_CODE")
        // The limit and not-VIP branches differ only in the dialog type. In both, the positive
        // action opens the store listing, and both callbacks then close this screen.
        if (code == ResponseCode.AiNerf.Limit.code) {
            SensorsHelper.featurelessObjectFreeTrialEnd()
            AiNerfDialog(this, true, AiNerfDialog.limitType, {
                SensorsHelper.featurelessObjectFreeTrialUpdateNowClick()
                //点击前去更新商店后设置
                val currentAppPackageName = AppUtils.getAppPackageName()
                launchAppDetail(currentAppPackageName, "com.android.vending")
                finishCurrentActivity()
            }, {
                Log.i(TAG, "liup 这是弹窗后-")
                finishCurrentActivity()
            }).show()
        } else if (code == ResponseCode.AiNerf.NotVip.code) {
            SensorsHelper.featurelessObjectFreeTrialEnd()
            AiNerfDialog(this, true, AiNerfDialog.notVipType, {
                SensorsHelper.featurelessObjectFreeTrialUpdateNowClick()
                //点击前去更新商店后设置
                val currentAppPackageName = AppUtils.getAppPackageName()
                launchAppDetail(currentAppPackageName, "com.android.vending")
                finishCurrentActivity()
            }, {
                Log.i(TAG, "liup 这是弹窗后-")
                finishCurrentActivity()
            }).show()
        } else {
            // When the first-visit flag is empty, it is written before any dialog is shown. Only
            // the create source shows the intro dialog, so that dialog appears at most once for as
            // long as the stored flag is kept.
            val firstAiNerf = SPUtils.getInstance().getString("firstAiNerf", "")
            if (TextUtils.isEmpty(firstAiNerf)) {
                SPUtils.getInstance().put("firstAiNerf", "true")
                when (keyAiNerfSource) {
                    "KEY_AI_NERF_SOURCE_CREATE" -> {
                        AiNerfDialog(this, true, AiNerfDialog.takePhotoType, {
                            Log.i(TAG, "aiNerfClick: liup点击弹窗中的try it now")
                        }, {
                        }).show()
                    }
                    "KEY_AI_NERF_SOURCE_TAKEPHOTO" -> {
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Opens this app's details page in the given market package. An empty package name returns
     * silently. Any exception, such as the market app being absent, shows a toast instead.
     */
    private fun launchAppDetail(appPkg: String, marketPkg: String) {
        try {
            if (TextUtils.isEmpty(appPkg)) return
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage(marketPkg)
            // NEW_TASK is added because the intent is started through mContext rather than
            // directly from the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Throwable) {
            mContext.getString(com.belnovik.libcore.R.string.hint_google_play_open_failed).toastLong()
        }
    }

    fun checkAiNerf() {
    }

    private fun resetView(){
        mBinding.btnStopRecord.invisible()
        mBinding.btnStartRecord.visible()
        mBinding.recordIndicator.invisible()
        nowRecordTime = 0
        mBinding.tvRecordTime.text = String.format("%02d:%02d", 0, 0)
        mBinding.progressBar.progress = 0
        mBinding.acivClose.visible()
        mBinding.icAinerfInfo.visible()
    }

    private fun checkDownloadUploadTips(){
        // Requests type "3" posters. A failure is ignored and a null result returns early. The
        // database work runs in a coroutine scope that is not tied to this activity's lifecycle.
        DataUpdateHelper.getPoster(
            onFailed = {
            },
            onSuccess = { remote ->
                Log.i(TAG,"liup 更新成功:${JSON.toJSONString(remote)}")
                val it = remote?.toMutableList() ?: return@getPoster
                CoroutineScope(Dispatchers.IO).launch {
                    PosterUtil.trimIndent(it)
                    //在子线程中操作数据库
                    val uploadTipsDao = AppDatabase.getOrCreateDatabase().getPosterDao()
                    val allTips = uploadTipsDao.getAllTips() ?: emptyList()
                    Log.i(TAG,"liup 数据库中的所有数据${allTips.size}:${JSON.toJSONString(allTips)}")
                    val toUpdate = mutableListOf<PosterBean>()
                    //不存在的插入,存在的更新
                    val toInsert = mutableListOf<PosterBean>()
                    it.forEach { newItem ->
                        // 根据imgPath查找
                        val existing = allTips.find { it.imgPath == newItem.imgPath }
                        if(TextUtils.isEmpty(newItem.filePath)){
                            newItem.filePath = ""
                        }
                        if (existing != null) {
                            // Matched rows take the new item's values through PosterBean's own
                            // copy method and are updated; unmatched items are inserted.
                            existing.copy(newItem)
                            toUpdate.add(existing)
                        } else {
                            toInsert.add(newItem)
                        }
                    }
                    if(toUpdate.isNotEmpty()){
                        uploadTipsDao.updateTipList(toUpdate)
                    }
                    if(toInsert.isNotEmpty()){
                        uploadTipsDao.insertTipList(toInsert)
                    }
                    //从数据库取出未下载或filePath为空的数据
                    val tipsToDownload = uploadTipsDao.getAllTips()?.toMutableList()
                    if (tipsToDownload != null) {
                        tipsToDownload.removeIf { it.download && !TextUtils.isEmpty(it.filePath) }
                        Log.i(TAG,"liup 重新查询数据库中数据${tipsToDownload.size}:${JSON.toJSONString(tipsToDownload)}")
                        // Switches to the main thread because adding a lifecycle observer and
                        // observing LiveData are done on the main thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            addDownloadListener(tipsToDownload)
                        }
                    }
                }
            },
            type = "3"
        )
    }

    private fun addDownloadListener(postList: MutableList<PosterBean>) {
        // The manager receives the activity lifecycle as an observer and the list of posters to
        // fetch.
        downloadManager = DownloadUploadTipsManager(this, postList)
        lifecycle.addObserver(downloadManager)
        downloadManager.downloadedImagesCount.observe(this, Observer {
            // Each emission carries a url and a local path, and the database write runs on IO.
            CoroutineScope(Dispatchers.IO).launch {
                val uploadTipsDao = AppDatabase.getOrCreateDatabase().getPosterDao()
                //读取数据库,是否已经下载
                var query = it?.url?.let { it1 -> uploadTipsDao.query(it1) }
                // A row already marked downloaded with a path is left unchanged. When no row
                // exists, a new one is keyed by the url as imgPath.
                if(query != null && query.download && query.filePath.length > 0){
                    //已经下载,不做更新
                    return@launch
                }
                if (query == null) {
                    query = PosterBean().apply { imgPath = it?.url }
                }
                query.download = true
                // When the emitted path is null, nothing is written.
                query.filePath = it?.path ?: return@launch
                // Replaces a stored row by its id, or adds the new one
                uploadTipsDao.insertTip(query)
            }
        })
    }
}
