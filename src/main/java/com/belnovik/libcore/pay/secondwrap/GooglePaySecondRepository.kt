package com.belnovik.libcore.pay.secondwrap

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.belnovik.libcore.network.bean.SubscriptionProductInfo

import request.BodyType
import request.toRequestBody

import sb.i0_2

import top.quanotra.mkbaselib.network.EasyResponse

/**
 * Pass-through repository: each method returns the apiNew call's result unchanged and adds no
 * caching or error handling.
 */
class GooglePaySecondRepository : KiriCoreRepository() {

    fun getActivityGoodsInfo(): i0_2<EasyResponse<List<SubscriptionGoods>>> {
        return apiNew.getActivityGoodsInfo()
    }

    fun getReviewParams(): i0_2<EasyResponse<ReviewParams>> {
        return apiNew.getScoreParams()
    }

    fun getSubscriptionGoods(): i0_2<EasyResponse<List<SubscriptionGoods>>> {
        return apiNew.getSubscriptionGoods()
    }

    fun getSubscriptionProductInfo(): i0_2<EasyResponse<SubscriptionProductInfo>> {
        return apiNew.fetchSubscriptionProductList()
    }


    /**
     * 保存订阅商品下期续费的productId
     */

    fun saveNextSubInfo(orderId: String, productId: String): i0_2<EasyResponse<String>> {
        // The body is JSON, with productId sent under the key "projectId" and offerId always sent
        // as an empty string.
        return apiNew.saveNextSubInfo(
            arrayOf(
                "orderId" to orderId,
                "projectId" to productId,
                "offerId" to ""
            ).toRequestBody(BodyType.JsonData)
        )
    }


    fun verifySubOrderStatus(
        orderId: String,
        subscriptionId: String,
        purchaseToken: String,
        payOrderId: String
    ): i0_2<EasyResponse<Boolean>> {
        // payOrderId goes out under the key "transactionId". The other three arguments keep their
        // own names as keys.
        return apiNew.verifySubOrderStatus(
            arrayOf(
                "orderId" to orderId,
                "subscriptionId" to subscriptionId,
                "purchaseToken" to purchaseToken,
                "transactionId" to payOrderId,
            ).toRequestBody(BodyType.JsonData)
        )
    }
}
