/*
 * Creates one SharedRegistry eagerly when the class loads and exposes it through instance.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SharedRegistry {
    public static final SharedRegistry instance;

    static {
        SharedRegistry sharedRegistry = new SharedRegistry();
        new LinkedHashMap();
        instance = sharedRegistry;
    }
}
