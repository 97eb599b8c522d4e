/*
 * Lets a user enter a new password twice and submit it. Two text watchers keep each field's
 * visibility icon, its error line and the shared submit button in step with what is typed.
 * passwordVisibility and confirmPasswordVisibility hold the masked or plain state that both the
 * toggle handlers and the icon methods read. On submit, attemptChangePassword checks that the two
 * entries match, pass validPassword and have at least 8 characters, then hands the password to the
 * view model. Its success callback dismisses the progress dialog and, through posted steps,
 * finishes other activities, routes to the main page and shows a toast.
 */
package com.altetra.usermodule.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.RouterModuleApp
import com.belnovik.libcore.widget.ButtonShapeView
import com.altetra.usermodule.R
import com.altetra.usermodule.vm.UserChangePasswordViewModel
import com.altetra.usermodule.databinding.ActivityUserChangePasswordBinding as UserChangePasswordBinding
import com.belnovik.libcore.constant.PasswordVisible
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.base.ext.validPassword

class UserChangePasswordActivity :
    KiriBaseMvvmActivity<UserChangePasswordViewModel, UserChangePasswordBinding>() {

    /**
     * Masked or plain state of the new-password field. It starts as GONE, so the text is masked;
     * only togglePasswordVisibility flips it, and the password icon methods read it to pick the
     * image.
     */
    private var passwordVisibility = PasswordVisible.GONE
    /**
     * Same state for the confirm field. Only toggleConfirmPasswordVisibility flips it, and
     * updateConfirmIcon and refreshConfirmIcon read it.
     */
    private var confirmPasswordVisibility = PasswordVisible.GONE

    override val layoutResourceId: Int = R.layout.activity_user_change_password

    override val enableMultiLayoutStatus: Boolean = false

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, "")
    }

    override fun initDataAfterPrepareLayoutView() {
    }

    override fun initViewAfterPrepareLayoutView() {
        // Password listener
        mBinding.acetInputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, deletions included. It refreshes the icon, re-evaluates the
            // button from both field lengths, then drops any error under this field, so a message
            // from the last submit disappears as soon as the user types.
            override fun afterTextChanged(s: Editable?) {
                updatePasswordIconOnTextChange()
                updateSubmitButtonOnTextChange()
                clearPasswordError("")
            }
        })

        mBinding.ivPasswordVisibility.setOnClickListener { v -> togglePasswordVisibility(v) }

        // Confirm password listener
        mBinding.acetInputConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Mirror of the password watcher; editing the confirm field clears only the confirm
            // error and leaves a password error in place.
            override fun afterTextChanged(s: Editable?) {
                updateConfirmIconOnTextChange()
                updateSubmitButtonOnTextChange()
                clearConfirmError("")
            }
        })

        mBinding.ivConfirmPasswordVisibility.setOnClickListener { v -> toggleConfirmPasswordVisibility(v) }

        disableSubmitButton() // default: disable

        mBinding.btnSubmit.setOnClickListener { v -> onSubmitClick(v) }

        // Starts with both errors hidden and normal backgrounds, then derives the button state and
        // both icons from whatever text the fields already hold, so prefilled text gets the same
        // look as typed text.
        showPasswordError("")
        showConfirmError("")
        updateSubmitButtonState()
        updatePasswordIcon()
        refreshConfirmIcon()
    }

    // Lazily created submit button
    private val submitButton by lazy { createSubmitButton() }

    private fun createSubmitButton(): ButtonShapeView {
        return ButtonShapeView(
            this,
            getString(com.belnovik.libcore.R.string.common_submit)
        )
    }

    /**
     * Makes the button unclickable and applies the inactive background and text colours; the click
     * listener stays attached.
     */
    private fun disableSubmitButton() {
        val button = mBinding.btnSubmit
        button.isClickable = false
        button.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.color_model_cache_legend_free_space))
        button.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.sign_submit_text))
    }

    /**
     * Reverse of disableSubmitButton: clickable again, with the active colours.
     */
    private fun enableSubmitButton() {
        val button = mBinding.btnSubmit
        button.isClickable = true
        button.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.selectLeftColor))
        button.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.ps_color_white))
    }

    private fun updateConfirmIconOnTextChange() {
        updateConfirmIcon()
    }

    private fun updatePasswordIconOnTextChange() {
        updatePasswordIcon()
    }

    private fun updateSubmitButtonOnTextChange() {
        updateSubmitButtonState()
    }

    private fun clearConfirmError(error: String) {
        showConfirmError(error)
    }

    private fun clearPasswordError(error: String) {
        showPasswordError(error)
    }

    /**
     * Flips passwordVisibility and swaps the field's transformation:
     * HideReturnsTransformationMethod shows the characters and PasswordTransformationMethod masks
     * them. The caret is then placed at the end of the text, a step skipped when the field is
     * empty. The icon is refreshed last so its image matches the new state.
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
        refreshPasswordIcon()
    }

    /**
     * Same toggle for the confirm field; it ends with updateConfirmIcon, whose body is the same as
     * refreshConfirmIcon.
     */
    private fun toggleConfirmPasswordVisibility(view: View) {
        confirmPasswordVisibility =
            if (confirmPasswordVisibility == PasswordVisible.GONE) PasswordVisible.VISIBLE else PasswordVisible.GONE
        when (confirmPasswordVisibility) {
            PasswordVisible.VISIBLE -> {
                // Show password
                mBinding.acetInputConfirmPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                val length = mBinding.acetInputConfirmPassword.length()
                if (length > 0) {
                    mBinding.acetInputConfirmPassword.setSelection(length)
                }
            }

            PasswordVisible.GONE -> {
                // Hide password
                mBinding.acetInputConfirmPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                val length = mBinding.acetInputConfirmPassword.length()
                if (length > 0) {
                    mBinding.acetInputConfirmPassword.setSelection(length)
                }
            }
        }
        updateConfirmIcon()
    }

    private fun onSubmitClick(view: View) {
        attemptChangePassword()
    }

    /**
     * Runs two separate checks so both messages can show at once, then a third combined check
     * decides whether to stop. Example: password "abc" with confirm "abd" shows the mismatch error
     * under confirm and, since "abc" is shorter than 8, the validity hint under password, then
     * returns without calling the view model. Only when every check passes are both errors
     * cleared, the progress dialog shown and the text sent.
     */
    private fun attemptChangePassword() {
        if (mBinding.acetInputPassword.text.toString() !=
            mBinding.acetInputConfirmPassword.text.toString()
        ) {
            val message =
                getString(com.belnovik.libcore.R.string.setting_change_password_inconsistent_password)
            showConfirmError(message)
        }

        // The 8-character minimum is checked here in addition to validPassword.
        if (mBinding.acetInputPassword.text.toString().validPassword()
                .not() || mBinding.acetInputPassword.text.toString().length < 8
        ) {
            val message = getString(com.belnovik.libcore.R.string.password_valid_hint)
            showPasswordError(message)
        }

        if (mBinding.acetInputPassword.text.toString().validPassword()
                .not() || mBinding.acetInputPassword.text.toString().length < 8
            || mBinding.acetInputPassword.text.toString() !=
            mBinding.acetInputConfirmPassword.text.toString()
        ) {
            return
        }

        showPasswordError("")
        showConfirmError("")

        showProgressDialog()

        // The lambda passed here is the only path in this class to onChangePasswordSuccess, which
        // is also the only place that dismisses the progress dialog.
        mViewModel.submitNewPassword(mBinding.acetInputPassword.text.toString()) {
            onChangePasswordSuccess()
        }
    }

    /**
     * Dismisses the progress dialog first, then schedules navigateAfterChange through post with
     * 50L instead of calling it directly.
     */
    private fun onChangePasswordSuccess() {
        Log.i(TAG, "startChangePassword: jdoe 修改成功")
        dismissProgressDialog()

        post(50L) {
            navigateAfterChange()
        }
    }

    /**
     * Finishes every activity held by ActivityUtils except the one whose localClassName is
     * "HomeNaviActivity", then routes to the main page. localClassName drops the app package
     * prefix, so the name matches exactly only for a class in the app's root package.
     */
    private fun navigateAfterChange() {
        val activities = ActivityUtils.getActivityList()

        // This activity is in the list too and, having a different local class name, is finished
        // here, so the router call below receives a finishing activity as its context.
        for (activity in activities) {
            if (!TextUtils.equals(
                    activity.localClassName,
                    "HomeNaviActivity"
                )
            ) {
                activity.finish()
            }
        }

        // Navigate back to the app main page
        RouterModuleApp.naviToAppMainActivity(this)

        // The toast goes through post with 100L after the routing call instead of being shown at
        // once.
        post(100L) {
            showSuccessToast()
        }
    }

    private fun showSuccessToast() {
        ToastUtils.showLong(
            com.belnovik.libcore.R.string.change_password_successful_hint
        )
    }

    /**
     * Hides the confirm icon when the text is empty after trimming, so a field holding only spaces
     * has no icon even though its length still enables the submit button. Otherwise it shows the
     * icon with the image for confirmPasswordVisibility.
     */
    private fun updateConfirmIcon() {
        if (mBinding.acetInputConfirmPassword.text.toString().trim().isEmpty()) {
            mBinding.ivConfirmPasswordVisibility.visibility = View.GONE
            return
        }
        mBinding.ivConfirmPasswordVisibility.visibility = View.VISIBLE
        when (confirmPasswordVisibility) {
            PasswordVisible.VISIBLE -> {
                // Show password icon
                mBinding.ivConfirmPasswordVisibility.setImageResource(com.belnovik.libcore.R.mipmap.ic_password_visible)
            }

            PasswordVisible.GONE -> {
                // Hide password icon
                mBinding.ivConfirmPasswordVisibility.setImageResource(com.belnovik.libcore.R.mipmap.ic_password_unvisible)
            }
        }
    }

    /**
     * Same body as updateConfirmIcon; it is called once, from initViewAfterPrepareLayoutView.
     */
    private fun refreshConfirmIcon() {
        if (mBinding.acetInputConfirmPassword.text.toString().trim().isEmpty()) {
            mBinding.ivConfirmPasswordVisibility.visibility = View.GONE
            return
        }
        mBinding.ivConfirmPasswordVisibility.visibility = View.VISIBLE
        when (confirmPasswordVisibility) {
            PasswordVisible.VISIBLE -> {
                // Show password icon
                mBinding.ivConfirmPasswordVisibility.setImageResource(com.belnovik.libcore.R.mipmap.ic_password_visible)
            }

            PasswordVisible.GONE -> {
                // Hide password icon
                mBinding.ivConfirmPasswordVisibility.setImageResource(com.belnovik.libcore.R.mipmap.ic_password_unvisible)
            }
        }
    }

    /**
     * Password-field counterpart of updateConfirmIcon, reading passwordVisibility; it is reached
     * from the text watcher through updatePasswordIconOnTextChange and during setup.
     */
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
     * Same body as updatePasswordIcon; it is called only after togglePasswordVisibility changes
     * the state.
     */
    private fun refreshPasswordIcon() {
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
     * Enables the button only when both fields hold at least one character of any kind, spaces
     * included; for example, "a" with an empty confirm field leaves it disabled. Rules about
     * content are left to attemptChangePassword.
     */
    private fun updateSubmitButtonState() {
        if (mBinding.acetInputPassword.length() >= 1 && mBinding.acetInputConfirmPassword.length() >= 1) {
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }

    /**
     * An empty string means clear: it hides and empties the error text and restores the normal
     * input background. Any other string is shown with the error background. Callers clear an
     * error by passing "" because there is no separate method for it.
     */
    private fun showConfirmError(error: String) {
        if (error.isEmpty()) {
            mBinding.tvConfirmPasswordError.visibility = View.GONE
            mBinding.tvConfirmPasswordError.text = ""
            mBinding.layoutConfirmPasswordInput.setBackgroundResource(R.drawable.acet_login_input_bg)
            return
        }

        mBinding.tvConfirmPasswordError.visibility = View.VISIBLE
        mBinding.tvConfirmPasswordError.text = error
        mBinding.layoutConfirmPasswordInput.setBackgroundResource(R.drawable.acet_login_input_bg_error)
    }

    /**
     * Same contract as showConfirmError, applied to the password field and its container.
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
