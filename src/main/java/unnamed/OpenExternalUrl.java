/*
 * UI effect holding one URL string; equality and hash use the string's value, so effects with the
 * same text compare equal.
 */
package unnamed;

public final class OpenExternalUrl implements UiEffect {

    public final String url;

    public OpenExternalUrl(String url) {
        this.url = url;
    }

    /**
     * A null url makes this method and hashCode throw NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OpenExternalUrl) {
                OpenExternalUrl that = (OpenExternalUrl) other;
                if (url.equals(that.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerErrors.concat("OpenExternalUrl(url=", url, ")");
    }
}
