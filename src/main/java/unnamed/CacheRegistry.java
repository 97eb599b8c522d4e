/*
 * One process-wide concurrent map, shared through a static field, with untyped keys and values.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class  CacheRegistry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
