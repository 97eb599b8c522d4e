/*
 * Top-level pricing helpers that convert micro-unit prices to Float amounts and currency codes to
 * symbols, plus an entry point that starts BillingManager.
 */
@file:JvmName("BillingManagerKt")

package com.belnovik.libcore.pay

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

import java.util.Currency

/**
 * 商品价格（单位由微单位换算）
 * @receiver SkuDetails
 * @return Float
 */
val SkuDetails.priceAmount
get() = priceAmountMicros / 1000000f

/**
 * Uses the same micro-unit conversion as for SkuDetails: 4990000 micros gives 4.99.
 */
val ProductDetails.PricingPhase.priceAmount
    get() = priceAmountMicros / 1000000f

val ProductDetails.PricingPhase.priceAmountStr
    get() = priceAmount.toString()

/**
 * java.util.Currency gives the symbol for this code in the default locale.
 */
val ProductDetails.PricingPhase.currencySymbol: String
get() =  Currency.getInstance(priceCurrencyCode).symbol

val SkuDetails.priceAmountStr
get() = priceAmount.toString()

val SkuDetails.currencySymbol: String
get() = Currency.getInstance(priceCurrencyCode).symbol

/**
 * 启动结算客户端（ GOOGLE PLAY )
 * @param type ProductType
 * @param onSetupFinished (BillingManager)->Unit
 */

fun startBilling(
    type: ProductType,
        onSetupFinished:(BillingManager)->Unit
        ) {
    // Only reorders the arguments for setup.
    BillingManager.setup(onSetupFinished,type)
}
