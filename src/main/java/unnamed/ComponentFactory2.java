/*
 * Builds one of two components from five injected providers, chosen by a kind byte that depends on
 * which constructor ran. Kind 0 asks every provider for an instance and creates a
 * SessionController. Any other kind creates a QualityMonitor, and reads the state slot's held
 * instance directly instead of calling get on it. Each get call constructs a new component.
 */
package unnamed;

public final class ComponentFactory2 implements InstanceProvider {
    public final InstanceProvider stateProvider;
    public final InstanceProvider keyProvider;
    public final InstanceProvider dataProvider;
    public final InstanceProvider cacheProvider;
    public final InstanceProvider configProvider;
    public final byte kind;

    public ComponentFactory2(InstanceProvider dataProvider, InstanceProvider configProvider, InstanceProvider cacheProvider,
                             InstanceProvider keyProvider, InstanceProvider stateProvider) {
        this.kind = (byte) 0;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.keyProvider = keyProvider;
        this.stateProvider = stateProvider;
    }

    /**
     * The first argument must be an InstanceHolder because get reads its instance field on the
     * kind-1 path; the parameter order also differs from the kind-0 constructor.
     */
    public ComponentFactory2(InstanceHolder stateProvider, InstanceProvider dataProvider, InstanceProvider configProvider,
                             InstanceProvider cacheProvider, InstanceProvider keyProvider) {
        this.kind = (byte) 1;
        this.stateProvider = stateProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.keyProvider = keyProvider;
    }

    @Override // unnamed.InstanceProvider
    public final Object get() {
        byte selector = this.kind;
        InstanceProvider key = this.keyProvider;
        InstanceProvider cache = this.cacheProvider;
        InstanceProvider config = this.configProvider;
        InstanceProvider data = this.dataProvider;
        InstanceProvider state = this.stateProvider;
        switch (selector) {
            case 0:
                // Providers map to constructor slots by position: data gives the SessionStore,
                // config the dispatchers, cache the context holder, key the event sink and state
                // the config fetcher.
                return new SessionController((SessionStore) data.get(), (AppDispatchers) config.get(), (AppContextHolder) cache.get(),
                               (SessionEventSink) key.get(), (SessionConfigFetcher) state.get());
            default:
                // Here data supplies the dispatchers, config the gateway, cache the publisher and
                // key the last argument.
                return new QualityMonitor((AppScopeHolder) ((InstanceHolder) state).instance, (AppDispatchers) data.get(),
                               (ConfigGateway) config.get(), (SessionQualityPublisher) cache.get(), (k02) key.get());
        }
    }
}
