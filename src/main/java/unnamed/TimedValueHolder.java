/*
 * Mutable holder of a count, a timestamp and an arbitrary payload.
 */
package unnamed;

public final class TimedValueHolder {
    public int count;
    public long timestampMillis;
    public Object payload;
}
