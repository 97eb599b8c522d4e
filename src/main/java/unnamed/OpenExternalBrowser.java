/*
 * Scan effect carrying a URL. Its equality, hash and string form all come from the URL alone, so
 * two effects with the same URL are equal.
 */
package unnamed;

public final class OpenExternalBrowser implements ScanEffect {
    public final String url;

    public OpenExternalBrowser(String str) {
        this.url = str;
    }

    public String toString() {
        return ComposerErrors.format("OpenExternalBrowser(url=", this.url, ")");
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OpenExternalBrowser) && this.url.equals(((OpenExternalBrowser) obj).url);
        }
        return true;
    }
}
