/*
 * Suspension frame for tryArCapture. It keeps value and next across a suspension, and
 * invokeSuspend stores the result, sets label's high bit and re-enters the owner with this frame.
 */
package unnamed;

public final class ResumableContinuationWrapper2 extends Continuation3 {
   public Object result;
   public int label;
   public ArRequest value;
   public LoadLock next;
   public final PhotoCaptureCoordinator owner;

   public ResumableContinuationWrapper2(PhotoCaptureCoordinator owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.tryArCapture(null, this);
   }
}
