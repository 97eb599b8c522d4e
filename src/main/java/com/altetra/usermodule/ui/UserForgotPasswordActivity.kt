/*
 * Lets a user request a password-reset code by email. As the user types, a text watcher clears any
 * error hint and enables the submit button by input length. Tapping the button checks the address
 * format and, if it passes, asks the view model to send a ResetPassword code. On success the
 * verification-code screen opens with the returned uuid and this screen finishes; otherwise an
 * inline hint is shown.
 */
package com.altetra.usermodule.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.network.EmailType
import com.belnovik.libcore.widget.ButtonShapeView
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserForgotPasswordBinding
import com.altetra.usermodule.vm.UserForgotPasswordViewModel

class UserForgotPasswordActivity :
    KiriBaseMvvmActivity<UserForgotPasswordViewModel, ActivityUserForgotPasswordBinding>() {

    override val enableMultiLayoutStatus: Boolean = false

    override fun initToolbar() {
        initToolbar3(
            mBinding.flToolbar,
            ""
        )
    }

    /**
     * Built lazily, on first use in initViewAfterPrepareLayoutView, where it is added to
     * flButtonView.
     */
    private val bsView by lazy {
        ButtonShapeView(
            this,
            getString(R.string.common_submit)
        )
    }

    private fun checkAndNext() {
        if (RegexUtils.isEmail(mBinding.acetInputEmail.text.toString())) {
            showProgressDialog()
            // The first lambda shows the not-registered hint, and the last receives the value
            // forwarded as uuid to the verify screen.
            mViewModel.sendVerificationCode(
                mBinding.acetInputEmail.text.toString(),
                EmailType.ResetPassword,
                { changeHintString(getString(R.string.email_not_registered)) },
                {},
                {
                    dismissProgressDialog()
                    RouterModuleUser.naviToUserVerifyCodeActivity(
                        this,
                        mBinding.acetInputEmail.text.toString(),
                        GuestUserRegisterSourcePage.NONE.name,
                        verifyType = EmailType.ResetPassword,
                        uuid = it
                    )
                    // Closing this screen keeps it off the back stack once the verify screen is
                    // open.
                    finishCurrentActivity()
                }
            )
        } else {
            // A malformed address keeps the user on this screen with the field marked as an error.
            changeHintString(getString(R.string.recover_password_incorrect_email_hint))
        }
    }

    /**
     * An empty hint restores the normal state; any other text shows the message and switches the
     * field to the error background.
     */
    private fun changeHintString(hint: String) {
        if (hint.isEmpty()) {
            mBinding.actvErrorHintMessage.visibility = View.GONE
            mBinding.actvErrorHintMessage.text = ""
            mBinding.clInputEmail.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.actvErrorHintMessage.visibility = View.VISIBLE
            mBinding.actvErrorHintMessage.text = hint
            mBinding.clInputEmail.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    private fun checkLoginButtonAndChangeStatus() {
        if (mBinding.acetInputEmail.length() > 6) {
            bsView.changeViewToNormalStatus()
        } else {
            bsView.changeViewToDisableStatus()
        }
    }

    override val layoutResourceId: Int = R.layout.activity_user_forgot_password

    override fun initDataAfterPrepareLayoutView() {
    }

    override fun initViewAfterPrepareLayoutView() {
        mBinding.acetInputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit clears an earlier error, so the hint only reflects the latest submit
                // attempt.
                changeHintString("")
                checkLoginButtonAndChangeStatus()
            }

        })
        mBinding.flButtonView.addView(bsView)
        bsView.setListener { checkAndNext() }
        checkLoginButtonAndChangeStatus()
        // Forces the disabled look after the length check, so the button starts disabled even if
        // the field already holds more than 6 characters.
        bsView.changeViewToDisableStatus()
    }

}
