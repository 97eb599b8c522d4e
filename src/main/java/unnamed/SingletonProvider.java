/*
 * Shared provider whose get returns the ExperimentFlags instance created once in the constructor
 * and held in an InstanceSupplier.
 */
package unnamed;

public final class SingletonProvider implements LazySupplier {
   public static final SingletonProvider INSTANCE = new SingletonProvider();
   public final InstanceSupplier lazyValue;

   public SingletonProvider() {
      ExperimentFlags flags = new ExperimentFlags();

      this.lazyValue = new InstanceSupplier(flags);
   }

   @Override
   public final Object get() {
      // The stored value is cast back to ExperimentFlags on each call; no new instance is made.
      return (ExperimentFlags) this.lazyValue.value;
   }
}
