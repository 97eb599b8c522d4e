/*
 * Starts one fetch attempt for a RealtimeConfigClient. Under the client's lock it starts a fetch
 * and a source read, and once both finish it hands them to a FetchContinuation on the client's
 * scheduler.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ScheduledExecutorService;

public final class TaskCompletionRunnable implements Runnable {
    public final RealtimeConfigClient owner;
    public final int attempt;
    public final long timeoutMs;

    public TaskCompletionRunnable(RealtimeConfigClient owner, int attempt, long timeoutMs) {
        this.owner = owner;
        this.attempt = attempt;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void run() {
        RealtimeConfigClient client = this.owner;
        int attempt = this.attempt;
        long timeoutMs = this.timeoutMs;
        synchronized (client) {
            // Attempt numbers start at one, and the fetch gets 3 minus the zero-based index, so
            // attempt 1 passes 3 and attempt 3 passes 1.
            int index = attempt - 1;
            Task fetchTask = ((SplashViewModel) client.config).fetch(3 - index);
            Task sourceTask = ((ConfigSource) client.analytics).read();
            // whenAllComplete waits for both tasks, whether they succeed or fail.
            Tasks.whenAllComplete(fetchTask, sourceTask).continueWithTask(
                (ScheduledExecutorService) client.scheduler, new FetchContinuation(client, fetchTask, sourceTask, timeoutMs, index));
        }
    }
}
