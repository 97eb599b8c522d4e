/*
 * One callback class that serves three form events, chosen by the kind byte given at construction.
 * Kind 0 takes a boolean and posts DismissRequested only when it is false. Kind 1 writes new text
 * into the form state. Any other kind posts the argument as ItemSelected.
 */
package unnamed;

public final class LoginEventHandler implements UnaryCallback {
   public final byte kind;
   public final FormViewModel owner;

   public LoginEventHandler(FormViewModel owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object o) {
      byte kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      BaseStateStore owner = this.owner;
      switch (kind) {
         case 0:
            if (!(Boolean) o) {
               owner.postEvent(DismissRequested.INSTANCE);
            }
            return unit;
         case 1: {
            String text = (String) o;
            int stable = FormViewModel.$stable;
            MutableStateHolder stateFlow = owner.stateFlow;
            Object value;
            // retry until the state update is applied
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                  FormState.copy$default((FormState) value, false, false, null, null, null, false, false, text, false, null, null, 3839))) {}
            return unit;
         }
         default: {
            SelectedItem item = (SelectedItem) o;
            owner.postEvent(new ItemSelected(item));
            return unit;
         }
      }
   }
}
