/*
 * Caches the first value from a delegate Provider and returns it on every later get. A volatile
 * fast path and a second check under the lock make the factory run once, and the factory is
 * dropped once the value is stored.
 */
package unnamed;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED;
    public volatile Provider factory;
    public volatile Object cachedValue;

    static {
        UNINITIALIZED = new Object();
    }

    public static Provider wrapScoped(Provider delegate) {
        // Providers that are already scoped are returned unchanged, so wrapping twice never stacks
        // two caches.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.cachedValue = UNINITIALIZED;
        provider.factory = delegate;
        return provider;
    }

    @Override
    public final Object get() {
        Object currentValue;
        Object result = this.cachedValue;
        Object uninit = UNINITIALIZED;
        if (result != uninit) {
            return result;
        }
        synchronized (this) {
            currentValue = this.cachedValue;
            if (currentValue == uninit) {
                currentValue = this.factory.get();
                // The lock is reentrant, so a factory that calls back into get may already have
                // stored a value; if that value differs from the new one, a circular dependency is
                // reported.
                Object cached = this.cachedValue;
                if (cached != uninit && cached != currentValue) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + cached + " & " + currentValue + ". This is likely due to a circular dependency.");
                }
                this.cachedValue = currentValue;
                this.factory = null;
            }
        }
        return currentValue;
    }
}
