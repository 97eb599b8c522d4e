/*
 * Plays one recorded video full-screen with a custom play/pause button, a seek bar and
 * elapsed/total time labels. The video's paths and model type come from a JSON extra parsed into a
 * VideoEntity. The video view's state callback writes the shared playState field, which the play
 * button, the seek bar and a once-per-second RxJava timer all read to decide what to do. The timer
 * keeps running in every state but only advances elapsedSeconds while playState is Playing, so
 * pausing only needs the player call. The seek bar reads durationMs, which is set once the player
 * first reports Prepared, and the timer's progress uses videoDurationSeconds from the metadata
 * read.
 */
package com.altetra.modelmodule.ui

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.SeekBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.room.bean.VideoEntity
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ActivityAiNerfVideoPreviewBinding
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.ClickUtils
import io.reactivex.rxjava3.functions.Consumer
import xyz.doikki.videoplayer.player.BaseVideoView
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 视频预览
 */
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_AI_NERF_PREVIEW_VIDEO_ACTIVITY")
@Suppress("SpellCheckingInspection")
class AiNerfVideoPreviewActivity : KiriBaseBindingCompactActivity<ActivityAiNerfVideoPreviewBinding>() {

    /** 播放状态 */
    private var playState = PlayState.Idle

    /** 视频时长（毫秒） */
    private var durationMs = 0L

    /** 视频时长（秒） */
    private var videoDurationSeconds = 0L

    /** 时间戳秒数，每有一秒则+1 */
    private var elapsedSeconds = 0

    /** 计时器 */
    private var timerDisposable: Disposable? = null

    /** 是否使用多功能状态布局 */
    override val enableMultiLayoutStatus: Boolean
        get() = false

    /** 布局资源文件 */
    override val layoutResourceId: Int
        get() = R.layout.activity_ai_nerf_video_preview

    /**
     * Light status-bar icons are used, and titleBar keeps the toolbar clear of the status bar.
     */
    override fun initToolbar() {
        ImmersionBar
            .with(this)
            .titleBar(mBinding.toolbar)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initViewAfterInflateLayout() {
        // The bar stays disabled until the first Prepared callback sets durationMs, because
        // seeking maps progress through that duration.
        mBinding.seekBar.isEnabled = false
        mBinding.ivBack.setOnClickListener { onBackPressed() }
        setupPlayer()
    }

    /** 获取视频信息 */
    val videoEntity: VideoEntity? by lazy {
        // The extra is parsed lazily, on first access in setupPlayer. A missing extra becomes an
        // empty string, for which Gson yields null. Malformed JSON throws and falls back to an
        // empty VideoEntity.
        try {
            Gson().fromJson(intent.getStringExtra("KEY_PHOTO_PARAMS") ?: "", VideoEntity::class.java)
        } catch (e: Exception) {
            VideoEntity()
        }
    }

    override fun initDataAfterInflateLayout() {
    }

    /**
     * Reads the container's duration in milliseconds. A null metadata value fails the !! and, like
     * any setDataSource error, is caught, logged and returned as 0. The retriever is released on
     * both paths.
     */
    fun readVideoDuration(context: Context, videoUri: Uri): Long {
        val metadataRetriever = MediaMetadataRetriever()
        runCatching {
            metadataRetriever.setDataSource(context, videoUri)
            val duration = metadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )!!.toLong()
            metadataRetriever.release()
            return duration
        }.onFailure {
            it.printStackTrace()
            metadataRetriever.release()
            return 0
        }

        return 0
    }

    /** 控制是否重新获取视频总时长 */
    private var durationReady = true

    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun setupPlayer() {
        mBinding.videoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // The parameter shadows the field, so the qualified name is needed to store the
                // reported state.
                this@AiNerfVideoPreviewActivity.playState = playState
                // 仅在视频首次准备完成时获取总时长
                if (playState == PlayState.Prepared && durationReady) {
                    durationMs = mBinding.videoView.duration.toLong()
                    mBinding.seekBar.isEnabled = true
                    durationReady = false
                }else if (playState==PlayState.Completed){
                    // The timer is disposed here rather than left to idle, and the UI returns to
                    // its start: cover shown, 00:00, play icon, bar at 0.
                    timerDisposable?.dispose()
                    visible(mBinding.ivCover)
                    elapsedSeconds=0
                    mBinding.tvCurrentTime.text="00:00"
                    mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_play_btn)
                    mBinding.seekBar.progress=0
                }
            }
        })
        Glide.with(this)
            .load(videoEntity?.coverPath).into(mBinding.ivCover)
        mBinding.videoView.setUrl(videoEntity?.videoPath)

        // Playback starts at once. The timer is started before the player reports Playing, and any
        // ticks in between leave elapsedSeconds unchanged.
        mBinding.videoView.start()
        gone(mBinding.ivCover)
        mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
        startTimer()
        mBinding.tvCurrentTime.text = "00:00"
        // 获取视频时长
        when (videoEntity?.modelType) {
            // Both branches derive the total time the same way. Other model types leave
            // tvTotalTime as laid out. Any exception inside runCatching, such as a null path, is
            // swallowed.
            VideoEntity.MODELTYPE_3DGS-> {
                runCatching {
                    val videoUri: Uri = Uri.parse(videoEntity?.videoPath)
                    val dur = readVideoDuration(this, videoUri)
                    videoEntity?.videoTimeSeconds = (dur / 1000).toInt()
                    videoDurationSeconds =
                        videoEntity?.videoTimeSeconds!!.toLong() // minutes * 60 + seconds
                    val min = videoDurationSeconds / 60
                    val sec = videoEntity?.videoTimeSeconds!!.toLong() % 60
                    mBinding.tvTotalTime.text = String.format("%02d:%02d", min, sec)
                }
            }

            1,2 -> {
                runCatching {
                    val videoUri: Uri = Uri.parse(videoEntity?.videoPath)
                    val dur = readVideoDuration(this, videoUri)
                    videoEntity?.videoTimeSeconds = (dur / 1000).toInt()
                    videoDurationSeconds =
                        videoEntity?.videoTimeSeconds!!.toLong() // minutes * 60 + seconds
                    val min = videoDurationSeconds / 60
                    val sec = videoEntity?.videoTimeSeconds!!.toLong() % 60
                    mBinding.tvTotalTime.text = String.format("%02d:%02d", min, sec)
                }
            }
        }

        // 播放按钮控件
        ClickUtils.applyGlobalDebouncing(mBinding.ivPlay, 400L) {
            // The debounce ignores taps within 400 ms of the last one. Completed reaches this
            // branch after the state listener has disposed the timer, so startTimer makes a fresh
            // one.
            if (playState == PlayState.Idle || playState == PlayState.Completed) {
                gone(mBinding.ivCover)
                mBinding.videoView.replay(true)
                mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
                startTimer()
            } else when (playState) {
                PlayState.Playing -> {
                    // The timer is left running; its ticks are skipped while the state is not
                    // Playing.
                    mBinding.videoView.pause()
                    mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_play_btn)
                }
                PlayState.Pause -> {
                    // The timer is restarted before resume.
                    startTimer()
                    mBinding.videoView.resume()

                    mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
                }
            }
        }

        // 进度条控件
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This flag separates drags from progress set by the timer, which must not rewrite the
            // label.
            private var isTracking = false

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (isTracking.not()) return
                // Despite its name, timeMs holds seconds here. For example, with durationMs 90000
                // and progress 50, it gives 45000 ms, which is 45 s, shown as "00:45". Progress is
                // treated as a percentage.
                val timeMs = (durationMs * progress / 100f).toInt() / 1000 // Convert to seconds
                val minutes = timeMs / 60
                val seconds = timeMs % 60
                val timeText = String.format("%02d:%02d", minutes, seconds)
                mBinding.tvCurrentTime.text = timeText
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTracking = false
                // The value is in milliseconds. elapsedSeconds is set from it below so the timer
                // continues counting from the new position.
                val timeMs = (durationMs * seekBar.progress / 100f).toInt() // Convert to milliseconds
                when (playState) {
                    PlayState.Playing -> {
                        mBinding.videoView.seekTo(timeMs.toLong())
                        elapsedSeconds = timeMs / 1000
                        mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
                    }
                    PlayState.Pause -> {
                        startTimer()
                        // The target position is set with skipPositionWhenPlay before resume.
                        mBinding.videoView.skipPositionWhenPlay(timeMs)
                        mBinding.videoView.resume()
                        elapsedSeconds = timeMs / 1000
                        mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
                    }
                    PlayState.Completed -> {
                        gone(mBinding.ivCover)
                        mBinding.videoView.skipPositionWhenPlay(timeMs)
                        // After completion the player is replayed from the chosen offset, and the
                        // cover and timer are restored to the playing look.
                        mBinding.videoView.replay(false)
                        elapsedSeconds = timeMs / 1000
                        mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
                        startTimer()
                    }
                    // Prepared and any other value match no branch, so the drag only changes the
                    // bar.
                    PlayState.Idle -> {
                        // No action needed
                    }
                }
            }
        })
    }

    /** 启动计时器 */
    private fun startTimer() {
        // Stopping first keeps a single interval subscription alive, so ticks never double up.
        stopTimer()
        timerDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        // Ticks arrive on the main thread because of observeOn, so the views can
                        // be updated directly.
                        if (playState == PlayState.Playing) {
                            elapsedSeconds++
                            val minutes = (elapsedSeconds / 60)
                            val seconds = (elapsedSeconds % 60)
                            val playTime = String.format("%02d:%02d", minutes, seconds)
                            mBinding.tvCurrentTime.text = playTime
                            // 更新 进度条控件
                            mBinding.seekBar.progress =
                                ((elapsedSeconds.toFloat() / videoDurationSeconds) * 100).toInt()
                        }
                    }
                )
    }

    /** 取消计时器 */
    private fun stopTimer() {
        // This disposes the subscription but keeps the reference, which startTimer overwrites.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped so no tick touches views after destroy, then the player is
        // released.
        stopTimer()
        mBinding.videoView.release()
    }

    /** 离开页面前是否已被用户暂停 */
    private var pausedByUser = false

    override fun onPause() {
        super.onPause()
        // Whether the user had paused is recorded before pause() changes the state, so onResume
        // does not restart a video the user stopped.
        pausedByUser = playState == PlayState.Pause
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // Playback is resumed only when it was running as the page was left.
        if (!pausedByUser) {
            mBinding.videoView.resume()
        }
    }
}

/**
 * These ints are compared directly with the state values the video view reports, so they must stay
 * equal to them.
 */
private object PlayState {
    /** 空闲，未播放 */
    const val Idle = 0

    /** 已准备 */
    const val Prepared = 2

    /** 播放中 */
    const val Playing = 3

    /** 已暂停 */
    const val Pause = 4

    /** 已完成 */
    const val Completed = 5
}
