/*
 * Wraps a two-argument suspend block and calls it once with a fixed first argument chosen by
 * variant: FirstStep for 0, SecondStep for 1 and ResetEvent for any other value. create copies the
 * block and variant into a new instance. invoke builds that fresh instance through create before
 * running it, so invoked starts false for each call.
 */
package unnamed

class DelegatingSuspendLambda(
    val block: Function2<Any?, Any?, Any?>,
    completion: Continuation2<Any?>?,
    val variant: Byte,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var invoked: Boolean = false

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Any?> =
        when (variant.toInt()) {
            // Any variant other than 0 or 1 is stored as 2 in the new instance, and invokeSuspend
            // sends every such value to the ResetEvent branch.
            0 -> DelegatingSuspendLambda(block, completion as Continuation2<Any?>, 0)
            1 -> DelegatingSuspendLambda(block, completion as Continuation2<Any?>, 1)
            else -> DelegatingSuspendLambda(block, completion as Continuation2<Any?>, 2)
        }


    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope2, completion as Continuation2<Any?>)
                as DelegatingSuspendLambda)
            .invokeSuspend(UnitResult.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        return when (variant.toInt()) {
            0 -> {
                if (invoked) {
                    if (invoked) ResultHandler.throwOnFailure(result)
                    else {
                        ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHandler.throwOnFailure(result)
                    // invoked is set before block is called, so if block suspends, the later
                    // resume takes the first branch and only rethrows a failure from result before
                    // returning Unit.
                    invoked = true
                    // block receives this instance as its continuation, and a COROUTINE_SUSPENDED
                    // result is passed straight up to the caller.
                    if (block(FirstStep, this) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                UnitResult.INSTANCE
            }
            1 -> {
                if (invoked) {
                    if (invoked) ResultHandler.throwOnFailure(result)
                    else {
                        ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHandler.throwOnFailure(result)
                    invoked = true
                    if (block(SecondStep, this) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                UnitResult.INSTANCE
            }
            else -> {
                if (invoked) {
                    if (invoked) ResultHandler.throwOnFailure(result)
                    else {
                        ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHandler.throwOnFailure(result)
                    invoked = true
                    if (block(ResetEvent, this) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                UnitResult.INSTANCE
            }
        }
    }
}
