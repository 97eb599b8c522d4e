/*
 * Exposes a static index that class initialisation sets to zero.
 */
package unnamed;

public abstract class ThreadLocalPool {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        ThreadLocal[] cache = new ThreadLocal[4];
        for (int i = 0; i < 4; ++i) {
            cache[i] = new ThreadLocal();
        }
    }
}
