/*
 * LazySupplier whose get returns the MeasurementFlags2 held by its InstanceSupplier; the static
 * instance creates that object once, when the class loads.
 */
package unnamed;

public final class SharedStateProvider implements LazySupplier {
    public static final SharedStateProvider instance = new SharedStateProvider();
    public final InstanceSupplier provider;

    public SharedStateProvider() {
        MeasurementFlags2 initial = new MeasurementFlags2();
        this.provider = new InstanceSupplier(initial);
    }

    @Override
    public final Object get() {
        return (MeasurementFlags2) provider.value;
    }
}
