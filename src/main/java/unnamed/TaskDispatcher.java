/*
 * Base for a dispatcher holding a lazily created FIFO task queue and a use counter that can
 * trigger shutdown. enqueue appends a task, and runNextTask runs the head and reports whether one
 * ran. releaseCount subtracts exactly what updateCount adds for the same flag.
 */
package unnamed;

public abstract class TaskDispatcher extends CoroutineContext2 {
    public static final int DEFAULT_FLAGS;
    static { DEFAULT_FLAGS = 0; }
    public boolean shutdownRequested;
    // Blocking uses are counted in the upper 32 bits, others in the lower.
    public long pendingCount;
    public DequeList taskQueue;

    public abstract long deadlineNanos();
    public abstract void shutdown();

    public final void enqueue(QueuedTask task) {
        DequeList q = this.taskQueue;
        if (q == null) {
            q = new DequeList();
            this.taskQueue = q;
        }
        q.addLast(task);
    }

    @Override
    public final CoroutineContext2 limitedParallelism(int i) {
        AppUtil2.checkParallelism(i);
        return this;
    }

    public final boolean runNextTask() {
        DequeList q = this.taskQueue;
        if (q != null) {
            QueuedTask task = (QueuedTask) (q.isEmpty() ? null : q.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    public final void updateCount(boolean blocking) {
        // For example, one blocking and two non-blocking uses give 4294967298, which is 2^32 plus
        // 2.
        this.pendingCount += blocking ? 4294967296L : 1L;
        if (!blocking) this.shutdownRequested = true;
    }

    public final void releaseCount(boolean blocking) {
        this.pendingCount -= blocking ? 4294967296L : 1L;
        // Only a non-blocking updateCount sets the flag; for example, one such update followed by
        // its release takes the count from 1 to 0 and calls shutdown.
        if (this.pendingCount <= 0L && this.shutdownRequested) shutdown();
    }
}
