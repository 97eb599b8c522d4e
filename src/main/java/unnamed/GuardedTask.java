/*
 * Base for analytics work run as a Runnable: it records wall-clock and elapsed start times at
 * construction, skips doWork when the owning AnalyticsClient is closed, and reports any Exception
 * from doWork to that client.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public abstract class GuardedTask implements Runnable {
    public final AnalyticsClient owner;
    public final long startTimeMillis;
    public final long startElapsedMillis;
    public final boolean reportErrors;

    public GuardedTask(AnalyticsClient owner, boolean reportErrors) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.startTimeMillis = System.currentTimeMillis();
        this.startElapsedMillis = SystemClock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    public abstract void doWork();

    public void onFinish() {
    }

    @Override
    public final void run() {
        AnalyticsClient client = owner;

        // onFinish runs when the client is closed or doWork throws; after a normal return run does
        // not call it.
        if (client.isClosed) {
            onFinish();
            return;
        }

        try {
            doWork();
        } catch (Exception ex) {
            client.reportError(ex, false, reportErrors);
            onFinish();
        }
    }
}
