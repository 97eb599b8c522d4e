/*
 * Builds the "Me" tab: a header that switches between guest and logged-in layouts, a membership
 * badge and pro card styled from the current VIP state and a promotion flag, a replaceable banner
 * strip, and a grid of shortcut entries. User state is read from UserInfoHelper each time a view
 * is refreshed, not cached in the fragment. initDataAfterSetLayout subscribes to LiveEventBus
 * events for user-info and activity-time changes and then does a first refresh. onRestart and
 * changePage trigger later re-checks. Banner data arrives from outside through setCreatorPlay,
 * whose click handler routes by the link's scheme.
 */
package com.altetra.usermodule.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.allViews
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.base.activity.SchemaDefaultPageActivity
import com.belnovik.libcore.base.activity.WebViewUtils
import com.belnovik.libcore.base.ext.toBrowser
import com.belnovik.libcore.config.YOUTUBE_LINK
import com.belnovik.libcore.helper.ActivityTimeHelper
import com.belnovik.libcore.helper.BannerCheckHelper
import com.belnovik.libcore.helper.CheckVersionUpdateHelper
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.PushRouterHelper
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.network.VIPType
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.theme.MainTabBarTheme
import com.belnovik.libcore.util.KiriActivityUtil
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.DealBannerView
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.FragmentUserMineHomeBinding
import com.altetra.usermodule.vm.UserHomeMainViewModel
import top.quanotra.mkbaselib.utils.MKDarkModeUtils

class UserHomeMineFragment : KiriBaseMvvmFragment<UserHomeMainViewModel, FragmentUserMineHomeBinding>(),
    IPageChangedEvent {

    /**
     * Binds the status bar to the spacer view, and uses dark status-bar text only when the app is
     * not in dark mode.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(mBinding.viewStatusBar)
            .statusBarDarkFont(!MKDarkModeUtils.isDarkMode(mContext))
            .init()
    }

    /**
     * Reads UserInfoHelper afresh on every call, so it must run again after user info changes; the
     * user-info event observer and onRestart do that. A guest gets the guest avatar and layout,
     * and the username is only written for logged-in users.
     */
    private fun changeVipStatusView() {
        Log.d(TAG, "changeVipStatusView: ${UserInfoHelper.getUserInfo().isVip}")
        if (UserInfoHelper.isGuestUser()) {
            mBinding.llGuestUser.visibility = View.VISIBLE
            mBinding.llLoginUser.visibility = View.GONE
            mBinding.acivUserImage.setImageResource(R.mipmap.ic_guest_user_avatar)
        } else {
            mBinding.llGuestUser.visibility = View.GONE
            mBinding.llLoginUser.visibility = View.VISIBLE
            mBinding.acivUserImage.setImageResource(R.mipmap.ic_default_user_icon)
            mBinding.actvUserName.text = UserInfoHelper.getUserInfo().username
        }
    }

    override val enableMultiLayoutStatus: Boolean = false

    private var nowTheme = MainTabBarTheme.getNowTheme()

    /**
     * Stores the new theme and restyles the VIP banner right away, so it must only be called once
     * the binding exists.
     */
    fun refreshTheme(theme: MainTabBarTheme) {
        this.nowTheme = theme
        refreshVIPBanner()
    }

    /**
     * Swaps the banner strip's content for a new DealBannerView built from dataList. Animations on
     * every existing descendant are cleared before removal so they stop on the views being
     * discarded.
     */
    fun setCreatorPlay(dataList: MutableList<PosterBean>) {
        if (mBinding.flBanner.childCount > 0) {
            mBinding.flBanner.apply {
                this.allViews.forEach {
                    it.clearAnimation()
                }
            }.removeAllViews()
        }
        mBinding.flBanner.addView(DealBannerView(mContext, dataList, object : DealBannerView.OnBannerClickedListener {
            override fun clickedBanner(data: PosterBean) {
                mViewModel.posterClick(data.id.toString(), {}, {})
                BannerCheckHelper.clickBanner(data)
                if (!data.activityPath.isNullOrEmpty() && (data.activityPath?.startsWith(
                        "https://"
                    ) == true || data.activityPath?.startsWith("http://") == true)
                ) {
                    // If there is no top activity, the web jump is skipped without notice, but the
                    // click event below is still posted.
                    KiriActivityUtil.topActivity?.let { topActivity ->
                        WebViewUtils.jump(
                            topActivity,
                            Uri.parse(data.activityPath.toString()).buildUpon().apply {
                                // Email is added only for links WebViewUtils.isAppOrigin accepts,
                                // and the token only when that link is also https. For example, an
                                // app-origin http link with posterId 7 gets email, deviceType=1,
                                // posterId=7 and source=MePage, but no token.
                                if (WebViewUtils.isAppOrigin(data.activityPath.toString())) {
                                    this.appendQueryParameter("email", UserInfoHelper.getUserInfo().email)
                                    if (data.activityPath?.startsWith("https://") == true) {
                                        this.appendQueryParameter("token", SafeSPUtils.getString("token"))
                                    }
                                }
                                // These three parameters are appended to every http or https
                                // banner link, whether or not it passes the origin check.
                                this.appendQueryParameter("deviceType", "1")
                                this.appendQueryParameter("posterId", data.id.toString())
                                this.appendQueryParameter("source", "MePage")
                            }.toString(), ""
                        )
                    }
                } else if (!data.activityPath.isNullOrEmpty() && data.activityPath?.startsWith("route://") == true) {
                    // Needs the fragment to be attached: with no host activity this throws a
                    // NullPointerException. The source tag reads as "BannerArea-" followed by the
                    // banner's name.
                    PushRouterHelper.localProcess(
                        activity ?: throw NullPointerException("null cannot be cast to non-null type android.app.Activity"),
                        data.activityPath.toString(),
                        "BannerArea-${data.name}"
                    )
                } else {
                    requireContext().startActivity(Intent(requireContext(), SchemaDefaultPageActivity::class.java))
                }
                // Posted after every branch, even when no page was opened.
                LiveEventBus.get(
                    "EVENT_CREATOR_PLAN_CLICKED",
                    Boolean::class.java
                ).post(true)
            }
        }).apply {
            // Runs inside apply, so the banner is set up before the view is added to the
            // container.
            this.setBanner()
        })
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_user_mine_home
    }

    /**
     * For account-bound entries, guest status is checked when the tap happens, not when the
     * listener is set. A guest is sent to registration with the GuestUserRegisterSourcePage name
     * that identifies which entry was tapped.
     */
    override fun initViewAfterSetLayout() {
        mBinding.run {
            clTopUserInfo.setOnClickListener {
                if (UserInfoHelper.isGuestUser()) {
                    RouterModuleUser.naviToUserRegisterActivity(
                        mContext,
                        GuestUserRegisterSourcePage.AvatarIconArea.name
                    )
                } else {
                    RouterModuleUser.naviToUserAccountSettingsActivity(requireContext())
                }
            }
            llActionInvite.setOnClickListener {
                if (UserInfoHelper.isGuestUser()) {
                    RouterModuleUser.naviToUserRegisterActivity(
                        mContext,
                        GuestUserRegisterSourcePage.MeInviteIcon.name
                    )
                } else {
                    RouterModuleUser.naviToUserInviteActivity(requireContext())
                }
            }
            llActionCoupons.setOnClickListener {
                if (UserInfoHelper.isGuestUser()) {
                    RouterModuleUser.naviToUserRegisterActivity(
                        mContext,
                        GuestUserRegisterSourcePage.MeCouponsIcon.name
                    )
                } else {
                    RouterModuleUser.naviToUserCouponsActivity(requireContext())
                }
            }
            llActionOrder.setOnClickListener {
                if (UserInfoHelper.isGuestUser()) {
                    RouterModuleUser.naviToUserRegisterActivity(
                        mContext,
                        GuestUserRegisterSourcePage.MeOrderIcon.name
                    )
                } else {
                    RouterModuleUser.naviToUserOrderActivity(requireContext())
                }
            }
            llActionQuiz.setOnClickListener {
                if (UserInfoHelper.isGuestUser()) {
                    RouterModuleUser.naviToUserRegisterActivity(
                        mContext,
                        GuestUserRegisterSourcePage.MeQuizIcon.name
                    )
                } else {
                    RouterModuleUser.naviToUserQuizWelcomeActivity(requireContext())
                }
            }
            // Opens the browser at the stored "youtubeLink" value, or at YOUTUBE_LINK when none is
            // stored, and then records the tutorial click. Guests can use this entry too.
            llActionTutorial.setOnClickListener {
                requireContext().toBrowser(
                    SafeSPUtils.getString(
                        "youtubeLink",
                        YOUTUBE_LINK
                    )
                )
                SensorsHelper.eventTutorialButtonClick()
            }
            // Feedback, settings, about and the VIP area open their pages without any guest check.
            llActionFeedback.setOnClickListener {
                RouterModuleUser.naviToUserFeedbackActivity(requireContext())
            }

            llSettings.setOnClickListener {
                RouterModuleOther.naviToAppSettingsActivity(requireContext())
            }

            llAbout.setOnClickListener {
                RouterModuleOther.naviToAboutAppActivity(requireContext())
            }

            vipBannerArea.setOnClickListener {
                RouterModuleVip.naviToUpgradePremiumActivity(
                    requireContext(),
                    "MeInfoVIPArea"
                )
            }
        }
        // Sets the header once the listeners are in place. Later updates come only from the event
        // observer and onRestart.
        changeVipStatusView()
    }

    /**
     * Restyles the badge from isVip: VIP gets the monthly background and premium text, and anyone
     * else gets the basic background, grey text and normal-level text. The badge text is gold for
     * Yearly and purple for every other VIP type.
     */
    private fun refreshVIPBanner() {
        mBinding.tvProMark.background = ResourcesCompat.getDrawable(
            resources,
            when {
                UserInfoHelper.getUserInfo().isVip -> {
                    R.drawable.mine_pro_month_bg_shape
                }
                else -> {
                    R.drawable.mine_basic_bg_shape
                }
            },
            null
        )
        mBinding.tvProMark.setTextColor(
            when {
                UserInfoHelper.getUserInfo().isVip -> {
                    when (UserInfoHelper.getUserInfo().vipType) {
                        VIPType.Yearly.value -> {
                            Color.parseColor("#EFD183")
                        }
                        VIPType.KOL.value, VIPType.Redeem.value, VIPType.Monthly.value -> {
                            Color.parseColor("#8E8DFF")
                        }
                        else -> {
                            Color.parseColor("#8E8DFF")
                        }
                    }
                }
                else -> {
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color_text_8c8c8c,
                        null
                    )
                }
            }
        )
        mBinding.tvProMark.text =
            when {
                UserInfoHelper.getUserInfo().isVip -> {
                    getString(R.string.account_level_premium)
                }
                else -> {
                    getString(R.string.account_level_normal)
                }
            }

        // While the promotion flag is set, the anniversary card, pink text and detail-button label
        // are used for everyone, and the plan-based styling below is skipped.
        if (ActivityTimeHelper.isInActivity) {
            mBinding.ivJalsaLixProCardInCard.setImageResource(R.drawable.kiri_engine_pro_card_right_card_one_year_anniversary)
            mBinding.tvJalsaLixProDetails.text =
                getString(R.string.pro_one_year_anniversary_product_desc)
            mBinding.tvJalsaLixProDetails.setTextColor(Color.parseColor("#FF7D97"))
            mBinding.tvJalsaLixPro.setTextColor(Color.parseColor("#FF7D97"))
            mBinding.tvDetails.setTextColor(Color.parseColor("#FFFFFF"))
            mBinding.ivJalsaLixDetailArrow.setImageResource(R.drawable.kiri_engine_card_month_details_arrow)
            mBinding.tvDetails.text =
                getString(R.string.kiri_engine_card_detail_button)
        } else {
            mBinding.tvJalsaLixProDetails.text = getString(R.string.kiri_engine_card_details_content)
            // The card colours here depend only on vipType, so a Yearly vipType is gold even if
            // isVip is false. Only the button text below looks at isVip.
            when {
                UserInfoHelper.getUserInfo().vipType == VIPType.Yearly.value -> {
                    //年费订阅会员
                    mBinding.tvJalsaLixPro.setTextColor(Color.parseColor("#EFD183"))
                    mBinding.tvJalsaLixProDetails.setTextColor(Color.parseColor("#EFD183"))
                    mBinding.tvDetails.setTextColor(Color.parseColor("#262626"))
                    mBinding.ivJalsaLixDetailArrow.setImageResource(R.drawable.kiri_engine_card_year_details_arrow)
                    mBinding.ivJalsaLixProCardInCard.setImageResource(R.drawable.kiri_engine_pro_card_right_card_yearly)
                }
                else -> {
                    mBinding.tvJalsaLixPro.setTextColor(Color.parseColor("#8E8DFF"))
                    mBinding.tvJalsaLixProDetails.setTextColor(Color.parseColor("#8E8DFF"))
                    mBinding.tvDetails.setTextColor(Color.parseColor("#FFFFFF"))
                    mBinding.ivJalsaLixDetailArrow.setImageResource(R.drawable.kiri_engine_card_month_details_arrow)
                    mBinding.ivJalsaLixProCardInCard.setImageResource(R.drawable.kiri_engine_pro_card_right_card_monthly)
                }
            }
            // VIP users see the detail-button label, and all others see the premium-center prompt.
            mBinding.tvDetails.text = if (UserInfoHelper.getUserInfo().isVip) {
                getString(R.string.kiri_engine_card_detail_button)
            } else {
                getString(R.string.account_premium_center_button_text)
            }
        }
    }

    /**
     * Observers are bound to this fragment's lifecycle. A user-info update refreshes the header
     * and the update dot but not the VIP card, which only the activity-time event and refreshTheme
     * restyle after this first pass.
     */
    override fun initDataAfterSetLayout() {
        LiveEventBus.get(
            "EVENT_USER_INFO_UPDATE_EVENT",
            Boolean::class.java
        ).observe(this) {
            changeVipStatusView()
            checkVersionPoint()
        }
        LiveEventBus.get(
            "EVENT_REFRESH_ACTIVITY_TIME",
            Boolean::class.java
        ).observe(this) {
            refreshVIPBanner()
        }
        checkVersionPoint()
        refreshVIPBanner()
    }

    /**
     * Re-checks only the update dot and the header. The VIP card keeps its last styling.
     */
    override fun onRestart() {
        checkVersionPoint()
        changeVipStatusView()
    }

    /**
     * Shows the new-version dot when CheckVersionUpdateHelper asks for it, and otherwise sets it
     * to GONE so it takes no space.
     */
    fun checkVersionPoint() {
        Log.d(TAG, "checkVersionPoint: ${CheckVersionUpdateHelper.checkRedPointIsShouldShow()}")
        mBinding.cvNewVersionPonit.visibility =
            if (CheckVersionUpdateHelper.checkRedPointIsShouldShow()) {
                android.view.View.VISIBLE
            } else {
                android.view.View.GONE
            }
    }

    /**
     * Called when the tab becomes the current page: logs a page view for MePage and asks
     * DataUpdateHelper to refresh user info.
     */
    override fun changePage() {
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.MePage)
        DataUpdateHelper.autoRefreshUserInfo()
    }

    /**
     * Left empty, so this page ignores this callback.
     */
    override fun changeSmallAndBig(bigLoboId: Int) {}
}
