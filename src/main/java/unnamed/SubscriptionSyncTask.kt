/*
 * Fetches subscription data from the repository and emits it to the collector. Variant 0 maps the
 * user's subscription info into one SubscriptionState, and any other variant turns the goods
 * catalogue into a list of ProductItem. Both fetches go through requireResult with a message for
 * an empty result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SubscriptionSyncTask(
    private val repository: Interpolator,
    private val variant: Byte
) {

    suspend fun run(collector: FlowCollector<Any?>) {
        when (variant) {
            0.toByte() -> {
                val info = CoroutineSupport.requireResult(SubscriptionFetch(repository, null, 0), "用户订阅信息为空")
                val trial = info.trial
                val discount = info.discount

                // Payment method codes with no matching entry become UNKNOWN.
                val state = SubscriptionState(
                    isActive = info.active,
                    plan = DefaultHolder.fromCode(info.typeCode),
                    expiresAtEpochMillis = info.expiresAt,
                    paymentMethod = PaymentMethod.entries.firstOrNull { it.code == info.paymentMethodCode } ?: PaymentMethod.UNKNOWN,
                    trialPlan = trial?.toPlanDiscount(),
                    discountPlan = discount?.toPlanDiscount()
                )
                collector.emit(state)
            }
            else -> {
                val goodsList = CoroutineSupport.requireResult(SubscriptionFetch(repository, null, 1), "订阅商品目录为空")
                val productItems = ArrayList<ProductItem>()

                for (goods in goodsList) {
                    val trialAvailable = goods.trialAvailable
                    // Goods without a product id are skipped.
                    val productId = goods.projectId?.takeUnless { it.isBlank() } ?: continue
                    val period = SharedStateHolder.periodOf(goods.type)
                    // Yearly goods without a trial drop their offer id. A yearly item with a trial
                    // keeps a non-blank offer id and is marked trial-available, while a non-yearly
                    // item keeps its offer id but is never marked trial-available.
                    val isYearlyWithoutTrial = period == BillingPeriod.YEARLY && !trialAvailable
                    val finalOfferId = if (isYearlyWithoutTrial) null else goods.offerId?.takeUnless { it.isBlank() }

                    productItems.add(ProductItem(
                        productId = productId,
                        offerId = finalOfferId,
                        period = period,
                        isTrialAvailable = period == BillingPeriod.YEARLY && trialAvailable
                    ))
                }
                collector.emit(productItems)
            }
        }
    }

    /**
     * Returns null for a null receiver or a blank plan id; a blank offer id becomes null without
     * dropping the plan.
     */
    private fun PlanInfo?.toPlanDiscount(): PlanDiscount? {
        val info = this ?: return null
        val productId = info.planId?.takeUnless { it.isBlank() } ?: return null
        val offerId = info.offerId?.takeUnless { it.isBlank() }
        return PlanDiscount(productId, offerId)
    }
}
