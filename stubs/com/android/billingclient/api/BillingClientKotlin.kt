// Stand-in for Play Billing's billing-ktx (com.android.billingclient.api): the suspending calls the app uses, on
// the stand-in BillingClient.
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(result(), skuDetails(params))

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    if (!isReady) return ConsumeResult(result(), null)
    val token = BillingClient.consume(params)
    return ConsumeResult(
        if (token != null) result() else BillingResult(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Not owned"),
        token
    )
}
