/*
 * Shared LazySupplier whose single instance builds one FeatureFlags at class load and returns the
 * value held by its InstanceSupplier from get.
 */
package unnamed;

public final class FeatureFlagsProvider implements LazySupplier {
    public static final FeatureFlagsProvider instance = new FeatureFlagsProvider();
    public final InstanceSupplier holder;

    public FeatureFlagsProvider() {
        FeatureFlags flags = new FeatureFlags();
        this.holder = new InstanceSupplier(flags);
    }

    @Override
    public final FeatureFlags get() {
        return (FeatureFlags) this.holder.value;
    }
}
