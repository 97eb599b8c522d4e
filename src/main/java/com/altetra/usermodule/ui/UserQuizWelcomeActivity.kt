/*
 * Shows the welcome screen before the quiz. It reads a stored per-user flag and uses it to choose
 * between the first-time hint and the repeat hint. Confirm starts the quiz at its first step and
 * Cancel closes the screen. Either way, this screen finishes.
 */
package com.altetra.usermodule.ui

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.util.SafeSPUtils
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserQuizWelcomeBinding

class UserQuizWelcomeActivity :
    KiriBaseBindingCompactActivity<ActivityUserQuizWelcomeBinding>() {

    override var enableMultiLayoutStatus: Boolean = false
    override val layoutResourceId: Int
        get() = R.layout.activity_user_quiz_welcome

    /**
     * The flag is read once, when the activity is constructed. The key includes the user's email,
     * and it defaults to true when nothing has been stored, so a user with no saved value gets the
     * first-time hint. This class only reads the flag.
     */
    private val isFirstQuiz = SafeSPUtils.getBoolean(
        "isFirstQuizParam_${UserInfoHelper.userInfo.email}", true
    )

    override fun initToolbar() {
        initImmersionBar(mBinding.viewTop)
    }

    override fun initDataAfterInflateLayout() {

    }

    override fun initViewAfterInflateLayout() {
        // Exactly one of the two hints is visible in each branch. The custom font and centring are
        // applied only to the first-time hint.
        if (isFirstQuiz) {
            mBinding.actvFirstHint.visibility = View.VISIBLE
            mBinding.actvFirstHint.typeface = Typeface.createFromAsset(
                assets,
                "font/barlow_condensed_semi_bold.ttf"
            )
            mBinding.actvFirstHint.gravity = Gravity.CENTER
            mBinding.actvNotFirstHint.visibility = View.GONE
        } else {
            mBinding.actvFirstHint.visibility = View.GONE
            mBinding.actvNotFirstHint.visibility = View.VISIBLE
        }
        mBinding.actvActionConfirm.setOnClickListener {
            // The intent carries no extras, so the running screen starts at step 0.
            this.startActivityByClass(UserQuizRunningActivity::class.java)
            finishCurrentActivity()
        }
        mBinding.actvActionCancel.setOnClickListener {
            finishCurrentActivity()
        }
    }
}
