/*
 * Counter that starts at -1 and whose reset replaces the value with its negation, clamped at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableLongCounter extends CounterBase {
    public final AtomicLong counter = new AtomicLong(-1L);

    public static final int DEFAULT_VALUE = 0;

    static {
        new ResetListener((byte) 3);
    }

    @Override
    public final void resetCounter() {
        AtomicLong counter = this.counter;
        long value = counter.get();
        // Example: -1 becomes 1, -7 becomes 7, and any positive value such as 5 becomes 0.
        counter.set(Math.max(-value, 0L));
    }
}
