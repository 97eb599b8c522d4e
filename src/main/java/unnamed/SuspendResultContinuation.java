/*
 * Continuation for ResultProducer.f. It saves the result, sets label's sign bit and calls f again
 * with null and itself.
 */
package unnamed;

public final class SuspendResultContinuation extends BaseContinuation {
   public final ResultProducer owner;
   public Object result;
   public int label;


   public SuspendResultContinuation(ResultProducer owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.f(null, this);
   }
}
