/*
 * Runs a four-page tutorial in a ViewPager of fragments, with one shared video player whose clip
 * changes as the user swipes. When a page is selected, the indicator dots are recolored, and
 * changeVideoPlayer compares the new page with lastIndex to decide whether to load a different
 * clip. The close button and the fourth fragment's back callback both call checkBack. checkBack
 * logs the close and, when both tutorial videos count as watched, opens the finish screen and
 * broadcasts a watched event before finishing. The system back button does nothing here.
 */
package com.altetra.othermodule.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import top.quanotra.mkbaselib.base.adapter.ViewPagerFragmentStatePagerAdapter
import com.belnovik.libcore.helper.VideoWatchHelper
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.ActivityNewGuidVideoWatchBpartBinding
import com.altetra.othermodule.fragment.GuidVideoWatchBPart1Fragment
import com.altetra.othermodule.fragment.GuidVideoWatchBPart2Fragment
import com.altetra.othermodule.fragment.GuidVideoWatchBPart3Fragment
import com.altetra.othermodule.fragment.GuidVideoWatchBPart4Fragment
import com.altetra.othermodule.helper.OnBackListener
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory

class NewGuidVideoWatchBPartActivity :
    KiriBaseBindingCompactActivity<ActivityNewGuidVideoWatchBpartBinding>() {

    override val layoutResourceId: Int = R.layout.activity_new_guid_video_watch_bpart

    override val enableMultiLayoutStatus: Boolean = false

    override fun initToolbar() {
        initImmersionBar(mBinding.clTop)
    }

    override fun initDataAfterInflateLayout() {

    }

    /**
     * Falls back to the StartApp source when the intent has no source extra. The same value goes
     * to every fragment and to the finish screen.
     */
    private val source by lazy {
        intent.getStringExtra("TUTORIAL_ROOT_SOURCE") ?: TutorialSource.StartApp.value
    }

    private val isFormMainActivity by lazy {
        intent.getBooleanExtra("IsFromMainActivity", false)
    }

    private val fragment1 by lazy {
        GuidVideoWatchBPart1Fragment.getInstance(source)
    }
    private val fragment2 by lazy {
        GuidVideoWatchBPart2Fragment.getInstance(source)
    }
    private val fragment3 by lazy {
        GuidVideoWatchBPart3Fragment.getInstance(source)
    }
    private val fragment4 by lazy {
        // Only the fourth page gets a back listener. Its needSend flag decides whether checkBack
        // logs a close event.
        GuidVideoWatchBPart4Fragment.getInstance(source).apply {
            onBackListener = object : OnBackListener {
                override fun back(needSend: Boolean) {
                    checkBack(needSend)
                }

            }
        }
    }

    /**
     * The order here fixes page positions 0 to 3, which changeVideoPlayer and pointView both rely
     * on.
     */
    private val fragments by lazy {
        ArrayList<Fragment>().apply {
            add(fragment1)
            add(fragment2)
            add(fragment3)
            add(fragment4)
        }
    }

    /**
     * The dots are in the same order as the fragments, so dot i marks page i.
     */
    private val pointView by lazy {
        mutableListOf<View>(
            mBinding.view1,
            mBinding.view2,
            mBinding.view3,
            mBinding.view4
        )
    }

    /**
     * Every path ends by finishing this activity. The finish screen is opened only when both the A
     * and B watched flags are set.
     */
    private fun checkBack(needSend: Boolean) {
        if (needSend) {
            SensorsHelper.eventCloseTutorialVideoClick(
                "video2-${mBinding.viewPager.currentItem + 1}",
                source
            )
        }
        // The ModelPhotoShoot source leaves without checking watched flags or opening the finish
        // screen.
        if (source == TutorialSource.ModelPhotoShoot.value) {
            finishCurrentActivity()
            return
        }
        if (VideoWatchHelper.isVideoBWatched && VideoWatchHelper.isVideoAWatched) {
            val bundle = Bundle()
            bundle.putString("TUTORIAL_ROOT_SOURCE", source)
            startActivityByClass(
                NewGuidVideoWatchFinishActivity::class.java,
                bundle,
                false
            )

            LiveEventBus.get("EVENT_VIDEO_WATCHED", Boolean::class.java).post(true)
        }
        finishCurrentActivity()
    }

    override fun initViewAfterInflateLayout() {
        mBinding.acivClose.setOnClickListener {
            checkBack(true)
        }
        mBinding.viewPager.setScrollEnabled(true)
        mBinding.viewPager.adapter =
            ViewPagerFragmentStatePagerAdapter(
                this@NewGuidVideoWatchBPartActivity.supportFragmentManager,
                fragments, fragments.map { "" }
            )
        // Keeping all four pages alive means swiping never recreates a fragment.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                changePointToCurrent(position)
                // lastIndex still holds the previous page at this point. It is updated only after
                // the player decision.
                changeVideoPlayer(position, lastIndex)
                lastIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        lastIndex = 0
        mBinding.viewPager.currentItem = lastIndex
        // Passing -1 as the previous page makes the shared-clip check fail, so the first clip is
        // always loaded when the screen opens.
        changeVideoPlayer(lastIndex, -1)
    }

    private var lastIndex = 0

    // Pages 0 and 1 share one video, so moving between them keeps the current playback.
    private fun changeVideoPlayer(currentIndex: Int, lastIndex: Int) {
        // For example, moving 1 to 0 keeps playing, 1 to 2 loads part 3, and 3 to 1 reloads the
        // part 1 and 2 clip.
        if (!((currentIndex == 0 || currentIndex == 1) && (lastIndex == 0 || lastIndex == 1))) {
            // The current clip is released before a new asset descriptor is set on the player.
            mBinding.player.release()
            if (lastIndex == -1) {
                mBinding.player.setAssetFileDescriptor(assets.openFd("video_b_part_1_2.mp4"))
            } else {
                when (currentIndex) {
                    0, 1 -> {
                        mBinding.player.setAssetFileDescriptor(assets.openFd("video_b_part_1_2.mp4"))
                    }
                    2 -> {
                        mBinding.player.setAssetFileDescriptor(assets.openFd("video_b_part_3.mp4"))
                    }
                    3 -> {
                        mBinding.player.setAssetFileDescriptor(assets.openFd("video_b_part_4.mp4"))
                        // Landing on the fourth page is what marks video B as watched.
                        VideoWatchHelper.videoBWatched()
                    }
                }
            }
            // The factory, looping and start are applied again after every reload.
            mBinding.player.setPlayerFactory(IjkPlayerFactory.create())
            mBinding.player.setLooping(true)
            mBinding.player.start()
        }
    }

    /**
     * Ties playback to the activity's visibility.
     */
    override fun onResume() {
        mBinding.player.resume()
        super.onResume()
    }

    override fun onPause() {
        mBinding.player.pause()
        super.onPause()
    }

    /**
     * Frees the player when the activity is destroyed.
     */
    override fun onDestroy() {
        mBinding.player.release()
        super.onDestroy()
    }

    private fun changePointToCurrent(index: Int) {
        pointView.forEach { item ->
            item.setBackgroundResource(
                if (pointView.indexOf(item) == index)
                    R.drawable.style_point_guid_selected else {
                    R.drawable.style_point_guid_normal
                }
            )
        }
    }

    /**
     * Returning without calling super ignores the system back button.
     */
    override fun onBackPressed() {
        return
    }
}
