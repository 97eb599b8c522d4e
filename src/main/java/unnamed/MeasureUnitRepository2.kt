/*
 * Keeps the measure unit in a preference store and mirrors it in an in-memory cache guarded by a
 * version counter. Construction launches a prefetch with the starting version; reads update the
 * cache only if no save bumped the counter meanwhile, and saves bump it and set the cache before
 * persisting.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MeasureUnitRepository2(context: Context) : PreferenceOwner {

    private val store = PreferenceStore(context, "measure_unit")
    private val measureUnitPreference: DataStorePreference by stringPreference(null)

    // In-memory cache + version counter
    private val cachedUnit = AtomicReference<MeasureUnit?>(null)
    /**
     * Only saves increment it; a reader compares its value before and after reading to detect a
     * save that ran in between.
     */
    private val updateCounter = AtomicLong(0)

    init {
        val scope = CoroutineScope(oy8.c() + Dispatchers.IO)
        val version = updateCounter.get()
        scope.launch(block = MeasureUnitPrefetch(this, version, null, 7))
    }

    override fun stringPreference(defaultValue: String?): PreferenceDelegate =
        store.stringPreference(null)

    override fun dataStore(): p72 = store.dataStore()

    override fun longPreference(defaultValue: Long?): sp7 = throw NullPointerException()

    suspend fun getMeasureUnit(): MeasureUnit? {
        val version = updateCounter.get()
        val result = readStoredUnit()
        // The cache is overwritten even when the read yields null, unless a save ran meanwhile.
        synchronized(updateCounter) {
            if (updateCounter.get() == version) cachedUnit.set(result) // Refresh after read
        }
        return result
    }

    private suspend fun readStoredUnit(): MeasureUnit? {
        val stored = measureUnitPreference.get()
        // Null, empty or whitespace-only strings yield null without calling fromValue.
        return stored?.takeUnless { it.isBlank() }?.let { MeasureUnit.fromValue(it) }
    }

    suspend fun saveMeasureUnit(unit: MeasureUnit) {
        synchronized(updateCounter) {
            updateCounter.incrementAndGet()
            cachedUnit.set(unit)
        }
        // The store write runs outside the lock, so the cache can show the new unit before it is
        // persisted.
        measureUnitPreference.set(unit.value)
    }
}
