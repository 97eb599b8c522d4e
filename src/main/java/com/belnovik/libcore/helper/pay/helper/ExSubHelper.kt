/*
 * Recovers a subscription purchase whose server order was never completed. It asks the server for
 * the last subscription order, or creates a new order when none comes back, then asks the server
 * to verify that order against the Google Play purchase token and order id. Results reach
 * DropListener: onSuccess when verification returns true, otherwise onFailed with a
 * PaySdk.PayFailed record holding the step, price, currency and purchase parameters. A negative or
 * failed verification is retried every five seconds until a counter on the instance passes three.
 * init must run, and dropListener and payParamBase must hold values, before
 * getLOrderFromKiriServer starts, since all three are lateinit and read inside network callbacks.
 */
package com.belnovik.libcore.helper.pay.helper

import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.SourcePage
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.helper.pay.bean.GooglePayParamBase
import com.belnovik.libcore.helper.pay.constant.GooglePayConstant
import com.belnovik.libcore.helper.pay.util.GooglePayEventUtil
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.LastSubOrderInfo
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.PayMethod
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.pay.priceAmount
import com.belnovik.libcore.pay.currencySymbol
import com.belnovik.libcore.base.ext.mailTo

class ExSubHelper {

    /**
     * Counts failed verification rounds on this instance, so the count carries across calls.
     * restartVerify raises it and gives up once it exceeds 3, and every failure reason embeds its
     * value.
     */
    private var testStep = 0

    /**
     * Purchase parameters read by every failure report and by the ChangeSubscription check. As a
     * lateinit property it must be assigned before any callback reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var payParamBase: GooglePayParamBase

    /**
     * Receives the outcome of the recovery flow. It is lateinit and is read from network
     * callbacks, so it must be set before getLOrderFromKiriServer runs.
     */
    lateinit var dropListener: DropListener

    /**
     * Assigned by init and used by getLOrderFromKiriServer and verifyLastStepInServer, while
     * startPayCreateOrder fetches its own instance.
     */
    lateinit var apiNew: JalsaLixAppNewApi

    /**
     * onSuccess hands back the product list and purchase that passed verification. onFailed
     * carries an error code, a message and the failure record describing the step that failed.
     */
    interface DropListener {
        fun onSuccess(dataList: MutableList<ProductDetails>, purchase: Purchase?)
        fun onFailed(errorCode: Int, message: String, payFailed: PaySdk.PayFailed)
    }

    /**
     * Must run before getLOrderFromKiriServer, because the first request reads apiNew.
     */
    fun init() {
        apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
    }

    /**
     * 掉单处理
     */
    fun getLOrderFromKiriServer(
        dataList: MutableList<ProductDetails>,
        purchase: Purchase?,
    ) {
        // When the server returns a last order, its orderId goes straight to verification, and the
        // handlers below cover the cases where no order comes back.
        requestData(
            apiNew.fetchLastOrderInfo(),
            onDataSuccessLoaded = { it: LastSubOrderInfo ->
                verifyLastStepInServer(
                    it.orderId.toString(),
                    dataList, purchase
                )
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // No last order exists, so a fresh order is created with an empty serialize value,
                // and its success path ends in the same verification step.
                override fun emptyData(): () -> Boolean {
                    startPayCreateOrder(payParamBase, dropListener, dataList, purchase, "")
                    return super.emptyData()
                }

                // Any request failure ends the flow here with a CheckLastOrderInfo failure, and no
                // retry is made.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        // Offer selection used by every failure report starts from the first offer
                        // of the first product. When an offerId was requested, it takes the last
                        // offer whose offerId equals it. For offers [base, promo] and offerId
                        // promo, thisPd becomes promo.
                        val productDetails =
                            dataList[0].subscriptionOfferDetails?.get(0)
                        var thisPd: ProductDetails.SubscriptionOfferDetails? = productDetails
                        if (!TextUtils.isEmpty(payParamBase.offerId)) {
                            dataList[0].subscriptionOfferDetails?.forEachIndexed { index, di ->
                                if (TextUtils.equals(payParamBase.offerId, di.offerId))
                                    thisPd = di
                            }
                        }
                        val payFailed = PaySdk.PayFailed().apply {
                            step =
                                SubscriptionDealStep.CheckLastOrderInfo
                            // Price comes from the first pricing phase through the priceAmount
                            // extension, or -1f when the offer or its phase list is missing.
                            money = thisPd?.pricingPhases?.pricingPhaseList?.get(0)
                                ?.run {
                                    this.priceAmount
                                }
                                ?: -1f
                            // Currency code and symbol both fall back to an empty string when no
                            // pricing phase is reachable.
                            currencyCode =
                                thisPd
                                    ?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                                    ?: ""
                            currency =
                                thisPd
                                    ?.pricingPhases?.pricingPhaseList?.get(0)?.run {
                                        this.currencySymbol
                                    }
                                    ?: ""
                            paymentSource = payParamBase.sourcePage
                            // The throwable's text is kept only here, while the listener gets the
                            // generic network error code and text.
                            failReason =
                                "从服务器获取订单失败:${it}," +
                                        "购买参数: ->productId:${payParamBase.productId},source:${payParamBase.sourcePage}"
                            productId = payParamBase.productId
                            offerId = payParamBase.offerId
                        }
                        dropListener.onFailed(GooglePayConstant.NetworkError, GooglePayConstant.NetworkErrorStr, payFailed)
                        true
                    }
                }
            },
        )
    }

    /**
     * Creates a new server order for the requested product. On success it hands the returned
     * orderId to verifyLastStepInServer with the same product list and purchase.
     */
    private fun startPayCreateOrder(
        paramBase: GooglePayParamBase,
        dropListener: DropListener,
        subscriptionPurchaseAll: MutableList<ProductDetails>,
        lastPurchase: Purchase?,
        serialize: String,
    ) {
        val productId = paramBase.productId
        Log.d("paylog", " 准备创建订单和处理掉单。需要处理掉单的productId -> $productId")
        // 获取 productDetails，有多个匹配时取最后一个
        var productDetails = subscriptionPurchaseAll[0]
        subscriptionPurchaseAll.forEach {
            if (it.productId == productId) {
                productDetails = it
            }
        }
        Log.d(
            "paylog",
            " 准备创建订单和处理掉单。需要处理掉单的productDetails -> $productDetails。开始创建订单 ...."
        )

        // Unlike productDetails, matchedDetails stays null when no productId matches. The !! below
        // therefore requires a product with this productId and at least one offer, or a
        // NullPointerException is thrown.
        var matchedDetails: ProductDetails? = null
        for (details in subscriptionPurchaseAll) {
            if (details.productId == productId) {
                matchedDetails = details
            }
        }
        // 按 offerId 选取对应的优惠详情
        var thisPd: ProductDetails.SubscriptionOfferDetails =
            matchedDetails?.subscriptionOfferDetails?.get(0)!!
        // This loop runs whatever offerId holds. The last offer whose offerId equals
        // paramBase.offerId wins, and otherwise the first offer stays.
        matchedDetails?.subscriptionOfferDetails?.forEachIndexed { index, di ->
            if (TextUtils.equals(di.offerId, paramBase.offerId)) {
                thisPd = di
            }
        }
        // A separate API instance from the dynamic-domain helper, independent of apiNew.
        val api: JalsaLixAppNewApi =
            DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
        // Currency code and symbol come from the first pricing phase of the chosen offer, with
        // empty strings as the fallback.
        val currencyCode =
            (thisPd.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase?)?.priceCurrencyCode
                ?: ""
        val currency =
            (thisPd.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase?)?.run {
                this.currencySymbol
            } ?: ""

        // The two bodies differ only in the offerId key, which is sent only when an offer is
        // requested. So isOffer is true in the first branch and false in the second, while
        // isOfferCode follows promoCode.
        val postBody = if (!TextUtils.isEmpty(paramBase.offerId))
            arrayOf(
                "payType" to PayMethod.GooglePay.value,
                "type" to paramBase.payType,
                "projectId" to paramBase.productId,
                "serialize" to (if (TextUtils.isEmpty(serialize)) "" else serialize),
                "currencyCode" to currencyCode,
                "currency" to currency,
                "isOffer" to (!TextUtils.isEmpty(paramBase.offerId)),
                "isOfferCode" to (!TextUtils.isEmpty(paramBase.promoCode)),
                "offerId" to paramBase.offerId,
                "remarks" to paramBase.remarks
            ).buildToRequestBody(RequestBodyType.JsonData)
        else
            arrayOf(
                "payType" to PayMethod.GooglePay.value,
                "type" to paramBase.payType,
                "projectId" to paramBase.productId,
                "serialize" to (if (TextUtils.isEmpty(serialize)) "" else serialize),
                "currencyCode" to currencyCode,
                "currency" to currency,
                "isOffer" to (!TextUtils.isEmpty(paramBase.offerId)),
                "isOfferCode" to (!TextUtils.isEmpty(paramBase.promoCode)),
                "remarks" to paramBase.remarks
            ).buildToRequestBody(RequestBodyType.JsonData)
        // The orderId returned by the server is what verification checks against the purchase.
        requestData(
            api.requestCreateOrder(
                postBody,
            ),
            onDataSuccessLoaded = { orderId ->
                Log.d("paylog", " 准备创建订单。 -> 开始创建订单 .... 成功！订单号 -> $orderId。准备唤起支付！！")
                // 请求校验
                verifyLastStepInServer(orderId, subscriptionPurchaseAll, lastPurchase)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {

                // A creation failure ends the flow with a RequestOrderIdFromServer failure. The
                // offer and price here come from the first product in the list, not from the
                // matched product.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        // This productDetails is the outer matched product, because the local of
                        // the same name is declared only on the next statement.
                        Log.d("paylog", " 准备创建订单的productDetails -> $productDetails。开始创建订单 .... 失败！")

                        val productDetails = subscriptionPurchaseAll[0].subscriptionOfferDetails?.get(0)
                        var thisPd: ProductDetails.SubscriptionOfferDetails? = productDetails
                        if (!TextUtils.isEmpty(payParamBase.offerId)) {
                            subscriptionPurchaseAll[0].subscriptionOfferDetails?.forEachIndexed { index, di ->
                                if (TextUtils.equals(payParamBase.offerId, di.offerId))
                                    thisPd = di
                            }
                        }
                        val payFailed = PaySdk.PayFailed().apply {
                            step =
                                SubscriptionDealStep.RequestOrderIdFromServer
                            money = thisPd?.pricingPhases?.pricingPhaseList?.get(0)
                                ?.run {
                                    this.priceAmount
                                }
                                ?: -1f
                            this.currencyCode =
                                thisPd
                                    ?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                                    ?: ""
                            this.currency =
                                thisPd
                                    ?.pricingPhases?.pricingPhaseList?.get(0)?.run {
                                        this.currencySymbol
                                    }
                                    ?: ""
                            paymentSource = payParamBase.sourcePage
                            // Exception text is cut to 30 characters, so a 42-character message
                            // keeps only its first 30.
                            failReason =
                                "准备创建订单的->开始创建订单 .... 失败！" +
                                        "!异常:${it.toString().let { text -> if (text.length > 30) text.substring(0, 30) else text }}," +
                                        "购买参数: ->productId: ${payParamBase.productId},source:${payParamBase.sourcePage}"
                            this.productId = payParamBase.productId
                            offerId = payParamBase.offerId

                        }
                        dropListener.onFailed(GooglePayConstant.NetworkError, GooglePayConstant.NetworkErrorStr, payFailed)
                        true
                    }
                }

            },
        )
    }

    /**
     * Asks the server whether the order is paid. It sends the orderId, the first product's id as
     * subscriptionId, and the purchase token and Google order id as transactionId, both null when
     * purchase is null.
     */
    private fun verifyLastStepInServer(
        orderId: String,
        dataList: MutableList<ProductDetails>,
        purchase: Purchase?,
    ) {
        requestData(
            requestBody = apiNew.verifySubOrderStatus(
                arrayOf(
                    "orderId" to orderId,
                    "subscriptionId" to dataList[0].productId,
                    "purchaseToken" to purchase?.purchaseToken,
                    "transactionId" to purchase?.orderId
                ).buildToRequestBody(RequestBodyType.JsonData)
            ),
            onDataSuccessLoaded = {
                if (it) {
                    // A true result completes recovery through onSuccess.
                    Log.d("", "掉单处理结果 -> 成功！ 已升级为VIP")
                    dropListener.onSuccess(dataList, purchase)
                } else {
                    Log.d("", "掉单处理结果 -> 失败！ isPurchased 为false")
                    // A false result counts as a failed round, which restartVerify may retry.
                    restartVerify(
                        orderId, dataList, purchase,
                        "掉单处理结果 -> 失败！ isPurchased 为false"
                    )
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Request errors also go through restartVerify, so they share the same retry
                // budget as false results.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    Log.d("", "掉单处理最后一步请求失败！")
                    restartVerify(
                        orderId, dataList, purchase,
                        "掉单处理最后一步请求失败。VerifyOrder失败咯"
                    )
                    true
                }
            },
            selfDealProcessor = object :
                SelfDealExceptionProcessor() {
                // Only the different-account code is routed to codeProcessor below.
                override fun codeRange(): MutableList<ResultApiCode> = mutableListOf(
                    ResultApiCode(ResponseCode.User.GooglePurchaseDifferentAccount.code)
                )

                // A different-account rejection is reported at once, with the server code as
                // errorCode, and it is not retried.
                override fun codeProcessor(): (Int) -> Boolean = {
                    if (it == ResponseCode.User.GooglePurchaseDifferentAccount.code) {
                        Log.d("", "掉单处理最后一步请求失败： 当前谷歌账号已帮其他平台账号购买了 VIP 的情况")
                        val productDetails = dataList[0].subscriptionOfferDetails?.get(0)
                        var thisPd: ProductDetails.SubscriptionOfferDetails? = productDetails
                        if (!TextUtils.isEmpty(payParamBase.offerId)) {
                            dataList[0].subscriptionOfferDetails?.forEachIndexed { index, di ->
                                if (TextUtils.equals(payParamBase.offerId, di.offerId))
                                    thisPd = di
                            }
                        }
                        val payFailed = PaySdk.PayFailed().apply {
                            step =
                                SubscriptionDealStep.VerifyOrder
                            money = thisPd?.pricingPhases?.pricingPhaseList?.get(0)
                                ?.run {
                                    this.priceAmount
                                }
                                ?: -1f
                            currencyCode =
                                thisPd
                                    ?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                                    ?: ""
                            currency =
                                thisPd
                                    ?.pricingPhases?.pricingPhaseList?.get(0)?.run {
                                        this.currencySymbol
                                    }
                                    ?: ""
                            paymentSource = payParamBase.sourcePage
                            // failReason embeds the current testStep so the report shows how many
                            // rounds had failed.
                            failReason =
                                "第${testStep}次重试：" +
                                        " 掉单处理最后一步请求失败： 当前谷歌账号已其他平台购买VIP," +
                                        "购买参数:productId:${payParamBase.productId},source:${payParamBase.sourcePage}"
                            productId = payParamBase.productId
                            offerId = payParamBase.offerId
                        }
                        dropListener.onFailed(
                            it,
                            "第${testStep}次重试： 掉单处理最后一步请求失败： 当前谷歌账号已帮其他平台账号购买了 VIP 的情况",
                            payFailed
                        )
                    }
                    true
                }
            },
        )
    }

    /**
     * Reports each failed round, counts it, and either retries after five seconds or gives up.
     * testStep starts at 0: the first three calls raise it to 1, 2 and 3 and schedule another
     * verification, and the fourth raises it to 4, which exceeds 3 and ends with onFailed.
     */
    private fun restartVerify(
        orderId: String,
        dataList: MutableList<ProductDetails>,
        purchase: Purchase?,
        reason: String
    ) {
        var thisPd: ProductDetails.SubscriptionOfferDetails? =
            dataList[0].subscriptionOfferDetails?.get(0)
        if (!TextUtils.isEmpty(payParamBase.offerId)) {
            dataList[0].subscriptionOfferDetails?.forEachIndexed { index, di ->
                if (TextUtils.equals(payParamBase.offerId, di.offerId))
                    thisPd = di
            }
        }
        // This per-round record goes only to GooglePayEventUtil as an event, not to the listener.
        val payFailed = PaySdk.PayFailed().apply {
            step =
                SubscriptionDealStep.VerifyOrder
            money = thisPd?.pricingPhases?.pricingPhaseList?.get(0)
                ?.run {
                    this.priceAmount
                }
                ?: -1f
            currencyCode =
                thisPd?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                    ?: ""
            currency =
                thisPd
                    ?.pricingPhases?.pricingPhaseList?.get(0)?.run {
                        this.currencySymbol
                    }
                    ?: ""
            paymentSource = payParamBase.sourcePage
            failReason =
                "第${testStep}次重试：" +
                        "重试3次认为失败," +
                        "购买参数:productId:${payParamBase.productId},source:${payParamBase.sourcePage}}"
            productId = payParamBase.productId
            offerId = payParamBase.offerId
        }
        GooglePayEventUtil.payFailedEvent(payFailed)
        // The increment comes after the event, so each event shows the count from before this
        // round.
        ++testStep
        if (testStep > 3) {
            // Only the change-subscription flow shows a dialog offering to contact support by
            // email. The dialog is launched on the main dispatcher because it is UI work.
            if (payParamBase.sourcePage == SourcePage.ChangeSubscription.sourcePageName) {
                CoroutineScope(Dispatchers.Main)
                    .launch {
                        // The dialog attaches to whichever activity is on top when the coroutine
                        // runs.
                        val activity = ActivityUtils.getTopActivity()
                        CommonHintDialog(activity).show(
                            content = "Sorry, a problem was encountered when processing your order. Please contact us at contact@support.example",
                            cancelText = "Cancel",
                            confirmText = "Contact Us",
                            actionConfirm = {
                                ActivityUtils.getTopActivity().mailTo("contact@support.example")
                            }
                        )
                    }
            }
            val productDetails = dataList[0].subscriptionOfferDetails?.get(0)
            var thisPd: ProductDetails.SubscriptionOfferDetails? = productDetails
            if (!TextUtils.isEmpty(payParamBase.offerId)) {
                dataList[0].subscriptionOfferDetails?.forEachIndexed { index, di ->
                    if (TextUtils.equals(payParamBase.offerId, di.offerId))
                        thisPd = di
                }
            }
            // The final record uses the same VerifyOrder step and is handed to the listener with
            // the generic network error code.
            val payFailed = PaySdk.PayFailed().apply {
                step =
                    SubscriptionDealStep.VerifyOrder
                money = thisPd?.pricingPhases?.pricingPhaseList?.get(0)
                    ?.run {
                        this.priceAmount
                    }
                    ?: -1f
                currencyCode =
                    thisPd?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                        ?: ""
                currency =
                    thisPd
                        ?.pricingPhases?.pricingPhaseList?.get(0)?.run {
                            this.currencySymbol
                        }
                        ?: ""
                paymentSource = payParamBase.sourcePage
                failReason =
                    "第${testStep}次重试：" +
                            "重试3次认为失败" +
                            ",购买参数: ${
                                "productId:${payParamBase.productId}" +
                                        ",source:${payParamBase.sourcePage}"
                            }"
                productId = payParamBase.productId
                offerId = payParamBase.offerId

            }
            // onFailed runs whether or not the dialog was shown.
            dropListener.onFailed(
                GooglePayConstant.NetworkError,
                GooglePayConstant.NetworkErrorStr,
                payFailed
            )
        } else {
            // 未超过重试次数，5 秒后重新校验
            CoroutineScope(Dispatchers.IO).launch {
                // Each retry creates its own IO scope, which this class never cancels. The same
                // orderId, products and purchase are verified again.
                delay(5000)
                verifyLastStepInServer(orderId, dataList, purchase)
            }
        }
    }

    companion object {
        const val TAG = "paylog ExSubHelper"
    }
}
