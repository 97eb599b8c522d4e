/*
 * Runs a transaction for a ZoomSource as a two-argument coroutine body. It marks the source
 * running, hands a MapPositionUpdater to the source's mutex, and once that finishes calls finish
 * on the source channel. Whether the work ends normally or throws, isRunning and isQueued are
 * reset to false and the channel is closed. The cause is the exception when the failure is a
 * cancellation. started separates the first entry from the resume after mutate suspends.
 */
package unnamed

import java.util.concurrent.CancellationException

class ScopedTransaction(
    @JvmField val zoomSource: ZoomSource,
    @JvmField val block: FloatZeroAnimation,
    @JvmField val contentAlignment: ContentAlignment,
    @JvmField val timeoutMillis: Long,
    completion: Continuation2?
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var started = false

    @JvmField
    var scope: Any? = null

    /**
     * The value passed by invoke, a CoroutineScope2, is kept as scope, and invokeSuspend reads the
     * job from its context on first entry.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2 =
        ScopedTransaction(zoomSource, block, contentAlignment, timeoutMillis, completion)
            .also { it.scope = value }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope2, p2 as Continuation2?) as ScopedTransaction)
            .invokeSuspend(KotlinUnit.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        val u = CoroutineSingletons.COROUTINE_SUSPENDED
        val c = zoomSource
        val t = c.channel
        val a = started
        // Every failure resets the source state; a cancellation is also passed on to the channel.
        if (a) {
            if (!a) {
                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultUtils.throwOnFailure(result)
            } catch (e2: CancellationException) {
                c.isRunning = false
                t.close(e2)
                c.isQueued = false
                throw e2
            } catch (e2: Throwable) {
                c.isRunning = false
                t.close(null)
                c.isQueued = false
                throw e2
            }
        } else {
            ResultUtils.throwOnFailure(result)
            // The job is handed to MapPositionUpdater along with block, alignment and timeout.
            val job = ContextUtils.getJob((scope as CoroutineScope2).coroutineContext())
            val o = try {
                c.isRunning = true
                val p = c.mutex
                val nj = TaskScope.Default
                val xx = MapPositionUpdater(
                    block,
                    c,
                    contentAlignment,
                    timeoutMillis,
                    job,
                    null
                )
                // Set before mutate, so a resume of this coroutine skips the setup and goes
                // straight to finish.
                started = true
                p.mutate(nj, xx, this)
            } catch (e2: CancellationException) {
                c.isRunning = false
                t.close(e2)
                c.isQueued = false
                throw e2
            } catch (e2: Throwable) {
                c.isRunning = false
                t.close(null)
                c.isQueued = false
                throw e2
            }
            if (o === u) return u
        }
        try {
            t.finish()
        } catch (e2: CancellationException) {
            c.isRunning = false
            t.close(e2)
            c.isQueued = false
            throw e2
        } catch (e2: Throwable) {
            c.isRunning = false
            t.close(null)
            c.isQueued = false
            throw e2
        }
        // On success the channel is closed without a cause, after finish has already run.
        c.isRunning = false
        t.close(null)
        c.isQueued = false
        return KotlinUnit.INSTANCE
    }
}
