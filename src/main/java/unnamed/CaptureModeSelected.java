/*
 * Media event carrying a chosen capture mode. Two events are equal only when they hold the
 * identical mode reference (==), and hashing and text both come from that mode.
 */
package unnamed;

public final class CaptureModeSelected implements MediaEvent {
    public final CaptureType2 mode;

    public CaptureModeSelected(CaptureType2 mode) {
        this.mode = mode;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof CaptureModeSelected) && this.mode == ((CaptureModeSelected) obj).mode) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Throws NullPointerException when mode is null.
        return this.mode.hashCode();
    }

    public final String toString() {
        return "CaptureModeSelected(mode=" + this.mode + ")";
    }
}
