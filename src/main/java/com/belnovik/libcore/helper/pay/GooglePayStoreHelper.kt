/*
 * Wraps the Google Play Billing client so that subscription and product details can be queried,
 * owned purchases listed and a subscription purchase or switch started. Every public operation
 * first stores its callbacks in fields and then calls startConnectGoogle, which builds a new
 * BillingClient and connects it; the work itself runs in the connection's success callback.
 * Results are posted through mainScope to the main thread, except in getProductInfo, whose query
 * callback calls its listener directly. Purchase results come back through the client's
 * purchases-updated listener and go to onGooglePayResultListener, which is cleared after each
 * result. The callback fields are shared, so a newer call replaces the callbacks of one still
 * pending, and destroy makes the helper unusable afterwards.
 */
package com.belnovik.libcore.helper.pay

import android.text.TextUtils
import android.util.Log
import com.belnovik.libcore.appContext
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.helper.UserInfoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.GsonUtils

/**
 * Keeps one BillingClient reference at a time, and each connect call replaces it, so create a
 * helper per screen or flow and call destroy when finished with it.
 */
class GooglePayStoreHelper {

    /**
     * Set only by getProductInfo, so a second call before the first finishes sends both results to
     * the newer listener.
     */
    private var productLoadedListener: ProductLoadedListener? = null

    interface ProductLoadedListener {
        fun dataLoaded(productDetailsList: List<ProductDetails>)
        fun dataLoadFailed(msg: String)
    }

    private var onGooglePayResultListener: OnGooglePayResultListener? = null

    interface OnGooglePayResultListener {
        /**
         * The purchases-updated listener in this class calls success with the purchase list only,
         * so dropPurchase keeps its null default.
         */
        fun success(purchases: MutableList<Purchase>, dropPurchase: Purchase? = null)
        fun failed(code: Int, msg: String)
        fun hasDropOrder(purchase: Purchase)
    }

    /**
     * Every listener call and reconnect step is posted here; once destroy cancels it, later
     * launches do not run.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)
    private val ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * Built once on the first connect, then reused by every later startConnection on each new
     * client; only destroy clears it.
     */
    private var callbackConnect: BillingClientStateListener? = null

    companion object {
        const val TAG = "zhaoy谷歌链接管理"
    }

    /**
     * Queries all given IDs as subscriptions in one request; any connection failure reports the
     * fixed code -10086 text, whatever the real code was.
     */
    fun getProductInfo(
        productList: List<String>,
        productLoadedListenerTmp: ProductLoadedListener
    ) {
        mainScope.launch {
            productLoadedListener = productLoadedListenerTmp
            // The trailing lambda is the success callback, run after setup finishes with response
            // code 0.
            startConnectGoogle(onConnectFailed = { code, msg ->
                mainScope.launch {
                    productLoadedListener?.dataLoadFailed("Code: -10086, Message: 连接谷歌服务异常")
                }
            }) {
                Log.i(TAG, "getProductInfo: 连接google成功后,开始获取商品信息111")
                mainScope.launch {
                    mGoogleBillingClient?.let { client ->
                        val paramsBuilder = QueryProductDetailsParams.newBuilder()
                        val paramsList = mutableListOf<QueryProductDetailsParams.Product>()
                        productList.forEach {
                            val prod = QueryProductDetailsParams.Product.newBuilder().setProductType("subs").setProductId(it).build()
                            paramsList.add(prod)
                        }
                        val params = paramsBuilder.setProductList(paramsList).build()
                        client.queryProductDetailsAsync(params) { billingResult, prodInfo ->
                            Log.i(TAG, "getProductInfo: 获取商品成功112")
                            val productDetailsList = prodInfo
                            // Code 0 is OK; an OK reply with no products is still reported through
                            // dataLoadFailed, with the code and debug message.
                            if (billingResult.responseCode == 0 && productDetailsList.isNotEmpty()) {
                                productLoadedListener?.dataLoaded(productDetailsList.toMutableList())
                            } else {
                                productLoadedListener?.dataLoadFailed("Code: ${billingResult.responseCode}, Message: ${billingResult.debugMessage}")
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * These hold the callbacks of the latest public startConnectGoogle call; endConnectGoogle and
     * destroy set them to null, so late connection events then reach nobody.
     */
    private var onConnectFailedThis: ((code: Int, msg: String) -> Unit)? = null
    private var onConnectSuccessThis: (() -> Unit)? = null
    /**
     * Resets the give-up flag and the retry counter so each new request gets its full reconnect
     * budget, then connects on the main scope.
     */
    fun startConnectGoogle(
        onConnectFailed: ((code: Int, msg: String) -> Unit),
        onConnectSuccess: () -> Unit
    ) {
        onConnectSuccessThis = onConnectSuccess
        onConnectFailedThis = onConnectFailed

        failed = false
        failedTryCount = 0

        Log.i(TAG, "startConnectGoogle: 开始连接谷歌store111")
        mainScope.launch {
            startConnectGoogle()
        }
    }

    /**
     * Drops the current client reference and builds and connects a fresh client; the disconnect
     * handler also calls this for each retry.
     */
    private fun startConnectGoogle() {
        failed = false
        runCatching {
            mGoogleBillingClient = null
        }
        if (callbackConnect == null) {
            callbackConnect = object : BillingClientStateListener {
                // Retry trace: the counter goes from 0 to 1 and 2 with a reconnect each time; the
                // third disconnect makes it 3, which is over 2, so failure -1 is reported with an
                // empty message and the connection is ended.
                override fun onBillingServiceDisconnected() {
                    mainScope.launch {
                        Log.i(TAG, "链接断开 001:")
                        // After giving up, or after destroy, later disconnect events are ignored
                        // until a public startConnectGoogle resets the flag.
                        if (failed) {
                            return@launch
                        }
                        Log.i(TAG, "链接断开 002:")
                        //断开超过两次后放弃重连
                        failedTryCount++
                        if (failedTryCount > 2) {
                            Log.i(TAG, "链接断开 003:")
                            failed = true
                            Log.i(TAG, "onBillingSetupFinished: 重试之后仍然连接失败:-1")
                            onConnectFailedThis?.invoke(-1, "")

                            Log.i(TAG, "链接断开 004:开始释放链接资源")
                            endConnectGoogle()
                            return@launch
                        }
                        Log.i(TAG, "链接断开 005:开始重新链接")
                        startConnectGoogle()
                    }
                }

                // Either result resets the counter, so the limit of three applies to disconnects
                // in a row with no setup finishing in between.
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    mainScope.launch {
                        Log.i(
                            TAG,
                            "onBillingSetupFinished: 结束,回调(0成功其他异常):${billingResult.responseCode}, ${billingResult.debugMessage}"
                        )
                        if (billingResult.responseCode == 0) {
                            onConnectSuccessThis?.invoke()
                        } else {
                            Log.i(
                                TAG,
                                "onBillingSetupFinished连接失败:${billingResult.responseCode}, ${billingResult.debugMessage}·"
                            )
                            onConnectFailedThis?.invoke(
                                billingResult.responseCode,
                                billingResult.debugMessage
                            )
                        }
                        failedTryCount = 0
                    }
                }

            }
        }
        // If building the client throws, the error is only logged, the client stays null,
        // startConnection is skipped and neither connection callback ever fires.
        runCatching {
            mGoogleBillingClient =
                BillingClient.newBuilder(appContext)
                    .setListener { code, msg ->
                        mainScope.launch {
                            Log.i(TAG, "支付结果:${code.responseCode},msg:${code.debugMessage}")
                            // Only OK with a non-null list counts as success; USER_CANCELED and
                            // every other code, including OK with a null list, go to failed.
                            if (code.responseCode == BillingClient.BillingResponseCode.OK && msg != null) {
                                Log.i(TAG, "支付成功: ")
                                onGooglePayResultListener?.success(msg)
                            } else if (code.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                                Log.i(TAG, "支付失败2: ${code.responseCode},msg:${code.debugMessage}")
                                onGooglePayResultListener?.failed(code.responseCode, code.debugMessage)
                            } else {
                                Log.i(TAG, "支付失败3: ${code.responseCode},msg:${code.debugMessage}")
                                onGooglePayResultListener?.failed(code.responseCode, code.debugMessage)
                            }
                            // Cleared after one result so a later purchase update cannot reach a
                            // caller whose flow has already finished.
                            onGooglePayResultListener = null
                        }
                    }
                    .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts()
                            .enablePrepaidPlans().build()
                    )
                    .build()
        }.exceptionOrNull()?.run {
            Log.i(TAG, "startConnectGoogle: 连接失败:${this}")
        }
        callbackConnect?.let {
            mGoogleBillingClient?.startConnection(it)
        }
    }

    /**
     * Picks an offer token, builds either a new purchase or a subscription switch, stores the
     * result listener and then launches the Play purchase sheet once connected.
     */
    fun subscriptionCallBillingDialog(
        orderId: String,
        productDetails: ProductDetails,
        onGooglePayResultListener: OnGooglePayResultListener,
        oldPurchaseToken: String,
        offerId: String,
        oldPurId: String = ""
    ) {
        Log.d("zhaoy", "2开启谷歌支付 oldPurchase为 -> $oldPurchaseToken")
        var offerToken = ""

        //没有任何优惠id时使用第一个优惠的token
        val hasOffer = productDetails.subscriptionOfferDetails?.let {
            it.map { it.offerId }
        }?.any {
            !TextUtils.isEmpty(it)
        } ?: false

        if (!hasOffer) {
            offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken.toString()
        }
        // Scans all offers, so the last one whose offerId matches wins; with offers [no id, "p1"],
        // offerId "p1" picks p1's token, while an empty or unmatched offerId leaves the token
        // empty.
        if (offerId.isNotEmpty()) {
            val list = productDetails.subscriptionOfferDetails
            if (list != null) {
                for (offer in list) {
                    if (offer.offerId == offerId) {
                        offerToken = offer.offerToken
                    }
                }
            }
        }
        val skuLst =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        // An empty old token means a fresh purchase; otherwise the old purchase token is passed in
        // SubscriptionUpdateParams so Play treats it as a switch.
        val billingParams = if (TextUtils.isEmpty(
                oldPurchaseToken
            )
        ) {
            Log.i("zhaoy", "zhaoy 订阅时候,没有旧订阅 是新订阅")
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    skuLst
                )
                .setObfuscatedAccountId(UserInfoHelper.getUserInfo().id.toString())
                .setObfuscatedProfileId(orderId)
                .build()
        } else {
            Log.i("zhaoy", "zhaoy 订阅时候,已经有旧订阅了 是切换订阅")
            val subscriptionUpdateParams =
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchaseToken)
                    .setSubscriptionReplacementMode(6)
                    .build()
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    skuLst
                )
                .setSubscriptionUpdateParams(subscriptionUpdateParams)
                .setObfuscatedAccountId(UserInfoHelper.getUserInfo().id.toString())
                .setObfuscatedProfileId(orderId)
                .build()
        }
        Log.i("zhaoy", "切换订阅的参数:${GsonUtils.toJson(billingParams)}")
        // Stored before connecting because the purchases-updated listener on the client about to
        // be built reads this field when the result arrives.
        this.onGooglePayResultListener = onGooglePayResultListener
        mainScope.launch {
            startConnectGoogle(onConnectSuccess = {
                mainScope.launch {
                    runCatching {
                        // The returned code is only logged and exceptions are swallowed, so the
                        // caller hears back only through the purchases-updated listener or the
                        // connection failure below.
                        val billingResult = mGoogleBillingClient?.launchBillingFlow(ActivityUtils.getTopActivity(), billingParams)
                        Log.i(TAG, "启动结果code:${billingResult?.responseCode},msg:${billingResult?.debugMessage}")
                    }
                }
            }, onConnectFailed = { code, msg ->
                mainScope.launch {
                    onGooglePayResultListener.failed(code, msg)
                }
            })
        }


    }


    /**
     * Looks up a single product of the given type; the callbacks go into shared fields, and
     * queryPurchasesAsync also overwrites onConnectFailed.
     */
    fun queryProductDetailsAsync(
        payType: String,
        productId: String,
        onConnectFailedTmp: ((code: Int, msg: String) -> Unit),
        onConnectSuccess2Tmp: ((onConnectSuccess2: MutableList<ProductDetails>) -> Unit)
    ) {
        onConnectFailed = onConnectFailedTmp
        onConnectSuccess2 = onConnectSuccess2Tmp
        mainScope.launch {
            startConnectGoogle(onConnectSuccess = {
                mainScope.launch {
                    mGoogleBillingClient?.let { client ->
                        val paramsBuilder = QueryProductDetailsParams.newBuilder()
                        val paramsList = mutableListOf<QueryProductDetailsParams.Product>()
                        paramsList.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductType(payType)
                                .setProductId(productId).build()
                        )
                        val params = paramsBuilder.setProductList(paramsList).build()
                        client.queryProductDetailsAsync(params) { billingResult, prodInfo ->
                            val productDetailsList = prodInfo
                            // As in getProductInfo, an OK reply with an empty list is reported as
                            // a failure with the returned code.
                            if (billingResult.responseCode == 0 && productDetailsList.isNotEmpty()) {
                                mainScope.launch {
                                    onConnectSuccess2?.invoke(productDetailsList.toMutableList())
                                }
                            } else {
                                mainScope.launch {
                                    onConnectFailed?.invoke(billingResult.responseCode, billingResult.debugMessage)
                                }
                            }
                        }
                    }
                }
            }, onConnectFailed = { code, msg ->
                mainScope.launch {
                    onConnectFailed?.invoke(code, msg)
                }
            })
        }
    }

    /**
     * Lists the purchases Play holds for this product type; an OK reply with an empty list still
     * goes to the success callback.
     */
    fun queryPurchasesAsync(
        payType: String,
        onConnectFailedTmp: ((code: Int, msg: String) -> Unit),
        onConnectSuccessTmp: ((onConnectSuccess: MutableList<Purchase>) -> Unit)
    ) {
        onConnectFailed = onConnectFailedTmp
        onConnectSucces = onConnectSuccessTmp
        mainScope.launch {
            startConnectGoogle(onConnectFailed = { code, msg ->
                mainScope.launch {
                    onConnectFailed?.invoke(code, msg)
                }
            }) {
                mainScope.launch {
                    mGoogleBillingClient?.let { client ->
                        val queryPurchasesParams = QueryPurchasesParams
                            .newBuilder()
                            .setProductType(payType)
                            .build()
                        client.queryPurchasesAsync(queryPurchasesParams) { result, list ->
                            mainScope.launch {
                                if (result.responseCode == 0) {
                                    onConnectSucces?.invoke(list as MutableList<Purchase>)
                                } else {
                                    onConnectFailed?.invoke(result.responseCode, result.debugMessage)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //回调结果
    private var onConnectFailed: ((code: Int, msg: String) -> Unit)? = null
    /**
     * Success callback of queryPurchasesAsync; kept apart from onConnectSuccess2 because the two
     * list types differ.
     */
    private var onConnectSucces: ((onConnectSuccess: MutableList<Purchase>) -> Unit)? = null
    private var onConnectSuccess2: ((onConnectSuccess2: MutableList<ProductDetails>) -> Unit)? = null

    /**
     * Set when retries are used up or destroy runs; it stops the disconnect handler from
     * reconnecting.
     */
    private var failed = false
    /**
     * Counts disconnects since the last finished setup or public connect call.
     */
    private var failedTryCount = 0
    /**
     * Replaced by every connect attempt, so calls made earlier keep no hold on an old client.
     */
    private var mGoogleBillingClient: BillingClient? = null

    /**
     * Builds a client with the same purchase routing but does not connect it; the first
     * startConnectGoogle replaces it.
     */
    init {
        runCatching {
            mGoogleBillingClient = null
        }
        //支付结果监听
        runCatching {
            mGoogleBillingClient =
                BillingClient.newBuilder(appContext)
                    .setListener { code, msg ->
                        mainScope.launch {
                            Log.i(TAG, "支付结果: ")
                            Log.i(TAG, "支付结果: ${code.responseCode},msg:${code.debugMessage}")
                            if (code.responseCode == BillingClient.BillingResponseCode.OK && msg != null) {
                                Log.i(TAG, "支付成功: ")
                                onGooglePayResultListener?.success(msg)
                            } else if (code.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                                Log.i(TAG, "支付失败2: ${code.responseCode},msg:${code.debugMessage}")
                                onGooglePayResultListener?.failed(code.responseCode, code.debugMessage)
                            } else {
                                Log.i(TAG, "支付失败2: ${code.responseCode},msg:${code.debugMessage}")
                                onGooglePayResultListener?.failed(code.responseCode, code.debugMessage)
                            }
                            onGooglePayResultListener = null
                        }
                    }
                    .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts()
                            .enablePrepaidPlans().build()
                    )
                    .build()
        }

    }

    /**
     * Ends the current connection and drops the connection callbacks, but keeps the client
     * reference and the state listener for later connects.
     */
    fun endConnectGoogle() {
        runCatching {
            mGoogleBillingClient?.endConnection()
        }
        runCatching {
            onConnectSuccessThis = null
        }
        runCatching {
            onConnectFailedThis = null
        }
    }

    /**
     * Sets failed first so a disconnect caused by endConnection is not retried, then cancels both
     * scopes; since launches in a cancelled scope do not run, the helper cannot be reused after
     * this.
     */
    fun destroy() {
        failed = true
        mainScope.cancel()
        ioScope.cancel()

        runCatching {
            mGoogleBillingClient?.endConnection()
        }
        runCatching {
            onConnectFailed = null
            onConnectSucces = null
            onConnectSuccess2 = null
            onConnectFailedThis = null
            onConnectSuccessThis = null
            productLoadedListener = null
            callbackConnect = null
            mGoogleBillingClient = null
        }

    }

}
