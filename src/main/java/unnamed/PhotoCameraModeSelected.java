/*
 * Immutable media event carrying the chosen exposure mode; two events are equal when they hold the
 * same mode by reference, and hashCode throws on a null mode.
 */
package unnamed;

public final class PhotoCameraModeSelected implements MediaEvent {
    public final ExposureMode mode;

    public PhotoCameraModeSelected(ExposureMode mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof PhotoCameraModeSelected) && this.mode == ((PhotoCameraModeSelected) other).mode;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "PhotoCameraModeSelected(mode=" + this.mode + ")";
    }
}
