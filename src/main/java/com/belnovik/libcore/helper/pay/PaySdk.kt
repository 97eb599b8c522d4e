package com.belnovik.libcore.helper.pay

import com.belnovik.libcore.helper.pay.bean.GooglePayParamBase

/**
 * Entry of a purchase: one GooglePayHelper per instance, results through [OnPayListener].
 */
class PaySdk {

    private val googlePayHelper = GooglePayHelper().apply { init() }

    fun pay(payParam: GooglePayParamBase, onPayListener: OnPayListener) {
        googlePayHelper.startPay(payParam, onPayListener)
    }

    fun onDestroy() {
        googlePayHelper.destroy()
    }

    interface OnPayListener {
        fun onSuccess(paySuccess: PaySuccess)

        fun onFailed(code: Int, msg: String, payFailed: PayFailed)
    }

    /**
     * Order data reported to analytics; money is -1 when the price is unknown.
     */
    open class PayResult {
        var productId: String = ""
        var offerId: String = ""
        var orderId: String = ""
        var transactionId: String = ""
        var money: Float = -1f
        var currency: String = ""
        var currencyCode: String = ""
        var paymentPrice: String = ""
        var paymentSource: String = ""
        var serialize: String = ""
        var type: String = ""

        /** The purchase changes an existing subscription. */
        var exSub: Boolean = false
    }

    class PaySuccess : PayResult()

    class PayFailed : PayResult() {
        var step: SubscriptionDealStep = SubscriptionDealStep.InitClient
        var failReason: String = ""

        /** The store reported the failure: storeCode and storeMsg hold its answer. */
        var storeError: Boolean = false
        var storeCode: Int = 0
        var storeMsg: String = ""
    }
}
