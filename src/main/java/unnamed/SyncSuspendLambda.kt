/*
 * Mode 0 collects the owner's update flow and then calls Dispatcher.finishCollect. Any other mode
 * reads ids from the data source and either shows a dialog or navigates back.
 */
package unnamed

import java.util.concurrent.CancellationException

class SyncSuspendLambda(
    val owner: ItemSelector,
    val mode: Byte,
) : suspend (t02) -> Any? {

    override suspend fun invoke(receiver: t02): Any? {

        if (mode == 0.toByte()) {
            val updates = owner.eventSource.updates
            updates.flow.collect(ContinuationDispatcher(owner, 17))

            Dispatcher.finishCollect()

            return null
        }


        val internalValue = owner.uiState
        var newState: Set<Long>? = null
        try {
            val flow = owner.dataSource.idsFlow

            // Cancellation still propagates, but any other failure leaves newState null, which
            // leads to back navigation.
            newState = p1b.t(flow)
        } catch (ce: CancellationException) {
            throw ce // Rethrow CancellationException
        } catch (e: Exception) {
            // Exception occurred, newState remains null
        }


        val isPremium = owner.isPremium()


        // So a premium user whose currentId is missing from the ids gets the dialog, while
        // non-premium users and failed reads go back.
        if (isPremium && newState != null && !CollectionUtils2.contains(newState, owner.currentId)) {
            // If a dialog is already set, nothing happens, not even navigation.
            if (internalValue.value.dialog == null) {
                // Atomically clear the sheet flag, retrying on concurrent updates
                do {
                    val old = internalValue.value
                } while (!internalValue.compareAndSet(old, old.copy(isSheetOpen = false)))

                owner.showDialog()
            }
        } else {
            owner.navigate(
                NavigationAction.Back // Navigate back
            )
        }

        return Unit
    }
}
