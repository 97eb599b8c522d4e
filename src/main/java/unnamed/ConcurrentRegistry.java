/*
 * Holds one thread-safe map, created empty and exposed as a public field.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
