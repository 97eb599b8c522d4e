/*
 * Shows the closing screen of the tutorial. When its data is set up, it clears the should-watch
 * status and logs a page view whose type depends on the source. The OK button finishes the screen,
 * and system back is ignored.
 */
package com.altetra.othermodule.ui

import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.VideoWatchHelper
import com.belnovik.libcore.helper.constant.SensorsEventGuidPageEnum
import com.altetra.othermodule.R
import com.altetra.othermodule.databinding.ActivityNewGuidVideoWatchFinishBinding

class NewGuidVideoWatchFinishActivity :
    KiriBaseBindingCompactActivity<ActivityNewGuidVideoWatchFinishBinding>() {

    override val enableMultiLayoutStatus: Boolean = false

    private val source by lazy {
        // Reads the source key passed by the B-part screen, and falls back to StartApp.
        intent.extras?.getString("TUTORIAL_ROOT_SOURCE") ?: TutorialSource.StartApp.value
    }

    override val layoutResourceId: Int = R.layout.activity_new_guid_video_watch_finish

    override fun preLoadView() {
        initImmersionBar(mBinding.viewFakeStatusBar)
    }

    override fun initDataAfterInflateLayout() {
        VideoWatchHelper.clearShouldWatchStatus()
        // The ModelFailed source is logged as its own congrats page, and every other source as the
        // general one.
        if (source == TutorialSource.ModelFailed.value) {
            SensorsHelper.eventPageView(SensorsEventGuidPageEnum.ModelFailedTutorialCongratsPage)
        } else {
            SensorsHelper.eventPageView(SensorsEventGuidPageEnum.TutorialCongratsPage)
        }
    }

    override fun initViewAfterInflateLayout() {
        mBinding.actvOk.setOnClickListener {
            finishCurrentActivity(false)
        }
    }

    override fun onBackPressed() {
        return
    }
}
