/*
 * Shows part 4 of a tutorial video sequence, whose actvStartToTutorial view calls back to the host
 * through onBackListener. On every resume it reports a page constant chosen from the source
 * argument that getInstance stores. The host must assign onBackListener itself; nothing here sets
 * it.
 */
package com.altetra.othermodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.constant.SensorsEventGuidPageEnum
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.FragmentGuidVideoWatchBPart4Binding
import com.altetra.othermodule.helper.OnBackListener
import top.quanotra.mkbaselib.base.MKBaseLazyBindingFragment

class GuidVideoWatchBPart4Fragment : MKBaseLazyBindingFragment<FragmentGuidVideoWatchBPart4Binding>() {

    override val enableMultiLayoutStatus: Boolean = false

    /**
     * Falls back to StartApp's value when the argument is absent, and is read once, on the first
     * resume.
     */
    private val source: String by lazy { arguments?.getString("TUTORIAL_ROOT_SOURCE") ?: TutorialSource.StartApp.value }

    /**
     * Set by the owner; while it is null, taps on actvStartToTutorial are ignored.
     */
    var onBackListener: OnBackListener? = null

    companion object {
        fun getInstance(source: String): GuidVideoWatchBPart4Fragment {
            return GuidVideoWatchBPart4Fragment().apply {
                arguments = Bundle().apply {
                    putString("TUTORIAL_ROOT_SOURCE", source)
                }
            }
        }
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_guid_video_watch_b_part_4
    }

    override fun initView() {
        mBinding.actvStartToTutorial.setOnClickListener {
            // Always passes false; what that flag means is up to the listener's implementation.
            onBackListener?.back(false)
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        SensorsHelper.eventPageView(
            when (source) {
                TutorialSource.ModelPhotoShoot.value -> {
                    SensorsEventGuidPageEnum.TutorialVideo2_4PageFromShootPage
                }

                TutorialSource.ModelFailed.value -> {
                    SensorsEventGuidPageEnum.TutorialVideo2_4PageFromModelFailed
                }

                else -> {
                    SensorsEventGuidPageEnum.TutorialVideo2_4Page
                }
            }
        )
    }

}
