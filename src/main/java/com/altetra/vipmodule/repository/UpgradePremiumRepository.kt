package com.altetra.vipmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.ActivityTime
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionProductInfo
import common.RequestBodies
import common.BodyType
import common.OrderType
import common.PayChannel
import sb.i0_2
import top.quanotra.mkbaselib.network.EasyResponse

/**
 * The shared calls build the same bodies as GetProRepository, so a key changed in one should match
 * the other.
 */
class UpgradePremiumRepository : KiriCoreRepository() {

    /**
     * payType comes from PayChannel.payType rather than from a parameter, and serialize is always
     * empty. Going by the inline notes, currencyCode is the code (USD) and currency the symbol
     * (￥). productId goes out as "projectId".
     */
    fun createOrder(
        orderType: OrderType,
        productId: String,
        currencyCode: String, //USD
        currency: String, // ￥
        price: Float
    ): i0_2<EasyResponse<String>> =
        getApiNew().requestCreateOrder(
            RequestBodies.create(
                "payType" to PayChannel.payType.value,
                "type" to orderType,
                "serialize" to "",
                "projectId" to productId,
                "currencyCode" to currencyCode,
                "currency" to currency,
                "paymentPrice" to price,
            ),BodyType.JsonData
        )

    /** 查询黑五活动时间 */
    fun getBlackFriday2022ActivityTime(): i0_2<EasyResponse<ActivityTime>> =
        getApiNew().getActivityTime()

    fun getReviewParams(): i0_2<EasyResponse<ReviewParams>> =
        getApiNew().getScoreParams()

    /** 查询订阅价格信息 */
    fun getSubscriptionProductInfo(): i0_2<EasyResponse<SubscriptionProductInfo>> =
        getApiNew().fetchSubscriptionProductList()

    /**
     * productId is sent under "projectId", and offerId is always empty.
     */
    fun saveNextSubInfo(orderId: String, productId: String): i0_2<EasyResponse<String>> =
        getApiNew().saveNextSubInfo(
            RequestBodies.create(
                "orderId" to orderId,
                "projectId" to productId,
                "offerId" to "",
            ),BodyType.JsonData
        )

    /**
     * A public override that forwards to getApiNew().saveReviewState() with no request body.
     */
    public override fun saveReviewState(): i0_2<EasyResponse<String>> {
        return getApiNew().saveReviewState()
    }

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
