/*
 * Collects a freshly built flow up to maxAttempts times and passes its values to this collector.
 * An attempt fails when it emits a Throwable, and failed attempts wait delayMillis before the next
 * one.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun <T> FlowCollector<T>.retryingTask(
    maxAttempts: Int = 2,
    delayMillis: Long = 1000L,
    action: () -> Flow<T>
) {
    repeat(maxAttempts) { index ->
        var failed = false
        // Throwable values are swallowed, while other values from a failed attempt are still
        // emitted, so a retry can repeat them.
        action().collect { value ->
            if (value is Throwable) {
                failed = true
            } else {
                this@retryingTask.emit(value)
            }
        }
        // An attempt without a failure ends the retries
        if (!failed) {
            return
        }
        // No delay follows the last attempt: with maxAttempts 2, a failure at index 1 returns at
        // once.
        if (index == maxAttempts - 1) {
            return
        }
        delay(delayMillis.toDuration(DurationUnit.MILLISECONDS))
    }
}
