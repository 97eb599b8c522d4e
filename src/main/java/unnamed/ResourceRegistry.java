/*
 * Holds a closed flag, a state cell, insertion-ordered entries and a pending set, with a helper
 * that closes resources without throwing.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceRegistry {
    /**
     * Being volatile, a write from one thread is seen by reads on other threads.
     */
    public volatile boolean closed;
    public final StateCell state = new StateCell((byte) 9);
    public final LinkedHashMap entries = new LinkedHashMap<>();
    public final LinkedHashSet pending = new LinkedHashSet<>();

    /**
     * A null resource is skipped; any Exception from closing is passed to ConsumerSlot.report and
     * not rethrown.
     */
    public static void closeQuietly(AutoCloseable resource) {
        if (resource != null) {
            try {
                MessageFormatter.close(resource);
            } catch (Exception e) {
                ConsumerSlot.report(e);
            }
        }
    }
}
