/*
 * An email string carried as a value callback, with equality, hash and text all taken from that
 * string.
 */
package unnamed;

public final class EmailChanged implements ValueCallback2 {
    public final String a;

    public EmailChanged(final String a) {
        this.a = a;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Equal only to another EmailChanged holding an equal string; a null string here throws.
        if (o instanceof EmailChanged && this.a.equals((Object)((EmailChanged)o).a)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerErrors.join("EmailChanged(email=", this.a, ")");
    }
}
