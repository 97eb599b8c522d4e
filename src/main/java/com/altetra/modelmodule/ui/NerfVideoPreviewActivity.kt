/*
 * Plays a video described by a JSON intent extra, with a cover image, a play/pause button, an
 * elapsed-time label and a seek bar running from 0 to 100. The player's state listener stores each
 * reported state in nowPlayState, and the button and seek bar handlers switch on it to choose
 * pause, resume or replay. Elapsed time is not read from the player: a one-second ticker adds to
 * playCountTime while the state is playing, and the seek bar position is derived from that count.
 * initViewAfterInflateLayout disables the seek bar and then calls initVideo, and onDestroy stops
 * the ticker and releases the player.
 */
package com.altetra.modelmodule.ui

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.network.bean.NerfUploadParam
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ActivityNerfVideoPreviewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.ClickUtils
import xyz.doikki.videoplayer.player.BaseVideoView
import android.widget.SeekBar
import java.util.concurrent.TimeUnit

class NerfVideoPreviewActivity :
    KiriBaseBindingCompactActivity<ActivityNerfVideoPreviewBinding>() {
    override val layoutResourceId = R.layout.activity_nerf_video_preview
    override val enableMultiLayoutStatus = false
    /**
     * Any exception while parsing the extra yields null, and with null params initVideo sets no
     * URL, starts no playback and leaves the total-time label unset.
     */
    private val params by lazy {
        try {
            val type = object : TypeToken<NerfUploadParam>() {}.type
            Gson().fromJson<NerfUploadParam>(intent.getStringExtra("KEY_NERF_UPLOAD_INFO") ?: "", type)
        } catch (e: Exception) {
            null
        }
    }

    override fun initToolbar() {
        ImmersionBar.with(this).titleBar(mBinding.topView).statusBarDarkFont(false).init()
    }

    override fun initDataAfterInflateLayout() {

    }

    /**
     * Holds the last state code the player reported; the code's own comments read 0 as idle, 2 as
     * prepared, 3 as playing, 4 as paused and 5 as completed.
     */
    private var nowPlayState = 0
    /**
     * videoCountTime is the total length in seconds, taken from params and used by the ticker.
     * videoDuration is the player's duration, which the seek bar math treats as milliseconds.
     * playCountTime is the elapsed seconds counted by the ticker.
     */
    private var videoCountTime = 0L
    private var videoDuration = 0L
    private var playCountTime = 0
    private var fistLoadVideo = true
    private var playCountTask: Disposable? = null

    private fun initVideo() {
        mBinding.videoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                this@NerfVideoPreviewActivity.nowPlayState = playState
                when {
                    // prepared
                    this@NerfVideoPreviewActivity.nowPlayState == 2 && fistLoadVideo -> {
                        videoDuration = mBinding.videoView.duration
                        mBinding.playSeekbar.isEnabled = true
                        fistLoadVideo = false
                    }

                    // playback completed
                    this@NerfVideoPreviewActivity.nowPlayState == 5 -> {
                        // On completion the ticker stops, the cover returns and the counters and
                        // labels reset to zero, so the next button tap replays from the start.
                        playCountTask?.dispose()
                        mBinding.ivCover.visible()
                        playCountTime = 0
                        mBinding.tvNowTime.text = "00:00"
                        mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_play_btn)
                        mBinding.playSeekbar.progress = 0
                    }
                }
            }
        })
        params?.also {
            Glide.with(this@NerfVideoPreviewActivity).load(it.coverPath).into(mBinding.ivCover)
            mBinding.videoView.setUrl(it.videoPath)
            mBinding.videoView.start()
            mBinding.ivCover.gone()
            mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
            // The ticker starts before the player reaches the playing state; ticks that come
            // earlier are ignored because each tick checks for state 3.
            startPlayCountTask()
            mBinding.tvNowTime.text = "00:00"
            videoCountTime = it.videoTimeSeconds
            // For example, 125 seconds is shown as "02:05".
            mBinding.tvCountTime.text = String.format("%02d:%02d", it.videoTimeSeconds / 60, it.videoTimeSeconds % 60)
        }
        // Taps are debounced to 400 ms, and states not listed here, such as 1 or 2, change nothing
        // except the click tracking.
        ClickUtils.applyGlobalDebouncing(mBinding.ivPlay, 400) { view ->
            when (nowPlayState) {
                // idle
                0 -> {
                    mBinding.ivCover.gone()
                    mBinding.videoView.replay(true)
                    mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
                    startPlayCountTask()
                }

                // playing
                3 -> {
                    mBinding.videoView.pause()
                    mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_play_btn)
                }

                // paused
                4 -> {
                    startPlayCountTask()
                    mBinding.videoView.resume()
                    mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
                }

                // playback completed
                5 -> {
                    mBinding.ivCover.gone()
                    mBinding.videoView.replay(true)
                    mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
                    startPlayCountTask()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mBinding.playSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var isTouch = false

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!isTouch) {
                    return
                }
                // Progress is a percentage of the millisecond duration. For example, 90000 ms at
                // progress 50 gives 45000, which is 45 s and shows as "00:45". Changes that do not
                // come from a drag are skipped by the isTouch guard.
                val nowDuration = videoDuration * progress / 100f
                val nowSeconds = nowDuration.toInt() / 1000

                mBinding.tvNowTime.text = String.format("%02d:%02d", nowSeconds / 60, nowSeconds % 60)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTouch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTouch = false
                val nowDuration = videoDuration * (seekBar?.progress ?: 0) / 100f
                // Despite its name, nowSeconds holds milliseconds here: it is passed to the seek
                // calls directly and divided by 1000 only for playCountTime.
                val nowSeconds = nowDuration.toInt()

                when (nowPlayState) {
                    // playing
                    3 -> {
                        mBinding.videoView.seekTo(nowSeconds.toLong())
                        // Re-syncs the counter so the ticker continues from the seek point; for
                        // example, 45000 ms gives 45.
                        playCountTime = nowSeconds / 1000
                        mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
                    }

                    // paused
                    4 -> {
                        startPlayCountTask()
                        // While paused, the chosen position is set first and then playback
                        // resumes, with the ticker already restarted.
                        mBinding.videoView.skipPositionWhenPlay(nowSeconds)
                        mBinding.videoView.resume()
                        playCountTime = nowSeconds / 1000
                        mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
                    }

                    // playback completed
                    5 -> {
                        mBinding.ivCover.gone()
                        mBinding.videoView.skipPositionWhenPlay(nowSeconds)
                        mBinding.videoView.replay(false)
                        playCountTime = nowSeconds / 1000
                        mBinding.ivPlay.setImageResource(R.drawable.ic_preview_video_pause_btn)
                        startPlayCountTask()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })
    }

    private fun startPlayCountTask() {
        // Disposes any earlier ticker first; without this, two tickers would each add one per
        // second.
        stopPlayCountTask()
        // Emits at once and then every second, and the results are observed on the main thread,
        // where the views are updated.
        playCountTask = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (nowPlayState == 3) {
                    playCountTime++
                    mBinding.tvNowTime.text = String.format("%02d:%02d", playCountTime / 60, playCountTime % 60)
                    // For example, 30 elapsed seconds of 120 gives progress 25.
                    mBinding.playSeekbar.progress =
                        (playCountTime.toFloat() / videoCountTime.toFloat() * 100).toInt()
                }
            }
    }

    private fun stopPlayCountTask() {
        playCountTask?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun initViewAfterInflateLayout() {
        mBinding.playSeekbar.isEnabled = false
        mBinding.ivClose.setOnClickListener { view ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        initVideo()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback when the screen is left; onResume below resumes it.
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker so it no longer updates views once the screen is destroyed, then frees
        // the player.
        stopPlayCountTask()
        mBinding.videoView.release()
    }
}
