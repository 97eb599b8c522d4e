/*
 * Shows the last welcome page of the guide, which logs a source-specific page view on each resume
 * and leaves the guide through its get-started button. The tutorial source arrives via getInstance
 * in the arguments Bundle, is read lazily, and is both used to pick the analytics event and
 * forwarded to the video-watch guide activity. That keeps the same source flowing into the next
 * stage of the tutorial.
 */
package com.altetra.othermodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.constant.SensorsEventGuidPageEnum
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.FragmentGuidIntroduce3Binding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import top.quanotra.mkbaselib.base.MKBaseLazyBindingFragment

/**
 * 指南-欢迎
 */
class GuidIntroduce3Fragment : MKBaseLazyBindingFragment<FragmentGuidIntroduce3Binding>() {
    override val enableMultiLayoutStatus: Boolean = false

    /**
     * Resolved on first access, in onResume or in the click handler, whichever runs first. A
     * missing value defaults to StartApp.value, and that default is also what gets forwarded on
     * navigation.
     */
    private val source by lazy {
        arguments?.getString("TUTORIAL_ROOT_SOURCE") ?: TutorialSource.StartApp.value
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_guid_introduce_3

    override fun initData() {
    }

    override fun initView() {
        // The click starts the video-watch guide activity with the same source, then calls
        // finish() so the welcome host does not stay behind it. The click is then reported to
        // Sensors auto-tracking.
        mBinding.actvGetStarted.setOnClickListener { view ->
            RouterModuleOther.naviToVideoWatchGuidActivity(mContext, source = source)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sources other than StartApp and ModelFailed log no page-view event.
        if (source == TutorialSource.StartApp.value) {
            SensorsHelper.eventPageView(
                SensorsEventGuidPageEnum.Welcome3Page
            )
        } else if (source == TutorialSource.ModelFailed.value) {
            SensorsHelper.eventPageView(
                SensorsEventGuidPageEnum.ModelFailedWelcome3Page
            )
        }
    }

    companion object {
        fun getInstance(
            source: String
        ): GuidIntroduce3Fragment {
            return GuidIntroduce3Fragment().apply {
                arguments = Bundle().apply {
                    putString("TUTORIAL_ROOT_SOURCE", source)
                }
            }
        }
    }
}
