/*
 * Account event carrying the AuthError that caused a rejection. Equality and hash depend only on
 * that error.
 */
package unnamed;

public final class AccountRejected implements AccountEvent {
    public final AuthError error;

    public AccountRejected(AuthError accountError) {
        this.error = accountError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Errors are compared by reference with ==, not with equals.
            return obj instanceof AccountRejected && this.error == ((AccountRejected) obj).error;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountRejected(error=" + this.error + ")";
    }
}
