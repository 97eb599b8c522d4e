/*
 * Recovers a Google Play subscription purchase that was paid but never acknowledged, by
 * registering it with the app server so the account is upgraded. Control runs as a chain of
 * callbacks: connect the billing client, load the last incomplete purchase, fetch subscription
 * product ids from the server, fetch their ProductDetails from Google, create a server order, then
 * verify it with the server. Each stage either moves to the next or ends the chain with one
 * OnExDropListener call and, for some steps, a failure event through GooglePayEventUtil. The
 * verify stage may repeat on the main-thread handler, counted by testStep. The billing client is
 * created lazily and cancelled when the observed lifecycle reaches ON_DESTROY.
 */
package com.belnovik.libcore.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.util.GooglePayEventUtil
import com.belnovik.libcore.base.ext.mailTo
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.PayMethod
import com.belnovik.libcore.network.ProductType
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.base.MKBaseBindingCompactActivity
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.belnovik.libcore.pay.priceAmount
import com.belnovik.libcore.pay.currencySymbol

/**
 * Runs one recovery pass per startCheckDropOrderAndDeal call, and reports the outcome only through
 * onExDropListener. sourcePage changes the flow: ChangeSubscription shows dialogs and skips some
 * failure events, and PremiumPage is the only page told about the guest skip.
 */
class ExDropOrderDealHelper(
    private val mActivity: MKBaseBindingCompactActivity<*>,
    private val sourcePage: SourcePage,
    private val isAutoDeal: Boolean = true,
    private val onExDropListener: OnExDropListener? = null,
) : LifecycleEventObserver {
    /**
     * Counts verify attempts for the current order. Order creation resets it to 0, and
     * restartVerify increments it. Trace: the first failed verify reports attempt 0 and sets it to
     * 1, and so on until the fourth failure reports 3 and sets it to 4. Since 4 > 3 the pass gives
     * up, so there are four verify calls in all, separated by three 5-second waits.
     */
    private var testStep = 0
    private val TAG = "ExDropOrderDealHelper"
    /**
     * Resolved once per helper instance, and shared by the product-list, create-order and verify
     * requests.
     */
    private val apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    var dealStatus: DropOrderDealStatus = DropOrderDealStatus.Dealing
        private set

    /**
     * Lazy, so the guest path never builds or connects a billing client. Note that onStateChanged
     * still reads it on destroy.
     */
    private val mGoogleBillingClient: GoogleBillingPayHelper by lazy {
        GoogleBillingPayHelper(mActivity, PayType.InAppSubscription)
    }
    /**
     * Main-looper handler that runs the delayed verify retries and the final contact dialog.
     */
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 检查掉单信息，并处理
     */
    fun startCheckDropOrderAndDeal() {
        // Guests end the pass with no billing work. Only PremiumPage receives dealSuccess(false,
        // null); for every other source page no listener method is called in this branch.
        if (UserInfoHelper.isGuestUser()) {
            if (sourcePage == SourcePage.PremiumPage) {
                Log.d(TAG, "游客模式，无需检查掉单，直接跳过，默认无掉单情况")
                onExDropListener?.dealSuccess(false, null)
            }
            Log.d(TAG, "游客模式，无需检查掉单")
        } else {
            Log.d(TAG, "开始检查掉单信息")
            // The first lambda is the connection-failure path and the second the success path.
            // This is the only dealFailed call that passes initClientFailed = true.
            mGoogleBillingClient.connect({
                Log.d(TAG, "掉单信息准备检查前，谷歌服务器连接失败")
                sendErrorEventToSensorServer(null, SubscriptionDealStep.InitClient, "掉单信息准备检查前，谷歌服务器连接失败")
                onExDropListener?.dealFailed(SubscriptionDealStep.InitClient, true, null, "连接Google Play失败咧")
            }, {
                Log.d(TAG, "掉单信息准备检查前，谷歌服务器连接完毕，查询掉单信息")
                startGetLastPurchaseAndProductInfo()
            })
        }
    }

    /**
     * 调Google的获取上一个订单信息
     */
    private fun startGetLastPurchaseAndProductInfo() {
        mGoogleBillingClient.dealLastIncompleteOrder(object :
            GoogleBillingPayHelper.IncompleteOrderLoadListener {

            override fun dataLoaded(purchaseList: List<Purchase>) {
                Log.d(TAG, "上一单信息查询成功：大小(" + purchaseList.size + ")")
                // An empty list means Google holds no pending purchase, so the pass ends as "no
                // drop order".
                if (purchaseList.isEmpty()) {
                    onExDropListener?.dealSuccess(false, null)
                    return
                }

                // 只处理列表中的第一个订单
                val purchase = purchaseList[0]
                Log.d(TAG, "遍历并处理订单信息  -> $purchase")

                //是否需要处理
                if (!purchase.isAcknowledged) {
                    Log.d(TAG, "订单未确认，准备确认订单信息。")
                    // On the change-subscription page the user first sees a notice, and recovery
                    // starts only from the dialog's confirm callback. mActivity.post puts the
                    // dialog on the UI thread.
                    if (sourcePage == SourcePage.ChangeSubscription) {
                        // 通知处理，处理完，再执行处理
                        mActivity.post {
                            CommonHintDialog(mActivity as Context).show(
                                mActivity.getString(R.string.ex_drop_order_dealed_dialog),
                                confirmText = mActivity.getString(R.string.ok)
                            ) {
                                getProductInfoAndGetServerOrderId(purchase)
                            }
                        }
                    } else {
                        getProductInfoAndGetServerOrderId(purchase)
                    }
                } else {
                    Log.d(TAG, "订单已确认，无需处理掉单信息")
                    onExDropListener?.dealSuccess(false, purchase)
                }
            }

            // sendErrorEventToSensorServer uploads nothing for CheckLastOrderInfo, so this failure
            // is only logged and passed to the listener.
            override fun dataLoadFailed(message: String) {
                Log.d(TAG, "查询掉单信息失败： $message")
                sendErrorEventToSensorServer(
                    null,
                    SubscriptionDealStep.CheckLastOrderInfo,
                    "查询订单信息失败：$message"
                )
                onExDropListener?.dealFailed(
                    SubscriptionDealStep.CheckLastOrderInfo,
                    false,
                    null,
                    "查询订单信息失败：$message"
                    )
            }
        })
    }

    /**
     * Public entry that can also be called with an already known purchase. It collects four
     * product ids from the server's subscription list, asks Google for their details, and hands
     * the details on to order creation.
     */
    fun getProductInfoAndGetServerOrderId(purchase: Purchase) {
        Log.d(TAG, "向服务器请求订阅商品列表")
        requestData(apiNew.fetchSubscriptionProductList(), onDataSuccessLoaded = {
            Log.d(TAG, "向服务器请求订阅商品列表：成功。向谷歌获取价格信息")
            mGoogleBillingClient.getProductInfo(arrayListOf<String>().apply {
                add(it.monthProduct.productId)
                add(it.yearProduct.productId)
                add(it.currentBlackFridayProduct2022.productId)
                add(it.blackFridayYearProduct2022.productId)
            }, object : GoogleBillingPayHelper.ProductLoadedListener {
                override fun dataLoaded(dataList: List<ProductDetails>) {
                    Log.d(TAG, "向服务器请求订阅商品列表：成功。向谷歌获取价格信息：成功！准备创建订单和处理掉单")
                    startCreateOrderAndPrepareContinueOrderSubscription(dataList.toMutableList(), purchase)
                }

                // Ends the pass. The purchase stays unacknowledged on Google's side, so a later
                // pass can find it again.
                override fun dataLoadFailed(message: String) {
                    sendErrorEventToSensorServer(
                        purchase,
                        SubscriptionDealStep.GetProductDetailsFromGoogle,
                        "向服务器请求订阅商品列表：成功。向谷歌获取价格信息：失败"
                    )
                    onExDropListener?.dealFailed(
                        SubscriptionDealStep.GetProductDetailsFromGoogle,
                        false,
                        purchase,
                        "向服务器请求订阅商品列表：成功。向谷歌获取价格信息：失败"
                    )
                    Log.d(TAG, "向服务器请求订阅商品列表：成功。向谷歌获取价格信息：失败！")
                }
            })
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            // Any failure of the product-list request ends the pass with GetProductIdFromServer.
            // The event is uploaded only outside ChangeSubscription.
            override fun onErrorAll(): (Throwable) -> Boolean = {
                sendErrorEventToSensorServer(
                    purchase,
                    SubscriptionDealStep.GetProductIdFromServer,
                    "向服务器请求订阅商品列表：失败"
                )
                Log.d(TAG, "向服务器请求订阅商品列表：失败")
                onExDropListener?.dealFailed(
                    SubscriptionDealStep.GetProductIdFromServer,
                    false,
                    purchase,
                    "向服务器请求订阅商品列表：失败"
                )
                true
            }
        })
    }

    /**
     * 利用商品列表获取id和价格
     */
    private fun startCreateOrderAndPrepareContinueOrderSubscription(
        dataList: MutableList<ProductDetails>,
        purchase: Purchase
    ) {
        // Only the first product of the purchase is recovered. dataList must be non-empty because
        // dataList[0] is read as the fallback before the loop. If no item matches, that first
        // item's prices are sent; if several match, the last one wins.
        val productId = purchase.products[0]
        Log.d(TAG, " 准备创建订单和处理掉单。需要处理掉单的productId -> $productId")
        var productDetails = dataList[0]
        // 遍历订单ID列表获得对应item的 productDetails 信息
        for (item in dataList) {
            if (item.productId == productId) {
                productDetails = item
            }
        }
        Log.d(TAG, " 准备创建订单和处理掉单。需要处理掉单的productDetails -> $productDetails。开始创建订单 ....")

        // "type" is chosen by substring. For example, an id containing "yearly" sends VIPYearly,
        // and any other id sends VIPMonthly. The currency code, symbol and amount come from the
        // first offer's first pricing phase, and an empty string is sent when that chain yields
        // null. "serialize" is always sent empty.
        requestData(
            apiNew.requestCreateOrder(
                arrayOf(
                    "payType" to PayMethod.GooglePay,
                    "type" to (if (productId.contains("yearly")) ProductType.VIPYearly else ProductType.VIPMonthly),
                    "projectId" to productId,
                    "serialize" to "",
                    "currencyCode" to (productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                        0
                    )?.priceCurrencyCode ?: ""),
                    "currency" to (productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                        0
                    )?.let { it.currencySymbol }
                        ?: ""),
                    "paymentPrice" to (productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                        0
                    )?.let { it.priceAmount } ?: "")
                ).buildToRequestBody(RequestBodyType.JsonData)
            ),
            onDataSuccessLoaded = { orderIdAndToken ->
                Log.d(TAG, " 准备创建订单和处理掉单。需要处理掉单的productDetails -> $productDetails。开始创建订单 .... 成功！订单号 -> $orderIdAndToken。准备上报，掉单的最后一步网络请求啦啊！！")
                testStep = 0
                // 订单创建成功，开始调用 verifyOrder 处理
                verifyLastStepInServer(orderIdAndToken, productId, purchase)
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // A create-order failure ends the pass at once; it is not retried like the verify
                // step.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    Log.d(
                        TAG,
                        " 准备创建订单和处理掉单。需要处理掉单的productDetails -> $productDetails。开始创建订单 .... 失败！"
                    )
                    sendErrorEventToSensorServer(
                        purchase,
                        SubscriptionDealStep.RequestOrderIdFromServer,
                        "准备创建订单和处理掉单。需要处理掉单的productDetails -> $productDetails。开始创建订单 .... 失败！"
                    )
                    onExDropListener?.dealFailed(
                        SubscriptionDealStep.RequestOrderIdFromServer,
                        false,
                        purchase,
                        "准备创建订单和处理掉单。需要处理掉单的productDetails -> $productDetails。开始创建订单 .... 失败！"
                    )
                    true
                }
            }
        )
    }

    /**
     * 利用订单ID调用节口，告诉服务器掉单处理一下吧
     */
    private fun verifyLastStepInServer(
        orderIdAndToken: String,
        productId: String,
        purchase: Purchase
    ) {
        // Sends the server order id, the product id, the purchase token and Google's order id as
        // transactionId. There are three outcomes: true upgrades and succeeds; false or any
        // request error retries through restartVerify; the different-account code fails
        // immediately with no retry.
        requestData(
            apiNew.verifySubOrderStatus(
                arrayOf(
                    "orderId" to orderIdAndToken,
                    "subscriptionId" to productId,
                    "purchaseToken" to purchase.purchaseToken,
                    "transactionId" to purchase.orderId
                ).buildToRequestBody(RequestBodyType.JsonData)
            ), onDataSuccessLoaded = { isPurchased ->
            if (isPurchased) {
                Log.d(TAG, "掉单处理结果 -> 成功！ 已升级为VIP")
                // The success event is tagged with the source page, and the listener then learns a
                // drop order was really recovered.
                sendSuccessEventFromServer(purchase)
                onExDropListener?.dealSuccess(true, purchase)
            } else {
                Log.d(TAG, "掉单处理结果 -> 失败！ isPurchased 为false")
                restartVerify(
                    orderIdAndToken,
                    productId,
                    purchase,
                    "掉单处理结果 -> 失败！ isPurchased 为false"
                )
            }
        },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    Log.d(TAG, "掉单处理最后一步请求失败！")
                    restartVerify(
                        orderIdAndToken,
                        productId,
                        purchase,
                        "掉单处理最后一步请求失败。VerifyOrder失败咯"
                    )
                    true
                }
            },
            selfDealProcessor = object : SelfDealExceptionProcessor() {
                // Only the different-account code is routed to codeProcessor below.
                override fun codeRange(): MutableList<ResultApiCode> = mutableListOf(
                    ResultApiCode(ResponseCode.User.GooglePurchaseDifferentAccount.code)
                )

                // Returns true for every code it receives, but reports and ends the pass only for
                // the different-account code. The event text uses the current testStep without
                // incrementing it.
                override fun codeProcessor(): (Int) -> Boolean = { code ->
                    if (code == ResponseCode.User.GooglePurchaseDifferentAccount.code) {
                        Log.d(
                            TAG,
                            "掉单处理最后一步请求失败： 当前谷歌账号已帮其他平台账号购买了 VIP 的情况"
                        )
                        sendErrorEventToSensorServer(
                            purchase,
                            SubscriptionDealStep.VerifyOrder,
                            "第${testStep}次重试： 掉单处理最后一步请求失败： 当前谷歌账号已帮其他平台账号购买了 VIP 的情况"
                        )
                        onExDropListener?.dealFailed(
                            SubscriptionDealStep.VerifyOrder,
                            false,
                            purchase,
                            "掉单处理最后一步请求失败： 当前谷歌账号已帮其他平台账号购买了 VIP 的情况"
                        )
                    }
                    true
                }
            })
    }

    /**
     * Decides between another verify attempt and giving up. It reports each failed attempt first,
     * then uses testStep to pick the branch.
     */
    private fun restartVerify(
        orderIdAndToken: String,
        productId: String,
        purchase: Purchase,
        failedReason: String
    ) {
        // The attempt number is logged before the increment, so reported numbers run 0, 1, 2, 3.
        sendErrorEventToSensorServer(
            purchase,
            SubscriptionDealStep.VerifyOrder,
            "第${testStep}次重试：$failedReason"
        )

        testStep += 1
        // Gives up on the fourth consecutive failure. Below that, it schedules another verify with
        // the same order id, product and purchase.
        if (testStep > 3) {
            // Only the change-subscription page shows the contact dialog. Its confirm button opens
            // a mail composer through mailTo; every page still gets dealFailed below.
            if (sourcePage == SourcePage.ChangeSubscription) {
                mHandler.post {
                    CommonHintDialog(mActivity as Context).show(
                        "Sorry, a problem was encountered when processing your order. Please contact us at help@company.example",
                        cancelText = "Cancel",
                        confirmText = "Contact Us"
                    ) {
                        (mActivity as Context).mailTo(
                            "help@company.example"
                        )
                    }
                }
            }
            onExDropListener?.dealFailed(
                SubscriptionDealStep.VerifyOrder,
                false,
                purchase,
                failedReason
            )
        } else {
            // The 5000 ms delay runs on the main looper, so the retried request starts from the UI
            // thread.
            mHandler.postDelayed(
                { verifyLastStepInServer(orderIdAndToken, productId, purchase) },
                5000
            )
        }
    }

    /**
     * The PaySuccess event carries the purchase and the source page name.
     */
    private fun sendSuccessEventFromServer(purchase: Purchase) {
        GooglePayEventUtil.eventUserSupplement(PaySdk.PaySuccess().apply {
            paymentSource = sourcePage.sourcePageName
        }, purchase)
    }

    /**
     * Filters failure events by page and step. On ChangeSubscription, the two Google/server
     * product steps, InitClient and CheckLastOrderInfo are dropped silently. On any page,
     * InitClient and CheckLastOrderInfo are only logged. For example, RequestOrderIdFromServer and
     * VerifyOrder are uploaded from every page, while GetProductIdFromServer is uploaded only from
     * other pages.
     */
    fun sendErrorEventToSensorServer(
        purchase: Purchase?,
        step: SubscriptionDealStep,
        failedReason: String
    ) {
        if (sourcePage == SourcePage.ChangeSubscription) {
            if (step == SubscriptionDealStep.GetProductDetailsFromGoogle
                || step == SubscriptionDealStep.GetProductIdFromServer
                || step == SubscriptionDealStep.InitClient
                || step == SubscriptionDealStep.CheckLastOrderInfo
            ) {
                //ignore
                return
            }
        }

        if (step == SubscriptionDealStep.InitClient || step == SubscriptionDealStep.CheckLastOrderInfo) {
            Log.d(TAG, "sendErrorEventToSensorServer: 这种情况无需上报神策")
        } else {
            // purchase may be null here, as with InitClient calls, but those are filtered out
            // above.
            GooglePayEventUtil.eventUserSupplement(PaySdk.PayFailed().apply {
                failReason = failedReason
                paymentSource = sourcePage.sourcePageName
            }, purchase)
        }
    }


    /**
     * Only ON_DESTROY acts. The cancel call is wrapped in safeRun, and reading the lazy property
     * here creates the client if it was never used.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                safeRun {
                    mGoogleBillingClient.cancel()
                }
            }
            else -> {}
        }
    }

    /**
     * Receives exactly one terminal call per pass in most branches. The guest branch on pages
     * other than PremiumPage calls neither method.
     */
    interface OnExDropListener {
        fun dealFailed(
            step: SubscriptionDealStep,
            initClientFailed: Boolean,
            purchase: Purchase?,
            message: String
        )

        /**
         * hasDropOrder is true only after the server verify returned true. It is false for an
         * empty purchase list, an acknowledged purchase, or the PremiumPage guest skip.
         */
        fun dealSuccess(hasDropOrder: Boolean, purchase: Purchase?)
    }

}
