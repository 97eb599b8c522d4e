/*
 * Immutable holder for one ArCoreSessionController reference, which may be null.
 */
package unnamed;

public final class ValueHolder6 {
   public final ArCoreSessionController value;

   public ValueHolder6(ArCoreSessionController value) {
      this.value = value;
   }
}
