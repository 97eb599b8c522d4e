/*
 * Runs the email sign-up screen. Users enter an email, a password and an optional invite code.
 * Text watchers keep the clear and eye icons, the inline error hints and the submit button's
 * enabled look in step with what is typed. Tapping submit validates the fields in a fixed order
 * and only then hands them to UserRegisterViewModel.onSubmit, passing callbacks that either show a
 * network-error dialog or open the verification-code screen. The view model's events can also show
 * email errors, redirect to login or open verification, and a global login-success bus event
 * closes the screen.
 */
package com.altetra.usermodule.ui

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.widget.ButtonShapeView
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.usermodule.R
import com.altetra.usermodule.vm.UserRegisterViewModel

import com.belnovik.libcore.network.EmailType

import com.belnovik.libcore.appContext

import com.altetra.usermodule.databinding.ActivityUserRegisterNewBinding as UserRegisterNewBinding


import top.quanotra.mkbaselib.view.textview.MultiActionClickableSpan

import com.belnovik.libcore.constant.PasswordVisible



import com.belnovik.libcore.base.activity.WebViewUtils
import com.belnovik.libcore.util.LanguageTool
import com.belnovik.libcore.config.USER_AGREEMENT_LINK
import com.belnovik.libcore.config.POLICY_LINK
import com.belnovik.libcore.base.ext.trimEmptyWord
import com.belnovik.libcore.base.ext.isEmail
import com.belnovik.libcore.base.ext.validPassword
import com.belnovik.libcore.base.ext.validInvitationCode

/**
 * The screen is reached through this route path rather than by direct class reference, so the
 * string must match what callers navigate to.
 */
@Route(path = "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_REGISTER_ACTIVITY_NEW")
class UserRegisterActivityNew : KiriBaseMvvmActivity<UserRegisterViewModel, UserRegisterNewBinding>() {

    /**
     * Folder is the collapsed state of the invite code section; updateExpandIcon turns each value
     * into an arrow rotation and input visibility.
     */
    enum class ExpandState {
        Expanded,
        Folder
    }

    /**
     * Backs the enableMultiLayoutStatus override below; nothing in this class reassigns it, so
     * that override reports false.
     */
    private var multiLayoutEnabled: Boolean = false
    /**
     * Backs the keyBoardEnable override; nothing in this class reassigns it, so that override
     * reports false.
     */
    private var keyboardEnabled: Boolean = false
    /**
     * Starts collapsed, so the invite code input is hidden until the title row is tapped.
     */
    private var expandState = ExpandState.Folder
    /**
     * GONE means the password is masked; only onPasswordVisibilityClick flips it, and
     * updatePasswordIcon picks the eye image from it.
     */
    private var passwordVisibility = PasswordVisible.GONE

    /**
     * A missing extras bundle or a missing key both yield false; when true, initToolbar hides the
     * back arrow.
     */
    private val fromInitPage: Boolean by lazy {
        val bundle = intent.extras
        bundle?.getBoolean("IS_OPEN_LOGIN_PAGE_FROM_INIT_PAGE", false) ?: false
    }

    /**
     * Empty when the extra is absent; it is only logged here and forwarded to the login and
     * verify-code screens.
     */
    private val sourcePage: String by lazy {
        val bundle = intent.extras
        bundle?.let { b -> b.getString("KEY_USER_REGISTER_SOURCE_PAGE") } ?: ""
    }

    /**
     * Empty when absent; forwarded unchanged to the login and verify-code screens.
     */
    val registerType: String by lazy {
        val bundle = intent.extras
        bundle?.let { b -> b.getString("KEY_USER_REGISTER_TYPE") } ?: ""
    }

    /**
     * Built on first access, which happens in initViewAfterPrepareLayoutView, where it is disabled
     * and given its listener.
     */
    private val submitButton: ButtonShapeView by lazy {
        ButtonShapeView(this@UserRegisterActivityNew, getString(com.belnovik.libcore.R.string.common_submit))
    }

    override val enableMultiLayoutStatus: Boolean
        get() = multiLayoutEnabled

    override val keyBoardEnable: Boolean
        get() = keyboardEnabled

    override val layoutResourceId: Int
        get() = R.layout.activity_user_register_new

    override fun initDataAfterPrepareLayoutView() {
        Log.i(TAG, "my source4:$sourcePage")
    }

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, "")
        toolbarBinding.acivBack.visibility = if (fromInitPage) View.GONE else View.VISIBLE
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
    }

    override fun initViewAfterPrepareLayoutView() {
        mBinding.acetInputPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A non-empty edit clears any password error, so an error hint lasts only until
                // the user types again.
                if (s?.isEmpty() == true) {
                    mBinding.acivPasswordVisible.visibility = View.GONE
                } else {
                    showPasswordError("")
                    mBinding.acivPasswordVisible.visibility = View.VISIBLE
                }
                // This runs after the branch above and rechecks with trimmed text, so a password
                // of only spaces ends with the eye icon hidden even though the line above showed
                // it.
                updatePasswordIcon()
                updateSubmitButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mBinding.acivPasswordVisible.setOnClickListener { onPasswordVisibilityClick(it) }
        mBinding.acetInputEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Same pattern as the password field: the clear icon shows only while there is
                // text, and any non-empty edit wipes the email error.
                if (s?.isEmpty() == true) {
                    mBinding.acivEmailClear.visibility = View.GONE
                } else {
                    showEmailError("")
                    mBinding.acivEmailClear.visibility = View.VISIBLE
                }
                updateSubmitButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mBinding.acivEmailClear.setOnClickListener { onEmailClearClick(it) }
        mBinding.acetInputInviteCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any change to the invite code, including deleting characters, clears its error
                // hint; the code does not affect the submit button state.
                showInviteCodeError("")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The bound submit view calls submitRegister directly; its clickability is toggled by
        // enable/disableSubmitButton.
        mBinding.stvSubmit.setOnClickListener { onSubmitClick(it) }
        submitButton.changeViewToDisableStatus()
        // The 1000 is passed to ButtonShapeView.setListener alongside the callback, which also
        // ends in submitRegister.
        submitButton.setListener({ onSubmitDebounced() }, 1000)
        mBinding.actvLogin.setOnClickListener { onLoginLinkClick(it) }
        mBinding.clInviteCodeTitle.setOnClickListener { toggleExpand(it) }
        val source = getString(com.belnovik.libcore.R.string.login_terms_all)
        val serviceLabel = getString(com.belnovik.libcore.R.string.login_terms_service)
        val privacyLabel = getString(com.belnovik.libcore.R.string.login_terms_privacy_policy)
        val startService = source.indexOf(serviceLabel, ignoreCase = true)
        val startPrivacy = source.indexOf(privacyLabel, ignoreCase = true)
        val spans = mutableListOf<MultiActionClickableSpan>()
        // A span is added only when its label was found, so a missing label leaves that text plain
        // instead of creating a span with a bad range.
        startService.takeIf { it >= 0 }?.let { start ->
            spans.add(
                MultiActionClickableSpan(
                    startPos = start,
                    endPos = start + serviceLabel.length,
                    color = getColor(com.belnovik.libcore.R.color.color_primary),
                    enableBold = false,
                    enableUnderLine = false,
                    listener = { v, span -> onUserAgreementClick(v, span) }
                )
            )
        }
        // The privacy span differs from the service span only in being underlined and in which
        // agreement page it opens.
        startPrivacy.takeIf { it >= 0 }?.let { start ->
            spans.add(
                MultiActionClickableSpan(
                    startPos = start,
                    endPos = start + privacyLabel.length,
                    color = getColor(com.belnovik.libcore.R.color.color_primary),
                    enableBold = false,
                    enableUnderLine = true,
                    listener = { v, span -> onPrivacyAgreementClick(v, span) }
                )
            )
        }
        // The spans are spread as varargs; with none found, the terms sentence is set as plain
        // text.
        mBinding.actvTerms.setText(source, *spans.toTypedArray())
        // Sets the initial visual state explicitly, because the text watchers fire only on later
        // edits.
        showEmailError("")
        showPasswordError("")
        showInviteCodeError("")
        updateSubmitButtonState()
        updateExpandIcon()
        updatePasswordIcon()
    }

    /**
     * Expanded shows the invite code input with the arrow turned 90 degrees; Folder hides it with
     * the arrow at 0.
     */
    fun updateExpandIcon() {
        when (expandState) {
            ExpandState.Expanded -> {
                mBinding.acivInviteCodeArrow.rotation = 90f
                mBinding.clInviteCodeInput.visibility = View.VISIBLE
            }

            ExpandState.Folder -> {
                mBinding.acivInviteCodeArrow.rotation = 0f
                mBinding.clInviteCodeInput.visibility = View.GONE
            }
        }
    }

    private fun updatePasswordIcon() {
        // Whitespace-only input counts as empty here, although the length checks elsewhere count
        // raw characters.
        if (mBinding.acetInputPassword.text.toString().trim().isEmpty()) {
            mBinding.acivPasswordVisible.visibility = View.GONE
            return
        }
        mBinding.acivPasswordVisible.visibility = View.VISIBLE
        when (passwordVisibility) {
            PasswordVisible.VISIBLE -> mBinding.acivPasswordVisible.setImageResource(com.belnovik.libcore.R.mipmap.ic_password_visible)
            PasswordVisible.GONE -> mBinding.acivPasswordVisible.setImageResource(com.belnovik.libcore.R.mipmap.ic_password_unvisible)
        }
    }

    private fun updateSubmitButtonState() {
        // Both fields need more than 6 raw characters, so at least 7 each. An email of 6
        // characters keeps the button disabled whatever the password is. This only governs the
        // button's look and clickability; the real format checks happen in submitRegister.
        if (mBinding.acetInputEmail.length() > 6 && mBinding.acetInputPassword.length() > 6) {
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }

    /**
     * An empty message both hides the hint and clears its text, so a later show never briefly
     * displays stale text.
     */
    fun updateErrorHint(textView: AppCompatTextView, msg: String) {
        if (msg.isEmpty()) {
            textView.visibility = View.GONE
            textView.text = ""
        } else {
            textView.visibility = View.VISIBLE
            textView.text = msg
        }
    }

    private fun toggleExpand(v: View) {
        expandState = if (expandState == ExpandState.Folder) ExpandState.Expanded else ExpandState.Folder
        updateExpandIcon()
    }

    private fun onPasswordVisibilityClick(v: View) {
        // The state is flipped first and then applied. Swapping the transformation method can move
        // the caret, so it is put back at the end of the text; an empty field skips setSelection.
        passwordVisibility = if (passwordVisibility == PasswordVisible.GONE) PasswordVisible.VISIBLE else PasswordVisible.GONE
        when (passwordVisibility) {
            PasswordVisible.VISIBLE -> {
                mBinding.acetInputPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                val position = mBinding.acetInputPassword.length()
                if (position > 0) {
                    mBinding.acetInputPassword.setSelection(position)
                }
            }

            PasswordVisible.GONE -> {
                mBinding.acetInputPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                val position = mBinding.acetInputPassword.length()
                if (position > 0) {
                    mBinding.acetInputPassword.setSelection(position)
                }
            }
        }
    }

    private fun onUserAgreementClick(v: View, span: MultiActionClickableSpan) {
        // The page URL is the fixed link with the current language parameter appended, opened in
        // the in-app web view with a localized title.
        val url = USER_AGREEMENT_LINK + LanguageTool.webLanguageParam()
        val title = getString(com.belnovik.libcore.R.string.about_app_user_agreement)
        WebViewUtils.jump(this@UserRegisterActivityNew, url, title)
    }

    private fun onPrivacyAgreementClick(v: View, span: MultiActionClickableSpan) {
        val url = POLICY_LINK + LanguageTool.webLanguageParam()
        val title = getString(com.belnovik.libcore.R.string.about_app_privacy_agreement)
        WebViewUtils.jump(this@UserRegisterActivityNew, url, title)
    }

    private fun onEmailClearClick(v: View) {
        // Clearing the text triggers the email watcher, which hides this icon and disables submit;
        // the lines after then reset the error and background.
        mBinding.acetInputEmail.setText("")
        showEmailError("")
        mBinding.clInputEmail.setBackgroundResource(R.drawable.acet_login_input_bg)
    }

    private fun onSubmitClick(v: View) {
        submitRegister()
    }

    private fun onSubmitDebounced() {
        submitRegister()
    }

    private fun onLoginLinkClick(v: View) {
        // Passes on the same source page and register type this screen received.
        RouterModuleUser.naviToUserLoginActivity2(this@UserRegisterActivityNew, sourcePage, registerType)
    }

    /**
     * An empty message restores the normal input background; any other message shows the hint and
     * switches the container to the error background.
     */
    fun showEmailError(msg: String) {
        updateErrorHint(mBinding.actvEmailErrorHint, msg)
        if (msg.isEmpty()) {
            mBinding.clInputEmail.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.clInputEmail.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    fun showPasswordError(msg: String) {
        updateErrorHint(mBinding.actvPasswordErrorHint, msg)
        if (msg.isEmpty()) {
            mBinding.clInputPassword.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.clInputPassword.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    fun showInviteCodeError(msg: String) {
        updateErrorHint(mBinding.actvInviteCodeInputErrorHint, msg)
        if (msg.isEmpty()) {
            mBinding.clInviteCodeInput.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.clInviteCodeInput.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    /**
     * Validation runs email, then password, then invite code, and returns at the first failure, so
     * each tap shows at most one new error. The email is trimmed with trimEmptyWord before
     * checking, but the password is validated as typed.
     */
    fun submitRegister() {
        if (!mBinding.acetInputEmail.text.toString().trimEmptyWord().isEmail()) {
            val message = getString(com.belnovik.libcore.R.string.quad_email_invalid)
            showEmailError(message)
            return
        }
        if (!mBinding.acetInputPassword.text.toString().validPassword()) {
            val message = getString(com.belnovik.libcore.R.string.password_valid_hint)
            showPasswordError(message)
            return
        }
        // The invite code is optional; when given it has to be valid and exactly 6 characters long
        if (mBinding.acetInputInviteCode.text.toString().isNotEmpty() &&
            (!mBinding.acetInputInviteCode.text.toString().validInvitationCode() ||
                mBinding.acetInputInviteCode.text.toString().length != 6)
        ) {
            val message = getString(com.belnovik.libcore.R.string.common_invitation_code_invalid)
            showInviteCodeError(message)
            return
        }
        // A logged-in guest supplies their user id (for example 42, giving replaceGuest true);
        // anyone else sends 0 and replaceGuest is false.
        val userId = if (UserInfoHelper.checkUserIsLogin() && UserInfoHelper.isGuestUser()) UserInfoHelper.userInfo.id else 0L
        val replaceGuest = userId > 0
        // The same trimmed email and raw password are later read again from the fields by
        // navigateToVerifyCode on success.
        mViewModel.onSubmit(
            mBinding.acetInputEmail.text.toString().trimEmptyWord(),
            mBinding.acetInputPassword.text.toString(),
            mBinding.acetInputInviteCode.text.toString(),
            userId,
            onError = { onSubmitError(it) },
            onSuccess = { navigateToVerifyCode(replaceGuest) }
        )
    }

    /**
     * Every failure shows the same generic network error dialog, whose confirm button does
     * nothing, and the exception is also recorded to Crashlytics.
     */
    private fun onSubmitError(e: Throwable) {
        CommonHintDialog(
            this@UserRegisterActivityNew
        ).show(
            appContext.getString(com.belnovik.libcore.R.string.view_net_network_error),
            confirmText = appContext.getString(com.belnovik.libcore.R.string.ok)
        ) { /* no-op */ }
        com.google.firebase.Firebase.crashlytics.recordException(e)
    }

    /**
     * The verify-code screen receives the email and the raw password typed here, plus the
     * guest-replacement flag computed at submit time.
     */
    private fun navigateToVerifyCode(replaceGuest: Boolean) {
        RouterModuleUser.naviToUserVerifyCodeActivity(
            this@UserRegisterActivityNew,
            mBinding.acetInputEmail.text.toString().trimEmptyWord(),
            sourcePage,
            registerType,
            replaceGuest,
            mBinding.acetInputPassword.text.toString(),
            verifyType = EmailType.Register,
        )
    }

    fun disableSubmitButton() {
        // Making it non-clickable blocks onSubmitClick; the colors give the disabled look.
        mBinding.stvSubmit.isClickable = false
        mBinding.stvSubmit.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.color_model_cache_legend_free_space))
        mBinding.stvSubmit.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.sign_submit_text))
    }

    fun enableSubmitButton() {
        mBinding.stvSubmit.isClickable = true
        mBinding.stvSubmit.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.selectLeftColor))
        mBinding.stvSubmit.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.ps_color_white))
    }

    /**
     * ModelContent.guideOpenOtherAct is true only while this screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        ModelContent.guideOpenOtherAct = false
    }

    override fun onResume() {
        super.onResume()
        ModelContent.guideOpenOtherAct = true
    }

    override fun registerEvent() {
        // observeInActivity ties each view model event to this activity; the bus subscription
        // below also uses this activity as its owner.
        mViewModel.errorMsgEmailEvent.observeInActivity(this) { onEmailErrorEvent(it) }
        mViewModel.alreadyRegisterEvent.observeInActivity(this) { onAlreadyRegistered(it) }
        LiveEventBus.get("EVENT_USER_LOGIN_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            onLoginSuccess(it)
        }
        mViewModel.naviToLoginEvent.observeInActivity(this) {
            onNaviToLogin(it)
        }
        mViewModel.naviToVerifyEmailEvent.observeInActivity(this) {
            onNaviToVerifyEmail(it)
        }
    }

    private fun onEmailErrorEvent(msg: String) = showEmailError(msg)

    /**
     * Only a true value shows the "email taken" hint; false leaves the current error state
     * untouched.
     */
    private fun onAlreadyRegistered(isShowed: Boolean) {
        if (isShowed) {
            showEmailError(getString(com.belnovik.libcore.R.string.email_is_taken_hint))
        }
    }

    /**
     * The boolean is ignored; any login-success event closes this screen.
     */
    private fun onLoginSuccess(state: Boolean) {
        finish()
    }

    private fun onNaviToLogin(state: Boolean) {
        // The login screen is opened before finish, so this register screen is closed once the
        // login screen takes over.
        RouterModuleUser.naviToUserLoginActivity2(this@UserRegisterActivityNew, sourcePage, registerType)
        finish()
    }

    private fun onNaviToVerifyEmail(state: Boolean) {
        // The guest id is recomputed when the event arrives, so a login state change after submit
        // is reflected here.
        val guestId = if (UserInfoHelper.checkUserIsLogin() && UserInfoHelper.isGuestUser()) {
            UserInfoHelper.userInfo.id
        } else {
            0L
        }
        RouterModuleUser.naviToUserVerifyCodeActivity(
            this@UserRegisterActivityNew,
            mBinding.acetInputEmail.text.toString().trimEmptyWord(),
            sourcePage,
            registerType,
            guestId > 0,
            mBinding.acetInputPassword.text.toString(),
            verifyType = EmailType.Register,
        )
    }
}
