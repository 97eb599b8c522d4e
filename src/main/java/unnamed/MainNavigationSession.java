/*
 * Immutable value of three session flags with value equality, so two instances with the same flags
 * behave the same as map keys or as state.
 */
package unnamed;

public final class MainNavigationSession {
    public final boolean isLoggedIn;
    public final boolean isGuest;
    public final boolean isInvalid;

    public MainNavigationSession(boolean isLoggedIn, boolean isGuest, boolean isInvalid) {
        this.isLoggedIn = isLoggedIn;
        this.isGuest = isGuest;
        this.isInvalid = isInvalid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainNavigationSession)) {
            return false;
        }
        MainNavigationSession mainNavigationSession = (MainNavigationSession) obj;
        if (this.isLoggedIn != mainNavigationSession.isLoggedIn) {
            return false;
        }
        if (this.isGuest != mainNavigationSession.isGuest) {
            return false;
        }
        return this.isInvalid == mainNavigationSession.isInvalid;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isInvalid) + ComposerErrors.mixBoolean(Boolean.hashCode(this.isLoggedIn) * 31, 31, this.isGuest);
    }

    @Override
    public final String toString() {
        boolean z = this.isLoggedIn;
        boolean z2 = this.isGuest;
        boolean z3 = this.isInvalid;
        StringBuilder sb = new StringBuilder();
        sb.append("MainNavigationSession(isLoggedIn=");
        sb.append(z);
        sb.append(", isGuest=");
        sb.append(z2);
        sb.append(", isInvalid=");
        sb.append(z3);
        sb.append(")");
        return sb.toString();
    }
}
