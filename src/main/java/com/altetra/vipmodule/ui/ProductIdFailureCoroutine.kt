/*
 * Shows a long network-unavailable toast. It then reports the failed product-id fetch to the
 * server through the view model, tagged with the GetProductIdFromServer step and the source page.
 */
package com.altetra.vipmodule.ui

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.pay.SubscriptionDealStep

internal class ProductIdFailureCoroutine(private val activity: GetProActivity) {
    fun run() {
        ToastUtils.showLong(R.string.network_unavailable)
        activity.mViewModel.sendFailedResultToServer(
            SubscriptionDealStep.GetProductIdFromServer,
            "连接Acme服务器获取商品Id失败",
            activity.sourcePage
        )
    }
}
