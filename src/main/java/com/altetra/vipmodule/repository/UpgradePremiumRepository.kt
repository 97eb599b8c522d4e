/*
 * Wraps the shared API for an upgrade flow as Observables. It creates Google Pay orders with the
 * same body layout as GetProRepository, reads an activity time window, score parameters and
 * subscription prices, saves the review state, and records and verifies subscriptions. Bodies are
 * JSON built from key/value pairs, and each call is passed to getApiNew() without any other
 * processing.
 */
package com.altetra.vipmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.ActivityTime
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionProductInfo
import io.reactivex.rxjava3.core.Observable
import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.network.PayMethod
import com.belnovik.libcore.network.ProductType

/**
 * verifySubOrderStatus sends payOrderId under the key "transactionId" and passes its other three
 * values under their own names.
 */
class UpgradePremiumRepository : KiriCoreRepository() {

    /**
     * payType is always Google Pay rather than from a parameter, and serialize is always
     * empty. Going by the inline notes, currencyCode is the code (USD) and currency the symbol
     * (￥). productId goes out as "projectId".
     */
    fun createOrder(
        orderType: ProductType,
        productId: String,
        currencyCode: String, //USD
        currency: String, // ￥
        price: Float
    ): Observable<EasyResponse<String>> =
        getApiNew().requestCreateOrder(
            arrayOf(
                "payType" to PayMethod.GooglePay.value,
                "type" to orderType.value,
                "serialize" to "",
                "projectId" to productId,
                "currencyCode" to currencyCode,
                "currency" to currency,
                "paymentPrice" to price
            ).buildToRequestBody(RequestBodyType.JsonData)
        )

    /** 查询黑五活动时间 */
    fun getBlackFriday2022ActivityTime(): Observable<EasyResponse<ActivityTime>> =
        getApiNew().getActivityTime()

    /**
     * Backed by the API's getScoreParams endpoint.
     */
    fun getReviewParams(): Observable<EasyResponse<ReviewParams>> =
        getApiNew().getScoreParams()

    /** 查询订阅价格信息 */
    fun getSubscriptionProductInfo(): Observable<EasyResponse<SubscriptionProductInfo>> =
        getApiNew().fetchSubscriptionProductList()

    /**
     * productId goes out as "projectId", and "offerId" is always an empty string.
     */
    fun saveNextSubInfo(orderId: String, productId: String): Observable<EasyResponse<String>> =
        getApiNew().saveNextSubInfo(
            arrayOf(
                "orderId" to orderId,
                "projectId" to productId,
                "offerId" to ""
            ).buildToRequestBody(RequestBodyType.JsonData)
        )

    /**
     * Declared public here and sent with no request body.
     */
    public override fun saveReviewState(): Observable<EasyResponse<String>> {
        return getApiNew().saveReviewState()
    }

    /** 查询订阅创建订单状态 */
    fun verifySubOrderStatus(
        orderId: String,
        subscriptionId: String,
        purchaseToken: String,
        payOrderId: String
    ): Observable<EasyResponse<Boolean>> =
        getApiNew().verifySubOrderStatus(
            arrayOf(
                "orderId" to orderId,
                "subscriptionId" to subscriptionId,
                "purchaseToken" to purchaseToken,
                "transactionId" to payOrderId
            ).buildToRequestBody(RequestBodyType.JsonData)
        )

}
