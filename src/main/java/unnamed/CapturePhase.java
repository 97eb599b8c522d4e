/*
 * Three capture phases, whose declared order gives ordinals 0, 1 and 2.
 */
package unnamed;

public enum CapturePhase {
   PRE_CAPTURE,
   MAIN_CAPTURE,
   POST_CAPTURE;

   private CapturePhase() {
   }
}
