/*
 * Value wrapper for one email string. Equality, hash and text form all come from that string, so
 * it must be non-null for equals and hashCode.
 */
package unnamed;

public final class OpenContactEmail implements EmailSource {
    public final String email;

    public OpenContactEmail(final String email) {
        this.email = email;
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || (other instanceof OpenContactEmail && this.email.equals(((OpenContactEmail)other).email));
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerErrors.concat("OpenContactEmail(email=", this.email, ")");
    }
}
