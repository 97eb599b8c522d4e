/*
 * Runs the sign-in screen for email and password, Apple and Google, and each path ends by opening
 * the main screen and posting EVENT_USER_LOGIN_SUCCESS_EVENT. Setup happens in the base-class
 * hooks: initToolbar styles the system bars and sizes the terms strip,
 * initDataAfterPrepareLayoutView builds the clickable terms links, initViewAfterPrepareLayoutView
 * wires the inputs and may leave at once when the login has expired, and registerEvent observes
 * view-model errors and bus events. Email login goes through mViewModel.tryLogin. Apple goes
 * Firebase OAuth, then an ID token, then linkApple, then pullUserInfo, and Google goes
 * GoogleSignInHelper, then linkGoogle, then pullUserInfo. The text watchers and terms spans are
 * kept in fields so onDestroy can release them, and guideOpenOtherAct is copied into ModelContent
 * whenever the screen pauses.
 */
package com.altetra.usermodule.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.belnovik.libcore.appContext
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.crashlytics.crashlytics
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleApp
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.usermodule.R
import com.altetra.usermodule.vm.UserLoginViewModel
import com.altetra.usermodule.databinding.ActivityUserLoginNewBinding
import com.belnovik.libcore.base.view.KiriLoadingDialog
import com.altetra.usermodule.google.GoogleSignInHelper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import com.belnovik.libcore.constant.PasswordVisible
import com.blankj.utilcode.util.ClickUtils
import top.quanotra.mkbaselib.view.textview.MultiActionClickableSpan
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.belnovik.libcore.network.EmailType
import kotlin.math.roundToInt
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.base.activity.WebViewUtils
import com.belnovik.libcore.util.LanguageTool
import com.belnovik.libcore.config.USER_AGREEMENT_LINK
import com.belnovik.libcore.config.POLICY_LINK
import com.belnovik.libcore.base.ext.trimEmptyWord
import com.belnovik.libcore.util.EventPoster

/**
 * ARouter path string under which this activity is registered for routing.
 */
@Route(path = "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_LOGIN_ACTIVITY_NEW")
class UserLoginActivityNew : KiriBaseMvvmActivity<UserLoginViewModel, ActivityUserLoginNewBinding>() {

    /**
     * Passed to ImmersionBar.keyboardEnable in initToolbar, so the bar library does not adjust the
     * layout for the soft keyboard.
     */
    override var keyBoardEnable = false
    /**
     * Stays false unless the email login succeeds; onPause copies it into
     * ModelContent.guideOpenOtherAct, while onResume sets that global to true, so the global is
     * true while this screen is visible.
     */
    var guideOpenOtherAct = false

    /**
     * Read once from the launching intent; when true, initToolbar hides the back arrow.
     */
    private val openLoginPageFromInit by lazy { initIsOpenLoginPageFromInit() }

    override var enableMultiLayoutStatus = false

    var firebaseAuth: FirebaseAuth? = null

    /**
     * Held so onDestroy can detach exactly the watchers that initViewAfterPrepareLayoutView added.
     */
    private var emailTextWatcher: TextWatcher? = null
    private var passwordTextWatcher: TextWatcher? = null
    /**
     * Null when its phrase is not found in the terms sentence; kept so onDestroy can drop its
     * click listener.
     */
    var termsService: MultiActionClickableSpan? = null
    var privacyPolicy: MultiActionClickableSpan? = null

    /**
     * True only when the intent carries IS_LOGIN_EXPIRED set to true; missing extras give false
     * because of the == true comparison.
     */
    private val isLoginExpired by lazy { initIsLoginExpired() }
    /**
     * Sent with the register-success analytics event when an Apple or Google sign-in turns out to
     * be a new sign-up; an empty string when the extra is absent.
     */
    private val registerSourcePage: String by lazy {
        intent.extras?.getString("KEY_USER_REGISTER_SOURCE_PAGE").orEmpty()
    }
    /**
     * Forwarded unchanged to the register and verify-code screens; an empty string when the extra
     * is absent.
     */
    private val loginType: String by lazy {
        intent.extras?.getString("KEY_USER_LOGIN_TYPE").orEmpty()
    }


    /**
     * Starts hidden; onPasswordToggleClick flips it and updatePasswordVisibilityIcon picks the
     * icon from it.
     */
    private var passwordVisibilityState: PasswordVisible = PasswordVisible.GONE
    /**
     * Lazy, so the dialog is only built on the first Apple or Google attempt, using mContext.
     */
    private val loadingDialog: KiriLoadingDialog by lazy { initLoadingDialog() }
    /**
     * Answer returned by isKeepAliveOnUserDeleted; it is always true here.
     */
    private val keepAliveOnUserDeleted: Boolean = true

    /**
     * 获取视图
     */
    override val layoutResourceId: Int
        get() = R.layout.activity_user_login_new

    /**
     * 布局准备好后初始化数据
     */
    @SuppressLint("HardwareIds")
    override fun initDataAfterPrepareLayoutView() {
        // The full terms sentence. The two phrases below are searched for inside it with
        // ignoreCase = true, so a difference in letter case still matches.
        val privacyCurrent = getString(com.belnovik.libcore.R.string.login_terms_all)
        val termOfService = getString(com.belnovik.libcore.R.string.login_terms_service)
        val tempPrivacyPolicy = getString(com.belnovik.libcore.R.string.login_terms_privacy_policy)
        // Each index is -1 when the translated sentence does not contain the phrase; that phrase
        // then gets no span and stays plain text.
        val termOfServiceStartIndex = privacyCurrent.indexOf(termOfService, 0, true)
        val privacyPolicyStartIndex = privacyCurrent.indexOf(tempPrivacyPolicy, 0, true)

        val multiActionSpanList = mutableListOf<MultiActionClickableSpan>()

        // A span covers from the start index to the start plus the phrase length. For example, a
        // 16-character phrase found at index 20 covers 20 to 36. Only spans that were found go
        // into multiActionSpanList.
        this.termsService =
            if (termOfServiceStartIndex >= 0) MultiActionClickableSpan(
                termOfServiceStartIndex, termOfServiceStartIndex + termOfService.length,
                getColor(com.belnovik.libcore.R.color.color_primary), false,
                false
            ) { view, span ->
                showUserAgreement(view, span)
            }.also {
                multiActionSpanList.add(it)
            } else null
        // Built the same way as the terms span, but with true as its last flag and a click that
        // opens the privacy policy.
        this.privacyPolicy =
            if (privacyPolicyStartIndex >= 0) MultiActionClickableSpan(
                privacyPolicyStartIndex, privacyPolicyStartIndex + tempPrivacyPolicy.length,
                getColor(com.belnovik.libcore.R.color.color_primary), false,
                true
            ) { view, span ->
                showPrivacyAgreement(view, span)
            }.also {
                multiActionSpanList.add(it)
            } else null


        // Applies the full sentence together with only the spans whose phrase was located.
        mBinding.tvTerms.setText(privacyCurrent, *multiActionSpanList.toTypedArray())
        // 让tvTerms失去焦点
        mBinding.tvTerms.isFocusable = false

    }


    /**
     * Opens the user agreement in the in-app web view, appending the current language parameter to
     * the configured link and using the localized page title.
     */
    private fun showUserAgreement(view: View, span: MultiActionClickableSpan) {
        WebViewUtils.jump(
            this, USER_AGREEMENT_LINK + LanguageTool.webLanguageParam(),
            getString(com.belnovik.libcore.R.string.about_app_user_agreement)
        )
    }

    /**
     * Opens the privacy policy in the same way, with its own link and title.
     */
    private fun showPrivacyAgreement(view: View, span: MultiActionClickableSpan) {
        WebViewUtils.jump(
            this, POLICY_LINK + LanguageTool.webLanguageParam(),
            getString(com.belnovik.libcore.R.string.about_app_privacy_agreement)
        )
    }

    /**
     * 初始化toolbar
     */
    override fun initToolbar() {
        // Sets up the shared toolbar with an empty title.
        val toolbarMain = mBinding.flToolbar
        initToolbar3(toolbarMain, "")
        // The first ImmersionBar pass keeps the bars shown with dark navigation icons. The second
        // pass below adds the full-screen settings, when enabled, and then the status bar
        // settings.
        val imm = ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .removeSupportAllView()
        imm.navigationBarDarkIcon(true)
        imm.init()
        //绘制状态栏
        val immersionBar = ImmersionBar.with(this)
        // enableFullScreenMode comes from the base class; when true, the bars are made transparent
        // and the content draws behind them.
        if (enableFullScreenMode) {
            // 全面屏实现
            immersionBar
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .transparentBar()
                .fullScreen(true)
                .fitsSystemWindows(false)
                .navigationBarDarkIcon(true)
        }
        // titleBar makes room for the status bar above flToolbar. The font colour follows
        // enableDarkFont, and keyboard handling follows keyBoardEnable.
        immersionBar.titleBar(mBinding.flToolbar)
            .statusBarDarkFont(enableDarkFont)
            .autoDarkModeEnable(true)
            .navigationBarDarkIcon(true)
            .keyboardEnable(this.keyBoardEnable)
            .init()

        // On API 30 and above, tvTerms takes the navigation-bar inset height each time insets are
        // dispatched, and the insets are returned unchanged so other views still receive them.
        // Older versions use a one-time BarUtils value. For example, a 48 px navigation bar gives
        // a 48 px tall tvTerms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.setOnApplyWindowInsetsListener { v, windowInsets ->
                val systemBarsInsets = windowInsets.getInsets(WindowInsets.Type.navigationBars())
                mBinding.tvTerms.layoutParams.height = systemBarsInsets.bottom
                mBinding.tvTerms.requestLayout()
                windowInsets
            }
        } else {
            mBinding.tvTerms.layoutParams.height = BarUtils.getNavBarHeight()
            mBinding.tvTerms.requestLayout()
        }
        // The back arrow is hidden when this screen was opened from the init page.
        toolbarBinding.acivBack.visibility = if (openLoginPageFromInit) View.GONE else View.VISIBLE

        // Debounced by 500 ms so a double tap finishes the activity only once.
        ClickUtils.applyGlobalDebouncing(toolbarBinding.acivBack, 500L) {
            onBackClick()
        }
    }

    /**
     * 初始化视图后,视图组件的监听
     */
    override fun initViewAfterPrepareLayoutView() {
        // Readies the Google sign-in helper before the user can tap the Google button.
        GoogleSignInHelper.getInstance().prepare()
        // Autofill is excluded for both inputs and their children, which requires API 26 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBinding.acetInputPassword.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
            mBinding.acetInputEmail.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }


        // A 2000 ms debounce keeps a double tap from starting two provider flows, each of which
        // shows the loading dialog.
        ClickUtils.applyGlobalDebouncing(mBinding.btnAppleLogin, 2000L) {
            onAppleLoginClick()
        }
        ClickUtils.applyGlobalDebouncing(mBinding.btnGoogleLogin, 2000L) {
            onGoogleLoginClick()
        }
        // Each click only sets the email to an empty string; the email watcher then hides the
        // clear icon and re-checks the login button.
        mBinding.ivClearEmail.setOnClickListener { onClearEmailClick() }
        mBinding.ivPasswordToggle.setOnClickListener { onPasswordToggleClick() }
        // Each password edit refreshes the toggle icon and the login button state.
        passwordTextWatcher = mBinding.acetInputPassword.addTextChangedListener(
            afterTextChanged = {
                updatePasswordVisibilityIcon()
                updateLoginButton()
            }
        )
        // An empty email hides the clear icon. Any other text calls clearEmailError, and because
        // showEmailError("") also resets the password error, typing in the email field clears both
        // messages.
        emailTextWatcher = mBinding.acetInputEmail.addTextChangedListener(
            afterTextChanged = {
                if (it?.length == 0) {
                    mBinding.ivClearEmail.isVisible = false
                } else {
                    clearEmailError()
                    mBinding.ivClearEmail.isVisible = true
                }
                updateLoginButton()
            }
        )
        mBinding.tvForgotPassword.setOnClickListener { onForgotPasswordClick() }
        mBinding.tvRegister.setOnClickListener { onRegisterClick() }
        mBinding.btnLogin.setOnClickListener { onLoginClick() }
        // Pre-fills the last stored email unless the current user is a logged-in guest, because
        // the field is filled when nobody is logged in or the user is not a guest.
        if (!UserInfoHelper.checkUserIsLogin() || !UserInfoHelper.isGuestUser)
            mBinding.acetInputEmail.setText(SafeSPUtils.getString("KEY_USER_EMAIL", ""))
        // At this point the password is empty, so the button stays disabled even though the email
        // pre-fill triggered the watcher, and the explicit disable makes this state certain.
        clearPasswordError()
        clearEmailError()
        disableLoginButton()
        updatePasswordVisibilityIcon()
        // 登陆失效
        if (isLoginExpired) {
            // For an expired login, every other activity in the stack is closed, the guide screen
            // is opened and this screen finishes. adjustTopMargin below still runs during that
            // same call.
            ActivityUtils.getActivityList().forEach {
                if (it != this) {
                    ActivityUtils.finishActivity(it)
                }
            }
            RouterModuleUser.naviToUserGuidActivity(this)
            finish()
        }
        adjustTopMargin()
    }

    /**
     * Only delegates to the base class; setup runs in the base-class hooks above.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("DiscouragedPrivateApi")
    override fun onDestroy() {
        // Each cleanup block below is wrapped in its own runCatching, so an exception in one block
        // does not skip the blocks after it.
        super.onDestroy()

        // 1. 移除TextWatcher
        kotlin.runCatching {
            // The watchers are removed before the text is cleared, so clearing the fields does not
            // run their callbacks.
            passwordTextWatcher?.let { mBinding.acetInputPassword.removeTextChangedListener(it) }
            passwordTextWatcher = null
            emailTextWatcher?.let { mBinding.acetInputEmail.removeTextChangedListener(it) }
            emailTextWatcher = null
            // 清除邮箱输入框的变换方法
            mBinding.acetInputEmail.transformationMethod = null
            // 清除输入框的文本内容
            mBinding.acetInputEmail.text?.clear()
            mBinding.acetInputEmail.setText("")
            mBinding.acetInputEmail.setOnClickListener(null)

            // 2. 清除密码输入框的变换方法
            mBinding.acetInputPassword.transformationMethod = null
            // 3. 清除输入框的文本内容
            mBinding.acetInputPassword.text?.clear()
            mBinding.acetInputPassword.setText("")
            mBinding.acetInputPassword.setOnClickListener(null)
            // 4. 清除密码可见性切换按钮的点击事件
            mBinding.ivPasswordToggle.setOnClickListener(null)
        }

        // 5. 禁用Autofill功能
        kotlin.runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBinding.tvTerms.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                mBinding.acetInputPassword.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                mBinding.acetInputEmail.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            }
        }

        // 6. 通过反射清空输入框的监听器列表
        kotlin.runCatching {
            // Reads the private mListeners field of TextView through reflection and empties it for
            // both inputs; if the field cannot be found, runCatching swallows the error.
            val listenersField = TextView::class.java.getDeclaredField("mListeners")
            listenersField.isAccessible = true
            val passwordListeners = listenersField.get(mBinding.acetInputPassword) as ArrayList<*>?
            passwordListeners?.clear()
            val emailListeners = listenersField.get(mBinding.acetInputEmail) as ArrayList<*>?
            emailListeners?.clear()
        }

        // 7. 移除文本中的Span
        kotlin.runCatching {
            // Removes clickable spans and then every span from the password Editable before its
            // text is set to null.
            val spannableText = mBinding.acetInputPassword.text
            if (spannableText != null) {
                // 获取所有ClickableSpan并移除
                val spans = spannableText.getSpans(0, spannableText.length, ClickableSpan::class.java)
                spans.forEach { spannableText.removeSpan(it) }
                // 清除所有Span
                spannableText.clearSpans()
            }
            mBinding.acetInputPassword.setText(null)
        }

        kotlin.runCatching {
            // Only a Spannable allows spans to be removed. Clickable spans are removed first, then
            // spans of any type, and then the text is dropped.
            val termsText = mBinding.tvTerms.text
            if (termsText is Spannable) {
                val spans = termsText.getSpans(0, termsText.length, ClickableSpan::class.java)
                spans.forEach { termsText.removeSpan(it) }
                val allSpans = termsText.getSpans(0, termsText.length, Any::class.java)
                allSpans.forEach { termsText.removeSpan(it) }
            }
            mBinding.tvTerms.setText(null)
        }

        // 8. 清除MultiActionClickableSpan的回调
        kotlin.runCatching {
            // 清除termsService的回调
            termsService?.setOnTextClickedListener(null)
            // The click listeners are detached before the references are dropped, so each span no
            // longer holds a callback into this activity.
            termsService = null
            // 清除privacyPolicy的回调
            privacyPolicy?.setOnTextClickedListener(null)
            privacyPolicy = null
        }

        // 9. 清除输入框文本和变换方法
        kotlin.runCatching {
            // 清除输入框的文本内容
            mBinding.acetInputEmail.setText(null)
            // 清除密码输入框的变换方法
            mBinding.acetInputPassword.transformationMethod = null
            // 清除邮箱输入框的变换方法
            mBinding.acetInputEmail.transformationMethod = null
        }

        // Cancelling both scopes stops pending work launched in them, such as the 300 ms delayed
        // success broadcast of the social logins.
        backgroundScope.cancel()
        uiScope.cancel()
        // Cancels the current toast, if one is showing.
        ToastUtils.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Publishes this screen's flag globally when it leaves the foreground; it is true only
        // after an email login success.
        ModelContent.guideOpenOtherAct = this.guideOpenOtherAct
    }

    override fun onResume() {
        super.onResume()
        // While this screen is in the foreground, the global flag is always true.
        ModelContent.guideOpenOtherAct = true
    }

    /**
     * Subscriptions are tied to this activity's lifecycle through observe(this) and
     * observeInActivity(this).
     */
    override fun registerEvent() {
        super.registerEvent()
        // 成功登录后关闭页面
        LiveEventBus
            .get("EVENT_USER_LOGIN_SUCCESS_EVENT", Boolean::class.java)
            .observe(this) {
                // The dismiss and the finish run in separate runCatching blocks, so the activity
                // finishes even if dismissing the dialog throws. This also closes the screen when
                // a successful login posts the event.
                runCatching {
                    dismissProgressDialog()
                }
                runCatching {
                    finish()
                }
            }
        // 退出登录,则收起返回按钮
        LiveEventBus
            .get("EVENT_USER_LOGIN_OUT_EVENT", Boolean::class.java)
            .observe(this) {
                // A true value hides the back arrow and a false value shows it.
                if (it) {
                    toolbarBinding.acivBack.visibility = View.GONE
                } else {
                    toolbarBinding.acivBack.visibility = View.VISIBLE
                }
            }


        // 监听密码错误提示
        mViewModel.errorHintInfo.observeInActivity(this) {
            // The error may be a string resource id, which is resolved with getString, or any
            // other object, which is shown through toString. An empty string clears both errors.
            val errorStr: String = when (it) {
                is Int -> {
                    getString(it)
                }
                else -> {
                    it.toString()
                }
            }
            showPasswordError(errorStr)
        }
        // 监听邮箱错误提示
        mViewModel.errorHintEmailInfo.observeInActivity(this) {
            // Resolved the same way as the password error, then shown under the email field.
            val errorStr: String = when (it) {
                is Int -> {
                    getString(it)
                }
                else -> {
                    it.toString()
                }
            }
            showEmailError(errorStr)
        }

    }

    override fun isKeepAliveOnUserDeleted(): Boolean = keepAliveOnUserDeleted

    /**
     * 显示邮箱错误提示
     */
    private fun showEmailError(message: String) {
        // An empty message resets both error texts and both input backgrounds. A non-empty message
        // shows only the email error, hides the password error text, and leaves the password
        // background as it was.
        if (message.isEmpty()) {
            mBinding.tvEmailError.isVisible = false
            mBinding.tvEmailError.text = ""
            mBinding.tvPasswordError.isVisible = false
            mBinding.tvPasswordError.text = ""
            mBinding.emailInputBg.setBackgroundResource(R.drawable.acet_login_input_bg)
            mBinding.passwordInputBg.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.tvPasswordError.isVisible = false
            mBinding.tvPasswordError.text = ""
            mBinding.tvEmailError.isVisible = true
            mBinding.tvEmailError.text = message
            mBinding.emailInputBg.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    /**
     * 显示密码错误提示
     */
    private fun showPasswordError(message: String) {
        // A non-empty message shows the password error but leaves the email error and its
        // background untouched.
        if (message.isEmpty()) {
            mBinding.tvEmailError.isVisible = false
            mBinding.tvEmailError.text = ""
            mBinding.tvPasswordError.isVisible = false
            mBinding.tvPasswordError.text = ""
            mBinding.emailInputBg.setBackgroundResource(R.drawable.acet_login_input_bg)
            mBinding.passwordInputBg.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.tvPasswordError.isVisible = true
            mBinding.tvPasswordError.text = message
            mBinding.passwordInputBg.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    /**
     * 清空密码错误提示
     */
    private fun clearPasswordError() {
        showPasswordError("")
    }

    /**
     * 清空邮箱错误提示
     */
    private fun clearEmailError() {
        showEmailError("")
    }

    /**
     * 调整tvForgotPassword顶部间距
     * 按屏幕尺寸的0.29倍设置margin
     */
    private fun adjustTopMargin() {
        // The top margin is 0.29 of the value from ScreenUtils.getScreenWidth(). For example, 2400 × 0.29 = 696
        // after rounding.
        val screenHeight = ScreenUtils.getScreenWidth()
        // The cast assumes tvForgotPassword sits in a LinearLayoutCompat. The margin is written
        // into the existing params object in place.
        val marginPercentage = 0.29f
        val marginInPixels = (screenHeight * marginPercentage).roundToInt()
        val layoutParams = mBinding.tvForgotPassword.layoutParams as LinearLayoutCompat.LayoutParams
        layoutParams.topMargin = marginInPixels
    }

    /**
     * 更新密码可见性状态
     */
    private fun updatePasswordVisible(visible: Boolean) {
        // HideReturnsTransformationMethod shows the password as plain text, and
        // PasswordTransformationMethod masks it. After either swap the cursor is put back at the
        // end, but only when there is text to place it after.
        if (visible) {
            mBinding.acetInputPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            val length = mBinding.acetInputPassword.length()
            if (length > 0) {
                mBinding.acetInputPassword.setSelection(length)
            }
        } else {
            mBinding.acetInputPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            val length = mBinding.acetInputPassword.length()
            if (length > 0) {
                mBinding.acetInputPassword.setSelection(length)
            }
        }
    }

    /**
     * 控制密码可见性图标显示和状态
     */
    private fun updatePasswordVisibilityIcon() {
        // Trimmed, so a password made only of spaces counts as empty and hides the toggle.
        val password = mBinding.acetInputPassword.text.toString().trim()
        val passwordEmpty = password.isEmpty()
        if (passwordEmpty) {
            mBinding.ivPasswordToggle.visibility = View.GONE
        } else {
            mBinding.ivPasswordToggle.visibility = View.VISIBLE
            when (passwordVisibilityState) {
                PasswordVisible.VISIBLE -> {
                    mBinding.ivPasswordToggle.setImageResource(com.belnovik.libcore.R.mipmap.ic_password_visible)
                }

                PasswordVisible.GONE -> {
                    mBinding.ivPasswordToggle.setImageResource(com.belnovik.libcore.R.mipmap.ic_password_unvisible)
                }
            }
        }
    }

    /**
     * 清除邮箱
     */
    private fun onClearEmailClick() {
        mBinding.acetInputEmail.setText("")
    }

    /**
     * 切换密码可见性
     */
    private fun onPasswordToggleClick() {
        // Flips between GONE and VISIBLE, applies the matching transformation, then refreshes the
        // icon.
        passwordVisibilityState = if (passwordVisibilityState == PasswordVisible.GONE) {
            PasswordVisible.VISIBLE
        } else {
            PasswordVisible.GONE
        }
        when (passwordVisibilityState) {
            PasswordVisible.VISIBLE -> updatePasswordVisible(true)
            PasswordVisible.GONE -> updatePasswordVisible(false)
        }
        updatePasswordVisibilityIcon()
    }

    /**
     * 更新登录按钮状态
     */
    private fun updateLoginButton() {
        val emailActive = mBinding.acetInputEmail.length() > 6
        val passwordActive = mBinding.acetInputPassword.length() > 6
        if (emailActive  && passwordActive) {
            enableLoginButton()
        } else {
            disableLoginButton()
        }
    }

    /**
     * 禁用登录按钮
     */
    private fun disableLoginButton() {
        // The button is blocked by setting isClickable to false rather than isEnabled, and its
        // look is changed through the helper's background and text colours.
        mBinding.btnLogin.isClickable = false
        val baseColor = getColor(com.belnovik.libcore.R.color.color_model_cache_legend_free_space)
        mBinding.btnLogin.helper.setBackgroundColorNormal(baseColor)
        mBinding.btnLogin.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.sign_submit_text))
    }

    /**
     * 启用登录按钮
     */
    private fun enableLoginButton() {
        // Reverses disableLoginButton: the button becomes clickable and gets the primary colours.
        mBinding.btnLogin.isClickable = true
        mBinding.btnLogin.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.selectLeftColor))
        mBinding.btnLogin.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.ps_color_white))
    }

    private fun onAppleLoginClick() {
        // login
        Log.i(TAG,"jdoe 点击苹果登录")
        // The analytics registration and login types are set before the Apple flow starts.
        SensorsHelper.registerType = "AppleBinding"
        SensorsHelper.loginType = "AppleBinding"
        loginWithApple()
    }

    private fun onGoogleLoginClick() {
        // login
        Log.i(TAG,"jdoe 点击谷歌登录")
        // The analytics types are set for Google, and runCatching swallows any exception thrown
        // while the sign-in starts.
        SensorsHelper.registerType = "GoogleBinding"
        SensorsHelper.loginType = "GoogleBinding"
        kotlin.runCatching {
            loginWithGoogle()
        }
    }

    private fun onBackClick() {
        // Only finishes this activity.
        finish()
    }

    private fun onForgotPasswordClick() {
        // Opens the forgot-password screen on top of this one.
        RouterModuleUser.naviToUserForgotPasswordActivity(this)
    }

    private fun onRegisterClick() {
        // Opens registration with an empty second argument and the current loginType, then closes
        // the login screen.
        RouterModuleUser.naviToUserRegisterActivity2(this, "", loginType)
        finish()
    }

    /**
     * Sends the inputs with trimEmptyWord applied. When verification is needed, the verify-code
     * screen is opened with the raw email and password. A network error shows a dialog and records
     * the exception. On success the flag is set, the success event is posted (its observer here
     * also finishes this screen), the guide, email, logout and welcome preferences are stored, the
     * guide screen is told to finish, and the main screen is opened.
     */
    private fun onLoginClick() {
        // login
        mViewModel.tryLogin(
            email = mBinding.acetInputEmail.text.toString().trimEmptyWord(),
            password = mBinding.acetInputPassword.text.toString().trimEmptyWord(),
            onVerifyListener = {
                runCatching {
                    dismissProgressDialog()
                    // Passes the value the view model gives to onVerifyListener, together with the
                    // Register email type and no guest source page.
                    RouterModuleUser.naviToUserVerifyCodeActivity(
                        this,
                        mBinding.acetInputEmail.text.toString(),
                        GuestUserRegisterSourcePage.NONE.name,
                        loginType,
                        it,
                        mBinding.acetInputPassword.text.toString(),
                        verifyType = EmailType.Register
                    )
                }
            },
            onNetworkError = {
                val errorDialog = CommonHintDialog(this)
                errorDialog.show(
                    appContext.getString(com.belnovik.libcore.R.string.view_net_network_error),
                    confirmText = appContext.getString(com.belnovik.libcore.R.string.ok)
                ) {}
                Firebase.crashlytics.recordException(it)
            }, onSuccess = {
                guideOpenOtherAct = true
                LiveEventBus
                    .get(
                        "EVENT_USER_LOGIN_SUCCESS_EVENT",
                        Boolean::class.java
                    )
                    .post(true)

                // 不需要显示引导页
                SafeSPUtils.putValue("KEY_USER_IS_WATCHED_FIRST_GUID", true)
                // 记录邮箱
                SafeSPUtils.putValue("KEY_USER_EMAIL", UserInfoHelper.userInfo.email)
                SPUtils.getInstance().put(
                    "KEY_LOGOUT",
                    false
                )
                // 登陆成功后，移除部分界面
                EventPoster.post("EVENT_FINISH_GUIDE_ACTIVITY")
                SPUtils.getInstance().put("welcomeMp4" + UserInfoHelper.userInfo.id, true)
                RouterModuleApp.naviToAppMainActivity(this)
                runCatching {
                    // Dismissed again at the end, in case the screen is still showing.
                    dismissProgressDialog()
                }
            })

    }

    /**
     * Runs the Apple sign-in through Firebase OAuth and then links the resulting ID token to the
     * app server; the loading dialog stays up until linking fails, verification is needed, or the
     * delayed success block runs.
     */
    private fun loginWithApple() {
        // An empty scope list, so no extra Apple scopes are requested.
        val scopes: ArrayList<String> = ArrayList()
        val auth = FirebaseAuth.getInstance()
        auth.signOut() // 走苹果授权登陆,先清除一下上次登录缓存
        kotlin.runCatching {
            loadingDialog.showDialog()
        }
        // "apple.com" is the Firebase provider id for Sign in with Apple.
        val provider: OAuthProvider.Builder = OAuthProvider.newBuilder("apple.com", FirebaseAuth.getInstance())
        provider.setScopes(scopes)
        // The returned Task completes when the provider flow started from this activity succeeds
        // or fails.
        val pendingResultTask: Task<AuthResult> = FirebaseAuth.getInstance()
            .startActivityForSignInWithProvider( /* activity= */this, provider.build())

        pendingResultTask
            .addOnSuccessListener { authResult ->
                // The additional user info profile is provided here
                val additionalUserInfo = authResult.additionalUserInfo
                Log.i(TAG, "loginApple: 登录email:" + authResult.user?.email)
                Log.i(TAG, "loginApple: 登录uid:" + authResult.user?.uid)
                Log.i(TAG, "loginApple: 登录anonymous:" + authResult.user?.isAnonymous)
                Log.d(TAG, "loginApple:onSuccess1:" + authResult.user)
                // getIdToken(true) forces a fresh token, and await suspends on the UI scope. If
                // this fails, the dialog is dismissed, a network toast is shown and the coroutine
                // returns without linking.
                uiScope.launch {
                    val tokenResult = runCatching { authResult.user?.getIdToken(true)?.await() }.getOrElse {
                        Log.w(TAG, "loginApple: getIdToken failed", it)
                        kotlin.runCatching {
                            loadingDialog.dismissDialog()
                        }
                        ToastUtils.showLong(com.belnovik.libcore.R.string.network_unavailable)
                        return@launch
                    }
                    // Apart from the token, these claim fields are only logged; tokenResult is
                    // null when there is no Firebase user.
                    val token = tokenResult?.token
                    val claims = tokenResult?.claims
                    val authTimestamp = tokenResult?.authTimestamp
                    val signInProvider = tokenResult?.signInProvider
                    val signInSecondFactor = tokenResult?.signInSecondFactor
                    val expirationTimestamp = tokenResult?.expirationTimestamp
                    val issuedAtTimestamp = tokenResult?.issuedAtTimestamp
                    Log.i(TAG, "loginApple: 参数 claims:" + GsonUtils.toJson(claims))
                    Log.i(TAG, "loginApple: 参数 authTimestamp:$authTimestamp")
                    Log.i(TAG, "loginApple: 参数 signInProvider:$signInProvider")
                    Log.i(TAG, "loginApple: 参数 signInSecondFactor:$signInSecondFactor")
                    Log.i(TAG, "loginApple: 参数 expirationTimestamp:$expirationTimestamp")
                    Log.i(TAG, "loginApple: 参数 issuedAtTimestamp:$issuedAtTimestamp")
                    runCatching {
                        // token本身不写入日志
                        Log.i(TAG, "loginApple: 登录token:" + if (token == null) "null" else "***")
                    }
                    // Sends the token text and the analytics anonymous id. On success the returned
                    // token string is saved under "token" before pullUserInfo runs, and isSignUp
                    // then chooses between the register event and the login event.
                    mViewModel.linkApple(
                        token.toString(),
                        SensorsDataAPI.sharedInstance().anonymousId,
                        onFailed = {
                            Log.i(TAG, "苹果登录 绑定kiri服务器失败:$it")
                            kotlin.runCatching {
                                loadingDialog.dismissDialog()
                            }
                        },
                        onSuccess = { tokenString ->
                            Log.i(TAG, "苹果登录 绑定kiri服务器成功")
                            SafeSPUtils.putValue("token", tokenString)
                            mViewModel.pullUserInfo(
                                onVerifyListener = {
                                    kotlin.runCatching {
                                        loadingDialog.dismissDialog()
                                    }
                                },
                                onSuccess = { isSignUp ->
                                    if (isSignUp) {
                                        // The analytics calls run inside runCatching, so a failure
                                        // there does not stop the navigation below.
                                        kotlin.runCatching {
                                            SensorsHelper.eventRegisterOK(
                                                UserInfoHelper.userInfo.email,
                                                registerSourcePage,
                                                "AppleBinding"
                                            )
                                        }

                                    } else {
                                        kotlin.runCatching {
                                            SensorsHelper.eventLoginOK(
                                                UserInfoHelper.userInfo.id.toString(),
                                                "AppleBinding"
                                            )
                                        }

                                    }
                                    // 记录邮箱
                                    SafeSPUtils.putValue("KEY_USER_IS_WATCHED_FIRST_GUID", true)
                                    SafeSPUtils.putValue(
                                        "KEY_USER_EMAIL", UserInfoHelper.userInfo.email
                                    )
                                    SPUtils.getInstance().put(
                                        "welcomeMp4" + UserInfoHelper.userInfo.id,
                                        true
                                    )
                                    kotlin.runCatching {
                                        // The main screen opens at once. The guide-finish and
                                        // login-success posts follow 300 ms later on the UI scope,
                                        // after the delay on the background scope.
                                        RouterModuleApp.naviToAppMainActivity(mContext)
                                    }

                                    kotlin.runCatching {
                                        dismissProgressDialog()
                                    }

                                    backgroundScope.launch {
                                        // This wait is cancelled if onDestroy cancels
                                        // backgroundScope first.
                                        delay(300)
                                        uiScope.launch {
                                            EventPoster.post("EVENT_FINISH_GUIDE_ACTIVITY")
                                            LiveEventBus
                                                .get(
                                                    "EVENT_USER_LOGIN_SUCCESS_EVENT",
                                                    Boolean::class.java
                                                )
                                                .post(true)
                                            kotlin.runCatching {
                                                loadingDialog.dismissDialog()
                                            }
                                        }
                                    }
                                }, // end loginSuccess
                            )

                        }, // end linkApple loginSuccess

                    )
                }
            }
            .addOnFailureListener { authResult ->
                uiScope.launch {
                    // On any failure of the Apple flow, the dialog is dismissed and a network
                    // toast is shown on the UI scope.
                    kotlin.runCatching {
                        loadingDialog.dismissDialog()
                    }
                    Log.w(TAG, "loginApple:onFailure", authResult)
                    ToastUtils.showLong(com.belnovik.libcore.R.string.network_unavailable)
                }
            }
    }

    private fun initIsOpenLoginPageFromInit(): Boolean {
        // The == true comparison turns a missing extras bundle into false.
        return intent.extras?.getBoolean("IS_OPEN_LOGIN_PAGE_FROM_INIT_PAGE", false) == true
    }

    private fun initIsLoginExpired(): Boolean {
        return intent.extras?.getBoolean("IS_LOGIN_EXPIRED", false) == true
    }

    /**
     * Built with mContext; used only by the Apple and Google flows.
     */
    private fun initLoadingDialog(): KiriLoadingDialog {
        return KiriLoadingDialog(mContext)
    }

    /**
     * Runs the Google sign-in. The helper calls back with an account, or with null on failure, and
     * its ID token is then linked to the app server.
     */
    private fun loginWithGoogle() {
        val instance = GoogleSignInHelper.getInstance()
        instance.signIn(this) {
            Log.i(TAG,"jdoe 谷歌登录 进入回调--")
            // A null account only shows a network toast; no dialog has been opened yet, so there
            // is nothing to dismiss.
            if(it == null){
                uiScope.launch {
                    ToastUtils.showLong(com.belnovik.libcore.R.string.network_unavailable)
                }
                return@signIn
            }
            // 账号信息中含有idToken，只记录邮箱
            Log.i(TAG,"谷歌登录 中store返回信息:${it.email}")
            Log.i(TAG,"谷歌登录 开始绑定kiri服务器")
            // google login
            kotlin.runCatching {
                loadingDialog.showDialog()
            }
            // The arguments are positional: the ID token text, the analytics anonymous id, a
            // lambda that logs a failure and dismisses the dialog, and a lambda that receives the
            // new token.
            mViewModel.linkGoogle(
                it.idToken.toString(),
                SensorsDataAPI.sharedInstance().anonymousId, {
                    Log.i(TAG,"谷歌登录 绑定kiri服务器失败:$it")
                    kotlin.runCatching {
                        loadingDialog.dismissDialog()
                    }
                },
                {
                    Log.i(TAG,"谷歌登录 绑定kiri服务器成功")

                    // The token is stored before pullUserInfo, which runs next.
                    SafeSPUtils.putValue("token", it)
                    mViewModel.pullUserInfo(
                        onVerifyListener = {
                            kotlin.runCatching {
                                loadingDialog.dismissDialog()
                            }
                        },
                        onSuccess = { isSignUp ->
                            if (isSignUp) {
                                kotlin.runCatching {
                                    SensorsHelper.eventRegisterOK(
                                        UserInfoHelper.userInfo.email,
                                        registerSourcePage,
                                        "GoogleBinding"
                                    )
                                }
                            } else {
                                kotlin.runCatching {
                                    SensorsHelper.eventLoginOK(
                                        UserInfoHelper.userInfo.id.toString(),
                                        "GoogleBinding"
                                    )
                                }
                            }
                            // 记录邮箱
                            SafeSPUtils.putValue("KEY_USER_IS_WATCHED_FIRST_GUID", true)
                            SafeSPUtils.putValue(
                                "KEY_USER_EMAIL", UserInfoHelper.userInfo.email
                            )
                            SPUtils.getInstance().put("welcomeMp4" + UserInfoHelper.userInfo.id, true)
                            kotlin.runCatching {
                                RouterModuleApp.naviToAppMainActivity(mContext)
                            }
                            backgroundScope.launch {
                                // Unlike the Apple path, the loading dialog is dismissed only
                                // here, 300 ms after the main screen opens, together with the
                                // guide-finish and login-success posts.
                                delay(300)
                                uiScope.launch {
                                    // google login
                                    kotlin.runCatching {
                                        loadingDialog.dismissDialog()
                                    }
                                    EventPoster.post("EVENT_FINISH_GUIDE_ACTIVITY")
                                    LiveEventBus
                                        .get(
                                            "EVENT_USER_LOGIN_SUCCESS_EVENT",
                                            Boolean::class.java
                                        )
                                        .post(true)
                                }
                            }
                        })

                }
            )
        }
    }
}
