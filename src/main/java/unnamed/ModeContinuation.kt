package unnamed

import kotlinx.coroutines.CoroutineScope

class ModeContinuation(
    private val worker: CacheHolder,
    private val mode: Byte
) {

    // Both modes run the same work.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each call runs worker.load(), whatever the mode byte holds.
        worker.load()
    }
}
