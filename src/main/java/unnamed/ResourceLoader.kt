/*
 * Serializes resource loading across all callers: the shared instance runs each LoadResourceTask
 * on the IO dispatcher while holding one companion mutex, so concurrent calls wait their turn.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ResourceLoader private constructor() {

    companion object {
        val instance = ResourceLoader()
        private val mutex = Mutex()
    }

    suspend fun getOrLoad(context: Context): LoadedResource = mutex.withLock {
        withContext(Dispatchers.IO, LoadResourceTask(context, null, 0))
    }
}
