/*
 * Shows a tutorial hub screen: a title and a horizontal list of two video items, A and B, whose
 * watched flags come from VideoWatchHelper. Tapping an item opens the matching part activity and
 * passes on the same source. When the screen resumes after a tap, the list is rebuilt from the
 * current flags, and once video A is watched the list slides sideways toward item B. An
 * EVENT_VIDEO_WATCHED bus event closes the screen, and so does the close button, which first
 * clears the should-watch state. Back presses are ignored.
 */
package com.altetra.othermodule.ui

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.VideoWatchHelper
import com.belnovik.libcore.helper.constant.SensorsEventGuidPageEnum
import com.belnovik.libcore.util.SafeSPUtils
import com.altetra.othermodule.R
import com.altetra.othermodule.adapter.GuidVideoWatchAdapter
import com.altetra.othermodule.bean.VideoItemBean
import com.altetra.othermodule.databinding.ActivityNewGuidVideoWatchMainBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class NewGuidVideoWatchMainActivity : KiriBaseBindingCompactActivity<ActivityNewGuidVideoWatchMainBinding>() {

    override val enableMultiLayoutStatus: Boolean = false
    private var isClickItem = false
    override val layoutResourceId: Int = R.layout.activity_new_guid_video_watch_main

    override fun initToolbar() {
        initImmersionBar(mBinding.viewFakeStatusBar)
    }
    override fun initViewAfterInflateLayout() {
        // Coming from the photo-shoot source stores the shoot-video flag and calls
        // clearVideoWatchStatus before initData reads the watch flags below.
        if (source == TutorialSource.ModelPhotoShoot.value) {
            SafeSPUtils.putValue("KEY_USER_WATCHED_VIDEO_OF_GUID_TAKE_SHOOT", true)
            VideoWatchHelper.clearVideoWatchStatus()
        }
        val fullStr = getString(R.string.m_other_g_there_are_n_two_ways_nto_3d_scan)
        val twiceStr = getString(R.string.m_other_g_two)
        val spannable = SpannableStringBuilder(fullStr)
        // Assumes twiceStr occurs inside fullStr; only that substring of the title is drawn at
        // 60sp.
        spannable.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(60F)), fullStr.indexOf(twiceStr), fullStr.indexOf(twiceStr) + twiceStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mBinding.actvTitle.text = spannable
        mBinding.acivClose.setOnClickListener {
            VideoWatchHelper.clearShouldWatchStatus()
            SensorsHelper.eventCloseTutorialClick(source)
            // Only a launch with the IsFromMainActivity extra set to true navigates on to the
            // photo-taking screen when closed.
            if (isFromMainActivity) {
                RouterModuleModel.naviToModelTakePhotoActivity(this)
            }
            finishCurrentActivity()
        }
        mBinding.rvData.layoutManager = layoutManage
        mBinding.rvData.adapter = adapter
        adapter.setNewInstance(initData())
    }

    override fun onResume() {
        super.onResume()
        // isClickItem is set by the item click handler and never reset, so after the first tap
        // every later resume rebuilds the list.
        if (isClickItem) {
            adapter.setNewInstance(initData())

            if (VideoWatchHelper.isVideoAWatched) {
                // After 200 ms, scrolls right by scrollWidth pixels so item B comes into view.
                post(200L) { mBinding.rvData.smoothScrollBy(scrollWidth.toInt(), 0) }
            }
        }
    }

    override fun initDataAfterInflateLayout() {
        SensorsHelper.eventPageView(
            when (source) {
                TutorialSource.ModelPhotoShoot.value -> {
                    SensorsEventGuidPageEnum.TutorialRootPageFromShootPage
                }
                TutorialSource.ModelFailed.value -> {
                    SensorsEventGuidPageEnum.TutorialRootPageFromModelFailed
                }
                else -> {
                    SensorsEventGuidPageEnum.TutorialRootPage
                }
            }
        )
        // Any value posted to this event closes the screen; the boolean payload itself is not
        // read.
        LiveEventBus.get("EVENT_VIDEO_WATCHED", Boolean::class.java).observe(this) {
            finishCurrentActivity(false)
        }
    }

    private val source: String by lazy {
        // Falls back to StartApp when no extra is given; the same value is forwarded to both part
        // activities.
        intent.getStringExtra("TUTORIAL_ROOT_SOURCE") ?: TutorialSource.StartApp.value
    }

    private val isFromMainActivity: Boolean by lazy {
        intent.getBooleanExtra("IsFromMainActivity", false)
    }

    /**
     * Example: a 1080 px wide screen gives 1080 × 0.6885333 ≈ 743.6.
     */
    private val adjustedWidth: Double by lazy { ScreenUtils.getScreenWidth() * 1.0f * 0.6885333 }

    // Horizontal distance to scroll so the second item comes into view
    private val scrollWidth: Double by lazy {
        // With 1080 px and 81dp = 243 px (density 3): 743.6 − (1080 − 743.6 − 243) = 743.6 − 93.4
        // ≈ 650, which is the value scrolled after toInt().
        adjustedWidth - (ScreenUtils.getScreenWidth() - adjustedWidth - SizeUtils.dp2px(81F))
    }

    private val adapter: GuidVideoWatchAdapter by lazy {
        GuidVideoWatchAdapter(object : GuidVideoWatchAdapter.OnItemClickListener {
            // Position 0 opens part A and any other position opens part B; 300 ms later the list
            // is scrolled back to its first item.
            override fun click(position: Int) {
                isClickItem = true
                if (position == 0) {
                    val intent = Intent(this@NewGuidVideoWatchMainActivity, NewGuidVideoWatchAPartActivity::class.java)
                    intent.putExtra("TUTORIAL_ROOT_SOURCE", source)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@NewGuidVideoWatchMainActivity, NewGuidVideoWatchBPartActivity::class.java)
                    intent.putExtra("TUTORIAL_ROOT_SOURCE", source)
                    startActivity(intent)
                }
                post(300L) { mBinding.rvData.smoothScrollToPosition(0) }
            }
        })
    }
    private val layoutManage: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Always builds exactly two items, A then B, so positions 0 and 1 line up with the click
     * handler.
     */
    private fun initData(): ArrayList<VideoItemBean> {
        val data = ArrayList<VideoItemBean>()

        val a = VideoItemBean().apply {
            isWatch = VideoWatchHelper.isVideoAWatched
            itemShowString = getString(R.string.m_other_g_video_main_introduce_1)
        }
        data.add(a)

        val b = VideoItemBean().apply {
            isWatch = VideoWatchHelper.isVideoBWatched
            itemShowString = getString(R.string.m_other_g_video_main_introduce_2)
        }
        data.add(b)

        return data
    }

    /**
     * The empty override swallows the back press.
     */
    override fun onBackPressed() {}
}
