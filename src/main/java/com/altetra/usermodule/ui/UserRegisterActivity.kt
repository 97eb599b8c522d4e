/*
 * Runs the sign-up screen: it collects an email, a password and an optional invite code, checks
 * them, and hands them to UserRegisterViewModel.onSubmit, which on success opens the verify-code
 * screen. Text watchers on the three inputs clear their error hints when edited and re-evaluate
 * whether the submit button is enabled. The fields currentFoldStatus and passwordVisible hold the
 * only local UI state; click handlers flip them and helper methods redraw the views from them. If
 * the current user is a logged-in guest with a positive id, that id is sent as linkId and the
 * verify screen is told to bind the guest data. A login-success bus event closes the screen.
 */
package com.altetra.usermodule.ui

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.base.activity.WebViewUtils
import com.belnovik.libcore.base.ext.isEmail
import com.belnovik.libcore.base.ext.trimEmptyWord
import com.belnovik.libcore.base.ext.validInvitationCode
import com.belnovik.libcore.base.ext.validPassword
import com.belnovik.libcore.config.USER_AGREEMENT_LINK
import com.belnovik.libcore.config.POLICY_LINK
import com.belnovik.libcore.constant.PasswordVisible
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.EmailType
import com.belnovik.libcore.util.LanguageTool
import com.belnovik.libcore.widget.ButtonShapeView
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserRegisterBinding
import com.altetra.usermodule.vm.UserRegisterViewModel
import top.quanotra.mkbaselib.view.textview.MultiActionClickableSpan

/**
 * UI state is kept in currentFoldStatus and passwordVisible, and views are redrawn from these
 * fields by changeCurrentInviteCodeFolderStatus and changePasswordVisible.
 */
class UserRegisterActivity : KiriBaseMvvmActivity<UserRegisterViewModel, ActivityUserRegisterBinding>() {

    /**
     * Folder means the invite-code row is hidden and the arrow sits at 0 degrees; Expanded shows
     * the row with the arrow turned 90 degrees.
     */
    enum class FoldStatus {
        Expanded,
        Folder
    }

    override val enableMultiLayoutStatus = false

    override val keyBoardEnable = false

    override val layoutResourceId: Int = R.layout.activity_user_register

    /**
     * Starts collapsed, and initViewAfterPrepareLayoutView applies this, so the invite-code input
     * is hidden until the hint row is tapped.
     */
    private var currentFoldStatus = FoldStatus.Folder

    /**
     * Starts as GONE, so the password is masked until the eye icon is tapped.
     */
    private var passwordVisible = PasswordVisible.GONE

    /**
     * Missing extras or a missing key both give false; when true, initToolbar hides the back
     * arrow.
     */
    private val fromInitPage: Boolean by lazy {
        intent.extras?.getBoolean("IS_OPEN_LOGIN_PAGE_FROM_INIT_PAGE", false)
                ?: false
    }

    /**
     * Empty when the caller passed nothing; it is forwarded unchanged to the login and verify-code
     * routes.
     */
    private val fromSourcePageName: String by lazy {
        intent.extras?.getString("KEY_USER_REGISTER_SOURCE_PAGE") ?: ""
    }

    /**
     * Created lazily on first access, which happens when it is added to flButtonView in
     * initViewAfterPrepareLayoutView.
     */
    private val bsView: ButtonShapeView by lazy { ButtonShapeView(this, getString(R.string.common_submit)) }

    override fun registerEvent() {
        // Any login success posted on the bus closes this screen, for example after the user signs
        // in on the login page opened from here.
        LiveEventBus.get("EVENT_USER_LOGIN_SUCCESS_EVENT", Boolean::class.java)
            .observe(this) {
                finishCurrentActivity(false)
            }

        mViewModel.naviToLoginEvent.observeInActivity(this) {
            RouterModuleUser.naviToUserLoginActivity(
                this, fromSourcePageName
            )
        }

        mViewModel.naviToVerifyEmailEvent.observeInActivity(this) {
            // True only when a user is logged in, that user is a guest, and the guest id is above
            // 0; a guest with id 0 gives false.
            val isBindGuestUser = if (UserInfoHelper.checkUserIsLogin()) {
                (if (UserInfoHelper.isGuestUser()) {
                    UserInfoHelper.getUserInfo().id > 0
                } else false)
            } else false
            RouterModuleUser.naviToUserVerifyCodeActivity(
                context = this,
                email = mBinding.acetInputEmail.text.toString(),
                sourPageName = fromSourcePageName,
                isBindUserData = isBindGuestUser,
                password = mBinding.acetInputPassword.text.toString(),
                verifyType = EmailType.Register
            )
        }
    }

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, "")
        // When the screen was opened from the init page, hiding the back arrow leaves no toolbar
        // way back.
        toolbarBinding.acivBack.visibility = if (fromInitPage) View.GONE else View.VISIBLE
    }

    override fun initViewAfterPrepareLayoutView() {
        mBinding.acetInputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A non-empty password clears its error hint. changePasswordVisible then checks
                // again using trimmed text, so "   " shows the icon here but hides it there.
                if (s?.isEmpty() == true) {
                    mBinding.acivPasswordVisiableStatus.isVisible = false
                } else {
                    showErrorHintMessageForPassword("")
                    mBinding.acivPasswordVisiableStatus.isVisible = true
                }
                changePasswordVisible()
                checkLoginButtonAndChangeStatus()
            }
        })

        // Each tap flips between GONE and VISIBLE, then swaps the transformation method to mask or
        // unmask the text.
        mBinding.acivPasswordVisiableStatus.setOnClickListener {
            passwordVisible = if (passwordVisible == PasswordVisible.GONE) {
                PasswordVisible.VISIBLE
            } else {
                PasswordVisible.GONE
            }
            when (passwordVisible) {
                PasswordVisible.VISIBLE -> {
                    mBinding.acetInputPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    val length = mBinding.acetInputPassword.length()
                    // Moves the caret back to the end after the transformation swap; the guard
                    // skips setSelection when the field is empty.
                    if (length > 0) {
                        mBinding.acetInputPassword.setSelection(length)
                    }
                }
                PasswordVisible.GONE -> {
                    mBinding.acetInputPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    val length = mBinding.acetInputPassword.length()
                    if (length > 0) {
                        mBinding.acetInputPassword.setSelection(length)
                    }
                }
            }
        }

        mBinding.acetInputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the email field has text, and any edit
                // removes a previous email error.
                if (s?.isEmpty() == true) {
                    mBinding.acivClearInput.isVisible = false
                } else {
                    showErrorHintMessageForEmail("")
                    mBinding.acivClearInput.isVisible = true
                }
                checkLoginButtonAndChangeStatus()
            }
        })

        // Setting empty text fires the email watcher above, which hides this button and disables
        // submit again.
        mBinding.acivClearInput.setOnClickListener {
            mBinding.acetInputEmail.setText("")
        }

        mBinding.acetInputInviteCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit to the invite code clears its error, including an edit that leaves the
                // field empty.
                showErrorHintMessageForVerifyCode("")
            }
        })

        mBinding.flButtonView.addView(bsView)
        // The button starts disabled; only checkLoginButtonAndChangeStatus enables it once both
        // inputs are long enough.
        bsView.changeViewToDisableStatus()
        bsView.setListener({
            // A click runs the full validation and submit path; the length gate alone does not
            // prove the input is valid.
            startCheckAndPrepareRegister()
        }, 1000L)

        mBinding.actvJumpToLoginPage.setOnClickListener {
            RouterModuleUser.naviToUserLoginActivity(this, fromSourcePageName)
        }

        mBinding.clInviteCodeOptionalHint.setOnClickListener {
            // Each tap flips the fold state, and changeCurrentInviteCodeFolderStatus redraws the
            // row.
            currentFoldStatus = if (currentFoldStatus == FoldStatus.Folder) {
                FoldStatus.Expanded
            } else {
                FoldStatus.Folder
            }
            changeCurrentInviteCodeFolderStatus()
        }

        //用户协议等点击内容列表的点击功能
        val totalText = getString(R.string.login_terms_all)
        val loginTermsService = getString(R.string.login_terms_service)
        val loginTermsPrivacyPolicy = getString(R.string.login_terms_privacy_policy)
        // Span offsets come from where the sub-string sits in the full text. If the service phrase
        // starts at offset 20 and has 8 characters, the span covers 20 to 28.
        val termsServiceAction = MultiActionClickableSpan(
            totalText.indexOf(loginTermsService),
            totalText.indexOf(loginTermsService) + loginTermsService.length,
            getColor(R.color.color_primary),
            false,
            false
        ) { _, _ ->
            val url = "${USER_AGREEMENT_LINK}${LanguageTool.webLanguageParam()}"
            WebViewUtils.jump(
                this,
                url,
                getString(R.string.about_app_user_agreement)
            )
        }
        // Built the same way as the terms span, but it opens the privacy link with the current web
        // language parameter appended.
        val privacyPolicyAction = MultiActionClickableSpan(
            totalText.indexOf(loginTermsPrivacyPolicy),
            totalText.indexOf(loginTermsPrivacyPolicy) + loginTermsPrivacyPolicy.length,
            getColor(R.color.color_primary),
            false,
            true
        ) { _, _ ->
            val url = "${POLICY_LINK}${LanguageTool.webLanguageParam()}"
            WebViewUtils.jump(
                this,
                url,
                getString(R.string.about_app_privacy_agreement)
            )
        }
        // Both spans go onto the same text, so each phrase opens its own web page.
        mBinding.actvProtocol.setText(totalText, termsServiceAction, privacyPolicyAction)

        //初始化界面文本数据
        showErrorHintMessageForEmail("")
        // Passing "" to each hint helper hides every error label and restores the normal
        // backgrounds. The calls after this bring the button, the fold and the eye icon in line
        // with the starting state.
        showErrorHintMessageForPassword("")
        showErrorHintMessageForVerifyCode("")
        checkLoginButtonAndChangeStatus()
        changeCurrentInviteCodeFolderStatus()
        changePasswordVisible()
    }

    override fun initDataAfterPrepareLayoutView() {
    }

    /**
     * 更改密码可视化状态
     */
    private fun changePasswordVisible() {
        // Whitespace-only input counts as empty, so the icon stays hidden and the method returns
        // before picking an image.
        if (mBinding.acetInputPassword.text.toString().trim().isEmpty()) {
            mBinding.acivPasswordVisiableStatus.isVisible = false
            return
        } else {
            mBinding.acivPasswordVisiableStatus.isVisible = true
        }
        // The image follows passwordVisible, which only the eye-icon click handler changes.
        when (passwordVisible) {
            PasswordVisible.VISIBLE -> {
                mBinding.acivPasswordVisiableStatus.setImageResource(R.mipmap.ic_password_visible)
            }
            PasswordVisible.GONE -> {
                mBinding.acivPasswordVisiableStatus.setImageResource(R.mipmap.ic_password_unvisible)
            }
        }
    }

    /**
     * 修改当前邀请码有关的flag状态
     */
    private fun changeCurrentInviteCodeFolderStatus() {
        // Visibility of clInviteCode and the arrow rotation both follow currentFoldStatus.
        when (currentFoldStatus) {
            FoldStatus.Folder -> {
                mBinding.acivOperateInviteCodeExpand.rotation = 0f
                mBinding.clInviteCode.isVisible = false
            }
            FoldStatus.Expanded -> {
                mBinding.acivOperateInviteCodeExpand.rotation = 90f
                mBinding.clInviteCode.isVisible = true
            }
        }
    }

    /**
     * 判断当前发送验证码是否合经
     */
    private fun startCheckAndPrepareRegister() {
        // Checks run in order (email, then password, then invite code), and the first failure
        // shows its hint and returns, so a tap shows at most one new error.
        if (!(mBinding.acetInputEmail.text.toString().trimEmptyWord().isEmail())) {
            showErrorHintMessageForEmail(getString(R.string.email_valid_hint))
            return
        }
        if (!mBinding.acetInputPassword.text.toString().validPassword()) {
            showErrorHintMessageForPassword(getString(R.string.password_valid_hint))
            return
        }
        // An empty invite code is accepted. A non-empty one must pass validInvitationCode and be
        // exactly 6 characters long, so a 5-character code such as "AB12C" is rejected.
        if (mBinding.acetInputInviteCode.text.toString().isNotEmpty()) {
            if (!(mBinding.acetInputInviteCode.text.toString().validInvitationCode())
                || mBinding.acetInputInviteCode.text.toString().length != 6
            ) {
                showErrorHintMessageForVerifyCode(getString(R.string.invitation_code_valid_hint))
                return
            }
        }

        // Holds the guest id only for a logged-in guest and 0 for everyone else; 0 also makes
        // isBindGuestUser false.
        val guestAccountId = if (UserInfoHelper.checkUserIsLogin()) {
            if (UserInfoHelper.isGuestUser()) {
                UserInfoHelper.getUserInfo().id
            } else {
                0L
            }
        } else {
            0L
        }
        val isBindGuestUser = guestAccountId > 0
        // The email is trimmed with trimEmptyWord but the password is sent as typed. onError is an
        // empty lambda, so a failed submit takes no action in this screen.
        mViewModel.onSubmit(
            email = mBinding.acetInputEmail.text.toString().trimEmptyWord(),
            password = mBinding.acetInputPassword.text.toString(),
            invitationCode = mBinding.acetInputInviteCode.text.toString(),
            linkId = guestAccountId,
            onError = {}
        ) {
            RouterModuleUser.naviToUserVerifyCodeActivity(
                context = this,
                email = mBinding.acetInputEmail.text.toString().trimEmptyWord(),
                sourPageName = fromSourcePageName,
                isBindUserData = isBindGuestUser,
                password = mBinding.acetInputPassword.text.toString(),
                verifyType = EmailType.Register
            )
        }
    }

    /**
     * 显示输入错误的信息
     */
    private fun showErrorHintMessageForEmail(hint: String) {
        // Each of the three error helpers sets the hint label and the container background
        // together: an empty hint gives the normal background and any text gives the error one.
        changeHintViewStatus(mBinding.actvEmailErrorHint, hint)
        if (hint.isEmpty()) {
            mBinding.clInputEmail.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.clInputEmail.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    private fun showErrorHintMessageForPassword(hint: String) {
        changeHintViewStatus(mBinding.actvPasswordErrorHint, hint)
        if (hint.isEmpty()) {
            mBinding.clInputPassword.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.clInputPassword.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    private fun showErrorHintMessageForVerifyCode(hint: String) {
        changeHintViewStatus(mBinding.actvInviteCodeInputErrorHint, hint)
        if (hint.isEmpty()) {
            mBinding.clInviteCode.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.clInviteCode.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    /**
     * 更改提示文本的样式
     */
    private fun changeHintViewStatus(view: AppCompatTextView, hint: String) {
        // An empty hint hides the label and also clears its text.
        if (hint.isEmpty()) {
            view.isVisible = false
            view.text = ""
        } else {
            view.isVisible = true
            view.text = hint
        }
    }

    private fun checkLoginButtonAndChangeStatus() {
        if (mBinding.acetInputEmail.length() > 6 && mBinding.acetInputPassword.length() > 6) {
            bsView.changeViewToNormalStatus()
        } else {
            bsView.changeViewToDisableStatus()
        }
    }
}
