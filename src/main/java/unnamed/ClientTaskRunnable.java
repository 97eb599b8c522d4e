/*
 * Pending call that, under the owner's lock, registers its completion source with the owner,
 * counts one more connection use, and then asks the owner to connect with the next call.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ClientTaskRunnable extends PendingCall {
    public final ConnectionManager2 owner;
    public final TaskCompletionSource completionSource;
    public final PendingCall nextTask;

    @Override
    public final void execute() {
        synchronized (this.owner.lock) {
            ConnectionManager2 owner = this.owner;
            TaskCompletionSource completionSource = this.completionSource;
            // The source joins the owner's pending list before its completion listener is
            // attached.
            owner.pendingTasks.add(completionSource);
            completionSource.getTask().addOnCompleteListener(new xz7(owner, completionSource, (byte) 18));
            // getAndIncrement returns the count before adding one, so the first call sees 0 and
            // logs nothing; every later call sees 1 or more and logs.
            if (this.owner.counter.getAndIncrement() > 0) {
                this.owner.logger.log("Already connected to the service.");
            }
            ConnectionManager2.connect(this.owner, this.nextTask);
        }
    }

    public ClientTaskRunnable(
            ConnectionManager2 owner,
            TaskCompletionSource source,
            TaskCompletionSource completionSource,
            PendingCall nextTask) {
        // The first source goes to the superclass; the second is the one tracked here.
        super(source);
        this.owner = owner;
        this.completionSource = completionSource;
        this.nextTask = nextTask;
    }
}
