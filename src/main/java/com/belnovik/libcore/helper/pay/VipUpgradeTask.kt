/*
 * Builds the price cards in two asynchronous steps. requestData fetches the goods and maps each
 * one to a CardInfo. The store helper then looks up Play product details for every card's product
 * id and fills currency and price into the same card objects. The cards reach onLoaded only when
 * each one was priced; any other outcome of either step calls onFailed instead. The store helper
 * lives as long as the task and is released by destroy.
 */
package com.belnovik.libcore.helper.pay

import com.android.billingclient.api.ProductDetails
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.pay.priceAmountStr
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * Loads the subscription goods for the upgrade dialog: the goods list from the server, then their
 * prices from Google Play. Either step failing ends in onFailed.
 */
class VipUpgradeTask {

    /**
     * One helper per task, shared by every show call until destroy releases it.
     */
    private val storeHelper = GooglePayStoreHelper()

    fun show(onFailed: () -> Unit, onLoaded: (List<CardInfo>) -> Unit) {
        requestData(
            DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java).getSubscriptionGoods(),
            false,
            { goods ->
                // 月度卡片 2，其余按年度 3
                val cards = goods.map {
                    // Null projectId, offerId or activityId become empty strings rather than
                    // failing the mapping.
                    CardInfo(if (it.type == 2) 2 else 3, it.projectId ?: "", it.offerId ?: "", activityId = it.activityId ?: "")
                }
                // An empty goods list ends in onFailed without querying the store.
                if (cards.isEmpty()) return@requestData onFailed()
                storeHelper.getProductInfo(cards.map { it.productId }, object : GooglePayStoreHelper.ProductLoadedListener {
                    override fun dataLoaded(productDetailsList: List<ProductDetails>) {
                        cards.forEach { card ->
                            val offers = productDetailsList.firstOrNull { it.productId == card.productId }?.subscriptionOfferDetails
                            // Takes the offer whose id equals the card's offerId, else the
                            // product's first offer, and only the first pricing phase of that
                            // offer. A card with no matching product, offer or phase is skipped,
                            // so its price fields and loading flag stay as constructed.
                            val phase = (offers?.firstOrNull { it.offerId == card.offerId } ?: offers?.firstOrNull())
                                ?.pricingPhases?.pricingPhaseList?.firstOrNull() ?: return@forEach
                            card.currency = phase.priceCurrencyCode
                            card.price = phase.priceAmountStr
                            // Yearly cards also get a monthly figure: a price of "59.99" gives
                            // 59.99 / 12 ≈ 4.9992, formatted as "5.00". The format uses the
                            // default locale, so the separator can be a comma. If the price does
                            // not parse as a float, pricePerMonth is left unchanged.
                            if (card.cardType == 3) runCatching { card.pricePerMonth = String.format("%.2f", card.price.toFloat() / 12) }
                            // Clearing the flag marks the card as priced; the check below relies
                            // on it.
                            card.loading = false
                        }
                        // A single card still loading fails the whole list, so onLoaded never
                        // receives partly priced cards.
                        if (cards.any { it.loading }) onFailed() else onLoaded(cards)
                    }

                    override fun dataLoadFailed(msg: String) = onFailed()
                })
            },
            object : InnerExceptionDealProcessor {
                // A request error and an empty response both end in the same onFailed.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    onFailed()
                    true
                }

                override fun emptyData(): () -> Boolean = {
                    onFailed()
                    true
                }
            }
        )
    }

    fun destroy() {
        storeHelper.destroy()
    }
}
