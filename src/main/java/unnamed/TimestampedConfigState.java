/*
 * Mutable state pairing a config value with a long timestamp.
 */
package unnamed;

public final class TimestampedConfigState extends AnimationStateBase {
    public IndirectPointerInputChange config;
    public long timestamp;

    public TimestampedConfigState() {
        super(0);
    }
}
