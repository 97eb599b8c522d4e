/*
 * Continuation for the owner's findOrder: invokeSuspend stores the resumed value, sets a flag in
 * label and calls findOrder again with itself.
 */
package unnamed;

public final class RetryingContinuation extends Continuation3 {

   public final DelegatingWrapper owner;

   public int label;

   public Object result;

   public RetryingContinuation(DelegatingWrapper owner, Continuation3 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets the sign bit of label and keeps its other bits unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.owner.findOrder(null, this);
   }
}
