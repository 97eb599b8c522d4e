/*
 * Coroutine body that, on its first run, builds a PreviewOwnerCollector from all of its captured
 * values and starts collecting the owner's update flow. It reports suspension and returns no value
 * of its own.
 */
package unnamed

/**
 * Collects the owner's updates with a collector built from the captured callbacks and states.
 */
class ProcessLauncher(
    @JvmField val owner: WeakOwner,
    @JvmField val callback: Callback,
    @JvmField val client: ValueCallback,
    @JvmField val onSuccess: ValueCallback,
    @JvmField val onFailure: ValueCallback,
    @JvmField val scope: CoroutineScope2,
    @JvmField val onStart: ValueCallback,
    @JvmField val onFinish: ValueCallback,
    @JvmField val config: MutableState2,
    @JvmField val sink: ResourceSource,
    @JvmField val fallback: MutableState2,
    @JvmField val policy: ViewState,
    @JvmField val request: MutableState2,
    completion: Continuation2?,
) : SuspendLambda(2, completion), unnamed.Function2<Any?, Any?, Any?> {

    /**
     * Set just before collection starts. Any later resume throws an unexpected-resume error.
     */
    @JvmField var hasSuspended: Boolean = false

    /**
     * The passed value is ignored, and the new instance keeps the captured scope.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val policy = this.policy
        val request = this.request
        return ProcessLauncher(
            owner, callback, client, onSuccess, onFailure, scope, onStart, onFinish,
            config, sink, fallback, policy, request, completion,
        )
    }

    /**
     * The suspension marker is returned whatever invokeSuspend gives back.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        (create(value as CoroutineScope2, completion as Continuation2) as ProcessLauncher)
            .invokeSuspend(Unit2.INSTANCE)
        return CoroutineSingletons2.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (hasSuspended) {
            throw ResumeErrors.unexpectedResume(result)
        }
        ResultChecks.throwOnFailure(result)
        val owner = this.owner
        val updates = owner.updates
        val collector = PreviewOwnerCollector(
            callback, client, onSuccess, onFailure, scope, onStart, onFinish,
            config, sink, fallback, owner, policy, request,
        )
        hasSuspended = true
        updates.flow.collect(collector, this)
        return CoroutineSingletons2.COROUTINE_SUSPENDED
    }
}
