/*
 * Wraps two suspend calls on ServiceHost: a fetch from its observed flow, and an update of its
 * store's current value.
 */
package unnamed

class StatusWatcher(
    private val connectionState: ServiceHost
) {
    suspend fun fetchFromHost(): Any? {
        return connectionState.observeFlow().fetch()
    }

    suspend fun updateHostStore(): Any? {
        return connectionState.store.value.update(StoreUpdate(3, null))
    }

}
