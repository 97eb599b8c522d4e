/*
 * Runs the invite-friends screen: it shows the user's invitation code with a copy action, the
 * counts of invited and successful friends, and share actions once an invite URL is known. When
 * the layout is ready, initViewAfterPrepareLayoutView sets fonts, click handlers and the toolbar
 * fade, then starts two view model requests. Each success callback posts to the main looper before
 * it touches views. The count result fills the labels and calls changeStatusViewToNormal, while
 * the URL result either reveals the action row with buttons bound to that URL or hides the row.
 * Activity results are forwarded to UMShareAPI so sharing started here can complete.
 */
package com.altetra.usermodule.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.ColorUtils
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.base.ext.copyToClipBoard
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.widget.dialog.CommonNoteDialog
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserInviteBinding
import com.altetra.usermodule.dialog.UserShareDialog
import com.altetra.usermodule.vm.UserInviteViewModel
import com.umeng.socialize.UMShareAPI
import top.quanotra.mkbaselib.base.toast
import com.blankj.utilcode.util.ClickUtils

class UserInviteActivity :
    KiriBaseMvvmActivity<UserInviteViewModel, ActivityUserInviteBinding>() {

    @LayoutRes
    override val layoutResourceId: Int = R.layout.activity_user_invite

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, "")
    }

    /**
     * The error callback is empty, so when the count request fails the labels and status view are
     * left as they were.
     */
    private fun requestUserInviteCountInfo() {
        mViewModel.inviteFriendsCount({ historyCount, usedCount ->
            Handler(Looper.getMainLooper()).post {
                showInviteCount(historyCount, usedCount)
            }
        }, {

        })
    }

    /**
     * Sets both count labels and then calls changeStatusViewToNormal, so the status view only
     * changes after a successful count reply.
     */
    private fun showInviteCount(inviteCount: Int, inviteSuccessCount: Int) {
        mBinding.actvPartInvitedCount.text = inviteCount.toString()
        mBinding.actvPartSuccessCount.text = inviteSuccessCount.toString()

        changeStatusViewToNormal()
    }

    /**
     * On success the share actions are shown and bound to the returned URL, and on failure the
     * whole action row is hidden, both on the main thread.
     */
    private fun requestInviteUrl() {
        mViewModel.getInviteFriendsUrl({
            Handler(Looper.getMainLooper()).post {
                setAndChangeInviteActionStatus(it)
            }
        }, {
            Handler(Looper.getMainLooper()).post {
                mBinding.llInviteAction.visibility = View.GONE
            }
        })
    }

    /**
     * Each call replaces both click listeners with ones that capture the given inviteUrl.
     * runCatching means any exception thrown while building or showing the share dialog is
     * swallowed and the tap does nothing.
     */
    private fun setAndChangeInviteActionStatus(inviteUrl: String) {
        mBinding.llInviteAction.visibility = View.VISIBLE

        mBinding.actvInviteActionSendPoster.setOnClickListener {
            UserInviteSharePosterActivity.jump(this, inviteUrl)
        }

        mBinding.actvActionInviteNow.setOnClickListener {
            kotlin.runCatching {
                UserShareDialog(mContext).show(this, inviteUrl)
            }
        }
    }

    override fun initRootStatusLayout(): View = mBinding.clInviteAndResultShowView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to UMShareAPI so that share flows launched from UserShareDialog
        // receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun initDataAfterPrepareLayoutView() {

    }

    override fun initViewAfterPrepareLayoutView() {
        mBinding.actvMyInviteTitle.typeface =
            Typeface.createFromAsset(assets, "font/barlow_condensed_medium.ttf")

        // A 500 ms debounce means rapid repeated taps within that window open the history screen
        // only once.
        ClickUtils.applyGlobalDebouncing(mBinding.clInviteRecords, 500L) {
            startActivity(Intent(this@UserInviteActivity, UserInviteHistoryActivity::class.java))
        }
        mBinding.actvPartInvitedCount.typeface =
            Typeface.createFromAsset(assets, "font/barlow_condensed_medium.ttf")
        mBinding.actvPartSuccessCount.typeface =
            Typeface.createFromAsset(assets, "font/barlow_condensed_medium.ttf")

        mBinding.actvActionDefinition.setOnClickListener {
            CommonNoteDialog(mContext).show(
                getString(R.string.invite_friends_get_free_export_coupon_definition_dialog_title),
                getString(R.string.invite_friends_get_free_export_coupon_definition_dialog_content),
                getString(R.string.ok)
            )
        }

        mBinding.actvActionRules.setOnClickListener {
            CommonNoteDialog(mContext).show(
                getString(R.string.invite_friends_get_free_export_coupon_rules_dialog_title),
                getString(R.string.invite_friends_get_free_export_coupon_rules_dialog_content),
                getString(R.string.ok)
            )
        }

        // Shows or hides the toolbar background with the scroll position. For example, scrollY 21
        // gives an opaque white background (alpha 255), while scrollY from 0 to 20 gives a fully
        // transparent one (alpha 0).
        mBinding.nsl.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 20) {
                mBinding.flToolbar.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        getColor(R.color.background_color_first_white),
                        255
                    )
                )
            } else {
                mBinding.flToolbar.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        getColor(R.color.background_color_first_white),
                        0
                    )
                )
            }
        }

        mBinding.actvUserInviteCode.text = UserInfoHelper.getUserInfo().invitationCode
        // The copy action reads the invitation code again at click time instead of reusing the
        // label text.
        mBinding.acivCopyInviteCode.setOnClickListener {
            copyToClipBoard("Kiri Engine Invite Code", UserInfoHelper.getUserInfo().invitationCode)
            mContext.getString(com.belnovik.libcore.R.string.hint_string_copy_the_code).toast()
        }
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.InviteFriendsPage)

        // Both requests are started together, and their replies may arrive in either order.
        requestUserInviteCountInfo()
        // 请求邀请好友的 Url
        requestInviteUrl()
    }

}
