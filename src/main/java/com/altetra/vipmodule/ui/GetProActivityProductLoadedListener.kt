/*
 * Receives the result of GoogleBillingPayHelper's product-detail query for GetProActivity. Loaded
 * details go to the view model and refresh the cards. On failure, the GetProductDetailsFromGoogle
 * step is reported to the server and a connection-failed dialog is shown.
 */
package com.altetra.vipmodule.ui

import com.android.billingclient.api.ProductDetails
import com.belnovik.libcore.helper.GoogleBillingPayHelper
import com.belnovik.libcore.helper.pay.SubscriptionDealStep

internal class GetProActivityProductLoadedListener constructor(private val activity: GetProActivity) :
    GoogleBillingPayHelper.ProductLoadedListener {
    override fun dataLoaded(dataList: List<ProductDetails>) {
        // postValue delivers the list later on the main thread, while refreshCards uses the same
        // list right away.
        this.activity.mViewModel.productDetailsList.postValue(dataList.toMutableList())
        this.activity.refreshCards(dataList)
    }

    override fun dataLoadFailed(message: String) {
        this.activity.mViewModel.sendFailedResultToServer(
            SubscriptionDealStep.GetProductDetailsFromGoogle,
            "初始化会员页面加载商品信息时，获取商品信息失败", this.activity.sourcePage
        )
        this.activity.showConnectionFailedDialog()
    }
}
