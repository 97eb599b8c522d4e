/*
 * Recovers a subscription purchase whose order was dropped, for one requested product. Google Play
 * product details come first, then a locally stored order record keyed by the purchase's
 * transaction id, then a new server order number, and last a server check of the purchase token
 * against that order. Control runs startCheckDropOrder → getLOrderFromLocal → startPayCreateOrder
 * → verifyLastStepInServer, and restartVerify loops back to verification after failures.
 * startCheckDropOrder sets payParamBase and dropListener, which every later step reads, and init
 * must have run because verification uses apiNew.
 */
package com.belnovik.libcore.helper.pay.helper

import android.text.TextUtils
import android.util.Log

import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.helper.pay.GooglePayStoreHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.SourcePage
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.helper.pay.bean.GooglePayParamBase
import com.belnovik.libcore.helper.pay.constant.GooglePayConstant
import com.belnovik.libcore.helper.pay.util.GooglePayEventUtil
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.LastSubOrderInfo
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.widget.dialog.CommonHintDialog

import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.PayMethod


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch



import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.pay.priceAmount
import com.belnovik.libcore.pay.currencySymbol
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.base.ext.mailTo

class ReplenishmentHelper {


    /**
     * Counts failed verifications for restartVerify; nothing in this class resets it, so a reused
     * instance keeps counting across startCheckDropOrder calls.
     */
    private var testStep =0

    companion object{
        const val TAG = "liup ReplenishmentHelper"
    }

    /**
     * Receives the single outcome of the flow: onSuccess after server verification, onFailed from
     * any failing step.
     */
    lateinit var dropListener: DropListener



    /**
     * Holds the product, offer, pay type and source page of the purchase being recovered; it must
     * be set before any step below runs.
     */
    private lateinit var payParamBase: GooglePayParamBase

    /**
     * onSuccess gets the whole product list from Google Play with the purchase info; onFailed gets
     * a code, a message and a PayFailed event naming the failing step.
     */
    interface DropListener{
        fun onSuccess(productDetailsList: List<ProductDetails>, item: LastSubOrderInfo?)
        fun onFailed(code:Int,message:String, event: PaySdk.PayFailed)
    }


    //触发补单流程
    fun startCheckDropOrder(payParamBaseTmp: GooglePayParamBase, info: LastSubOrderInfo?, dropListenerTmp: DropListener) {
        // Both fields must be stored before the query, because its callbacks and all later steps
        // read them rather than the parameters.
        this.payParamBase = payParamBaseTmp
        this.dropListener = dropListenerTmp
        // Queries Google Play by pay type and product id; a connection failure ends the flow
        // through onFailed, and success passes the product list on.
        GooglePayStoreHelper().queryProductDetailsAsync(
           payParamBase. googleStorePayType.toString(),
            payParamBase.productId,
             onConnectFailedTmp = { i: Int, s: String ->
                 dropListener.onFailed(i,s, PaySdk.PayFailed().apply {
                     this.step = SubscriptionDealStep.GetProductDetailsFromGoogle
                     this.money = -1.0f
                     this.currencyCode = ""
                     this.currency = ""
                     this.paymentSource = payParamBase.sourcePage
                     // The Play error text is cut to 30 characters, so a 45-character message
                     // keeps only its first 30.
                     this.failReason = "查询google play 商品详情失败:${
                         if (s.length > 30) s.substring(0, 30) else s
                     }" +
                             " ,购买参数: productId:${payParamBase.productId}," +
                             "source:${payParamBase.sourcePage}"
                 })
            }) {
                // Runs only on a successful query; the product list it receives is later indexed
                // at 0, so it must not be empty.
                getLOrderFromLocal(it, info)
            }
    }

    lateinit var apiNew: JalsaLixAppNewApi
    /**
     *初始化接口对象
     */
    fun init() {
        // Must be called before verifyLastStepInServer, which uses apiNew; otherwise the lateinit
        // access throws.
        apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
    }

    //从本地获取 丢失的订单
    private fun getLOrderFromLocal(mProList: List<ProductDetails>, item: LastSubOrderInfo?) {
        runCatching {
            // The database lookup and the order request after it run on the IO dispatcher, off the
            // caller's thread.
            CoroutineScope(Dispatchers.IO).launch {
                val dropOrderCheckDao = AppDatabase.getOrCreateDatabase().getDropOrderCheckDao()
                // Looks up the local record by the purchase's transaction id; when item is null,
                // Kotlin's toString on null gives the text "null", and that is the key used.
                val findWithGPA = dropOrderCheckDao.queryWithGpa(item?.orderId.toString())

                if(null!= findWithGPA){
                    //查询到
                    Log.i("liup","getLOrderFromLocal: 查询到本地有订单,直接更新给服务器")
                    try {
                        // A stored record supplies its server order id, which startPayCreateOrder
                        // sends as "serialize"; a missing id becomes an empty string.
                        startPayCreateOrder(payParamBase, dropListener, mProList, item, findWithGPA.serverOrderId?:"")
                    } catch (e: Throwable) {
                        notifyCreateOrderFailed(e)
                    }
                } else {
                    //查询不到
                    try {
                        Log.i("liup","getLOrderFromLocal:查询到本地无订单,直接创新订单并关联gpaId")
                        // Clears every stored record in a separate coroutine, so this delete is
                        // not ordered against the order request on the next line.
                        CoroutineScope(Dispatchers.IO).launch {
                            AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().deleteAll()
                        }
                        // With no local record, the order request goes out with an empty
                        // "serialize" value.
                        startPayCreateOrder(payParamBase, dropListener, mProList, item, "")
                    }catch (e:Throwable){
                        notifyCreateOrderFailed(e)
                    }
                }
            }
        }
    }

    /**
     * Reports a failed order step to the listener, with the first 30 characters of the error after
     * the given reason.
     */
    private fun notifyOrderFailed(listener: DropListener, step: SubscriptionDealStep, reason: String, e: Throwable) {
        // Always reports the generic network-error code and text; only the step and the reason
        // inside failReason tell the failures apart.
        listener.onFailed(GooglePayConstant.NetworkError, GooglePayConstant.NetworkErrorStr, PaySdk.PayFailed().apply {
            this.step = step
            this.money = -1.0f
            this.currencyCode = ""
            this.currency = ""
            this.paymentSource = payParamBase.sourcePage
            val errStr = e.toString()
            // An error string of 30 characters or fewer is kept whole; a longer one is cut to its
            // first 30.
            this.failReason = "$reason:${
                errStr.takeIf { errStr.length > 30 }?.substring(0, 30) ?: errStr
            },购买参数: productId:${payParamBase.productId}," +
                    "source:${payParamBase.sourcePage}"
        })
    }

    /**
     * Used for failures around the local lookup and product matching, reported under the
     * product-details step.
     */
    private fun notifyCreateOrderFailed(e: Throwable) =
        notifyOrderFailed(dropListener, SubscriptionDealStep.GetProductDetailsFromGoogle, "匹配商品或订阅优惠失败", e)

    private fun startPayCreateOrder(
        payParam: GooglePayParamBase,
        onPayListener: DropListener,
        list: List<ProductDetails>,
        item: LastSubOrderInfo?,
        orderId:String
    ) {
        //先匹配自己的原型
        val proId = payParam.productId
        Log.d("liup", " 准备创建订单和处理掉单。需要处理掉单的productId -> ${proId}")
        // Starts from the first product and keeps the last one whose id equals the requested
        // product id.
        var productDetails = list[0]
        list.forEach {
            if (it.productId == proId) {
                productDetails = it
            }
        }
        Log.d("liup", " 准备创建订单和处理掉单。需要处理掉单的productDetails -> ${productDetails}。开始创建订单 ....")
        //再次匹配商品,取其订阅优惠
        var matchedProduct: ProductDetails? = null
        // Finds the requested product again; if none matches, matchedProduct stays null and the !!
        // below throws.
        for (product in list) {
            if (product.productId == proId) {
                matchedProduct = product
            }
        }
        // Defaults to the product's first subscription offer and switches to the offer whose id
        // equals payParam.offerId; a product without offers throws here.
        var details = matchedProduct?.subscriptionOfferDetails?.get(0)!!
        matchedProduct?.subscriptionOfferDetails?.forEach {
            if (TextUtils.equals(it.offerId, payParam.offerId)) {
                details = it
            }
        }
        //去向后台申请订单号
        fun requestOrder(
            currencyCode: String, currency: String, onSuccess: (String) -> Unit
        ) {
            val service = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
            // The two bodies differ only in offerId, sent just when an offer is set, so "isOffer"
            // is false in the first body and true in the second.
            val toRequestBody = (if (TextUtils.isEmpty(payParam.offerId)) {
                arrayOf<Pair<String, Any?>>(
                    "payType" to PayMethod.GooglePay.value,
                    "type" to payParam.payType,
                    "projectId" to payParam.productId,
                    "serialize" to if (TextUtils.isEmpty(orderId)) "" else orderId,
                    "currencyCode" to currencyCode,
                    "currency" to currency,
                    "isOffer" to !TextUtils.isEmpty(payParam.offerId),
                    "isOfferCode" to !TextUtils.isEmpty(payParam.promoCode),
                    "remarks" to payParam.remarks
                )
            } else {
                arrayOf<Pair<String, Any?>>(
                    "payType" to PayMethod.GooglePay.value,
                    "type" to payParam.payType,
                    "projectId" to payParam.productId,
                    "serialize" to if (TextUtils.isEmpty(orderId)) "" else orderId,
                    "currencyCode" to currencyCode,
                    "currency" to currency,
                    "isOffer" to !TextUtils.isEmpty(payParam.offerId),
                    "isOfferCode" to !TextUtils.isEmpty(payParam.promoCode),
                    "offerId" to payParam.offerId,
                    "remarks" to payParam.remarks
                )
            }).buildToRequestBody(RequestBodyType.JsonData)

            // On success the server's order number goes to onSuccess; any error is reported as a
            // RequestOrderIdFromServer failure, and the handler returns true.
            requestData(service.requestCreateOrder(toRequestBody),
                onDataSuccessLoaded = onSuccess,
                innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                    override fun onErrorAll(): (Throwable) -> Boolean {
                        return { e ->
                            Log.d("liup", " 准备创建订单的productDetails -> ${productDetails}。开始创建订单 .... 失败！")
                            notifyOrderFailed(onPayListener, SubscriptionDealStep.RequestOrderIdFromServer, "开始创建订单 .... 失败原因", e)
                            true
                        }
                    }
                })
        }


        // Currency code and symbol come from the first pricing phase of the chosen offer, with
        // empty strings when absent.
        val f1CurrencyCode = details.pricingPhases.pricingPhaseList[0]?.priceCurrencyCode?:""
        val f1Currency = details.pricingPhases.pricingPhaseList[0]?.currencySymbol ?: ""
        var orderId0 = ""
        // The new order number goes straight into verification; nothing else reads orderId0.
        requestOrder(f1CurrencyCode, f1Currency) {
            orderId0 = it
            Log.d("liup", " 准备创建订单。 -> 开始创建订单 .... 成功！订单号 -> $it。准备唤起支付！！")
            verifyLastStepInServer(orderId0,list,item)
        }
    }

    //鉴定失败后重试,超过3次认定失败
    private fun restartVerify(orderId: String, dataList: List<ProductDetails>, lastOrderInfo: LastSubOrderInfo?, reason: String) {
        // Price data for the event comes from the first product in the list, using its first offer
        // unless an offer id is set and matches.
        var offerDetails = dataList[0].subscriptionOfferDetails?.get(0)
        if (!TextUtils.isEmpty(payParamBase.offerId)) {
            dataList[0].subscriptionOfferDetails?.forEach {
                if (TextUtils.equals(payParamBase.offerId, it.offerId)) {
                    offerDetails = it
                }
            }
        }
        // Each failed verification sends a VerifyOrder failure event before the retry decision;
        // the count shown is the value before this call's increment.
        GooglePayEventUtil.payFailedEvent(PaySdk.PayFailed().apply {
            this.step = SubscriptionDealStep.VerifyOrder
            this.money = offerDetails?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmount ?: -1f
            this.currencyCode = offerDetails?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
            this.currency = offerDetails?.pricingPhases?.pricingPhaseList?.get(0)?.currencySymbol ?: ""
            this.paymentSource = payParamBase.sourcePage
            this.failReason = "这是第${testStep}次重试,重试3次认为失败!," +
                    "购买参数:" + "productId:" + payParamBase.productId +
                    ",source:${payParamBase.sourcePage}"
            this.productId = payParamBase.productId
            this.offerId = payParamBase.offerId
            this.orderId = orderId
        })
        testStep++
        //限制3次请求。三次内重试
        if (testStep<=3) {
            CoroutineScope(Dispatchers.IO).launch {
                // Waits 5 seconds on the IO dispatcher before verifying the same order again.
                delay(5000)
                verifyLastStepInServer(orderId,dataList,lastOrderInfo)
            }
        } else {
            // Only the change-subscription source page gets a dialog on the top activity, on the
            // main dispatcher, whose confirm button opens a mail to support.
            if (payParamBase.sourcePage == SourcePage.ChangeSubscription.sourcePageName) {
                CoroutineScope(Dispatchers.Main).launch {
                    val resumedActivity = ActivityUtils.getTopActivity()
                    CommonHintDialog(resumedActivity).show(
                        content = "Sorry, a problem was encountered when processing your order. Please contact us at contact@support.example",
                        cancelText = "Cancel",
                        confirmText = "Contact Us",
                    ) {
                        ActivityUtils.getTopActivity().mailTo("contact@support.example")
                    }
                }
            }

            // Picks the offer the same way as at the top of this method to fill the final
            // failure's price fields, with -1 and empty strings when absent.
            var f1 = dataList[0].subscriptionOfferDetails?.get(0)
            if (!TextUtils.isEmpty(payParamBase.offerId)) {
                dataList[0].subscriptionOfferDetails?.forEach {
                    if (TextUtils.equals(payParamBase.offerId, it.offerId)) {
                        f1 = it
                    }
                }
            }

            val f1Money = f1?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmount ?: -1f


            val f1CurrencyCode = f1?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                ?: ""
            val f1Currency =
                f1?.pricingPhases?.pricingPhaseList?.get(0)?.currencySymbol ?: ""
            // The final failure after all retries goes to the listener with the network-error
            // code.
            dropListener.onFailed(
                GooglePayConstant.NetworkError,
                GooglePayConstant.NetworkErrorStr, PaySdk.PayFailed().apply {
                    this.step = SubscriptionDealStep.VerifyOrder
                    this.money = f1Money
                    this.currencyCode = f1CurrencyCode
                    this.currency = f1Currency
                    this.paymentSource = payParamBase.sourcePage
                    this.failReason = "这是第${testStep}次重试,重试3次认为失败!," +
                            "购买参数:" + "productId:" + payParamBase.productId +
                            ",source:${payParamBase.sourcePage}"
                    this.productId = payParamBase.productId
                    this.offerId = payParamBase.offerId
                    this.orderId = orderId
                })

        }
    }

    //鉴定全流程
    private fun verifyLastStepInServer(it: String,list: List<ProductDetails>,matchPurchase: LastSubOrderInfo?) {

        val orderId = it

        // Sends the server order number, the first product's id, and the purchase token and
        // transaction id of the lost purchase; with no purchase info, both of these are null.
        val toRequestBody = arrayOf<Pair<String, Any?>>(
            "orderId" to orderId,
            "subscriptionId" to list[0].productId,
            "purchaseToken" to matchPurchase?.purchaseToken,
            "transactionId" to matchPurchase?.orderId,
            ).buildToRequestBody(RequestBodyType.JsonData)
        // Uses apiNew, so init must already have run.
        requestData(apiNew.verifySubOrderStatus(toRequestBody),
            onDataSuccessLoaded = {
                if (it) {
                    Log.d("", "掉单处理结果 -> 成功！ 已升级为VIP")

                    val payedEvent = PaySdk.PaySuccess().apply {
                        this.orderId = orderId
                        this.productId = payParamBase.productId
                        this.offerId = payParamBase.offerId
                        this.paymentSource = payParamBase.sourcePage
                        this.transactionId = matchPurchase?.orderId.toString()
                    }

                    //获取当前订阅金额
                    Log.d("liup", " 准备创建订单和处理掉单。需要处理掉单的productId -> ${payParamBase.productId}")
                    var productDetails = list[0]
                    list.forEach {
                        if (it.productId == payParamBase.productId) {
                            productDetails = it
                        }
                    }

                    // Takes the first offer by default and, in the first loop, the offer matching
                    // payParamBase.offerId; this line throws when the product has no offers.
                    var details = productDetails.subscriptionOfferDetails?.get(0)!!
                    productDetails.subscriptionOfferDetails?.forEach {
                        if (TextUtils.equals(it.offerId, payParamBase.offerId)) {
                            details = it
                        }
                    }
                    //首个订阅优惠必须存在
                    productDetails.subscriptionOfferDetails?.get(0)!!
                    // A later match against the purchase's transaction id overrides the earlier
                    // choice, because the last matching assignment wins.
                    productDetails.subscriptionOfferDetails?.forEach {
                        if (TextUtils.equals(it.offerId, matchPurchase?.orderId)) {
                            details = it
                        }
                    }

                    // Price, currency code and symbol of the success event come from the chosen
                    // offer's first pricing phase.
                    payedEvent.money = details.pricingPhases.pricingPhaseList[0].priceAmount
                    payedEvent.currencyCode = details.pricingPhases.pricingPhaseList[0].priceCurrencyCode

                    payedEvent.currency = details.pricingPhases.pricingPhaseList[0].currencySymbol
                    payedEvent.serialize = orderId
                    payedEvent.type = payParamBase.payType.toString()

                    Log.i("liup","replenishment 支付成功回调前的埋点数据:${GsonUtils.toJson(payedEvent)}")

                    // The supplement event is sent before the listener hears of success.
                    GooglePayEventUtil.eventUserSupplement(payedEvent, matchPurchase)


                    dropListener.onSuccess(list, matchPurchase)


                } else {
                    Log.d("", "掉单处理结果 -> 失败！ isPurchased 为false")
                    // The reason passed here is not part of the event restartVerify sends.
                    restartVerify(orderId, list, matchPurchase, "掉单处理结果 -> 失败！ isPurchased 为false")
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        Log.d("", "掉单处理最后一步请求失败！")
                        // Any request error also counts as one verification failure and goes
                        // through the same retry limit.
                        restartVerify(orderId, list, matchPurchase, "掉单处理最后一步请求失败。VerifyOrder失败咯")
                        true
                    }
                }
            }, selfDealProcessor = object : SelfDealExceptionProcessor() {
                override fun codeProcessor(): (Int) -> Boolean {
                    // For the different-account code, the listener gets that code with a
                    // VerifyOrder failure and no retry; the lambda returns true for every code it
                    // receives.
                    return { it ->
                        if (it == ResponseCode.User.GooglePurchaseDifferentAccount.code) {
                            dropListener.onFailed(it,"当前谷歌账号已帮其他平台账号购买了 VIP ",PaySdk.PayFailed().apply {
                                this.step = SubscriptionDealStep.VerifyOrder
                                this.money = -1.0f
                                this.currencyCode = ""
                                this.currency = ""
                                this.paymentSource = payParamBase.sourcePage
                                this.failReason="当前谷歌账号已其他平台购买VIP,参数:" + " productId:${payParamBase.productId}" +
                                        ",source:${payParamBase.sourcePage}"

                            })
                        }

                        true
                    }
                }

                // Only the different-account code is listed, so other server codes go to the other
                // handlers.
                override fun codeRange(): List<ResultApiCode> {
                    return listOf(ResultApiCode(ResponseCode.User.GooglePurchaseDifferentAccount.code))
                }
            })
    }


}
