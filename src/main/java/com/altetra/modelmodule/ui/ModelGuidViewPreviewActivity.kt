/*
 * Plays a bundled, looping shooting-guide video in full screen and records in shared preferences
 * that the user has watched it. The player starts from initDataAfterInflateLayout, then resumes,
 * pauses and is released with the activity lifecycle. The close button starts hidden, is shown
 * after 18 seconds, and tapping the root toggles it. viewStatus holds that state and
 * changeButtonStatus applies it to the view. Leaving through back or close first opens the
 * shooting screen when the intent flag says the user came from the main screen.
 */
package com.altetra.modelmodule.ui

import android.view.View
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.util.SafeSPUtils
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ActivityModelGuidViewPreviewBinding
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * 拍摄引导页，播放拍摄引导视频
 */
class ModelGuidViewPreviewActivity :
    KiriBaseBindingCompactActivity<ActivityModelGuidViewPreviewBinding>() {

    override val enableMultiLayoutStatus: Boolean = false

    override val enableFullScreenMode: Boolean = true

    override fun onResume() {
        super.onResume()

        mBinding.player.resume()
    }

    override fun onPause() {
        super.onPause()

        mBinding.player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()

        mBinding.player.release()
    }

    /**
     * The button starts hidden, and initViewAfterInflateLayout applies this initial value.
     */
    var viewStatus  = ViewStatus.GONE

    private val isFormMainActivity: Boolean by lazy {
        intent.getBooleanExtra("IsFormMainActivity", false)
    }

    /**
     * The shooting screen is started before super finishes this activity. A missing extra defaults
     * to false, in which case the user just goes back.
     */
    override fun onBackPressed() {
        if (isFormMainActivity) {
            // 从首页主界面过来的，直接进入拍摄页面
            startActivityByClass(ModelTakeShootActivity::class.java)
        }

        super.onBackPressed()
    }

    override fun initToolbar() {

    }

    override val layoutResourceId: Int = R.layout.activity_model_guid_view_preview

    private fun setPlayer() {
        mBinding.player.invalidate()

        // The watched flag is written when setup runs, before playback begins.
        SafeSPUtils.putValue("KEY_USER_WATCHED_VIDEO_OF_GUID_TAKE_SHOOT", true)

        mBinding.player.setOnStateChangeListener(object :
            BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
            }

            override fun onPlayerStateChanged(playerState: Int) {
            }
        })

        // 18 秒后,直接弹出关闭选项
        post(3 * 6 * 1000L) {
            // This runs once, 18000 ms (3 * 6 * 1000) after setup, and forces the button visible
            // even if a tap hid it earlier.
            viewStatus = ViewStatus.VISIBLE
            changeButtonStatus()
        }

        mBinding.player.setAssetFileDescriptor(assets.openFd("video_shoot_guid.mp4"))

        // The player factory and playback options are all set before start is called.
        mBinding.player.setPlayerFactory(IjkPlayerFactory.create())
        mBinding.player.setLooping(true)
        mBinding.player.setScreenScaleType(5)
        mBinding.player.start()

    }

    private fun changeButtonStatus() {
        mBinding.acivClose.visibility = when(viewStatus) {
            ViewStatus.VISIBLE -> {
                View.VISIBLE
            }
            ViewStatus.GONE -> {
                View.GONE
            }
        }
    }

    override fun initViewAfterInflateLayout() {
        changeButtonStatus()
        mBinding.acivClose.setOnClickListener {
            // Closing goes through onBackPressed so the redirect to the shooting screen still
            // applies, and the zero transition arguments suppress the exit animation.
            onBackPressed()
            overridePendingTransition(0, 0)
        }

        mBinding.clRoot.setOnClickListener {
            // Each tap anywhere on the root flips the close button between shown and hidden.
            viewStatus = if (viewStatus == ViewStatus.GONE) {
                ViewStatus.VISIBLE
            } else {
                ViewStatus.GONE
            }

            changeButtonStatus()
        }
    }

    override fun initDataAfterInflateLayout() {
        setPlayer()
    }
}
