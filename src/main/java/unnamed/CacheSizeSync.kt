/*
 * Writes the cache-size toggle and the probed web cache size into the owner's shared state flow,
 * each as an atomic copy update.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class CacheSizeSync(private val owner: CacheSizeController, private val variant: Byte) {

    suspend fun syncEnabled(enabled: Boolean) {
        owner.state.update { it.copy(enableCacheSize = enabled) }
    }

    suspend fun syncSize() {
        // Cancellation is rethrown so the calling coroutine still stops. Any other failure is only
        // logged and leaves the previous size in state.
        try {
            val size = owner.probe.readCurrentValue()
            publishSize(size)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.log(5, "feature.profile", "Web cache size failed:error=" + errorDescription(e))
        }
    }

    private fun publishSize(longValue: Long) {
        owner.state.update { it.copy(webCacheSize = longValue) }
    }
}
