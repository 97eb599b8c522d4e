/*
 * Lookup interface for services keyed by DependencyKey; the default helpers build a key from a
 * class and delegate to findProvider or getProvider.
 */
package unnamed;

import java.util.Set;

public interface DependencyContainer {
    ServiceFactory getFactory(DependencyKey key);

    ServiceProvider getProvider(DependencyKey key);

    ServiceProvider findProvider(DependencyKey key);

    default ServiceProvider getProviderFor(Class type) {
        return this.findProvider(DependencyKey.of(type));
    }

    default Object getInstance(Class type) {
        return this.resolve(DependencyKey.of(type));
    }

    default Set getInstances(DependencyKey key) {
        return (Set)this.getProvider(key).get();
    }

    /**
     * When findProvider has no provider for the key, this returns null instead of failing.
     */
    default Object resolve(DependencyKey key) {
        ServiceProvider provider = this.findProvider(key);
        Object serviceInstance = null;
        if (provider != null)
            serviceInstance = provider.get();
        return serviceInstance;
    }
}
