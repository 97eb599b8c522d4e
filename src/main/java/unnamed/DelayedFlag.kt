/*
 * Suspends for 3000 ms in awaitDelay; passThrough returns its argument unchanged.
 */
package unnamed

import kotlinx.coroutines.delay

internal class DelayedFlag {
    suspend fun awaitDelay() {
        delay(3000L)
    }

    suspend fun passThrough(value: Boolean): Boolean = value
}
