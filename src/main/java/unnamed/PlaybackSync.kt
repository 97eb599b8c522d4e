package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class PlaybackSync {

    // Waits for the first pointer down in the initial pass and hands it to the drag handling.
    suspend fun trackDrag(
        pointer: PointerScope,
        state: DragState,
        target: DragTarget,
        onMove: (PointerChange, PointerOffset) -> Unit,
        onStop: () -> Unit,
        handlers: DragCallbacks,
    ) {
        val down = pointer.awaitFirstDown(false, PointerPass.Initial)
        pointer.handleDrag(down, state, target, onMove, onStop, handlers)
    }

    // Starts a drag once the slop is passed and reports whether it ended normally or was cancelled.
    suspend fun trackSlopDrag(
        pointer: PointerScope,
        onDragStart: (PointerOffset) -> Unit,
        onDrag: (PointerChange, Float) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
    ) {
        val down = pointer.awaitFirstDown(false)
        var overSlop = 0.0f
        val drag = pointer.awaitSlopOrCancellation(down.id, down.type) { _, over ->
            overSlop = over
        } ?: return
        onDragStart.invoke(PointerOffset(drag.position))
        // The distance travelled past the slop becomes the first drag amount, so that movement is
        // not lost.
        onDrag.invoke(drag, overSlop)
        val completed = pointer.dragWhilePressed(drag.id) { change ->
            onDrag.invoke(change, change.dragDelta())
        }
        if (completed) {
            onDragEnd.invoke()
        } else {
            onDragCancel.invoke()
        }
    }

    // Press and tap handling; every press-scope update waits for the reset job first.
    suspend fun trackPress(
        pointer: PointerScope,
        scope: CoroutineScope,
        onPress: PressAction,
        onTap: TapHandler,
        pressScope: PressScope,
    ) {
        // UNDISPATCHED starts the reset at once, before the down is awaited, so later press
        // updates queue behind it.
        val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            pressScope.reset()
        }
        val down = pointer.awaitFirstDown()
        down.consume()
        if (onPress !== noPressAction) {
            scope.launchAfterReset(resetJob) {
                onPress.invoke(pressScope, PointerOffset(down.position))
            }
        }
        // A null result means the gesture was cancelled, so the press is cancelled and no tap is
        // reported.
        val up = pointer.waitForUpOrCancellation(PointerPass.Main)
        if (up == null) {
            scope.launchAfterReset(resetJob) { pressScope.cancel() }
        } else {
            up.consume()
            scope.launchAfterReset(resetJob) { pressScope.release() }
            // The tap callback runs directly and does not wait for the reset job.
            onTap.invoke(PointerOffset(up.position))
        }
    }
}
