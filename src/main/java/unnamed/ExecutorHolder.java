/*
 * Wraps an Executor and hands each task to it; the kind byte picks whether a
 * RejectedExecutionException from the delegate is caught and passed to errorSink, which must then
 * be a FailureTarget, or left to propagate to the caller.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorHolder implements Executor {
    public final byte kind;
    public final Executor delegate;
    public final Object errorSink;

    public ExecutorHolder(Executor delegate, Object errorSink, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.errorSink = errorSink;
    }

    @Override
    public final void execute(Runnable task) {
        byte b = this.kind;
        Executor executor = this.delegate;
        switch (b) {
            // Kind 0 reports the rejection and returns normally, so the caller never sees the
            // exception and the task does not run.
            case 0:
                try {
                    executor.execute(task);
                    return;
                } catch (RejectedExecutionException e) {
                    ((FailureTarget) this.errorSink).reportFailure(e);
                    return;
                }
            default:
                executor.execute(task);
                return;
        }
    }
}
