/*
 * Binds one premium plan card per PremiumCardInfo. It sets the images, the title and the tint,
 * then shows either a loading animation or the price block, then sets the cancel text and the
 * optional description. When the item is marked purchased, convert starts a two-stage flip: the
 * front card flips out while the back card flips in. When the back-in set ends, the reverse flips
 * are scheduled after animBackOffset. Holders are recycled, so most branches set both the shown
 * and the hidden state of their views.
 */
package com.altetra.vipmodule.adapter

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.graphics.Paint
import androidx.core.widget.ImageViewCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altetra.vipmodule.R
import com.altetra.vipmodule.databinding.AdapterPremiumCardBinding
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible

class AdapterPremiumCard :
    BaseQuickAdapter<PremiumCardInfo, BaseDataBindingHolder<AdapterPremiumCardBinding>>(
        R.layout.adapter_premium_card
    ) {

    // 双面板切换动画执行的偏移时间 毫秒
    private val animBackOffset = 3000L

    override fun convert(
        holder: BaseDataBindingHolder<AdapterPremiumCardBinding>,
        item: PremiumCardInfo
    ) {
        // With no data binding on the holder, nothing is bound and the recycled view keeps
        // whatever the previous item left.
        val mBinding = holder.dataBinding ?: return
        // 设置背景和标题
        mBinding.ivBg.setImageResource(item.backgroundRes)
        mBinding.ivBackBg.setImageResource(item.backBackgroundRes)
        // The success icon is tinted with priceColor so it matches the price and success text
        // colours.
        ImageViewCompat.setImageTintList(
            mBinding.ivSuccessfulPurchase,
            ColorStateList.valueOf(item.priceColor)
        )
        mBinding.tvSuccessfulPurchase.setTextColor(item.priceColor)

        mBinding.tvTitle.text = item.cardTitle
        mBinding.tvTitle.setTextColor(item.cardTitleColor)
        mBinding.icon.setImageResource(item.iconRes)

        // 设置价格文本颜色和价格
        if (item.isLoad) {
            // 加载中
            mBinding.llPriceAre.gone()
            mBinding.vLoadAnim.visible()
            // The animation resource is set again on every bind before playing, because a recycled
            // holder may last have shown another item.
            mBinding.vLoadAnim.setAnimation(item.loadAnimRes)
            mBinding.vLoadAnim.playAnimation()
        } else {
            mBinding.llPriceAre.visible()
            mBinding.vLoadAnim.gone()
            // Cancelling stops a hidden loading animation from running on in a holder that now
            // shows prices.
            mBinding.vLoadAnim.cancelAnimation()
            mBinding.tvCurrency.text = item.currency
            mBinding.tvCurrency.setTextColor(item.priceColor)
            // 价格
            mBinding.tvPrice.text = item.price
            mBinding.tvPrice.setTextColor(item.priceColor)
            // 如果有设置原计费显示
            if (item.originPrice.isNotBlank() && item.price != item.originPrice) {
                mBinding.llPerMonthlyPrice.visible()
                // The original price shows only when it is not blank and differs from price; for
                // example, currency "$" and originPrice "9.99" become "$ 9.99" with a
                // strike-through.
                mBinding.tvOriginPrice.text = String.format(
                    "%s %s",
                    item.currency,
                    item.originPrice
                )
                mBinding.tvOriginPrice.setTextColor(item.originPriceColor)
                // Assigning flags replaces every paint flag with exactly strike-through plus
                // anti-alias rather than adding to the existing ones.
                mBinding.tvOriginPrice.paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            } else {
                mBinding.llPerMonthlyPrice.gone()
            }

            if (item.pricePerMonth.isNotBlank()) {
                mBinding.tvPricePerMonth.text = item.pricePerMonth
                mBinding.tvPricePerMonth.setTextColor(item.originPriceColor)
            } else {
                // The text is cleared rather than the view hidden, so its layout space stays and
                // old text from a recycled item does not show.
                mBinding.tvPricePerMonth.text = ""
            }
        }

        mBinding.tvCancelExplain.text = item.cancelExplainText
        mBinding.tvCancelExplain.setTextColor(item.cancelExplainColor)
        mBinding.tvCancelExplain.alpha = item.cancelExplainAlpha

        if (item.descText.isNotBlank()) {
            mBinding.tvDesc.visible()
            mBinding.tvDesc.text = item.descText
            mBinding.tvDesc.setTextColor(item.descColor)
            mBinding.tvDesc.alpha = item.descAlpha
        } else {
            mBinding.tvDesc.gone()
        }

        // This runs on every bind where isPurchaseOk is true, so rebinding the same item plays the
        // flip again.
        if (item.isPurchaseOk) {
            // 购买成功的动画过程
            playPurchaseOkAnim(mBinding)
        }
    }

    /**
     * 支付成功的动画过程
     */
    private fun playPurchaseOkAnim(mBinding: AdapterPremiumCardBinding) {
        // Fresh AnimatorSet instances are inflated on each call and given their targets before
        // start, so no animator is shared between cards or runs.
        val flipBottomOutAnimSet =
            AnimatorInflater.loadAnimator(
                mBinding.ivBg.context,
                R.animator.anim_flip_bottom_out
            ) as AnimatorSet
        val flipTopInAnimSet =
            AnimatorInflater.loadAnimator(
                mBinding.ivBg.context,
                R.animator.anim_flip_top_in
            ) as AnimatorSet
        // The back card turns in while the front card turns out, and both sets start together.
        flipTopInAnimSet.setTarget(mBinding.backCard)
        flipBottomOutAnimSet.setTarget(mBinding.frontCard)
        flipTopInAnimSet.start()
        flipBottomOutAnimSet.start()
        // Only the end of the back-in set drives the second stage, so the return flip is timed
        // from that set alone.
        flipTopInAnimSet.addListener(object : DefaultAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                // 正面翻转布回弹的同时 开始反面翻转
                val flipBottomInAnimSet =
                    AnimatorInflater.loadAnimator(
                        mBinding.ivBg.context,
                        R.animator.anim_flip_bottom_in
                    ) as AnimatorSet
                val flipTopOutAnimSet =
                    AnimatorInflater.loadAnimator(
                        mBinding.ivBg.context,
                        R.animator.anim_flip_top_out
                    ) as AnimatorSet
                flipTopOutAnimSet.setTarget(mBinding.backCard)
                flipBottomInAnimSet.setTarget(mBinding.frontCard)
                // Both return sets wait animBackOffset (3000 ms), so the back face stays up about
                // three seconds before both faces flip back together.
                flipTopOutAnimSet.startDelay = animBackOffset
                flipBottomInAnimSet.startDelay = animBackOffset
                flipTopOutAnimSet.start()
                flipBottomInAnimSet.start()
            }
        })
    }
}
