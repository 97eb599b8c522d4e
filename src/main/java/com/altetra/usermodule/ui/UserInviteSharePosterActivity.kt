/*
 * Shows an invite-friends poster built from a header image and the invite link, with buttons that
 * share the link to four social apps or save the poster to public storage. The link arrives as a
 * string extra written by jump and is read lazily. The poster is also created lazily: it is first
 * built when initViewAfterInflateLayout puts it in the image view, and the save button reuses that
 * same bitmap. Each share button checks whether its app is installed, records an analytics share
 * event, then shares the link; otherwise it shows a toast naming the platform.
 */
package com.altetra.usermodule.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.base.ext.createInviteFriendsPoster
import com.belnovik.libcore.base.ext.isFaceBookInstalled
import com.belnovik.libcore.base.ext.isInstagramInstalled
import com.belnovik.libcore.base.ext.isTwitterInstalled
import com.belnovik.libcore.base.ext.isWhatsAppInstalled
import com.belnovik.libcore.base.ext.saveToPublic
import com.belnovik.libcore.base.ext.scale
import com.belnovik.libcore.base.ext.shareToFacebook
import com.belnovik.libcore.base.ext.shareToInstagram
import com.belnovik.libcore.base.ext.shareToTwitter
import com.belnovik.libcore.base.ext.shareToWhatsApp
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.constant.SensorsEventShareEnum
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserInviteSharePosterBinding
import top.quanotra.mkbaselib.base.toast

class UserInviteSharePosterActivity : KiriBaseBindingCompactActivity<ActivityUserInviteSharePosterBinding>() {

    override val enableMultiLayoutStatus: Boolean = false

    /** Invite link passed in through the intent extras */
    private val inviteFriendsLink: String by lazy {
        // If the extras or the key are missing, the link becomes an empty string, and that empty
        // value still goes to the poster and to every share call.
        intent.extras?.getString(KEY) ?: ""
    }

    /**
     * The header resource is decoded, passed through scale with 670, and then combined with the
     * link; lazy means the work happens once per activity instance.
     */
    private val poster: Bitmap by lazy {
        createInviteFriendsPoster(
            this,
            BitmapFactory.decodeResource(
                resources,
                R.mipmap.invite_friends_poster_header
            ).scale(670),
            inviteFriendsLink
        )
    }

    override fun initToolbar() {
        // The toolbar gets an empty title, and its back icon is swapped for the white variant.
        initToolbar2(mBinding.flToolbar, "")
        toolbarBinding.acivBack.setImageResource(R.mipmap.ic_back_white)
    }

    override val layoutResourceId: Int = R.layout.activity_user_invite_share_poster

    /**
     * Nothing to load here; the only input, the link, comes from the intent on demand.
     */
    override fun initDataAfterInflateLayout() {
    }

    override fun initViewAfterInflateLayout() {
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.ShareInviteFriendsPosterPage)
        mBinding.acivPoster.setImageBitmap(poster)

        // The analytics event is sent before the share call, and only when the app is installed,
        // so a missing app records no event.
        mBinding.clShareFacebook.setOnClickListener {
            if (isFaceBookInstalled()) {
                sendShareEventToSensorsServer(SensorsEventShareEnum.SHARE_PLATFORM_FACEBOOK)
                shareToFacebook(this, inviteFriendsLink)
            } else {
                getString(R.string.invite_friends_poster_share_app_not_install_toast_content, getString(R.string.share_poster_facebook_button)).toast()
            }
        }

        mBinding.clShareTwitter.setOnClickListener {
            if (isTwitterInstalled()) {
                sendShareEventToSensorsServer(SensorsEventShareEnum.SHARE_PLATFORM_TWITTER)
                shareToTwitter(this, inviteFriendsLink)
            } else {
                getString(R.string.invite_friends_poster_share_app_not_install_toast_content, getString(R.string.share_poster_twitter_button)).toast()
            }
        }

        mBinding.clShareInstagram.setOnClickListener {
            if (isInstagramInstalled()) {
                sendShareEventToSensorsServer(SensorsEventShareEnum.SHARE_PLATFORM_INSTAGRAM)
                shareToInstagram(this, inviteFriendsLink)
            } else {
                getString(R.string.invite_friends_poster_share_app_not_install_toast_content, getString(R.string.share_poster_instagram_button)).toast()
            }
        }

        mBinding.clShareWhatsapp.setOnClickListener {
            if (isWhatsAppInstalled()) {
                sendShareEventToSensorsServer(SensorsEventShareEnum.SHARE_PLATFORM_WHATSAPP)
                shareToWhatsApp(this, inviteFriendsLink)
            } else {
                getString(R.string.invite_friends_poster_share_app_not_install_toast_content, getString(R.string.share_poster_whatsapp_button)).toast()
            }
        }

        // The save event and the success toast run only inside the callback given to saveToPublic,
        // so they happen only if that callback is invoked; the file name is fixed.
        mBinding.clShareSave.setOnClickListener {
            poster.saveToPublic(this, "KiriInviteFriendsPoster.png") {
                sendShareEventToSensorsServer(SensorsEventShareEnum.SHARE_PLATFORM_SAVE)
                getString(R.string.invite_friends_poster_save_album_success_toast_content).toast()
            }
        }
    }

    /**
     * This sends a fixed source label, two empty fields, the platform name and the poster share
     * mode.
     */
    fun sendShareEventToSensorsServer(sharePlatform: SensorsEventShareEnum) {
        SensorsHelper.eventUserShare(
            "InviteFriendsPoster",
            "",
            "",
            sharePlatform.toString(),
            SensorsEventShareEnum.SHARE_MODE_POSTER.toString()
        )
    }

    companion object {
        private const val KEY = "KEY"

        /**
         * The link is stored under KEY, the same key that inviteFriendsLink reads back.
         */
        fun jump(context: Context, inviteLink: String) {
            val intent = Intent(context, UserInviteSharePosterActivity::class.java)
            val bundle = Bundle().apply {
                putString(KEY, inviteLink)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
