/*
 * Suspension frame for owner.invoke. invokeSuspend stores the resumed result, sets the high bit of
 * label to mark a resumption, and calls the owner again with this frame.
 */
package unnamed;

public final class ResumableContinuationWrapper extends Continuation3 {
   public Object result;
   public int label;
   public final SuspendOwner owner;

   public ResumableContinuationWrapper(SuspendOwner owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(null, this);
   }
}
