/*
 * Holds one static ServiceHolder, built once at class initialization from the default service key
 * and the value 6.
 */
package unnamed;

public final class SharedServices
{
    public static final ServiceHolder imageLoader;
    
    static {
        final ServiceKey key = ServiceKeys.DEFAULT;
        imageLoader = new ServiceHolder(key, 6);
    }
}
