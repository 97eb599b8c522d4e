/*
 * Lets a coroutine wait until another caller pauses or finishes, while passing Density calls
 * through to the wrapped instance. resume takes the mutex to arm the gate, and pause and finish
 * release it.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

internal class PauseGate(private val density: Density) : Density by density {

    private val mutex = Mutex()

    var paused = false
        private set

    var finished = false
        private set

    fun pause() {
        paused = true
        if (mutex.isLocked) mutex.unlock()
    }

    fun finish() {
        finished = true
        if (mutex.isLocked) mutex.unlock()
    }

    suspend fun resume() {
        mutex.lock()
        paused = false
        finished = false
    }

    /**
     * Returns true if the gate was released by pause. It returns false if it was released by
     * finish or was never armed.
     */
    suspend fun awaitNotPaused(): Boolean {
        if (paused || finished) return paused
        mutex.lock() // Suspends until the mutex is released
        mutex.unlock()
        return paused
    }
}
