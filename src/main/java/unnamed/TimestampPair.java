/*
 * Pair of long timestamps. UNSET stores the same value, one above Long.MIN_VALUE, in both fields.
 */
package unnamed;

public final class TimestampPair {
    public static final TimestampPair UNSET = new TimestampPair(-9223372036854775807L, -9223372036854775807L);
    public final long firstTimestamp;
    public final long secondTimestamp;

    public TimestampPair(long firstTimestamp, long secondTimestamp) {
        this.firstTimestamp = firstTimestamp;
        this.secondTimestamp = secondTimestamp;
    }
}
