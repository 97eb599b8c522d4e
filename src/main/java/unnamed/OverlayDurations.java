/*
 * Holds an enter and an exit duration for a full-screen overlay as a value object: equality and
 * hash depend on both durations, and toString prints them through MessageFormatter.formatPair.
 */
package unnamed;

public final class OverlayDurations {
    public final short enterDurationMillis;
    public final short exitDurationMillis;

    public OverlayDurations(int enterDurationMillis, int exitDurationMillis) {
        // The int arguments are narrowed to short, so values outside -32768 to 32767 wrap; 40000
        // is stored as -25536.
        this.enterDurationMillis = (short) enterDurationMillis;
        this.exitDurationMillis = (short) exitDurationMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverlayDurations)) {
            return false;
        }
        OverlayDurations that = (OverlayDurations) other;
        return this.enterDurationMillis == that.enterDurationMillis
                && this.exitDurationMillis == that.exitDurationMillis;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times enter plus exit, so durations (1, 0) give 31.
        return Integer.hashCode(exitDurationMillis)
                + (Integer.hashCode(enterDurationMillis) * 31);
    }

    @Override
    public final String toString() {
        return MessageFormatter.formatPair(
                enterDurationMillis,
                exitDurationMillis,
                "KiriFullScreenOverlayProperties(enterDurationMillis=",
                ", exitDurationMillis=",
                ")"
        );
    }
}
