/*
 * Runs as a suspending function of a scope, feeding the owner's source changes into a
 * CacheRefreshAction that carries the cutoff time; the kind byte picks the flow and the action's
 * mode number.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class CacheRefreshJob(
    private val owner: CacheRefreshOwner,
    private val cutoffTime: Long,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 0 takes the block-based path; every other value, including negatives, falls
        // through to observeChanges.
        when (kind.toInt()) {
            0 -> {
                val source = owner.source
                val changes = ji7.k(
                    BlockFlow(SubscriptionIndexCache(source, null, 1), 8).flowOn(Dispatchers.IO),
                    FlowTransform(25),
                )
                changes.collect(CacheRefreshAction(owner, cutoffTime, 0))
            }

            else -> owner.source.observeChanges().collect(CacheRefreshAction(owner, cutoffTime, 1))
        }
    }
}
