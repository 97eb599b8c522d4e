/*
 * Keeps an observable cache state in step with a version source and decides, per request, whether
 * to read the cache, fetch from the network or do nothing. The state flow starts from the source's
 * stored metadata. refresh replaces it under a mutex, first from the refreshed metadata and then
 * with a copy marked invalid that is also written back to the source. A metadata size of -1 always
 * becomes a null size in the exposed ActionScope. computeTransition depends only on its arguments
 * and the default calendar, and returns both the action and the metadata to save.
 */
package unnamed

import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CacheRepository(
    private val appContext: DelegateHolder,
    private val source: AppVersionRepository,
    private val settings: CacheSettings,
    private val config: ConfigStore,
) {
    private val mutex = Mutex()
    /**
     * The store is read synchronously at construction, so the first collector sees stored metadata
     * without waiting for a refresh.
     */
    private val mutableState = MutableStateFlow(
        source.store.get().let {
            ActionScope(it.valid, if (it.size == -1L) null else it.size)
        }
    )
    val stateFlow: StateFlow<ActionScope> = mutableState.asStateFlow()

    /**
     * Loading runs on the IO dispatcher, and consecutive equal emissions are dropped, so
     * collectors only see changes.
     */
    fun loadFlow(mode: StartupMode): Flow<Any?> {
        return flow(CacheRepositoryLoader(this, mode))
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged { old, new -> old == new }
    }

    /**
     * The mutex keeps concurrent refreshes from interleaving their two state writes. The state
     * briefly holds the refreshed valid flag, and then publishState replaces it with the same size
     * marked invalid.
     */
    suspend fun refresh() {
        mutex.withLock {
            val next = source.refresh()
            mutableState.value = ActionScope(
                valid = next.valid,
                size = next.size.takeIf { it != -1L }
            )
            publishState(next.copy(valid = false))
        }
    }

    private suspend fun publishState(cacheStatus: CacheMetadata) {
        source.updateVersion(cacheStatus)
        mutableState.value = ActionScope(cacheStatus.valid, if (cacheStatus.size == -1L) null else cacheStatus.size)
    }

    companion object {
        /**
         * Example: with nowMillis 1000 and request.size 500, the request is not beyond now, so the
         * result is NoOpOutcome with DEFAULT metadata. With metadata.size 5 and request.size 2000,
         * keyChanged is true and the metadata to save gets size 2000 and valid true.
         */
        internal fun computeTransition(
            mode: StartupMode,
            metadata: CacheMetadata,
            nowMillis: Long,
            request: CacheRequest,
            requestedAt: Long,
        ): CacheResult {
            val requestedKey = request.size
            if (requestedKey <= nowMillis) {
                return CacheResult(NoOpOutcome, CacheMetadata.DEFAULT)
            }
            val keyChanged = metadata.size != requestedKey
            val baseMetadata = metadata.copy(
                size = requestedKey,
                valid = if (keyChanged) true else metadata.valid,
            )
            // Mode ordinal 1 always goes to the network and stamps key and lastRefresh. Ordinal 0
            // branches first on a key change and then on the strategy ordinal.
            return when (mode.ordinal) {
                0 -> {
                    val strategy = request.strategy
                    if (keyChanged) {
                        // A changed key with strategy None still reads the cache but keeps the old
                        // key and lastRefresh.
                        return if (strategy == CacheStrategy.None) CacheResult(
                            CacheFetch(request),
                            baseMetadata,
                        ) else CacheResult(
                            NetworkFetch(request),
                            baseMetadata.copy(
                                key = requestedKey,
                                lastRefresh = requestedAt,
                            ),
                        )
                    }
                    when (strategy.ordinal) {
                        0 -> CacheResult(
                            NetworkFetch(request),
                            baseMetadata.copy(
                                key = requestedKey,
                                lastRefresh = requestedAt,
                            ),
                        )

                        1 -> {
                            // The cache is reused only when the stored key matches, both
                            // timestamps are positive and they fall on the same calendar day in
                            // the default time zone. A refresh late one evening and a request
                            // early the next morning therefore go to the network.
                            if (metadata.key == requestedKey &&
                                metadata.lastRefresh > 0L && requestedAt > 0L
                            ) {
                                val lastRefreshDay = Calendar.getInstance().apply {
                                    timeInMillis = metadata.lastRefresh
                                }
                                val requestDay = Calendar.getInstance().apply {
                                    timeInMillis = requestedAt
                                }
                                if (lastRefreshDay.get(Calendar.YEAR) == requestDay.get(Calendar.YEAR) &&
                                    lastRefreshDay.get(Calendar.DAY_OF_YEAR) == requestDay.get(Calendar.DAY_OF_YEAR)
                                ) {
                                    return CacheResult(CacheFetch(request), baseMetadata)
                                }
                            }
                            CacheResult(
                                NetworkFetch(request),
                                baseMetadata.copy(
                                    key = requestedKey,
                                    lastRefresh = requestedAt,
                                ),
                            )
                        }

                        // Strategy ordinals 2 and 3 always read the cache and leave key and
                        // lastRefresh unchanged.
                        2, 3 -> CacheResult(CacheFetch(request), baseMetadata)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                1 -> CacheResult(
                    NetworkFetch(request),
                    baseMetadata.copy(
                        key = requestedKey,
                        lastRefresh = requestedAt,
                    ),
                )

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
