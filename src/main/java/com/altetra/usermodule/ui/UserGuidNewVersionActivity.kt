/*
 * Introduces the app with a looping video and offers sign-up, login and guest-skip actions, plus a
 * terms line with links to the user agreement and privacy policy. The lifecycle overrides resume,
 * pause and release the shared player, while the two init hooks start playback, size the margins
 * and wire the buttons. Any login or registration success event closes the screen. Skip asks the
 * view model for a guest account, then opens the question screen or the main screen depending on a
 * per-user stored flag.
 */
package com.altetra.usermodule.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.base.activity.WebViewUtils
import com.belnovik.libcore.config.POLICY_LINK
import com.belnovik.libcore.config.USER_AGREEMENT_LINK
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleApp
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.util.LanguageTool
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.ButtonShapeView
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserGuidNewVersionBinding
import com.altetra.usermodule.vm.UserGuidNewVersionViewModel
import kotlin.math.roundToInt
import top.quanotra.mkbaselib.utils.MKDarkModeUtils
import com.blankj.utilcode.util.BarUtils
import top.quanotra.mkbaselib.view.textview.MultiActionClickableSpan
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory

class UserGuidNewVersionActivity : KiriBaseMvvmActivity<UserGuidNewVersionViewModel, ActivityUserGuidNewVersionBinding>() {

    override val layoutResourceId: Int = R.layout.activity_user_guid_new_version

    override val enableMultiLayoutStatus = false
    /**
     * Built lazily, so the sign-up button is first created when it is added to the container.
     */
    private val bsView: ButtonShapeView by lazy {
        ButtonShapeView(this, getString(R.string.sign_up))
    }

    override fun onResume() {
        super.onResume()
        mBinding.player.resume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing in onDestroy frees the player once the screen is gone, after the pause in
        // onPause.
        mBinding.player.release()
    }

    override fun initToolbar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.viewTop)
            .init()
    }

    override fun initDataAfterPrepareLayoutView() {
        // Dark mode selects a night mp4 asset; otherwise a webm asset is played.
        if (MKDarkModeUtils.isDarkMode(this)) {
            mBinding.player.setAssetFileDescriptor(assets.openFd("video_introduce_night.mp4"))
        } else {
            mBinding.player.setAssetFileDescriptor(assets.openFd("video_introduce.webm"))
        }
        // The factory and looping are set before start so playback begins with them.
        mBinding.player.setPlayerFactory(IjkPlayerFactory.create())
        mBinding.player.setLooping(true)
        mBinding.player.start()

        // Registration and login both post this event, so either one closes the guide.
        LiveEventBus.get("EVENT_USER_LOGIN_SUCCESS_EVENT", Boolean::class.java)
                .observe(this) {
                    // 有登录或者注册会走到这里，结束页面即可
                    finishCurrentActivity(false)
                }
        //处理间距
        val restHeight = ScreenUtils.getScreenHeight() - ScreenUtils.getScreenWidth() * 1.33f
        // restHeight is the screen height minus 1.33 × width; on a 1080×2400 screen that is 2400 −
        // 1436.4 = 963.6 px. viewRealSize adds the protocol text height, 0.37 × width, the top
        // hint height and 62 dp.
        val viewRealSize = SizeUtils.getMeasuredHeight(mBinding.actvProtocol) + ScreenUtils.getScreenWidth() * 0.37f + SizeUtils.getMeasuredHeight(mBinding.actvGuidTopHintText) + SizeUtils.dp2px(62f)
        // With 15 dp = 45 px and viewRealSize = 700, the login bottom margin becomes 963.6 − 745 =
        // 218.6, rounded to 219; if the space is too small the margin is left as it was.
        if (restHeight > SizeUtils.dp2px(15f) + viewRealSize) {
            val loginParams = mBinding.actvLogin.layoutParams as ConstraintLayout.LayoutParams
            loginParams.bottomMargin = (restHeight - (SizeUtils.dp2px(15f) + viewRealSize)).roundToInt()
        }
        val skipParams = mBinding.actvSkip.layoutParams as ConstraintLayout.LayoutParams
        // Skip sits 10 dp below the status bar.
        skipParams.topMargin = SizeUtils.dp2px(10f) + BarUtils.getStatusBarHeight()
    }

    override fun initViewAfterPrepareLayoutView() {
        val totalText = getString(R.string.login_terms_all)

        val actionString1 = getString(R.string.login_terms_service)//服务条款
        val actionString2 = getString(R.string.login_terms_privacy_policy)//隐私条款

        // Each span starts at the first case-sensitive match of its phrase and ends one phrase
        // length later, so "Terms" found at 9 covers 9 to 14.
        val servicePolicyMultiAction = MultiActionClickableSpan(
                startIndex = totalText.indexOf(actionString1, 0, false),
                endIndex = totalText.indexOf(actionString1, 0, false) + actionString1.length,
                color = getColor(R.color.color_primary),
                hasUnderline = false,
                bold = false
        ) { _, _ ->
            WebViewUtils.jump(this, USER_AGREEMENT_LINK + LanguageTool.webLanguageParam(), getString(R.string.about_app_user_agreement))
        }

        // This span matches the one above except that the privacy link is bold.
        val privacyPolicyMultiAction = MultiActionClickableSpan(
                startIndex = totalText.indexOf(actionString2, 0, false),
                endIndex = totalText.indexOf(actionString2, 0, false) + actionString2.length,
                color = getColor(R.color.color_primary),
                hasUnderline = false,
                bold = true
        ) { _, _ ->
            WebViewUtils.jump(this, POLICY_LINK + LanguageTool.webLanguageParam(), getString(R.string.about_app_privacy_agreement))
        }

        mBinding.actvProtocol.setText(
                text = totalText,
                actions = arrayOf(servicePolicyMultiAction, privacyPolicyMultiAction)
        )

        mBinding.flButtonView.addView(bsView)
        // Reset to normal status before the click listener is attached.
        bsView.changeViewToNormalStatus()
        bsView.setListener {
            // 注册
            RouterModuleUser.naviToUserRegisterActivity(this, GuestUserRegisterSourcePage.NONE.name, false)
        }
        mBinding.actvLogin.setOnClickListener {
            RouterModuleUser.naviToUserLoginActivity(this, GuestUserRegisterSourcePage.NONE.name, false)
        }
        mBinding.actvSkip.setOnClickListener {
            // The dialog stays up until one of the view model callbacks runs; the first callback
            // only dismisses it.
            showProgressDialog()
            // 获取游客账户
            mViewModel.startGuestUser({
                dismissProgressDialog()
            }, {
                // 未看过欢迎页的用户先进入问题页面
                val welcomed = SPUtils.getInstance().getBoolean("welcomed" + UserInfoHelper.userInfo.id)
                if (!welcomed) {
                    RouterModuleOther.naviToQuestionActivity(this@UserGuidNewVersionActivity, TutorialSource.StartApp.value)
                    // Users who have not seen the welcome go to the question screen with the
                    // start-app source and this screen finishes.
                    finish()
                } else {
                    dismissProgressDialog()
                    // Returning guests get the guide-watched flag and their email saved before the
                    // main screen opens.
                    SafeSPUtils.putValue("KEY_USER_IS_WATCHED_FIRST_GUID", true)
                    SafeSPUtils.putValue("KEY_USER_EMAIL", UserInfoHelper.userInfo.email)
                    RouterModuleApp.naviToAppMainActivity(this@UserGuidNewVersionActivity)
                    finishCurrentActivity()
                }
            })
        }
    }
}
