/*
 * Runs a snapshot of state callbacks on demand, calling every one in list order either as disabled
 * or as enabled, chosen by the stored mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunner implements Runnable {
    public final ArrayList callbacks;
    public final byte mode;

    public CallbackRunner(final List initCallbacks, final int mode, final Throwable throwable) {
        AnimationStateBase.checkNotNull((Object)initCallbacks, "initCallbacks cannot be null");
        // new ArrayList copies the list, so later changes to the caller's list do not change which
        // callbacks run.
        this.callbacks = new ArrayList(initCallbacks);
        this.mode = (byte)mode;
    }

    @Override
    public final void run() {
      ArrayList callbacks = this.callbacks;
      int size = callbacks.size();
      // Only mode 1 means disabled; any other value, such as 0 or 2, calls onEnabled.
      if (this.mode != 1) {
         for(int i = 0; i < size; ++i) {
            ((StateCallback)callbacks.get(i)).onEnabled();
         }
      } else {
         for(int i = 0; i < size; ++i) {
            ((StateCallback)callbacks.get(i)).onDisabled();
         }
      }

   }
}
