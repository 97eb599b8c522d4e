/*
 * Adapts three kinds of target to Executor, choosing by kind: 0 posts the command to a
 * FrameScheduler on animation, 1 enqueues it on a SerialExecutor, and any other value wraps it in
 * a QueuedRunnable run by the TaskQueue's own executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    public final byte kind;
    public final Object target;

    public DispatchingExecutor(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0:
                ((FrameScheduler) target).postOnAnimation(command);
                return;
            case 1:
                ((SerialExecutor) target).enqueue(command);
                return;
            default:
                TaskQueue queue = (TaskQueue) target;
                queue.executor.execute(new QueuedRunnable(queue, command, (byte) 11));
        }
    }
}
