/*
 * Eager holder of one SharedServices: INSTANCE is built when the class loads and wraps a new
 * SharedServices in an InstanceSupplier, whose value get returns.
 */
package unnamed;

public final class SingletonProvider2 implements LazySupplier {
    public static final SingletonProvider2 INSTANCE = new SingletonProvider2();
    public final InstanceSupplier provider;

    public SingletonProvider2() {
        SharedServices sharedServices = new SharedServices();
        this.provider = new InstanceSupplier(sharedServices);
    }

    @Override
    public final SharedServices get() {
        return (SharedServices) this.provider.value;
    }
}
