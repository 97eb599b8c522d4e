/*
 * Singleton supplier: the constructor creates a FeatureFlags inside an InstanceSupplier, and get
 * casts that supplier's value back to FeatureFlags.
 */
package unnamed;

public final class LazyTipHolder implements LazySupplier {
   public static final LazyTipHolder INSTANCE = new LazyTipHolder();
   public final InstanceSupplier supplier;

   public LazyTipHolder() {
      FeatureFlags featureFlags = new FeatureFlags();
      this.supplier = new InstanceSupplier(featureFlags);
   }

   @Override
   public final Object get() {
      return (FeatureFlags) this.supplier.value;
   }
}
