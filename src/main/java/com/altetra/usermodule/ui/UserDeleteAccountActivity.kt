/*
 * Runs the delete-account screen: a hint that names the signed-in user's email with that email
 * marked by a span, and a delete button that opens a confirmation dialog. Confirming shows a
 * progress dialog and refreshes the user info through DataUpdateHelper. VIP users then get a
 * notice dialog, and the others are routed to the verification-code screen with the DeleteUser
 * email type. Each of the three refresh callbacks dismisses the progress dialog.
 */
package com.altetra.usermodule.ui

import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.widget.ButtonShapeView
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserDeleteAccountBinding
import top.quanotra.mkbaselib.view.textview.MultiActionClickableSpan
import com.belnovik.libcore.network.EmailType

class UserDeleteAccountActivity : KiriBaseBindingCompactActivity<ActivityUserDeleteAccountBinding>() {

    /**
     * Built lazily, so the view is made only when initViewAfterInflateLayout first adds it, with
     * this activity as its context.
     */
    private val deleteButton: ButtonShapeView by lazy {
        ButtonShapeView(
            this,
            getString(com.belnovik.libcore.R.string.delete_account)
        )
    }

    override var enableMultiLayoutStatus: Boolean = false

    override val layoutResourceId: Int = R.layout.activity_user_delete_account

    override fun initDataAfterInflateLayout() {

    }

    override fun initToolbar() {
        initToolbar2(mBinding.flToolbar, getString(com.belnovik.libcore.R.string.delete_account))
    }

    override fun initViewAfterInflateLayout() {
        //邮箱
        val wholeStr = getString(
            com.belnovik.libcore.R.string.m_user_g_account_linked_to__email_com_will_be_deleted,
            UserInfoHelper.userInfo.email,
        )
        val emailStr = UserInfoHelper.userInfo.email
        mBinding.tvDeleteAccountHint.setText(
            wholeStr,
            arrayOf(
                MultiActionClickableSpan(
                    wholeStr.indexOf(emailStr),
                    wholeStr.indexOf(emailStr) + emailStr.length,
                    Color.parseColor("#FF2383ED"),
                    true,
                    false,
                )
            )
        )

        //删除按钮
        mBinding.deleteButtonContainer.addView(deleteButton)
        // The button starts enabled, and its click is the only way into the confirmation dialog
        // and from there to requestDeleteAccount.
        deleteButton.changeViewToNormalStatus()
        deleteButton.setListener { showDeleteConfirmDialog() }
    }


    /**
     * 确认删除弹窗
     */
    private fun showDeleteConfirmDialog() {
        // Only the confirm action starts the deletion flow. No cancel action is passed, so
        // choosing "maybe later" just closes the dialog.
        CommonHintDialog(mContext).show(
            title = getString(com.belnovik.libcore.R.string.delete_account_dialog_title),
            content = getString(com.belnovik.libcore.R.string.delete_account_dialog_content),
            confirmText = getString(com.belnovik.libcore.R.string.common_delete),
            cancelText = getString(com.belnovik.libcore.R.string.common_maybe_later),
            actionConfirm = { requestDeleteAccount() }
        )
    }


    /**
     * 请求账号删除
     */
    fun requestDeleteAccount() {
        // The progress dialog is dismissed in the error, network-error and success callbacks
        // below, so every outcome of the refresh clears it.
        showProgressDialog()
        // User info is refreshed first, so the VIP decision uses the freshly loaded userInfo
        // rather than a cached flag. Both failure callbacks show the same network-unavailable
        // toast. The email passed to the verification screen is still read from UserInfoHelper,
        // not from the refreshed object.
        DataUpdateHelper.autoRefreshUserInfo(
            errorLoad = {
                dismissProgressDialog()
                ToastUtils.showShort(com.belnovik.libcore.R.string.network_unavailable)
            },
            onNetError = {
                dismissProgressDialog()
                ToastUtils.showShort(com.belnovik.libcore.R.string.network_unavailable)
            },
            successLoad = { userInfo ->
                //判断用户的会员状态
                if (userInfo.isVip) {
                    //是vip，弹出提示
                    CommonHintDialog(mContext).show(
                        title = getString(com.belnovik.libcore.R.string.delete_account_notice_dialog_title),
                        confirmText = getString(com.belnovik.libcore.R.string.ok),
                        actionConfirm = {},
                    )
                } else {
                    //不是vip，跳转到验证码验证界面
                    RouterModuleUser.naviToUserVerifyCodeActivity(
                        context = mContext,
                        email = UserInfoHelper.userInfo.email,
                        sourPageName = GuestUserRegisterSourcePage.NONE.name,
                        verifyType = EmailType.DeleteUser
                    )
                }
                dismissProgressDialog()
            }
        )
    }


}
