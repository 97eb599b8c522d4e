/*
 * Runs one of three unrelated suspend bodies in a single SuspendLambda, chosen by the variant byte
 * each constructor sets. Variant 0 checks availability, runs a submission and reports the outcome
 * as SubmitStatus values to a StatusCollector. Variant 1 loads a composition with retries into a
 * shared CompositionLoadState. Variant 2 connects billing, queries product details and prepares
 * launch parameters on a PendingBillingLaunch session kept on the BillingManager. create copies
 * the captured arguments into a fresh instance, invoke starts it, and invokeSuspend dispatches to
 * the run method; before every suspending call that method saves its locals into receiver, owner,
 * input and attempt and sets state, so a resume re-enters the right branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class PurchaseFlowCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Captured arguments whose meaning depends on variant: offer id and options for 0, composition
     * spec and cache for 1, request and billing manager for 2.
     */
    val extra: Any?
    val source: Any?
    var variant: Byte = 0
    /**
     * Submission attempt for variant 0; in variant 1 it holds the failure count saved across a
     * suspension and starts at 0.
     */
    var attempt = 0
    /**
     * Resume point inside the current run method; 0 means not started, and any value a method does
     * not list makes it throw IllegalStateException.
     */
    var state: Byte = 0
    /**
     * Holds the value passed to create for variants 0 and 2 (the StatusCollector in variant 0);
     * variant 1 uses it for the last exception saved across a suspension.
     */
    var receiver: Any? = null
    /**
     * Captured owner in variants 0 and 1; variant 2 starts with it null and uses it to keep the
     * session across suspensions.
     */
    var owner: Any? = null
    /**
     * Product id in variant 0 and context in variant 1; variant 2 uses it for the billing
     * connection saved while product details are queried.
     */
    var input: Any? = null

    constructor(owner: StreamAdapter, attempt: Int, productId: String, offerId: String, options: ModelExportOptions, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 0
        this.owner = owner
        this.attempt = attempt
        input = productId
        extra = offerId
        source = options
    }

    /**
     * attempt stays 0 here, which runFontLoading relies on as the starting failure count.
     */
    constructor(scope: RetryPolicy, context: Context, fontRequest: CompositionSpec, cache: MutableState2<Any?>, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 1
        owner = scope
        input = context
        extra = fontRequest
        source = cache
    }

    /**
     * owner and input start null here and are filled only when runPurchase suspends.
     */
    constructor(request: SubscriptionBillingLaunchRequest, client: BillingManager, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 2
        extra = request
        source = client
    }

    /**
     * Each invocation gets its own instance with state 0 but the same captured arguments. Variants
     * 0 and 2 keep value as receiver, while variant 1 drops it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant.toInt()) {
            0 -> PurchaseFlowCoroutine(owner as StreamAdapter, attempt, input as String, extra as String, source as ModelExportOptions, completion as Continuation<Any?>).also {
                it.receiver = value
            }

            1 -> PurchaseFlowCoroutine(owner as RetryPolicy, input as Context, extra as CompositionSpec, source as MutableState2<Any?>, completion as Continuation<Any?>)
            else -> PurchaseFlowCoroutine(extra as SubscriptionBillingLaunchRequest, source as BillingManager, completion as Continuation<Any?>).also {
                it.receiver = value
            }
        } as Continuation<Unit>
    }

    /**
     * Every branch does the same thing: it creates a fresh coroutine and runs it with a Unit
     * result until it first suspends or finishes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant.toInt()) {
            0 -> (create(p1, p2 as Continuation<*>) as PurchaseFlowCoroutine).invokeSuspend(Result.success(Unit))
            1 -> (create(p1, p2 as Continuation<*>) as PurchaseFlowCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as PurchaseFlowCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant.toInt()) {
            0 -> runSubscriptionFlow(result)
            1 -> runFontLoading(result)
            else -> runPurchase(result)
        }
    }

    /**
     * State 1 waits for availability, states 2 and 3 emit an early status, state 4 waits for the
     * submission, and states 5 to 8 emit the mapped outcome.
     */
    private fun runSubscriptionFlow(result: Result<Any?>): Any? {
        val processing = SubmitStatus.ModelProcessing
        val taskLimit = SubmitStatus.TaskLimit
        // Read before the branches. receiver is cleared only right before an emit, so it is still
        // set on a resume in state 1 or 4, where the collector is needed later.
        val collector = receiver as StatusCollector?
        val outcome: Result<Unit>
        when (state.toInt()) {
            0, 1 -> {
                val flow: Any?
                if (state.toInt() == 0) {
                    // A failure passed to the first start is rethrown here, before any work is
                    // done.
                    result.getOrThrow()
                    val r = (owner as StreamAdapter).service
                    // Set before the call, so a later resume takes the else branch and reads the
                    // status from result.
                    state = 1
                    flow = CoreUtils.awaitAvailability(r, attempt, this)
                    if (flow === COROUTINE_SUSPENDED) {
                        return flow
                    }
                } else {
                    flow = result.getOrThrow()
                }
                // Ordinal 0 falls through to the submission, ordinal 1 emits ModelProcessing and
                // ordinal 2 emits TaskLimit, each ending the flow.
                when ((flow as AvailabilityStatus).ordinal) {
                    0 -> {}
                    1 -> {
                        receiver = null
                        state = 2
                        if (collector!!.emit(processing, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // If emit finished without suspending, the coroutine completes here; if it
                        // suspended, the resume lands in the terminal branch for state 2 or 3.
                        return Unit
                    }
                    2 -> {
                        receiver = null
                        state = 3
                        if (collector!!.emit(taskLimit, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val adapter = owner as StreamAdapter
                val productId = input as String
                val offerId = extra as String
                val options = source as ModelExportOptions
                // A failure from starting the submission is caught into outcome, so it reaches the
                // same status mapping as a failure delivered on a resume in state 4.
                outcome = try {
                    val submit = SubmitCoroutine(adapter, attempt, productId, offerId, options, null)
                    state = 4
                    if (ScopeRunner.runScoped(submit, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Result.failure(t)
                }
            }

            // Terminal states: the emit that preceded them is done, so only a failure it delivered
            // is rethrown.
            2, 3, 5, 6, 7, 8 -> {
                result.getOrThrow()
                return Unit
            }

            // Resume after the scoped submission; its success or failure becomes outcome for the
            // mapping below.
            4 -> outcome = try {
                result.getOrThrow()
                Result.success(Unit)
            } catch (t: Throwable) {
                Result.failure(t)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Example: success emits Submitted, ServerCodeException 3005 emits VipRequired, 3011 emits
        // ModelProcessing and 3014 emits TaskLimit.
        val error = outcome.exceptionOrNull()
        if (error == null) {
            val submitted = SubmitStatus.Submitted
            receiver = null
            state = 5
            if (collector!!.emit(submitted, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else if (error is ServerCodeException && error.code == 3005) {
            // server error codes are reported as statuses; any other failure is rethrown
            val vipRequired = SubmitStatus.VipRequired
            receiver = null
            state = 6
            if (collector!!.emit(vipRequired, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else if (error is ServerCodeException && error.code == 3011) {
            receiver = null
            state = 7
            if (collector!!.emit(processing, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            if (error !is ServerCodeException || error.code != 3014) {
                throw error
            }
            receiver = null
            state = 8
            if (collector!!.emit(taskLimit, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Loads until the shared state reports success or the retry policy declines, counting failures
     * in failedCount. State 1 resumes after shouldRetry and state 2 after the load call, with
     * attempt and receiver restoring the count and the last exception.
     */
    private fun runFontLoading(result: Result<Any?>): Any? {
        val retryPolicy = owner as RetryPolicy
        val cache = source as MutableState2<Any?>
        var failedCount: Int
        var exception: Throwable? = null
        var loaded: Any? = null
        var loadError: Throwable? = null
        var retryAnswer: Any? = null
        // 0: decide whether to load, 1: composition loaded, 2: load failed, 3: retry answer known
        var step: Int
        when (state.toInt()) {
            // A fresh run starts at step 0 with no failures, so the first load happens without
            // asking the policy.
            0 -> {
                result.getOrThrow()
                failedCount = 0
                step = 0
            }

            // The policy's answer arrives as the result; step 3 acts on it.
            1 -> {
                failedCount = attempt
                exception = receiver as Throwable?
                retryAnswer = result.getOrThrow()
                step = 3
            }

            // A load that failed while suspended goes to step 2, so it is counted the same way as
            // a load that throws at once.
            2 -> {
                failedCount = attempt
                val previous = receiver as Throwable?
                try {
                    loaded = result.getOrThrow()
                    exception = previous
                    step = 1
                } catch (t: Throwable) {
                    loadError = t
                    step = 2
                }
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        loop@ while (true) {
            when (step) {
                0 -> {
                    // A state already marked successful ends the loop without another load.
                    if ((cache.value as CompositionLoadState).successState.value as Boolean) {
                        break@loop
                    }
                    // With no failures the step falls through to the load below. After failures
                    // the policy is asked first; for example, after one failed load this calls
                    // shouldRetry(1, lastError).
                    if (failedCount != 0) {
                        val error = exception!!
                        receiver = error
                        attempt = failedCount
                        state = 1
                        val answer = retryPolicy.shouldRetry(failedCount, error, this)
                        if (answer === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // the answer of this call decides whether to load again
                        retryAnswer = answer
                        step = 3
                        continue@loop
                    }
                }

                // Stores the composition only if the shared state is not yet complete, then
                // returns to step 0 to check the success flag again.
                1 -> {
                    try {
                        val composition = loaded as LoadedComposition
                        val value = cache.value as CompositionLoadState
                        // Uses the same lock as the error write after the loop, so the
                        // completeness check and the write that follows it happen together.
                        synchronized(value) {
                            if (!(value.completeState.value as Boolean)) {
                                value.valueState.value = composition
                                value.deferred.complete(composition)
                            }
                        }
                    } catch (t: Throwable) {
                        // A failure while storing is treated like a failed load.
                        loadError = t
                        step = 2
                        continue@loop
                    }
                    step = 0
                    continue@loop
                }

                // Records the failure and increases the count, so the next pass at step 0 consults
                // the policy.
                2 -> {
                    exception = loadError
                    failedCount += 1
                    step = 0
                    continue@loop
                }

                else -> if (!(retryAnswer as Boolean)) {
                    break@loop
                }
            }
            try {
                val ctx = input as Context
                val req = extra as CompositionSpec
                var fontName = ComposeHelpersKt.ensureTrailingSlash("fonts/")
                var suffix = ".ttf"
                if (!StringUtils.isBlankString(".ttf") && !".ttf".startsWith(".", false)) {
                    suffix = "..ttf"
                }
                // Exception and count are saved before the call, because a suspended load resumes
                // in state 2 and restores them from receiver and attempt.
                receiver = exception
                attempt = failedCount
                state = 2
                loaded = ComposeHelpersKt.loadLottieComposition(ctx, req, null, fontName, suffix, "__LottieInternalDefaultCacheKey__", this)
            } catch (t: Throwable) {
                // A load that throws before suspending is counted and sent back to step 0, like a
                // failed resume.
                exception = t
                failedCount += 1
                step = 0
                continue@loop
            }
            if (loaded === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // A load that finished without suspending is stored through step 1.
            step = 1
        }
        // The error is published only if a failure was recorded and the state is still incomplete;
        // the check is repeated inside the lock.
        if (!((cache.value as CompositionLoadState).completeState.value as Boolean) && exception != null) {
            val value = cache.value as CompositionLoadState
            synchronized(value) {
                if (!(value.completeState.value as Boolean)) {
                    value.errorState.value = exception
                    value.deferred.completeExceptionally(exception)
                }
            }
        }
        return Unit
    }

    /**
     * State 1 waits for the connection, state 2 for product details and state 3 for the session
     * client's result. Resumed branches rebuild a Result and pass it to the same helper the start
     * path uses.
     */
    private fun runPurchase(result: Result<Any?>): Any? {
        val request = extra as SubscriptionBillingLaunchRequest
        val manager = source as BillingManager
        when (state.toInt()) {
            0 -> {
                result.getOrThrow()
                // A blank product id returns a failure result before any session exists, so there
                // is nothing to release.
                if (StringUtils.isBlankString(request.productId)) {
                    return BillingManager.createPurchaseResult(manager, request, ErrorSource.GET_PRODUCT_ID_FROM_SERVER, "订阅商品 id 为空，无法启动 Google Play 支付", null, null, false, false, null, 124)
                }
                val existing = manager.purchaseSession
                // Only one active session per manager: a second request is turned down and the
                // existing session is left as it is.
                if (existing != null && existing.client.isActive) {
                    return BillingManager.createPurchaseResult(manager, request, ErrorSource.SDK_BUY_FAILED, "已有 Google Play 支付流程进行中", null, null, false, false, null, 124)
                }
                val session = PendingBillingLaunch(request, Listener())
                // Registered before connecting; from here, each failure or finished launch goes
                // through releaseSession.
                manager.purchaseSession = session
                val connected: Result<BillingConnection> = try {
                    // The session is saved before connecting because the state 1 branch reads it
                    // back from owner.
                    owner = session
                    input = null
                    state = 1
                    val client = manager.connect(this)
                    if (client === COROUTINE_SUSPENDED) {
                        return client
                    }
                    Result.success(client as BillingConnection)
                } catch (t: Throwable) {
                    Result.failure(t)
                }
                return continueWithConnection(request, manager, session, connected)
            }

            1 -> {
                val session = owner as PendingBillingLaunch
                val connected: Result<BillingConnection> = try {
                    Result.success(result.getOrThrow() as BillingConnection)
                } catch (t: Throwable) {
                    Result.failure(t)
                }
                return continueWithConnection(request, manager, session, connected)
            }

            2 -> {
                // Restores the connection and session that continueWithConnection saved before
                // querying details.
                val connection = input as BillingConnection
                val session = owner as PendingBillingLaunch
                val details: Result<ProductInfo> = try {
                    Result.success(result.getOrThrow() as ProductInfo)
                } catch (t: Throwable) {
                    Result.failure(t)
                }
                return continueWithDetails(request, manager, session, connection, details)
            }

            3 -> {
                val session = owner as PendingBillingLaunch
                // If the client's result failed, the session is released before the failure is
                // rethrown.
                val launched = try {
                    result.getOrThrow()
                } catch (t: Throwable) {
                    releaseSession(manager, session)
                    throw t
                }
                return finishLaunch(request, manager, session, launched)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * A connection failure becomes a failure result with INIT_CLIENT. The session is released
     * whether that conversion returns or throws.
     */
    private fun continueWithConnection(request: SubscriptionBillingLaunchRequest, manager: BillingManager, session: PendingBillingLaunch, connected: Result<BillingConnection>): Any? {
        val error = connected.exceptionOrNull()
        if (error != null) {
            val failure = try {
                manager.failureFrom(error, request, ErrorSource.INIT_CLIENT)
            } catch (t: Throwable) {
                releaseSession(manager, session)
                throw t
            }
            releaseSession(manager, session)
            return failure
        }
        val connection = connected.getOrThrow()
        val details: Result<ProductInfo> = try {
            val productId = request.productId
            owner = session
            // The connection is kept in input so the state 2 resume can pass it on.
            input = connection
            state = 2
            val queried = manager.queryProductDetails(connection, productId, this)
            if (queried === COROUTINE_SUSPENDED) {
                return queried
            }
            Result.success(queried as ProductInfo)
        } catch (t: Throwable) {
            Result.failure(t)
        }
        return continueWithDetails(request, manager, session, connection, details)
    }

    /**
     * Turns a details failure, a missing offer token or a params failure into a failure result and
     * releases the session each time. On success it stores the launch parameters on the session
     * and returns null.
     */
    private fun continueWithDetails(request: SubscriptionBillingLaunchRequest, manager: BillingManager, session: PendingBillingLaunch, connection: BillingConnection, detailsResult: Result<ProductInfo>): Any? {
        val error = detailsResult.exceptionOrNull()
        if (error != null) {
            val failure = try {
                manager.failureFrom(error, request, ErrorSource.GET_PRODUCT_DETAILS_FROM_GOOGLE)
            } catch (t: Throwable) {
                releaseSession(manager, session)
                throw t
            }
            releaseSession(manager, session)
            return failure
        }
        val details = detailsResult.getOrThrow()
        val offerToken = try {
            val basePlanId = request.basePlanId
            // exactly one offer has to match the requested base plan
            val offer = (details.subscriptionOffers ?: emptyList()).singleOrNull {
                // Blank base plan ids on either side become null, so an offer without a base plan
                // matches a request without one. If zero or several offers match, singleOrNull
                // gives null.
                var planId = it.basePlanId
                if (planId == null || StringUtils.isBlankString(planId)) {
                    planId = null
                }
                planId == (if (basePlanId != null && !StringUtils.isBlankString(basePlanId)) basePlanId else null)
            }
            val token = offer?.offerToken
            // A blank token counts as missing, just like no matching offer.
            if (token == null || StringUtils.isBlankString(token)) null else token
        } catch (t: Throwable) {
            releaseSession(manager, session)
            throw t
        }
        if (offerToken == null) {
            val failure = try {
                BillingManager.createPurchaseResult(manager, request, ErrorSource.GET_PRODUCT_DETAILS_FROM_GOOGLE, "Google Play 未返回唯一且有效的订阅 offerToken", null, null, false, false, null, 124)
            } catch (t: Throwable) {
                releaseSession(manager, session)
                throw t
            }
            releaseSession(manager, session)
            return failure
        }
        // A client that has already completed is awaited here instead of building new parameters;
        // its result goes through finishLaunch.
        val completed = try {
            session.client.isCompleted
        } catch (t: Throwable) {
            releaseSession(manager, session)
            throw t
        }
        if (completed) {
            val launched = try {
                receiver = null
                owner = session
                input = null
                // The session is saved before awaiting because the state 3 branch reads it back
                // from owner.
                state = 3
                session.client.awaitResult(this)
            } catch (t: Throwable) {
                releaseSession(manager, session)
                throw t
            }
            if (launched === COROUTINE_SUSPENDED) {
                return launched
            }
            return finishLaunch(request, manager, session, launched)
        }
        val params: Result<LaunchParams> = try {
            Result.success(BillingManager.buildFlowParams(details, offerToken, request))
        } catch (t: Throwable) {
            Result.failure(t)
        }
        val paramsError = params.exceptionOrNull()
        if (paramsError == null) {
            // the session stays open until the purchase is launched
            session.flowParams = params.getOrThrow()
            session.billingConnection = connection
            // The session is not released on this path; it stays registered on the manager with
            // its parameters and connection.
            return null
        }
        val failure = try {
            manager.failureFrom(paramsError, request, ErrorSource.SDK_BUY_FAILED)
        } catch (t: Throwable) {
            releaseSession(manager, session)
            throw t
        }
        releaseSession(manager, session)
        return failure
    }

    /**
     * Any value that is not a LaunchResult is replaced by a SDK_BUY_FAILED failure result. The
     * session is released whether the result is used or its creation throws.
     */
    private fun finishLaunch(request: SubscriptionBillingLaunchRequest, manager: BillingManager, session: PendingBillingLaunch, launched: Any?): Any? {
        val launchResult = try {
            launched as? LaunchResult
                ?: BillingManager.createPurchaseResult(manager, request, ErrorSource.SDK_BUY_FAILED, "Google Play 在支付准备完成前返回了异常结果", null, null, false, false, null, 124)
        } catch (t: Throwable) {
            releaseSession(manager, session)
            throw t
        }
        releaseSession(manager, session)
        return launchResult
    }

    /**
     * Clears the manager's reference to the session client first, then cancels that client.
     */
    private fun releaseSession(manager: BillingManager, session: PendingBillingLaunch) {
        manager.clearSession(session.client)
        session.client.cancel(null)
    }
}
