/*
 * Cleanup task that, when run, passes its item to the dispatcher's b method if the item is not
 * null, and then calls b() on the guard. Both switch branches do the same, so the mode byte does
 * not change what happens. The guard call runs even when the item is null.
 */
package unnamed;

public final class ReleaseTask implements Cleanable {
   public final byte mode;
   public final TrackedItem item;
   public final GuardState callback;
   public final SceneNodeManager dispatcher;


   public ReleaseTask(TrackedItem item, GuardState callback, SceneNodeManager dispatcher, byte mode) {
      this.mode = mode;
      this.item = item;
      this.callback = callback;
      this.dispatcher = dispatcher;
   }

   @Override
   public void run() {
      byte currentMode = this.mode;
      GuardState guard = this.callback;
      SceneNodeManager manager = this.dispatcher;
      TrackedItem target = this.item;
      switch(currentMode) {
      case 0:
         if(target != null) {
            manager.b(target);
         }

         guard.b();
         return;
      default:
         if(target != null) {
            manager.b(target);
         }

         guard.b();
         return;
      }
   }
}
