/*
 * Shows the signed-in user's account details and opens the screens for changing the name or
 * password and for deleting the account, and it also handles logout. Each value from the view
 * model's userInfoLoadEvent goes through bindUserInfo. The "EVENT_USER_INFO_UPDATE_EVENT" bus
 * event rebinds from UserInfoHelper.userInfo, so changes saved on other screens show up here.
 * Logout runs in this order: confirmation dialog, then the view model's logout, then finishLogout.
 * finishLogout clears local user state, broadcasts the logout event, closes the other activities
 * and opens the guide page. The status view stays on loading until bindUserInfo switches it to
 * normal.
 */
package com.altetra.usermodule.ui

import android.content.Intent
import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.BigImageDealHelper
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.imgchoose.entity.LocalMedia
import com.belnovik.libcore.network.bean.UserInfo
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.usermodule.R
import com.altetra.usermodule.vm.UserAccountSettingsViewModel

import com.altetra.usermodule.databinding.ActivityUserAccountSettingsBinding as PlayState

import java.io.File

import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PathUtils
import com.belnovik.libcore.base.ext.createTimeByLocale


/**
 * 账号设置界面。
 *
 * 内容包含用户信息查看、修改名字、密码，删除账号以及退出登录。
 */
@Route(path = "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_ACCOUNT_SETTINGS_ACTIVITY")
class UserAccountSettingsActivity :
    KiriBaseMvvmActivity<UserAccountSettingsViewModel, PlayState>() {


    // 用户的邀请码
    var invitationCode = ""


    override val layoutResourceId: Int =
        R.layout.activity_user_account_settings

    override fun initDataAfterPrepareLayoutView() {

    }

    override fun initRootStatusLayout(): View =
        mBinding.llRoot

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, getString(com.belnovik.libcore.R.string.account_settings))
    }

    /**
     * Delete account and logout are debounced with 200 ms and 300 ms windows, so quick repeated
     * taps do not open the delete screen or the dialog twice. The name and password rows use plain
     * listeners.
     */
    override fun initViewAfterPrepareLayoutView() {
        mBinding.clActionChangeName.setOnClickListener {
            this@UserAccountSettingsActivity.startActivity(Intent(this@UserAccountSettingsActivity, UserChangeNameActivity::class.java))
        }
        mBinding.clActionChangePassword.setOnClickListener {
            this@UserAccountSettingsActivity.startActivity(Intent(this@UserAccountSettingsActivity, UserChangePasswordVerifyOldPasswordActivity::class.java))
        }
        ClickUtils.applyGlobalDebouncing(mBinding.clActionDeleteAccount, 200) {
            val intent = Intent(this@UserAccountSettingsActivity, UserDeleteAccountActivity::class.java)
            this@UserAccountSettingsActivity.startActivity(intent)
        }
        ClickUtils.applyGlobalDebouncing(mBinding.btnLogout, 300) {
            showLogoutConfirmationDialog()
        }
        mBinding.acivAvatar.setOnClickListener {
        }
    }

    /**
     * Only the confirm action of the dialog starts logout.
     */
    private fun showLogoutConfirmationDialog() {
        val logoutDialog = CommonHintDialog(mContext)
        logoutDialog.show(
            getString(com.belnovik.libcore.R.string.account_settings_log_out_hint),
            confirmText = getString(com.belnovik.libcore.R.string.account_settings_log_out_button),
            cancelText = getString(com.belnovik.libcore.R.string.cancel),
            actionConfirm = { logout() }
        )
    }

    /**
     * The progress dialog shown here stays up until finishLogout dismisses it, once the view model
     * invokes the callback.
     */
    private fun logout() {
        showProgressDialog()
        mViewModel.logout {
            finishLogout()
        }
    }

    /**
     * UserInfoHelper.loginOut runs before the logout event is posted, so listeners run after the
     * local logout call.
     */
    private fun finishLogout() {
        UserInfoHelper.loginOut()
        // 发布退出登录事件
        LiveEventBus.get("EVENT_USER_LOGIN_OUT_EVENT", Boolean::class.java).post(true)
        // finish all activities except current one
        ActivityUtils.getActivityList().forEach {
            // This activity is skipped so it stays alive to launch the guide page, and then it
            // finishes itself last.
            if (it != this@UserAccountSettingsActivity) {
                ActivityUtils.finishActivity(it)
            }
        }
        // navigate to the user guide page
        RouterModuleUser.naviToUserGuidActivityNoneDialog(
            this@UserAccountSettingsActivity,
            3,
            GuestUserRegisterSourcePage.AccountSettings.name,
            false
        )
        dismissProgressDialog()
        this@UserAccountSettingsActivity.finish()
    }

    override fun registerEvent() {
        super.registerEvent()
        // Null values are ignored, so the status view stays on loading until real user info
        // arrives.
        mViewModel.userInfoLoadEvent.observeInActivity(this) {
            it ?: return@observeInActivity
            bindUserInfo(it)
            if (UserInfoHelper.userInfo.registerType == 3
                || UserInfoHelper.userInfo.registerType == 4) {
                // 注册类型为 3 或 4 的账号隐藏修改密码入口
                mBinding.clActionChangePassword.visibility = View.GONE
            }
        }
        // The Boolean payload is ignored, and the view is rebuilt from the shared
        // UserInfoHelper.userInfo. UserChangeNameActivity posts this event after it saves a name.
        LiveEventBus.get("EVENT_USER_INFO_UPDATE_EVENT", Boolean::class.java).observe(this) {
            bindUserInfo(UserInfoHelper.userInfo)
        }
        // The status view is set to loading after the observers are registered, and bindUserInfo
        // switches it back to normal.
        changeStatusViewToLoading()
    }

    fun trackPhotoPageView() {
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.LocalAlbumPhotoChoosePage)
    }

    /**
     * Collects the realPath of each selected item and hands the list to BigImageDealHelper, which
     * writes into a "test_compress" folder under the app's internal files directory. The progress
     * dialog is shown on startDeal and dismissed on both success and error, and each UI change is
     * wrapped in post.
     */
    fun compressImages(result: ArrayList<LocalMedia>) {
        val list: ArrayList<String> = arrayListOf()
        result.forEach {
            list.add(it.realPath)
        }
        val targetPath = PathUtils.getInternalAppFilesPath() + File.separator + "test_compress"
        val helper = BigImageDealHelper(list, targetPath, object : BigImageDealHelper.CompressListener {
            override fun startDeal() {
                this@UserAccountSettingsActivity.post {
                    this@UserAccountSettingsActivity.showProgressDialog("Processing ...... ")
                }
            }

            override fun processing(current: Int, total: Int) {

            }

            override fun success(result: ArrayList<String>) {
                this@UserAccountSettingsActivity.post {
                    this@UserAccountSettingsActivity.dismissProgressDialog()
                }
            }

            override fun error() {
                this@UserAccountSettingsActivity.post {
                    this@UserAccountSettingsActivity.dismissProgressDialog()
                }
            }
        })
        helper.start()
    }

    /**
     * The argument is loaded as a local File path, not requested as a URL, and the image is
     * cropped to a circle.
     */
    fun loadAvatar(avatarUrl: String) {
        mBinding.acivAvatar.load(File(avatarUrl)) {
            transformations(CircleCropTransformation())
        }
    }

    /**
     * Also stores the invitation code and switches the status view to normal. If the username is
     * empty, the display name falls back to the email. The VIP expiry line appears only when isVip
     * is true. The date is formatted with the "MMM dd, yyyy" pattern in the app's selected
     * language locale, for example "Apr 08, 2024" in English.
     */
    fun bindUserInfo(data: UserInfo) {
        invitationCode = data.invitationCode
        changeStatusViewToNormal()
        mBinding.tvDisplayName.text = data.username.ifEmpty { data.email }
        // vip过期时间 format: Apr 08, 2024
        if (data.isVip) {
            mBinding.tvVipExpiry.visibility = View.VISIBLE
            mBinding.tvVipExpiry.text = getString(com.belnovik.libcore.R.string.m_user_g_premium_expires_on, data.vipExpiryTime.createTimeByLocale("MMM dd, yyyy", MKMultiLanguageHelper.instance.getLanguageLocale()))
        } else {
            mBinding.tvVipExpiry.visibility = View.GONE
        }
        // bind email and username
        mBinding.tvEmail.text = data.email
        mBinding.tvUsername.text = data.username

    }

    /**
     * The status view goes back to loading before the reload, so the next userInfoLoadEvent can
     * set it to normal again.
     */
    override fun retryWhenStatusError() {
        changeStatusViewToLoading()
        mViewModel.autoLoadData()
    }

}
