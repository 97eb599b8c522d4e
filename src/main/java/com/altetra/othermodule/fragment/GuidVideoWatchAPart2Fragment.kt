/*
 * Shows the second part of the video-watch guide. On each resume it logs exactly one page-view
 * event chosen by the tutorial source. getInstance writes the source into the arguments under
 * TUTORIAL_ROOT_SOURCE, and the lazy source property resolves it once, falling back to StartApp,
 * which maps to the default event.
 */
package com.altetra.othermodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.constant.SensorsEventGuidPageEnum
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.FragmentGuidVideoWatchAPart2Binding
import top.quanotra.mkbaselib.base.MKBaseLazyBindingFragment

/**
 * 指南-视频观看Part2
 */
class GuidVideoWatchAPart2Fragment : MKBaseLazyBindingFragment<FragmentGuidVideoWatchAPart2Binding>() {
    override val enableMultiLayoutStatus: Boolean = false

    /**
     * Cached after the first read. Null arguments or a missing key give StartApp.value.
     */
    private val source by lazy {
        arguments?.getString("TUTORIAL_ROOT_SOURCE") ?: TutorialSource.StartApp.value
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_guid_video_watch_a_part_2

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // The else branch covers every source besides ModelPhotoShoot and ModelFailed, so
        // StartApp, an unexpected string, or the fallback value all log TutorialVideo1_2Page.
        SensorsHelper.eventPageView(if (source == TutorialSource.ModelPhotoShoot.value) {
            SensorsEventGuidPageEnum.TutorialVideo1_2PageFromShootPage
        } else if (source == TutorialSource.ModelFailed.value) {
            SensorsEventGuidPageEnum.TutorialVideo1_2PageFromModelFailed
        } else {
            SensorsEventGuidPageEnum.TutorialVideo1_2Page
        })
    }

    override fun initView() {
    }

    companion object {
        fun getInstance(
            source: String
        ): GuidVideoWatchAPart2Fragment {
            return GuidVideoWatchAPart2Fragment().apply {
                arguments = Bundle().apply {
                    putString("TUTORIAL_ROOT_SOURCE", source)
                }
            }
        }
    }
}
