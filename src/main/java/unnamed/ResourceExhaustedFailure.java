/*
 * CameraResult that wraps an ARCore ResourceExhaustedException. The exception is returned from
 * getException, and comparison, hashing and printing all rest on it.
 */
package unnamed;

import com.google.ar.core.exceptions.ResourceExhaustedException;

public final class ResourceExhaustedFailure extends CameraResult {
    public final ResourceExhaustedException cause;

    public ResourceExhaustedFailure(ResourceExhaustedException cause) {
        this.cause = cause;
    }

    @Override
    public Exception getException() {
        return this.cause;
    }

    @Override
    public boolean equals(Object object) {
        boolean continuation;
        if(this != object) {
            if(object instanceof ResourceExhaustedFailure) {
                Exception otherCause = ((ResourceExhaustedFailure)object).cause;
                // Equality is that of the wrapped exceptions. Unless ResourceExhaustedException
                // overrides equals, Throwable's identity equality applies, so only wrappers of the
                // same instance match.
                if(!(this.cause.equals(otherCause))) {
                    continuation = false;
                    return continuation;
                }
            } else {
                continuation = false;
                return continuation;
            }

        }

        continuation = true;
        return continuation;
    }

    @Override
    public int hashCode() {
        // Agrees with equals since both rest on cause alone.
        return this.cause.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ResourceExhausted(cause=");
        builder.append(this.cause);
        builder.append(')');
        return builder.toString();
    }
}
