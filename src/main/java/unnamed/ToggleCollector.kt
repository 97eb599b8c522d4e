/*
 * Takes a Boolean toggle and combines state with either enabledSource or disabledSource through
 * FeatureStartupCoroutine. It emits a promotion state first, then forwards everything to the
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

/**
 * 按开关选择数据源，与状态合并，并在开始时先发出推广状态。
 */
internal class ToggleCollector(
    private val enabledSource: Flow<Any?>,
    private val disabledSource: Flow<Any?>,
    private val state: Flow<Any?>,
    private val promotionConfig: PromotionConfig,
) {
    suspend fun collect(collector: FlowCollector<Any?>, current: Any?) {
        // current must be a Boolean; any other value makes the cast throw.
        val isEnabled = current as Boolean
        val resolvedSource = if (isEnabled) enabledSource else disabledSource
        val baseFlow = combine(
            state,
            resolvedSource,
            FeatureStartupCoroutine(promotionConfig, isEnabled, null),
        )
        // onStart emits before combine produces its first combined value.
        val mappedFlow = baseFlow.onStart {
            collectPromotion(this, isEnabled, promotionConfig)
        }
        collector.emitAll(mappedFlow)
    }
}
