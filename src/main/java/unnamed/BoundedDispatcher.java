/*
 * Caps how many tasks from this wrapper run at once on an underlying dispatcher. Each dispatch
 * enqueues the runnable in a shared queue; if fewer than parallelism worker slots are claimed, it
 * claims one under the lock, dequeues a task and hands it to the underlying dispatcher wrapped in
 * a LimitedTask. takeTask gives the slot back once the queue is empty. Timed operations go to the
 * underlying dispatcher when it is a DelayScheduler, otherwise to NoOpDelay.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class BoundedDispatcher extends CoroutineContext2 implements DelayScheduler {
    public static final AtomicIntegerFieldUpdater workersUpdater = AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "runningWorkers$volatile");
    public static final long workersOffset;
    /**
     * Count of claimed worker slots, changed through workersUpdater and read without the lock
     * through workersOffset as a cheap pre-check.
     */
    private volatile int runningWorkers$volatile;
    public final DelayScheduler delegate;
    public final CoroutineContext2 dispatcher;
    public final int parallelism;
    public final TaskQueue queue;
    public final Object lock;

    static {
        try {
            workersOffset = UnsafeAccess.UNSAFE.objectFieldOffset(BoundedDispatcher.class.getDeclaredField("runningWorkers$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public BoundedDispatcher(CoroutineContext2 coroutineContext2, int i) {
        DelayScheduler delayScheduler = coroutineContext2 instanceof DelayScheduler ? (DelayScheduler) coroutineContext2 : null;
        this.delegate = delayScheduler == null ? NoOpDelay.INSTANCE : delayScheduler;
        this.dispatcher = coroutineContext2;
        this.parallelism = i;
        this.queue = new TaskQueue();
        this.lock = new Object();
    }

    /**
     * Check and increment happen in one locked step, so two callers cannot both take the last
     * slot: with parallelism 2 and one slot taken, the first caller raises the count to 2 and gets
     * true, and the second sees 2 and gets false.
     */
    public final boolean tryAcquireWorker() {
        synchronized (this.lock) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = workersUpdater;
            if (UnsafeAccess.UNSAFE.getIntVolatile(this, workersOffset) < this.parallelism) {
                atomicIntegerFieldUpdater.incrementAndGet(this);
                return true;
            }
        }
        return false;
    }

    @Override
    public final CoroutineContext2 limitedParallelism(int i) {
        AppUtil2.checkParallelism(i);
        // Asking for at least the current limit changes nothing, so with parallelism 4 a request
        // for 8 returns this instance, while a request for 2 goes to the base implementation.
        return i >= this.parallelism ? this : super.limitedParallelism(i);
    }

    @Override
    public final TimeoutHandle invokeOnTimeout(long j, Runnable runnable, ExecutionContext context) {
        return this.delegate.invokeOnTimeout(j, runnable, context);
    }

    @Override
    public final void scheduleResume(long j, CancellableJob cancellableJob) {
        this.delegate.scheduleResume(j, cancellableJob);
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        // The task is queued before a slot is sought, so when every slot is busy it simply waits
        // in the queue for a takeTask call.
        this.queue.add(runnable);
        if (UnsafeAccess.UNSAFE.getIntVolatile(this, workersOffset) < this.parallelism && tryAcquireWorker()) {
            Runnable takeTask = takeTask();
            // Null means the queue emptied meanwhile, and takeTask has already released the slot.
            if (takeTask == null) {
                return;
            }
            try {
                ComposeUiHelpersKt.dispatchSafely(this.dispatcher, this, new LimitedTask((byte) 6, this, takeTask, false));
            } catch (Throwable th) {
                workersUpdater.decrementAndGet(this);
                throw th;
            }
        }
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable runnable) {
        this.queue.add(runnable);
        if (UnsafeAccess.UNSAFE.getIntVolatile(this, workersOffset) < this.parallelism && tryAcquireWorker()) {
            Runnable takeTask = takeTask();
            if (takeTask == null) {
                return;
            }
            try {
                LimitedTask limitedTask = new LimitedTask((byte) 6, this, takeTask, false);
                this.dispatcher.dispatchYield(this, limitedTask);
            } catch (Throwable th) {
                workersUpdater.decrementAndGet(this);
                throw th;
            }
        }
    }

    @Override
    public final String toString() {
        CoroutineContext2 coroutineContext2 = this.dispatcher;
        int i = this.parallelism;
        return coroutineContext2 + ".limitedParallelism(" + i + ")";
    }

    /**
     * Returns the next task, or null after releasing the caller's slot. The release and the
     * emptiness check share the lock with tryAcquireWorker. A task enqueued before the check makes
     * this method re-claim the slot and loop. A task enqueued after it finds the freed slot in
     * dispatch.
     */
    public final Runnable takeTask() {
        while (true) {
            Runnable runnable = (Runnable) this.queue.removeFirstOrNull();
            if (runnable != null) {
                return runnable;
            }
            synchronized (this.lock) {
                workersUpdater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    return null;
                }
                workersUpdater.incrementAndGet(this);
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
