/*
 * Steps of subscription handling as singleton objects with no data; callers match them with is or
 * by identity, since they carry no name or code.
 */
package com.belnovik.libcore.helper

sealed class SubscriptionDealStep{
    object InitClient : SubscriptionDealStep()
    object CheckLastOrderInfo : SubscriptionDealStep()
    object GetProductIdFromServer : SubscriptionDealStep()
    object GetProductDetailsFromGoogle : SubscriptionDealStep()
    object RequestOrderIdFromServer : SubscriptionDealStep()
    object VerifyOrder : SubscriptionDealStep()
    object SDKBuyFailed: SubscriptionDealStep()
}
