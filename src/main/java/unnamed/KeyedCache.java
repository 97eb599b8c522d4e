/*
 * Exposes a single raw-typed ConcurrentHashMap as a public final field.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedCache {

    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
