/*
 * Pairs a listener with its owning registry so that changes reach the listener only while this
 * slot is current.
 */
package unnamed;

public final class ObserverSlot {
   public final ObserverRegistry owner;
   public final ChangeListener listener;

   public ObserverSlot(ObserverRegistry owner, ChangeListener listener) {
      this.owner = owner;
      this.listener = listener;
   }

   // Only the slot currently registered with the owner forwards changes.
   public final void dispatchChange(ValueSnapshot oldValue, ValueSnapshot newValue) {
      // The owner's current slot is read on every dispatch, so a replaced slot goes silent.
      if (Objects2.areEqual(this.owner.current.get(), this)) {
         this.listener.onChanged(oldValue, newValue);
      }
   }
}
