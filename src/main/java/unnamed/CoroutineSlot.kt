/*
 * Runs one of ten suspending operations against a SessionManager, picked by stateIndex, as a
 * coroutine body with two arguments. invoke first builds a fresh copy through create, keeping
 * owner and stateIndex, then starts invokeSuspend on it with Unit. On that first entry started is
 * false, so the branch sets it and makes its call, passing itself as the continuation. If the call
 * suspends, the later resume finds started true and only rethrows a failed result. Branches 2, 6,
 * 7 and 8 hand back the callee's value; the others yield Unit.
 */
package unnamed

class CoroutineSlot(
    @JvmField val owner: SessionManager,
    completion: Continuation2?,
    @JvmField val stateIndex: Byte
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var started = false

    /**
     * The value argument is ignored. Any stateIndex outside 0 to 8 falls to the else arm, so a
     * slot built with 12 is copied with stateIndex 9, which invokeSuspend also routes to its else
     * branch.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2 = when (stateIndex) {
        (0).toByte() -> CoroutineSlot(owner, completion, (0).toByte())
        (1).toByte() -> CoroutineSlot(owner, completion, (1).toByte())
        (2).toByte() -> CoroutineSlot(owner, completion, (2).toByte())
        (3).toByte() -> CoroutineSlot(owner, completion, (3).toByte())
        (4).toByte() -> CoroutineSlot(owner, completion, (4).toByte())
        (5).toByte() -> CoroutineSlot(owner, completion, (5).toByte())
        (6).toByte() -> CoroutineSlot(owner, completion, (6).toByte())
        (7).toByte() -> CoroutineSlot(owner, completion, (7).toByte())
        (8).toByte() -> CoroutineSlot(owner, completion, (8).toByte())
        else -> CoroutineSlot(owner, completion, (9).toByte())
    }

    /**
     * p1 must be a CoroutineScope2 and p2 a Continuation2 or null, or the casts throw
     * ClassCastException. The returned value is whatever invokeSuspend gives, possibly
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope2, p2 as Continuation2?) as CoroutineSlot)
            .invokeSuspend(KotlinUnit.INSTANCE)

    /**
     * result is Unit on the first call from invoke and the callee's outcome on resume. In both
     * paths ResultUtils.throwOnFailure rethrows it if it holds a failure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val a1 = KotlinUnit.INSTANCE
        val u = CoroutineSingletons.COROUTINE_SUSPENDED
        val c = owner
        return when (stateIndex) {
            (0).toByte() -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val j = c.tokenStore
                    started = true
                    // Returning the suspension marker leaves the coroutine parked; when resumed,
                    // this instance takes the started path and ends with Unit.
                    if (j.load(this) === u) return u
                }
                a1
            }
            (1).toByte() -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val j = c.tokenStore
                    started = true
                    if (j.clear(this) === u) return u
                }
                a1
            }
            (2).toByte() -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the read value itself becomes the coroutine's result, unlike the
                    // branches that return Unit.
                    result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val h = c.deviceCache
                    started = true
                    // No check for the suspension marker is needed here, because read's return,
                    // marker or value, is passed straight up as this branch's result.
                    h.read(this)
                }
            }
            (3).toByte() -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    // Branches 3 and 5 make the same awaitPendingSync call, on the owner itself
                    // rather than on one of its stores.
                    if (c.awaitPendingSync(this) === u) return u
                }
                a1
            }
            (4).toByte() -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val i = c.localStore
                    started = true
                    // The first argument to localStore.update is fixed to true in this branch.
                    if (i.update(true, this) === u) return u
                }
                a1
            }
            (5).toByte() -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    if (c.awaitPendingSync(this) === u) return u
                }
                a1
            }
            (6).toByte() -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val j = c.tokenStore
                    started = true
                    j.read(this)
                }
            }
            (7).toByte() -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val j = c.tokenStore
                    started = true
                    // As in branches 2, 6 and 8, refresh's return value, including
                    // COROUTINE_SUSPENDED, is returned unchanged.
                    j.refresh(this)
                }
            }
            (8).toByte() -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val i = c.localStore
                    started = true
                    i.read(this)
                }
            }
            else -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // remoteSource.get() must yield a MeasureUnitRepository or the cast throws.
                    // Its runner receives a ContinuationDispatcher built on the owner with index
                    // 3, plus this coroutine as continuation.
                    val e = (c.remoteSource.get() as MeasureUnitRepository).runner()
                    val q = ContinuationDispatcher(c, (3).toByte())
                    started = true
                    if (e.run(q, this) === u) return u
                }
                a1
            }
        }
    }
}
