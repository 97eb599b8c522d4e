/*
 * Shows a static confirmation screen after feedback is submitted; the toolbar is titled with the
 * submitted_successful string, and both init hooks are empty, so the screen loads no data and
 * wires no views of its own.
 */
package com.altetra.usermodule.ui

import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserFeedbackSubmitSuccessfullyBinding

class UserFeedbackSubmitSuccessfullyActivity :
    KiriBaseBindingCompactActivity<ActivityUserFeedbackSubmitSuccessfullyBinding>() {

    override val enableMultiLayoutStatus: Boolean = false

    override fun initToolbar() {
        initToolbar2(
            mBinding.flToolbar,
            getString(R.string.submitted_successful)
        )
    }

    override val layoutResourceId: Int = R.layout.activity_user_feedback_submit_successfully

    override fun initDataAfterInflateLayout() {
    }

    override fun initViewAfterInflateLayout() {
    }
}
