/*
 * Only whether the given int is non-zero is stored, so getValue maps EVENT_TYPE_UNKNOWN to 0 and
 * SESSION_START to 1.
 */
package unnamed;

public enum SessionEventType implements IntValueEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);
    
    public final boolean isSessionEvent;

    SessionEventType(int value) {
        this.isSessionEvent = value != 0;
    }

    @Override
    public final int getValue() {
        return this.isSessionEvent ? 1 : 0;
    }
}
