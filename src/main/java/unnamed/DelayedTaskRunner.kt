/*
 * Runs one coroutine, launched in the constructor, inside a scope of its own that close() cancels.
 * waitWithTimeout registers a fresh Listener only for the length of one timed wait and reports
 * whether that wait returned a non-null result.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

class DelayedTaskRunner : AutoCloseable {
    val scope: xy1
    /**
     * Copy-on-write list, so listeners added or removed by concurrent waits never disturb a
     * traversal already in progress.
     */
    val listeners = CopyOnWriteArrayList<Listener>()
    
    constructor(source: PlaneMap, s: String) {
        val context = (source.config as ConfigHolder2).context
        val job = source.job as CoroutineJob
        this.scope = AppUtils.createCoroutineScope(
            ScanSheetKt.plus(
                context, 
                NonTransientErrorFilter(job)
            )
        )
        Launcher.launch(
            this.scope,
            null, 
            null, 
            MultiCaseSuspendLambda(
                source, s, this, null, 10
            ),
            3
        )
    }
    
    suspend fun waitWithTimeout(timeMillis: Long): Boolean {
        val listener = Listener()
        this.listeners.add(listener)
        val result = try {
            DelayUtils.runWithTimeout(
                timeMillis, 
                DelayBlock(listener, null, 0)
            )
        } finally {
            // Removed in finally, so a wait that times out, fails or is cancelled leaves no stale
            // listener behind.
            this.listeners.remove(listener)
        }
        // A null result from runWithTimeout counts as the timeout case and gives false.
        val completed = (result != null)
        return completed
    }
    
    override fun close() {
        AppUtils.cancelScope(this.scope, null)
    }
}
