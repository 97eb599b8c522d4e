/*
 * Emits a default promotion state for kind 0 and Idle for any kind other than 0 or 1. For kind 1
 * it emits nothing and suspends frame by frame until the given scope is no longer active.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

// 状态发射器：按 kind 发射初始状态、在作用域活跃期间逐帧等待，或发射 Idle
class PollingEmitter(private val kind: Byte, private val scope: CoroutineScope2?) {

    // 按 kind 执行对应的发射或等待逻辑
    suspend fun emit(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            // 发射默认参数构造的状态
            0 -> {
                collector.emit(MainSubscriptionPromotionState())
            }

            // 作用域仍活跃时持续逐帧等待
            1 -> {
                // kind 1 needs a non-null scope, otherwise this throws.
                val s = scope!!
                while (isContextActive(s.coroutineContext)) {
                    frameClockOf(coroutineContext).awaitFrame(
                        FrameCallback(24),
                    )
                }
            }

            // 发射 Idle
            else -> {
                collector.emit(Idle)
            }
        }
    }

}
