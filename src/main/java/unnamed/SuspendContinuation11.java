/*
 * When resumed, this continuation keeps the result, sets the top bit of labelBits and re-enters
 * ModifierScope2.process with null arguments and itself. The state, repository and client fields
 * are not touched here.
 */
package unnamed;

public final class SuspendContinuation11 extends ez1 {
   public Object result;
   public int labelBits;
   public StateSnapshot state;
   public StateRepository repository;
   public ApiClient client;

   public SuspendContinuation11(dz1 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return ModifierScope2.process(null, null, null, null, this);
   }
}
