/*
 * An install failure that carries the exception raised when the user declined installation;
 * getException returns that exception as it is.
 */
package unnamed;

import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

public final class UserDeclinedInstallResult extends InstallFailure {
    public final UnavailableUserDeclinedInstallationException cause;

    public UserDeclinedInstallResult(UnavailableUserDeclinedInstallationException unavailableUserDeclinedInstallationException) {
        this.cause = unavailableUserDeclinedInstallationException;
    }

    @Override
    public final Exception getException() {
        return this.cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Unless the exception class overrides equals, two results are equal only when they wrap
        // the same exception object. A null cause makes both this method and hashCode throw.
        return (obj instanceof UserDeclinedInstallResult) && this.cause.equals(((UserDeclinedInstallResult) obj).cause);
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "UserDeclinedInstall(cause=" + this.cause + ")";
    }
}
