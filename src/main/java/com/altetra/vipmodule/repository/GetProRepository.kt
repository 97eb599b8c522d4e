package com.altetra.vipmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.belnovik.libcore.network.bean.SubscriptionProductInfo
import common.RequestBodies
import common.BodyType
import sb.i0_2
import top.quanotra.mkbaselib.network.EasyResponse

/**
 * Each method hands back the getApiNew() call unchanged. Request fields are sent as a JSON body.
 */
class GetProRepository : KiriCoreRepository() {

    fun getActivityGoodsInfo(): i0_2<EasyResponse<List<SubscriptionGoods>>> =
        getApiNew().getActivityGoodsInfo()

    fun getReviewParams(): i0_2<EasyResponse<ReviewParams>> =
        getApiNew().getScoreParams()

    fun getSubscriptionGoods(): i0_2<EasyResponse<List<SubscriptionGoods>>> =
        getApiNew().getSubscriptionGoods()

    /** 查询订阅价格信息 */
    fun getSubscriptionProductInfo(): i0_2<EasyResponse<SubscriptionProductInfo>> =
        getApiNew().fetchSubscriptionProductList()

    /**
     * productId is sent under the key "projectId", and offerId is always sent empty.
     */
    fun saveNextSubInfo(orderId: String, productId: String): i0_2<EasyResponse<String>> =
        getApiNew().saveNextSubInfo(
            RequestBodies.create(
                "orderId" to orderId,
                "projectId" to productId,
                "offerId" to "",
            ),BodyType.JsonData
        )

    /** 查询订阅创建订单状态 */
    fun verifySubOrderStatus(
        orderId: String,
        subscriptionId: String,
        purchaseToken: String,
        payOrderId: String
    ): i0_2<EasyResponse<Boolean>> =
        getApiNew().verifySubOrderStatus(
            RequestBodies.create(
                "orderId" to orderId,
                "subscriptionId" to subscriptionId,
                "purchaseToken" to purchaseToken,
                "transactionId" to payOrderId,
            ),BodyType.JsonData
        )

}
