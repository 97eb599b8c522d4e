package com.altetra.vipmodule.adapter

import android.graphics.Paint
import com.belnovik.libcore.R as CoreR
import com.belnovik.libcore.bean.CardInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altetra.vipmodule.R
import com.altetra.vipmodule.databinding.AdapterPremiumCardBinding
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible

/**
 * The plan cards of the subscription screen, one per CardInfo. Type 2 is monthly, every other type
 * is a yearly or activity card. A card that is still loading shows the load animation instead of
 * its price.
 */
class CardAdapter(cards: MutableList<CardInfo>) :
    BaseQuickAdapter<CardInfo, BaseDataBindingHolder<AdapterPremiumCardBinding>>(
        R.layout.adapter_premium_card, cards
    ) {

    override fun convert(holder: BaseDataBindingHolder<AdapterPremiumCardBinding>, item: CardInfo) {
        val mBinding = holder.dataBinding ?: return
        mBinding.tvTitle.text = context.getString(
            if (item.cardType == 2) CoreR.string.get_pro_monthly_membership_title
            else CoreR.string.get_pro_annual_membership_title
        )
        if (item.loading) {
            mBinding.llPriceAre.gone()
            mBinding.vLoadAnim.visible()
            return
        }
        mBinding.vLoadAnim.gone()
        mBinding.llPriceAre.visible()
        mBinding.tvCurrency.text = item.currency
        mBinding.tvPrice.text = item.price
        // 有原价且不同于现价时显示划线原价
        if (item.originPrice.isNotBlank() && item.price != item.originPrice) {
            mBinding.llPerMonthlyPrice.visible()
            mBinding.tvOriginPrice.text = String.format("%s %s", item.currency, item.originPrice)
            mBinding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            mBinding.llPerMonthlyPrice.gone()
        }
        mBinding.tvPricePerMonth.text = item.pricePerMonth
    }
}
