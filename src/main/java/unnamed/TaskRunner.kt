/*
 * Coroutine body that awaits worker once and then completes with Unit. Both kinds run the same
 * invokeSuspend.
 */
package unnamed

/**
 * Waits on [worker]; [kind] only selects which variant [create] produces.
 */
class TaskRunner(
    @JvmField val worker: PauseGate,
    completion: Continuation2?,
    @JvmField val kind: Byte,
) : SuspendLambda(2, completion), unnamed.Function2<Any?, Any?, Any?> {

    @JvmField var hasSuspended: Boolean = false

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val kind = this.kind
        val worker = this.worker
        // Kind 0 stays 0, and every other value becomes 1.
        return when (kind.toInt()) {
            0 -> TaskRunner(worker, completion, 0)
            else -> TaskRunner(worker, completion, 1)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as CoroutineScope2, completion as Continuation2) as TaskRunner)
            .invokeSuspend(Unit2.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit2.INSTANCE
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        // On resume after the await, any failure is rethrown, and otherwise the result is Unit.
        if (hasSuspended) {
            ResultChecks.throwOnFailure(result)
            return unit
        }
        ResultChecks.throwOnFailure(result)
        hasSuspended = true
        if (worker.await(this) === suspended) {
            return suspended
        }
        return unit
    }
}
