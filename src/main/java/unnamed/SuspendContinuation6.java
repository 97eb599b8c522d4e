/*
 * Continuation for a suspending call in SuspendRunner. When resumed, it stores the result and sets
 * the sign bit of label. It then calls SuspendRunner.resume again with itself and returns the
 * suspended marker.
 */
package unnamed;

public final class SuspendContinuation6 extends Continuation3 {
   public Object result;
   public int label;

   public SuspendContinuation6(Continuation2 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      SuspendRunner.resume(null, null, this);
      return SuspendMarkers.COROUTINE_SUSPENDED;
   }
}
