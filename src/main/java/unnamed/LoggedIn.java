/*
 * LoginToken holding the logged-in user, and two instances are equal exactly when their users are
 * equal.
 */
package unnamed;

public final class LoggedIn implements LoginToken {

  public final Config2 user;

  public LoggedIn(Config2 user) {
    // A null user fails here with NullPointerException, which leaves hashCode free of null checks.
    user.getClass();

    this.user = user;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof LoggedIn)) return false;

    LoggedIn that = (LoggedIn) other;

    if (!Objects2.areEqual(user, that.user)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    return user.hashCode();
  }

  @Override
  public final String toString() {
    return "LoggedIn(user=" + user + ")";
  }
}
