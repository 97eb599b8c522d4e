/*
 * Continuation for ShowStateHolder.a. invokeSuspend saves the result, sets label's sign bit and
 * calls a again with a null argument and this object.
 */
package unnamed;

public final class ShowSuspendContinuation extends BaseContinuation {
   public final ShowStateHolder owner;
   public Object result;
   public int label;
   public boolean started;
   public PendingShow state;


   public ShowSuspendContinuation(ShowStateHolder owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.a(null, this);
   }
}
