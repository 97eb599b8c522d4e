/*
 * Cleanup task that calls A() on its VideoPlayerEngine when run. The mode byte selects a switch
 * case, and each case makes that same single call.
 */
package unnamed;

public final class PlayerStopTask implements Cleanable {
   public final byte mode;
   public final VideoPlayerEngine player;


   public PlayerStopTask(VideoPlayerEngine player, byte mode) {
      this.mode = mode;
      this.player = player;
   }

   @Override
   public void run() {
      byte currentMode = this.mode;
      VideoPlayerEngine target;
      switch(currentMode) {
      case 0:
         target = this.player;
         target.A();
         break;
      case 1:
         target = this.player;
         target.A();
         break;
      default:
         target = this.player;
         target.A();
         break;
      }

   }
}
