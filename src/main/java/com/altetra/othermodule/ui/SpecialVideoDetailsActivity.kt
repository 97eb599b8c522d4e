/*
 * Plays a bundled promo video full screen and interrupts it at fixed playback positions to show
 * three overlays in turn. The playback listener posts a polling runnable chosen by playState; the
 * runnable re-checks the video position until its threshold, then pauses the video and shows that
 * stage's overlay. The tap callbacks of the first two overlays advance playState and resume the
 * video, which fires the listener again for the next stage. The last overlay's callback opens the
 * premium upgrade screen and closes this one. Overlays, the action panel and the close button are
 * moved out of rootLayout into the window decor view so they sit above the full-screen player.
 */
package com.altetra.othermodule.ui

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorEventVIPSourcePageEnum
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.ActivitySpecialVideoDetailsBinding as SpecialVideoDetailsBinding
import com.altetra.othermodule.widget.SpecialVideoPart1
import com.altetra.othermodule.widget.SpecialVideoImageGroupView
import com.altetra.othermodule.widget.SpecialVideoPart3
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView

class SpecialVideoDetailsActivity : KiriBaseBindingCompactActivity<SpecialVideoDetailsBinding>() {
    override val enableFullScreenMode: Boolean = true
    override val layoutResourceId: Int = R.layout.activity_special_video_details
    override val enableMultiLayoutStatus: Boolean = false

    /**
     * Chooses which polling runnable starts when playback enters STATE_PLAYING; only
     * showVideoFullScreen and showPictureFullScreen move it forward.
     */
    private enum class PlayState {
        Stage1,
        Stage2,
        Stage3
    }

    private var playState = PlayState.Stage1

    /**
     * Each stage uses one lazily created Runnable instance, so every re-post within a stage
     * schedules the same object.
     */
    private val stage1Runnable: Runnable by lazy {
        Runnable { checkStage1() }
    }

    private val stage2Runnable: Runnable by lazy {
        Runnable {
            checkStage2()
        }
    }
    private val stage3Runnable: Runnable by lazy {
        Runnable {
            checkStage3()
        }
    }

    override fun initViewAfterInflateLayout() {
        // All three overlay layers stay hidden until their playback threshold is reached.
        mBinding.fullScreenLayer.visibility = View.GONE
        mBinding.imageGroupLayer.visibility = View.GONE
        mBinding.pictureLayer.visibility = View.GONE
    }

    override fun initDataAfterInflateLayout() {
        mBinding.videoView.apply {
            setAssetFileDescriptor(assets.openFd("special_video_full_3m.mp4"))
            setPlayerFactory(AndroidMediaPlayerFactory.create())
            setLooping(false)
            startFullScreen()
        }

        // A view can have only one parent, so the close button is detached from rootLayout before
        // being added to the decor view, where it stays above the full-screen video.
        mBinding.rootLayout.removeView(mBinding.closeButton)
        (window.decorView as ViewGroup).addView(mBinding.closeButton)
        mBinding.closeButton.setOnClickListener {
            finish()
        }
        mBinding.videoView.start()
        mBinding.videoView.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == BaseVideoView.STATE_PLAYING) {
                    /*
                        说明：此时play的具体状态可以根据this.playState的状态进行操作
                     */
                    Log.i(TAG, "onPlayStateChanged: jdoe 当前状态:${this@SpecialVideoDetailsActivity.playState}")
                    // Resuming within a stage posts that stage's runnable again, so polling
                    // restarts from the current position rather than from the beginning.
                    when (this@SpecialVideoDetailsActivity.playState) {
                        PlayState.Stage1 -> mHandler.post(stage1Runnable)
                        PlayState.Stage2 -> mHandler.post(stage2Runnable)
                        PlayState.Stage3 -> mHandler.post(stage3Runnable)
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
                Log.d(TAG, "onPlayerStateChanged: ")
            }
        })
    }

    private fun checkStage1() {
        // At position 4150 the check fails and the runnable re-posts itself through post with 100;
        // at 4250 it stops polling and shows the first overlay.
        if (mBinding.videoView.currentPosition < 4200) {
            post(100, stage1Runnable)
        } else {
            // 播放状态到达4200ms后进行切换
            showFullScreen()
        }
    }

    private fun checkStage2() {
        // Polls with 50 instead of 100 until position 7700, then shows the image group.
        if (mBinding.videoView.currentPosition < 7700) {
            post(50, stage2Runnable)
        } else {
            // 播放状态到达7700ms后进行切换
            showImageGroup()
        }
    }

    private fun checkStage3() {
        // Last threshold at 15000; reaching it shows the final picture overlay.
        if (mBinding.videoView.currentPosition < 15000) {
            post(50, stage3Runnable)
        } else {
            showPicture()
        }
    }

    /**
     * Ensures the full-screen layer is moved to the decor view and given its content only once;
     * later calls just re-show and re-size it.
     */
    private var fullScreenAttached = false

    /**
     * 第一阶段完成后暂停视频并切换为大图
     */
    private fun showFullScreen() {
        mBinding.videoView.pause()
        mBinding.fullScreenLayer.visibility = View.VISIBLE
        val fullScreenContentParams =
            mBinding.fullScreenContainer.layoutParams as ConstraintLayout.LayoutParams
        fullScreenContentParams.apply {
            width = ScreenUtils.getScreenWidth()
            height = ScreenUtils.getScreenHeight()
        }
        if (!fullScreenAttached) {
            // The layer must leave rootLayout before joining the decor view, since adding a view
            // that still has a parent throws.
            mBinding.rootLayout.removeView(mBinding.fullScreenLayer)
            (window.decorView as ViewGroup).addView(mBinding.fullScreenLayer)
            mBinding.fullScreenContainer.addView(fullScreenView)
            fullScreenAttached = true
        }
    }

    private lateinit var imageGroupView: SpecialVideoImageGroupView
    private var imageGroupAttached = false
    /**
     * Runs from the first overlay's tap: it switches to Stage2, hides every overlay, prepares the
     * image group overlay once, and resumes playback so the listener starts stage-2 polling.
     */
    private fun showVideoFullScreen() {
        playState = PlayState.Stage2
        mBinding.fullScreenLayer.visibility = View.GONE
        mBinding.imageGroupLayer.visibility = View.GONE
        mBinding.pictureLayer.visibility = View.GONE
        if (!imageGroupAttached) {
            // Built here, after playback has begun, so videoSize reflects the loaded video; its
            // callback advances to stage 3.
            imageGroupView =
                SpecialVideoImageGroupView(this, mBinding.videoView.videoSize) { onFullScreenAction2() }
            val fullScreenContentParams =
                mBinding.imageGroupContainer.layoutParams as ConstraintLayout.LayoutParams
            fullScreenContentParams.apply {
                width = ScreenUtils.getScreenWidth()
                height = ScreenUtils.getScreenHeight()
            }
            mBinding.rootLayout.removeView(mBinding.imageGroupLayer)
            (window.decorView as ViewGroup).addView(mBinding.imageGroupLayer)
            mBinding.imageGroupContainer.addView(imageGroupView)
            // 重新添加关闭按钮，使其位于最上层
            (window.decorView as ViewGroup).removeView(mBinding.closeButton)
            (window.decorView as ViewGroup).addView(mBinding.closeButton)
            imageGroupAttached = true
        }
        mBinding.videoView.resume()
    }

    /**
     * imageGroupView is lateinit, but this runs only from stage-2 polling, and Stage2 is set only
     * in showVideoFullScreen, which initializes it on its first call.
     */
    private fun showImageGroup() {
        mBinding.videoView.pause()
        mBinding.imageGroupLayer.visibility = View.VISIBLE
        mBinding.imageGroupLayer.visibility = View.VISIBLE
        imageGroupView.startAnim()
    }

    /**
     * Tap callback of the first overlay (fullScreenView): records the analytics event, then
     * continues playback into stage 2.
     */
    private fun onFullScreenAction1() {
        SensorsHelper.eventWebVersionPromoteVideoAction1Click()
        showVideoFullScreen()
    }

    /**
     * Tap callback of the image group overlay: records its event and continues into stage 3.
     */
    private fun onFullScreenAction2() {
        SensorsHelper.eventWebVersionPromoteVideoAction2Click()
        showPictureFullScreen()
    }

    /**
     * Tap callback of the final picture overlay: opens the premium upgrade screen, tagged with the
     * learn-about source page, then closes this activity.
     */
    private fun onPictureAction() {
        RouterModuleVip.naviToUpgradePremiumActivity(
            this,
            SensorEventVIPSourcePageEnum.InfoLearnAboutButton.pageName
        )
        finishCurrentActivity()
    }

    /**
     * Switches to Stage3, hides the overlays and pins the action panel to the bottom centre of the
     * decor view before resuming playback for stage-3 polling.
     */
    private fun showPictureFullScreen() {
        playState = PlayState.Stage3
        mBinding.fullScreenLayer.visibility = View.GONE
        mBinding.imageGroupLayer.visibility = View.GONE
        mBinding.pictureLayer.visibility = View.GONE
        mBinding.actionPanel.visibility = View.VISIBLE
        // The decor view is cast to FrameLayout so FrameLayout.LayoutParams with gravity apply
        // once the panel is re-parented there.
        mBinding.rootLayout.removeView(mBinding.actionPanel)
        (window.decorView as FrameLayout).addView(mBinding.actionPanel)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ).apply {
            bottomMargin = SizeUtils.dp2px(35F)
            leftMargin = SizeUtils.dp2px(30F)
            rightMargin = SizeUtils.dp2px(30F)
        }
        mBinding.actionPanel.layoutParams = params
        mBinding.videoView.resume()
    }

    /**
     * Created on first access in showFullScreen, so the size it receives is the video size at the
     * 4200 pause.
     */
    private val fullScreenView: SpecialVideoPart1 by lazy {
        SpecialVideoPart1(this, mBinding.videoView.videoSize) {
            onFullScreenAction1()
        }
    }

    private val pictureView: SpecialVideoPart3 by lazy {
        SpecialVideoPart3(this, mBinding.videoView.videoSize) { onPictureAction() }
    }

    private var pictureAttached = false
    /**
     * Hides the stage-3 action panel so only the picture overlay remains; its content view is
     * attached once, but its animation restarts on every call.
     */
    private fun showPicture() {
        mBinding.actionPanel.visibility = View.GONE
        mBinding.pictureLayer.visibility = View.VISIBLE
        val pictureContentParams =
            mBinding.pictureContainer.layoutParams as ConstraintLayout.LayoutParams
        pictureContentParams.apply {
            width = ScreenUtils.getScreenWidth()
            height = ScreenUtils.getScreenHeight()
        }
        if (!pictureAttached) {
            mBinding.rootLayout.removeView(mBinding.pictureLayer)
            mBinding.pictureContainer.addView(pictureView)
            (window.decorView as ViewGroup).addView(mBinding.pictureLayer)
            pictureAttached = true
        }
        pictureView.startAnim()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed.
        mBinding.videoView.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses and resumes playback with the activity; a resume that re-enters STATE_PLAYING
        // also restarts the current stage's polling.
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }

}
