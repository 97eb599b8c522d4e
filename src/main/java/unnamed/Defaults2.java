/*
 * Shared IntHashMap constant, plus a factory that returns a fresh map on each call.
 */
package unnamed;

public abstract class Defaults2 {
    public static final IntHashMap DEFAULT = new IntHashMap(0);

    public static final IntHashMap createDefault() {
        return new IntHashMap();
    }
}
