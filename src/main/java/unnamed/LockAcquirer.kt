/*
 * Returns a handle only after the mutex is held, suspending while another caller holds it.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class LockAcquirer {
    private val mutex = Mutex()

    suspend fun acquireLock(): LockHandle {
        mutex.lock()
        return LockHandle(mutex)
    }
}
