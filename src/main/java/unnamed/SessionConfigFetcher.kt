/*
 * Holds the session config in an atomic reference. Construction launches a SessionConfigLoader on
 * a scope built from the blocking dispatcher. getSessionConfig blocks on a second loader when
 * nothing is cached yet, and shouldRefresh reads the cached config's fetch time and cache
 * duration. updateConfigValues pushes a config through configFetcher and logs and drops IO
 * failures.
 */
package unnamed

import android.util.Log

import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

/**
 * Caches the session config and updates it through [configFetcher].
 */
class SessionConfigFetcher(
    blockingDispatcher: CoroutineContext2,
    @JvmField val clock: NanoTimeClock,
    @JvmField val configFetcher: DataSource,
) {
    @JvmField val cachedConfig: AtomicReference<Any?> = AtomicReference()

    init {
        Coroutines2.launch(Scopes2.scopeOf(blockingDispatcher), null, null, SessionConfigLoader(this, null, 0), 3)
    }

    fun getSessionConfig(): Config2 {
        // The first caller that finds the cache empty runs the loader on its own thread and waits
        // for it.
        if (cachedConfig.get() == null) {
            val loader = SessionConfigLoader(this, null, 1)
            val newValue = CoroutineHelpers.blockingRun(EmptyCoroutineContext2.INSTANCE, loader)
            do {
                // Try to set the cached value only if the current state is null.
                if (cachedConfig.compareAndSet(null, newValue)) {
                    break
                }
                // If we reach here, another thread has already set the value
                // between our initial get and this compareAndSet call.
            } while (cachedConfig.get() == null)
        }
        return cachedConfig.get() as Config2
    }

    fun shouldRefresh(): Boolean {
        val lastFetchedTimestamp = getSessionConfig().fetchedAt
        val cacheExpiration = getSessionConfig().cacheDuration

        // If there is no cache expiration then cache has expired.
        if (lastFetchedTimestamp == null || cacheExpiration == null) {
            return true
        }
        // Example: with fetchedAt 100, cacheDuration 50 and now 150, the gap is 50 and 50 >= 50
        // gives true. At now 149 the result is false.
        return NanoTimeClock.now().timestamp - lastFetchedTimestamp >= cacheExpiration
    }

    fun updateConfigValues(re: Config2, continuation: ContinuationImpl2): Any? {
        val frame: ConfigUpdateContinuation
        // A frame that is already this method's continuation, with the top bit of label set, is
        // reused after that bit is cleared. Any other continuation gets wrapped in a new frame.
        if (continuation is ConfigUpdateContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ConfigUpdateContinuation(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            val outcome: Any?
            try {
                val update = DataUpdate(re, null, 20)
                // label is set to 1 before the call, so a suspended update resumes in the branch
                // below.
                frame.label = 1
                outcome = configFetcher.update(update, frame)
            } catch (ex: IOException) {
                Log.w(
                    "FirebaseSessions",
                    "Failed to update config values: $ex",
                )
                return Unit2.INSTANCE
            }
            val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
            return Unit2.INSTANCE
        }
        if (label != 1) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // On resume, an IOException is logged and the call still completes with Unit. Other
        // failures propagate.
        try {
            ResultChecks.throwOnFailure(result)
        } catch (ex: IOException) {
            Log.w(
                "FirebaseSessions",
                "Failed to update config values: $ex",
            )
        }
        return Unit2.INSTANCE
    }
}
