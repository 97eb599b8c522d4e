/*
 * Fetches Google Play product details for a payment parameter object through a
 * GooglePayStoreHelper and reports the outcome to a GoogleGoodsListener. Call init before using
 * apiNew, because it is lateinit and throws if it is read unset. getGoogleGoods creates the store
 * helper on demand. On success or failure it destroys and clears that helper before calling the
 * listener. onDestroy drops dropListener and destroys any helper still pending.
 */
package com.belnovik.libcore.helper.pay.helper

import android.util.Log

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.belnovik.libcore.helper.pay.GooglePayStoreHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.helper.pay.bean.GooglePayParamBase
import com.belnovik.libcore.network.JalsaLixAppNewApi

import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper

/**
 * 普通付款
 */
class NormalCustomHelper {

    var dropListener: DropListener? = null

    private var testStep = 0
    private lateinit var payParamBase: GooglePayParamBase
    lateinit var apiNew: JalsaLixAppNewApi

    private var googlePayHelper: GooglePayStoreHelper? = null

    fun init() {
        apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
    }

    fun onDestroy() {
        dropListener = null
        googlePayHelper?.destroy()
    }

    fun getGoogleGoods(payParamBase: GooglePayParamBase, googleGoodsListener: GoogleGoodsListener){
        // A helper exists here only while an earlier query is still running, so a call made during
        // that time reuses it; otherwise a new helper is created.
        if (this.googlePayHelper == null) {
            this.googlePayHelper = GooglePayStoreHelper()
        }
        googlePayHelper?.queryProductDetailsAsync(payParamBase.googleStorePayType.toString(),payParamBase.productId,{ code,msg->
            Log.i("liup", "onFailed: 查看详情失败:${code},${msg}")
            // The failure result is tagged with the product-details step, money -1 and an empty
            // currency. It carries the product, offer and source page for reporting.
            val t = PaySdk.PayFailed().apply {
                step = SubscriptionDealStep.GetProductDetailsFromGoogle
                money = -1f
                currencyCode = ""
                currency = ""
                productId = payParamBase.productId
                offerId = payParamBase.offerId
                paymentSource = payParamBase.sourcePage
                failReason = "查询google play 商品详情失败:$msg,购买参数: productId:${payParamBase.productId},source:${payParamBase.sourcePage}"
            }
            // The helper is cleared before the callback, so a listener that starts another query
            // gets a fresh helper.
            googlePayHelper?.destroy()
            googlePayHelper = null
            googleGoodsListener.onFailed(code, msg, t)
        }){
            googlePayHelper?.destroy()
            googlePayHelper = null
            googleGoodsListener.onSuccess(it)
        }
    }

    interface DropListener {
        fun onSuccess(
            goods: List<ProductDetails>, purchase: Purchase?
        )

        fun onFailed(code: Int, msg: String, step: PaySdk.PayFailed)
    }

    interface GoogleGoodsListener{
        fun onSuccess(goods: List<ProductDetails>)
        fun onFailed(code: Int, msg: String, step: PaySdk.PayFailed)
    }

    companion object {
        const val TAG = "liup NormalCustomHelper"
    }
}
