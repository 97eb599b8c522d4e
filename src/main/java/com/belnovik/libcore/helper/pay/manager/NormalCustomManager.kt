/*
 * Runs one Google Play subscription purchase, from product lookup to server verification, and
 * reports the outcome through a PaySdk.OnPayListener. After init() sets up the API and helper,
 * pay() stores the parameters and listener and fetches product details. On the main thread it
 * hands them to startPayCreateOrder, which asks the server for an order id, records a
 * DropOrderCheck row locally and opens the billing dialog through callGooglePayDialog. The
 * dialog's result listener updates that row and asks the server to verify the purchase through
 * verifyAndConsumeSubscription, then reports success or one of several PayFailed steps. The payed
 * and payFailed flags, payParamBase and onPayListener are shared across these callbacks, and all
 * local row writes go through one single-threaded IO scope.
 */
package com.belnovik.libcore.helper.pay.manager

import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.StringUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.pay.GooglePayStoreHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.PaySdk.PayFailed
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.helper.pay.bean.GooglePayParamBase
import com.belnovik.libcore.helper.pay.bean.GooglePayParamBasePromoCode
import com.belnovik.libcore.helper.pay.constant.GooglePayConstant
import com.belnovik.libcore.helper.pay.helper.NormalCustomHelper
import com.belnovik.libcore.helper.pay.util.PayLog
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.LastSubOrderInfo
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.DropOrderCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.belnovik.libcore.network.PayMethod
import com.belnovik.libcore.network.ResponseCode
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.pay.priceAmount
import com.belnovik.libcore.pay.currencySymbol
import com.blankj.utilcode.util.GsonUtils

/**
 * 描述:正常支付 类
 */
class NormalCustomManager {

    /**
     * Created and initialised only by init(); while it is null, pay() does nothing because of the
     * safe call.
     */
    var normalCustomHelper: NormalCustomHelper? = null;
    /**
     * Inside this class this instance TAG shadows the companion TAG, so every log line written
     * here uses this value.
     */
    val TAG = "mira 正常支付normal"
    /**
     * Created lazily by callGooglePayDialog and reused for later dialogs until destroy() or the
     * setter replaces it.
     */
    private var googlePayStoreHelper: GooglePayStoreHelper? = null
    /**
     * Assigned in init(); verifyAndConsumeSubscription and saveNextSubInfo read it, so calling
     * them before init() throws UninitializedPropertyAccessException.
     */
    lateinit var apiNew: JalsaLixAppNewApi

    /**
     * Set by pay() or the setter; every success and failure from the dialog and server paths is
     * delivered here, and once destroy() clears it the safe calls drop them.
     */
    private var onPayListener: PaySdk.OnPayListener? = null
    /**
     * Duplicate guard for the dialog success callback; it is reset to false at the start of each
     * dialog, so only the first success per dialog is processed.
     */
    var payed = false
    /**
     * Guard shared by the store failure path and the already-bought-elsewhere path, so at most one
     * of those two reports per dialog; the server verification failure path does not check it.
     */
    var payFailed = false;

    /**
     * Rebuilt on every callGooglePayDialog call, so a listener installed through
     * setOnGooglePayResultListener lasts only until the next dialog opens.
     */
    private var onGooglePayResultListener: GooglePayStoreHelper.OnGooglePayResultListener? = null
    // 协程作用域
    private val mainScope = CoroutineScope(Dispatchers.Main)
    // 本地掉单记录的增删改按启动顺序逐个执行
    private val ioScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))
    /**
     * Set by pay(); saveNextSubInfo, the create-order error handlers and the dialog call in
     * startPayCreateOrder read this field rather than a parameter, so a second pay() before the
     * first finishes changes what those see.
     */
    lateinit var payParamBase: GooglePayParamBase

    companion object {

        /**
         * Reachable from outside as NormalCustomManager.TAG; code inside the class resolves TAG to
         * the instance property instead.
         */
        const val TAG = "mira NormalCustomManager"
    }

    /**
     * 开始支付 弹出谷歌支付弹窗，结果通过 PaySdk.OnPayListener 回调
     * @param productDetails Google商品详情
     */
    private fun callGooglePayDialog(
        payParamBase: GooglePayParamBase,
        orderId: String,
        productDetails: ProductDetails,
        purchaseToken: String
    ) {
        // Both guards are reset so this dialog's first success and first failure are each handled,
        // even if an earlier dialog set them.
        payed = false
        payFailed = false;
        PayLog.i(TAG, "callGooglePayDialog: 正常支付 调起谷歌弹窗")
        // One store helper instance is kept and reused across dialogs.
        if (googlePayStoreHelper == null) {
            googlePayStoreHelper = GooglePayStoreHelper()
        }
        // Each dialog gets its own listener, so its results name this purchase's order.
        onGooglePayResultListener = null
        // Always true after the line above; the new listener closes over this call's orderId,
        // productDetails and payParamBase.
        if (onGooglePayResultListener == null) {
            onGooglePayResultListener =
                object : GooglePayStoreHelper.OnGooglePayResultListener {

                    // Only logs; a dropped purchase reported by the store helper gets no further
                    // handling here.
                    override fun hasDropOrder(purchase: Purchase) {
                        PayLog.i(TAG, "hasDropOrder: purchase:${purchase.orderId}")
                    }

                    override fun success(purchaseList: MutableList<Purchase>, dropPurchase: Purchase?) {
                        // Only the first purchase in the list is handled, and an empty list would
                        // throw IndexOutOfBoundsException here.
                        val purchase = purchaseList[0];
                        PayLog.i(
                            TAG,
                            "success: store  payed:$payed,支付成功mira normal:${GsonUtils.toJson(purchase)}"
                        )
                        // A repeated success callback for the same dialog returns here without
                        // touching the database or the server again.
                        if (payed) { //防重

                            return;
                        }
                        payed = true
                        //谷歌内购支付成功后把订单做本地存储
                        runCatching {
                            PayLog.i(TAG, "success:唤起支付窗口,订单本地入库")
                            // Queued on ioScope after the insert launched when the order was
                            // created, so the row is already written when this runs; if query
                            // finds no row, nothing is written.
                            ioScope.launch {
                                val checkOrder =
                                    AppDatabase.getOrCreateDatabase().getDropOrderCheckDao()
                                        .query(orderId)
                                checkOrder?.let {
                                    // Marks the local row paid and attaches the Google order id
                                    // and purchase token before server verification starts.
                                    it.payStatus = 1
                                    it.gpaId = purchase.orderId
                                    it.gpaToken = purchase.purchaseToken
                                    it.sourcePage = payParamBase.sourcePage
                                    it.userId = UserInfoHelper.getUserInfo().id.toString()
                                    // insert is used to write the changed row back.
                                    AppDatabase.getOrCreateDatabase()
                                        .getDropOrderCheckDao()
                                        .insert(it)
                                }
                            }
                        }
                        // Sent before verification and wrapped in runCatching, so an exception
                        // thrown while building or sending it does not stop the verify request
                        // below.
                        runCatching { saveNextSubInfo(orderId) }
                        // Verifies with the first product id in the purchase; the three lambdas
                        // that follow are, in order, onFailed, otherAccountBuy and the trailing
                        // onVerified.
                        verifyAndConsumeSubscription(
                            orderId, purchase.products[0],
                            purchase.purchaseToken,
                            purchase.orderId.toString(),
                            fun(serverMsg: String) {
                                // Server verification failed or the request errored; this is
                                // reported with step VerifyOrder and the NetworkError constants.
                                PayLog.i(
                                    TAG,
                                    "支付失败：$serverMsg"
                                )
                                val stepFailed = PayFailed()
                                // The offer used for the price fields is the first offer by
                                // default, replaced by the last one whose offerId equals
                                // payParamBase.offerId. Example: with offers [A, B], offerId "B"
                                // gives B, while offerId "C" or an empty offerId gives A.
                                var rProductDetails: SubscriptionOfferDetails? =
                                    productDetails.subscriptionOfferDetails?.get(0);
                                if (!TextUtils.isEmpty(payParamBase.offerId)) {
                                    productDetails.subscriptionOfferDetails?.forEach { offer ->
                                        if (TextUtils.equals(
                                                payParamBase.offerId,
                                                offer.offerId
                                            )
                                        ) {
                                            rProductDetails = offer
                                        }
                                    }
                                }
                                stepFailed.step = SubscriptionDealStep.VerifyOrder
                                // The price comes from the chosen offer's first pricing phase; -1f
                                // and empty strings mark that no offer was available.
                                stepFailed.money =
                                    rProductDetails?.pricingPhases?.pricingPhaseList?.get(0)
                                        ?.priceAmount
                                        ?: -1f
                                stepFailed.currencyCode =
                                    rProductDetails?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                                        ?: ""
                                stepFailed.currency =
                                    rProductDetails?.pricingPhases?.pricingPhaseList?.get(0)
                                        ?.currencySymbol
                                        ?: ""
                                stepFailed.paymentSource = payParamBase.sourcePage
                                stepFailed.productId = payParamBase.productId
                                stepFailed.offerId = payParamBase.offerId
                                stepFailed.orderId = orderId
                                stepFailed.failReason =
                                    "NormalCustom消费订单失败novaserver:${serverMsg}" +
                                            ",productId:${payParamBase.productId},source:${payParamBase.sourcePage}"
                                // Unlike the store failure path, this neither sets payFailed nor
                                // deletes the local row.
                                onPayListener?.onFailed(
                                    GooglePayConstant.NetworkError,
                                    GooglePayConstant.NetworkErrorStr, stepFailed
                                )
                            },
                            fun() {
                                PayLog.i(
                                    TAG,
                                    "success: 已经在其他平台购买 删除订单"
                                )
                                // Shares the payFailed guard with failed(), so if a store failure
                                // was already reported for this dialog, this path stays silent.
                                if (payFailed) {
                                    return
                                }
                                payFailed = true
                                //已经在其他平台购买 删除订单
                                runCatching {
                                    // Removes only this order's local row, looked up by server
                                    // order id.
                                    ioScope.launch {
                                        AppDatabase.getOrCreateDatabase().getDropOrderCheckDao()
                                            .deleteFromId(orderId)
                                    }
                                }

                                val pFailed = PaySdk.PayFailed()
                                var rProductDetails: SubscriptionOfferDetails? =
                                    productDetails.subscriptionOfferDetails?.get(0);
                                if (!TextUtils.isEmpty(payParamBase.offerId)) {
                                    productDetails.subscriptionOfferDetails?.forEach { offer ->
                                        if (TextUtils.equals(
                                                payParamBase.offerId,
                                                offer.offerId
                                            )
                                        ) {
                                            rProductDetails = offer
                                        }
                                    }
                                }
                                // Reported as SDKBuyFailed with the AlreadyPurchase constants,
                                // using the same offer selection as the other failure paths.
                                pFailed.step = SubscriptionDealStep.SDKBuyFailed
                                pFailed.productId = payParamBase.productId
                                pFailed.offerId = payParamBase.offerId
                                pFailed.money =
                                    rProductDetails?.pricingPhases?.pricingPhaseList?.get(0)
                                        ?.priceAmount
                                        ?: -1f
                                pFailed.currencyCode =
                                    rProductDetails?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                                        ?: ""
                                pFailed.currency =
                                    rProductDetails?.pricingPhases?.pricingPhaseList?.get(0)
                                        ?.currencySymbol
                                        ?: ""
                                pFailed.paymentSource = payParamBase.sourcePage
                                pFailed.orderId = orderId
                                pFailed.failReason =
                                    "NormalCustom该账号已经在其他平台购买:productId:${payParamBase.productId},source:${payParamBase.sourcePage}"
                                onPayListener?.onFailed(
                                    GooglePayConstant.AlreadyPurchase,
                                    GooglePayConstant.AlreadyPurchaseStr, pFailed
                                )
                            })
                        {
                            //验证成功 删除本地订单记录 成功回调
                            PayLog.i(
                                TAG,
                                "success: 验证成功，删除订单"
                            )
                            // Verification succeeded, so every local DropOrderCheck row is cleared
                            // on the single IO thread, not only this order's row.
                            runCatching {
                                ioScope.launch {
                                    AppDatabase.getOrCreateDatabase().getDropOrderCheckDao()
                                        .deleteAll()
                                }
                            }
                            //订阅商品验证成功
                            val success = PaySdk.PaySuccess()
                            // orderId carries the server order id, while transactionId below
                            // carries Google's order id.
                            success.orderId = orderId
                            success.productId = payParamBase.productId
                            success.offerId = payParamBase.offerId
                            success.paymentSource = payParamBase.sourcePage
                            //商品单号
                            success.transactionId = purchase.orderId.toString()
                            // This path asserts that the product has at least one offer; with
                            // none, the !! throws instead of falling back to -1f as the failure
                            // paths do.
                            var rProductDetails: SubscriptionOfferDetails =
                                productDetails.subscriptionOfferDetails?.get(0)!!
                            // Same selection as the failure paths: the first offer, replaced by
                            // the last one whose offerId matches payParamBase.offerId.
                            productDetails.subscriptionOfferDetails?.forEach { offer ->
                                if (TextUtils.equals(offer.offerId, payParamBase.offerId)) {
                                    rProductDetails = offer
                                }
                            }
                            productDetails.subscriptionOfferDetails?.forEach { offer ->

                                if (TextUtils.equals(offer.offerId, purchase.orderId)) {
                                    rProductDetails = offer
                                }
                            }
                            // Money, currency code and symbol all come from the chosen offer's
                            // first pricing phase.
                            val p =
                                rProductDetails.pricingPhases.pricingPhaseList.get(0);
                            success.money =
                                p.priceAmount
                            success.currencyCode =
                                rProductDetails.pricingPhases.pricingPhaseList.get(0).priceCurrencyCode
                            success.currency =
                                rProductDetails.pricingPhases.pricingPhaseList.get(0)
                                    .currencySymbol
                            // payType is stored in its string form.
                            success.type = payParamBase.payType.toString()
                            PayLog.i(
                                TAG,
                                "normal-支付成功回调前的埋点数据:${GsonUtils.toJson(success)}"
                            )
                            onPayListener?.onSuccess(success)
                        }
                    }

                    // A failure reported by the billing dialog; the store's own code and message
                    // are passed on to the pay listener.
                    override fun failed(responseCode: Int, msg: String) {
                        PayLog.i(
                            TAG,
                            "failed: 支付失败 " + "NormalCustomManager payed:$payed"
                        )
                        // Only the first failure per dialog is reported; later ones return here.
                        if (payFailed) {

                            return;
                        }
                        payFailed = true;
                        val pFailed = PayFailed()
                        var rProductDetails: SubscriptionOfferDetails? =
                            productDetails.subscriptionOfferDetails?.get(0);
                        if (!TextUtils.isEmpty(payParamBase.offerId)) {
                            productDetails.subscriptionOfferDetails?.forEach { offer ->
                                if (TextUtils.equals(payParamBase.offerId, offer.offerId)) {
                                    rProductDetails = offer
                                }
                            }
                        }
                        pFailed.productId = payParamBase.productId
                        pFailed.offerId = payParamBase.offerId
                        // Only this failure path also fills serialize, using the server order id.
                        pFailed.serialize = orderId//创建订单id
                        pFailed.step = SubscriptionDealStep.SDKBuyFailed
                        pFailed.money =
                            rProductDetails?.pricingPhases?.pricingPhaseList?.get(0)
                                ?.priceAmount
                                ?: -1f
                        pFailed.currencyCode =
                            rProductDetails?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                                ?: ""
                        pFailed.currency =
                            rProductDetails?.pricingPhases?.pricingPhaseList?.get(0)?.currencySymbol
                                ?: ""
                        pFailed.paymentSource = payParamBase.sourcePage
                        pFailed.storeMsg = msg
                        pFailed.storeCode = responseCode
                        pFailed.storeError = true
                        pFailed.orderId = orderId
                        // The store message is cut to its first 30 characters in the reason; a
                        // 45-character message keeps characters 0 to 29.
                        pFailed.failReason =
                            "store购买失败:$responseCode,原因:${
                                if (msg.length > 30) msg.substring(
                                    0,
                                    30
                                ) else msg
                            },购买参数: productId:${payParamBase.productId},source:${payParamBase.sourcePage} ";
                        // This order's local row is deleted before the failure is reported.
                        runCatching {
                            ioScope.launch {
                                AppDatabase.getOrCreateDatabase().getDropOrderCheckDao()
                                    .deleteFromId(orderId)
                            }
                        }
                        // Passes the store's responseCode and msg through, unlike the other
                        // failure paths, which report GooglePayConstant codes.
                        onPayListener?.onFailed(
                            pFailed.storeCode, pFailed.storeMsg,
                            pFailed
                        )
                    }
                }
        }
        // The listener is non-null here because it was set just above.
        googlePayStoreHelper?.subscriptionCallBillingDialog(
            orderId, productDetails,
            onGooglePayResultListener!!, purchaseToken, payParamBase.offerId
        );
    }


    /**
     * Picks the product and offer that match payParamBase, asks the server for an order id, stores
     * a local DropOrderCheck row and opens the billing dialog. The serialize value is sent to the
     * server as given, and offerDetails supplies the previous purchase token for the dialog.
     */
    fun startPayCreateOrder(
        payParamBase: GooglePayParamBase,
        onPayListener: PaySdk.OnPayListener,
        it: List<ProductDetails>,
        offerDetails: LastSubOrderInfo?, serialize: String
    ) {

        val productId = payParamBase.productId
        PayLog.i(
            TAG,
            " 准备创建订单。需要处理的productId -> $productId"
        )
        // Used only for logging: the first product, replaced by the last one with a matching
        // productId; an empty list throws here, outside any runCatching.
        var productDetails = it.get(0)
        it.forEach { p ->
            if (p.productId == productId) {
                productDetails = p
            }
        }
        PayLog.i(
            TAG,
            " 准备创建订单。需要处理的productDetails -> $productDetails。开始创建订单 ...."
        )
        // 与productId匹配的商品，没有匹配时为null
        var targetDetails: ProductDetails? = null
        // Finds the matching product again; targetDetails stays null when none matches.
        runCatching {
            it.forEach { p ->
                if (p.productId == productId) {
                    targetDetails = p
                }
            }
        }
        //业务逻辑-request server to get orderId-
        runCatching {
            // Requires a matching product with at least one offer; otherwise the !! throws and
            // runCatching ends the whole block, with no order request and no listener callback.
            var rProductDetails: SubscriptionOfferDetails = targetDetails?.subscriptionOfferDetails?.get(0)!!

            // The first offer is used unless a later one's offerId equals payParamBase.offerId, in
            // which case the last such match is used.
            targetDetails?.subscriptionOfferDetails?.forEach { offer ->
                if (TextUtils.equals(offer.offerId, payParamBase.offerId)) {
                    rProductDetails = offer
                }
            }
            // A separate API instance from the same helper that init() uses for apiNew, so order
            // creation does not read apiNew.
            var api = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
            // 区分普通商品和 offer
            val createOrderRequest = if (!TextUtils.isEmpty(payParamBase.offerId)) {
                api.requestCreateOrder(
                    arrayOf(
                        "payType" to PayMethod.GooglePay.value,
                        "type" to payParamBase.payType,
                        "projectId" to payParamBase.productId,
                        "serialize" to if (TextUtils.isEmpty(serialize)) "" else serialize,
                        "currencyCode" to (rProductDetails.pricingPhases.pricingPhaseList.get(0)?.priceCurrencyCode ?: ""),
                        "currency" to (rProductDetails.pricingPhases.pricingPhaseList.get(0)?.currencySymbol ?: ""),
                        "isOffer" to !TextUtils.isEmpty(payParamBase.offerId),
                        "isOfferCode" to !TextUtils.isEmpty(payParamBase.promoCode),
                        "offerId" to payParamBase.offerId,
                        "remarks" to payParamBase.remarks
                    ).buildToRequestBody(RequestBodyType.JsonData)
                )
            } else {
                api.requestCreateOrder(
                    arrayOf(
                        "payType" to PayMethod.GooglePay.value,
                        "type" to payParamBase.payType,
                        "projectId" to payParamBase.productId,
                        "serialize" to if (TextUtils.isEmpty(serialize)) "" else serialize,
                        "currencyCode" to (rProductDetails.pricingPhases.pricingPhaseList.get(0)?.priceCurrencyCode ?: ""),
                        "currency" to (rProductDetails.pricingPhases.pricingPhaseList.get(0)?.currencySymbol ?: ""),
                        "isOffer" to !TextUtils.isEmpty(payParamBase.offerId),
                        "isOfferCode" to !TextUtils.isEmpty(payParamBase.promoCode),
                        "remarks" to payParamBase.remarks
                    ).buildToRequestBody(RequestBodyType.JsonData)
                )
            }

            // The success lambda receives the new server order id; the first processor reports any
            // error, and the second maps the promo-code result codes listed in its codeRange.
            requestData(
                createOrderRequest, false, { orderId: String ->
                    //创建订单成功
                    //...加入数据库
                    runCatching {
                        //本地存储支付订单
                        val dropOrder = DropOrderCheck()
                        // The local row is keyed by the server order id and filled from the
                        // request parameters and the chosen offer's first pricing phase.
                        dropOrder.serverOrderId = orderId
                        dropOrder.productId = payParamBase.productId
                        dropOrder.payType = payParamBase.payType
                        dropOrder.offerId = payParamBase.offerId
                        dropOrder.googlePayType = payParamBase.googleStorePayType
                        dropOrder.priceAmount = rProductDetails.pricingPhases.pricingPhaseList.get(0)
                            ?.priceAmount ?: -1f
                        dropOrder.currencyCode = rProductDetails.pricingPhases.pricingPhaseList.get(0)?.priceCurrencyCode
                            ?: ""
                        dropOrder.currency = rProductDetails.pricingPhases.pricingPhaseList.get(0)?.currencySymbol
                            ?: ""
                        dropOrder.remarks = payParamBase.remarks
                        dropOrder.sourcePage = payParamBase.sourcePage
                        dropOrder.userId = UserInfoHelper.getUserInfo().id.toString()
                        // Only promo-code parameters carry a promoCode into the row.
                        if (payParamBase is GooglePayParamBasePromoCode) {
                            //优惠码订阅
                            dropOrder.promoCode = (payParamBase as GooglePayParamBasePromoCode).promoCode
                        }
                        //先插入 再修改
                        ioScope.launch {
                            // Launched before callGooglePayDialog runs, so on ioScope it is
                            // ordered ahead of the success callback's query and update of this
                            // row.
                            AppDatabase.getOrCreateDatabase().getDropOrderCheckDao()
                                .insert(dropOrder)
                        }
                    }
                    // The dialog then opens with the payParamBase field and the matched product,
                    // asserted non-null. It also gets the previous subscription's purchase token,
                    // or an empty token when lastOrderInfo is null or has no token.
                    PayLog.i(
                        TAG,
                        " 准备创建订单。 -> 开始创建订单 .... 成功！订单号 -> ${orderId}。准备唤起支付！！"
                    )
                    /////////////////////调起谷歌弹窗
                    callGooglePayDialog(
                        this@NormalCustomManager.payParamBase,
                        orderId,
                        targetDetails!!,
                        if (offerDetails == null) "" else offerDetails.purchaseToken ?: ""
                    )
                }, object : InnerExceptionDealProcessor {
                    // Any failure of the create-order request is reported as
                    // RequestOrderIdFromServer with the NetworkError constants, using the offer
                    // chosen above for the price fields.
                    override fun onErrorAll(): (Throwable) -> Boolean {
                        return {
                            PayLog.i(
                                TAG,
                                " 准备创建订单的productDetails -> ${productDetails}。开始创建订单 .... 失败！"
                            )
                            // Reads the payParamBase field rather than the method parameter.
                            val currentParam = this@NormalCustomManager.payParamBase
                            val stepFailed = PayFailed()
                            stepFailed.step = SubscriptionDealStep.RequestOrderIdFromServer
                            stepFailed.money =
                                rProductDetails.pricingPhases.pricingPhaseList.get(0)
                                    ?.priceAmount
                                    ?: -1f
                            stepFailed.currencyCode =
                                rProductDetails.pricingPhases.pricingPhaseList.get(0)?.priceCurrencyCode
                                    ?: ""
                            stepFailed.currency =
                                rProductDetails.pricingPhases.pricingPhaseList.get(0)?.currencySymbol
                                    ?: ""
                            stepFailed.productId = currentParam.productId
                            stepFailed.offerId = currentParam.offerId
                            stepFailed.paymentSource = currentParam.sourcePage
                            stepFailed.failReason =
                                "创建订单失败！,购买参数: productId:${currentParam.productId},source:${currentParam.sourcePage}";
                            onPayListener.onFailed(
                                GooglePayConstant.NetworkError,
                                GooglePayConstant.NetworkErrorStr, stepFailed
                            )
                            true
                        }
                    }
                }, object : SelfDealExceptionProcessor() {
                    // Maps each promo-code result code to a localized message and shows it as a
                    // long toast. It then reports the same RequestOrderIdFromServer failure as the
                    // general error path.
                    override fun codeProcessor(): (Int) -> Boolean {
                        return {
                            val msg: String
                            msg = when (it) {
                                ResponseCode.PromoCode.Invalid.code -> StringUtils.getString(R.string.promo_code_error_hint)
                                ResponseCode.PromoCode.UsageLimitReached.code -> StringUtils.getString(R.string.promo_code_err_has_been_reached)
                                ResponseCode.PromoCode.Expired.code -> StringUtils.getString(R.string.promo_code_err_expired)
                                ResponseCode.PromoCode.NotEnabled.code -> StringUtils.getString(R.string.promo_code_err_try_again_later)
                                ResponseCode.PromoCode.AlreadyVip.code -> StringUtils.getString(R.string.promo_code_error_already_vip)
                                else -> {
                                    // Any other code gets the generic promo-code error text.
                                    StringUtils.getString(R.string.promo_code_err)
                                }
                            }
                            ToastUtils.showLong(msg)
                            val currentParam = this@NormalCustomManager.payParamBase
                            val stepFailed = PayFailed()
                            stepFailed.step = SubscriptionDealStep.RequestOrderIdFromServer
                            stepFailed.money =
                                rProductDetails.pricingPhases.pricingPhaseList.get(0)
                                    ?.priceAmount
                                    ?: -1f
                            stepFailed.currencyCode =
                                rProductDetails.pricingPhases.pricingPhaseList.get(0)?.priceCurrencyCode
                                    ?: ""
                            stepFailed.currency =
                                rProductDetails.pricingPhases.pricingPhaseList.get(
                                    0
                                )?.currencySymbol ?: ""
                            stepFailed.productId = currentParam.productId
                            stepFailed.offerId = currentParam.offerId
                            stepFailed.paymentSource = currentParam.sourcePage
                            // Both the numeric result code and the message, cut to 30 characters,
                            // go into the reason.
                            stepFailed.failReason =
                                "创建订单接口异常:$it,msg:${if (msg.length > 30) msg.substring(
                                    0,
                                    30
                                ) else msg},创建订单 .... 失败！,购买参数: productId:${currentParam.productId},source:${currentParam.sourcePage}";
                            onPayListener.onFailed(
                                GooglePayConstant.NetworkError,
                                GooglePayConstant.NetworkErrorStr, stepFailed
                            )
                            true
                        };
                    }

                    // Lists the five promo-code result codes this processor is registered for,
                    // matching the named branches of the when above.
                    override fun codeRange() = arrayListOf(
                        ResultApiCode(ResponseCode.PromoCode.Invalid.code),
                        ResultApiCode(ResponseCode.PromoCode.UsageLimitReached.code),
                        ResultApiCode(ResponseCode.PromoCode.Expired.code),
                        ResultApiCode(ResponseCode.PromoCode.NotEnabled.code),
                        ResultApiCode(ResponseCode.PromoCode.AlreadyVip.code),
                    )

                });///获取订单号
        }
    }

    /**
     * Asks the server whether the subscription purchase is valid and routes the outcome to one
     * callback. onVerified runs when the server returns true, and onFailed with a message when it
     * returns false or the request errors. otherAccountBuy runs for the SuccessPart result code.
     */
    private fun verifyAndConsumeSubscription(
        orderId: String,
        subscriptionId: String,
        purchaseToken: String,
        googlePayOrderId: String,
        onFailed: (String) -> Unit,
        otherAccountBuy: () -> Unit, onVerified: () -> Unit
    ) {
        //向服务器发送一条，正常验证的请求
        val createOrderRequest = apiNew.verifySubOrderStatus(
            arrayOf(
                "orderId" to (orderId!!),
                "subscriptionId" to (subscriptionId),
                "purchaseToken" to (purchaseToken),
                "transactionId" to (googlePayOrderId)
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
        // The response value is a boolean that says whether the purchase is confirmed.
        requestData(createOrderRequest, false, {

            if (it) {
                onVerified()
            } else {
                // The request itself succeeded, but the server did not confirm the purchase.
                onFailed("请求服务器成功，服务器返回的isPurchased为false")
            }
        }, object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    // The throwable's message is appended to the reason, and it may be null.
                    onFailed("请求服务器失败：" + it.message)
                    true
                };
            }

        }, object : SelfDealExceptionProcessor() {
            override fun codeProcessor(): (Int) -> Boolean {
                return {

                    // SuccessPart is the only code listed in codeRange below and the only code
                    // acted on here.
                    when (it) {
                        ResponseCode.Subscription.SuccessPart.code ->
                            otherAccountBuy();

                    }
                    true
                };
            }

            override fun codeRange() = arrayListOf(
                ResultApiCode(ResponseCode.Subscription.SuccessPart.code)
            )

        });
    }

    /**
     * Drops both listeners, destroys the store helper and cancels mainScope, so blocks that pay()
     * callbacks launch on mainScope afterwards do not run. ioScope is not cancelled, so queued
     * local database writes still complete.
     */
    fun destroy() {
        onPayListener = null
        googlePayStoreHelper?.destroy();
        googlePayStoreHelper = null
        onGooglePayResultListener = null
        mainScope.cancel();
    }

    fun getGooglePayStoreHelper(): GooglePayStoreHelper? {
        return googlePayStoreHelper
    }

    /**
     * Returns the listener built by the latest callGooglePayDialog, or null before the first
     * dialog or after destroy().
     */
    fun getOnGooglePayResultListener(): GooglePayStoreHelper.OnGooglePayResultListener? {
        return onGooglePayResultListener
    }

    fun getOnPayListener(): PaySdk.OnPayListener? {
        return onPayListener
    }

    /**
     * Must run before pay(): it sets apiNew and replaces any earlier helper with a new,
     * initialised NormalCustomHelper.
     */
    fun init() {
        apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
        normalCustomHelper = null
        normalCustomHelper = NormalCustomHelper();
        normalCustomHelper!!.init();
    }

    //项目内部：通用的调起支付方式
    fun pay(
        payParamBaseTmp: GooglePayParamBase,
        onPayListenerTmp: PaySdk.OnPayListener,
        lastOrderInfo: LastSubOrderInfo?
    ) {
        // Stored on the manager so that later callbacks and saveNextSubInfo use this call's
        // parameters; a new pay() overwrites both values.
        payParamBase = payParamBaseTmp;
        onPayListener = onPayListenerTmp;
        // The product lookup result is moved to the main thread before the order is created or the
        // failure is reported.
        normalCustomHelper?.getGoogleGoods(payParamBase, object : NormalCustomHelper.GoogleGoodsListener {
            override fun onSuccess(dataList: List<ProductDetails>) {
                mainScope.launch {
                    onPayListener?.let { it1 ->
                        PayLog.i(
                            TAG,
                            " 获取store商品详情成功,开始创建订单。dataList -> $dataList"
                        )
                        // An empty serialize value is passed on to the order request.
                        startPayCreateOrder(payParamBase, it1, dataList, lastOrderInfo, "");
                    }
                }
            }


            // A lookup failure is forwarded to the pay listener with its code, message and step
            // unchanged.
            override fun onFailed(code: Int, msg: String, step: PayFailed) {
                mainScope.launch {
                    Log.i(
                        TAG,
                        "onFailed: 获取store商品详情失121败,code -> ${code}, msg -> $msg, step -> $step"
                    )
                    onPayListener?.onFailed(
                        code, msg, step
                    )
                }
            };

        })
    }

    /**
     * Sends the order, product and offer to the server without using the result. It reads the
     * payParamBase field, so pay() must have run first.
     */
    fun saveNextSubInfo(orderId: String) {
        requestData(
            apiNew.saveNextSubInfo(
                arrayOf(
                    "orderId" to (orderId),
                    "projectId" to payParamBase.productId,
                    "offerId" to (payParamBase.offerId)
                ).buildToRequestBody(RequestBodyType.JsonData)
            ), false,
            {

            },
            object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    // Errors are handled by doing nothing beyond returning true.
                    return { true }
                }
            });
    }

    /**
     * Replaces the reused store helper; callGooglePayDialog creates a new one only when this field
     * is null.
     */
    fun setGooglePayStoreHelper(googlePayStoreHelper: GooglePayStoreHelper?) {
        this.googlePayStoreHelper = googlePayStoreHelper
    }

    /**
     * A listener set here is replaced when the next dialog opens.
     */
    fun setOnGooglePayResultListener(onGooglePayResultListener: GooglePayStoreHelper.OnGooglePayResultListener?) {
        this.onGooglePayResultListener = onGooglePayResultListener
    }

    /**
     * pay() also overwrites this listener with its own argument.
     */
    fun setOnPayListener(onPayListener: PaySdk.OnPayListener?) {
        this.onPayListener = onPayListener
    }
}
