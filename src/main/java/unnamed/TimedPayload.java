/*
 * Pairs a PayloadConfig with a long timestamp, both fixed at construction.
 */
package unnamed;

public final class TimedPayload {
    public final PayloadConfig config;
    public final long timestamp;

    public TimedPayload(long pts, PayloadConfig sel) {
        this.timestamp = pts;
        this.config = sel;
    }
}
