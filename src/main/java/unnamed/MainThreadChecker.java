/*
 * Enforces that a call runs on the main thread with the pending set empty, and caches the main
 * thread in a shared static field on first use.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadChecker {

    public final HashSet pending = new HashSet();

    public void checkMainThreadEmpty() {
        if (ModelInfoResolver.mainThread == null) {
            ModelInfoResolver.mainThread = Looper.getMainLooper().getThread();
        }

        if (Thread.currentThread() == ModelInfoResolver.mainThread) {
            final Iterator it = this.pending.iterator();
            if (it.hasNext()) {
                // The iterator, still positioned before the first element, is passed to
                // Failures.unexpectedItem, and its result is thrown.
                throw Failures.unexpectedItem(it);
            }
            return;
        }
        Preconditions.fail("Must be called on the Main thread.");
    }
}
