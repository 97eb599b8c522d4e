/*
 * Fetches subscription and activity goods, review parameters and product info, and posts
 * subscription order data, each by forwarding to apiNew inherited from KiriCoreRepository. Every
 * method returns the Observable of EasyResponse from that call unchanged, so callers choose
 * threads, subscribe and handle errors. The two posting methods turn name-value pairs into a JSON
 * request body before the call.
 */
package com.belnovik.libcore.pay.secondwrap

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.belnovik.libcore.network.bean.SubscriptionProductInfo


import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

class GooglePaySecondRepository : KiriCoreRepository() {

    fun getActivityGoodsInfo(): Observable<EasyResponse<List<SubscriptionGoods>>> {
        return apiNew.getActivityGoodsInfo()
    }

    /**
     * Backed by the getScoreParams endpoint, not one named after review params.
     */
    fun getReviewParams(): Observable<EasyResponse<ReviewParams>> {
        return apiNew.getScoreParams()
    }

    fun getSubscriptionGoods(): Observable<EasyResponse<List<SubscriptionGoods>>> {
        return apiNew.getSubscriptionGoods()
    }

    fun getSubscriptionProductInfo(): Observable<EasyResponse<SubscriptionProductInfo>> {
        return apiNew.fetchSubscriptionProductList()
    }


    /**
     * 保存订阅商品下期续费的productId
     */

    fun saveNextSubInfo(orderId: String, productId: String): Observable<EasyResponse<String>> {
        // The JSON field names come from the keys, not the parameter names: productId is sent as
        // projectId, and offerId is always sent as an empty string.
        return apiNew.saveNextSubInfo(
            arrayOf(
                "orderId" to orderId,
                "projectId" to productId,
                "offerId" to ""
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }


    fun verifySubOrderStatus(
        orderId: String,
        subscriptionId: String,
        purchaseToken: String,
        payOrderId: String
    ): Observable<EasyResponse<Boolean>> {
        // payOrderId goes out under the key transactionId; the other three keys match their
        // parameter names.
        return apiNew.verifySubOrderStatus(
            arrayOf(
                "orderId" to orderId,
                "subscriptionId" to subscriptionId,
                "purchaseToken" to purchaseToken,
                "transactionId" to payOrderId,
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }
}
