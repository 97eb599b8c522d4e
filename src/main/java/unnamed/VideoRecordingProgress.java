/*
 * Value object for whether a recording has started and its elapsed duration in milliseconds,
 * compared on both fields.
 */
package unnamed;

public final class VideoRecordingProgress {
    public final boolean hasStarted;
    public final long durationMillis;

    /**
     * Takes the duration first, the reverse of the field and toString order.
     */
    public VideoRecordingProgress(long durationMillis, boolean hasStarted) {
        this.hasStarted = hasStarted;
        this.durationMillis = durationMillis;
    }

    @Override
    public final boolean equals(Object arg1) {
        if (this == arg1) {
            return true;
        }

        if (!(arg1 instanceof VideoRecordingProgress)) {
            return false;
        }

        if (this.hasStarted != ((VideoRecordingProgress) arg1).hasStarted) {
            return false;
        }

        return this.durationMillis == ((VideoRecordingProgress) arg1).durationMillis;
    }

    @Override
    public final int hashCode() {
        // Example: started true and duration 5 give 1231 * 31 + 5 = 38166.
        int v1 = Boolean.hashCode(this.hasStarted) * 31;
        return Long.hashCode(this.durationMillis) + v1;
    }

    @Override
    public final String toString() {
        return "VideoRecordingProgress(hasStarted=" + this.hasStarted + ", durationMillis=" + this.durationMillis + ")";
    }
}
