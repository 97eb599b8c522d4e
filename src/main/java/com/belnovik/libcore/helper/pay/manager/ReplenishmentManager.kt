/*
 * Runs a subscription purchase in stages: a drop-order check, a server-side order, the store
 * billing dialog, then server verification. pay stores the parameters and listener and hands off
 * to ReplenishmentHelper. When that check succeeds, startPayCreateOrder asks the server for an
 * order id, writes a DropOrderCheck row to the Room database and opens the billing dialog through
 * callGooglePayDialog. A store purchase updates that row with the purchase token, then
 * saveNextSubInfo and verifyAndConsumeSubscription are called. The row is deleted on store
 * failure, on an other-account result and on confirmed purchase. Results reach the caller through
 * PaySdk.OnPayListener; init must run before pay.
 */
package com.belnovik.libcore.helper.pay.manager

import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.pay.GooglePayStoreHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.helper.pay.bean.GooglePayParamBase
import com.belnovik.libcore.helper.pay.bean.GooglePayParamBasePromoCode
import com.belnovik.libcore.helper.pay.constant.GooglePayConstant
import com.belnovik.libcore.helper.pay.helper.ReplenishmentHelper
import com.belnovik.libcore.helper.pay.util.PayLog
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.LastSubOrderInfo
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.DropOrderCheck
import com.belnovik.libcore.network.PayMethod
import com.belnovik.libcore.network.ResponseCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.pay.priceAmount
import com.belnovik.libcore.pay.currencySymbol

/**
 * 补单:朝服务端请求订单
 */
class ReplenishmentManager {

    /**
     * Instance tag used by every log call in this class; inside the class body it takes precedence
     * over the companion constant of the same name.
     */
    val TAG = "jdoe 补单ReplenishmentManager"
    /**
     * Resolved once when the manager is constructed; the create-order, verify and
     * save-next-sub-info requests all go through this instance.
     */
    val apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
    /**
     * Must be set by pay before any server callback runs. The error handlers in
     * startPayCreateOrder, the dialog launch and saveNextSubInfo all read this field, and reading
     * it unset throws UninitializedPropertyAccessException.
     */
    lateinit var payParamBase: GooglePayParamBase // 暂存pay调起的参数，方便后续使用

    /**
     * 主线程
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)
    /**
     * Nulled by destroy; callbacks that reach the listener through this field use ?., so their
     * results are dropped after destroy.
     */
    var onPayListener: PaySdk.OnPayListener? = null
    /**
     * Stays null until init runs; pay then calls startCheckDropOrder through ?., so nothing
     * happens and no listener callback is ever made.
     */
    var replenishmentHelper: ReplenishmentHelper? = null
    /**
     * After mainScope.cancel(), coroutines launched from the drop-check callbacks are cancelled at
     * once. A manager is therefore not reusable after destroy.
     */
    fun destroy() {
        onPayListener = null
        mainScope.cancel()
    }


    /**
     * Creates a fresh helper on each call, so calling init twice replaces the earlier helper.
     */
    fun init() {
        replenishmentHelper = ReplenishmentHelper()
        replenishmentHelper?.init()
    }

    /**
     * 调起支付
     *
     */
    fun pay(
        payParamBaseTmp: GooglePayParamBase,
        onPayListenerTmp: PaySdk.OnPayListener,
        lastSubOrderInfoTmp: LastSubOrderInfo?
    ) {
        // Both values are overwritten on every call. A second pay before the first finishes
        // changes what the first flow's field-based callbacks read.
        payParamBase = payParamBaseTmp
        onPayListener = onPayListenerTmp
        // The helper reports back through DropListener; both branches move onto the main thread
        // through mainScope before touching the listener.
        replenishmentHelper?.startCheckDropOrder(
            payParamBase,
            lastSubOrderInfoTmp,
            object : ReplenishmentHelper.DropListener {
                // A failed drop-order check goes straight to the caller, with the helper's store
                // code, message and PayFailed unchanged.
                override fun onFailed(storeCode: Int, storeMsg: String, payFailedTmp: PaySdk.PayFailed) {
                    mainScope.launch {
                        onPayListener?.onFailed(storeCode, storeMsg, payFailedTmp)
                    }
                }

                // On success the product details list is copied to a MutableList for
                // startPayCreateOrder, and serialize is passed as an empty string.
                override fun onSuccess(dataList: List<ProductDetails>, lastSubOrderInfo: LastSubOrderInfo?) {
                    mainScope.launch {
                        onPayListener?.let {
                            // Uses the stored listener, so a destroy between the check and this
                            // launch means no order is created.
                            startPayCreateOrder(payParamBase, it, dataList.toMutableList(), lastSubOrderInfo, "")
                        }
                    }
                }

            }
        )

    }


    /**
     *
     * 真正的开始支付下单
     *
     * @property productDetails MutableList<ProductDetails>   store支付商品
     * @property lastSubOrderInfo LastSubOrderInfo? 上一次订单信息，，补单时候可以为空
     */
    internal fun startPayCreateOrder(
        payParamBase: GooglePayParamBase, onPayListener: PaySdk.OnPayListener,
        productDetails: MutableList<ProductDetails>,
        lastSubOrderInfo: LastSubOrderInfo?,
        serialize: String
    ) {
        // This product id drives both the product lookup and the server request body.
        val dropProjectId: String = payParamBase.productId
        Log.d(TAG, " 准备创建订单和处理掉单。需要处理掉单的productId -> $dropProjectId")

        // The list must be non-empty. The last element whose productId matches wins, otherwise the
        // first is kept. For example, with [A, B, A'] and id A the result is A'. This value
        // appears only in the log lines.
        var productDetailsStore = productDetails[0]
        productDetails.forEach {
            if (it.productId == dropProjectId) {
                productDetailsStore = it
            }
        }
        Log.d(
            TAG,
            " 准备创建订单和处理掉单。需要处理掉单的productDetails -> $productDetailsStore。开始创建订单 ...."
        )

        // Picks the same element as the loop above when a match exists; this element is later
        // passed to the billing dialog. The !! below requires a match and a non-null offer list.
        val contains = productDetails.findLast { item -> item.productId == dropProjectId }
        // Defaults to the first offer and then takes the last one whose offerId equals
        // payParamBase.offerId. A null offerId matches an offer whose offerId is also null,
        // because TextUtils.equals treats two nulls as equal.
        var selectOffer = contains!!.subscriptionOfferDetails!![0]
        contains.subscriptionOfferDetails?.forEach {
            if (TextUtils.equals(it.offerId, payParamBase.offerId)) {
                selectOffer = it
            }
        }


        // 补单创建订单的支付金钱
        val billingResultStoreCurrency = selectOffer.pricingPhases.pricingPhaseList[0]
        // Only the first pricing phase is used. For an offer that starts with an introductory
        // phase, the currency reported comes from that phase, not from the recurring price.
        val currencyCode: String = billingResultStoreCurrency?.priceCurrencyCode ?: ""
        val price = billingResultStoreCurrency?.let { it.currencySymbol } ?: ""

        // The two bodies differ only in the offerId key, which is sent only when offerId is
        // non-empty. isOffer is therefore always true in the first branch and always false in the
        // second; isOfferCode depends only on promoCode.
        val build = if (!TextUtils.isEmpty(payParamBase.offerId)) {
            arrayOf(
                "payType" to PayMethod.GooglePay.value, // 支付方式
                "type" to payParamBase.payType, // 支付项目
                "projectId" to payParamBase.productId, // 商品id
                "serialize" to (if (TextUtils.isEmpty(serialize)) "" else serialize),
                "currencyCode" to currencyCode,  // 货币缩写
                "currency" to price, // 货币符号
                "isOffer" to (!TextUtils.isEmpty(payParamBase.offerId)), // 使用offer
                "isOfferCode" to !(TextUtils.isEmpty(payParamBase.promoCode)), //  使用offerCode
                "offerId" to payParamBase.offerId,
                "remarks" to payParamBase.remarks // 备注说明
            ).buildToRequestBody(RequestBodyType.JsonData)
        } else {
            arrayOf(
                "payType" to PayMethod.GooglePay.value, // 支付方式
                "type" to payParamBase.payType, // 支付项目
                "projectId" to payParamBase.productId, // 商品id
                "serialize" to (if (TextUtils.isEmpty(serialize)) "" else serialize),
                "currencyCode" to currencyCode,  // 货币缩写
                "currency" to price, // 货币符号
                "isOffer" to (!TextUtils.isEmpty(payParamBase.offerId)), // 使用offer
                "isOfferCode" to !(TextUtils.isEmpty(payParamBase.promoCode)), //  使用offerCode
                "remarks" to payParamBase.remarks // 备注说明
            ).buildToRequestBody(RequestBodyType.JsonData)
        }
        // Only builds the call; requestData below executes it and routes the result to one of
        // three handlers.
        val requestCreateOrder = apiNew.requestCreateOrder(build)

        // Handles any thrown error from the create-order call. It reports NetworkError with money
        // -1 and empty currency fields, because no price is attached on this path.
        val innerException = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    Log.d(
                        TAG,
                        " 准备创建订单和处理掉单。需要处理掉单的productDetails -> $productDetailsStore。开始创建订单 .... 失败！"
                    )

                    // The step is RequestOrderIdFromServer, which tells the caller the failure
                    // came before the billing dialog opened.
                    val payFailedCreateOrder = PaySdk.PayFailed()
                    payFailedCreateOrder.step = SubscriptionDealStep.RequestOrderIdFromServer
                    payFailedCreateOrder.money = -1f
                    payFailedCreateOrder.currencyCode = ""
                    payFailedCreateOrder.currency = ""
                    payFailedCreateOrder.paymentSource = this@ReplenishmentManager.payParamBase.sourcePage
                    val s = it.toString()
                    var finalStr = s
                    // Keeps the failure reason short: an error string of 40 characters keeps only
                    // its first 30, and one of 30 or fewer is kept whole.
                    if (finalStr.length > 30) {
                        finalStr = finalStr.substring(0, 30)
                    }
                    payFailedCreateOrder.failReason = "创建订单失败:$finalStr" +
                            ", 参数: productId:${this@ReplenishmentManager.payParamBase.productId},source:${this@ReplenishmentManager.payParamBase.sourcePage}"

                    // Calls the method parameter, not the field, so this failure reaches the
                    // listener even after destroy has nulled the field.
                    onPayListener.onFailed(
                        GooglePayConstant.NetworkError,
                        GooglePayConstant.NetworkErrorStr,
                        payFailedCreateOrder,
                    )
                    true
                }
            }
        }
        // Handles the server result codes listed in codeRange, which are all promo-code
        // rejections. Each shows a toast and then ends the flow with a failure.
        val self = object : SelfDealExceptionProcessor() {
            override fun codeRange(): List<ResultApiCode> {
                return listOf(
                    ResultApiCode(ResponseCode.PromoCode.Invalid.code),
                    ResultApiCode(ResponseCode.PromoCode.UsageLimitReached.code),
                    ResultApiCode(ResponseCode.PromoCode.Expired.code),
                    ResultApiCode(ResponseCode.PromoCode.NotEnabled.code),
                    ResultApiCode(ResponseCode.PromoCode.AlreadyVip.code),
                )
            }

            // Maps each code to its string resource; any other code falls through to the generic
            // promo_code_err text.
            override fun codeProcessor(): (code: Int) -> Boolean {
                return {
                    val msg = if (it == ResponseCode.PromoCode.Invalid.code) {
                        StringUtils.getString(R.string.promo_code_error_hint)
                    } else if (it == ResponseCode.PromoCode.UsageLimitReached.code) {
                        StringUtils.getString(R.string.promo_code_err_has_been_reached)
                    } else if (it == ResponseCode.PromoCode.Expired.code) {
                        StringUtils.getString(R.string.promo_code_err_expired)
                    } else if (it == ResponseCode.PromoCode.NotEnabled.code) {
                        StringUtils.getString(R.string.promo_code_err_try_again_later)
                    } else if (it == ResponseCode.PromoCode.AlreadyVip.code) {
                        StringUtils.getString(R.string.promo_code_error_already_vip)
                    } else {
                        StringUtils.getString(R.string.promo_code_err)
                    }
                    // The toast is shown before the listener is called, so the user sees the
                    // reason even if the caller shows nothing.
                    ToastUtils.showLong(msg)

                    val payFailedCreateOrder = PaySdk.PayFailed()
                    payFailedCreateOrder.step = SubscriptionDealStep.RequestOrderIdFromServer
                    // Unlike the thrown-error path, this report carries the first pricing phase's
                    // amount, currency code and symbol, with -1 or "" only when the phase is null.
                    payFailedCreateOrder.money =
                        billingResultStoreCurrency?.let { it1 -> it1.priceAmount } ?: -1f
                    payFailedCreateOrder.currencyCode = billingResultStoreCurrency?.priceCurrencyCode ?: ""
                    payFailedCreateOrder.currency =
                        billingResultStoreCurrency?.let { it1 -> it1.currencySymbol } ?: ""

                    payFailedCreateOrder.productId = this@ReplenishmentManager.payParamBase.productId
                    payFailedCreateOrder.offerId = this@ReplenishmentManager.payParamBase.offerId

                    payFailedCreateOrder.paymentSource = this@ReplenishmentManager.payParamBase.sourcePage
                    // Wrapped so that a failure while building the reason string still lets the
                    // listener below be called.
                    runCatching {
                        var finalMsg = msg
                        if (finalMsg.length > 30) {
                            finalMsg = finalMsg.substring(0, 30)
                        }
                        // The message is cut to 30 characters just as in the thrown-error path,
                        // and the numeric code is included untruncated.
                        payFailedCreateOrder.failReason =
                            "创建订单接口异常:$it,msg:$finalMsg, productId:${this@ReplenishmentManager.payParamBase.productId},source:${this@ReplenishmentManager.payParamBase.sourcePage}"
                    }
                    onPayListener.onFailed(
                        GooglePayConstant.NetworkError,
                        GooglePayConstant.NetworkErrorStr,
                        payFailedCreateOrder
                    )

                    true
                }
            }

        }

        // it is the server order id. It becomes the DropOrderCheck key here and the orderID passed
        // to the billing dialog after the record block.
        requestData(requestCreateOrder, onDataSuccessLoaded = {
            runCatching {
                // The record is built inside runCatching, so an exception while filling it does
                // not stop the billing dialog from opening.
                PayLog.i(TAG, "订单创建成功")
                // This row is what later store callbacks look up by order id, update with the
                // purchase token, and delete once the flow resolves.
                val dropOrderCheck = DropOrderCheck()
                dropOrderCheck.serverOrderId = it
                // Amount and currency come from the first pricing phase of the selected offer,
                // matching what was sent to the server.
                dropOrderCheck.priceAmount =
                    billingResultStoreCurrency?.let { it1 -> it1.priceAmount } ?: -1f
                dropOrderCheck.currencyCode = billingResultStoreCurrency?.priceCurrencyCode ?: ""
                dropOrderCheck.currency =
                    billingResultStoreCurrency?.let { it1 -> it1.currencySymbol } ?: ""

                // Product fields come from the method parameter, while the dialog below is given
                // the payParamBase field; both are the same object when entered through pay.
                dropOrderCheck.productId = payParamBase.productId
                dropOrderCheck.payType = payParamBase.payType
                dropOrderCheck.offerId = payParamBase.offerId
                dropOrderCheck.googlePayType = payParamBase.googleStorePayType
                dropOrderCheck.remarks = payParamBase.remarks
                dropOrderCheck.sourcePage = payParamBase.sourcePage
                // Records the user id at order time; the store success callback overwrites it with
                // the current user id.
                dropOrderCheck.userId = UserInfoHelper.userInfo.id.toString()
                // Only the promo-code subclass carries a code to store; for other parameter types
                // promoCode is left unset.
                if (payParamBase is GooglePayParamBasePromoCode) {
                    dropOrderCheck.promoCode = (payParamBase as GooglePayParamBasePromoCode).promoCode
                }

                // Launched on a scope not tied to mainScope and not awaited, so the dialog opens
                // without waiting for the row to be written, and destroy does not cancel the
                // insert.
                CoroutineScope(Dispatchers.IO).launch {
                    AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().insert(dropOrderCheck)
                }
            }

            // 调起支付弹窗
            callGooglePayDialog(this@ReplenishmentManager.payParamBase, it, contains, serialize = "")

            Log.d(
                TAG,
                " 准备创建订单。 -> 开始创建订单 .... 成功！订单号 -> $it。准备上报，最后一步网络请求啦啊！！"
            )
        }, innerDealExceptionProcessor = innerException, selfDealProcessor = self)


    }

    /**
     * 调起支付弹窗
     *
     * @property payParamBase GooglePayParamBase
     * @property orderID String
     * @property productDetails ProductDetails
     */
    private fun callGooglePayDialog(
        payParamBase: GooglePayParamBase,
        orderID: String,
        productDetails: ProductDetails,
        serialize: String
    ) {
        // The dialog is given the order id from the server, and its serialize argument is the
        // empty string passed by startPayCreateOrder.
        PayLog.i(TAG, "callGooglePayDialog:直接补单 调起谷歌弹窗")
        // A new store helper is created for each dialog, and its callbacks report through the
        // onPayListener field.
        val googlePayStoreHelper = GooglePayStoreHelper()
        // The offerId is passed separately, so the store helper can choose the offer on its own.
        googlePayStoreHelper.subscriptionCallBillingDialog(
            orderID,
            productDetails,
            object : GooglePayStoreHelper.OnGooglePayResultListener {
                // Store-side failure: unlike the server failures, it reports the store's own code
                // and message to the caller.
                override fun failed(
                    storeCode: Int, storeMsg: String
                ) {
                    // The step is SDKBuyFailed, which sets this apart from the server-order and
                    // verification failures.
                    val payFailed1 = PaySdk.PayFailed()
                    payFailed1.step = SubscriptionDealStep.SDKBuyFailed
                    // Offer selection only runs when offerId is non-empty, otherwise the first
                    // offer is kept. A missing offer list or phase yields money -1 and empty
                    // currency fields instead of throwing.
                    var selectOffer = productDetails.subscriptionOfferDetails?.get(0)
                    if (!TextUtils.isEmpty(payParamBase.offerId)) {
                        productDetails.subscriptionOfferDetails?.forEach {
                            if (TextUtils.equals(payParamBase.offerId, it.offerId)) {
                                selectOffer = it
                            }
                        }
                    }

                    payFailed1.money =
                        selectOffer?.pricingPhases?.pricingPhaseList?.get(0)?.let { it.priceAmount } ?: -1f
                    payFailed1.currencyCode =
                        selectOffer?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
                    payFailed1.currency =
                        selectOffer?.pricingPhases?.pricingPhaseList?.get(0)?.let { it.currencySymbol } ?: ""
                    payFailed1.paymentSource = payParamBase.sourcePage
                    payFailed1.productId = payParamBase.productId
                    payFailed1.offerId = payParamBase.offerId
                    payFailed1.storeCode = storeCode
                    payFailed1.storeMsg = storeMsg
                    // storeError, storeCode, storeMsg and orderId are filled only on this path
                    // among the failure reports here.
                    payFailed1.storeError = true
                    payFailed1.orderId = orderID
                    // Store messages are cut to their first 30 characters, like the other failure
                    // reasons.
                    var finalMsg = storeMsg
                    if (finalMsg.length > 30) {
                        finalMsg = finalMsg.substring(0, 30)
                    }
                    payFailed1.failReason =
                        "store购买失败:$storeCode,msg:$finalMsg 购买参数:productId:${payParamBase.productId},source:${payParamBase.sourcePage}"

                    // The pending row is removed because no purchase happened, so it no longer
                    // needs to be matched against a store purchase.
                    runCatching {
                        CoroutineScope(Dispatchers.IO).launch {
                            AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().deleteFromId(orderID)
                        }
                    }
                    // Goes through the field with ?., so a destroyed manager drops this report.
                    onPayListener?.onFailed(payFailed1.storeCode, payFailed1.storeMsg, payFailed1)
                }

                override fun hasDropOrder(drop: Purchase) {

                }

                /**
                 * 成功
                 */
                override fun success(
                    mutableList: MutableList<Purchase>, drop: Purchase?
                ) {
                    // Only the first purchase in the list is used; the drop argument is not read.
                    val purchase = mutableList[0]
                    // success。。。 在谷歌支付回调里面的token等等参数，需要立即尝试保存在本地。
                    PayLog.i(TAG, "success: store支付成功jdoe replenishment:" + GsonUtils.toJson(purchase))

                    // Launched on IO and not awaited. If the row is not there yet, or has already
                    // been deleted, nothing is saved.
                    runCatching {
                        CoroutineScope(Dispatchers.IO).launch {
                            // 本地保存谷歌回调数据
                            val dropOrderCheck = AppDatabase.getOrCreateDatabase().getDropOrderCheckDao()
                                .query(orderID)
                            // Marks the row paid with payStatus 1 and stores the store order id
                            // and purchase token, then writes it back through insert.
                            if (dropOrderCheck != null) {
                                dropOrderCheck.payStatus = 1
                                dropOrderCheck.gpaId = purchase.orderId
                                dropOrderCheck.gpaToken = purchase.purchaseToken
                                dropOrderCheck.sourcePage = payParamBase.sourcePage
                                dropOrderCheck.userId = UserInfoHelper.userInfo.id.toString()
                                AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().insert(dropOrderCheck)
                            }
                        }
                    }

                    // Runs alongside verification with no result handling; errors are swallowed
                    // inside saveNextSubInfo and by this runCatching.
                    runCatching {
                        saveNextSubInfo(orderID)
                    }

                    // The server verification has three outcomes: confirmed purchase, purchase
                    // bound to another account, and every other failure. Only the last one leaves
                    // the local row in place.
                    verifyAndConsumeSubscription(
                        orderId = orderID,
                        productId = productDetails.productId,
                        purchaseToken = purchase.purchaseToken,
                        transactionId = purchase.orderId ?: "",
                        onFailed = {
                            var finalMsg = it
                            if (finalMsg.length > 30) {
                                // The failure text from verifyAndConsumeSubscription is cut to 30
                                // characters before it goes into failReason.
                                finalMsg = finalMsg.substring(0, 30)
                            }
                            val payFailed =
                                PaySdk.PayFailed()

                            var selectOffer = productDetails.subscriptionOfferDetails?.get(0)
                            if (!TextUtils.isEmpty(payParamBase.offerId)) {
                                // Same offer choice as the store-failure path: the first offer, or
                                // the last one matching a non-empty offerId.
                                productDetails.subscriptionOfferDetails?.forEach {
                                    if (TextUtils.equals(payParamBase.offerId, it.offerId)) {
                                        selectOffer = it
                                    }
                                }
                            }

                            payFailed.step = SubscriptionDealStep.VerifyOrder
                            payFailed.productId = payParamBase.productId
                            payFailed.offerId = payParamBase.offerId
                            payFailed.money =
                                selectOffer?.pricingPhases?.pricingPhaseList?.get(0)?.let { it.priceAmount }
                                    ?: -1f
                            payFailed.currencyCode = selectOffer?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                                ?: ""
                            payFailed.currency =
                                selectOffer?.pricingPhases?.pricingPhaseList?.get(0)?.let { it.currencySymbol }
                                    ?: ""
                            payFailed.paymentSource = payParamBase.sourcePage
                            payFailed.failReason = "消费订单失败:$finalMsg" +
                                    ",productId:${payParamBase.productId},source:${payParamBase.sourcePage}"

                            onPayListener?.onFailed(
                                GooglePayConstant.NetworkError,
                                GooglePayConstant.NetworkErrorStr,
                                payFailed
                            )
                        },
                        otherAccountBuy = {
                            // 清除本地订单数据
                            runCatching {
                                // The server says the subscription belongs to another account, so
                                // the pending row is removed; the caller receives AlreadyPurchase
                                // with no price data.
                                CoroutineScope(Dispatchers.IO).launch {
                                    AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().deleteFromId(orderID)
                                }
                            }

                            val payFailedOtherAccountBuy = PaySdk.PayFailed()
                            payFailedOtherAccountBuy.step = SubscriptionDealStep.VerifyOrder
                            payFailedOtherAccountBuy.money = -1f
                            payFailedOtherAccountBuy.currencyCode = ""
                            payFailedOtherAccountBuy.currency = ""
                            payFailedOtherAccountBuy.paymentSource =
                                payParamBase.sourcePage
                            payFailedOtherAccountBuy.failReason = "该账号已经在其他平台购买" +
                                    "参数:productId:${payParamBase.productId}," +
                                    "source:${payParamBase.sourcePage} "

                            onPayListener?.onFailed(
                                GooglePayConstant.AlreadyPurchase,
                                GooglePayConstant.AlreadyPurchaseStr,
                                payFailedOtherAccountBuy
                            )
                        },
                        onPurchased = {
                            // 清除本地订单数据
                            runCatching {
                                // Verified purchase: the row is deleted first, then a PaySuccess
                                // is built and sent to the listener.
                                CoroutineScope(Dispatchers.IO).launch {
                                    AppDatabase.getOrCreateDatabase().getDropOrderCheckDao().deleteFromId(orderID)
                                }
                            }
                            val paySuccess = PaySdk.PaySuccess()
                            paySuccess.orderId = orderID
                            paySuccess.productId = payParamBase.productId
                            paySuccess.offerId = payParamBase.offerId
                            paySuccess.paymentSource = payParamBase.sourcePage
                            paySuccess.transactionId = purchase.orderId.toString()

                            var selectOffer = productDetails.subscriptionOfferDetails!![0]
                            productDetails.subscriptionOfferDetails?.forEach {
                                // Defaults to the first offer, which requires a non-null,
                                // non-empty offer list, and takes the last one whose offerId
                                // equals the requested one.
                                if (TextUtils.equals(it.offerId, payParamBase.offerId)) {
                                    selectOffer = it
                                }
                            }
                            productDetails.subscriptionOfferDetails?.forEach {
                                if (TextUtils.equals(it.offerId, purchase.orderId)) {
                                    selectOffer = it
                                }
                            }

                            paySuccess.money =
                                selectOffer.pricingPhases.pricingPhaseList[0].priceAmount
                            paySuccess.currencyCode = selectOffer.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                            paySuccess.currency =
                                selectOffer.pricingPhases.pricingPhaseList[0].currencySymbol
                            paySuccess.serialize = orderID
                            paySuccess.type = payParamBase.payType.toString()

                            PayLog.i(
                                TAG,
                                "replenishment 支付成功回调前的埋点数据:" + GsonUtils.toJson(paySuccess)
                            )

                            onPayListener?.onSuccess(paySuccess)
                        }
                    )
                }
            },
            serialize,
            payParamBase.offerId
        )
    }

    /**
     * 验证订单。三个回调
     *
     * @property orderId String
     * @property productId String
     * @property purchaseToken String
     * @property transactionId String
     * @property onFailed Function1<String, Unit>
     * @property otherAccountBuy Function0<Unit>
     * @property onPurchased Function0<Unit>
     */
    private fun verifyAndConsumeSubscription(
        orderId: String,
        productId: String,
        purchaseToken: String,
        transactionId: String,
        onFailed: (String) -> Unit,
        otherAccountBuy: () -> Unit, // 当前存在google的订阅，已经绑定到其他账号
        onPurchased: () -> Unit // 订阅已经是购买状态

    ) {
        // Links the server order id to the store purchase through the product id, the purchase
        // token and the store order id sent as transactionId.
        val requestBodySyncGpayResult = arrayOf(
            "orderId" to orderId,
            "subscriptionId" to productId,
            "purchaseToken" to purchaseToken,
            "transactionId" to transactionId
        ).buildToRequestBody(RequestBodyType.JsonData)
        // Only builds the call; requestData below runs it and sends each outcome to exactly one of
        // the three callbacks.
        val syncGpayResult = apiNew.verifySubOrderStatus(requestBodySyncGpayResult)

        // The success payload is a Boolean: true means the server reports the subscription as
        // purchased.
        requestData(
            syncGpayResult,
            onDataSuccessLoaded = {
                if (it) {
                    onPurchased()
                } else {
                    // A reachable server that returns false is treated as a verification failure,
                    // not as a network error.
                    onFailed("请求服务器成功，服务器返回的isPurchased为false")
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Any thrown error becomes an onFailed call with the error message, which may be
                // the text "null" when the throwable has no message.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        onFailed("请求服务器失败：" + it.message)
                        true
                    }
                }

            },
            selfDealProcessor = object : SelfDealExceptionProcessor() {

                // Only the different-account code is claimed here, so other server codes are not
                // turned into otherAccountBuy.
                override fun codeRange(): List<ResultApiCode> {
                    return listOf(ResultApiCode(ResponseCode.User.GooglePurchaseDifferentAccount.code))
                }

                // For the matching code, otherAccountBuy is invoked; the lambda returns true
                // whether or not the code matched.
                override fun codeProcessor(): (code: Int) -> Boolean {
                    return {
                        if (it == ResponseCode.User.GooglePurchaseDifferentAccount.code) {
                            otherAccountBuy()
                        }
                        true
                    }
                }

            }
        )
    }

    /**
     * Reads the payParamBase field, so it must only be called after pay has set it. It sends the
     * order id with the current product and offer ids.
     */
    fun saveNextSubInfo(orderId: String) {
        val requestBody = arrayOf(
            "orderId" to orderId,
            "projectId" to payParamBase.productId,
            "offerId" to payParamBase.offerId
        ).buildToRequestBody(RequestBodyType.JsonData)
        val saveNextSubInfo = apiNew.saveNextSubInfo(requestBody)

        // Fire-and-forget: the success callback is empty, and the error handler returns true
        // without reporting anything to the caller.
        requestData(
            saveNextSubInfo,
            onDataSuccessLoaded = { },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        true
                    }
                }
            }
        )
    }

    /**
     * Inside the class body, bare TAG resolves to the instance property, so this constant is
     * reached only through the class name.
     */
    companion object {
        const val TAG = "jdoe ReplenishmentManager"
    }
}
