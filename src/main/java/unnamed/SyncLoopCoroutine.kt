/*
 * A pointer-input handler that waits for a press and then a long press. It passes the long-press
 * position to updateLauncher and then runs a drag. A finished drag calls onSuccess, and one that
 * does not finish calls onFailure.
 */
package unnamed

import java.util.concurrent.CancellationException

class SyncLoopCoroutine(
    private val updateLauncher: UpdateLauncher,
    private val onSuccess: VoidCallback,
    private val onFailure: VoidCallback,
    private val dataSource: DataSource2
) : suspend (if9) -> Unit {
    override suspend fun invoke(scope: if9): Unit = try {
        val down = FlowUtils.awaitDown(scope)
        // If no long press arrives, the handler returns without calling either callback.
        val longPress = ParallelHelpers.awaitLongPress(scope, down.id) ?: return
        this.updateLauncher(PackedOffset(longPress.position))
        val dragged = ParallelHelpers.drag(scope, longPress.id, ReadAction(this.dataSource, 11))
        if (dragged) {
            // Consume the moved changes of the current event before reporting success
            for (item in scope.state.currentEvent.changes) {
                val instance = item as Sample?
                if (PhotoItemComposable.hasMoved(instance)) {
                    instance!!.consume()
                }
            }
            this.onSuccess()
        } else {
            this.onFailure()
        }
    } catch (e: CancellationException) {
        this.onFailure()
        throw e
    }
}
