package unnamed;

/** Pairs an integer code with a timestamp. */
public final class CodeWithTimestamp {
    /**
     * Immutable. With no equals or hashCode, instances compare by identity.
     */
    public final int code;

    public final long timestamp;

    public CodeWithTimestamp(final int code, final long timestamp) {
        this.code = code;
        this.timestamp = timestamp;
    }
}
