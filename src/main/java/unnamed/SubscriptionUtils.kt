/*
 * Builds subscription plan cards from store products and decides what each card's price texts,
 * discount texts and action button show. buildPlans filters and de-duplicates products, and each
 * resulting plan passes through withActionButton. applyDiscounts then fills in prices through
 * buildPriceDisplay and formatPrice, and filterPlans and markSubscribedPlan adjust the list
 * against the user's subscription state. planChangeError and planChangeSuccess pick the message
 * shown for a plan change. Alongside these are main-thread helpers, a tracked request runner and
 * an email sign-in request builder, which share no state beyond the mutable appState field.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.jalsalix.app.R
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

object SubscriptionUtils {
    const val DEFAULT_FLAGS = 0
    const val DEFAULT_INDEX = 0

    @JvmField
    var appState: AppState? = null

    fun planChangeSuccess(result: PlanChangeResult): ErrorInfo? {
        // Returns the success message only when the change succeeded; a failed result yields null,
        // not an error.
        return if (!result.isSuccess) null
        else ErrorInfo(
            titleResId = R.string.subscription_plan_change_success_title,
            descriptionResId = R.string.subscription_plan_change_effective_date_description
        )
    }

    fun assertMainThread() {
        // Hands the outcome of isMainThread and the message to checkState, so what happens off the
        // main thread depends entirely on checkState.
        AnimationStateBase.checkState("Not in application's main thread", isMainThread())
    }

    /**
     * Compares the main looper's thread with the calling thread, so the answer is true only on the
     * UI thread itself.
     */
    fun isMainThread(): Boolean {
        return Looper.getMainLooper().getThread().equals(Thread.currentThread())
    }

    /**
     * Starts [request] with [items] merged into its parameters and executes it. The request is
     * returned only if it is still the active one afterwards; on failure an active request is cleared.
     */
    suspend fun executeTracked(
        tracker: RequestTracker,
        request: TrackedRequest,
        items: List<*>,
        executor: RequestExecutor,
    ): TrackedRequest? {
        val params = request.params
        // begin receives the request's params with items replaced by the merge of the new items
        // and the existing ones; a null result from begin skips execution entirely.
        val started = tracker.begin(request, params.copy(items = ItemMerger.merge(items, params.items)))
            ?: return null
        try {
            executor.execute(started.params)
        } catch (e: Exception) {
            // Clears the tracker only if this request is still the active one, so a failure never
            // clears a newer request that replaced it; the exception is then rethrown.
            if (tracker.isActive(started)) {
                tracker.activeRequest = null
            }
            throw e
        }
        // A newer request may have become active while execute suspended, in which case the
        // finished request is reported as null.
        return if (tracker.isActive(started)) started else null
    }

    fun planChangeError(plan: SubscriptionPlan2, state: SubscriptionState?): ErrorInfo? {
        // With no known state, no error is reported and the change is allowed.
        if (state == null) {
            return null
        }
        val scheduledPlan = state.scheduledPlan
        val currentPlan = state.currentPlan
        val productType = state.productType
        // KOL products always get the closed-beta error, before any of the checks below.
        if (productType != ProductType.KOL) {
            if (state.isSubscribed) {
                // A subscribed user may change plans only with a coupons product that has neither
                // a current nor a scheduled plan, or when paying through Google Pay.
                val allowed = (productType == ProductType.COUPONS && currentPlan == null && scheduledPlan == null) ||
                        state.paymentMethod == PaymentMethod.GOOGLE_PAY
                if (!allowed) {
                    return ErrorInfo(
                        titleResId = R.string.subscription_plan_change_unavailable_error
                    )
                }
            }
            // The switch message appears only for a subscribed user whose current and scheduled
            // plans both exist and have different product identifiers.
            return if (currentPlan == null || scheduledPlan == null || !state.isSubscribed ||
                currentPlan.iapProductIdentifier == scheduledPlan.iapProductIdentifier
            ) {
                null
            } else ErrorInfo(
                titleResId = R.string.subscription_google_play_plan_switch_description
            )
        }
        return ErrorInfo(
            titleResId = R.string.subscription_closed_beta_purchase_unavailable_error
        )
    }

    fun runOnMainThread(runnable: Runnable) {
        // On the main thread the runnable runs at once and synchronously, before this method
        // returns.
        if (isMainThread()) {
            runnable.run()
            return
        }
        // Handler.post returns false when the main looper is exiting, and that result is passed to
        // checkState.
        AnimationStateBase.checkState(
                "Unable to post to main thread",
                Handler(Looper.getMainLooper()).post(runnable)
        )
    }

    fun buildPlans(products: List<ProductItem>, state: SubscriptionState?): List<SubscriptionPlan2> {
        val available = ArrayList<ProductItem>()
        // Products whose type is unsupported are dropped before de-duplication.
        for (next in products) {
            if (next.type.isSupported()) {
                available.add(next)
            }
        }
        val seen = HashSet<Any?>()
        val unique = ArrayList<ProductItem>()
        for (next in available) {
            // HashSet.add returns false for a key already seen, so only the first product per
            // distinctKey is kept, in input order.
            if (seen.add(next.distinctKey())) {
                unique.add(next)
            }
        }
        val plans = ArrayList<SubscriptionPlan2>(unique.size)
        for (next2 in unique) {
            val type = next2.type
            // Type ordinals 0 and 1 both map to Monthly and ordinal 2 maps to Yearly, so
            // reordering the constants of the type enum changes these results.
            val category = when (type.ordinal) {
                0, 1 -> PlanCategory.Monthly
                2 -> PlanCategory.Yearly
                else -> throw NoWhenBranchMatchedException()
            }
            // Titles depend on PlanCategory's declaration order, so reordering its constants
            // changes which title each category gets.
            val displayName = when (category.ordinal) {
                0 -> R.string.subscription_black_friday_yearly_plan_title
                1 -> R.string.subscription_monthly_pro_plan_title
                2 -> R.string.subscription_yearly_pro_plan_title
                else -> throw NoWhenBranchMatchedException()
            }
            val duration = when (next2.type.ordinal) {
                0, 1 -> R.string.subscription_month_unit_label
                2 -> R.string.subscription_year_unit_label
                else -> throw NoWhenBranchMatchedException()
            }
            val subscriptionPlan2 = SubscriptionPlan2(
                category = category,
                iapProductIdentifier = next2.iapProductIdentifier,
                iapProductId = next2.iapProductId,
                type = type,
                displayName = displayName,
                duration = duration,
                hasDiscount = next2.hasDiscount,
                discountPriceV3 = null,
            )
            // Every new plan gets its button state from withActionButton; a null state gives the
            // start-now button.
            plans.add(withActionButton(subscriptionPlan2, state))
        }
        return plans
    }

    /**
     * Splits a price into its currency, the formatted price and, for yearly plans, the
     * currency together with the price per month.
     */
    fun buildPriceDisplay(type: BillingPeriod, price: Double?, currency: String): SubscriptionPlanPriceDisplay {
        // Blank currency text is stored as an empty string.
        val currencyText = if (currency.isBlank()) "" else currency
        val priceText = if (price != null) formatPrice(price) else ""
        val monthlyPrice = when (type.ordinal) {
            0, 1 -> ""
            // Only yearly plans (ordinal 2) get a per-month price. For example, 59.99 with "$"
            // gives 59.99 / 12 ≈ 4.9992, which rounds to "5", so the result is "$ 5". A blank
            // currency is filtered out, which leaves just "5".
            2 -> if (price != null) {
                listOf(currencyText, formatPrice(price / 12.0))
                    .filter { !it.isBlank() }
                    .joinToString(" ")
            } else {
                ""
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return SubscriptionPlanPriceDisplay(currencyText, priceText, monthlyPrice)
    }

    /** Rounds to two decimals and drops trailing zeros. */
    fun formatPrice(value: Double): String {
        // HALF_UP rounding to two places: 9.999 becomes 10.00, which stripTrailingZeros turns into
        // 1E+1, and toPlainString prints as "10"; 12.50 prints as "12.5".
        val decimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)
        // Any value that rounds to zero, such as 0.001, is rebuilt as an unscaled zero, so it
        // prints as "0" instead of depending on stripTrailingZeros of a zero value.
        return (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
            .toPlainString()
    }

    fun buildPurchaseRequest(plan: SubscriptionPlan2, state: SubscriptionState?, source: String): PurchaseRequest {
        // The argument order must match PurchaseRequest's constructor; the currency, offer token
        // and price text come from the plan after applyDiscounts has filled them in.
        return PurchaseRequest(
            plan.iapProductIdentifier,
            plan.iapProductId,
            plan.type,
            plan.currency,
            plan.currencySymbol,
            source,
            plan.currencyCode,
            plan.basePlanId,
            plan.offerToken,
            state,
            plan.priceText,
        )
    }

    fun withActionButton(plan: SubscriptionPlan2, state: SubscriptionState?): SubscriptionPlan2 {
        val productId = plan.iapProductIdentifier
        // Locked plans, and promotions that are discounted or already purchased, keep their
        // current button state untouched.
        if (plan.isLockedPlan || plan.isPromotion() && (plan.hasDiscount || plan.isPurchased)) {
            return plan
        }
        val action = if (state != null) state.actionFor(productId) else PlanAction.Start
        // A plan counts as scheduled only when a subscribed user's scheduled plan has the same
        // product identifier.
        val isScheduledPlan = state != null && state.isSubscribed &&
                state.scheduledPlan?.iapProductIdentifier == productId
        // The plan is kept as current only when it was already current, its action is not
        // AlreadySubscribed and it is not the scheduled plan; in every other case isCurrentPlan is
        // reset to false below.
        val alreadySubscribed = plan.isCurrentPlan && action != PlanAction.AlreadySubscribed && !isScheduledPlan
        var actionButtonTitle = R.string.subscription_already_subscribed_message
        if (!alreadySubscribed) {
            val type = plan.type
            // Action ordinal 0 shows start-now, ordinal 1 keeps the already-subscribed title, and
            // ordinal 2 picks the switch text by billing period.
            when (action.ordinal) {
                0 -> actionButtonTitle = R.string.subscription_start_now_button
                1 -> {}
                2 -> actionButtonTitle =
                    if (type == BillingPeriod.MONTHLY) R.string.subscription_switch_monthly_button
                    else R.string.subscription_switch_yearly_button
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return plan.copy(
            actionButtonTitle = actionButtonTitle,
            isActionEnabled = action != PlanAction.AlreadySubscribed && !alreadySubscribed,
            isCurrentPlan = alreadySubscribed,
        )
    }

    fun filterPlans(
        plans: List<SubscriptionPlan2>,
        state: SubscriptionState,
        includePromotions: Boolean,
    ): List<SubscriptionPlan2> {
        val arrayList = ArrayList<SubscriptionPlan2>()
        for (next in plans) {
            // For subscribed users, unlocked promotions are hidden unless includePromotions is
            // set; locked promotions always stay.
            if (next.isPromotion() && state.isSubscribed && !includePromotions && !next.isLockedPlan) {
                continue
            }
            arrayList.add(next)
        }
        val arrayList2 = ArrayList<SubscriptionPlan2>(arrayList.size)
        for (next2 in arrayList) {
            // Button state is recomputed against the given state, so a plan that was current
            // earlier can lose that flag here.
            arrayList2.add(withActionButton(next2, state))
        }
        return arrayList2
    }

    /**
     * Fills in store prices for each plan that has exactly one matching discount entry
     * (same product and, ignoring blanks, same offer).
     */
    fun applyDiscounts(plans: List<SubscriptionPlan2>, discounts: List<DiscountInfo>): List<SubscriptionPlan2> {
        if (discounts.isEmpty()) {
            // With no discounts, the same list instance is returned unchanged.
            return plans
        }
        val result = ArrayList<SubscriptionPlan2>(plans.size)
        for (next in plans) {
            var plan = next
            // Promotions never get store prices from this method.
            if (!plan.isPromotion()) {
                var match: DiscountInfo? = null
                var found = false
                for (candidate in discounts) {
                    if (candidate.iapProductIdentifier == plan.iapProductIdentifier) {
                        var offerId = candidate.iapProductId
                        // Null and blank offer ids are treated as equal, so a discount without an
                        // offer matches a plan without one.
                        if (offerId == null || offerId.isBlank()) {
                            offerId = null
                        }
                        var planOfferId = plan.iapProductId
                        if (planOfferId == null || planOfferId.isBlank()) {
                            planOfferId = null
                        }
                        if (offerId != planOfferId) {
                            continue
                        } else if (match != null || found) {
                            match = null
                            break
                        } else {
                            match = candidate
                            found = true
                        }
                    }
                }
                if (match != null) {
                    val price = match.price
                    val currencySymbol = match.currencySymbol
                    val currencyCode = match.currencyCode
                    val hasDiscount = match.hasDiscount
                    val discount = match.discount
                    val type = plan.type
                    val display = buildPriceDisplay(
                        type,
                        price,
                        if (currencySymbol.isBlank()) currencyCode else currencySymbol
                    )
                    val duration = when (type.ordinal) {
                        0, 1 -> R.string.subscription_month_unit_label
                        2 -> R.string.subscription_year_unit_label
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val monthlyPriceText =
                            if (hasDiscount) {
                                buildPriceDisplay(
                                        type,
                                        discount?.price,
                                        (discount?.currencySymbol ?: "").ifBlank { discount?.currencyCode ?: "" }
                                ).monthlyPrice
                            } else {
                                display.monthlyPrice
                            }
                    val discountCurrency =
                            (discount?.currencySymbol ?: "").ifBlank { discount?.currencyCode ?: "" }
                    // Plans without a discount object get an empty discount price text.
                    val discountPriceText = discount?.let { formatPrice(it.price) } ?: ""
                    plan = plan.copy(
                            currency = display.currency,
                            currencySymbol = currencySymbol,
                            currencyCode = currencyCode,
                            price = price,
                            priceText = display.price,
                            duration = duration,
                            monthlyPriceText = monthlyPriceText,
                            hasDiscount = hasDiscount,
                            discountCurrency = discountCurrency,
                            discountPriceText = discountPriceText,
                    )
                }
            }
            result.add(plan)
        }
        return result
    }

    fun markSubscribedPlan(
        plans: List<SubscriptionPlan2>,
        subscription: CurrentSubscription,
        lockPromotion: Boolean,
    ): List<SubscriptionPlan2> {
        val result = ArrayList<SubscriptionPlan2>(plans.size)
        for (next in plans) {
            var plan = next
            // Both ids must match exactly; unlike applyDiscounts, a null id and a blank id are not
            // treated as equal here.
            if (plan.iapProductIdentifier == subscription.iapProductIdentifier &&
                plan.iapProductId == subscription.iapProductId
            ) {
                plan = plan.copy(
                    actionButtonTitle = R.string.subscription_already_subscribed_message,
                    isActionEnabled = false,
                    isCurrentPlan = true,
                    isLockedPlan = plan.isPromotion() && lockPromotion,
                )
            }
            result.add(plan)
        }
        return result
    }

    fun toSignInRequest(credential: EmailCredential): EmailSignInRequest {
        // TextUtils.isEmpty is true for null or empty text, so a credential with a sign-in link
        // builds a link request and any other credential builds an email and password request.
        if (!TextUtils.isEmpty(credential.signInLink)) {
            val signInEmail = credential.signInEmail
            val signInLink = credential.signInLink
            val isForLinking = credential.isForLinking
            val request = EmailSignInRequest()
            // Each value goes through requireNotEmpty before it is set on the request.
            ArgumentChecks.requireNotEmpty(signInEmail)
            request.signInEmail = signInEmail
            ArgumentChecks.requireNotEmpty(signInLink)
            request.signInLink = signInLink
            request.isForLinking = isForLinking
            return request
        }
        val email = credential.email
        val password = credential.password
        // isForLinking is copied unchanged on both paths.
        val isForLinking = credential.isForLinking
        val request = EmailSignInRequest()
        ArgumentChecks.requireNotEmpty(email)
        request.email = email
        ArgumentChecks.requireNotEmpty(password)
        request.password = password
        request.isForLinking = isForLinking
        return request
    }
}
