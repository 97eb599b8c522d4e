/*
 * Continuation for UploadCleanupCoordinator.run. Its fields keep run's state across suspension,
 * and invokeSuspend stores the result, sets the sign bit of resumeState and calls run again with
 * this continuation.
 */
package unnamed;

public final class StateMachineContinuation extends ez1 {
   public LoadLock session;
   public Object lastResult;
   public int resumeState;
   public String token;
   public final UploadCleanupCoordinator owner;

   public StateMachineContinuation(UploadCleanupCoordinator owner, ez1 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      this.resumeState |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
