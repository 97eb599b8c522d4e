/*
 * Runs the forgot-password screen: it takes an email, asks the view model to send a reset
 * verification code and then opens the verify-code screen. Each edit clears any inline error and
 * recomputes whether submit is clickable. Submit checks the address format locally before any
 * request goes out. Errors reach the same inline view from two sources: the request callbacks and
 * the view model's errorMsgEmailEvent. showEmailError is the single place that toggles the error
 * text and the input background.
 */
package com.altetra.usermodule.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.widget.ButtonShapeView
import com.altetra.usermodule.R
import com.altetra.usermodule.vm.UserForgotPasswordViewModel
import com.altetra.usermodule.databinding.ActivityUserForgotPasswordNewBinding
import com.belnovik.libcore.network.EmailType

@Route(path = "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_FORGOT_PASSWORD_ACTIVITY_NEW")
class UserForgotPasswordActivityNew :
    KiriBaseMvvmActivity<UserForgotPasswordViewModel, ActivityUserForgotPasswordNewBinding>() {

    /**
     * Backs enableMultiLayoutStatus; nothing in this class assigns it, so it reads false.
     */
    private var mMultiLayoutStatus: Boolean = false

    private fun updateSubmitState() {
        refreshSubmitState()
    }

    /**
     * Runs as the view model's onEmailNotExist callback and shows the not-registered message in
     * the inline error slot.
     */
    private fun onEmailNotRegistered() {
        showEmailError(getString(com.belnovik.libcore.R.string.email_not_registered))
    }

    private fun updateEmailError(message: String) {
        showEmailError(message)
    }

    private fun doNothing() {}

    /**
     * The session id from the successful request is forwarded as uuid. The email is read again
     * from the input at this moment. The progress dialog is dismissed first, and the screen
     * finishes so Back does not return to it.
     */
    private fun navigateToVerifyCode(sessionId: String) {
        dismissProgressDialog()
        RouterModuleUser.naviToUserVerifyCodeActivity(
            context = this@UserForgotPasswordActivityNew,
            email = mBinding.acetInputEmail.text.toString(),
            sourPageName = GuestUserRegisterSourcePage.NONE.name,
            verifyType = EmailType.ResetPassword,
            uuid = sessionId,
        )
        finishCurrentActivity()
    }

    override val layoutResourceId: Int
        get() = R.layout.activity_user_forgot_password_new

    override val enableMultiLayoutStatus: Boolean
        get() = mMultiLayoutStatus

    private val submitButton by lazy { createSubmitButton() }

    private fun createSubmitButton(): ButtonShapeView {
        return ButtonShapeView(
            this,
            getString(com.belnovik.libcore.R.string.common_submit)
        )
    }

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, "")
        // Applies a baseline of visible bars with dark navigation icons. The builder below then
        // reconfigures them, and hides the bars again only in full-screen mode.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).removeSupportAllView().navigationBarDarkIcon(true).init()
        val immersionBar = ImmersionBar.with(this)
        if (enableFullScreenMode) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
            immersionBar.transparentBar()
            immersionBar.fullScreen(true)
            immersionBar.fitsSystemWindows(false)
            immersionBar.navigationBarDarkIcon(true)
        }
        // Pads the toolbar so it sits below the status bar rather than under it.
        immersionBar.titleBar(mBinding.flToolbar)
        immersionBar.statusBarDarkFont(enableDarkFont)
        immersionBar.autoDarkModeEnable(true)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.keyboardEnable(keyBoardEnable)
        immersionBar.init()
    }

    override fun initDataAfterPrepareLayoutView() {}

    override fun initViewAfterPrepareLayoutView() {
        mBinding.acetInputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit first clears the error, so a stale message never sits under text the user
            // has since changed.
            override fun afterTextChanged(s: Editable?) {
                updateEmailError("")
                updateSubmitState()
            }
        })
        mBinding.btnSubmit.setOnClickListener { this.onSubmitClicked(it) }

        mViewModel.errorMsgEmailEvent.observeInActivity(this) {
            onEmailErrorChanged(it)
        }

        // Running disable after refresh leaves the button disabled until the first edit, even if
        // the field already holds more than 6 characters.
        refreshSubmitState()
        disableSubmitButton()
    }

    /**
     * An empty message means "clear". It hides the error view and restores the normal input
     * background instead of showing a blank error.
     */
    fun showEmailError(msg: String) {
        if (msg.isEmpty()) {
            mBinding.tvEmailError.visibility = View.GONE
            mBinding.tvEmailError.text = ""
            mBinding.flEmailInput.setBackgroundResource(R.drawable.acet_login_input_bg)
            return
        }
        mBinding.tvEmailError.visibility = View.VISIBLE
        mBinding.tvEmailError.text = msg
        mBinding.flEmailInput.setBackgroundResource(R.drawable.acet_login_input_bg_error)
    }

    private fun onSubmitClicked(view: View) {
        submitForgotPassword()
    }

    fun submitForgotPassword() {
        // Only text accepted by RegexUtils.isEmail sends a request. Otherwise the hint is shown inline
        // and no dialog is opened.
        if (RegexUtils.isEmail(mBinding.acetInputEmail.text.toString())) {
            showProgressDialog()
            // The unknown-email callback shows an inline error. On success the screen navigates
            // with the returned session id. The failure callback does nothing here.
            mViewModel.sendVerificationCode(
                email = mBinding.acetInputEmail.text.toString(),
                type = EmailType.ResetPassword,
                onEmailNotExist = { this.onEmailNotRegistered() },
                onFailed = { this.doNothing() },
                onSuccess = { navigateToVerifyCode(it) })
            return
        }
        showEmailError(getString(com.belnovik.libcore.R.string.recover_password_incorrect_email_hint))
    }

    // The submit button is only enabled once the input is longer than 6 characters
    fun refreshSubmitState() {
        if (mBinding.acetInputEmail.length() > 6) {
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }

    fun disableSubmitButton() {
        // Blocks taps through isClickable rather than isEnabled, so the greyed look comes only
        // from the colours set below.
        mBinding.btnSubmit.isClickable = false
        mBinding.btnSubmit.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.color_model_cache_legend_free_space))
        mBinding.btnSubmit.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.sign_submit_text))
    }

    fun enableSubmitButton() {
        mBinding.btnSubmit.isClickable = true
        mBinding.btnSubmit.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.selectLeftColor))
        mBinding.btnSubmit.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.ps_color_white))
    }

    override fun onResume() {
        super.onResume()
        // Sets this shared flag again on every resume, not only on first open.
        ModelContent.guideOpenOtherAct = true
    }

    private fun onEmailErrorChanged(message: String) {
        showEmailError(message)
    }

}
