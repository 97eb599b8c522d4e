/*
 * Runs one animation coroutine body. On its first run it builds two AnimationObserver instances,
 * over the primary and the secondary holder. It also builds an AnimationTracker over the owner,
 * the tracked and secondary holders and both states. It passes these, with the start, end and
 * threshold values, to AnimatedLayoutLambda2 through ScopeRunner.runScoped. Because invoke always
 * goes through create, each call runs on a fresh instance whose started flag is false.
 */
package unnamed

class AnimatedLayoutLambda(
    val owner: AnimationOwner,
    val startValue: Float,
    val endValue: Float,
    val threshold: Float,
    val primaryHolder: ValueHolder,
    val secondaryHolder: ValueHolder,
    val trackedHolder: ValueHolder,
    val firstState: MutableState2,
    val secondState: MutableState2,
    completion: Continuation2<Any?>?,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var started: Boolean = false

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Any?> =
        AnimatedLayoutLambda(
            owner,
            startValue,
            endValue,
            threshold,
            primaryHolder,
            secondaryHolder,
            trackedHolder,
            firstState,
            secondState,
            completion as Continuation2<Any?>,
        )

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope2, completion as Continuation2<Any?>)
                as AnimatedLayoutLambda)
            .invokeSuspend(UnitResult.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            if (started) {
                ResultHandler.throwOnFailure(result)
                return UnitResult.INSTANCE
            }
            ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultHandler.throwOnFailure(result)
        val pd = AnimationObserver(primaryHolder, 0)
        val pd0 = AnimationObserver(secondaryHolder, 1)
        val qd = AnimationTracker(owner, trackedHolder, secondaryHolder, firstState, secondState)
        // started is set before runScoped, so a resume after runScoped suspends skips the setup
        // and only rethrows a failure carried in result.
        started = true
        if (ScopeRunner.runScoped(AnimatedLayoutLambda2(pd, pd0, owner, startValue, endValue, threshold, qd, null), this)
            == CoroutineSingletons.COROUTINE_SUSPENDED
        ) return CoroutineSingletons.COROUTINE_SUSPENDED
        return UnitResult.INSTANCE
    }
}
