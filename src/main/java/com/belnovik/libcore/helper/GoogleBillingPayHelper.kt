/*
 * Wraps the Play Billing client so an activity can connect, query product details, check existing
 * purchases and launch a subscription purchase or replacement, mapping billing response codes to
 * PurchaseError values. One lazily built BillingClient is shared by every call, and its
 * purchase-update listener reports to whichever OnPurchaseListener the latest launched flow
 * stored, then clears it. Callers run connect and wait for its success callback before querying or
 * launching, and the context must be an Activity for the purchase dialog. As a lifecycle observer,
 * the helper ends the billing connection when its owner reaches ON_DESTROY.
 */
package com.belnovik.libcore.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.belnovik.libcore.pay.PurchaseError
import com.blankj.utilcode.util.StringUtils

/**
 * payType fixes the product type used by product queries, purchase queries and history queries on
 * this instance.
 */
class GoogleBillingPayHelper(
    private val mContext: Context,
    private val payType: PayType
) : LifecycleEventObserver {

    companion object {
        private const val TAG = "PayHelper"
        /**
         * One-shot lookup that needs no existing instance: it builds a subscription-type helper,
         * connects it, and only on a successful connection runs the instance query.
         */
        fun getProductInfo(
            mContext: Context,
            productIdList: List<String>,
            productLoadedListener: ProductLoadedListener
        ) {
            val payHelper = GoogleBillingPayHelper(mContext, PayType.InAppSubscription)
            payHelper.connect(fun() {
                // Connection failure is reported with a fixed message, while query failures later
                // carry the response code and debug message.
                productLoadedListener.dataLoadFailed("Connect failed")
            }, fun() {
                payHelper.getProductInfo(productIdList, productLoadedListener)
            })
        }
    }

    /**
     * Set only by subscriptionCallBillingDialog just before the flow launches; a second launch
     * before the first result replaces it, so only the latest listener hears the outcome.
     */
    private var onPurchaseListener: OnPurchaseListener? = null
    private val purchasesUpdatedListener by lazy {
        // The lambda reads onPurchaseListener when a result arrives, not when it is created, so it
        // always targets the currently stored listener.
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
                // currentSubscriptionInfo is left at its default null here.
                onPurchaseListener?.success(purchases)
            } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
                onPurchaseListener?.failed(PurchaseError.UserCancel)
            } else {
                when (billingResult.responseCode) {
                    BillingResponseCode.SERVICE_TIMEOUT, BillingResponseCode.SERVICE_DISCONNECTED, BillingResponseCode.SERVICE_UNAVAILABLE -> {
                        onPurchaseListener?.failed(PurchaseError.NetworkError)
                    }
                    BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                        onPurchaseListener?.failed(PurchaseError.GooglePayVersionLow)
                    }
                    BillingResponseCode.BILLING_UNAVAILABLE -> {
                        onPurchaseListener?.failed(PurchaseError.UnavailableError)
                    }
                    BillingResponseCode.ITEM_UNAVAILABLE, BillingResponseCode.DEVELOPER_ERROR, BillingResponseCode.ERROR,
                    BillingResponseCode.ITEM_ALREADY_OWNED, BillingResponseCode.ITEM_NOT_OWNED -> {
                        onPurchaseListener?.failed(PurchaseError.Failure)
                    }
                }
            }
            // Cleared after every result, so an update arriving without a newly launched flow
            // reaches no listener.
            onPurchaseListener = null
        }
    }

    /**
     * Built on first use with the shared update listener attached; the connection itself is only
     * opened by connect.
     */
    internal val mGoogleBillingClient: BillingClient by lazy {
        BillingClient.newBuilder(mContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }


    /**
     * 发起订阅
     * @param productDetails                            商品的 Sku
     * @param onPurchaseListener                        订阅进度监听器
     * @param isNeedAutoDealUpgradeAndDownSubscription  是否自动处理订阅降级
     * @param oldPurchaseToken                          旧的 token，与 isNeedAutoDealUpgradeAndDownSubscription 属性二选一
     * @param perorationMode                            订阅的切换订阅模式
     */
    fun startSubscription(
        productDetails: ProductDetails,
        onPurchaseListener: OnPurchaseListener,
        isNeedAutoDealUpgradeAndDownSubscription: Boolean = false,
        oldPurchaseToken: String = "",
        perorationMode: Int = 4
    ) {
        // With auto handling off, the caller's token is used as is; with it on, the caller's token
        // is dropped and only a token found by the purchase query can make this a replacement.
        var lastPurchaseToken: String = oldPurchaseToken
        if (isNeedAutoDealUpgradeAndDownSubscription) {
            lastPurchaseToken = ""
            //需要自动寻找之前的订阅降级
            dealLastIncompleteOrder(object : IncompleteOrderLoadListener {
                override fun dataLoaded(purchaseList: List<Purchase>) {
                    Log.d(TAG, "开启订阅前的检查操作，PurchaseList 大小 ${purchaseList.size}")

                    // Only the first purchase returned for this helper's product type is examined.
                    if (purchaseList.isNotEmpty()) {
                        val purchase = purchaseList[0]
                        Log.d(TAG, "开启订阅前的检查操作，Purchase -> $purchase")
                        //需要提示用户有未完成的订单
                        if (!purchase.isAcknowledged) {
                            // An unacknowledged purchase stops the flow here: the listener is told
                            // about it and no dialog opens.
                            onPurchaseListener.hasDropOrder(purchase)
                            return
                        }
                        //有未结束的订阅，此时开启订阅
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAutoRenewing) {
                            Log.d(
                                TAG,
                                "dataLoaded: 走相等 token 的方法 ${purchase.purchaseState}" + " , ${Purchase.PurchaseState.PURCHASED}, 结果 ${purchase.purchaseState == Purchase.PurchaseState.PURCHASED}"
                            )

                            // An acknowledged, purchased, auto-renewing subscription supplies its
                            // token, so the new flow is built as a subscription update using
                            // perorationMode.
                            this@GoogleBillingPayHelper.subscriptionCallBillingDialog(
                                productDetails,
                                onPurchaseListener,
                                purchase.purchaseToken,
                                perorationMode
                            )

                            return
                        } else {
                            // Any other state of the first purchase launches a plain purchase,
                            // because lastPurchaseToken is empty on this path.
                            subscriptionCallBillingDialog(
                                productDetails,
                                onPurchaseListener,
                                lastPurchaseToken,
                                perorationMode
                            )
                        }
                    } else {
                        // No existing purchase found: plain purchase with an empty old token.
                        subscriptionCallBillingDialog(
                            productDetails,
                            onPurchaseListener,
                            lastPurchaseToken,
                            perorationMode
                        )
                    }

                }

                override fun dataLoadFailed(message: String) {
                    // The query's code and message are dropped; the caller only sees
                    // CheckLastSubscriptionError.
                    onPurchaseListener.failed(PurchaseError.CheckLastSubscriptionError)
                }
            })
        } else {
            subscriptionCallBillingDialog(
                productDetails,
                onPurchaseListener,
                lastPurchaseToken,
                perorationMode
            )
        }
    }


    /**
     * 开启谷歌的订阅操作
     */
    @SuppressLint("WrongConstant")
    fun subscriptionCallBillingDialog(
        productDetails: ProductDetails,
        onPurchaseListener: OnPurchaseListener,
        oldPurchaseToken: String,
        perorationMode: Int
    ) {
        Log.d(TAG, "开启谷歌支付 oldPurchase为 -> $oldPurchaseToken")

        // Declared var because the update-params step is optional and its returned builder is
        // reassigned before the shared build below.
        var flowParamsBuilder: BillingFlowParams.Builder = BillingFlowParams.newBuilder()
        // An empty token builds a plain purchase; a non-empty one adds update params with the old
        // token and the given replacement mode.
        if (!StringUtils.isEmpty(oldPurchaseToken)) {
            flowParamsBuilder = flowParamsBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(
                    oldPurchaseToken
                ).setReplaceProrationMode(perorationMode).build()
            )
        }

        // Exactly one product goes into the flow, using the offer token of its first subscription
        // offer, or an empty string when the product has no subscription offers.
        val flowParams = flowParamsBuilder
            .setProductDetailsParamsList(
                arrayListOf(
                    BillingFlowParams.ProductDetailsParams
                        .newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(productDetails.subscriptionOfferDetails?.get(0)?.offerToken.orEmpty())
                        .build()
                )
            )
            .build()
        // Stored before launching so the purchase-update listener can reach it when the result
        // comes back.
        this.onPurchaseListener = onPurchaseListener
        // Casting the context fails with ClassCastException unless the helper was built with an
        // Activity.
        mGoogleBillingClient.launchBillingFlow(mContext as Activity, flowParams)
    }


    /**
     * 获取商品详情
     * @param productList           要获取的商品 sku 别表
     * @param productLoadedListener 查询进度结果
     */
    fun getProductInfo(
        productList: List<String>,
        productLoadedListener: ProductLoadedListener
    ) {
        // Each id becomes one query product of this helper's type, so ids of another type in the
        // same list are queried under the wrong type.
        mGoogleBillingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ArrayList<QueryProductDetailsParams.Product>().apply {
                        productList.forEach {
                            add(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductType(payType.payType)
                                    .setProductId(it)
                                    .build()
                            )
                        }
                    }).build()
        ) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                // Reached only for OK with at least one result; an OK reply with an empty list
                // goes to the failure branch with its code.
                productLoadedListener.dataLoaded(productDetailsList)
            } else {
                // Failure text has the form "Code: <response code>, Message: <debug message>".
                productLoadedListener.dataLoadFailed(
                    "Code: ${billingResult.responseCode}, Message: ${billingResult.debugMessage}"
                )
            }

        }
    }


    /**
     * 处理上一次未完成的订单
     * mGoogleBillingClient.queryPurchasesAsync 将所有未完成的订单信息拿到
     */
    private fun dealLastIncompleteAllOrder() {
        // Two independent queries, in-app and subscription; their callbacks may arrive in either
        // order and only log what they get.
        mGoogleBillingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP)
                .build()
        ) { billingResult: BillingResult, purchaseHistoryRecordList: List<Purchase> ->
            Log.d(TAG, "onQueryPurchasesResponse: 内购")
            for (purchase in purchaseHistoryRecordList) {
                Log.d(TAG, "onQueryPurchasesResponse: $purchase")
            }
        }

        mGoogleBillingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build()
        ) { billingResult: BillingResult, purchaseHistoryRecordList: List<Purchase> ->
            Log.d(TAG, "onQueryPurchasesResponse: 订阅")
            for (purchase in purchaseHistoryRecordList) {
                Log.d(TAG, "onQueryPurchasesResponse: $purchase")
            }
        }
    }


    /**
     * 尝试处理一次未完成的订单
     */
    fun dealLastIncompleteOrder(
        incompleteOrderLoadListener: IncompleteOrderLoadListener
    ) {
        // Queries current purchases of this helper's type and hands the whole list on, including
        // an empty one, only when the code is OK.
        mGoogleBillingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(payType.payType)
                .build()
        ) { billingResult, purchaseRecordList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                incompleteOrderLoadListener.dataLoaded(purchaseRecordList)
            } else {
                incompleteOrderLoadListener.dataLoadFailed(
                    "Code: ${billingResult.responseCode}. Message: ${billingResult.debugMessage}"
                )
            }
        }
    }


    fun cancel() {
        // Closes the shared client's connection; this runs for ON_DESTROY in onStateChanged.
        mGoogleBillingClient.endConnection()
    }


    /**
     * 查询到当前 sku 属性的购买类型
     *
     */
    private fun loadHistoryInfo(
        isQueryOnlyCurrentType: Boolean = false
    ) {
        // Both listeners do the same work and differ only in their log label.
        val inAppResultListener =
            PurchaseHistoryResponseListener { billingResult: BillingResult, purchaseHistoryRecordList: List<PurchaseHistoryRecord>? ->
                Log.d(
                    TAG,
                    "loadHistoryInfo: 查询内购的缓存信息  ------------------ " +
                            "查询到的条数：${purchaseHistoryRecordList?.size ?: 0} "
                )
                dealHistoryInfo(billingResult, purchaseHistoryRecordList)
            }

        val inAppSubscriptionListener =
            PurchaseHistoryResponseListener { billingResult: BillingResult, purchaseHistoryRecordList: List<PurchaseHistoryRecord>? ->
                Log.d(
                    TAG,
                    "loadHistoryInfo: 查询订阅的缓存信息  ------------------ " +
                            "查询到的条数：${purchaseHistoryRecordList?.size ?: 0} "
                )
                dealHistoryInfo(billingResult, purchaseHistoryRecordList)
            }
        // When true, one query runs with the listener matching payType; otherwise two queries run,
        // one for each listener.
        if (isQueryOnlyCurrentType) {
            mGoogleBillingClient.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder().setProductType(payType.payType)
                    .build(),
                when (payType) {
                    PayType.InAppBuy -> inAppResultListener
                    PayType.InAppSubscription -> inAppSubscriptionListener
                }
            )
        } else {
            mGoogleBillingClient.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder().setProductType(payType.payType)
                    .build(),
                inAppResultListener
            )

            mGoogleBillingClient.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder().setProductType(payType.payType)
                    .build(),
                inAppSubscriptionListener
            )
        }
    }

    private fun dealHistoryInfo(
        billingResult: BillingResult,
        purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
    ) {
        Log.d(TAG, "loadHistoryInfo: $billingResult")
        Log.d(TAG, "dealHistoryInfo: 开始打印列表信息   ------------------------------------------------------->  ")
        if (purchaseHistoryRecordList != null) {
            for (purchaseHistoryRecord in purchaseHistoryRecordList) {
                // Loops over each record's product ids without using them.
                for (product in purchaseHistoryRecord.products) {

                }
                Log.d(TAG, "dealHistoryInfo: $purchaseHistoryRecord")

                // Rebuilds a Purchase from the record's JSON and signature only to log it; the
                // Purchase constructor throws JSONException if that JSON cannot be parsed.
                val orderIdInfo = Purchase(
                    purchaseHistoryRecord.originalJson,
                    purchaseHistoryRecord.signature
                )
                Log.d(TAG, "dealHistoryInfo: orderIdInfo -> $orderIdInfo")
            }
        }
    }

    /**
     * Purchase flow callbacks: hasDropOrder comes from the pre-check in startSubscription, success
     * and failed from the update listener or the pre-check failure.
     */
    interface OnPurchaseListener {
        //是否有未完成的订单
        fun hasDropOrder(purchase: Purchase)
        /**
         * The update listener passes only the purchase list, leaving currentSubscriptionInfo null.
         */
        fun success(purchaseList: List<Purchase>, currentSubscriptionInfo: Purchase? = null)
        fun failed(error: PurchaseError)
    }

    /**
     * Result of getProductInfo: the product list on success, or a text message on failure.
     */
    interface ProductLoadedListener {
        fun dataLoaded(dataList: List<ProductDetails>)
        fun dataLoadFailed(message: String)
    }

    /**
     * Result of dealLastIncompleteOrder, used by startSubscription to decide between replacement
     * and plain purchase.
     */
    interface IncompleteOrderLoadListener {
        fun dataLoaded(purchaseList: List<Purchase>)
        fun dataLoadFailed(message: String)
    }


    /**
     * Shared by every connect call on this instance and reset to zero whenever a setup attempt
     * finishes.
     */
    private var failedTryCount = 0
    /**
     * When the client is already ready, success runs at once and no new connection starts.
     */
    fun connect(onConnectFailed: () -> Unit, onConnectSuccess: () -> Unit) {
        //开启服务
        if (mGoogleBillingClient.isReady) {
            onConnectSuccess()
            return
        }

        val callBack = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    onConnectSuccess()
                } else {
                    onConnectFailed()
                }
                // Reset after any finished setup, successful or not, so later disconnects get
                // fresh retries.
                failedTryCount = 0
            }

            override fun onBillingServiceDisconnected() {
                // Counts disconnects: the first and second restart the connection with the same
                // listener, and the third calls onConnectFailed without a reset, so the count
                // stays above two.
                failedTryCount++
                if (failedTryCount > 2) {
                    onConnectFailed()
                } else {
                    mGoogleBillingClient.startConnection(this)
                }
            }
        }
        mGoogleBillingClient.startConnection(callBack)
    }

    /**
     * Only ON_DESTROY acts; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                cancel()
            }
            else -> {}
        }
    }
}
