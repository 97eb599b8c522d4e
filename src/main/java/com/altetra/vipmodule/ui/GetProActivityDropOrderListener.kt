/*
 * Handles the outcome of ExDropOrderDealHelper's dropped-order processing for GetProActivity. On
 * success it starts a subscription through the activity's view model and then refreshes the card
 * of the current selection. On failure it shows a network error dialog only when client setup
 * failed, and posts a progress-dialog dismissal through activity.post every time. It reports a
 * payment event to SensorsHelper only for four early steps, and builds the label and price from
 * the selected gear type.
 */
package com.altetra.vipmodule.ui

import com.android.billingclient.api.Purchase
import com.belnovik.libcore.helper.ExDropOrderDealHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.SubscriptionDealStep
import com.altetra.vipmodule.vm.PaymentGearType

private class GetProActivityDropOrderListener constructor(private val activity: GetProActivity) : ExDropOrderDealHelper.OnExDropListener {
    override fun dealSuccess(hasDropOrder: Boolean, purchase: Purchase?) {
            // A null purchase sends an empty token.
            this.activity.mViewModel.startSubscription(
                this.activity,
                this.activity.mGoogleBillingClient,
                purchase?.purchaseToken ?: "",
                this.activity.paySource
            ) {
                // When nothing is selected, the callback returns before touching the adapter, so
                // only the selected card is ever redrawn.
                if (this.activity.mViewModel.nowSelectPro.value == null) return@startSubscription
                this.activity.premiumCardAdapter.notifyItemChanged(this.activity.cardItems.indexOf(this.activity.mViewModel.nowSelectPro.value))
            }
    }

    override fun dealFailed(
        step: SubscriptionDealStep,
        initClientFailed: Boolean,
        purchase: Purchase?,
        message: String
    ) {
        // The dismissal below runs for every failure, whether or not this dialog appears.
        if (initClientFailed) {
            this.activity.showNetworkErrorDialog()
        }
        this.activity.post {
            this.activity.dismissProgressDialog()
        }

        // 仅在这些步骤失败时上报支付事件
        if (!(step == SubscriptionDealStep.GetProductDetailsFromGoogle
            || step == SubscriptionDealStep.GetProductIdFromServer
            || step == SubscriptionDealStep.InitClient
            || step == SubscriptionDealStep.CheckLastOrderInfo)
        ) {
            // Failures at any other step end here without an analytics event.
            return
        }

        // Reaching this call requires nowSelectPro, serverOrderId and serverProductInfo to hold
        // values, because each is read with !!.
        SensorsHelper.eventUserPayment(
            when (this.activity.mViewModel.nowSelectPro.value!!.type) {
                // This when is used as an argument value and has no else branch, so it must list
                // every PaymentGearType value, and a new type needs a label here before the code
                // compiles.
                PaymentGearType.BlackFriday2022Year -> "2022BlackFridayYearly"
                PaymentGearType.Year -> "PaymentYearlyVIP"
                PaymentGearType.Month -> "PaymentMonthlyVIP"
                PaymentGearType.Christmas2022Year -> "2022ChristmasYearly"
                PaymentGearType.OneYearAnniversaryYear -> "1YearAnniversaryYearly"
                PaymentGearType.OneYearAnniversaryMonth -> "1YearAnniversaryMonthly"
            },
            this.activity.mViewModel.serverOrderId.value!!,
            "",
            when (this.activity.mViewModel.nowSelectPro.value!!.type) {
                // The second when selects the price of the product that matches the gear, for
                // example monthProduct.price for Month, and converts it to Float; the currency is
                // always passed as USD.
                PaymentGearType.BlackFriday2022Year -> {
                    this.activity.mViewModel.serverProductInfo.value!!.blackFridayYearProduct2022.price
                }
                PaymentGearType.Year -> {
                    this.activity.mViewModel.serverProductInfo.value!!.yearProduct.price
                }
                PaymentGearType.Month -> {
                    this.activity.mViewModel.serverProductInfo.value!!.monthProduct.price
                }
                PaymentGearType.Christmas2022Year -> {
                    this.activity.mViewModel.serverProductInfo.value!!.christmasYearProduct2022.price
                }
                PaymentGearType.OneYearAnniversaryYear->{
                    this.activity.mViewModel.serverProductInfo.value!!.currentOneYearAnniversaryYearlyProduct.price
                }
                PaymentGearType.OneYearAnniversaryMonth ->{
                    this.activity.mViewModel.serverProductInfo.value!!.currentOneYearAnniversaryMonthlyProduct.price

                }
            }.toFloat(), "USD", false, step, message, "", this.activity.paySource
        )
    }
}
