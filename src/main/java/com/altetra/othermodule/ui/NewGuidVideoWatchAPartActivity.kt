/*
 * Runs a three-page tutorial pager whose pages share one video player in the activity layout.
 * Pages 0 and 1 play one asset clip and page 2 plays another, so the player is rebuilt only when
 * moving between those two groups. Each page change updates the indicator dots and the player, and
 * lastIndex holds the previous page. Closing, from the close button or the third fragment's back
 * callback, goes through checkBack, which may open the finish screen and post a completion event
 * before finishing.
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
import com.altetra.othermodule.databinding.ActivityNewGuidVideoWatchApartBinding
import com.altetra.othermodule.fragment.GuidVideoWatchAPart1Fragment
import com.altetra.othermodule.fragment.GuidVideoWatchAPart2Fragment
import com.altetra.othermodule.fragment.GuidVideoWatchAPart3Fragment
import com.altetra.othermodule.helper.OnBackListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory

class NewGuidVideoWatchAPartActivity :
    KiriBaseBindingCompactActivity<ActivityNewGuidVideoWatchApartBinding>() {

    override val enableMultiLayoutStatus = false

    /**
     * Falls back to the StartApp tutorial source when the extra is absent; the value is passed to
     * every fragment and to the close analytics.
     */
    private val source: String by lazy {
        intent.getStringExtra("TUTORIAL_ROOT_SOURCE")
            ?: TutorialSource.StartApp.value
    }

    private val isFormMainActivity: Boolean by lazy {
        intent.getBooleanExtra("IsFromMainActivity", false)
    }

    private val fragment1 by lazy {
        GuidVideoWatchAPart1Fragment.getInstance(source)
    }
    private val fragment2 by lazy {
        GuidVideoWatchAPart2Fragment.getInstance(source)
    }
    private val fragment3 by lazy {
        // Only the third fragment gets a back listener, so its close request takes the same path
        // as the close button.
        GuidVideoWatchAPart3Fragment.getInstance(source).also {
            it.onBackListener = object : OnBackListener {
                override fun back(needSend: Boolean) {
                    checkBack(needSend)
                }
            }
        }
    }

    /**
     * The analytics label uses the 1-based page, so page index 2 gives "video1-3". A
     * ModelPhotoShoot source finishes straight away, with no finish screen or event.
     */
    private fun checkBack(needSend: Boolean) {
        if (needSend) {
            SensorsHelper.eventCloseTutorialVideoClick(
                "video1-${mBinding.viewPager.currentItem + 1}",
                source
            )
        }
        if (source == TutorialSource.ModelPhotoShoot.value) {
            finishCurrentActivity()
            return
        }
        // The finish screen opens and the event is posted only when both videos are flagged
        // watched; otherwise the activity simply finishes.
        if (VideoWatchHelper.isVideoBWatched && VideoWatchHelper.isVideoAWatched) {
            //发送全部完成消息
            startActivityByClass(
                NewGuidVideoWatchFinishActivity::class.java,
                Bundle().also {
                    it.putString("TUTORIAL_ROOT_SOURCE", source)
                },
                false
            )
            LiveEventBus.get(
                "EVENT_VIDEO_WATCHED",
                Boolean::class.java
            ).post(true)
        }
        finishCurrentActivity()
    }

    override val layoutResourceId: Int = R.layout.activity_new_guid_video_watch_apart

    override fun initToolbar() {
        initImmersionBar(mBinding.clTop)
    }

    override fun initDataAfterInflateLayout() {
    }

    private var lastIndex: Int = 0
    override fun initViewAfterInflateLayout() {
        mBinding.acivClose.setOnClickListener {
            checkBack(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mBinding.viewPager.setScrollEnabled(true)
        // Each fragment gets an empty title.
        mBinding.viewPager.adapter = ViewPagerFragmentStatePagerAdapter(
            supportFragmentManager,
            fragments, fragments.map { "" }
        )
        // Setting the limit to the page count keeps all three fragments alive while the user
        // swipes.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                changePointToCurrent(position)
                // lastIndex must be updated only after this call, because changeVideoPlayer
                // compares against the page being left.
                changeVideoPlayer(position, lastIndex)

                lastIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // Passing -1 as the previous page marks first setup, so the first clip loads even though
        // page 0 is in the 0–1 group.
        changeVideoPlayer(lastIndex, -1)
    }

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
     * With the empty body, the system back press does nothing here; the close button and the
     * fragment callback are the ways out.
     */
    override fun onBackPressed() {
    }

    private fun changeVideoPlayer(currentIndex: Int, lastIndex: Int) {

        //ab页和ab相互切换
        if (currentIndex == 0 || currentIndex == 1) {
            // Moving 0→1 or 1→0 returns here and the same clip keeps playing. A move such as 1→2
            // or 2→0 falls through and reloads the player.
            if (lastIndex == 0 || lastIndex == 1) return
        }

        // Releases the current player before a new asset source is set.
        mBinding.player.release()

        if (lastIndex == -1) {
            //用于初始化
            mBinding.player.setAssetFileDescriptor(
                assets.openFd("video_a_part_1_2.mp4")
            )
        } else {
            when (currentIndex) {
                0, 1 -> {
                    mBinding.player.setAssetFileDescriptor(
                        assets.openFd("video_a_part_1_2.mp4")
                    )
                }

                2 -> {
                    mBinding.player.setAssetFileDescriptor(
                        assets.openFd("video_a_part_3.mp4")
                    )
                    // Reaching page 2 marks video A as watched, which checkBack later checks
                    // before opening the finish screen.
                    VideoWatchHelper.videoAWatched()
                }

                else -> {}
            }
        }

        // The factory and looping are set again after every reload, before start.
        mBinding.player.setPlayerFactory(IjkPlayerFactory.create())
        mBinding.player.setLooping(true)
        mBinding.player.start()
    }

    private val fragments: ArrayList<Fragment> by lazy {
        arrayListOf<Fragment>().also {
            it.add(fragment1)
            it.add(fragment2)
            it.add(fragment3)
        }
    }

    private val pointView by lazy {
        mutableListOf<View>(
            mBinding.view1,
            mBinding.view2,
            mBinding.view3
        )
    }

    /**
     * Each dot is compared by its position in the list, so only the dot at index gets the selected
     * style.
     */
    private fun changePointToCurrent(index: Int) {
        for (i in pointView) {
            i.setBackgroundResource(
                if (pointView.indexOf(i) == index) {
                    R.drawable.style_point_guid_selected
                } else {
                    R.drawable.style_point_guid_normal
                }
            )
        }
    }
}
