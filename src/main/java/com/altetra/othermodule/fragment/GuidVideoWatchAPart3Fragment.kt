/*
 * Shows the third and last part of the video-watch guide. On each resume it logs a page-view event
 * chosen by the tutorial source, and it forwards its start-tutorial button to a host-supplied back
 * listener. The source comes from getInstance's arguments Bundle and is read lazily. The listener
 * is a plain property that the host must set after creating the instance, otherwise the button
 * only records the click.
 */
package com.altetra.othermodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.constant.SensorsEventGuidPageEnum
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.FragmentGuidVideoWatchAPart3Binding
import com.altetra.othermodule.helper.OnBackListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import top.quanotra.mkbaselib.base.MKBaseLazyBindingFragment

/**
 * 指南-视频观看Part3
 */
class GuidVideoWatchAPart3Fragment : MKBaseLazyBindingFragment<FragmentGuidVideoWatchAPart3Binding>() {
    override val enableMultiLayoutStatus: Boolean = false

    /**
     * Not saved in the arguments Bundle, so a fragment recreated by the system has it null until
     * the host assigns it again.
     */
    var onBackListener: OnBackListener? = null
    private val source by lazy {
        // Read once. A missing value becomes StartApp.value and selects TutorialVideo1_3Page.
        arguments?.getString("TUTORIAL_ROOT_SOURCE") ?: TutorialSource.StartApp.value
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_guid_video_watch_a_part_3

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // ModelPhotoShoot and ModelFailed get their own events, and all other sources share
        // TutorialVideo1_3Page.
        SensorsHelper.eventPageView(if (source == TutorialSource.ModelPhotoShoot.value) {
            SensorsEventGuidPageEnum.TutorialVideo1_3PageFromShootPage
        } else if (source == TutorialSource.ModelFailed.value) {
            SensorsEventGuidPageEnum.TutorialVideo1_3PageFromModelFailed
        } else {
            SensorsEventGuidPageEnum.TutorialVideo1_3Page
        })
    }

    override fun initView() {
        // The click calls back(false) on the listener when one is set. With a null listener
        // nothing is navigated, but the click is still sent to Sensors tracking.
        mBinding.actvStartToTutorial.setOnClickListener { view ->
            onBackListener?.back(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    companion object {
        fun getInstance(
            source: String
        ): GuidVideoWatchAPart3Fragment {
            return GuidVideoWatchAPart3Fragment().apply {
                arguments = Bundle().apply {
                    putString("TUTORIAL_ROOT_SOURCE", source)
                }
            }
        }
    }
}
