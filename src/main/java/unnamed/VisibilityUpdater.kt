/*
 * Holds small suspend helpers. VisibilityUpdater sets chat visibility from the read and
 * messageOptimization flags and bumps a message counter. The top-level functions wrap a traced
 * DataStore read, await a database table observation, and emit the initial promotion state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityUpdater(
    private val read: Boolean,
    private val messageOptimization: Boolean,
    private val chat: MutableState2<VisibilityState>,
    private val message: AnimatableInt,
) {
    suspend fun updateVisibility() {
        // Unread always wins: read = false gives Hidden even when messageOptimization is true.
        val nextChat = when {
            !read -> VisibilityState.Hidden
            messageOptimization -> VisibilityState.Expanded
            else -> VisibilityState.Collapsed
        }
        chat.setValue(nextChat)
        message.intValue = message.intValue + 1
    }
}

internal suspend fun readData(
    store: DataStoreHandle,
    flag: Boolean,
    block: Function2<Any?, Any?, Any?>,
): Any? {
    return TraceSection.traced(
        "DataStore.readDataOrHandleCorruption",
        null,
        ReadDataBlock(flag, store, block, null),
    )
}

internal suspend fun collectState(
    database: DatabaseHandle,
    tables: LinkedHashSet<*>,
    flag: Boolean,
): Any? {
    val source = database.observer().observe(tables, flag) as SuspendSource
    return source.await()
}

internal suspend fun collectPromotion(
    collector: FlowCollector<Any?>,
    enabled: Boolean,
    promotionConfig: PromotionConfig,
) {
    // When disabled, the emitted promotion state carries a null config.
    val config = if (enabled) promotionConfig else null
    collector.emit(MainSubscriptionPromotionState(config, 1))
}
