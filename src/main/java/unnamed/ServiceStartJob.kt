/*
 * Starts one long-running collection for a ConnectionSession chosen by mode: 0 collects the status
 * flow, 1 the event flow, and any other value the director's detections.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ServiceStartJob(
    val owner: ConnectionSession,
    val mode: Byte,
) {
    suspend fun run(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> {
                owner.services.statusSource.flow.collect(
                    ServiceAction(owner, 0)
                )
            }

            1 -> {
                owner.services.eventSource.flow.collect(
                    ServiceAction(owner, 1)
                )
            }

            else -> {
                // Director and collector are read together under owner.lock, and the lock is
                // released before collecting; if either is null nothing is collected and the job
                // returns at once.
                val holder = Holder<Any?>()
                val director: SessionDirector?
                val collector: SessionCollector?
                synchronized(owner.lock) {
                    director = owner.director
                    holder.value = owner.collector
                    collector = holder.value as SessionCollector?
                }
                if (director != null && collector != null) {
                    director.detections.collect(
                        SessionWatcher(holder, owner, 4)
                    )
                }
            }
        }
    }
}
