/*
 * Action that clears the held AtomicReference to null when invoked and returns Unit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResetReferenceAction implements Action2 {

   public final AtomicReference reference;

   /**
    * Both branches of invoke do the same thing, so every kind value clears the reference.
    */
   public final byte kind;

   public ResetReferenceAction(AtomicReference reference, byte kind) {
      this.kind = kind;
      this.reference = reference;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      AtomicReference reference = this.reference;
      switch (kind) {
         case 0:
            reference.set(null);
            return unit;
         default:
            reference.set(null);
            return unit;
      }
   }
}
