/*
 * CameraResult variant that wraps an ARCore FineLocationPermissionNotGrantedException and exposes
 * it through getCause as a plain Exception. Equality and hashing delegate to the wrapped
 * exception, so two results match only when their exceptions are equal.
 */
package unnamed;

import com.google.ar.core.exceptions.FineLocationPermissionNotGrantedException;

public final class FineLocationMissing extends CameraResult {
    public final FineLocationPermissionNotGrantedException cause;

    public FineLocationMissing(FineLocationPermissionNotGrantedException fineLocationPermissionNotGrantedException) {
        this.cause = fineLocationPermissionNotGrantedException;
    }

    @Override // unnamed.CameraResult
    public final Exception getCause() {
        return this.cause;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The cause is dereferenced directly here and in hashCode, so a non-null cause is
        // required.
        return (obj instanceof FineLocationMissing) && this.cause.equals(((FineLocationMissing) obj).cause);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FineLocationMissing(cause=" + this.cause + ")";
    }
}
