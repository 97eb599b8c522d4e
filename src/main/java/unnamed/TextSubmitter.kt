/*
 * Both classes run their provider calls and then emit a single Unit to the progress collector to
 * signal completion.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TextSubmitter(
    private val provider: OrderProvider,
    private val input: String,
    private val detail: String
) {
    suspend fun submitOrder(onProgress: FlowCollector<Unit>) {
        provider.orders.executeSuspended(input, detail)

        onProgress.emit(Unit)
    }
}

class SubscriptionInitiator(
    private val input: String,
    private val provider: OrderProvider
) {
    suspend fun initiateSubscription(onProgress: FlowCollector<Unit>) {
        val text = input.trim()
        // Input that is blank after trimming skips both provider calls but still emits Unit, so
        // the collector is signaled either way.
        if (text.isBlank()) {
            onProgress.emit(Unit)
            return
        }
        // Pending orders for the trimmed text are deleted before subscribeAll runs.
        provider.orders.deletePendingOrders(text)
        provider.subscriptions.subscribeAll(text)

        onProgress.emit(Unit)
    }
}
