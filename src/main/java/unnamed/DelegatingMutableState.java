/*
 * Mutable state that forwards every read and write to the wrapped delegate, while h returns the
 * observer fixed at construction.
 */
package unnamed;

public final class DelegatingMutableState implements fj6, t02 {
   public final fj6 delegate;
   public final k02 observer;

   public DelegatingMutableState(fj6 delegate, k02 observer) {
      this.delegate = delegate;
      this.observer = observer;
   }

   @Override
   public final Object getValue() {
      return this.delegate.getValue();
   }

   @Override
   public final k02 h() {
      return this.observer;
   }

   @Override
   public final void setValue(Object value) {
      this.delegate.setValue(value);
   }
}
