/*
 * Shows a model share poster and lets the user send its link to one of four social apps or save
 * the poster to the photo album. The link, picture path, tag name and serialize value come from
 * string extras of the launching intent, and each falls back to an empty string when absent. The
 * poster bitmap is built lazily from the picture file, the link and the current user's invitation
 * code, so the preview and the save button reuse one instance. Share and save actions are reported
 * through sendShareEventToSensorsServer with the tag and serialize values.
 */
package com.altetra.modelmodule.ui

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.base.ext.createModelPoster
import com.belnovik.libcore.base.ext.isFaceBookInstalled
import com.belnovik.libcore.base.ext.isInstagramInstalled
import com.belnovik.libcore.base.ext.isTwitterInstalled
import com.belnovik.libcore.base.ext.isWhatsAppInstalled
import com.belnovik.libcore.base.ext.saveToPublic
import com.belnovik.libcore.base.ext.shareToFacebook
import com.belnovik.libcore.base.ext.shareToInstagram
import com.belnovik.libcore.base.ext.shareToTwitter
import com.belnovik.libcore.base.ext.shareToWhatsApp
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.constant.SensorsEventShareEnum
import com.belnovik.libcore.helper.constant.SensorsEventShareEnum.SHARE_MODE_POSTER
import com.belnovik.libcore.helper.constant.SensorsEventShareEnum.SHARE_PLATFORM_FACEBOOK
import com.belnovik.libcore.helper.constant.SensorsEventShareEnum.SHARE_PLATFORM_INSTAGRAM
import com.belnovik.libcore.helper.constant.SensorsEventShareEnum.SHARE_PLATFORM_SAVE
import com.belnovik.libcore.helper.constant.SensorsEventShareEnum.SHARE_PLATFORM_TWITTER
import com.belnovik.libcore.helper.constant.SensorsEventShareEnum.SHARE_PLATFORM_WHATSAPP
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ActivityModelShareBinding
import top.quanotra.mkbaselib.base.toast

/**
 * desc: the model share poster activity.
 */
class ModelShareActivity : KiriBaseBindingCompactActivity<ActivityModelShareBinding>() {
  /**
   * The base activity reads both overrides: this one turns off its multi-status layout and the
   * next one names the layout to inflate.
   */
  override val enableMultiLayoutStatus: Boolean
    get() = false
  override val layoutResourceId: Int
    get() = R.layout.activity_model_share

  /**
   * Lazy, so the extras are read on first use; a missing bundle or key gives an empty string
   * rather than null.
   */
  private val inviteFriendsLink: String by lazy {
    intent.extras?.getString("KEY_MODEL_SHARE_LINK") ?: ""
  }

  private val modelPictureUrl: String by lazy {
    intent.extras?.getString("KEY_MODEL_SHARE_PIC_PATH") ?: ""
  }

  private val tagName: String by lazy {
    intent.extras?.getString("KEY_MODEL_SHARE_TAG_NAME") ?: ""
  }

  /**
   * Passed unchanged as the serialize field of every share event.
   */
  private val serialize: String by lazy {
    intent.extras?.getString("KEY_MODEL_SHARE_SERIALIZE") ?: ""
  }

  /**
   * Built on first access, from either initDataAfterInflateLayout or the save click, then cached,
   * so it takes the invitation code that the user info holds at that moment.
   */
  private val poster: Bitmap by lazy {
    val bitmap = ImageUtils.getBitmap(modelPictureUrl)
    createModelPoster(
      this, bitmap, inviteFriendsLink, UserInfoHelper.userInfo.invitationCode
    )
  }

  override fun initViewAfterInflateLayout() {
    // The toolbar gets an empty title, and its back icon is then swapped for the white variant.
    initToolbar2(mBinding.flToolbar, "")
    toolbarBinding.acivBack.setImageResource(R.mipmap.ic_back_white)

    SensorsHelper.eventPageView(SensorsEventPageViewEnum.ShareModelPosterPage)

    // 分享到 facebook
    mBinding.clShareFacebook.setOnClickListener {
      // The event is recorded before the share starts, and only if the app is installed. The four
      // platform listeners differ only in the check, the platform constant, the share call and the
      // button label, and they share the link text, not the poster bitmap.
      if (isFaceBookInstalled()) {
        sendShareEventToSensorsServer(SHARE_PLATFORM_FACEBOOK)
        shareToFacebook(this, inviteFriendsLink)
      } else {
        // The platform's button label fills the placeholder of the not-installed message.
        getString(
          R.string.invite_friends_poster_share_app_not_install_toast_content,
          getString(R.string.share_poster_facebook_button)
        ).toast()
      }
    }

    // 分享到 Twitter
    mBinding.clShareTwitter.setOnClickListener {
      if (isTwitterInstalled()) {
        sendShareEventToSensorsServer(SHARE_PLATFORM_TWITTER)
        shareToTwitter(this, inviteFriendsLink)
      } else {
        getString(
          R.string.invite_friends_poster_share_app_not_install_toast_content,
          getString(R.string.share_poster_twitter_button)
        ).toast()
      }
    }

    // 分享到 Instagram
    mBinding.clShareInstagram.setOnClickListener {
      if (isInstagramInstalled()) {
        sendShareEventToSensorsServer(SHARE_PLATFORM_INSTAGRAM)
        shareToInstagram(this, inviteFriendsLink)
      } else {
        getString(
          R.string.invite_friends_poster_share_app_not_install_toast_content,
          getString(R.string.share_poster_instagram_button)
        ).toast()
      }
    }

    // 分享到 WhatsApp
    mBinding.clShareWhatsapp.setOnClickListener {
      if (isWhatsAppInstalled()) {
        sendShareEventToSensorsServer(SHARE_PLATFORM_WHATSAPP)
        shareToWhatsApp(this, inviteFriendsLink)
      } else {
        getString(
          R.string.invite_friends_poster_share_app_not_install_toast_content,
          getString(R.string.share_poster_whatsapp_button)
        ).toast()
      }
    }

    // 保存分享图片到相册
    mBinding.clShareSave.setOnClickListener {
      // Unlike the platform buttons, the save event and toast run inside the callback handed to
      // saveToPublic, not at once on click.
      poster.saveToPublic(this, "KiriInviteFriendsPoster.png") {
        sendShareEventToSensorsServer(SHARE_PLATFORM_SAVE)

        getString(R.string.invite_friends_poster_save_album_success_toast_content).toast()
      }
    }
  }

  /**
   * 发送分享的神策事件.
   * @param sharePlatform 分享的平台
   */
  private fun sendShareEventToSensorsServer(sharePlatform: SensorsEventShareEnum) {
    // shareType and shareMode are fixed for this screen; only the platform varies, and it is sent
    // as the enum's toString.
    SensorsHelper.eventUserShare(
      shareType = "ModelPoster",
      tagName = tagName,
      serialize = serialize,
      sharePlatform = sharePlatform.toString(),
      shareMode = SHARE_MODE_POSTER.toString()
    )
  }

  override fun initDataAfterInflateLayout() {
    // Reading poster here creates it if the save button has not already done so.
    mBinding.acivPoster.setImageBitmap(poster)
  }
}
