/*
 * Wraps an ARCore cloud-anchors-not-configured exception as a CameraResult whose equality, hash
 * and text all come from that exception, which getCause also returns.
 */
package unnamed;

import com.google.ar.core.exceptions.CloudAnchorsNotConfiguredException;

public final class CloudAnchorsNotConfiguredResult extends CameraResult {
    public final CloudAnchorsNotConfiguredException cause;

    public CloudAnchorsNotConfiguredResult(CloudAnchorsNotConfiguredException cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Two distinct result objects still match when their exceptions are equal, which keeps
            // equals consistent with hashCode.
            return other instanceof CloudAnchorsNotConfiguredResult && this.cause.equals(((CloudAnchorsNotConfiguredResult) other).cause);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "CloudAnchorsNotConfigured(cause=" + this.cause + ")";
    }

    @Override
    public final java.lang.Exception getCause() {
        return this.cause;
    }
}
