package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.MyCouponDetailsInfo
import com.belnovik.libcore.network.bean.ProductInfo
import com.belnovik.libcore.network.bean.ReviewParams

import j5.OrderType
import j5.PayType
import j5.RequestBodyType
import j5.RequestBodyUtils

import sb.RxObservable

import top.quanotra.mkbaselib.network.EasyResponse

class ModelExportRepository : KiriCoreRepository() {
    /**
     * payType, type and isOffer are fixed. Only the model, product and price vary per call. Note
     * that productId is sent under the key "projectId".
     */
    fun createOrder(
        serialize: String,
        productId: String,
        currencyCode: String,
        currency: String,
        price: Float
    ): RxObservable<EasyResponse<String>> {
        // price is a Float, so it is serialized as a JSON number. For example, 4.99f becomes
        // paymentPrice 4.99.
        return getApiNew().requestCreateOrder(
            RequestBodyUtils.createJsonBody(
                arrayOf(
                    "payType" to PayType.IN_APP_BUY.value,
                    "type" to OrderType.MODEL_EXPORT.value,
                    "serialize" to serialize,
                    "projectId" to productId,
                    "currencyCode" to currencyCode,
                    "currency" to currency,
                    "isOffer" to false,
                    "paymentPrice" to price
                ),
                RequestBodyType.JsonData
            )
        )
    }

    /**
     * payOrderId is sent under the key "transactionId".
     */
    fun verifyOrderStatus(
        orderId: String,
        serialize: String,
        productId: String,
        purchaseToken: String,
        payOrderId: String
    ): RxObservable<EasyResponse<Boolean>> {
        return getApiNew().fetchVerifyInAppBuyOrderStatus(
            RequestBodyUtils.createJsonBody(
                arrayOf(
                    "orderId" to orderId,
                    "serialize" to serialize,
                    "productId" to productId,
                    "purchaseToken" to purchaseToken,
                    "transactionId" to payOrderId
                ),
                RequestBodyType.JsonData
            )
        )
    }
    /**
     * Builds exactly the same body as verifyOrderStatus. Only the endpoint differs.
     */
    fun verifyConsumeStatus(
        orderId: String,
        serialize: String,
        productId: String,
        purchaseToken: String,
        payOrderId: String
    ): RxObservable<EasyResponse<Boolean>>{
        return getApiNew().fetchVerifyConsumeStatus(
            RequestBodyUtils.createJsonBody(
                arrayOf(
                    "orderId" to orderId,
                    "serialize" to serialize,
                    "productId" to productId,
                    "purchaseToken" to purchaseToken,
                    "transactionId" to payOrderId
                ),
                RequestBodyType.JsonData
            )
        )
    }

    fun queryMyCouponDetailsInfo(): RxObservable<EasyResponse<MyCouponDetailsInfo>> {
        return getApiNew().queryMyCouponDetailsInfo()
    }

    /**
     * The model is identified only by serialize, wrapped in a one-field JSON body.
     */
    fun getProductIdByModel(serialize: String): RxObservable<EasyResponse<ProductInfo>> {
        return getApiNew().fetchProductIdByModel(
            RequestBodyUtils.createJsonBody(
                arrayOf("serialize" to serialize),
                RequestBodyType.JsonData
            )
        )
    }

    /**
     * The body is built first and holds only "taskId".
     */
    fun getDevNerfExportLink(taskId: String): RxObservable<EasyResponse<String>> {
        val body = RequestBodyUtils.createJsonBody(
            arrayOf("taskId" to taskId),
            RequestBodyType.JsonData
        )
        return getApiNew().getDevNerfExportLink(body)
    }

    /**
     * exportLink is sent as "path" and projectName as "name". Key order follows the array order.
     */
    fun sendDevNerfExportLinkToEmail(
        exportLink: String,
        projectName: String,
        email: String
    ): RxObservable<EasyResponse<String>> {
        return getApiNew().sendDevNerfExportLinkToEmail(
            RequestBodyUtils.createJsonBody(
                arrayOf(
                    "path" to exportLink,
                    "name" to projectName,
                    "email" to email
                ),
                RequestBodyType.JsonData
            )
        )
    }

    /**
     * The coupon export and the purchase export below send the same one-field body and differ only
     * in the endpoint called.
     */
    fun exportSelfModelByCoupons(serialize: String): RxObservable<EasyResponse<String>> {
        return getApiNew().requestExportModelByCoupons(
            RequestBodyUtils.createJsonBody(
                arrayOf("serialize" to serialize),
                RequestBodyType.JsonData
            )
        )
    }

    /**
     * Uses the one-time-buy endpoint. The body holds only "serialize".
     */
    fun exportModelByPurchase(serialize: String): RxObservable<EasyResponse<String>> {
        return getApiNew().requestExportModelByOnetimeBuy(
            RequestBodyUtils.createJsonBody(
                arrayOf("serialize" to serialize),
                RequestBodyType.JsonData
            )
        )
    }

    fun getReviewParams(): RxObservable<EasyResponse<ReviewParams>> {
        return getApiNew().getScoreParams()
    }

    /**
     * fileType is sent under the key "modelType", next to the path, email and serialize.
     */
    fun exportModelToUserEmail(
        fileType: Int,
        path: String,
        email: String,
        serialize: String
    ): RxObservable<EasyResponse<String>> {
        return getApiNew().requestSendModelExportUrlToEmail(
            RequestBodyUtils.createJsonBody(
                arrayOf(
                    "modelType" to fileType,
                    "path" to path,
                    "email" to email,
                    "serialize" to serialize,
                ),
                RequestBodyType.JsonData
            )
        )
    }
}
