/*
 * Player event listener that forwards event sets to a callback, optionally only when they share a
 * flag with a filter. If the filter check or the callback throws, it marks itself cancelled and
 * resumes the waiting job with that failure. After that, later events are dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableContinuationCallback
        implements ResultCallback2 {

    public final PlayerEventSet filter;
    public final BiCallback action;
    public final CancellableJob continuation;
    /**
     * Starts false and is set only in the catch block. Once it is set, onEvents returns straight
     * away, so no further events reach the action.
     */
    public final AtomicBoolean cancelled;

    public CancellableContinuationCallback(
            PlayerEventSet filter,
            BiCallback action,
            CancellableJob continuation) {
        this.filter = filter;
        this.action = action;
        this.continuation = continuation;
        cancelled = new AtomicBoolean(false);
    }

    @Override
    public final void onEvents(final PlayerHandle player, final PlayerEventSet result) {
        AtomicBoolean cancelled = this.cancelled;
        try {
            if (cancelled.get()) return;
            // A null filter forwards every event set.
            if (filter != null) {
                // Only forward when at least one flag of the filter is also set in the result.
                SelectionState2 filterState = filter.flags;
                SelectionState2 inputState = result.flags;
                boolean anyReachable = false;
                // Example: filter keys {3, 7} with a result holding 7 forwards the event, while a
                // result holding only 5 drops it. An empty filter drops every event.
                for (int i = 0; i < filterState.checked.size(); i++) {
                    Checks.checkIndex(i, filterState.checked.size());
                    int key = filterState.checked.keyAt(i);
                    if (inputState.checked.get(key)) {
                        anyReachable = true;
                        break;
                    }
                }
                if (!anyReachable) return;
            }
            action.invoke(player, result);
        } catch (Throwable t) {
            cancelled.set(true);
            continuation.resumeWith(new ResultFailure(t));
        }
    }
}
