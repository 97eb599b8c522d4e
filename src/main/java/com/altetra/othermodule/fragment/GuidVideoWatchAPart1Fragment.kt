/*
 * Shows the first part of the video-watch guide and logs one page-view event on every resume. The
 * event is chosen from the tutorial source handed in by getInstance through the arguments Bundle.
 * Unlike the welcome pages, every source here leads to some event, because any value that is not
 * ModelPhotoShoot or ModelFailed falls to the plain tutorial event.
 */
package com.altetra.othermodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.constant.SensorsEventGuidPageEnum
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.FragmentGuidVideoWatchAPart1Binding
import top.quanotra.mkbaselib.base.MKBaseLazyBindingFragment

/**
 * 指南-视频观看Part1
 */
class GuidVideoWatchAPart1Fragment : MKBaseLazyBindingFragment<FragmentGuidVideoWatchAPart1Binding>() {
    override val enableMultiLayoutStatus: Boolean = false

    /**
     * Evaluated once, on first use in onResume. With no arguments or no key it is StartApp.value,
     * which takes the final else branch.
     */
    private val source by lazy {
        arguments?.getString("TUTORIAL_ROOT_SOURCE") ?: TutorialSource.StartApp.value
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_guid_video_watch_a_part_1

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // ModelPhotoShoot is checked first, then ModelFailed. For example, StartApp or an unknown
        // string both log TutorialVideo1_1Page.
        SensorsHelper.eventPageView(if (source == TutorialSource.ModelPhotoShoot.value) {
            SensorsEventGuidPageEnum.TutorialVideo1_1PageFromShootPage
        } else if (source == TutorialSource.ModelFailed.value) {
            SensorsEventGuidPageEnum.TutorialVideo1_1PageFromModelFailed
        } else {
            SensorsEventGuidPageEnum.TutorialVideo1_1Page
        })
    }

    override fun initView() {
    }

    companion object {
        fun getInstance(
            source: String
        ): GuidVideoWatchAPart1Fragment {
            return GuidVideoWatchAPart1Fragment().apply {
                arguments = Bundle().apply {
                    putString("TUTORIAL_ROOT_SOURCE", source)
                }
            }
        }
    }
}
