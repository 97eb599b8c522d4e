/*
 * Pairs a j7 future with a ScheduledFuture. Results, completion, cancellation state and listeners
 * come from the j7, while delay and ordering come from the scheduled one. The scheduled future is
 * cancelled only after the j7 accepts the cancel, so if the j7 refuses, the schedule is left as it
 * was.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingScheduledFuture extends xr0 implements ScheduledFuture, fr4, Future {
    public final j7 future;
    public final ScheduledFuture scheduledFuture;

    /**
     * choice1 becomes future and choice2 becomes scheduledFuture.
     */
    public ForwardingScheduledFuture(j7 choice1, ScheduledFuture choice2) {
        this.future = choice1;
        this.scheduledFuture = choice2;
    }

    public final boolean cancelDelegate(boolean arg2) {
        return this.future.cancel(arg2);
    }

    @Override
    public final Object w() {
        // Exposes the wrapped j7 itself, not this wrapper.
        return this.future;
    }

    @Override
    public final void a(Runnable arg1, Executor arg2) {
        this.future.a(arg1, arg2);
    }

    @Override
    public final boolean cancel(boolean arg2) {
        // Returns the j7's answer; the scheduled future's cancel result is not returned.
        boolean thisResult = this.cancelDelegate(arg2);
        if (thisResult) {
            this.scheduledFuture.cancel(arg2);
        }

        return thisResult;
    }

    @Override
    public final int compareTo(Object arg2) {
        // Throws ClassCastException when arg2 is not a Delayed.
        return this.scheduledFuture.compareTo((Delayed) arg2);
    }

    @Override
    public final Object get() throws ExecutionException, InterruptedException {
        return this.future.get();
    }

    @Override
    public final long getDelay(TimeUnit arg3) {
        return this.scheduledFuture.getDelay(arg3);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final Object get(long arg2, TimeUnit arg4) throws ExecutionException, InterruptedException, TimeoutException {
        return this.future.get(arg2, arg4);
    }
}
