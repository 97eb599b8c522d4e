/*
 * Presents a bottom-aligned dialog for sharing an invite-friends link to social apps or copying it
 * to the clipboard. Each call to show() first pads a spacer view for the navigation bar, at most
 * once per instance. It then rebinds every option's click listener to the given activity and link
 * before displaying the dialog. Each share option closes the dialog first, then either reports the
 * platform through sendShareEventToSensorsServer and shares, or shows a toast saying the app is
 * not installed. Tapping the root view also closes the dialog.
 */
package com.altetra.usermodule.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.base.ext.copyToClipBoard
import com.belnovik.libcore.base.ext.isFaceBookInstalled
import com.belnovik.libcore.base.ext.isInstagramInstalled
import com.belnovik.libcore.base.ext.isTwitterInstalled
import com.belnovik.libcore.base.ext.isWhatsAppInstalled
import com.belnovik.libcore.base.ext.shareToFacebook
import com.belnovik.libcore.base.ext.shareToInstagram
import com.belnovik.libcore.base.ext.shareToTwitter
import com.belnovik.libcore.base.ext.shareToWhatsApp
import com.belnovik.libcore.databinding.DialogUserShareBinding
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventShareEnum
import com.altetra.usermodule.R
import top.quanotra.mkbaselib.base.toast
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.BarUtils

class UserShareDialog(private val mContext: Context) {
    private val mDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setContentView(mBinding.root)
            .create()
    }

    private val mBinding: DialogUserShareBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.dialog_user_share, null, false
        )
    }

    /**
     * Guards the spacer padding. The height is grown with +=, so without this flag a second show()
     * would add the bar height again. For example, a 20 spacer with a 48 bar becomes 68 on the
     * first call and would reach 116 on the second.
     */
    private var mNavBarSpaceAdded = false

    fun show(activity: Activity, inviteFriendsLink: String) {
        // When the bar height is 0, padding is skipped and the flag stays false, so a later call
        // can still add the height once it is non-zero.
        if (!mNavBarSpaceAdded && BarUtils.getNavBarHeight() != 0) {
            mBinding.viewBottomFakeView.layoutParams.apply {
                height += BarUtils.getNavBarHeight()
            }
            mNavBarSpaceAdded = true
        }
        // Listeners are reassigned on every call, so they capture the activity and link from the
        // latest show().
        mBinding.root.setOnClickListener {
            mDialog.dismiss()
        }
        mBinding.clShareFacebook.setOnClickListener {
            // The dialog is dismissed before the install check, so it closes whether a share or
            // the fallback toast follows. The analytics event is sent only on the installed path.
            mDialog.dismiss()
            if (activity.isFaceBookInstalled()) {
                sendShareEventToSensorsServer(SensorsEventShareEnum.SHARE_PLATFORM_FACEBOOK)
                shareToFacebook(activity, inviteFriendsLink)
            } else {
                activity.getString(R.string.invite_friends_poster_share_app_not_install_toast_content, activity.getString(R.string.share_poster_facebook_button)).toast()
            }
        }
        mBinding.clShareTwitter.setOnClickListener {
            mDialog.dismiss()
            if (activity.isTwitterInstalled()) {
                sendShareEventToSensorsServer(SensorsEventShareEnum.SHARE_PLATFORM_TWITTER)
                shareToTwitter(activity, inviteFriendsLink)
            } else {
                activity.getString(R.string.invite_friends_poster_share_app_not_install_toast_content, activity.getString(R.string.share_poster_twitter_button)).toast()
            }
        }
        mBinding.clShareInstagram.visibility = View.GONE
        mBinding.clShareInstagram.setOnClickListener {
            mDialog.dismiss()
            if (activity.isInstagramInstalled()) {
                sendShareEventToSensorsServer(SensorsEventShareEnum.SHARE_PLATFORM_INSTAGRAM)
                shareToInstagram(activity, inviteFriendsLink)
            } else {
                activity.getString(R.string.invite_friends_poster_share_app_not_install_toast_content, activity.getString(R.string.share_poster_instagram_button)).toast()
            }
        }
        mBinding.clShareWhatsapp.setOnClickListener {
            mDialog.dismiss()
            if (activity.isWhatsAppInstalled()) {
                sendShareEventToSensorsServer(SensorsEventShareEnum.SHARE_PLATFORM_WHATSAPP)
                shareToWhatsApp(activity, inviteFriendsLink)
            } else {
                activity.getString(R.string.invite_friends_poster_share_app_not_install_toast_content, activity.getString(R.string.share_poster_whatsapp_button)).toast()
            }
        }
        // Copy needs no installed app. It always records the event, puts the link on the clipboard
        // under a fixed label and confirms with a toast.
        mBinding.clShareCopy.setOnClickListener {
            mDialog.dismiss()
            sendShareEventToSensorsServer(SensorsEventShareEnum.SHARE_PLATFORM_COPY)
            activity.copyToClipBoard("Kiri Engine Invite Friends Link", inviteFriendsLink)
            activity.getString(R.string.invite_friends_link_is_copied_toast_content).toast()
        }

        mDialog.show()
    }

    /**
     * Every share is reported with the same source name and the poster share mode. Only the
     * platform varies, taken from the enum's toString().
     */
    private fun sendShareEventToSensorsServer(sharePlatform: SensorsEventShareEnum) {
        SensorsHelper.eventUserShare(
            "InviteFriendsPoster",
            shareMode = SensorsEventShareEnum.SHARE_MODE_POSTER.toString(),
            sharePlatform = sharePlatform.toString()
        )
    }
}
