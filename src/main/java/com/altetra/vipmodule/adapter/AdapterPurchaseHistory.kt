/*
 * Lists purchase history entries with load-more support. An entry animation plays only when a
 * position is reached for the first time while scrolling forward. lastPos holds the highest
 * position animated so far, and resetPos clears it when the list starts over. Each row picks its
 * top indicator and title from the VIP type; the two anniversary product ids get their own
 * indicator and an extra note. The creation date is formatted with the language helper's locale.
 */
package com.altetra.vipmodule.adapter

import android.view.animation.AnimationUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belnovik.libcore.base.ext.createTimeByLocale
import com.belnovik.libcore.network.VIPType
import com.belnovik.libcore.network.bean.PurchaseHistoryItem
import com.altetra.vipmodule.R
import com.altetra.vipmodule.databinding.AdapterPurchaseHistoryBinding
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper

class AdapterPurchaseHistory :
    BaseQuickAdapter<PurchaseHistoryItem, BaseDataBindingHolder<AdapterPurchaseHistoryBinding>>(
        R.layout.adapter_purchase_history
    ),
    LoadMoreModule {

    /**
     * -1 means no row has animated yet, so position 0 (greater than -1) animates first.
     */
    private var lastPos = -1

    /**
     * Call this when the data is replaced; otherwise rows at positions up to the old lastPos show
     * no entry animation.
     */
    fun resetPos() {
        lastPos = -1
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterPurchaseHistoryBinding>,
        item: PurchaseHistoryItem
    ) {
        val mBinding = holder.dataBinding ?: return

        // For example, after positions 0 to 5 are bound, lastPos is 5. Scrolling back to 3 plays
        // nothing, while binding 6 animates and sets lastPos to 6.
        if (holder.absoluteAdapterPosition > lastPos) {
            mBinding.rootView.startAnimation(
                AnimationUtils.loadAnimation(
                    mBinding.rootView.context,
                    R.anim.anim_purchase_history_item
                )
            )
            lastPos = holder.absoluteAdapterPosition
        }


        mBinding.ivTopIndicator.setImageResource(
            when (item.type) {
                // item.type is compared with each VIPType's value; any other type falls back to
                // the plain monthly indicator.
                VIPType.Monthly.value -> {
                    if (item.projectId == "kiri.engine.vip.monthly.anniversary.v1") {
                        R.drawable.purchase_history_one_year_anniversary_monthly_top_indicator
                    } else {
                        R.drawable.purchase_history_monthly_top_indicator
                    }
                }
                VIPType.Yearly.value -> {
                    if (item.projectId == "kiri.engine.vip.yearly.anniversary.v1") {
                        R.drawable.purchase_history_one_year_anniversary_yearly_top_indicator
                    } else {
                        R.drawable.purchase_history_annual_top_indicator
                    }
                }
                else -> R.drawable.purchase_history_monthly_top_indicator
            }
        )
        // The pattern "MMM dd, yyyy" gives an abbreviated month name in the locale returned by
        // MKMultiLanguageHelper.
        mBinding.tvCreateTime.text = item.createTime.createTimeByLocale(
            "MMM dd, yyyy",
            MKMultiLanguageHelper.instance.getLanguageLocale()
        )
        // The status text is the same successful-transaction string for every item, whatever its
        // fields hold.
        mBinding.tvOrderStatus.text =
            mBinding.tvOrderStatus.context.getText(R.string.pro_center_successful_transaction)
        // Unknown types get the monthly title, matching the indicator fallback above.
        mBinding.tvOrderType.text = when (item.type) {
            VIPType.Monthly.value ->
                mBinding.tvOrderType.context.getString(R.string.get_pro_monthly_membership_title)
            VIPType.Yearly.value ->
                mBinding.tvOrderType.context.getString(R.string.get_pro_annual_membership_title)
            else ->
                mBinding.tvOrderType.context.getString(R.string.get_pro_monthly_membership_title)
        }

        // The note shows for either anniversary id whatever the type, and is hidden otherwise so a
        // recycled row does not keep it.
        if (
            item.projectId == "kiri.engine.vip.monthly.anniversary.v1" ||
            item.projectId == "kiri.engine.vip.yearly.anniversary.v1"
        ) {
            mBinding.tvOrderNotes.visible()
            mBinding.tvOrderNotes.text =
                mBinding.tvOrderNotes.context.getString(R.string.pro_center_history_order_notes_one_year_anniversary)
        } else {
            mBinding.tvOrderNotes.gone()
        }

        // orderId fills the placeholder in the transaction-order string resource.
        mBinding.tvOrderNumber.text = mBinding.tvOrderNumber.context.getString(
            R.string.pro_center_transaction_order_id,
            item.orderId
        )
    }
}
