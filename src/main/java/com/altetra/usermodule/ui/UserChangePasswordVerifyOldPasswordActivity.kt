/*
 * Asks for the current password before a password change. Each edit updates the visibility icon,
 * the submit button and the error line. Submit sends the text to the view model's checkOldPassword
 * with one callback for a wrong password and one for a correct one, and both post their UI work. A
 * correct password opens UserChangePasswordActivity and finishes this screen, while the
 * forgot-password link branches on whether the user is logged in.
 */
package com.altetra.usermodule.ui

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.widget.ButtonShapeView
import com.altetra.usermodule.R
import com.altetra.usermodule.vm.UserChangePasswordVerifyOldPasswordViewModel
import com.altetra.usermodule.databinding.ActivityUserChangePasswordVerifyOldPasswordBinding as UserChangePasswordVerifyOldPasswordBinding
import com.belnovik.libcore.network.EmailType
import com.belnovik.libcore.constant.PasswordVisible

/**
 * Verify the old login password
 */
class UserChangePasswordVerifyOldPasswordActivity :
    KiriBaseMvvmActivity<UserChangePasswordVerifyOldPasswordViewModel, UserChangePasswordVerifyOldPasswordBinding>() {

    /**
     * Masked or plain state of the field, starting masked; togglePasswordVisibility flips it and
     * updatePasswordIcon reads it.
     */
    private var passwordVisibility = PasswordVisible.GONE

    override val layoutResourceId: Int = R.layout.activity_user_change_password_verify_old_password

    override val enableMultiLayoutStatus: Boolean = false

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, "")
    }

    override fun initDataAfterPrepareLayoutView() {
    }

    override fun initViewAfterPrepareLayoutView() {
        mBinding.acetInputPassword.addTextChangedListener(object : TextWatcher {
            // Order matters for the icon: updateIconAndButtonState sets it VISIBLE or INVISIBLE by
            // raw length, then updatePasswordIcon runs last and sets it to GONE when the trimmed
            // text is empty. Example: a single space leaves the icon GONE while the button stays
            // enabled, because the button check counts raw length.
            override fun afterTextChanged(s: Editable?) {
                updatePasswordIconOnTextChange()
                clearPasswordErrorOnTextChange("")
                refreshPasswordIconOnTextChange()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding.ivPasswordVisibility.setOnClickListener { v -> togglePasswordVisibility(v) }

        // Starts disabled; the text watcher is the only place that can enable it again.
        disableSubmitButton()

        mBinding.btnSubmit.setOnClickListener { v -> onSubmitClick(v) }

        mBinding.tvForgotPassword.setOnClickListener { v -> onForgotPasswordClick(v) }

        // Clears any error and sets the icon from the initial text; the button keeps its disabled
        // look until the first edit.
        showPasswordError("")
        updatePasswordIcon()
    }

    // Lazily created submit button
    private val submitButton by lazy { createSubmitButton() }

    private fun createSubmitButton(): ButtonShapeView {
        return ButtonShapeView(
            this,
            getString(com.belnovik.libcore.R.string.common_submit)
        )
    }

    private fun refreshPasswordIconOnTextChange() {
        updatePasswordIcon()
    }

    private fun clearPasswordErrorOnTextChange(error: String) {
        showPasswordError(error)
    }

    private fun updatePasswordIconOnTextChange() {
        updateIconAndButtonState()
    }

    private fun disableSubmitButton() {
        val button = mBinding.btnSubmit
        button.isClickable = false
        button.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.color_model_cache_legend_free_space))
        button.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.sign_submit_text))
    }

    private fun enableSubmitButton() {
        val button = mBinding.btnSubmit
        button.isClickable = true
        button.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.selectLeftColor))
        button.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.ps_color_white))
    }

    /**
     * Any length of at least one character enables the button. An empty field disables it and
     * makes the icon INVISIBLE, which updatePasswordIcon may then change to GONE.
     */
    private fun updateIconAndButtonState() {
        val curNumbers = mBinding.acetInputPassword.length()
        if (curNumbers > 0) {
            mBinding.ivPasswordVisibility.visibility = View.VISIBLE
        } else {
            mBinding.ivPasswordVisibility.visibility = View.INVISIBLE
        }

        if (mBinding.acetInputPassword.length() >= 1) {
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }

    /**
     * Flips passwordVisibility, swaps between the plain and masked transformation, keeps the caret
     * at the end of non-empty text, then redraws the icon for the new state.
     */
    private fun togglePasswordVisibility(view: View) {
        passwordVisibility =
            if (passwordVisibility == PasswordVisible.GONE) PasswordVisible.VISIBLE else PasswordVisible.GONE
        when (passwordVisibility) {
            PasswordVisible.VISIBLE -> {
                // Show password
                mBinding.acetInputPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                val length = mBinding.acetInputPassword.length()
                if (length > 0) {
                    mBinding.acetInputPassword.setSelection(length)
                }
            }

            PasswordVisible.GONE -> {
                // Hide password
                mBinding.acetInputPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                val length = mBinding.acetInputPassword.length()
                if (length > 0) {
                    mBinding.acetInputPassword.setSelection(length)
                }
            }
        }
        updatePasswordIcon()
    }

    private fun updatePasswordIcon() {
        if (mBinding.acetInputPassword.text.toString().trim().isEmpty()) {
            mBinding.ivPasswordVisibility.visibility = View.GONE
            return
        }

        mBinding.ivPasswordVisibility.visibility = View.VISIBLE

        when (passwordVisibility) {
            PasswordVisible.VISIBLE -> {
                // Show password icon
                mBinding.ivPasswordVisibility.setImageResource(com.belnovik.libcore.R.mipmap.ic_password_visible)
            }

            PasswordVisible.GONE -> {
                // Hide password icon
                mBinding.ivPasswordVisibility.setImageResource(com.belnovik.libcore.R.mipmap.ic_password_unvisible)
            }
        }
    }

    /**
     * The first lambda is the wrong-password path and the second is the success path; swapping
     * them would navigate on a wrong password.
     */
    private fun verifyOldPassword() {
        mViewModel.checkOldPassword(
            mBinding.acetInputPassword.text.toString(),
            {
                onOldPasswordIncorrect()
            },
            {
                onOldPasswordVerified()
            }
        )
    }

    /**
     * Posts the error. It stays until the next edit, because the text watcher clears it.
     */
    private fun onOldPasswordIncorrect() {
        post {
            showMismatchError()
        }
    }

    private fun showMismatchError() {
        val message =
            getString(com.belnovik.libcore.R.string.user_reset_password_inconsistent_password)
        showPasswordError(message)
    }

    private fun onOldPasswordVerified() {
        post {
            navigateToChangePassword()
        }
    }

    /**
     * Finishing after startActivity removes this screen from the back stack, so leaving the change
     * screen does not return here.
     */
    private fun navigateToChangePassword() {
        val intent = Intent(this, UserChangePasswordActivity::class.java)
        startActivity(intent)
        finishCurrentActivity()
    }

    private fun onSubmitClick(view: View) {
        verifyOldPassword()
    }

    /**
     * A logged-in user goes to the code verification screen with their stored email, a NONE source
     * page and the ResetPassword type, and this screen stays open. Otherwise the forgot-password
     * screen opens and this one is finished.
     */
    private fun onForgotPasswordClick(view: View) {
        if (UserInfoHelper.checkUserIsLogin()) {
            val pageName = GuestUserRegisterSourcePage.NONE.name
            RouterModuleUser.naviToUserVerifyCodeActivity(
                context = this,
                email = UserInfoHelper.getUserInfo().email,
                sourPageName = pageName,
                verifyType = EmailType.ResetPassword
            )
        } else {
            RouterModuleUser.naviToUserForgotPasswordActivity(this)
            finishCurrentActivity()
        }
    }

    /**
     * An empty string clears the error text and restores the normal background; any other string
     * is shown with the error background.
     */
    private fun showPasswordError(error: String) {
        if (error.isEmpty()) {
            mBinding.tvPasswordError.visibility = View.GONE
            mBinding.tvPasswordError.text = ""
            mBinding.layoutPasswordInput.setBackgroundResource(R.drawable.acet_login_input_bg)
            return
        }
        mBinding.tvPasswordError.visibility = View.VISIBLE
        mBinding.tvPasswordError.text = error
        mBinding.layoutPasswordInput.setBackgroundResource(R.drawable.acet_login_input_bg_error)
    }
}
