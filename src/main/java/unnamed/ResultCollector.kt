/*
 * Works as a suspend state machine. invoke takes a ResultState, a key set and a continuation.
 * label records where to resume: 1 after collectLocally, 2 after the IO load, and 3 after
 * handleFailure. The fields state and keys hold the arguments across suspension and are cleared
 * once a later step no longer reads them. A failure is saved in failure so it can be rethrown
 * after handleFailure resumes.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers

/**
 * 可复用时直接由 [ResultRepository] 收集结果，否则在 IO 线程加载；
 * 加载失败时先交给 [ResultRepository.handleFailure] 处理，再重新抛出异常。
 */
internal class ResultCollector(
    private val repository: ResultRepository,
    private val requestContext: RequestContext,
    private val forceReload: Boolean,
    dz: Continuation2?
) : SuspendLambda2(3, dz), SuspendFunction3 {

    private var failure: Throwable? = null
    private var label: Byte = 0
    private var state: ResultState? = null
    private var keys: Set<*>? = null

    /**
     * Each call builds a new instance, so separate invocations do not share label or fields.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val collector = ResultCollector(repository, requestContext, forceReload, o2 as Continuation2?)
        collector.state = o as ResultState?
        collector.keys = o1 as Set<*>?
        return collector.invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        val c = state
        val d = keys
        val e = repository
        // Only the catch blocks produce this Throwable; every other branch returns or throws.
        val error: Throwable = when (label.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // On this path, an exception from collectLocally is not caught, so it skips
                // handleFailure.
                if (StateChecks.canReuse(c)) {
                    state = null
                    keys = null
                    label = 1
                    result = e.collectLocally(c, d, this)
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return result as ResultState
                }
                try {
                    val loader = e.loader
                    val skipReload = !forceReload
                    // state is kept across the IO suspension, because a failed resume at label 2
                    // passes c, read from state, to handleFailure.
                    state = c
                    keys = null
                    label = 2
                    result = BuilderCalls.withContext(
                        Dispatchers.IO,
                        FetchResultLambda(c, loader, requestContext, skipReload, d, null),
                        this
                    )
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return result as ResultState
                } catch (t: Throwable) {
                    t
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return result as ResultState
            }
            // A failed result makes throwOnFailure throw here. The catch turns that into the same
            // handling as a failure thrown before suspending.
            2 -> try {
                ResultChecks.throwOnFailure(result)
                return result as ResultState
            } catch (t: Throwable) {
                t
            }
            3 -> {
                val saved = failure
                // If handleFailure itself failed, this call throws that error in place of the
                // saved one.
                ResultChecks.throwOnFailure(result)
                throw saved!!
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        state = null
        keys = null
        failure = error
        label = 3
        // If handleFailure does not suspend, the error is thrown now; otherwise label 3 throws it
        // on resume.
        if (e.handleFailure(c, this, requestContext) !== COROUTINE_SUSPENDED) {
            throw error
        }
        return COROUTINE_SUSPENDED
    }
}
