/*
 * Process-wide map from a parameters class to the KeyCreator registered for it.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyCreatorRegistry {
    public static final KeyCreatorRegistry instance = new KeyCreatorRegistry();
    public final ConcurrentHashMap creators = new ConcurrentHashMap<>();

    public final void register(KeyCreator keyCreator, Class clazz) {
        KeyCreator executor = (KeyCreator) creators.putIfAbsent(clazz, keyCreator);
        // The first creator for a class stays; an equal repeat passes silently, and a different
        // one reaches Assertions.fail.
        if (executor != null && !executor.equals(keyCreator)) {
            Assertions.fail("Different key creator for parameters class already inserted");
        }
    }
}
