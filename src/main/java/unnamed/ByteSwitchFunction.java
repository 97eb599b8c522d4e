/*
 * Suspend function that casts its argument to ResultFrame, which throws on null, and returns a new
 * ScopedAction over the shared scope: tag 0 when mode is 0, tag 1 for any other mode.
 */
package unnamed;

public final class ByteSwitchFunction implements SuspendFunction1 {
   public final byte mode;
   public final FrameCallbackDispatcher scope;

   public ByteSwitchFunction(FrameCallbackDispatcher scope, byte mode) {
      this.mode = mode;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object frame) {
      switch (this.mode) {
         case 0:
            ((ResultFrame)frame).getClass();
            return new ScopedAction(this.scope, (byte)0);
         default:
            ((ResultFrame)frame).getClass();
            return new ScopedAction(this.scope, (byte)1);
      }
   }
}
