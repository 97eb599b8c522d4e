/*
 * Drives a subscription purchase from order preparation, through the store's billing outcome, to
 * server verification, using the billing backend and sending analytics events and error reports
 * along the way. preparePurchase runs first: it checks the user, reads the last order to find a
 * previous purchase token for plan changes, creates a server order, and returns the purchase state
 * plus the request used to launch the store flow. The store's result and that same purchase are
 * then passed to processPurchaseResult. It sends a success to verifyPurchase and a pending result
 * to markStorePending, and sends a failure to analytics and recordBillingFailure. Each small
 * helper wraps one backend call in awaitResult and passes any failure to reportIfFailed instead of
 * throwing it. Where exceptions are caught, CancellationException is rethrown first; any other
 * exception goes through ensureRecoverable and is then reported.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Keeps no state beyond the three collaborators, so each call depends only on its arguments and
 * the backend's responses.
 */
class PurchaseProcessor(
    val billingApi: BillingRemoteService,
    val analytics: AnalyticsSink,
    val errorReporter: ErrorReporter2
) {

    /**
     * Turns the store's purchase result into a PurchaseProcessResult. A user-cancelled failure
     * gives PurchaseCompleted(false). Any other failure, any verification problem, and any caught
     * exception give PurchaseCompleted(true).
     */
    suspend fun processPurchaseResult(
        result: PurchaseResult,
        purchase: ActiveSubscriptionPurchase
    ): PurchaseProcessResult {
        // The try also wraps verifyPurchase and markStorePending, so an exception thrown from
        // either of them reaches the catch below instead of leaving this method.
        try {
            return when (result) {
                is PurchaseSuccess -> verifyPurchase(purchase, result)
                is PurchasePending -> {
                    markStorePending(purchase, result)
                    LoggerSupport.log(
                        4,
                        "feature.subscription",
                        "Purchase completed: result=pending, isSubscriptionChange=${result.isSubscriptionChange}"
                    )
                    PendingResult
                }
                is PurchaseFailure -> {
                    // A failure is labelled "cancelled" only when the user cancelled; every other
                    // failure is labelled "failure" in the log line.
                    val outcome = if (result.isUserCancelled) "cancelled" else "failure"
                    val step = result.step
                    // The store code can be null, so the literal "none" is put in its place and
                    // the log shows storeCode=none.
                    val storeCode: Any = result.storeCode ?: "none"
                    val billingFlowLaunched = result.billingFlowLaunched
                    val isSubscriptionChange = result.isSubscriptionChange
                    val message = "Purchase completed: result=" + outcome + ", step=" + step +
                        ", storeCode=" + storeCode + ", billingFlowLaunched=" + billingFlowLaunched +
                        ", isSubscriptionChange=" + isSubscriptionChange
                    // A user cancellation is logged at a different level from a real failure, so
                    // the two can be told apart when reading logs.
                    if (result.isUserCancelled) {
                        LoggerSupport.log(4, "feature.subscription", message)
                    } else {
                        LoggerSupport.log(5, "feature.subscription", message)
                    }
                    val context = purchase.analyticsContext
                    // The failure event goes to analytics before the backend bookkeeping, so it is
                    // still sent if recordBillingFailure later throws and control moves to the
                    // catch.
                    ProviderUtils.reportPaymentEvent(
                        analytics,
                        buildFailureEvent(purchase, result),
                        context.source,
                        context.isIntroOffer
                    )
                    recordBillingFailure(purchase, result)
                    // The flag is the inverse of cancellation. For example, isUserCancelled = true
                    // gives PurchaseCompleted(false), and a store error gives
                    // PurchaseCompleted(true).
                    PurchaseCompleted(!result.isUserCancelled)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops. It is not turned into an
            // error report and a completed result.
            throw e
        } catch (e: Exception) {
            ensureRecoverable(e)
            // An exception after a success can only have come from the verification path, so it is
            // tagged Verification. Exceptions from pending or failure handling are tagged Billing.
            val stage = when (result) {
                is PurchaseSuccess -> PurchaseStage.Verification
                is PurchasePending, is PurchaseFailure -> PurchaseStage.Billing
            }
            // A failure already carries the step where it broke, so that step is reused. The other
            // two cases get a fixed step.
            val step = when (result) {
                is PurchaseSuccess -> PurchaseStep.VERIFY_ORDER
                is PurchasePending -> PurchaseStep.SDK_BUY_FAILED
                is PurchaseFailure -> result.step
            }
            val isSubscriptionChange: Boolean = when (result) {
                is PurchaseSuccess -> result.isSubscriptionChange
                is PurchasePending -> result.isSubscriptionChange
                is PurchaseFailure -> result.isSubscriptionChange
            }
            // Only a PurchaseFailure has a store code; for success and pending results this is
            // null.
            val storeCode = (result as? PurchaseFailure)?.storeCode
            val errorContext = PurchaseErrorContext(
                stage,
                step,
                "complete_billing_result",
                isSubscriptionChange,
                storeCode
            )
            errorReporter.reportException(e, errorContext)
            // Any unexpected exception ends the same way as a non-cancelled failure.
            return PurchaseCompleted(true)
        }
    }

    /**
     * Records the store purchase on the server, then checks it. A blank store order id stops the
     * flow before verification. Otherwise the next subscription is saved, the order is verified,
     * and recoverable orders are cleared before the success event is sent. Every failure branch
     * returns PurchaseCompleted(true).
     */
    suspend fun verifyPurchase(
        purchase: ActiveSubscriptionPurchase,
        success: PurchaseSuccess
    ): PurchaseProcessResult {
        val step = PurchaseStep.VERIFY_ORDER
        val storeOrderId = success.storeOrderId
        // The store purchase is recorded before any validity check, even when the store order id
        // is missing. A blank id such as "  " is sent as null.
        markStorePurchased(
            purchase.order.orderId,
            purchase.userId,
            success.purchaseToken,
            if (storeOrderId.isBlank()) null else storeOrderId
        )
        // With no store order id, the order is marked verify-failed and tracked with code
        // missingStoreOrderId, and verifyOrder is never called.
        if (success.storeOrderId.isBlank()) {
            markVerifyFailed(
                purchase.order.orderId,
                purchase.userId,
                "Google Play \u4ea4\u6613\u53f7\u4e3a\u7a7a"
            )
            trackPurchaseFailure(
                analytics,
                purchase.analyticsContext,
                step,
                "Google Play \u4ea4\u6613\u53f7\u4e3a\u7a7a",
                "missingStoreOrderId",
                orderId = purchase.order.orderId
            )
            return PurchaseCompleted(true)
        }

        // saveNextSubscription catches its own exceptions, so a failure here does not stop the
        // verification that follows.
        saveNextSubscription(purchase.order)
        val request = VerifyOrderRequest(
            purchase.order.orderId,
            success.productId,
            success.purchaseToken,
            success.storeOrderId
        )
        val result = awaitResult(billingApi.verifyOrder(request))
        // Only a RemoteFailure counts as a failed verification; any other awaited result continues
        // down the success path.
        if (result is RemoteFailure) {
            val error = result.error
            errorReporter.reportFailure(
                error,
                PurchaseErrorContext(
                    stage = PurchaseStage.Verification,
                    step = step,
                    operation = "verify_order",
                    isSubscriptionChange = success.isSubscriptionChange
                )
            )
            // The error's displayMessage is used both as the reason stored on the server and as
            // the tracked analytics message.
            markVerifyFailed(purchase.order.orderId, purchase.userId, error.displayMessage())
            trackPurchaseFailure(
                analytics,
                purchase.analyticsContext,
                step,
                error.displayMessage(),
                failureCode(error),
                purchase.order.orderId,
                success.storeOrderId,
                errorCodeOf(error)
            )
            return PurchaseCompleted(true)
        }
        // Recoverable orders are cleared only after verification succeeds. A failure here is
        // reported and does not change the verified result.
        deleteRecoverableOrders(purchase.userId)

        val context = purchase.analyticsContext
        val plan = purchase.plan
        val isSubscriptionChange = success.isSubscriptionChange
        val order = purchase.order
        val price = context.price
        // The price may be null. Its string form then falls back to "", so a null price gives an
        // empty price string while the first argument stays null.
        val event = PaymentSuccessEvent(
            price,
            order.orderId,
            plan.productId,
            success.storeOrderId,
            context.formattedPrice,
            context.currencyCode,
            order.orderType,
            plan.planName,
            price?.toString() ?: "",
            context.isSubscriptionChange
        )
        ProviderUtils.reportPaymentEvent(analytics, event, context.source, context.isIntroOffer)
        LoggerSupport.log(
            4,
            "feature.subscription",
            "Purchase completed: result=success, isSubscriptionChange=" + isSubscriptionChange +
                ", hasActivity=" + (activityBuyRecord(purchase) != null)
        )
        // activityBuyRecord is evaluated again here, so the returned record matches the
        // hasActivity flag in the log above only if it gives the same answer both times.
        return PurchaseVerified(activityBuyRecord(purchase), plan, isSubscriptionChange)
    }

    /**
     * Remote failures are reported under the Billing stage with no step; nothing is returned or
     * thrown for them.
     */
    suspend fun deletePendingOrder(orderId: String, userId: String) {
        val result = awaitResult(billingApi.deletePendingOrder(orderId, userId))
        reportIfFailed(
            result,
            errorReporter,
            PurchaseErrorContext(stage = PurchaseStage.Billing, operation = "delete_pending_order")
        )
    }

    /**
     * Called only after a successful verification, so its failures are tagged PostPurchase.
     */
    suspend fun deleteRecoverableOrders(userId: String) {
        val result = awaitResult(billingApi.deleteRecoverableOrders(userId))
        reportIfFailed(
            result,
            errorReporter,
            PurchaseErrorContext(stage = PurchaseStage.PostPurchase, operation = "delete_recoverable_orders")
        )
    }

    suspend fun markStorePending(purchase: ActiveSubscriptionPurchase, pending: PurchasePending) {
        val orderId = purchase.order.orderId
        val userId = purchase.userId
        // A blank store order id on a pending result is sent as null rather than as the blank
        // string.
        val storeOrderId = if (!pending.storeOrderId.isBlank()) pending.storeOrderId else null
        val result = awaitResult(billingApi.markStorePending(orderId, userId, storeOrderId))
        reportIfFailed(
            result,
            errorReporter,
            PurchaseErrorContext(
                stage = PurchaseStage.Billing,
                step = PurchaseStep.SDK_BUY_FAILED,
                operation = "mark_store_pending",
                isSubscriptionChange = pending.isSubscriptionChange
            )
        )
    }

    /**
     * A failed remote call is reported under Verification/VERIFY_ORDER and does not stop the
     * caller.
     */
    suspend fun markStorePurchased(
        orderId: String,
        userId: String,
        purchaseToken: String,
        storeOrderId: String?
    ) {
        val result = awaitResult(billingApi.markStorePurchased(orderId, userId, purchaseToken, storeOrderId))
        reportIfFailed(
            result,
            errorReporter,
            PurchaseErrorContext(
                stage = PurchaseStage.Verification,
                step = PurchaseStep.VERIFY_ORDER,
                operation = "mark_store_purchased"
            )
        )
    }

    /**
     * The reason string is sent to the backend as given. Callers pass either a fixed message or
     * the remote error's displayMessage.
     */
    suspend fun markVerifyFailed(orderId: String, userId: String, reason: String) {
        val result = awaitResult(billingApi.markVerifyFailed(orderId, userId, reason))
        reportIfFailed(
            result,
            errorReporter,
            PurchaseErrorContext(
                stage = PurchaseStage.Verification,
                step = PurchaseStep.VERIFY_ORDER,
                operation = "mark_verify_failed"
            )
        )
    }

    /**
     * Returns null on every early exit and every failure. A pair comes back only when the server
     * creates an order, and that pair must later go with the store result into
     * processPurchaseResult.
     */
    suspend fun preparePurchase(
        product: PlanDetails,
        auth: AuthState?
    ): Pair<ActiveSubscriptionPurchase, SubscriptionBillingLaunchRequest>? {
        val period = product.period
        val vipState = product.vipState
        val isCurrentVip = vipState != null && vipState.isVip
        val hasActivity = product.activityId != null
        LoggerSupport.log(
            3,
            "feature.subscription",
            "Purchase preparation started: period=" + period + ", isCurrentVip=" + isCurrentVip +
                ", hasActivity=" + hasActivity
        )
        // A missing auth state, or one with no source channel, gives an empty analytics source.
        val source = auth?.sourceChannel ?: ""
        val productId = product.productId
        // With no VIP state the action is Start. The analytics context marks a plan change only
        // when statusFor returns Change.
        val action = if (vipState != null) vipState.statusFor(productId) else SubscribeAction.Start
        val context = PurchaseAnalyticsContext(
            productId,
            product.planName,
            product.price,
            product.formattedPrice,
            product.currencyCode,
            product.title,
            source,
            action == SubscribeAction.Change,
            product.isIntroOffer
        )
        // The step is a var so the catch block reports how far preparation got:
        // CHECK_LAST_ORDER_INFO until the order request begins.
        var step = PurchaseStep.CHECK_LAST_ORDER_INFO
        try {
            // A null auth state, or a user id whose string is blank, becomes "" and is tracked as
            // missingUser.
            val userId = auth?.let { it.userId.toString() } ?: ""
            if (userId.isBlank()) {
                trackPurchaseFailure(
                    analytics,
                    context,
                    step,
                    "\u5f53\u524d\u7528\u6237 id \u4e3a\u7a7a",
                    "missingUser"
                )
                return null
            }
            val currentAction =
                if (vipState != null) vipState.statusFor(product.productId) else SubscribeAction.Start
            // A plan the user already holds stops preparation silently, with no analytics event or
            // error report.
            if (currentAction == SubscribeAction.AlreadySubscribed) {
                return null
            }

            val previousPurchaseToken: String?
            when (val lastOrder = awaitResult(billingApi.fetchLastOrder())) {
                is RemoteSuccess -> {
                    // The last-order data is cast as nullable, so a success with no previous order
                    // is allowed and gives no token.
                    val lastOrderInfo = lastOrder.data as LastOrderInfo?
                    val lastOrderVipState = product.vipState
                    val lastOrderAction = if (lastOrderVipState != null) {
                        lastOrderVipState.statusFor(product.productId)
                    } else {
                        SubscribeAction.Start
                    }
                    // A previous token is taken only for a plan change. For example, action Change
                    // with a stored token "" is cut to null below, which then fails with
                    // missingPreviousPurchaseToken.
                    var token = if (lastOrderAction == SubscribeAction.Change && lastOrderInfo != null) {
                        lastOrderInfo.purchaseToken
                    } else {
                        null
                    }
                    if (token != null && token.isBlank()) {
                        token = null
                    }
                    // A missing token is fatal only for a plan change. A Start action continues
                    // with a null previous token.
                    if (token == null) {
                        val changeAction = if (lastOrderVipState != null) {
                            lastOrderVipState.statusFor(product.productId)
                        } else {
                            SubscribeAction.Start
                        }
                        // A plan change needs the previous subscription's token
                        if (changeAction == SubscribeAction.Change) {
                            trackPurchaseFailure(
                                analytics,
                                context,
                                step,
                                "\u672a\u83b7\u53d6\u5230\u4e0a\u4e00\u7b14 Google Play \u8ba2\u9605 purchaseToken",
                                "missingPreviousPurchaseToken"
                            )
                            return null
                        }
                    }
                    previousPurchaseToken = token
                }
                is RemoteFailure -> {
                    errorReporter.reportFailure(
                        lastOrder.error,
                        PurchaseErrorContext(
                            stage = PurchaseStage.Prepare,
                            step = step,
                            operation = "fetch_last_order",
                            isSubscriptionChange = context.isSubscriptionChange
                        )
                    )
                    trackPurchaseFailure(
                        analytics,
                        context,
                        step,
                        lastOrder.error.displayMessage(),
                        failureCode(lastOrder.error),
                        errorCode = errorCodeOf(lastOrder.error)
                    )
                    return null
                }
                // A loading result is not treated as a final answer, so preparation is abandoned
                // instead of guessing the last order's state.
                RemoteLoading -> {
                    trackPurchaseFailure(
                        analytics,
                        context,
                        step,
                        "\u68c0\u67e5\u4e0a\u4e00\u7b14\u8ba2\u9605\u8ba2\u5355\u672a\u8fd4\u56de\u7ec8\u6001",
                        "lastOrderNotTerminal"
                    )
                    return null
                }
            }

            // The step moves forward here, so create-order failures and later exceptions report
            // REQUEST_ORDER_ID_FROM_SERVER.
            step = PurchaseStep.REQUEST_ORDER_ID_FROM_SERVER
            val orderRequest = toCreateOrderRequest(product)
            // The change flag sent to the server comes from the token, not the action. A Change
            // with token "abc" gives true, and a Start gives false.
            val isSubscriptionChange = !previousPurchaseToken.isNullOrBlank()
            val orderParams = CreateOrderParams(
                userId,
                isSubscriptionChange,
                previousPurchaseToken,
                product.price,
                product.activityId
            )
            return when (val created = awaitResult(billingApi.createOrder(orderRequest, orderParams))) {
                is RemoteSuccess -> {
                    val order = created.data as SubscriptionOrder
                    val plan = PlanSnapshot(
                        product.productId,
                        product.planName,
                        product.activityId,
                        product.activityCode
                    )
                    // The context copy replaces isSubscriptionChange with the token-based value.
                    // This is the copy verifyPurchase later puts into PaymentSuccessEvent.
                    val purchase = ActiveSubscriptionPurchase(
                        order,
                        plan,
                        userId,
                        context.copy(isSubscriptionChange = isSubscriptionChange)
                    )
                    LoggerSupport.log(
                        4,
                        "feature.subscription",
                        "Purchase preparation completed: period=" + product.period +
                            ", isSubscriptionChange=" + isSubscriptionChange
                    )
                    // The launch request carries the server order id and the previous purchase
                    // token. The token is null for a new subscription.
                    val launchRequest = SubscriptionBillingLaunchRequest(
                        order.storeProductId,
                        order.storeOfferToken,
                        order.orderId,
                        userId,
                        previousPurchaseToken
                    )
                    Pair(purchase, launchRequest)
                }
                is RemoteFailure -> {
                    // The error context here uses the action-based change flag from the original
                    // context, not the token-based flag computed above.
                    errorReporter.reportFailure(
                        created.error,
                        PurchaseErrorContext(
                            stage = PurchaseStage.Prepare,
                            step = step,
                            operation = "create_order",
                            isSubscriptionChange = context.isSubscriptionChange
                        )
                    )
                    trackPurchaseFailure(
                        analytics,
                        context,
                        step,
                        created.error.displayMessage(),
                        failureCode(created.error),
                        errorCode = errorCodeOf(created.error)
                    )
                    null
                }
                RemoteLoading -> {
                    trackPurchaseFailure(
                        analytics,
                        context,
                        step,
                        "\u521b\u5efa\u8ba2\u9605\u8ba2\u5355\u672a\u8fd4\u56de\u7ec8\u6001",
                        "createOrderNotTerminal"
                    )
                    null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ensureRecoverable(e)
            errorReporter.reportException(
                e,
                PurchaseErrorContext(
                    stage = PurchaseStage.Prepare,
                    step = step,
                    operation = "prepare_purchase",
                    isSubscriptionChange = context.isSubscriptionChange
                )
            )
            // A blank or missing exception message is replaced by the exception's simple class
            // name in the tracked failure.
            val message = e.message ?: ""
            trackPurchaseFailure(
                analytics,
                context,
                step,
                if (message.isBlank()) e.javaClass.simpleName else message,
                exceptionCode(e)
            )
            return null
        }
    }

    /**
     * Wraps the record save in its own try, so neither a remote failure nor an ordinary exception
     * reaches the caller; both are only reported.
     */
    suspend fun saveActivityBuyRecord(modelRef: ModelRef) {
        val stage = PurchaseStage.PostPurchase
        try {
            val result = awaitResult(billingApi.saveActivityBuyRecord(modelRef.value, modelRef.id))
            reportIfFailed(
                result,
                errorReporter,
                PurchaseErrorContext(stage = stage, operation = "save_activity_buy_record")
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ensureRecoverable(e)
            errorReporter.reportException(
                e,
                PurchaseErrorContext(stage = stage, operation = "save_activity_buy_record")
            )
        }
    }

    /**
     * A flow that was launched and not cancelled marks the order billing-failed with the store's
     * reason. A cancelled or never-launched flow only deletes the pending order.
     */
    suspend fun recordBillingFailure(purchase: ActiveSubscriptionPurchase, result: PurchaseFailure) {
        // Cancelled or never-launched flows only drop the pending order
        if (result.isUserCancelled || !result.billingFlowLaunched) {
            deletePendingOrder(purchase.order.orderId, purchase.userId)
            return
        }
        val orderId = purchase.order.orderId
        val userId = purchase.userId
        val reason = result.reason
        // The failure's own step and store code go into the error context, so a failed mark is
        // reported with the same details as the original billing failure.
        val failureResult = awaitResult(billingApi.markBillingFailed(orderId, userId, reason))
        val errorContext = PurchaseErrorContext(
            PurchaseStage.Billing,
            result.step,
            "record_billing_failure",
            result.isSubscriptionChange,
            result.storeCode
        )
        reportIfFailed(failureResult, errorReporter, errorContext)
    }

    /**
     * Runs as a best-effort step before verification. Exceptions are reported and logged rather
     * than rethrown, so verifyPurchase goes on either way.
     */
    suspend fun saveNextSubscription(order: SubscriptionOrder) {
        val step = PurchaseStep.VERIFY_ORDER
        val stage = PurchaseStage.PostPurchase
        try {
            val result = awaitResult(
                billingApi.saveNextSubscription(order.orderId, order.storeProductId, order.storeOfferToken)
            )
            reportIfFailed(
                result,
                errorReporter,
                PurchaseErrorContext(stage = stage, step = step, operation = "save_next_subscription")
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ensureRecoverable(e)
            errorReporter.reportException(
                e,
                PurchaseErrorContext(stage = stage, step = step, operation = "save_next_subscription")
            )
            // The warning log records exceptionCode(e) alongside the error report, so the failure
            // also shows up in the feature's log stream.
            LoggerSupport.log(
                5,
                "feature.subscription",
                "Purchase best-effort operation failed: operation=saveNextSubscription, error=" + exceptionCode(e)
            )
        }
    }
}
