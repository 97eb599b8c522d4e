/*
 * Shows the second welcome page of the guide and, on every resume, logs a page view whose event
 * depends on the tutorial source. The source is passed in through getInstance as a Bundle argument
 * and is resolved lazily the first time onResume reads it, defaulting to the start-app value when
 * absent. The page has no click handling or data loading of its own.
 */
package com.altetra.othermodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.constant.SensorsEventGuidPageEnum
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.FragmentGuidIntroduce1Binding
import top.quanotra.mkbaselib.base.MKBaseLazyBindingFragment

/**
 * 指南-欢迎
 */
class GuidIntroduce2Fragment : MKBaseLazyBindingFragment<FragmentGuidIntroduce1Binding>() {
    override val enableMultiLayoutStatus: Boolean = false

    /**
     * Cached after the first read, so a change to arguments after that first access is not seen. A
     * null Bundle or missing key yields StartApp.value.
     */
    private val source by lazy {
        arguments?.getString("TUTORIAL_ROOT_SOURCE") ?: TutorialSource.StartApp.value
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_guid_introduce_2

    override fun initData() {
    }

    override fun initView() {
    }

    override fun onResume() {
        super.onResume()
        // Two sources are recognised. A source matching neither StartApp nor ModelFailed produces
        // no page-view event at all.
        if (source == TutorialSource.StartApp.value) {
            SensorsHelper.eventPageView(
                SensorsEventGuidPageEnum.Welcome2Page
            )
        } else if (source == TutorialSource.ModelFailed.value) {
            SensorsHelper.eventPageView(
                SensorsEventGuidPageEnum.ModelFailedWelcome2Page
            )
        }
    }

    companion object {
        fun getInstance(
            source: String
        ): GuidIntroduce2Fragment {
            return GuidIntroduce2Fragment().apply {
                // The same TUTORIAL_ROOT_SOURCE key is read back by source, so the two strings
                // must stay identical.
                arguments = Bundle().apply {
                    putString("TUTORIAL_ROOT_SOURCE", source)
                }
            }
        }
    }
}
