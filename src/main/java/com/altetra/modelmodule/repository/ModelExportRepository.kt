/*
 * Builds the requests behind exporting a model: creating and verifying a paid order, reading
 * coupon and product data, getting export links and asking the backend to email them. Methods that
 * send data pack their arguments as key-value pairs into a body with buildToRequestBody and
 * RequestBodyType.JsonData, and the key names are fixed here, so they must match what the backend
 * reads. A purchase normally runs in order: getProductIdByModel, then createOrder, then
 * verifyOrderStatus or verifyConsumeStatus with the id that createOrder returns. The class holds
 * no state between these calls, so the caller must carry the order id and purchase token from one
 * step to the next.
 */
package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.MyCouponDetailsInfo
import com.belnovik.libcore.network.bean.ProductInfo
import com.belnovik.libcore.network.bean.ReviewParams

import com.belnovik.libcore.network.PayMethod
import com.belnovik.libcore.network.ProductType
import com.belnovik.libcore.network.RequestBodyType

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody

class ModelExportRepository : KiriCoreRepository() {
    fun createOrder(
        serialize: String,
        productId: String,
        currencyCode: String,
        currency: String,
        price: Float
    ): Observable<EasyResponse<String>> {
        // The payment type and product type are fixed, and "isOffer" is always false. The
        // productId argument is sent under the key "projectId", and price goes out as
        // "paymentPrice" in whatever form buildToRequestBody gives a Float.
        return getApiNew().requestCreateOrder(
            arrayOf(
                    "payType" to PayMethod.GooglePay.value,
                    "type" to ProductType.ExportModel.value,
                    "serialize" to serialize,
                    "projectId" to productId,
                    "currencyCode" to currencyCode,
                    "currency" to currency,
                    "isOffer" to false,
                    "paymentPrice" to price
                ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun verifyOrderStatus(
        orderId: String,
        serialize: String,
        productId: String,
        purchaseToken: String,
        payOrderId: String
    ): Observable<EasyResponse<Boolean>> {
        // The store's order id, passed in as payOrderId, is sent under the key "transactionId";
        // orderId is the backend's own order id.
        return getApiNew().fetchVerifyInAppBuyOrderStatus(
            arrayOf(
                    "orderId" to orderId,
                    "serialize" to serialize,
                    "productId" to productId,
                    "purchaseToken" to purchaseToken,
                    "transactionId" to payOrderId
                ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }
    fun verifyConsumeStatus(
        orderId: String,
        serialize: String,
        productId: String,
        purchaseToken: String,
        payOrderId: String
    ): Observable<EasyResponse<Boolean>>{
        // Sends the same five fields under the same keys as verifyOrderStatus and differs only in
        // the endpoint, so a change to the field list must be made in both.
        return getApiNew().fetchVerifyConsumeStatus(
            arrayOf(
                    "orderId" to orderId,
                    "serialize" to serialize,
                    "productId" to productId,
                    "purchaseToken" to purchaseToken,
                    "transactionId" to payOrderId
                ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun queryMyCouponDetailsInfo(): Observable<EasyResponse<MyCouponDetailsInfo>> {
        return getApiNew().queryMyCouponDetailsInfo()
    }

    fun getProductIdByModel(serialize: String): Observable<EasyResponse<ProductInfo>> {
        // Sends only the model serialize and returns product info used before an order is created.
        return getApiNew().fetchProductIdByModel(
            arrayOf("serialize" to serialize).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun getDevNerfExportLink(taskId: String): Observable<EasyResponse<String>> {
        val body = arrayOf("taskId" to taskId).buildToRequestBody(RequestBodyType.JsonData)
        return getApiNew().getDevNerfExportLink(body)
    }

    fun sendDevNerfExportLinkToEmail(
        exportLink: String,
        projectName: String,
        email: String
    ): Observable<EasyResponse<String>> {
        // The link is sent as "path" and the project name as "name"; the email string is sent
        // unchecked, even if empty.
        return getApiNew().sendDevNerfExportLinkToEmail(
            arrayOf(
                    "path" to exportLink,
                    "name" to projectName,
                    "email" to email
                ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun exportSelfModelByCoupons(serialize: String): Observable<EasyResponse<String>> {
        // The coupon route and the purchase route below send the same one-field body and differ
        // only in the endpoint.
        return getApiNew().requestExportModelByCoupons(
            arrayOf("serialize" to serialize).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun exportModelByPurchase(serialize: String): Observable<EasyResponse<String>> {
        return getApiNew().requestExportModelByOnetimeBuy(
            arrayOf("serialize" to serialize).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun getReviewParams(): Observable<EasyResponse<ReviewParams>> {
        return getApiNew().getScoreParams()
    }

    fun exportModelToUserEmail(
        fileType: Int,
        path: String,
        email: String,
        serialize: String
    ): Observable<EasyResponse<String>> {
        // The fileType integer is sent under "modelType", and its meaning comes from the caller.
        return getApiNew().requestSendModelExportUrlToEmail(
            arrayOf(
                    "modelType" to fileType,
                    "path" to path,
                    "email" to email,
                    "serialize" to serialize,
                ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }
}
