/*
 * Holds one shared instance and a static int count, starting at zero, that any code can change.
 */
package unnamed;

public final class CounterHolder
{
    public static final CounterHolder INSTANCE;
    public static int count;
    
    static {
        INSTANCE = new CounterHolder();
    }
}
