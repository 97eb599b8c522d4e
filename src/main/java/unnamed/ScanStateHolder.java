/*
 * Singleton that builds one MeasurementAudienceFlags at class initialization, wraps it in an
 * InstanceSupplier, and returns that supplier's value from get.
 */
package unnamed;

public final class ScanStateHolder implements LazySupplier {
    public static final ScanStateHolder INSTANCE = new ScanStateHolder();
    public final InstanceSupplier lazyValue;

    public ScanStateHolder() {
        MeasurementAudienceFlags flags = new MeasurementAudienceFlags();
        lazyValue = new InstanceSupplier(flags);
    }

    /**
     * Reading INSTANCE forces class initialization, so the flags object exists before the first
     * get. The value read here is discarded.
     */
    public static void warmUp() {
        MeasurementAudienceFlags value = (MeasurementAudienceFlags) INSTANCE.lazyValue.value;
    }

    @Override // unnamed.LazySupplier
    public final Object get() {
        return (MeasurementAudienceFlags) lazyValue.value;
    }
}
