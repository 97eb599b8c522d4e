/*
 * Camera result carrying an ARCore SessionPausedException as its cause. Equality and hash code
 * delegate to that exception, so two failures match only when their causes are equal, and a null
 * cause can make equals or hashCode throw NullPointerException.
 */
package unnamed;

import com.google.ar.core.exceptions.SessionPausedException;

public final class SessionPausedFailure extends CameraResult {
    public final SessionPausedException cause;

    public SessionPausedFailure(SessionPausedException sessionPausedException) {
        this.cause = sessionPausedException;
    }

    @Override
    public final Exception getCause() {
        return this.cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SessionPausedFailure) && this.cause.equals(((SessionPausedFailure) obj).cause);
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionPaused(cause=" + this.cause + ")";
    }
}
