/*
 * Runs one of four operations on the three keys, chosen by variant, and emits Unit once it
 * returns. Variants 0 to 2 call the DAO directly with the current time, and any other variant
 * passes the same keys to ModelLinkLambda with variant 3 through CoroutineSupport.execute.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TimedTaskSubmitter(
    private val owner: Provider3,
    private val firstKey: String,
    private val secondKey: String,
    private val thirdKey: String,
    private val variant: Byte
) {

    suspend fun run(collector: FlowCollector<Any?>) {
        when (variant) {
            0.toByte() -> {
                owner.dao.updateStatus(firstKey, secondKey, thirdKey, System.currentTimeMillis())
                collector.emit(Unit)
            }
            1.toByte() -> {
                owner.dao.deleteOrder(firstKey, secondKey, thirdKey, System.currentTimeMillis())
                collector.emit(Unit)
            }
            2.toByte() -> {
                owner.dao.updateOrderTimestamp(firstKey, secondKey, thirdKey, System.currentTimeMillis())
                collector.emit(Unit)
            }
            else -> {
                CoroutineSupport.execute(ModelLinkLambda(owner, firstKey, secondKey, thirdKey, null, 3.toByte()))
                collector.emit(Unit)
            }
        }
    }
}
