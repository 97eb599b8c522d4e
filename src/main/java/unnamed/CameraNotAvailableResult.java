/*
 * Wraps a CameraNotAvailableException as a CameraResult that reports it through getError, with
 * equality, hashing and text all taken from the wrapped cause.
 */
package unnamed;

import com.google.ar.core.exceptions.CameraNotAvailableException;

public final class CameraNotAvailableResult extends CameraResult {
    public final CameraNotAvailableException cause;

    public CameraNotAvailableResult(CameraNotAvailableException cause) {
        this.cause = cause;
    }

    @Override // unnamed.CameraResult
    public final Exception getError() {
        return this.cause;
    }

    /**
     * Delegates to the cause, so the cause must be non-null or hashCode and equals throw a
     * NullPointerException.
     */
    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraNotAvailable(cause=" + this.cause + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CameraNotAvailableResult) && this.cause.equals(((CameraNotAvailableResult) obj).cause);
    }
}
