/*
 * Shows the first welcome page of the guide and logs a page-view event each time onResume runs,
 * picking the event from the tutorial source. getInstance stores that source in the arguments
 * Bundle, and the lazy source property reads it back on first use, so the arguments must be set
 * before the fragment resumes.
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
class GuidIntroduce1Fragment : MKBaseLazyBindingFragment<FragmentGuidIntroduce1Binding>() {
    override val enableMultiLayoutStatus: Boolean = false

    /**
     * Read once and then cached. A missing Bundle or key gives TutorialSource.StartApp.value, so
     * an instance built without getInstance is logged as a start-app visit.
     */
    private val source by lazy {
        arguments?.getString("TUTORIAL_ROOT_SOURCE") ?: TutorialSource.StartApp.value
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_guid_introduce_1

    override fun initData() {
    }

    override fun initView() {
    }

    override fun onResume() {
        super.onResume()
        // Only StartApp and ModelFailed map to an event. Any other value, for example
        // ModelPhotoShoot, logs nothing on this page.
        if (source == TutorialSource.StartApp.value) {
            SensorsHelper.eventPageView(
                SensorsEventGuidPageEnum.Welcome1Page
            )
        } else if (source == TutorialSource.ModelFailed.value) {
            SensorsHelper.eventPageView(
                SensorsEventGuidPageEnum.ModelFailedWelcome1Page
            )
        }
    }

    companion object {
        fun getInstance(
            source: String
        ): GuidIntroduce1Fragment {
            return GuidIntroduce1Fragment().apply {
                // The key must match the one read by source. A different spelling would silently
                // fall back to StartApp.
                arguments = Bundle().apply {
                    putString("TUTORIAL_ROOT_SOURCE", source)
                }
            }
        }
    }
}
