/*
 * Holds the state of a suspended UploadCleanupCoordinator.execute call; item carries a WorkItem
 * across suspension, and invokeSuspend records the result and re-enters execute.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation3 {

   public WorkItem item;

   public Object result;

   public int label;

   public final UploadCleanupCoordinator owner;

   public ResumeContinuation2(UploadCleanupCoordinator owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label is set before handing this object back to execute.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
}
