/*
 * Gives access to the stored measure unit. Each of the three observe methods wraps a repository
 * request object, runs it on the IO dispatcher with flowOn and passes it through a FlowMapper.
 * Loading and saving go through the local source built from the context.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class MeasureUnitRepository(
    val remoteSource: MeasureUnitRemoteSource,
    context: Context,
    val settings: AppSettings,
) {
    val localSource: MeasureUnitRepository2 = MeasureUnitRepository2(context)

    fun observeMeasureUnit(): WrappedFlow {
        val upstream = WrappedFlow(RepositoryCall(this, null, 19), 8)
        val flow = CoroutineSupport.transformFlow(
            upstream.flowOn(Dispatchers.IO),
            FlowMapper(22),
        )
        return WrappedFlow(flow, 7)
    }

    suspend fun loadMeasureUnit(): MeasureUnit {
        // The lookup order is the in-memory cache, then the stored value, then the settings
        // default. The default is saved so that later loads find it.
        localSource.cache.get()?.let { return it }
        localSource.load()?.let { return it }
        // Nothing stored yet: persist the default unit
        val fallback = settings.defaultMeasureUnit()
        localSource.save(fallback)
        return fallback
    }

    fun observeUnitByKeys(first: String, second: String): Flow<MeasureUnit?> {
        val upstream = WrappedFlow(RepositoryQuery(this, first, second, null, 15), 8)
        return CoroutineSupport.transformFlow(
            upstream.flowOn(Dispatchers.IO),
            FlowMapper(21),
        )
    }

    suspend fun saveMeasureUnit(unit: MeasureUnit) {
        // The unit is written locally first, and then its code is recorded in settings storage
        // under KEY_MEASURE_UNIT.
        localSource.save(unit)
        settings.storage.put("KEY_MEASURE_UNIT", unit.code)
    }

    fun observeUnitByKey(key: String): Flow<MeasureUnit?> {
        val upstream = WrappedFlow(RepositoryLookup(this, key, null, 19), 8)
        return CoroutineSupport.transformFlow(
            upstream.flowOn(Dispatchers.IO),
            FlowMapper(20),
        )
    }
}
