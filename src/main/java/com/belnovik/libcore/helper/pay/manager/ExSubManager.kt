/*
 * Runs a subscription switch through Google Play billing and the app server, and reports each
 * outcome to a PaySdk.OnPayListener. pay stores its parameters and listener in fields, then
 * queries product details and fetches the last subscription order from the server.
 * startPayCreateOrder picks the product and offer, creates a server order, saves it as a
 * DropOrderCheck row and opens the billing dialog with the old purchase token. After a store
 * purchase the row is updated, saveNextSubInfo is reported, and verifyAndConsumeSubscription must
 * confirm with the server before onSuccess fires. Every failure builds a PayFailed with exSub set
 * and its SubscriptionDealStep.
 */
package com.belnovik.libcore.helper.pay.manager

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.StringUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.pay.GooglePayStoreHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.helper.pay.bean.GooglePayParamBase
import com.belnovik.libcore.helper.pay.bean.GooglePayParamBasePromoCode
import com.belnovik.libcore.helper.pay.constant.GooglePayConstant
import com.belnovik.libcore.helper.pay.helper.ExSubHelper
import com.belnovik.libcore.helper.pay.util.PayLog
import com.belnovik.libcore.pay.priceAmount
import com.belnovik.libcore.pay.currencySymbol
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.network.bean.LastSubOrderInfo
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.DropOrderCheck
import com.belnovik.libcore.network.PayMethod
import com.belnovik.libcore.network.ResponseCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.helper.pay.PaySdk.PayFailed
import com.belnovik.libcore.helper.pay.PaySdk.PaySuccess
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.network.buildToRequestBody

class ExSubManager {

    /**
     * Instance methods that use an unqualified TAG read this property, because the instance
     * receiver is resolved before the companion object.
     */
    val TAG: String = "liup 切换订阅"

    /**
     * Created by init. No other method shown here reads it.
     */
    var exSubHelper: ExSubHelper? = null

    /**
     * Set only by pay. saveNextSubInfo and every callback read it, so calling them before pay
     * throws UninitializedPropertyAccessException.
     */
    lateinit var payParamBase: GooglePayParamBase

    /**
     * Replaced on each pay call. A second pay before the first flow ends redirects the earlier
     * flow's callbacks to the new listener, because they read this field.
     */
    var onPayListener: PaySdk.OnPayListener? = null

    /**
     * Resolved once when the manager is constructed. startPayCreateOrder asks
     * DynamicDomainSupportHelper for its own instance instead.
     */
    val apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    // 主线程作用域
    private val mainScope = CoroutineScope(Dispatchers.Main)

    // IO线程作用域（用于数据库、网络等耗时操作）
    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Code outside this class that writes ExSubManager.TAG gets this constant, not the instance
     * property.
     */
    companion object {
        const val TAG = "liup ExSubManager"
    }

    /**
     * Must run before exSubHelper is used elsewhere, since the field stays null until then.
     */
    fun init() {
        exSubHelper = ExSubHelper()
        exSubHelper?.init()
    }

    /**
     * Entry point. The parameters and listener are stored in fields first, because the async
     * callbacks below and the later steps read them from there rather than from arguments.
     */
    fun pay(payParamBaseTmp: GooglePayParamBase, onPayListenerTmp: PaySdk.OnPayListener, info: LastSubOrderInfo?) {
        payParamBase = payParamBaseTmp
        onPayListener = onPayListenerTmp
        val helper = GooglePayStoreHelper()
        // Asks Play for the product by store type and productId. The first lambda handles a query
        // error; the second receives the ProductDetails list and moves on to the server lookup.
        helper.queryProductDetailsAsync(payParamBase.googleStorePayType.toString(), payParamBase.productId, {responseCode, msg ->
            //查询商品的错误回调
            val payFailed = PaySdk.PayFailed()
            payFailed.step = SubscriptionDealStep.GetProductDetailsFromGoogle
            payFailed.productId = payParamBase.productId
            payFailed.offerId = payParamBase.offerId
            payFailed.storeMsg = msg
            payFailed.storeCode = responseCode
            payFailed.storeError = true
            // No offer is known yet, so the price is -1 and both currency fields are empty.
            payFailed.money = -1f
            payFailed.currencyCode = ""
            payFailed.exSub = true
            payFailed.currency = ""
            payFailed.paymentSource = payParamBase.sourcePage
            // The store message is cut to its first 30 characters for failReason. For example, a
            // 45-character message keeps characters 0–29 and a 12-character one is kept whole,
            // while storeMsg still holds the full text.
            var sbStr = if (msg.length > 30) msg.substring(0, 30) else msg
            payFailed.failReason = "查询google play 商品详情失败:${sbStr},购买参数:productId:${payParamBase.productId},source:${payParamBase.sourcePage}"
            // The store's own response code and full message go to the listener, not the
            // GooglePayConstant network codes that the later steps use.
            onPayListener?.onFailed(responseCode, msg, payFailed)
        }, { dataList ->
            // 成功回调,这里会是一个数组[ProductDetails]
            getLastOrderFromKiriServer(dataList, info)
        })
    }

    // gpa订阅上报后,需要上报此消息给服务器
    fun saveNextSubInfo(orderId: String) {
        // Sends the server order id with the current productId (as projectId) and offerId. A
        // successful response is ignored, and every error is absorbed by the lambda that returns
        // true, so this never reaches onPayListener.
        requestData(
            apiNew.saveNextSubInfo(arrayOf(
                "orderId" to orderId,
                "projectId" to payParamBase.productId,
                "offerId" to payParamBase.offerId
            ).buildToRequestBody(RequestBodyType.JsonData)),
            onDataSuccessLoaded = {
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // The returned lambda ignores the Throwable and always answers true.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        true
                    }
                }
            },
        )

    }

    /**
     * Empty body. It does not cancel ioScope or any launched database work.
     */
    fun destroy() {

    }


    /**
     * Gets the last subscription order from the server. A result or empty data both lead to
     * startPayCreateOrder; only a request error ends the flow with CheckLastOrderInfo.
     */
    private fun getLastOrderFromKiriServer(dataList: List<ProductDetails>, info: LastSubOrderInfo?) {
        requestData(
            apiNew.fetchLastOrderInfo(),
            onDataSuccessLoaded = { lastOrderInfo ->
                PayLog.i(TAG, "liup 获取到的上次订阅的订单信息:${GsonUtils.toJson(lastOrderInfo)}")
                onPayListener?.let {
                    // The server's lastOrderInfo is what later supplies the old purchase token and
                    // projectId to the billing dialog. The info argument is not passed on here.
                    startPayCreateOrder(payParamBase, it, dataList, lastOrderInfo, "")
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // The order creation starts as soon as emptyData() itself is called, before the
                // library runs the lambda returned from super.
                override fun emptyData(): () -> Boolean {
                    PayLog.i(TAG, "emptyData:切换 从服务器获取上笔订单 没有数据")
                    onPayListener?.let {
                        // With no earlier order, lastOrderInfo is null, so callGooglePayDialog
                        // will send empty strings for the old token and projectId.
                        startPayCreateOrder(payParamBase, it, dataList, null, "")
                    }
                    return super.emptyData()
                }
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        //获取订单信息失败
                        var offerGoods = dataList[0].subscriptionOfferDetails?.get(0)
                        if (!TextUtils.isEmpty(payParamBase.offerId)) {
                            dataList[0].subscriptionOfferDetails?.forEach {
                                if (TextUtils.equals(payParamBase.offerId, it.offerId)) {
                                    offerGoods = it
                                }
                            }
                        }
                        val payFailed = PaySdk.PayFailed()
                        payFailed.step = SubscriptionDealStep.CheckLastOrderInfo
                        payFailed.exSub = true
                        // The price comes from the first pricing phase of the chosen offer. If
                        // there are no offers, money falls back to -1 and the currency fields to
                        // empty strings.
                        payFailed.money = offerGoods?.pricingPhases?.pricingPhaseList?.get(0)?.let { price ->
                            price.priceAmount
                        } ?: -1f
                        payFailed.currencyCode =
                            offerGoods?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
                        payFailed.currency = offerGoods?.pricingPhases?.pricingPhaseList?.get(0)
                            ?.let { price ->
                                price.currencySymbol
                            } ?: ""
                        payFailed.paymentSource = payParamBase.sourcePage
                        // The Throwable's toString (class name plus message) is cut to 30
                        // characters, the same way as in pay.
                        var sbStr = it.toString()
                        if (sbStr.length > 30) {
                            sbStr = sbStr.substring(0, 30)
                        }
                        payFailed.failReason =
                            "从服务器获取订单失败:$sbStr,购买参数: productId:${payParamBase.productId},source:${payParamBase.sourcePage}"
                        payFailed.productId = payParamBase.productId
                        payFailed.offerId = payParamBase.offerId

                        // Request errors are reported with the generic NetworkError code and
                        // string, whatever the underlying exception was.
                        onPayListener?.onFailed(
                            GooglePayConstant.NetworkError,
                            GooglePayConstant.NetworkErrorStr, payFailed
                        )
                        true
                    }
                }
            }
        )
    }


    /**
     * Creates the server order for the chosen product and offer, then opens billing. source is
     * copied into the serialize field, and both callers shown here pass an empty string.
     */
    private fun startPayCreateOrder(
        basePayParam: GooglePayParamBase,
        onPayListener: PaySdk.OnPayListener,
        dataList: List<ProductDetails>,
        lastOrderInfo: LastSubOrderInfo?,
        source: String
    ) {

        // Targets the product whose id equals the requested productId. If several items match, the
        // loop keeps the last one.
        val projectProductId = basePayParam.productId
        // This fallback to the first product is used only in the error log below; the offer and
        // billing steps use productDetailsTmp.
        var productDetails = dataList[0]
        for (item in dataList) {
            //默认 产品不唯一,每个产品 id 都应该找到 一个 SkuDetails
            if (item.productId == projectProductId) {
                productDetails = item
            }
        }

        Log.d(
            TAG, " 准备创建订单需要处理掉的productDetails -> $productDetails。" +
                    "开始创建订单 ...."
        )

        // Stays null when no item matches projectProductId.
        var productDetailsTmp: ProductDetails? = null

        for (item in dataList) {
            //默认 产品不唯一,每个产品 id 都应该找到 一个 SkuDetails
            if (item.productId == projectProductId) {
                productDetailsTmp = item
            }
        }

        // The first offer of the matched product is the default. If no product matched, or the
        // product has no offers, the !! throws NullPointerException before any request is sent.
        val offerGoods = productDetailsTmp?.let {
            it.subscriptionOfferDetails?.get(0)
        }!!
        var offerGoodsTmp = offerGoods
        // Replaces the default offer with the one whose offerId equals basePayParam.offerId. If
        // the offerId is empty or nothing matches, the first offer stays.
        productDetailsTmp?.let {
            it.subscriptionOfferDetails?.forEach {
                if (TextUtils.equals(it.offerId, basePayParam.offerId)) {
                    offerGoodsTmp = it
                }
            }
        } ?: productDetailsTmp!!.subscriptionOfferDetails?.forEach {
            if (TextUtils.equals(it.offerId, basePayParam.offerId)) {
                offerGoodsTmp = it
            }
        }

        val api = DynamicDomainSupportHelper
            .getApi(JalsaLixAppNewApi::class.java)

        // Request body for order creation. Price currency fields come from the chosen offer's
        // first pricing phase. isOffer and isOfferCode are true only when offerId or promoCode is
        // non-empty.
        val paramList =
            mutableListOf(
                "payType" to PayMethod.GooglePay.value,
                "type" to basePayParam.payType,
                "projectId" to basePayParam.productId,
                "serialize" to (if (TextUtils.isEmpty(source)) "" else source),
                "currencyCode" to (offerGoodsTmp.pricingPhases.pricingPhaseList[0]
                    ?.priceCurrencyCode ?: ""),
                "currency" to (offerGoodsTmp.pricingPhases
                    .pricingPhaseList[0]
                    ?.let { it.currencySymbol }
                    ?: ""),
                "isOffer" to !TextUtils.isEmpty(basePayParam.offerId),
                "isOfferCode" to !TextUtils.isEmpty(basePayParam.promoCode)
            ).apply {
                // offerId is added only when it is non-empty, while remarks is always added. For
                // example, offerId "" gives isOffer=false and no offerId key at all.
                if (!TextUtils.isEmpty(basePayParam.offerId)) {
                    this.add("offerId" to basePayParam.offerId)
                }
                this.add("remarks" to basePayParam.remarks)
            }.toTypedArray()

        // The server order is created before the Play dialog, so the purchase can later be tied to
        // this orderId through DropOrderCheck and verification.
        val observable = api.requestCreateOrder(
            paramList.buildToRequestBody(RequestBodyType.JsonData)
        )

        //创建订单成功
        val onResultSuccess: (String) -> Unit = { orderId: String ->
            kotlin.runCatching {
                // Saves a local record of the created order with its price and ids. The billing
                // success and failure paths later look it up, update it or delete it by
                // serverOrderId.
                val dropOrderCheck = DropOrderCheck()
                dropOrderCheck.sourcePage = basePayParam.sourcePage
                dropOrderCheck.serverOrderId = orderId
                dropOrderCheck.productId = basePayParam.productId
                dropOrderCheck.payType = basePayParam.payType
                dropOrderCheck.offerId = basePayParam.offerId
                dropOrderCheck.googlePayType = basePayParam.googleStorePayType
                // The same -1 and empty-string fallbacks as the failure reports, taken from the
                // first pricing phase.
                dropOrderCheck.priceAmount = offerGoodsTmp.pricingPhases.pricingPhaseList[0]
                    ?.let { it.priceAmount } ?: -1f
                dropOrderCheck.currencyCode = offerGoodsTmp.pricingPhases.pricingPhaseList[0]
                    ?.priceCurrencyCode ?: ""
                dropOrderCheck.currency = offerGoodsTmp.pricingPhases.pricingPhaseList[0]
                    ?.let { it.currencySymbol } ?: ""

                dropOrderCheck.remarks = basePayParam.remarks
                // Wrapped in runCatching together with the rest of the record building, so an
                // exception here skips the database write but still opens the billing dialog.
                dropOrderCheck.userId = UserInfoHelper.getUserInfo().id.toString()
                // promoCode is stored only for the promo-code parameter subtype. Other parameter
                // types leave it at its default.
                if (basePayParam is GooglePayParamBasePromoCode) {
                    dropOrderCheck.promoCode = basePayParam.promoCode
                }

                // The insert runs in a new IO scope and is not awaited. callGooglePayDialog below
                // starts right after the launch, without waiting for the row to be written.
                CoroutineScope(Dispatchers.IO).launch {
                    PayLog.i("切换订阅管理类","创建完订单,开始入库:${GsonUtils.toJson(dropOrderCheck)}")
                    AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().insert(dropOrderCheck)
                }
            }
            PayLog.i(TAG,"创建完订单,开始唤起支付:${GsonUtils.toJson(lastOrderInfo)}")
            callGooglePayDialog(payParamBase,orderId,productDetailsTmp!!,lastOrderInfo)

            Log.d(
                "liup", " 准备创建订单。 -> 开始创建订单 .... 成功！" +
                        "订单号 -> $orderId。准备上报，最后一步网络请求啦啊！！"
            )
        }
        //创建订单失败
        val onResultError = object : InnerExceptionDealProcessor {
            // Only logs when called, then returns the parent's lambda. An empty order response
            // does not reach onPayListener from this handler.
            override fun emptyData(): () -> Boolean {
                PayLog.i(TAG, "emptyData: 进入空数据中")
                return super.emptyData()
            }

            // Any request error becomes a RequestOrderIdFromServer failure carrying the chosen
            // offer's price, sent with the NetworkError code.
            override fun onErrorAll(): (Throwable) -> Boolean {
                val onErrorAll = { tmp: Throwable ->
                    PayLog.i("liup", " 准备创建订单和处理掉单。需要处理掉单的productDetails -> $productDetails。开始创建订单 .... 失败！")
                    PayLog.i(TAG, "onErrorAll: 失败原因:${tmp}")
                    val payFailed = PayFailed()
                    payFailed.step = SubscriptionDealStep.RequestOrderIdFromServer
                    payFailed.exSub = true
                    payFailed.money = offerGoodsTmp.pricingPhases.pricingPhaseList[0]
                        ?.let { it.priceAmount } ?: -1f
                    payFailed.currencyCode = offerGoodsTmp.pricingPhases.pricingPhaseList[0]
                        ?.priceCurrencyCode ?: ""
                    payFailed.currency = offerGoodsTmp.pricingPhases.pricingPhaseList[0]
                        ?.let { it.currencySymbol } ?: ""

                    payFailed.paymentSource = payParamBase.sourcePage
                    var sbStr = tmp.toString()
                    if (sbStr.length > 30) {
                        // Keeps the first 30 characters of the Throwable text, so the reason
                        // string stays short.
                        sbStr = sbStr.substring(0, 30)
                    }
                    payFailed.failReason =
                        "创建订单 .... 失败:$sbStr,买参数:productId:${payParamBase.productId},source:${payParamBase.sourcePage}"
                    onPayListener.onFailed(
                        GooglePayConstant.NetworkError,
                        GooglePayConstant.NetworkErrorStr, payFailed
                    )
                    true
                }
                return onErrorAll
            }
        }
        // Handles the promo-code response codes listed in codeRange. Each one shows a toast and
        // then reports a failed order creation.
        val customExceptionCodeProcessor = object : SelfDealExceptionProcessor() {
            override fun codeProcessor(): (Int) -> Boolean {
                // Maps the server code to a user message. Any code not matched below gets the
                // generic promo error string.
                return { code: Int ->
                    var message = when(code){
                        ResponseCode.PromoCode.Invalid.code -> {
                            // These two branches need a foreground activity: if getTopActivity
                            // returns null, the !! throws.
                            val context: Context = ActivityUtils.getTopActivity()!!
                            context.getString(R.string.promo_code_error_hint)
                        }
                        ResponseCode.PromoCode.UsageLimitReached.code -> {
                            val context: Context = ActivityUtils.getTopActivity()!!
                            context.getString(R.string.promo_code_err_has_been_reached)
                        }
                        ResponseCode.PromoCode.Expired.code -> {
                            StringUtils.getString(R.string.promo_code_err_expired)
                        }
                        ResponseCode.PromoCode.NotEnabled.code -> {
                            StringUtils.getString(R.string.promo_code_err_try_again_later)
                        }
                        ResponseCode.PromoCode.AlreadyVip.code -> {
                            StringUtils.getString(R.string.promo_code_error_already_vip)
                        }
                        else -> {
                            StringUtils.getString(R.string.promo_code_err)
                        }
                    }
                    // The toast is shown for every code handled here, before the listener is
                    // notified.
                    ToastUtils.showLong(message)

                    //创建订单失败
                    val payFailed = PayFailed()
                    payFailed.step = SubscriptionDealStep.RequestOrderIdFromServer
                    payFailed.exSub = true
                    payFailed.money = offerGoodsTmp.pricingPhases.pricingPhaseList[0]
                        ?.let { it.priceAmount } ?: -1f
                    payFailed.currencyCode = offerGoodsTmp.pricingPhases.pricingPhaseList[0]
                        ?.priceCurrencyCode ?: ""
                    payFailed.currency = offerGoodsTmp.pricingPhases.pricingPhaseList[0]
                        ?.let { it.currencySymbol } ?: ""

                    payFailed.productId = payParamBase.productId
                    payFailed.offerId = payParamBase.offerId
                    payFailed.paymentSource = payParamBase.sourcePage
                    // The localized message, cut to 30 characters, goes into failReason together
                    // with the numeric code.
                    var sbStr = message.toString()
                    if (sbStr.length > 30) {
                        sbStr = sbStr.substring(0, 30)
                    }
                    payFailed.failReason =
                        "创建订单接口异常:$code,msg:$sbStr,购买参数:productId:${payParamBase.productId},source:${payParamBase.sourcePage}"

                    // The listener still receives NetworkError rather than the promo code; the
                    // specific code appears only inside failReason.
                    onPayListener.onFailed(
                        GooglePayConstant.NetworkError,
                        GooglePayConstant.NetworkErrorStr, payFailed
                    )
                    true
                }
            }

            // Limits this processor to the five promo-code results. Other server codes are not
            // routed here.
            override fun codeRange(): MutableList<ResultApiCode> {
                return mutableListOf<ResultApiCode>(
                    ResultApiCode(ResponseCode.PromoCode.Invalid.code),
                    ResultApiCode(ResponseCode.PromoCode.UsageLimitReached.code),
                    ResultApiCode(ResponseCode.PromoCode.Expired.code),
                    ResultApiCode(ResponseCode.PromoCode.NotEnabled.code),
                    ResultApiCode(ResponseCode.PromoCode.AlreadyVip.code),
                )
            }
        }
        // Sends the create-order request with its three outcome handlers: a success that saves the
        // order and opens billing, generic errors, and promo-code errors.
        requestData(
            observable,//网络请求
            onDataSuccessLoaded = onResultSuccess,
            innerDealExceptionProcessor = onResultError,
            selfDealProcessor = customExceptionCodeProcessor
        )
    }


    /**
     * Asks the server to confirm the Play purchase. The reply leads to exactly one callback: a
     * true isPurchased calls onInPurchase, false or a request error calls onFailed with a
     * description, and the SuccessPart code calls otherAccountBuy.
     */
    private fun verifyAndConsumeSubscription(orderId: String,
                                     projectId: String,
                                     purchaseToken: String,
                                     transactionId: String,
                                     onFailed: (msg: String) -> Unit,
                                     otherAccountBuy: () -> Unit,
                                     onInPurchase: () -> Unit) {
        //服务器验证
        requestData(
            apiNew.verifySubOrderStatus(
                arrayOf(
                    "orderId" to orderId,
                    "subscriptionId" to projectId,
                    "purchaseToken" to purchaseToken,
                    "transactionId" to transactionId
                ).buildToRequestBody(RequestBodyType.JsonData)
            ),
            onDataSuccessLoaded = { isPurchased ->
                if (isPurchased) {
                    //订单还在订阅中,去消耗订阅
                    onInPurchase()
                } else {
                    // A reply with isPurchased false is handled like a failure, with its own
                    // message text.
                    onFailed("请求服务器成功，服务器返回的isPurchased为false")
                }
            },
            innerDealExceptionProcessor = object :  InnerExceptionDealProcessor {

                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        // Uses the Throwable's message, which can be null and then prints as
                        // "null".
                        onFailed("请求服务器失败：${it.message}")
                        true
                    }
                }
            },
            selfDealProcessor = object : SelfDealExceptionProcessor() {
                override fun codeProcessor(): (Int) -> Boolean {
                    return {
                        // SuccessPart is the only code in codeRange, and it leads to
                        // otherAccountBuy. The lambda returns true for any code it is given.
                        if(it == ResponseCode.Subscription.SuccessPart.code){
                            otherAccountBuy()
                        }
                        true
                    }
                }

                // Only the SuccessPart result is sent to codeProcessor above.
                override fun codeRange(): MutableList<ResultApiCode> {
                    return mutableListOf(ResultApiCode(ResponseCode.Subscription.SuccessPart.code))
                }

            }
        )

    }

    /**
     * Opens Play billing for the server orderId. It passes the last order's purchase token and
     * projectId, or empty strings, together with the offerId, so the store call can treat the
     * purchase as a switch from an existing subscription.
     */
    private fun callGooglePayDialog(
        payParamBase: GooglePayParamBase,
        orderId: String,
        productDetails: ProductDetails,
        info: LastSubOrderInfo?
    ) {
        // A null info, or a null or empty token, gives "". For example, when the server had no
        // earlier order, both this and projectId below are empty.
        var purechaseToken = if(info?.purchaseToken.isNullOrEmpty()){
            ""
        }else{
            info?.purchaseToken
        }
        // Same rule as the token: a null info, or a null or empty projectId, gives "".
        var projectId = if(info?.projectId.isNullOrEmpty()){
            ""
        }else{
            info?.projectId
        }
        PayLog.i("liup","callGooglePayDialog: 切换订阅时 调起谷歌弹窗")
        // Store callbacks: success continues to server verification, and failed reports a store
        // error. Both finish by removing the local DropOrderCheck row for this order.
        GooglePayStoreHelper().subscriptionCallBillingDialog(
            orderId, productDetails, object :
                GooglePayStoreHelper.OnGooglePayResultListener {
                //不丢单才走这里，否则走失败回调
                @SuppressLint("SuspiciousIndentation")
                override fun success(
                    purchaseList: MutableList<Purchase>, purchase: Purchase?
                ) {
                    //不为空,表示升级订阅的时机
                    val purchaseTmp = purchaseList[0]
                    // Only the first purchase in purchaseList is used. An empty list would throw
                    // at the indexing line above.
                    PayLog.i(TAG, "success: store支付成功liup(exsub):${
                        GsonUtils.toJson(purchaseTmp)
                    }")

                    // Marks the saved order as paid (payStatus 1) and stores the Play order id and
                    // token. If the row is not found, the let skips the update.
                    kotlin.runCatching {
                        ioScope.launch {
                            AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().query(
                                orderId
                            )?.let {
                                it.payStatus = 1
                                it.gpaId = purchaseTmp.orderId
                                it.gpaToken = purchaseTmp.purchaseToken
                                it.sourcePage = payParamBase.sourcePage
                                it.userId = UserInfoHelper.getUserInfo().id.toString()
                                AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().insert(it)
                            }

                        }
                    }
                    // Reports the switch to the server right away, using the server orderId,
                    // before the purchase is verified.
                    kotlin.runCatching {
                        PayLog.i(TAG, "success: 保存下次的信息:${orderId},projectId:${payParamBase.productId},offerId:${payParamBase.offerId}")
                        saveNextSubInfo(orderId)
                    }


                    // 成功后从订单库中删除
                        kotlin.runCatching {
                            // deleteAll clears every DropOrderCheck row, not just this order's. It
                            // is launched on ioScope separately from the update above.
                            ioScope.launch {
                                AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().deleteAll()
                            }
                        }


                    PayLog.i(
                        TAG,
                        "切换订阅 成功之后  验证参数:$orderId,productId:${productDetails.productId},token:${purchaseTmp.purchaseToken},gpa:${purchaseTmp.orderId ?: ""}"
                    )
                    // transactionId is the Play order id, or "" when it is null. The three lambdas
                    // that follow are onFailed, otherAccountBuy and onInPurchase, in that order.
                    verifyAndConsumeSubscription(orderId, productDetails.productId, purchaseTmp.purchaseToken, purchaseTmp.orderId ?: "", {
                        // 获取odser失败,需要走订单失败的地方来上传数据到服务器
                        PayLog.i(TAG, "订单验证失败:$it")
                        // Same offer pick as the other failure paths: the first offer, replaced by
                        // the last one whose id matches payParamBase.offerId.
                        var offerGoods = productDetails.subscriptionOfferDetails?.get(0)
                        if (!TextUtils.isEmpty(payParamBase.offerId)) {
                            productDetails.subscriptionOfferDetails?.forEach { offer ->
                                if (TextUtils.equals(payParamBase.offerId, offer.offerId)) {
                                    offerGoods = offer
                                }
                            }
                        }
                        val payFailed = PayFailed()
                        payFailed.step = SubscriptionDealStep.VerifyOrder
                        payFailed.exSub = true
                        payFailed.money = offerGoods?.pricingPhases?.pricingPhaseList?.get(0)?.let { price ->
                            price.priceAmount
                        } ?: -1f
                        payFailed.currencyCode = offerGoods?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
                        payFailed.currency = offerGoods?.pricingPhases?.pricingPhaseList?.get(0)?.let { price ->
                            price.currencySymbol
                        } ?: ""
                        payFailed.paymentSource = payParamBase.sourcePage
                        // Verification failures also carry the server orderId, unlike the earlier
                        // steps, because the purchase has already gone through Play.
                        payFailed.orderId = orderId
                        // The message from verifyAndConsumeSubscription is cut to 30 characters
                        // for failReason.
                        var sbStr = it
                        if (sbStr.length > 30) {
                            sbStr = sbStr.substring(0, 30)
                        }
                        payFailed.failReason = "消费订单失败: 异常:${sbStr},productId:${payParamBase.productId},source:${payParamBase.sourcePage}"
                        onPayListener?.onFailed(GooglePayConstant.NetworkError, GooglePayConstant.NetworkErrorStr, payFailed)
                    }, {
                        // 该账号已经在其他平台购买
                        runCatching {
                            CoroutineScope(Dispatchers.IO).launch {
                                // Drops this order's local record, because the server reports the
                                // subscription as bought by another account.
                                AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().deleteFromId(orderId)
                            }
                        }
                        var offerGoods = productDetails.subscriptionOfferDetails?.get(0)
                        if (!TextUtils.isEmpty(payParamBase.offerId)) {
                            productDetails.subscriptionOfferDetails?.forEach {
                                if (TextUtils.equals(payParamBase.offerId, it.offerId)) {
                                    offerGoods = it
                                }
                            }
                        }
                        val payFailed = PayFailed()
                        payFailed.step = SubscriptionDealStep.SDKBuyFailed
                        payFailed.exSub = true
                        payFailed.money = offerGoods?.pricingPhases?.pricingPhaseList?.get(0)?.let { price ->
                            price.priceAmount
                        } ?: -1f
                        payFailed.currencyCode = offerGoods?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
                        payFailed.currency = offerGoods?.pricingPhases?.pricingPhaseList?.get(0)?.let { price ->
                            price.currencySymbol
                        } ?: ""
                        payFailed.paymentSource = payParamBase.sourcePage
                        payFailed.orderId = orderId
                        payFailed.failReason = "该账号已经在其他平台购买,购买参数:productId:${payParamBase.productId},source:${payParamBase.sourcePage}"
                        // Reported with the AlreadyPurchase code, so the listener can tell this
                        // case apart from network errors.
                        onPayListener?.onFailed(GooglePayConstant.AlreadyPurchase, GooglePayConstant.AlreadyPurchaseStr, payFailed)
                    }, {
                        PayLog.i(TAG, "liup 订单验证成功--")
                        runCatching {
                            CoroutineScope(Dispatchers.IO).launch {
                                // A verified purchase no longer needs its local record, so it is
                                // removed by orderId.
                                AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().deleteFromId(orderId)
                            }
                        }
                        val paySuccess = PaySuccess()
                        paySuccess.orderId = orderId
                        paySuccess.productId = payParamBase.productId
                        paySuccess.offerId = payParamBase.offerId
                        paySuccess.paymentSource = payParamBase.sourcePage
                        // toString on a null Play order id gives the text "null", not an empty
                        // string.
                        paySuccess.transactionId = purchaseTmp.orderId.toString()
                        paySuccess.exSub = true
                        // Throws if the product has no offers. Otherwise it starts from the first
                        // offer, which is replaced below by the one matching payParamBase.offerId.
                        val offerTmp = productDetails.subscriptionOfferDetails?.get(0)!!
                        var offerGoods = offerTmp
                        productDetails.subscriptionOfferDetails?.forEach {
                            if (TextUtils.equals(it.offerId, payParamBase.offerId)) {
                                offerGoods = it
                            }
                        }
                        productDetails.subscriptionOfferDetails?.get(0)!!
                        var subOfferChild = offerGoods
                        productDetails.subscriptionOfferDetails?.forEach {
                            if (TextUtils.equals(it.offerId, purchaseTmp.orderId)) {
                                subOfferChild = it
                            }
                        }

                        // The reported price comes from the first pricing phase of the selected
                        // offer.
                        paySuccess.money = subOfferChild.pricingPhases.pricingPhaseList[0].priceAmount
                        paySuccess.currencyCode = subOfferChild.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                        paySuccess.currency = subOfferChild.pricingPhases.pricingPhaseList[0].currencySymbol
                        // serialize carries the server orderId and type carries
                        // payParamBase.payType as text.
                        paySuccess.serialize = orderId
                        paySuccess.type = payParamBase.payType.toString()
                        PayLog.i(
                            TAG,
                            "切换---支付成功回调前的埋点数据:" + GsonUtils.toJson(paySuccess)
                        )
                        onPayListener?.onSuccess(paySuccess)
                    })
                }

                override fun hasDropOrder(purchase: Purchase) {
                }

                // Called when the store purchase does not complete. The store code and message are
                // recorded together with the chosen offer's price.
                override fun failed(code: Int, msg: String) {
                    val payFailed = PayFailed()
                    payFailed.step = SubscriptionDealStep.SDKBuyFailed
                    payFailed.exSub = true
                    var offerGoods = productDetails.subscriptionOfferDetails?.get(0)
                    if (!TextUtils.isEmpty(payParamBase.offerId)) {
                        productDetails.subscriptionOfferDetails?.forEach {
                            if (TextUtils.equals(payParamBase.offerId, it.offerId)) {
                                offerGoods = it
                            }
                        }
                    }
                    payFailed.money = offerGoods?.pricingPhases?.pricingPhaseList?.get(0)?.let { price ->
                        price.priceAmount
                    } ?: -1f
                    payFailed.currencyCode = offerGoods?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
                    payFailed.currency = offerGoods?.pricingPhases?.pricingPhaseList?.get(0)?.let { price ->
                        price.currencySymbol
                    } ?: ""
                    payFailed.paymentSource = payParamBase.sourcePage
                    payFailed.storeCode = code
                    payFailed.storeMsg = msg
                    payFailed.orderId = orderId
                    payFailed.storeError = true
                    // Keeps the first 30 characters of the store message. storeMsg keeps the full
                    // text.
                    var sbStr = msg
                    if (sbStr.length > 30) {
                        sbStr = sbStr.substring(0, 30)
                    }
                    payFailed.failReason = "store购买失败:${code}, msg:$sbStr ,购买参数:  productId:${payParamBase.productId},source:${payParamBase.sourcePage}"
                    kotlin.runCatching {
                        CoroutineScope(Dispatchers.IO).launch {
                            // Removes the local record, because no purchase exists for this order.
                            AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().deleteFromId(orderId)
                        }
                    }

                    // The listener gets the raw store code and message, not a GooglePayConstant
                    // value.
                    onPayListener?.onFailed(payFailed.storeCode, payFailed.storeMsg, payFailed)
                }

            }, purechaseToken.toString(),
            payParamBase.offerId,
            projectId.toString()
        )
    }

}
