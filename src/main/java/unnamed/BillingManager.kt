/*
 * Drives a subscription purchase through a billing client and turns each failure into a
 * PurchaseFailure record. connectBillingClient builds or reuses one cached client and suspends
 * until it connects. querySubscriptionDetails suspends until ProductDetailsCallback resumes it,
 * and buildBillingFlowParams turns the chosen product details and offer token into launch
 * parameters. A PendingBillingLaunch kept in purchaseSession carries the client, the parameters
 * and a Deferred result. launchBillingFlow completes that result when the launch cannot start or
 * fails, while requestPurchase awaits it and then clears the session.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine

class BillingManager(
    context: Context,
) {
    /**
     * Kept as the application context, which connectBillingClient passes to BillingClientBuilder,
     * so the manager never holds the caller's Activity.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Cached by connectBillingClient when it builds a client and reused on later calls, whether or
     * not that client is still connected.
     */
    private var billingClient: BillingParams? = null
    /**
     * The launch in progress: launchBillingFlow reads it, requestPurchase awaits its result, and
     * clearSession drops it only when the given Deferred is this session's own.
     */
    private var purchaseSession: PendingBillingLaunch? = null

    /**
     * The continuation is handed to ProductDetailsCallback together with the product id and this
     * manager, so the pair that comes back is shaped there, not here.
     */
    suspend fun querySubscriptionDetails(
        client: BillingParams,
        productId: String,
    ): Pair<String, List<ProductDetails>>? = suspendCancellableCoroutine { continuation ->
        val queryParamsBuilder = ProductDetailsReader()
        val productQuery = ProductParams()
        productQuery.productId = productId
        // Restricts the query to subscription products.
        productQuery.productType = "subs"
        queryParamsBuilder.setProductList(listOf(productQuery.build()))
        // When the list is absent no query is sent, and Preconditions.illegalArgument reports the
        // problem in its place.
        if (queryParamsBuilder.productList != null) {
            client.querySkuDetailsAsync(
                ProductDetailsQuery(queryParamsBuilder),
                ProductDetailsCallback(continuation, this, productId),
            )
        } else {
            Preconditions.illegalArgument("Product list must be set to a non empty list.")
        }
    }

    /**
     * Maps a non-OK BillingResult to a failure at SDK_BUY_FAILED. For example, code 1 with a blank
     * debug message gives the fixed fallback reason, an empty storeMessage and isUserCancelled
     * true.
     */
    private fun createResultFromResponse(
        result: BillingResult,
        request: SubscriptionBillingLaunchRequest,
        launchAttempted: Boolean,
    ): PurchaseFailure {
        return createPurchaseResult(
            request = request,
            step = ErrorSource.SDK_BUY_FAILED,
            reason = result.debugMessage.ifBlank { "Google Billing 调用失败" },
            storeCode = result.responseCode,
            storeMessage = result.debugMessage,
            // Response code 1 means the user cancelled the purchase.
            isUserCancelled = result.responseCode == 1,
            launchAttempted = launchAttempted,
        )
    }

    /**
     * ExceptionParseUtil.rethrowIfCancellation gets the error before any mapping. A
     * BillingException supplies its own step, reason and store fields. Any other throwable falls
     * back to fallbackStep and its message, and is kept as unexpectedError.
     */
    private fun createResultFromError(
        error: Throwable,
        request: SubscriptionBillingLaunchRequest,
        fallbackStep: ErrorSource,
    ): PurchaseFailure {
        ExceptionParseUtil.rethrowIfCancellation(error)
        val billingException = error as? BillingException
        return createPurchaseResult(
            request = request,
            step = billingException?.step ?: fallbackStep,
            reason = billingException?.reason ?: error.message.orEmpty().ifBlank { "Google Billing 调用失败" },
            storeCode = billingException?.storeCode,
            storeMessage = billingException?.storeMessage.orEmpty(),
            unexpectedError = if (billingException == null) error else null,
        )
    }

    /**
     * At most one launch per session: launchAttempted is set before the Activity check, so a null
     * Activity also uses up the attempt. The method returns silently when there is no session,
     * client or params, or when the result is already complete.
     */
    fun launchBillingFlow(activity: Activity?) {
        val session = purchaseSession ?: return
        val request = session.request
        val result = session.result
        val client = session.client ?: return
        val billingFlowParams = session.flowParams ?: return

        if (session.launchAttempted || !result.isActive) {
            return
        }
        session.launchAttempted = true
        if (activity == null) {
            result.complete(
                createPurchaseResult(
                    request = session.request,
                    step = ErrorSource.INIT_CLIENT,
                    reason = "当前页面无法获取 Activity，无法启动 Google Play 支付",
                )
            )
            return
        }
        // Set before the call and reset below when Play answers with a non-zero code, so it stays
        // true only for a launch that started or threw.
        session.billingFlowLaunched = true

        // runCatching turns an exception from launchFlow into a completed failure rather than
        // letting it escape to the caller.
        val launchResult = runCatching { client.launchFlow(activity, billingFlowParams) }
        launchResult.onFailure { error ->
            result.complete(
                createResultFromError(error, request, ErrorSource.SDK_BUY_FAILED).copy(launchAttempted = true)
            )
        }
        launchResult.onSuccess { flowResult ->
            // Response code 0 means the billing flow was launched.
            if (flowResult.responseCode == 0) {
                ScrollSession.log(
                    3,
                    "feature.subscription",
                    "Billing flow launched: isSubscriptionChange=${!request.oldPurchaseToken.isNullOrBlank()}",
                )
                return
            }
            session.billingFlowLaunched = false
            // This record reports launchAttempted false, while the thrown-error path above copies
            // in true.
            result.complete(createResultFromResponse(flowResult, request, launchAttempted = false))
        }
    }

    /**
     * Compares by identity, so a caller holding an older Deferred cannot wipe out a newer session.
     */
    fun clearSession(result: Deferred<*>) {
        if (purchaseSession?.result === result) {
            purchaseSession = null
        }
    }

    /**
     * The finally block clears the session even when await throws or the coroutine is cancelled.
     * Without a session, illegalState is reported and null is returned.
     */
    suspend fun requestPurchase(): PurchaseResult? {
        val launch = purchaseSession ?: run {
            Preconditions.illegalState("Google Play 支付尚未准备")
            return null
        }
        return try {
            launch.result.await()
        } finally {
            clearSession(launch.result)
        }
    }

    /**
     * Returns the cached client when it is ready or connected. Otherwise it reconnects the cached
     * object, or builds a new one and caches it before connecting.
     */
    suspend fun connectBillingClient(): BillingParams? {
        val cachedClient = billingClient
        if (cachedClient != null && (cachedClient.ready || cachedClient.isConnected())) {
            return cachedClient
        }

        val client = cachedClient ?: run {
            val builder = BillingClientBuilder(appContext)
            // Purchase updates given to this listener are ignored, so results do not reach the
            // session through this path.
            builder.purchasesUpdatedListener = PurchaseUpdateListener { _, _ -> }
            builder.pendingPurchasesEnabled = true
            builder.pendingPurchasesParams = PendingPurchasesParams()
            val newClient = builder.build()
            billingClient = newClient
            newClient
        }

        // Cancelling the wait ends the connection. BillingConnectionListener resumes the
        // continuation when setup completes. A synchronous throw from startConnection is logged
        // and resumes with the exception only while the continuation is still active.
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { disconnect(client) }
            val connectionResult = runCatching {
                client.startConnection(BillingConnectionListener(continuation, client, this))
            }
            connectionResult.onFailure { error ->
                ScrollSession.log(
                    6,
                    "feature.subscription",
                    "Billing client connection failed: error=${StringUtils.describeThrowable(error)}",
                )
                if (continuation.isActive) {
                    continuation.resumeWithException(error)
                }
            }
        }
    }

    /**
     * Returns null right after a Preconditions report whenever validation fails.
     */
    fun buildBillingFlowParams(
        productDetails: ProductDetails,
        offerToken: String,
        request: SubscriptionBillingLaunchRequest,
    ): BillingFlowParams? {
        val paramsBuilder = ProductDetailsParamsBuilder()
        paramsBuilder.productDetails = productDetails
        // Any one-time offer token is overwritten at the next assignment, so a non-empty
        // offerToken argument always wins.
        if (productDetails.oneTimeOfferDetails() != null) {
            val defaultOfferToken = productDetails.oneTimeOfferDetails().offerToken
            if (defaultOfferToken != null) {
                paramsBuilder.offerToken = defaultOfferToken
            }
        }
        if (TextUtils.isEmpty(offerToken)) {
            Preconditions.illegalArgument("offerToken can not be empty")
            return null
        }
        paramsBuilder.offerToken = offerToken
        val productPurchaseParams = ProductPurchaseParams(paramsBuilder)
        var updateBuilder = SubscriptionUpdateBuilder()
        updateBuilder.replacementMode = 0
        updateBuilder.allowMissingToken = true
        val productDetailsParamsList = ArrayList(listOf(productPurchaseParams))
        // A blank account or offer id becomes null, so an empty value is never sent.
        val accountId = if (!request.obfuscatedAccountId.isBlank()) request.obfuscatedAccountId else null
        val profileId = if (request.offerId.isBlank()) null else request.offerId
        val oldPurchaseToken = request.oldPurchaseToken

        // With a non-blank old token, the update builder is replaced by a new one that carries
        // that token and replacement mode 6. Otherwise the builder from above keeps mode 0 and no
        // token.
        if (oldPurchaseToken != null && !oldPurchaseToken.isBlank()) {
            val attachmentDrawable = TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null)
            val betaSubscriptionEntries = TextUtils.isEmpty(null)
            if (!attachmentDrawable && !betaSubscriptionEntries) {
                Preconditions.illegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                return null
            }
            if (attachmentDrawable && betaSubscriptionEntries) {
                Preconditions.illegalArgument("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                return null
            }
            val oldTokenUpdate = SubscriptionUpdate()
            oldTokenUpdate.purchaseToken = oldPurchaseToken
            oldTokenUpdate.replacementMode = 6
            updateBuilder = SubscriptionUpdateBuilder()
            updateBuilder.oldPurchaseToken = oldTokenUpdate.purchaseToken
            updateBuilder.replacementMode = oldTokenUpdate.replacementMode
        }

        if (productDetailsParamsList.isEmpty()) {
            Preconditions.illegalArgument("Details of the products must be provided.")
            return null
        }
        for (params in productDetailsParamsList) {
            if (params == null) {
                Preconditions.illegalArgument("ProductDetailsParams cannot be null.")
                return null
            }
        }
        val billingFlowParams = BillingFlowParams()
        // Set when the product details JSON has a non-empty "packageName" field; optString returns
        // an empty string when the field is missing.
        billingFlowParams.hasPackageName =
            !productDetailsParamsList[0].productDetails.json.optString("packageName").isEmpty()
        billingFlowParams.obfuscatedAccountId = accountId
        billingFlowParams.obfuscatedProfileId = profileId
        // TextUtils.isEmpty(null) is true, so hasOldToken depends only on the builder's token and
        // noExternalTransactionId is always true.
        val hasOldToken = !TextUtils.isEmpty(updateBuilder.oldPurchaseToken) || !TextUtils.isEmpty(null)
        val noExternalTransactionId = TextUtils.isEmpty(null)
        var subscriptionUpdate: SubscriptionUpdate? = null
        if (hasOldToken && !noExternalTransactionId) {
            Preconditions.illegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        } else if (!updateBuilder.allowMissingToken && !hasOldToken && noExternalTransactionId) {
            Preconditions.illegalArgument("Old SKU purchase information(token/id) or original external transaction id must be provided.")
        } else {
            subscriptionUpdate = SubscriptionUpdate()
            subscriptionUpdate.purchaseToken = updateBuilder.oldPurchaseToken
            subscriptionUpdate.replacementMode = updateBuilder.replacementMode
        }
        billingFlowParams.subscriptionUpdate = subscriptionUpdate
        billingFlowParams.extraParamsList = ArrayList()
        // The flow params hold an immutable copy, so later changes to the local list do not reach
        // them.
        billingFlowParams.productDetailsParamsList = ImmutableList.copyOf(productDetailsParamsList)
        return billingFlowParams
    }

    /**
     * Every failure record is built here. isSubscriptionChange is derived from the request having
     * a non-blank oldPurchaseToken.
     */
    private fun createPurchaseResult(
        request: SubscriptionBillingLaunchRequest,
        step: ErrorSource,
        reason: String,
        storeCode: Int? = null,
        storeMessage: String = "",
        isUserCancelled: Boolean = false,
        launchAttempted: Boolean = false,
        unexpectedError: Throwable? = null,
    ): PurchaseFailure {
        return PurchaseFailure(
            step = step,
            reason = reason,
            productId = request.productId,
            basePlanId = request.basePlanId,
            offerId = request.offerId,
            storeCode = storeCode,
            storeMessage = storeMessage,
            isUserCancelled = isUserCancelled,
            isSubscriptionChange = !request.oldPurchaseToken.isNullOrBlank(),
            launchAttempted = launchAttempted,
            unexpectedError = unexpectedError,
        )
    }

    /**
     * A failure in endConnection is logged at level 5 and swallowed, so cancelling a connection
     * never throws from here.
     */
    private fun disconnect(client: BillingParams) {
        runCatching { client.endConnection() }
            .onFailure { error ->
                ErrorLog.log(5, "Billing client disconnect failed: error=", "feature.subscription", error)
            }
    }
}
