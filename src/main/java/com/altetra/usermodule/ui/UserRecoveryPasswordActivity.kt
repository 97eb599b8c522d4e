/*
 * Lets a user set a new password, using the email, uuid and verification code passed in the
 * launching intent's extras. Text watchers on the two password fields run after every edit and
 * keep three things in sync: the eye icon, the submit button's enabled state and the error hints.
 * Each eye icon flips its own PasswordVisible flag, which decides whether that field's text is
 * masked. Pressing submit validates both fields, and only input that passes is sent to the view
 * model. The onSubmit callback clears the stored "password" entry, opens login and finishes this
 * screen.
 */
package com.altetra.usermodule.ui

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.base.ext.validPassword
import com.belnovik.libcore.constant.PasswordVisible
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.ButtonShapeView
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserRecoveryPasswordBinding
import com.altetra.usermodule.vm.UserRecoveryPasswordViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * The type arguments fix the view model behind mViewModel and the binding type behind mBinding.
 */
class UserRecoveryPasswordActivity : KiriBaseMvvmActivity<UserRecoveryPasswordViewModel, ActivityUserRecoveryPasswordBinding>() {

    override val layoutResourceId = R.layout.activity_user_recovery_password

    override val enableMultiLayoutStatus = false

    /**
     * Lazy, so the intent is read on first use. Missing extras or a missing key both give an empty
     * string, never null.
     */
    private val email by lazy {
        intent.extras?.getString("KEY_USER_VERIFY_EMAIL", "")
            ?: ""
    }
    private val uuid by lazy {
        intent.extras?.getString("KEY_USER_VERIFY_UUID", "")
            ?: ""
    }

    /**
     * Created once with the submit label. initViewAfterPrepareLayoutView attaches it and starts it
     * disabled.
     */
    private val bsView: ButtonShapeView by lazy {
        ButtonShapeView(this, getString(R.string.common_submit))
    }

    private val code by lazy {
        intent.extras?.getString("KEY_VERIFY_CODE", "")
            ?: ""
    }

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, "")
    }

    /**
     * Starts as GONE, meaning masked, which matches the field's default masked input.
     */
    private var passwordInputVisible = PasswordVisible.GONE

    /**
     * The icon shows only when the trimmed text is non-empty, so "   " hides it. The image follows
     * passwordInputVisible. Any other PasswordVisible value leaves the current image as it is.
     */
    private fun changePasswordInputVisible() {
        if (mBinding.acetInputPassword.text.toString().trim().isEmpty()) {
            mBinding.acivPasswordVisiableStatus.visibility = View.GONE
        } else {
            mBinding.acivPasswordVisiableStatus.visibility = View.VISIBLE
            when (passwordInputVisible) {
                PasswordVisible.VISIBLE -> {
                    mBinding.acivPasswordVisiableStatus.setImageResource(R.mipmap.ic_password_visible)
                }
                PasswordVisible.GONE -> {
                    mBinding.acivPasswordVisiableStatus.setImageResource(R.mipmap.ic_password_unvisible)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    private var passwordConfirmVisible = PasswordVisible.GONE

    /**
     * Same rule as changePasswordInputVisible, applied to the confirm field and
     * passwordConfirmVisible.
     */
    private fun changePasswordConfirmVisible() {
        if (mBinding.acetInputConfirmPassword.text.toString().trim().isEmpty()) {
            mBinding.acivConfirmPasswordVisiableStatus.visibility = View.GONE
        } else {
            mBinding.acivConfirmPasswordVisiableStatus.visibility = View.VISIBLE
            when (passwordConfirmVisible) {
                PasswordVisible.VISIBLE -> {
                    mBinding.acivConfirmPasswordVisiableStatus.setImageResource(R.mipmap.ic_password_visible)
                }
                PasswordVisible.GONE -> {
                    mBinding.acivConfirmPasswordVisiableStatus.setImageResource(R.mipmap.ic_password_unvisible)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }


    /**
     * Both checks run before the early return, so a password that fails validPassword and also
     * differs from the confirm field shows both hints at once.
     */
    private fun startChangePassword() {

        var inputErr = false

        if (!mBinding.acetInputPassword.text.toString().validPassword()) {
            inputErr = true
            showErrorHintForPassword(getString(R.string.password_valid_hint))
        }

        val password = mBinding.acetInputPassword.text.toString()
        val passwordConfirm = mBinding.acetInputConfirmPassword.text.toString()

        // The comparison is exact and untrimmed: "abc12345 " and "abc12345" count as different.
        if (password != passwordConfirm) {
            inputErr = true
            showErrorHintForConfirmPassword(getString(R.string.setting_change_password_inconsistent_password))
        }

        if (inputErr) return

        // 执行修改密码
        Log.i(TAG,"startChangePassword:tomv 执行修改密码:$email," +
                "uuid:$uuid")

        // The password is read from the field again here rather than reused from the local value.
        // The trailing lambda removes the saved "password" entry, routes to login with source NONE
        // and finishes this activity. When it runs is decided by onSubmit.
        mViewModel.onSubmit(email, mBinding.acetInputPassword.text.toString(), uuid, code) {

            Log.i(TAG,"startChangePassword:tomv 修改密码成功")
            // 修改成功删除掉原始的密码
            SafeSPUtils.remove("password")
            // 回到登录
            RouterModuleUser.naviToUserLoginActivity(
                this,
                GuestUserRegisterSourcePage.NONE.name
            )
            // 关闭当前页面
            finishCurrentActivity()
        }
    }

    /**
     * An empty hint is the reset path: it hides the text and restores the normal background.
     * Watchers call it with "" after each edit, so an error disappears as soon as the user types.
     */
    private fun showErrorHintForConfirmPassword(hint: String) {
        if (hint.isEmpty()) {
            mBinding.actvErrorHintForConfirmPassword.visibility = View.GONE
            mBinding.actvErrorHintForConfirmPassword.text = ""
            mBinding.clInputConfirmPassword.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.actvErrorHintForConfirmPassword.visibility = View.VISIBLE
            mBinding.actvErrorHintForConfirmPassword.text = hint
            mBinding.clInputConfirmPassword.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    /**
     * Same reset and show logic as showErrorHintForConfirmPassword, applied to the password field.
     */
    private fun showErrorHintForPassword(hint: String) {
        if (hint.isEmpty()) {
            mBinding.actvErrorHintForPassword.visibility = View.GONE
            mBinding.actvErrorHintForPassword.text = ""
            mBinding.clInputPassword.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.actvErrorHintForPassword.visibility = View.VISIBLE
            mBinding.actvErrorHintForPassword.text = hint
            mBinding.clInputPassword.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }


    /**
     * Uses raw lengths, without trimming, with a minimum of 8 for both fields. For example,
     * lengths 8 and 7 leave the button disabled. An enabled button only means both fields are long
     * enough; startChangePassword still validates the content.
     */
    private fun checkNextButtonAndChangeStatus() {

        val password = mBinding.acetInputPassword.length()
        val passwordConfirm = mBinding.acetInputConfirmPassword.length()

        if (password < 8 || passwordConfirm < 8) {
            bsView.changeViewToDisableStatus()
        } else {
            bsView.changeViewToNormalStatus()
        }
    }

    /**
     * No data loading is needed: everything comes from the intent extras when first used.
     */
    override fun initDataAfterPrepareLayoutView() {

    }

    /**
     * Wires the listeners, attaches the submit button and sets the initial icon and hint state.
     */
    override fun initViewAfterPrepareLayoutView() {

        mBinding.acetInputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Order per edit: refresh the eye icon, re-check the button, then clear this field's
            // error hint.
            override fun afterTextChanged(s: Editable?) {
                changePasswordInputVisible()
                checkNextButtonAndChangeStatus()
                showErrorHintForPassword("")
            }
        })
        mBinding.acetInputConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                changePasswordConfirmVisible()
                checkNextButtonAndChangeStatus()
                showErrorHintForConfirmPassword("")
            }
        })

        // Toggles the flag: GONE becomes VISIBLE, and any other value becomes GONE.
        mBinding.acivPasswordVisiableStatus.setOnClickListener {
            when (passwordInputVisible) {
                PasswordVisible.GONE -> {
                    passwordInputVisible = PasswordVisible.VISIBLE
                }
                else -> {
                    passwordInputVisible = PasswordVisible.GONE
                }
            }

            // Applies the new flag: HideReturnsTransformationMethod shows plain text, and
            // PasswordTransformationMethod masks it.
            when (passwordInputVisible) {
                PasswordVisible.VISIBLE -> {
                    // 密码可见
                    mBinding.acetInputPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    // Puts the caret after the last character. The check skips the call on an
                    // empty field.
                    val posit = mBinding.acetInputPassword.length()
                    if (posit > 0) {
                        mBinding.acetInputPassword.setSelection(posit)
                    }
                }
                PasswordVisible.GONE -> {
                    //密码不可见
                    mBinding.acetInputPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    val posit = mBinding.acetInputPassword.length()
                    if (posit > 0) {
                        mBinding.acetInputPassword.setSelection(posit)
                    }
                }
                else -> {
                    // do nothing
                }
            }
            // Updates the icon image to the flag just set.
            changePasswordInputVisible()
            // Reports the click to the analytics SDK's auto-track helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mBinding.acetInputConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                changePasswordConfirmVisible()
                checkNextButtonAndChangeStatus()
                showErrorHintForConfirmPassword("")
            }
        })

        // Same toggle as for the password field, applied to the confirm field and
        // passwordConfirmVisible.
        mBinding.acivConfirmPasswordVisiableStatus.setOnClickListener {
            when (passwordConfirmVisible) {
                PasswordVisible.GONE -> {
                    passwordConfirmVisible = PasswordVisible.VISIBLE
                }
                else -> {
                    passwordConfirmVisible = PasswordVisible.GONE
                }
            }

            when (passwordConfirmVisible) {
                PasswordVisible.VISIBLE -> {
                    // 密码可见
                    mBinding.acetInputConfirmPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    val posit = mBinding.acetInputConfirmPassword.length()
                    if (posit > 0) {
                        mBinding.acetInputConfirmPassword.setSelection(posit)
                    }
                }
                PasswordVisible.GONE -> {
                    //密码不可见
                    mBinding.acetInputConfirmPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    val posit = mBinding.acetInputConfirmPassword.length()
                    if (posit > 0) {
                        mBinding.acetInputConfirmPassword.setSelection(posit)
                    }
                }
                else -> {
                    // do nothing
                }
            }
            changePasswordConfirmVisible()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The button is added and then disabled, because both fields start empty and fall under
        // the 8-character minimum.
        mBinding.flButtonView.addView(bsView)
        bsView.changeViewToDisableStatus()

        // Submit runs validation and the request. Nothing else calls startChangePassword.
        bsView.setListener {
            startChangePassword()
        }

        // The initial pass hides both eye icons while the fields are empty, before any watcher has
        // fired.
        changePasswordInputVisible()
        changePasswordConfirmVisible()

        // Clears both error hints and backgrounds so the screen opens without errors.
        showErrorHintForPassword("")
        showErrorHintForConfirmPassword("")
    }

}
