/*
 * Routes view model creation by class: classes registered in factories go to an InitializerFactory
 * built from the platform holder, all others go to the delegate.
 */
package unnamed;

public final class DelegatingFactory2 implements ViewModelFactory {
    public static final ConfigDefaults Companion = new ConfigDefaults((byte) 18);
    public final ViewModelFactory delegate;
    public final ClassKeyedMap factories;
    public final InitializerFactory ownFactory;

    public DelegatingFactory2(ClassKeyedMap map, ViewModelFactory delegate, PlatformHolder platformHolder) {
        this.factories = map;
        this.delegate = delegate;
        this.ownFactory = new InitializerFactory(platformHolder, (byte) 1);
    }

    @Override
    public final ViewModelBase create(Class cls) {
        // The single-argument create only serves delegated classes; asking it for a registered
        // class calls throwUnsupported instead.
        if (!this.factories.containsKey(cls)) {
            return this.delegate.create(cls);
        }
        CrashReportEnqueuer.throwUnsupported("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        return null;
    }

    @Override
    public final ViewModelBase createWithExtras(Class cls, ExtrasBundle extras) {
        // With extras, registered classes use the factory built here, so only this path can build
        // them.
        return this.factories.containsKey(cls) ? this.ownFactory.createWithExtras(cls, extras) : this.delegate.createWithExtras(cls, extras);
    }
}
