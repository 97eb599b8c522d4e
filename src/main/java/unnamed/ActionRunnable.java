/*
 * Runnable that feeds one stored long argument to a time tracker. In mode 0 it starts the given
 * TimeTracker at that argument. In mode 1 it ends the owner's tracker through a TrackerScheduler
 * and then clears that scheduler's pending task.
 */
package unnamed;

import java.util.Objects;

public final class ActionRunnable implements Runnable {
    // Selects which kind of target this runnable drives.
    public final byte mode;
    /**
     * Passed unchanged to beginAt or endAt; no range is checked here.
     */
    public final long argument;
    public final ServiceComponent target;

    public ActionRunnable(TimeTracker target, long argument) {
        this.mode = 0;
        this.argument = argument;
        Objects.requireNonNull(target);
        this.target = target;
    }

    public ActionRunnable(TrackerScheduler target, long argument) {
        this.mode = 1;
        this.argument = argument;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        long argument = this.argument;
        ServiceComponent target = this.target;
        // Any mode other than 0 takes the scheduler branch. Only the two constructors set mode, so
        // each cast matches the stored target.
        switch (mode) {
            case 0:
                ((TimeTracker) target).beginAt(argument);
                return;
            default: {
                TrackerScheduler scheduler = (TrackerScheduler) target;
                TimeTracker tracker = ((ServiceRoot) scheduler.owner).timeTracker;
                // The tracker is read from the scheduler's owner at run time, so it must be
                // initialized by then; the check runs before endAt.
                ServiceRoot.checkInitialized(tracker);
                tracker.endAt(argument);
                // Cleared only after endAt returns, so if endAt throws, pendingTask keeps its old
                // value.
                scheduler.pendingTask = null;
                return;
            }
        }
    }
}
