/*
 * Handles one AccountStatus emitted to it and runs a purchase flow only while stateFlow still maps
 * to that same status. On the first run it reports the user info to onLoading, decides whether to
 * proceed, reports that to onResult and resets onUpdate. If proceeding, it acquires a hold on the
 * coroutine context and suspends in purchaser. Once purchaser finishes, the hold is released and,
 * if the status is unchanged, the outcome becomes an onUpdate call followed by onResult(false).
 * Exceptions other than CancellationException become PurchaseFailed.
 */
package unnamed

import com.jalsalix.app.R
import java.util.concurrent.CancellationException

class PurchaseStateCollector(
    val stateFlow: ObservableValue,
    val onLoading: Lambda1,
    val allowPartial: Boolean,
    val onResult: Lambda1,
    val onUpdate: Lambda2,
    val purchaser: Lambda2,
    completion: CoroutineContinuation?
) : CoroutineLambda(2, completion), Lambda2 {

    /**
     * Kept across the purchaser suspension so the failure path can read the plan stored in it.
     */
    var planHolder: ValueHolder? = null

    var resumed = false

    var status: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val collector = PurchaseStateCollector(stateFlow, onLoading, allowPartial, onResult, onUpdate, purchaser, completion)
        collector.status = value
        return collector
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as CoroutineContinuation) as PurchaseStateCollector)
            .invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val current = status as AccountStatus
        val failed = PurchaseFailed.INSTANCE
        val holder: ValueHolder?
        val purchaseResult: Any

        if (resumed) {
            holder = planHolder
            purchaseResult = try {
                ResultChecks.throwOnFailure(result)
                result as PurchaseOutcome
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failed
            }
        } else {
            ResultChecks.throwOnFailure(result)
            // A status that no longer matches the live state is stale, so nothing is reported.
            if (SpeechRecognizerProvider.toAccountStatus(stateFlow.value as AuthState) != current) {
                return KotlinUnit.INSTANCE
            }

            onLoading.invoke(current.userInfo)

            // Example: user info present, limited true and allowPartial false gives false.
            // onResult then gets false, onUpdate is reset and the method returns without a
            // purchase.
            val shouldProceed = current.userInfo != null && (allowPartial || !current.limited)
            onResult.invoke(shouldProceed)
            onUpdate.invoke(null, null)

            if (!shouldProceed) return KotlinUnit.INSTANCE

            val hold = JobHelpers.acquireHold(context)
            val outRef = ValueHolder()
            holder = outRef
            purchaseResult = try {
                val callback = CallbackLambda(hold, stateFlow, current, outRef, onUpdate, 8.toByte())
                // status, planHolder and resumed are set before calling purchaser, so a resume
                // restores them through the branch above.
                status = current
                planHolder = outRef
                resumed = true
                val outcome = purchaser.invoke(callback, this)
                if (outcome === SuspendState.COROUTINE_SUSPENDED) return outcome
                outcome as PurchaseOutcome
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failed
            }
        }

        JobHelpers.releaseHold(context)
        val finalResult = SpeechRecognizerProvider.toAccountStatus(stateFlow.value as AuthState)

        // If the status changed during the purchase, the outcome is dropped and onResult(false) is
        // not called.
        if (finalResult != current) return KotlinUnit.INSTANCE

        if (Objects2.areEqual(purchaseResult, PurchaseCancelled.INSTANCE)) {
            onUpdate.invoke(null, null)
        } else if (Objects2.areEqual(purchaseResult, failed)) {
            // On failure the plan comes from whatever outRef holds; if it is empty, onUpdate
            // receives null for both arguments.
            val plan = holder!!.value as SubscriptionPlan?
            onUpdate.invoke(
                if (plan != null) {
                    SubscriptionPlan.copyOf(
                        plan, 0, null, null, null, null, null, 0, null, false, null, null, false, 0, false, false,
                        false, null, null, 16711679
                    )
                } else {
                    null
                },
                null
            )
        } else {
            if (purchaseResult !is PurchaseCompleted) {
                Unreachable.noWhenBranchMatched()
                return null
            }
            onUpdate.invoke(
                SubscriptionPlan.copyOf(
                    purchaseResult.plan, R.string.subscription_black_friday_yearly_plan_title, null, null, null, null,
                    null, 0, null, false, null, null, false, 0, false, false, false, purchaseResult.receipt,
                    purchaseResult.product.id, 18862062
                ),
                purchaseResult.detail
            )
        }

        onResult.invoke(false)
        return KotlinUnit.INSTANCE
    }
}
