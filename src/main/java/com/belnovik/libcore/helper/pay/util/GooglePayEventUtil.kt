/*
 * Turns payment outcome objects from PaySdk into analytics calls on SensorsHelper. Both reporting
 * methods first build a product key from the product id and the optional offer id. They then pick
 * the subscription-change event when exSub is set and the plain payment event otherwise. Both
 * events get the same argument order, with a true or false success flag. The file also holds
 * PayStep, a closed set of singleton step markers.
 */
package com.belnovik.libcore.helper.pay.util

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.network.bean.LastSubOrderInfo

object GooglePayEventUtil {

    //支付失败事件
    fun payFailedEvent(failed: PaySdk.PayFailed){
        // The key is productId alone when offerId is null or empty, since TextUtils.isEmpty treats
        // both as empty. Otherwise productId "p1" and offerId "o1" give "p1:o1".
        val pid =
            if (TextUtils.isEmpty(failed.offerId)) failed.productId
            else failed.productId + ":" + failed.offerId
        // exSub only chooses the event. The arguments are the same in both branches: false as the
        // success flag, plus the failure's own step and failReason.
        if (failed.exSub) {
            SensorsHelper.userChangeSubscription(
                pid,
                failed.orderId,
                failed.transactionId,
                failed.money,
                failed.currency,
                false,
                failed.step,
                failed.failReason,
                "",
                failed.paymentSource
            )
        }else{
            SensorsHelper.eventUserPayment(
                pid,
                failed.orderId,
                failed.transactionId,
                failed.money,
                failed.currency,
                false,
                failed.step,
                failed.failReason,
                "",
                failed.paymentSource
            )
        }
    }


    //支付达成事件
    fun paySuccessEvent(paySuccess: PaySdk.PaySuccess){
        val pid =
            if (TextUtils.isEmpty(paySuccess.offerId)) paySuccess.productId
            else paySuccess.productId + ":" + paySuccess.offerId
        // Success reports always pass SubscriptionDealStep.InitClient as the step and empty
        // strings for the reason and the field after it, so the step value never varies for
        // successes.
        if (paySuccess.exSub){
            SensorsHelper.userChangeSubscription(
                pid,
                paySuccess.orderId,
                paySuccess.transactionId,
                paySuccess.money,
                paySuccess.currency,
                true,
                SubscriptionDealStep.InitClient,
                "",
                "",
                paySuccess.paymentSource
            )
        }else{
            SensorsHelper.eventUserPayment(
                pid,
                paySuccess.orderId,
                paySuccess.transactionId,
                paySuccess.money,
                paySuccess.currency,
                true,
                SubscriptionDealStep.InitClient,
                "",
                "",
                paySuccess.paymentSource
            )
        }
    }

    fun eventUserSupplement(payFailed: PaySdk.PayFailed, purchase: Purchase?) {
    }

    /**
     * Closed set of step markers. Each is a stateless object, so steps compare by identity, and a
     * when over PayStep can be exhaustive without an else branch.
     */
    sealed class PayStep {
        //后台接口获取商品信息异常
        object GetProductIdFromServer : PayStep()
        //后台接口获取SDK订单号异常
        object GetOrderIdFromServer : PayStep()
        //Google接口获取商品信息异常
        object GetProductDetailsFromGoogle : PayStep()
        //拉起支付SDK失败
        object SDKBuyFailed : PayStep()
        //校验订单
        object VerifyOrder : PayStep()

        object RequestOrderIdFromServer : PayStep()
        object CheckLastOrderInfo : PayStep()
        //初始化
        object InitClient : PayStep()

    }

    fun eventUserSupplement(paySuccess: PaySdk.PaySuccess, purchase: Purchase?) {

    }
    fun eventUserSupplement(paySuccess: PaySdk.PaySuccess, info: LastSubOrderInfo?) {

    }
}
