/*
 * Each provider creates one ExperimentFlags2 in its constructor, and get returns that same object
 * on every call; INSTANCE is one shared provider.
 */
package unnamed;

public final class ScopedStateProvider implements LazySupplier {

    public final InstanceSupplier provider;

    public static final ScopedStateProvider INSTANCE = new ScopedStateProvider();

    public ScopedStateProvider() {
        ExperimentFlags2 instance = new ExperimentFlags2();
        provider = new InstanceSupplier(instance);
    }

    @Override
    public Object get() {
        return (ExperimentFlags2)this.provider.instance;
    }
}
