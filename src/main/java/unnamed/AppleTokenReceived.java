/*
 * Immutable result that carries one ID token string, with equality and hashing based only on that
 * token.
 */
package unnamed;

public final class AppleTokenReceived implements AuthorizationResult {
    public final String idToken;

    public AppleTokenReceived(String idToken) {
        this.idToken = idToken;
    }

    /**
     * equals and hashCode both dereference idToken, so a null token makes them throw
     * NullPointerException.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppleTokenReceived)) {
            return false;
        }
        return this.idToken.equals(((AppleTokenReceived) obj).idToken);
    }

    @Override
    public final int hashCode() {
        return this.idToken.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerErrors.format("AppleTokenReceived(idToken=", this.idToken, ")");
    }
}
