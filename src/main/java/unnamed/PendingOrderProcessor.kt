/*
 * Reconciles locally stored pending subscription orders against purchase records and server
 * verification, and returns counts plus per-order results. processPurchaseList first merges newly
 * fetched pending orders into local storage. It then queries purchases once, only if a Google Play
 * order is eligible, and walks the orders in list order. Each order ends as recovered, canceled,
 * failed or skipped, and its state is persisted through purchaseRepository. The walk stops at the
 * first recovered order, and any failure in a single order is turned into a FailedResult instead
 * of escaping.
 */
package unnamed

class PendingOrderProcessor(
    val orderRepository: ApiClientHolder,
    val purchaseRepository: DelegatingWrapper,
    val productRepository: TaggedHolder,
    val dispatcher: JobRunner,
) {

    /**
     * Adds only orders whose orderId is not already stored, so running it repeatedly does not
     * overwrite local fields such as retryCount on orders that already exist.
     */
    suspend fun processPendingOrders(activityId: String) {
        // Store every fetched pending order that is not known locally yet
        for (pendingOrder in productRepository.fetchPendingOrders(activityId)) {
            if (purchaseRepository.findPendingOrder(pendingOrder.orderId) == null) {
                purchaseRepository.insertPendingOrder(pendingOrder)
            }
        }
    }

    suspend fun processPurchaseList(activityId: String): PurchaseSummary {
        // The local list is read only after the merge, so orders fetched in this call are included
        // in the summary.
        processPendingOrders(activityId)
        val pendingOrders = purchaseRepository.getPendingOrders(activityId)

        if (pendingOrders.isEmpty()) {
            // An empty local list returns the default summary without querying purchases or
            // touching any order.
            return PurchaseSummary()
        }

        val results = mutableListOf<OrderResult>()
        var recovered = 0
        var canceled = 0
        var failed = 0
        // Orders that reached the retry limit are counted as skipped
        val eligibleOrders = pendingOrders.filter { it.retryCount < 3 }
        // For example, 5 pending orders with retry counts 0, 3, 1, 4 and 2 give 3 eligible orders
        // and 2 skipped.
        var skipped = pendingOrders.size - eligibleOrders.size

        // The purchase query runs at most once per call and only when an eligible Google Play
        // order exists. Its failure is kept as a value so that non-Play orders can still be
        // processed.
        val hasPlayPending = eligibleOrders.any { ResultUtils.isGooglePlayOrder(it) }
        val purchasesResult = if (hasPlayPending) {
            runCatching { dispatcher.queryPurchases() }
        } else {
            Result.success(emptyList<PurchaseRecord>())
        }
        val purchases = purchasesResult.getOrDefault(emptyList())
        val googleQueryFailure = purchasesResult.exceptionOrNull()

        val processStartedAt = System.currentTimeMillis()
        for ((index, pendingOrder) in eligibleOrders.withIndex()) {
            // When the shared query failed, each Google Play order is counted as failed with the
            // query's error text. This path writes no markFailed record, unlike
            // reportMissingOrder.
            if (ResultUtils.isGooglePlayOrder(pendingOrder) && googleQueryFailure != null) {
                failed += 1
                results.add(
                    OrderResult(
                        pendingOrder.orderId,
                        pendingOrder.productId,
                        pendingOrder.planId,
                        FailedState.Failed,
                        ErrorSource.GET_PRODUCT_DETAILS_FROM_GOOGLE,
                        describeError(googleQueryFailure),
                    ),
                )
                continue
            }
            val result = if (ResultUtils.isGooglePlayOrder(pendingOrder)) {
                // Acknowledged purchases are never matched. The lookup tries three rules in order:
                // profileId equal to the orderId, then an equal non-blank stored token, then
                // product, account and time.
                val candidates = purchases.filter { !it.acknowledged }
                val purchase = candidates.firstOrNull { it.profileId == pendingOrder.orderId }
                    ?: blankToNull(pendingOrder.purchaseToken)?.let { token ->
                        candidates.firstOrNull { it.purchaseToken == token }
                    }
                    ?: run {
                        // Match by product and account within a time window around the order's creation
                        val windowStart = pendingOrder.createdAt - 300_000L
                        // For example, createdAt 1_000_000 and processStartedAt 2_000_000 give
                        // windowStart 700_000 and windowEnd min(605_800_000, 2_300_000) =
                        // 2_300_000, so the later bound wins whenever the order is recent.
                        val windowEnd = minOf(pendingOrder.createdAt + 604_800_000L, processStartedAt + 300_000L)
                        candidates.firstOrNull {
                            it.products.contains(pendingOrder.productId) &&
                                it.accountId == pendingOrder.userId &&
                                it.purchaseTime in windowStart..windowEnd
                        }
                    }
                if (purchase == null) {
                    reportMissingOrder(
                        pendingOrder,
                        ErrorSource.GET_PRODUCT_DETAILS_FROM_GOOGLE,
                        "Google Play 未匹配到订阅购买记录",
                        processStartedAt,
                    )
                } else {
                    handlePurchaseState(
                        pendingOrder,
                        purchase,
                        processStartedAt,
                    )
                }
            } else {
                // Non-Play orders skip the purchase list entirely. They need both a stored token
                // and a transaction id before server verification is tried.
                val purchaseToken = blankToNull(pendingOrder.purchaseToken)
                if (purchaseToken == null) {
                    reportMissingOrder(
                        pendingOrder,
                        ErrorSource.GET_PRODUCT_DETAILS_FROM_GOOGLE,
                        "订阅 pending order 缺少 purchaseToken",
                        processStartedAt,
                    )
                } else {
                    val transactionId = blankToNull(pendingOrder.transactionId)
                    if (transactionId == null) {
                        reportMissingOrder(
                            pendingOrder,
                            ErrorSource.GET_PRODUCT_DETAILS_FROM_GOOGLE,
                            "订阅 pending order 缺少 Google Play 交易号",
                            processStartedAt,
                        )
                    } else {
                        verifyPurchase(
                            pendingOrder,
                            purchaseToken,
                            transactionId,
                            processStartedAt,
                        )
                    }
                }
            }

            // Only SucceededResult and FailedResult add an entry to results. Canceled and Skipped
            // change only their counters.
            when (result) {
                is SucceededResult -> {
                    recovered += 1
                    results.add(
                        result.orderResult,
                    )
                    // Processing stops after a recovery; the remaining orders count as skipped
                    skipped += eligibleOrders.lastIndex - index
                    break
                }

                Canceled -> {
                    canceled += 1
                }

                is FailedResult -> {
                    failed += 1
                    results.add(result.orderResult)
                }

                Skipped -> {
                    skipped += 1
                }
            }
        }

        // The total is the size of the whole local list, so it includes orders that were over the
        // retry limit.
        return PurchaseSummary(
            pendingOrders.size,
            recovered,
            canceled,
            failed,
            skipped,
            results,
        )
    }

    suspend fun markOrderFailed(
        pendingOrder: PendingOrder,
        orderId: String,
    ) {
        // Does nothing when the order has no practiceId or a blank protocol code. Any error from
        // the request is swallowed, so it cannot turn a success into a failure.
        val practiceId = pendingOrder.practiceId ?: return
        if (pendingOrder.practiceProtocolCode.isBlank()) return
        runCatching {
            runRequest { orderRepository.reportPractice(orderId, practiceId) }
        }
    }

    suspend fun handlePurchaseState(
        pendingOrder: PendingOrder,
        purchase: PurchaseRecord,
        startedAt: Long,
    ): ErrorAction {
        // Only the Purchased branch can reach verifyPurchase. UserCanceled persists a cancel and
        // yields Canceled, and Unknown is recorded as a failure.
        return when (purchase.purchaseState) {
            PurchaseState.Purchased -> {
                val purchaseToken = blankToNull(purchase.purchaseToken)
                if (purchaseToken == null) {
                    return reportMissingOrder(
                        pendingOrder,
                        ErrorSource.GET_PRODUCT_DETAILS_FROM_GOOGLE,
                        "Google Play 购买记录缺少 purchaseToken",
                        startedAt,
                    )
                }
                // The purchase is persisted as purchased before the transaction id is checked. A
                // missing id then additionally records a failure through reportMissingOrder.
                purchaseRepository.markPurchased(
                    pendingOrder.orderId,
                    pendingOrder.userId,
                    purchaseToken,
                    blankToNull(purchase.orderId),
                    startedAt,
                )
                val transactionId = blankToNull(purchase.orderId)
                if (transactionId == null) {
                    reportMissingOrder(
                        pendingOrder,
                        ErrorSource.GET_PRODUCT_DETAILS_FROM_GOOGLE,
                        "Google Play 购买记录缺少交易号",
                        startedAt,
                    )
                } else {
                    verifyPurchase(
                        pendingOrder,
                        purchaseToken,
                        transactionId,
                        startedAt,
                    )
                }
            }

            PurchaseState.UserCanceled -> {
                purchaseRepository.markCanceled(
                    pendingOrder.orderId,
                    pendingOrder.userId,
                    blankToNull(purchase.purchaseToken),
                    startedAt,
                )
                Canceled
            }

            PurchaseState.Unknown -> {
                reportMissingOrder(
                    pendingOrder,
                    ErrorSource.GET_PRODUCT_DETAILS_FROM_GOOGLE,
                    "Google Play 返回未知订阅购买状态",
                    startedAt,
                )
            }
        }
    }

    suspend fun reportMissingOrder(
        pendingOrder: PendingOrder,
        step: ErrorSource,
        message: String,
        startedAt: Long,
    ): FailedResult {
        // Persists the failure before building the result, so every FailedResult returned from
        // here has a matching markFailed call.
        purchaseRepository.markFailed(pendingOrder.orderId, pendingOrder.userId, message, startedAt)
        return FailedResult(
            OrderResult(
                pendingOrder.orderId,
                pendingOrder.productId,
                pendingOrder.planId,
                FailedState.Failed,
                step,
                message,
            ),
        )
    }

    suspend fun verifyPurchase(
        pendingOrder: PendingOrder,
        purchaseToken: String,
        transactionId: String,
        startedAt: Long,
    ): ErrorAction {
        // The return inside getOrElse exits verifyPurchase itself, because getOrElse is inline. An
        // error while recovering the order id, including an invalid payType, is reported under
        // REQUEST_ORDER_ID_FROM_SERVER without attempting verification.
        val recoveredOrder = runCatching { recoverOrderId(pendingOrder) }.getOrElse { error ->
            return reportMissingOrder(
                pendingOrder,
                ErrorSource.REQUEST_ORDER_ID_FROM_SERVER,
                describeError(error),
                startedAt,
            )
        }
        return runCatching {
            // The confirmation is sent before verification and swallows its own errors, so its
            // outcome never changes the result.
            notifyVerified(recoveredOrder)
            val verified: Boolean = requireNotNullResult(
                { orderRepository.verifyOrder(recoveredOrder, purchaseToken, transactionId) },
                "订阅订单验证结果为空",
            )

            // A false verification is thrown as an exception so that it shares the onFailure path
            // with request errors. Exceptions from the three follow-up calls below also end up as
            // a VERIFY_ORDER failure.
            if (verified) {
                purchaseRepository.onSubscriptionVerified(pendingOrder.userId)
                productRepository.clearActiveOrder(pendingOrder.orderId, pendingOrder.userId)
                markOrderFailed(pendingOrder, recoveredOrder.orderId)
                // A recovered result has no error step and an empty message.
                SucceededResult(
                    OrderResult(
                        pendingOrder.orderId,
                        pendingOrder.productId,
                        pendingOrder.planId,
                        FailedState.Recovered,
                        null,
                        "",
                    ),
                )
            } else {
                throw IllegalStateException("订阅订单验证失败")
            }
        }.fold(
            onSuccess = { it },
            onFailure = { error ->
                val message = describeError(error)
                purchaseRepository.markFailed(
                    pendingOrder.orderId,
                    pendingOrder.userId,
                    message,
                    startedAt,
                )
                FailedResult(
                    OrderResult(
                        pendingOrder.orderId,
                        pendingOrder.productId,
                        pendingOrder.planId,
                        FailedState.Failed,
                        ErrorSource.VERIFY_ORDER,
                        message,
                    ),
                )
            },
        )
    }

    suspend fun notifyVerified(recoveredOrder: RecoveredOrder) {
        runCatching {
            runRequest { orderRepository.confirmOrder(recoveredOrder) }
        }
    }

    /**
     * Treats null, empty and whitespace-only strings alike. For example, "  " becomes null and " a
     * " is returned unchanged.
     */
    fun blankToNull(value: String?): String? {
        return value.takeIf { !it.isNullOrBlank() }
    }

    fun describeError(error: Throwable): String {
        // Falls back to the exception's simple class name when the message is null or blank. For
        // example, IllegalStateException() yields "IllegalStateException".
        return error.message?.takeIf { !it.isNullOrBlank() } ?: error::class.java.simpleName
    }

    suspend fun recoverOrderId(pendingOrder: PendingOrder): RecoveredOrder {
        val payType = pendingOrder.payType
        // The context is built before the validity check, but the server request runs only after
        // require passes. An invalid billing period throws IllegalArgumentException, which
        // verifyPurchase reports as a failure.
        val billingPeriod = payTypeToBillingPeriod(payType.toLong())
        val pendingOrderContext = ModelInfo(
            pendingOrder.productId,
            pendingOrder.planId,
            billingPeriod,
            pendingOrder.channel.orEmpty(),
            pendingOrder.slotIdx.orEmpty(),
            pendingOrder.flowType,
            pendingOrder.practiceProtocolCode,
            pendingOrder.orderId,
        )
        require(billingPeriod.isValid()) { "订阅 pending order payType 无效：$payType" }

        val orderId: String = requireNotNullResult(
            { orderRepository.requestOrderId(pendingOrderContext) },
            "恢复订阅订单号为空",
        )
        // The returned order keeps the pending order's product, plan and context fields and
        // carries the server-issued orderId, which verifyPurchase uses for confirmation,
        // verification and the practice report.
        return pendingOrderContext.withOrderId(orderId)
    }
}
