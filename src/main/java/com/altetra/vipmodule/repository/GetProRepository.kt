/*
 * Turns calls on the shared API from KiriCoreRepository into Observables for a subscription
 * purchase flow. It reads goods, score and price data, creates a Google Pay order, verifies a
 * subscription with its purchase token, and records follow-up subscription and activity purchases.
 * Bodies are built as JSON from key/value pairs. Nothing is subscribed here: callers subscribe and
 * unwrap the EasyResponse.
 */
package com.altetra.vipmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.belnovik.libcore.network.bean.SubscriptionProductInfo
import io.reactivex.rxjava3.core.Observable
import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.network.PayMethod
import com.belnovik.libcore.network.ProductType

/**
 * In the request bodies, productId is sent under "projectId" and payOrderId under "transactionId".
 * createOrder always sends the Google Pay payType and an empty "serialize".
 */
class GetProRepository : KiriCoreRepository() {

    /**
     * This and getSubscriptionGoods hit different endpoints but return the same
     * List<SubscriptionGoods> type.
     */
    fun getActivityGoodsInfo(): Observable<EasyResponse<List<SubscriptionGoods>>> =
        getApiNew().getActivityGoodsInfo()

    /**
     * Backed by the API's getScoreParams endpoint.
     */
    fun getReviewParams(): Observable<EasyResponse<ReviewParams>> =
        getApiNew().getScoreParams()

    fun getSubscriptionGoods(): Observable<EasyResponse<List<SubscriptionGoods>>> =
        getApiNew().getSubscriptionGoods()

    /** 查询订阅价格信息 */
    fun getSubscriptionProductInfo(): Observable<EasyResponse<SubscriptionProductInfo>> =
        getApiNew().fetchSubscriptionProductList()

    /**
     * offerId is always sent empty.
     */
    fun saveNextSubInfo(orderId: String, productId: String): Observable<EasyResponse<String>> =
        getApiNew().saveNextSubInfo(
            arrayOf(
                "orderId" to orderId,
                "projectId" to productId,
                "offerId" to ""
            ).buildToRequestBody(RequestBodyType.JsonData)
        )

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

    /** 创建订单，productId 以 "projectId" 发送 */
    fun createOrder(
        productType: ProductType,
        productId: String,
        currencyCode: String,
        currency: String,
        price: Float
    ): Observable<EasyResponse<String>> =
        getApiNew().requestCreateOrder(
            arrayOf(
                "payType" to PayMethod.GooglePay.value,
                "type" to productType.value,
                "serialize" to "",
                "projectId" to productId,
                "currencyCode" to currencyCode,
                "currency" to currency,
                "paymentPrice" to price
            ).buildToRequestBody(RequestBodyType.JsonData)
        )

    /**
     * goodsActivityId is nullable and goes into the pairs unchanged, so its JSON form is whatever
     * buildToRequestBody produces for null.
     */
    fun saveActivityBuyRecord(orderId: String, goodsActivityId: String?): Observable<EasyResponse<String>> =
        getApiNew().saveActivityBuyRecord(
            arrayOf("orderId" to orderId, "goodsActivityId" to goodsActivityId).buildToRequestBody(RequestBodyType.JsonData)
        )

}
