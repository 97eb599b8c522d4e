/*
 * Runs a suspend block while holding guard.b's lock, after building qj6 from the mode and the
 * caller's Job and passing it to guard.b. On exit, the finally clears guard.a only if it still
 * holds this mutator, so an owner set meanwhile is kept.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class LockedBlockRunner(private val mode: nj6, private val guard: tj6, private val block: suspend (Any?) -> Any?, private val receiver: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = scope.invokeSuspend()

    public suspend fun CoroutineScope.invokeSuspend(): Any? {
        // The !! throws if the context has no Job.
        val mutator = qj6(mode, this.coroutineContext[Job]!!)
        guard.b(mutator)
        return guard.b.withLock {
            try {
                block(receiver)
            } finally {
                // Clear the current owner only if it is still this one
                guard.a.compareAndSet(mutator, null)
            }
        }
    }
}
