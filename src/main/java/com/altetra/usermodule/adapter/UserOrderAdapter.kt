/*
 * Binds order records into expandable list rows. Each row loads a cover image through Coil and
 * fills in the name, price, order id, time and payment method. Whether a row is expanded is stored
 * on the item itself: convert reapplies that flag, and the header click flips it. Download taps
 * pass the item's serialize value to the callback given at construction. The copy action puts the
 * order id on the clipboard and shows a toast.
 */
package com.altetra.usermodule.adapter

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belnovik.libcore.base.ext.copyToClipBoard
import com.belnovik.libcore.base.ext.createTime
import com.belnovik.libcore.network.bean.OrderListInfo
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ItemUserOrderBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import top.quanotra.mkbaselib.base.toastLong

class UserOrderAdapter(
    val downloadModelClicked: (modelPath: String) -> Unit
) : BaseQuickAdapter<OrderListInfo, BaseDataBindingHolder<ItemUserOrderBinding>>(
    R.layout.item_user_order
), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemUserOrderBinding>, item: OrderListInfo) {
        val mBinding = holder.dataBinding ?: return
        // 初始化UI
        val imageLoader = Coil.imageLoader(mBinding.acivModelPreview.context)
        // The request targets the preview view directly, so Coil writes the loaded cover into it
        // when the load finishes, after convert has returned.
        val request = ImageRequest.Builder(mBinding.acivModelPreview.context)
            .data(item.coverPath)
            .target(mBinding.acivModelPreview)
            .build()
        imageLoader.enqueue(request)
        mBinding.actvOrderName.text = item.calculateName
        // The dollar sign is prepended to price's plain string form with no number formatting
        // applied.
        mBinding.actvOrderPrice.text = "$" + item.price
        mBinding.actvOrderNumber.text = item.orderId
        mBinding.actvPaymentTime.text = item.createTime.createTime()
        // A payType of 1 shows "Google Play"; every other value, including unexpected ones, falls
        // through to "Apple Store".
        mBinding.actvPaymentMethod.text =
            if (item.payType == 1) "Google Play" else "Apple Store"
        mBinding.clOrderInfoDetails.visibility =
            if (item.expendOrderInfo) View.VISIBLE else View.GONE
        // The arrow rotates to 0 degrees when expanded and 270 when collapsed; the click listener
        // repeats these two lines, so both places must stay in step.
        mBinding.acivMoreInfoHint.rotation = if (item.expendOrderInfo) 0f else 270f
        // 初始化监听相关
        mBinding.llOrderInfo.setOnClickListener { view ->
            item.expendOrderInfo = !item.expendOrderInfo
            // Only this row's views are updated here, without notifying the adapter; the flag
            // stored on the item makes any later rebind show the same state.
            mBinding.clOrderInfoDetails.visibility =
                if (item.expendOrderInfo) View.VISIBLE else View.GONE
            mBinding.acivMoreInfoHint.rotation = if (item.expendOrderInfo) 0f else 270f
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mBinding.actvActionDownload.setOnClickListener { view ->
            downloadModelClicked(item.serialize)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mBinding.actvActionCopy.setOnClickListener { view ->
            context.copyToClipBoard(
                context.getString(R.string.my_order_info_order_number),
                item.orderId
            )
            context.getString(R.string.toast_my_order_order_number_is_copied).toastLong()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
