/*
 * Navigation event carrying a URL string. Equality and hash code depend only on that string, so
 * two events with the same URL compare equal, and toString prints it as OpenTutorialUrl(url=...).
 */
package unnamed;

public final class OpenTutorialUrl implements NavigationEvent {
    public final String url;

    public OpenTutorialUrl(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OpenTutorialUrl) {
            return this.url.equals(((OpenTutorialUrl) obj).url);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return ComposerErrors.concat3("OpenTutorialUrl(url=", this.url, ")");
    }
}
