/*
 * A camera result variant that carries a NotYetAvailableException, exposes it through getCause and
 * uses it as its only identity for equality, hash and text.
 */
package unnamed;

import com.google.ar.core.exceptions.NotYetAvailableException;

public final class NotYetAvailableFailure extends CameraResult {
  public final NotYetAvailableException cause;

  public NotYetAvailableFailure(NotYetAvailableException cause) {
    this.cause = cause;
  }

  @Override
  public final Exception getCause() {
    return cause;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof NotYetAvailableFailure) {
        NotYetAvailableFailure other = (NotYetAvailableFailure) o;
        // Throwable keeps identity equality, so two failures match only when they wrap the very
        // same exception object.
        if (cause.equals(other.cause)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return cause.hashCode();
  }

  @Override
  public final String toString() {
    return "NotYetAvailable(cause=" + cause + ")";
  }
}
