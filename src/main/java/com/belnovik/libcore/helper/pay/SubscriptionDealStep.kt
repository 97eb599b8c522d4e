/*
 * Stateless singleton markers for the stages of a subscription flow; they hold no data, so an
 * identity check or an exhaustive when tells them apart.
 */
package com.belnovik.libcore.helper.pay

sealed class SubscriptionDealStep {
    object InitClient: SubscriptionDealStep()
    object GetProductDetailsFromGoogle: SubscriptionDealStep()
    object GetProductIdFromServer: SubscriptionDealStep()
    object RequestOrderIdFromServer: SubscriptionDealStep()
    object SDKBuyFailed: SubscriptionDealStep()
    object VerifyOrder: SubscriptionDealStep()
    object CheckLastOrderInfo: SubscriptionDealStep()
}
