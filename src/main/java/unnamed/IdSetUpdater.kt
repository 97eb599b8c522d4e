/*
 * Adds one entry id to the owner's config state once, then passes it to processEntry with the
 * matching kind.
 */
package unnamed

import kotlinx.coroutines.flow.update

class IdSetUpdater(
    private val mode: Byte,
    private val owner: ModelListViewModel,
    private val entryId: Long
) {
    private var started = false

    suspend fun run() {
        if (started) return
        started = true

        val flow = owner.config.state
        // Mode 0 uses secondaryIds and any other mode uses primaryIds; ids at or below zero, or
        // already present, are skipped.
        if (mode == 0.toByte()) {
            if (entryId > 0L && entryId !in flow.value.secondaryIds) {
                flow.update { state -> state.copy(secondaryIds = state.secondaryIds + entryId) }
                owner.config.processEntry(DataSourceHolder.SECONDARY_KIND, entryId)
            }
        } else if (entryId > 0L && entryId !in flow.value.primaryIds) {
            flow.update { state -> state.copy(primaryIds = state.primaryIds + entryId) }
            owner.config.processEntry(DataSourceHolder.PRIMARY_KIND, entryId)
        }
    }

}
