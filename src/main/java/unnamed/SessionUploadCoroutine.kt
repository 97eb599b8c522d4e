package unnamed

import kotlinx.coroutines.withContext

/**
 * Waits for [owner] to become ready, passes its pending entry to the repository
 * when there is one, then marks the owner as done.
 */
class SessionUploadCoroutine(
    private val owner: Disposable2,
) : suspend () -> Unit {

    override suspend fun invoke() {
        owner.awaitReady()
        val pending = owner.pendingPair()
        if (pending != null) {
            val query = pending.first as String
            val position = (pending.second as MapPosition).packedValue
            val repository = owner.repository
            if (repository != null) {
                val repositoryImpl = repository as RepositoryImpl
                // An empty query or unspecified position skips the lookup, but the owner is still
                // marked done.
                if (!(query.isEmpty() || MapPosition.isUnspecified(position))) {
                    val lookup = PlaceLookup(position, null, repositoryImpl, query)
                    withContext(repositoryImpl.dispatcher, EditTaskCoroutine(repositoryImpl, lookup, null, 14))
                }
            }
        }
        // Reached whether or not anything was pending or a repository was present.
        owner.done = true
    }
}
