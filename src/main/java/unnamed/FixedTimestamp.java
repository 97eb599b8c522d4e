/*
 * A TimeSource whose getValue returns the long fixed at construction.
 */
package unnamed;

public final class FixedTimestamp implements TimeSource {
    public final long value;

    public FixedTimestamp(long val) {
        this.value = val;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
