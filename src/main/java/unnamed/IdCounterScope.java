/*
 * Static id counter with a singleton scope. Closing any instance sets the shared counter back to 0
 * for all its users.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdCounterScope implements AutoCloseable {

    public static final IdCounterScope INSTANCE = new IdCounterScope();
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    @Override
    public final void close() {
        idCounter.set(0);
    }
}
