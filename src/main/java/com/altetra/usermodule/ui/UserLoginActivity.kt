/*
 * Login screen that sends email and password to UserLoginViewModel.tryLogin. Its submit button is
 * enabled only while both fields are longer than six characters. The view model answers through
 * three callbacks: open the verify-code screen when the email must be verified, dismiss the
 * progress dialog on failure, or open the main screen (plus the guide on a first login) and post a
 * login-success event. This activity also observes that same event and finishes itself when it
 * arrives. Launch extras decide whether the back arrow is shown and whether every other activity
 * is finished on entry.
 */
package com.altetra.usermodule.ui

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.base.activity.WebViewUtils
import com.belnovik.libcore.base.ext.trimEmptyWord
import com.belnovik.libcore.config.POLICY_LINK
import com.belnovik.libcore.config.USER_AGREEMENT_LINK
import com.belnovik.libcore.constant.PasswordVisible
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleApp
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.EmailType
import com.belnovik.libcore.util.LanguageTool
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.ButtonShapeView
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserLoginBinding
import com.altetra.usermodule.vm.UserLoginViewModel
import top.quanotra.mkbaselib.view.textview.MultiActionClickableSpan
import kotlin.math.roundToInt

class UserLoginActivity : KiriBaseMvvmActivity<UserLoginViewModel, ActivityUserLoginBinding>() {

    override val enableMultiLayoutStatus: Boolean = false

    override val keyBoardEnable: Boolean = false

    /**
     * Starts as GONE, so the first tap on the eye icon switches to VISIBLE. Only GONE and VISIBLE
     * are acted on; any other value leaves the icon and the password masking unchanged.
     */
    private var passwordVisible = PasswordVisible.GONE

    override fun isKeepAliveOnUserDeleted(): Boolean = true

    private val fromInitPage by lazy {
        // Read once on first access; missing extras or a missing key both give false.
        intent.extras?.getBoolean("IS_OPEN_LOGIN_PAGE_FROM_INIT_PAGE", false) ?: false
    }

    private val isLoginExpired by lazy {
        intent.extras?.getBoolean("IS_LOGIN_EXPIRED", false) ?: false
    }

    private val fromSourcePageName: String by lazy {
        intent.extras?.getString("KEY_USER_REGISTER_SOURCE_PAGE") ?: ""
    }

    override val layoutResourceId: Int = R.layout.activity_user_login

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, "")
        // Hidden when the screen was opened from the init page, so there is nothing to go back to.
        toolbarBinding.acivBack.visibility = if (fromInitPage) View.GONE else View.VISIBLE
    }

    private val bsView: ButtonShapeView by lazy {
        ButtonShapeView(this, getString(R.string.log_in_title))
    }

    private fun dynamicAdjustForgetPasswordAndSignUpView() {
        // The margin is 29% of the screen width, shared by both links; a 1080 px wide screen gives
        // 313.2, rounded to 313 px.
        val viewManageTopMargin: Float = ScreenUtils.getScreenWidth() * 0.29f

        val layoutParams = mBinding.actvForgotPassword.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = viewManageTopMargin.roundToInt()

        val layoutParams2 = mBinding.actvSignUp.layoutParams as ConstraintLayout.LayoutParams
        layoutParams2.topMargin = viewManageTopMargin.roundToInt()
    }

    private fun changePasswordVisible() {
        // The password is trimmed first, so a password of only spaces hides the eye icon.
        if (mBinding.acetInputPassword.text.toString().trim().isEmpty()) {
            mBinding.acivPasswordVisiableStatus.visibility = View.GONE
        } else {
            mBinding.acivPasswordVisiableStatus.visibility = View.VISIBLE
            when (passwordVisible) {
                PasswordVisible.VISIBLE -> mBinding.acivPasswordVisiableStatus.setImageResource(R.mipmap.ic_password_visible)
                PasswordVisible.GONE -> mBinding.acivPasswordVisiableStatus.setImageResource(R.mipmap.ic_password_unvisible)
                else -> Unit
            }
        }
    }

    private fun checkLoginButtonAndChangeStatus() {
        // The comparison is strict and counts raw characters: a 6-character email or password
        // keeps the button disabled, while 7 and 7 enable it.
        if (mBinding.acetInputEmail.length() > 6 && mBinding.acetInputPassword.length() > 6) {
            bsView.changeViewToNormalStatus()
        } else {
            bsView.changeViewToDisableStatus()
        }
    }

    override fun registerEvent() {
        super.registerEvent()
        // Receives the success event, whether posted by this screen's own success callback or from
        // elsewhere, and closes the screen once the dialog is gone.
        LiveEventBus
            .get("EVENT_USER_LOGIN_SUCCESS_EVENT", Boolean::class.java)
            .observe(this) {
                dismissProgressDialog()
                this@UserLoginActivity.finishCurrentActivity()
            }
        LiveEventBus
            .get("EVENT_USER_LOGIN_OUT_EVENT", Boolean::class.java)
            .observe(this) {
                // A true logout flag hides the back arrow; false shows it again.
                if (it) {
                    toolbarBinding.acivBack.visibility = View.GONE
                } else {
                    toolbarBinding.acivBack.visibility = View.VISIBLE
                }
            }
        mViewModel.errorHintInfo.observeInActivity(this) {
            // The view model may emit a string resource id, which is resolved here, or any other
            // value, which is shown via toString; an empty string clears the error state.
            if (it is Int) {
                showErrorHintMessage(getString(it))
            } else {
                showErrorHintMessage(it.toString())
            }
        }
    }

    private fun showErrorHintMessage(message: String) {
        // An empty message hides the hint and restores the normal backgrounds of both input
        // frames; any other text marks both frames with the error background.
        if (message.isEmpty()) {
            mBinding.actvLoginFailedHint.visibility = View.GONE
            mBinding.actvLoginFailedHint.text = ""
            mBinding.clInputEmail.setBackgroundResource(R.drawable.acet_login_input_bg)
            mBinding.clInputPassword.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.actvLoginFailedHint.visibility = View.VISIBLE
            mBinding.actvLoginFailedHint.text = message
            mBinding.clInputEmail.setBackgroundResource(R.drawable.acet_login_input_bg_error)
            mBinding.clInputPassword.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    override fun initViewAfterPrepareLayoutView() {
        mBinding.acivClearInput.setOnClickListener {
            // Clearing the email also fires the email watcher, which hides this icon and disables
            // the button.
            mBinding.acetInputEmail.setText("")
        }

        mBinding.acivPasswordVisiableStatus.setOnClickListener {
            passwordVisible = if (passwordVisible == PasswordVisible.GONE) {
                PasswordVisible.VISIBLE
            } else {
                PasswordVisible.GONE
            }
            when (passwordVisible) {
                PasswordVisible.GONE -> {
                    // Swapping the transformation method can move the cursor, so it is put back at
                    // the end whenever there is text.
                    mBinding.acetInputPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    val textLength = mBinding.acetInputPassword.length()
                    if (textLength > 0) mBinding.acetInputPassword.setSelection(textLength)
                }

                PasswordVisible.VISIBLE -> {
                    mBinding.acetInputPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    val textLength = mBinding.acetInputPassword.length()
                    if (textLength > 0) mBinding.acetInputPassword.setSelection(textLength)
                }

                else -> Unit
            }
        }

        mBinding.acetInputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Each password edit re-evaluates the eye icon visibility and the button state. Unlike
            // email edits, it leaves any shown error in place.
            override fun afterTextChanged(text: Editable?) {
                changePasswordVisible()
                checkLoginButtonAndChangeStatus()
            }
        })

        mBinding.acetInputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(text: Editable?) {
                // Any non-empty email edit clears a previous login error.
                if (text?.isEmpty() == true) {
                    mBinding.acivClearInput.visibility = View.GONE
                } else {
                    showErrorHintMessage("")
                    mBinding.acivClearInput.visibility = View.VISIBLE
                }
                checkLoginButtonAndChangeStatus()
            }
        })

        mBinding.actvForgotPassword.setOnClickListener {
            RouterModuleUser.naviToUserForgotPasswordActivity(this@UserLoginActivity)
        }

        mBinding.actvSignUp.setOnClickListener {
            RouterModuleUser.naviToUserRegisterActivity(this@UserLoginActivity, "")
        }

        mBinding.flButtonView.addView(bsView)
        // The callbacks are positional: first, email verification needed, receiving the value
        // later passed on to the verify screen; second, failure; third, success with a first-login
        // flag. The view model receives text processed by trimEmptyWord, while the verify screen
        // receives the raw field text.
        bsView.setListener {
            mViewModel.tryLogin(mBinding.acetInputEmail.text.toString().trimEmptyWord(),
                mBinding.acetInputPassword.text.toString().trimEmptyWord(), {
                    // 需要去做邮箱验证
                    post {
                        dismissProgressDialog()
                        RouterModuleUser.naviToUserVerifyCodeActivity(
                            this@UserLoginActivity,
                            mBinding.acetInputEmail.text.toString(),
                            GuestUserRegisterSourcePage.NONE.name,
                            "",
                            it,
                            mBinding.acetInputPassword.text.toString(),
                            verifyType = EmailType.Register
                        )
                    }
                }, { dismissProgressDialog() }, { isFirstLogin ->
                    // 已经登陆成功，跳转到app
                    dismissProgressDialog()
                    // The stored email is what prefills the email field on the next visit to this
                    // screen.
                    SafeSPUtils.putValue("KEY_USER_IS_WATCHED_FIRST_GUID", true)
                    SafeSPUtils.putValue("KEY_USER_EMAIL", UserInfoHelper.getUserInfo().email)
                    // The main screen is opened before the guide, so on a first login the guide
                    // opens after it.
                    RouterModuleApp.naviToAppMainActivity(this)
                    if (isFirstLogin) {
                        RouterModuleOther.naviToGuidActivity(this, TutorialSource.StartApp.value)
                    }
                    // This post reaches the observer registered in registerEvent, which finishes
                    // this screen.
                    LiveEventBus
                        .get("EVENT_USER_LOGIN_SUCCESS_EVENT", Boolean::class.java)
                        .post(true)
                })
        }
        // A logged-in guest gets no prefill; everyone else gets the remembered email or an empty
        // string. setText fires the email watcher.
        val isGuestAndLoginUser = UserInfoHelper.checkUserIsLogin() && UserInfoHelper.isGuestUser()
        if (!isGuestAndLoginUser) {
            mBinding.acetInputEmail.setText(SafeSPUtils.getString("KEY_USER_EMAIL", ""))
        }
        showErrorHintMessage("")
        // This forces the initial disabled state; the prefill alone cannot enable the button,
        // because the password is still short.
        bsView.changeViewToDisableStatus()
        changePasswordVisible()

        if (isLoginExpired) {
            // When the login has expired, every other activity known to ActivityUtils is finished,
            // leaving this screen as the only one.
            ActivityUtils.getActivityList().forEach {
                if (it != this) {
                    ActivityUtils.finishActivity(it)
                }
            }
        }
        dynamicAdjustForgetPasswordAndSignUpView()
    }

    override fun initDataAfterPrepareLayoutView() {
        val textTotal =
            getString(R.string.login_terms_all)
        val textTarget1 = getString(R.string.login_terms_service)
        val textTarget2 = getString(R.string.login_terms_privacy_policy)
        // A case-insensitive search from index 0 finds the first occurrence. If the phrase is
        // absent, start becomes -1 and end becomes the phrase length minus one. Example: a phrase
        // of 16 characters found at 12 spans 12 to 28.
        val spannableSpanStartPosition1 = textTotal.indexOf(textTarget1, 0, true)
        val spannableSpanEndPosition1 = textTotal.indexOf(textTarget1, 0, true) + textTarget1.length
        val action1 = MultiActionClickableSpan(
            spannableSpanStartPosition1,
            spannableSpanEndPosition1,
            getColor(R.color.color_primary),
            bold = false,
            hasUnderline = false
        ) { _, _ ->
            WebViewUtils.jump(
                this,
                USER_AGREEMENT_LINK + LanguageTool.webLanguageParam(),
                getString(R.string.about_app_user_agreement)
            )
        }
        val spannableSpanStartPosition2 = textTotal.indexOf(textTarget2, 0, true)
        val spannableSpanEndPosition2 = textTotal.indexOf(textTarget2, 0, true) + textTarget2.length
        // Same lookup for the privacy phrase; unlike the terms span, this span is underlined.
        val action2 = MultiActionClickableSpan(
            spannableSpanStartPosition2,
            spannableSpanEndPosition2,
            getColor(R.color.color_primary),
            bold = false,
            hasUnderline = true
        ) { _, _ ->
            WebViewUtils.jump(
                this,
                POLICY_LINK + LanguageTool.webLanguageParam(),
                getString(R.string.about_app_privacy_agreement)
            )
        }
        // Both spans are applied to the full terms text at once; each opens a web view with the
        // language parameter appended to its link.
        mBinding.actvProtocol.setText(textTotal, action1, action2)
    }
}
