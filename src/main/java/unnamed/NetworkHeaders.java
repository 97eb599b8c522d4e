/*
 * Holds headers as a map from lower-case name to a list of values, with equality and hash taken
 * straight from that map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class NetworkHeaders {
    /**
     * EMPTY wraps an empty map in an unmodifiable view, so one shared instance stands for no
     * headers.
     */
    public static final NetworkHeaders EMPTY = new NetworkHeaders(MapCopy.unmodifiable(new LinkedHashMap()));
    public final Map headers;

    public NetworkHeaders(Map headers) {
        this.headers = headers;
    }

    // Header names are stored in lower case.
    public final String contentType() {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so the key is always
        // "content-type".
        String key = "Content-Type".toLowerCase(Locale.ROOT);
        List values = (List) this.headers.get(key);
        if (values != null) {
            // When a header has several values, pickValue decides which one comes back; an absent
            // header gives null.
            return (String) ListUtils.pickValue(values);
        }
        return null;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NetworkHeaders) && this.headers.equals(((NetworkHeaders) obj).headers);
        }
        return true;
    }

    public final int hashCode() {
        return this.headers.hashCode();
    }

    public final String toString() {
        return "NetworkHeaders(data=" + this.headers + ")";
    }
}
