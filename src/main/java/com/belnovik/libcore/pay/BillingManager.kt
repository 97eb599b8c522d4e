/*
 * Wraps one Google Play BillingClient for querying products, launching purchase or subscription
 * flows and consuming purchases. setup runs first: it opens the connection, reconnects when
 * disconnected and calls back only after a successful setup. Purchase results arrive through one
 * shared listener, which routes them to whichever success and error callbacks were set last, so
 * callers register those before launching a flow. Queries and consumption are suspend functions
 * that run the client calls on the IO dispatcher.
 */
package com.belnovik.libcore.pay

import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.appContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BillingManager{

    /**
     * Converts the original price from micro-units, so 1990000 micros gives 1.99.
     */
    val SkuDetails.priceAmount:Double
        get() = originalPriceAmountMicros / 1000000.0

    private val purchasesUpdatedListener:PurchasesUpdatedListener
    by lazy {
        // Answers every purchase flow started through this client. A response code not matched
        // below invokes no callback, and a callback that was never set drops the result.
        PurchasesUpdatedListener { billingResult,purchases->
            when(billingResult.responseCode){
                BillingClient.BillingResponseCode.OK->{
                    // On OK with a null purchases list nothing is invoked; otherwise the success
                    // callback runs once per purchase.
                    purchases?.forEach { onPurchasesSuccess?.invoke(it) }
                }
                BillingClient.BillingResponseCode.USER_CANCELED->{
                    Log.d("LogTag","用户取消付款")
                    onPurchasesError?.invoke(PurchaseError.UserCancel)
                }
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, BillingClient.BillingResponseCode.SERVICE_TIMEOUT ->{
                    onPurchasesError?.invoke(PurchaseError.NetworkError)
                }
                BillingClient.BillingResponseCode.ERROR, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, BillingClient.BillingResponseCode.ITEM_NOT_OWNED ->{
                    onPurchasesError?.invoke(PurchaseError.Failure)
                }
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE->{
                    onPurchasesError?.invoke(PurchaseError.UnavailableError)
                }
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED->{
                    onPurchasesError?.invoke(PurchaseError.GooglePayVersionLow)
                }
            }
        }
    }

    /**
     * Created lazily, so the first use of any method here builds it with the shared purchase
     * listener attached.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(appContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Single slots: each setter replaces the previous callback rather than adding another one.
     */
    private var onPurchasesError: ((PurchaseError)->Unit)? = null

    private var onPurchasesSuccess:((Purchase)->Unit)? = null

    /**
     * 错误回调监听
     * @param onError (PurchaseError)->Unit
     */
    fun setOnPurchasesError(onError:(PurchaseError)->Unit){
        onPurchasesError = onError
    }

    /**
     * 购买成功回调监听
     * @param onOK (Purchase)->Unit
     */
    fun setOnPurchasesOK(onOK:(Purchase)->Unit){
        onPurchasesSuccess = onOK
    }

    /**
     * BillingClient 的初始化方法
     * @param onSetupFinished (BillingManager)->Unit
     */

    fun setup(
        onSetupFinished:(BillingManager)->Unit,
        type: ProductType
    ){

        // The same listener is reused for reconnects, so a later successful setup calls
        // onSetupFinished again. A setup result other than OK calls nothing.
        val callback = object:BillingClientStateListener{

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                //与Google Play建立成功连接
                if(billingResult.responseCode== BillingClient.BillingResponseCode.OK){
                    onSetupFinished(this@BillingManager)
                }
            }
            override fun onBillingServiceDisconnected() {
                billingClient.startConnection(this)
            }
        }
        billingClient.startConnection(callback)
    }

    /**
     * 根据商品类型与该类型中的具体ID获取对应的商品信息
     * @param productType ProductType
     * @param targetSKU String
     * @return SkuDetails?
     */
    suspend fun querySKU (
        productType:ProductType,targetSKU:String
    ):SkuDetails? {
        // Only one SKU is queried, so at most one details entry is used from the result.
        val skuList = ArrayList<String>()
        skuList.add(targetSKU)

        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(
            when(productType){
                ProductType.InApp -> {
                    BillingClient.SkuType.INAPP
                }
                ProductType.Subscription->{
                    BillingClient.SkuType.SUBS
                }
            }
        )

        // The client call runs on the IO dispatcher, and the caller resumes afterwards on its own
        // context.
        val skuDetailsResult = withContext(Dispatchers.IO){
            billingClient.querySkuDetails(params.build())
        }
        // Returns the first entry, or null when the result list is null or empty.
        return skuDetailsResult.skuDetailsList?.run { if(isNotEmpty()) this[0] else null  }

    }

    /**
     * 查询应用内商品
     */
    suspend fun queryInAPPProduct(targetSKU:String)
    = querySKU(ProductType.InApp,targetSKU)


    /**
     * 购买启动
     * @receiver SkuDetails
     * @return BillingResult
     */
    fun SkuDetails.buyNow(): BillingResult {
        // Launches from whatever activity ActivityUtils reports as topmost. The purchase outcome
        // arrives later through the shared listener, not through this return value.
        return billingClient
            .launchBillingFlow(ActivityUtils.getTopActivity(),
                BillingFlowParams.newBuilder()
                    .setSkuDetails(this)
                    .build())
    }

    fun SkuDetails.subscriptionNow(oldPurchaseToken:String="",prorationMode: Int =
                                       BillingFlowParams.ProrationMode.DEFERRED): BillingResult {
        return billingClient
            .launchBillingFlow(
                ActivityUtils.getTopActivity(),
                BillingFlowParams.newBuilder().run {
                    // A non-empty old token makes this a replacement of that subscription using
                    // prorationMode, which defaults to DEFERRED. With the default empty token it
                    // is a plain new purchase.
                    if(oldPurchaseToken.isNotEmpty())
                        setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldSkuPurchaseToken(oldPurchaseToken)
                                .setReplaceSkusProrationMode(prorationMode)
                                .build()
                        )
                    else
                        this
                }.setSkuDetails(this@subscriptionNow)
                    .build())
    }

    /**
     * 消耗该商品，仅处理已购买状态的订单
     */
    suspend fun Purchase.consumeNow(
                      onConsumeSuccess:(String)->Unit
                      ){
        // Anything not yet PURCHASED, such as a pending purchase, is skipped without calling back.
        if(purchaseState!= Purchase.PurchaseState.PURCHASED) return
        withContext(Dispatchers.IO){
            val consumeResult = billingClient.consumePurchase(
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()
            )
            //消耗成功时回调该购买 Token
            consumeResult.purchaseToken?.let { token->
                if (consumeResult.billingResult.responseCode== BillingClient.BillingResponseCode.OK)
                    // The callback gets the consumed token only when that token is non-null and
                    // the response is OK, and it runs inside the IO context.
                    onConsumeSuccess(token)
            }
        }

    }

}
