/*
 * Screen for setting a new password after verification, with a password field, a confirmation
 * field, a show/hide toggle for each, and a submit button. Text watchers on both fields keep the
 * toggle icons, the submit button's look and the error messages in step with what is typed. On
 * submit, the password must pass validPassword and equal the confirmation; only then does the view
 * model's onSubmit receive the email, uuid and code read lazily from the intent extras. The
 * success callback removes the "password" key through SafeSPUtils, navigates to the guide screen
 * and finishes this activity.
 */
package com.altetra.usermodule.ui

import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.widget.ButtonShapeView
import com.altetra.usermodule.R
import com.altetra.usermodule.vm.UserRecoveryPasswordViewModel
import com.altetra.usermodule.databinding.ActivityUserRecoveryPasswordNewBinding
import com.belnovik.libcore.constant.PasswordVisible
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.base.ext.validPassword

@Route(path = "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_RECOVERY_PASSWORD_ACTIVITY_NEW")
class UserRecoveryPasswordActivityNew :
    KiriBaseMvvmActivity<UserRecoveryPasswordViewModel, ActivityUserRecoveryPasswordNewBinding>() {
    /**
     * Keys looked up in intent.extras by the lazy userVerifyEmail, userVerifyUuid and verifyCode
     * properties.
     */
    private companion object {
        private const val KEY_USER_VERIFY_UUID = "KEY_USER_VERIFY_UUID"
        private const val KEY_VERIFY_CODE = "KEY_VERIFY_CODE"
        private const val KEY_USER_VERIFY_EMAIL = "KEY_USER_VERIFY_EMAIL"
    }

    /**
     * Whether the password field shows plain text; starts as GONE, which the toggle treats as
     * masked, and only onPasswordToggleClick changes it.
     */
    private var passwordVisibility = PasswordVisible.GONE

    private var confirmPasswordVisibility = PasswordVisible.GONE

    override val layoutResourceId: Int
        get() = R.layout.activity_user_recovery_password_new

    override val enableMultiLayoutStatus: Boolean
        get() = false

    override fun initDataAfterPrepareLayoutView() {
    }

    /**
     * Marks the submit button not clickable and greys it out; used at start-up and whenever either
     * field has fewer than eight characters.
     */
    private fun disableSubmit() {
        mBinding.btnSubmit.isClickable = false
        mBinding.btnSubmit.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.color_model_cache_legend_free_space))
        mBinding.btnSubmit.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.sign_submit_text))
    }

    private
    val submitButton: ButtonShapeView by lazy {
        ButtonShapeView(this, getString(com.belnovik.libcore.R.string.common_submit))
    }

    /**
     * Both fields need at least eight characters, counted untrimmed, so spaces count; e.g. lengths
     * 8 and 7 give disableSubmit, lengths 8 and 8 give enableSubmit, whatever the content.
     */
    private fun updateSubmitEnabled() {
        val password = mBinding.acetInputPassword.length() >= 8
        val confirmPassword = mBinding.acetInputConfirmPassword.length() >= 8
        if (password && confirmPassword) enableSubmit() else disableSubmit()
    }

    private fun enableSubmit() {
        mBinding.btnSubmit.isClickable = true
        mBinding.btnSubmit.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.selectLeftColor))
        mBinding.btnSubmit.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.ps_color_white))
    }


    /**
     * 更新确认密码切换按钮状态
     */
    private fun updateConfirmToggle() {
        // A blank or whitespace-only field hides the icon, e.g. "   " hides it;
        // confirmPasswordVisibility is not reset here, so the icon reappears in its earlier state
        // once text returns.
        if (mBinding.acetInputConfirmPassword.text.toString().trim().isEmpty()) {
            mBinding.ivConfirmPasswordToggle.visibility = View.GONE
            return
        }

        mBinding.ivConfirmPasswordToggle.visibility = View.VISIBLE
        // The icon mirrors confirmPasswordVisibility: VISIBLE shows the visible icon, GONE the
        // unvisible one.
        when (confirmPasswordVisibility) {
            PasswordVisible.VISIBLE -> {
                mBinding.ivConfirmPasswordToggle.setImageResource(
                    com.belnovik.libcore.R.mipmap.ic_password_visible
                )
            }

            PasswordVisible.GONE -> {
                mBinding.ivConfirmPasswordToggle.setImageResource(
                    com.belnovik.libcore.R.mipmap.ic_password_unvisible
                )
            }
        }
    }

    /**
     * 更新密码切换按钮状态
     */
    private fun updatePasswordToggle() {
        if (mBinding.acetInputPassword.text.toString().trim().isEmpty()) {
            mBinding.ivPasswordToggle.visibility = View.GONE
            return
        }

        mBinding.ivPasswordToggle.visibility = View.VISIBLE
        when (passwordVisibility) {
            PasswordVisible.VISIBLE -> {
                mBinding.ivPasswordToggle.setImageResource(
                    com.belnovik.libcore.R.mipmap.ic_password_visible
                )
            }

            PasswordVisible.GONE -> {
                mBinding.ivPasswordToggle.setImageResource(
                    com.belnovik.libcore.R.mipmap.ic_password_unvisible
                )
            }
        }
    }

    /**
     * 密码切换按钮点击
     */
    private fun onPasswordToggleClick(view: View) {
        // The state is flipped first, and the when below applies the transformation for the new
        // state, so GONE leads to plain text and VISIBLE back to masked.
        passwordVisibility = if (passwordVisibility == PasswordVisible.GONE) {
            PasswordVisible.VISIBLE
        } else {
            PasswordVisible.GONE
        }
        when (passwordVisibility) {
            PasswordVisible.VISIBLE -> {
                // 设置为明文
                mBinding.acetInputPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // 移动光标到末尾
                if (mBinding.acetInputPassword.length() > 0) {
                    // After the transformation change the cursor is put at the end; the length
                    // check skips this for an empty field.
                    mBinding.acetInputPassword.setSelection(mBinding.acetInputPassword.length())
                }
            }

            PasswordVisible.GONE -> {
                // 设置为密码
                mBinding.acetInputPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                // 移动光标到末尾
                if (mBinding.acetInputPassword.length() > 0) {
                    mBinding.acetInputPassword.setSelection(mBinding.acetInputPassword.length())
                }
            }
        }
        // Refreshes the icon so it matches the state just set.
        updatePasswordToggle()
    }

    /**
     * Same flip, transformation, cursor and icon steps as onPasswordToggleClick, applied to the
     * confirmation field and confirmPasswordVisibility.
     */
    private fun onConfirmPasswordToggleClick(view: View) {
        confirmPasswordVisibility = if (confirmPasswordVisibility == PasswordVisible.GONE) {
            PasswordVisible.VISIBLE
        } else {
            PasswordVisible.GONE
        }
        when (confirmPasswordVisibility) {
            PasswordVisible.VISIBLE -> {
                // 设置为明文
                mBinding.acetInputConfirmPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // 移动光标到末尾
                if (mBinding.acetInputConfirmPassword.length() > 0) {
                    mBinding.acetInputConfirmPassword.setSelection(mBinding.acetInputConfirmPassword.length())
                }
            }

            PasswordVisible.GONE -> {
                // 设置为密码
                mBinding.acetInputConfirmPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                // 移动光标到末尾
                if (mBinding.acetInputConfirmPassword.length() > 0) {
                    mBinding.acetInputConfirmPassword.setSelection(mBinding.acetInputConfirmPassword.length())
                }
            }
        }
        updateConfirmToggle()
    }

    /**
     * 确认按钮点击事件
     */
    private fun onSubmitClick(view: View) {
        attemptChangePassword()
    }

    /**
     * An empty message hides and clears the error text and restores the normal input background;
     * any other message shows it with the error background. The text watcher passes "" on each
     * edit, so typing clears an earlier error.
     */
    private fun showPasswordErrorMessage(message: String) {
        if (message.isEmpty()) {
            mBinding.tvPasswordError.visibility = View.GONE
            mBinding.tvPasswordError.text = ""
            mBinding.passwordInputBg.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.tvPasswordError.visibility = View.VISIBLE
            mBinding.tvPasswordError.text = message
            mBinding.passwordInputBg.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    /**
     * Read once on first use; a missing extras bundle or key yields "", and that empty value is
     * what onSubmit then receives.
     */
    private
    val userVerifyEmail: String by lazy {
        intent.extras?.getString(KEY_USER_VERIFY_EMAIL, "") ?: ""
    }
    private
    val userVerifyUuid: String by lazy {
        intent.extras?.getString(KEY_USER_VERIFY_UUID, "") ?: ""
    }

    private
    val verifyCode: String by lazy {
        intent.extras?.getString(KEY_VERIFY_CODE, "") ?: ""
    }

    /**
     * Same show/clear behaviour as showPasswordErrorMessage, for the confirmation text and its
     * background.
     */
    private fun showConfirmPasswordError(message: String) {
        if (message.isEmpty()) {
            mBinding.tvConfirmError.visibility = View.GONE
            mBinding.tvConfirmError.text = ""
            mBinding.confirmInputBg.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.tvConfirmError.visibility = View.VISIBLE
            mBinding.tvConfirmError.text = message
            mBinding.confirmInputBg.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    /**
     * 尝试执行忘记密码流程
     */
    private fun attemptChangePassword() {
        // Raw field text, not trimmed, so leading or trailing spaces take part in both checks.
        val password = mBinding.acetInputPassword.text.toString()
        val confirmPassword = mBinding.acetInputConfirmPassword.text.toString()


        // Both checks always run and both errors can show together; e.g. password "abc" with
        // confirmation "abd" fails validPassword and the match, so both messages appear.
        val isPasswordValid = password.validPassword()
        // Exact, case-sensitive equality; "Secret123" and "secret123" do not match.
        val isConfirmPasswordValid = password == confirmPassword

        // 如果有错误，显示错误信息并设置背景
        if (!isPasswordValid) {
            showPasswordErrorMessage(getString(com.belnovik.libcore.R.string.password_valid_hint))
        }

        if (!isConfirmPasswordValid) {
            showConfirmPasswordError(getString(com.belnovik.libcore.R.string.setting_change_password_inconsistent_password))
        }

        // 如果所有验证都通过，执行事件
        if (isPasswordValid && isConfirmPasswordValid) {
            // Logs the email and uuid before the request is sent.
            Log.i(
                TAG,
                "startChangePassword:jdoe 执行修改密码:$userVerifyEmail,uuid:$userVerifyUuid"
            )

            // The password is read again from the field rather than taken from the local value;
            // the trailing lambda is the only route to onPasswordChangeSuccess, and when it runs
            // is up to onSubmit.
            mViewModel.onSubmit(
                userVerifyEmail,
                mBinding.acetInputPassword.text.toString(),
                userVerifyUuid,
                verifyCode
            ) {
                onPasswordChangeSuccess()
            }
        }
    }

    /**
     * 密码修改成功
     */
    private fun onPasswordChangeSuccess() {
        Log.i(TAG, "startChangePassword:jdoe 修改密码成功")
        // Removes the "password" key through SafeSPUtils before leaving this screen.
        SafeSPUtils.remove("password")
        // Opens the guide screen with the NONE source page name, then finish() takes this activity
        // off the back stack.
        RouterModuleUser.naviToUserGuidActivity(this, GuestUserRegisterSourcePage.NONE.name)
        finish()
    }

    /**
     * Wires watchers and click listeners, then sets the starting state of the button, icons and
     * errors.
     */
    override fun initViewAfterPrepareLayoutView() {
        // 设置密码监听器
        mBinding.acetInputPassword.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // On each edit: update the toggle icon, re-check the eight-character rule for submit,
            // then clear this field's error.
            override fun afterTextChanged(s: android.text.Editable?) {
                updatePasswordToggle()
                updateSubmitEnabled()
                showPasswordErrorMessage("")
            }
        })

        // 设置确认密码监听器
        mBinding.acetInputConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Same sequence for the confirmation field, clearing only its own error.
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmToggle()
                updateSubmitEnabled()
                showConfirmPasswordError("")
            }
        })

        // 密码切换按钮点击
        mBinding.ivPasswordToggle.setOnClickListener(::onPasswordToggleClick)

        // 设置确认密码监听器
        mBinding.acetInputConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateConfirmToggle()
                updateSubmitEnabled()
                showConfirmPasswordError("")
            }
        })

        // 确认密码切换按钮点击
        mBinding.ivConfirmPasswordToggle.setOnClickListener(::onConfirmPasswordToggleClick)

        // 设置初始按钮状态
        disableSubmit()
        // 设置按钮点击监听器
        mBinding.btnSubmit.setOnClickListener(::onSubmitClick)

        // 初始化切换按钮状态
        updatePasswordToggle()
        // Run after the listeners are set so both icons start hidden while the fields are empty,
        // or show the masked icon if text is already present.
        updateConfirmToggle()

        // 初始化错误信息状态
        showPasswordErrorMessage("")
        // Clearing the errors also puts both inputs on the normal background.
        showConfirmPasswordError("")
    }

    /**
     * Sets up the toolbar in flToolbar with an empty title.
     */
    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, "")
    }


}
