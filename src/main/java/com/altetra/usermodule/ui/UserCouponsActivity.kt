/*
 * Shows the user's coupon balances in three categories, plus a premium banner whose look depends
 * on VIP and promotion state. Once the layout is ready, the view model is asked to query coupon
 * info. The observer registered in registerEvent receives the loaded MyCouponDetailsInfo and
 * passes it to prepareShowCouponDetails, which fills the title and each category row. The banner
 * is restyled by dealVipStatus at layout setup, on every resume and on each refresh event, reading
 * shared state held by ActivityTimeHelper and UserInfoHelper.
 */
package com.altetra.usermodule.ui

import android.graphics.Color
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.ActivityTimeHelper
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.VIPType
import com.belnovik.libcore.network.bean.MyCouponDetailsInfo
import com.belnovik.libcore.widget.dialog.CommonVerticalButtonDialog
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserCouponsBinding
import com.altetra.usermodule.vm.UserCouponsViewModel

class UserCouponsActivity : KiriBaseMvvmActivity<UserCouponsViewModel, ActivityUserCouponsBinding>() {

    /**
     * Only the count line depends on the number here; the action text and its click target stay
     * the same. For example, 3 shows the "left" text formatted with "3" in the error/hint color,
     * while 0 or a negative number shows the get-more text in the primary color.
     */
    private fun dealInviteCoupon(inviteFriendsCoupon: Int) {
        mBinding.actvCategoryInviteCouponAction.text = getString(R.string.get_now)
        if (inviteFriendsCoupon > 0) {
            mBinding.actvCategoryInviteCouponCount.text =
                getString(R.string.coupon_more_left, inviteFriendsCoupon.toString())
            mBinding.actvCategoryInviteCouponCount.setTextColor(getColor(R.color.color_error_or_hint))
        } else {
            mBinding.actvCategoryInviteCouponCount.text =
                getString(R.string.activity_user_coupon_action_get_more)
            mBinding.actvCategoryInviteCouponCount.setTextColor(getColor(R.color.color_primary))
        }
        mBinding.actvCategoryInviteCouponAction.setOnClickListener {
            RouterModuleUser.naviToUserInviteActivity(this)
        }
    }

    /**
     * A positive count sends the user back through the home library jump event. Otherwise the user
     * is routed to the quiz welcome screen, with "3 more to get" wording.
     */
    private fun dealQuizCoupon(quizCoupon: Int) {
        //quiz 券为0 且 quizStatus 为 1 时直接隐藏
        if (quizCoupon == 0 && UserInfoHelper.userInfo.quizStatus == 1) {
            mBinding.clQuiz.visibility = View.GONE
        } else {
            mBinding.clQuiz.visibility = View.VISIBLE
            if (quizCoupon > 0) {
                mBinding.actvCategoryQuizCouponAction.text =
                    getString(R.string.activity_user_coupon_action_use_now)
                mBinding.actvCategoryQuizCouponCount.text =
                    getString(R.string.coupon_more_left, quizCoupon.toString())
                mBinding.actvCategoryQuizCouponCount.setTextColor(getColor(R.color.color_error_or_hint))
            } else {
                mBinding.actvCategoryQuizCouponAction.text = getString(R.string.get_now)
                mBinding.actvCategoryQuizCouponCount.text =
                    getString(R.string.activity_user_coupon_action_3_more_to_get)
                mBinding.actvCategoryQuizCouponCount.setTextColor(getColor(R.color.color_primary))
            }
        }
        // The listener is attached even when the row is hidden. Each call replaces the earlier
        // listener, so clicks act on the count from the latest load.
        mBinding.actvCategoryQuizCouponAction.setOnClickListener {
            if (quizCoupon > 0) {
                // Posts true on this key and then closes the screen. The weekly coupon action uses
                // the same pair of steps.
                LiveEventBus.get(
                    "EVENT_HOME_LIBRARY_INDEX_JUMP",
                    Boolean::class.java
                ).post(true)
                finishCurrentActivity()
            } else {
                RouterModuleUser.naviToUserQuizWelcomeActivity(this)
            }
        }
    }

    /**
     * Unlike the other rows, this one keeps a fixed action text and count color; only the count
     * text changes with the number.
     */
    private fun dealWeekCoupon(weeklyFreeCoupon: Int) {
        mBinding.actvCategoryWeekCouponAction.text =
            getString(R.string.activity_user_coupon_action_use_now)
        mBinding.actvCategoryWeekCouponCount.setTextColor(getColor(R.color.color_error_or_hint))
        if (weeklyFreeCoupon > 0) {
            mBinding.actvCategoryWeekCouponCount.text =
                getString(R.string.coupon_more_left, weeklyFreeCoupon.toString())
        } else {
            mBinding.actvCategoryWeekCouponCount.text =
                getString(R.string.activity_user_coupon_action_no_more_left)
        }

        mBinding.actvCategoryWeekCouponAction.setOnClickListener {
            // With no coupons left, a dialog opens instead of the jump. One of its callbacks is
            // empty, and the other opens the upgrade screen tagged "WeekCouponUsedOut".
            if (weeklyFreeCoupon <= 0) {
                CommonVerticalButtonDialog(this, {}, {
                    RouterModuleVip.naviToUpgradePremiumActivity(
                        this,
                        "WeekCouponUsedOut"
                    )
                }).show(
                    getString(R.string.weekly_free_coupon_empty_hint), true,
                    getString(R.string.common_get_pro),
                    getString(R.string.ok)
                )
            } else {
                LiveEventBus.get(
                    "EVENT_HOME_LIBRARY_INDEX_JUMP",
                    Boolean::class.java
                ).post(true)
                finishCurrentActivity()
            }
        }
    }

    private fun checkIfIsVip() {

    }

    override val layoutResourceId: Int = R.layout.activity_user_coupons

    /**
     * llContent is the view handed to the base class for its root status layout.
     */
    override fun initRootStatusLayout(): View {
        return mBinding.llContent
    }


    override fun registerEvent() {
        // A null result is ignored, so the status view is not switched back to normal in that
        // case.
        mViewModel.myCountInfoLoadedEvent.observeInActivity(this) {
            if (it != null) {
                changeStatusViewToNormal()
                checkIfIsVip()
                prepareShowCouponDetails(it)
            }
        }
        // Any posted value on this key restyles the banner. The Boolean payload itself is not
        // read.
        LiveEventBus.get(
            "EVENT_REFRESH_ACTIVITY_TIME",
            Boolean::class.java
        ).observe(this) { dealVipStatus() }
    }

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, getString(R.string.activity_user_coupon_title))
    }

    override fun initDataAfterPrepareLayoutView() {
        mViewModel.queryCouponInfo()
    }

    override fun initViewAfterPrepareLayoutView() {
        dealVipStatus()
        // Tagged "CouponVIPArea", so this entry point is told apart from the weekly coupon
        // dialog's route to the same screen.
        mBinding.vipBannerArea.setOnClickListener {
            //插入upgrade页面
            RouterModuleVip.naviToUpgradePremiumActivity(
                this,
                "CouponVIPArea"
            )
        }

    }

    /**
     * Restyling on every resume picks up whatever UserInfoHelper and ActivityTimeHelper hold when
     * the user returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        dealVipStatus()
    }

    /**
     * The promotion branch takes priority over VIP type. That branch does not set the arrow image
     * or the tvDetails color, so those keep their previous values. Outside the promotion, only a
     * Yearly vipType gets the yearly styling; every other value, including non-VIP users, gets the
     * monthly look.
     */
    private fun dealVipStatus() {
        if (ActivityTimeHelper.isInActivity) {
            mBinding.ivJalsaLixProCardInCard.setImageResource(R.drawable.kiri_engine_pro_card_right_card_one_year_anniversary)
            mBinding.tvJalsaLixProDetails.text = getString(R.string.pro_one_year_anniversary_product_desc)
            mBinding.tvJalsaLixProDetails.setTextColor(Color.parseColor("#FF7D97"))
            mBinding.tvJalsaLixPro.setTextColor(Color.parseColor("#FF7D97"))
            mBinding.tvDetails.text = getString(R.string.kiri_engine_card_detail_button)
        } else {
            mBinding.tvJalsaLixProDetails.text = getString(R.string.kiri_engine_card_details_content)
            if (UserInfoHelper.userInfo.vipType == VIPType.Yearly.value) {
                mBinding.tvJalsaLixPro.setTextColor(Color.parseColor("#EFD183"))
                mBinding.tvJalsaLixProDetails.setTextColor(Color.parseColor("#EFD183"))
                mBinding.tvDetails.setTextColor(Color.parseColor("#262626"))
                mBinding.ivJalsaLixDetailArrow.setImageResource(R.drawable.kiri_engine_card_year_details_arrow)
                mBinding.ivJalsaLixProCardInCard.setImageResource(R.drawable.kiri_engine_pro_card_right_card_yearly)
            } else {
                mBinding.tvJalsaLixPro.setTextColor(Color.parseColor("#8E8DFF"))
                mBinding.tvJalsaLixProDetails.setTextColor(Color.parseColor("#8E8DFF"))
                mBinding.tvDetails.setTextColor(Color.WHITE)
                mBinding.ivJalsaLixDetailArrow.setImageResource(R.drawable.kiri_engine_card_month_details_arrow)
                mBinding.ivJalsaLixProCardInCard.setImageResource(R.drawable.kiri_engine_pro_card_right_card_monthly)
            }
            // isVip only picks the button label; it is checked separately from vipType above.
            mBinding.tvDetails.text = getString( if (UserInfoHelper.userInfo.isVip){
                 R.string.kiri_engine_card_detail_button
             } else {
                 R.string.account_premium_center_button_text
            } )
        }
    }

    private fun prepareShowCouponDetails(it: MyCouponDetailsInfo) {
        // The count fields are read once and passed down, so each row and the title reflect the
        // same snapshot.
        val weeklyFreeCoupon = it.weekNum
        val quizCoupon = it.answerNum
        val inviteFriendsCoupon = it.invitationNum
        // The total is a plain Int sum of the three counts.
        val totalCoupon = weeklyFreeCoupon + quizCoupon + inviteFriendsCoupon

        // The title is capped for display. For example, 50+40+10=100 shows "99+", while 99 shows
        // "99".
        toolbarBinding.actvTitle.text = getString(
            R.string.coupon_title,
            if (totalCoupon > 99) "99+"
            else totalCoupon.toString()
        )
        // The toolbar title is set before the rows. Each deal call also rebinds its click
        // listener, so a later reload replaces the earlier handlers.
        dealWeekCoupon(weeklyFreeCoupon)
        dealQuizCoupon(quizCoupon)
        dealInviteCoupon(inviteFriendsCoupon)
    }

}
