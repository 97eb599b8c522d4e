/*
 * Adapts a one-argument callback to a no-argument call by always passing Boolean.TRUE to it.
 */
package unnamed;

public final class BooleanTrueInvoker implements VoidCallback {
   public final SuspendFunction1 callback;

   public BooleanTrueInvoker(SuspendFunction1 callback) {
      this.callback = callback;
   }

   @Override
   public final void call() {
      this.callback.invoke(Boolean.TRUE);
   }
}
