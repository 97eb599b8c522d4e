/*
 * Handles four kinds of subscription-screen events as one resumable suspend lambda, with variant
 * choosing the branch. invoke builds a fresh instance through create, which stores the event in
 * payload, and then runs invokeSuspend on it. Variants 0 to 2 update host.stateFlow with
 * compare-and-set retry loops over SubscriptionStateHolder copies, and some of them then hand a
 * follow-up action to host.dispatch. Before any call that may suspend, payload is cleared and
 * resumed is set, so a later resume only checks the result and finishes. Variant 3 passes a
 * request to host.requestProcessor and returns whatever it produces.
 */
package unnamed

import com.jalsalix.app.R

// One continuation class serves four event streams; the variant selects which one.
class SubscriptionEffectContinuation(
    val host: PlaylistHolder,
    completion: Continuation<Any?>?,
    val variant: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * False on the first run and set to true just before a call that may suspend; on re-entry each
     * branch only passes result to Logger.throwOnFailure and returns.
     */
    var resumed = false
    /**
     * Holds the event given to create, cast to the type for the current variant; cleared before
     * suspending because it is not read again.
     */
    var payload: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<Any?>?,
    ): Continuation<Unit> {
        // Keeps 0, 1 and 2 and folds every other value into 3; for example, variant 7 gives 3,
        // which is also the branch that invoke and invokeSuspend use for it.
        val nextVariant: Byte =
            when (variant.toInt()) {
                0 -> 0
                1 -> 1
                2 -> 2
                else -> 3
            }
        // Each invocation runs on a new instance, so resumed starts out false and payload holds
        // only this event.
        val continuation = SubscriptionEffectContinuation(host, completion, nextVariant)
        continuation.payload = value
        return continuation
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (variant.toInt()) {
            // The argument is cast to the event type of this variant, so an argument of the wrong
            // type fails here with a ClassCastException before any state changes.
            0 -> (create(p1 as SubscriptionEvent0?, p2 as Continuation<Any?>?) as SubscriptionEffectContinuation).invokeSuspend(KotlinUnit)
            1 -> (create(p1 as PlanEvent?, p2 as Continuation<Any?>?) as SubscriptionEffectContinuation).invokeSuspend(KotlinUnit)
            2 -> (create(p1 as UiEvent?, p2 as Continuation<Any?>?) as SubscriptionEffectContinuation).invokeSuspend(KotlinUnit)
            else -> (create(p1 as ValueCallback2?, p2 as Continuation<Any?>?) as SubscriptionEffectContinuation).invokeSuspend(KotlinUnit)
        }

    override fun invokeSuspend(result: Any?): Any? {
        // Read once, and shared by the update loops in variants 0 and 1.
        val stateFlow = host.stateFlow
        when (variant.toInt()) {
            0 -> {
                val event = payload as SubscriptionEvent0?
                if (resumed) {
                    Logger.throwOnFailure(result)
                    return KotlinUnit
                }
                Logger.throwOnFailure(result)
                when (event) {
                    is SubscriptionEventWithState -> {
                        // The loop rereads the value and rebuilds the copy until compareAndSet
                        // succeeds, so an update written concurrently by another writer is not
                        // overwritten.
                        while (true) {
                            val current = stateFlow.value
                            val previous = current as SubscriptionStateHolder
                            val state = event.state
                            // Both plan lists come from the old plans and the event's state; the
                            // new selectedIndex is worked out by Selections.indexOf from the old
                            // index, reselectedPlans and the old plans.
                            val selectedPlans = Launcher.select(previous.plans, state, false)
                            val plans = previous.plans
                            val reselectedPlans = Launcher.select(plans, state, false)
                            if (stateFlow.compareAndSet(
                                    current,
                                    previous.copy(
                                        isLoading = false,
                                        state = state,
                                        selectedIndex = Selections.indexOf(previous.selectedIndex, reselectedPlans, plans),
                                        plans = selectedPlans,
                                    ),
                                )
                            ) {
                                break
                            }
                        }
                        // The tracker is cleared and NotifyAction is sent only after the new state
                        // has been committed.
                        host.tracker.clear()
                        val action = NotifyAction()
                        payload = null
                        resumed = true
                        // A suspended dispatch returns the marker to the caller; the later resume
                        // takes the resumed early return.
                        val dispatchResult = host.dispatch(this, action)
                        if (dispatchResult == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                        return KotlinUnit
                    }
                    is LoadingEvent -> {
                        // Clears the pending value, turns loading off and shows the
                        // delayed-activation message.
                        host.pending = null
                        while (true) {
                            val current = stateFlow.value
                            if (stateFlow.compareAndSet(
                                    current,
                                    (current as SubscriptionStateHolder).copy(
                                        isLoading = false,
                                        message = StatusMessage(
                                            R.string.subscription_activation_in_progress_title,
                                            R.string.subscription_activation_delayed_description,
                                        ),
                                        isMessageVisible = true,
                                    ),
                                )
                            ) {
                                break
                            }
                        }
                        return KotlinUnit
                    }
                    else -> {
                        // FirstStep is ignored; any other event in this variant goes to
                        // ErrorHandler.unreachable.
                        if (Check.equal(event, FirstStep)) return KotlinUnit
                        ErrorHandler.unreachable()
                    }
                }
            }
            1 -> {
                val event = payload as PlanEvent?
                if (resumed) {
                    Logger.throwOnFailure(result)
                    return KotlinUnit
                }
                Logger.throwOnFailure(result)
                when (event) {
                    is PlanResultEvent -> {
                        val working = event.result
                        // host.pending is rebuilt from the purchase result before the state is
                        // updated.
                        host.pending = Launcher.build(working)
                        while (true) {
                            val current = stateFlow.value
                            val previous = current as SubscriptionStateHolder
                            // Ends the purchase in progress, passes the purchased productId to
                            // Launcher.markOwned and hides any message.
                            if (stateFlow.compareAndSet(
                                    current,
                                    previous.copy(
                                        isPurchasing = false,
                                        plans = Launcher.markOwned(previous.plans, working.productId, false),
                                        message = null,
                                        isMessageVisible = false,
                                    ),
                                )
                            ) {
                                break
                            }
                        }
                        // The listener hears about the purchase after the state commit and before
                        // RefreshAction is dispatched.
                        host.purchaseListener.onPurchased(working)
                        payload = null
                        resumed = true
                        val dispatchResult = host.dispatch(this, RefreshAction)
                        if (dispatchResult == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                        return KotlinUnit
                    }
                    is PlanIdleEvent -> return KotlinUnit
                    else -> {
                        // ResetEvent only clears isPurchasing and leaves plans and message alone.
                        if (Check.equal(event, ResetEvent)) {
                            while (true) {
                                val current = stateFlow.value
                                if (stateFlow.compareAndSet(
                                        current,
                                        (current as SubscriptionStateHolder).copy(isPurchasing = false),
                                    )
                                ) {
                                    break
                                }
                            }
                            return KotlinUnit
                        }
                        // DataEvent and PlanIdleEvent change nothing, while ToggleEvent passes its
                        // own flag to host.setFlag.
                        if (Check.equal(event, DataEvent)) return KotlinUnit
                        if (event is ToggleEvent) {
                            host.setFlag(event.flag)
                            return KotlinUnit
                        }
                        ErrorHandler.unreachable()
                    }
                }
            }
            2 -> {
                val event = payload as UiEvent?
                if (resumed) {
                    Logger.throwOnFailure(result)
                    return KotlinUnit
                }
                Logger.throwOnFailure(result)
                when (event) {
                    is UiRequestEvent -> {
                        // The request is wrapped in a BillingAction and dispatched; this branch
                        // writes no state itself.
                        val action = BillingAction(event.request)
                        payload = null
                        resumed = true
                        val dispatchResult = host.dispatch(this, action)
                        if (dispatchResult == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                        return KotlinUnit
                    }
                    else -> {
                        if (Check.equal(event, UiResetEvent)) {
                            while (true) {
                                val current = host.stateFlow.value
                                if (host.stateFlow.compareAndSet(
                                        current,
                                        (current as SubscriptionStateHolder).copy(isPurchasing = false),
                                    )
                                ) {
                                    break
                                }
                            }
                            return KotlinUnit
                        }
                        // DismissEvent always sets the flag to true, whereas variant 1's
                        // ToggleEvent passes its own flag.
                        if (Check.equal(event, DismissEvent)) {
                            host.setFlag(true)
                            return KotlinUnit
                        }
                        ErrorHandler.unreachable()
                    }
                }
            }
            else -> {
                val request = payload as ValueCallback2?
                if (resumed) {
                    Logger.throwOnFailure(result)
                    // Unlike the other variants, this returns the resumed result itself, so the
                    // processor's value becomes the lambda's result.
                    return result
                }
                Logger.throwOnFailure(result)
                val processor = host.requestProcessor
                payload = null
                resumed = true
                // Called with false and the request, which may be null; a value returned without
                // suspending is passed through unchanged.
                val dispatchResult = processor.process(false, request, this)
                if (dispatchResult == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                return dispatchResult
            }
        }
        // Reached only if a call to ErrorHandler.unreachable returns instead of throwing.
        return null
    }
}
