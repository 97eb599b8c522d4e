/*
 * Tracks live playback offsets in microseconds, along with speed bounds, and derives a target
 * offset from the current live offset. updateTargetOffset uses the explicit target when it is set;
 * otherwise it uses the live offset clamped to whichever of the minimum and maximum are set.
 * Whenever that target changes, it resets the last-adjustment state.
 */
package unnamed;

// -9223372036854775807L marks an unset time value
public final class LivePlaybackSpeedControl {
   public final long minPossibleLiveOffsetUs;
   public final long targetLiveOffsetUs;
   public long lastMinOffsetUs;
   public long lastMaxOffsetUs;
   public long lastSpeedChangeUs;
   public long lastTargetOffsetUs;
   public long liveOffsetUs;
   public long maxOffsetUs;
   public float maxSpeed;
   public long minOffsetUs;
   public float minSpeed;
   public long targetOffsetUs;
   public long lastAdjustedUs;
   public float targetSpeed;

   public LivePlaybackSpeedControl(long targetLiveOffsetUs, long minPossibleLiveOffsetUs) {
      this.targetLiveOffsetUs = targetLiveOffsetUs;
      this.minPossibleLiveOffsetUs = minPossibleLiveOffsetUs;
      this.liveOffsetUs = -9223372036854775807L;
      this.targetOffsetUs = -9223372036854775807L;
      this.minOffsetUs = -9223372036854775807L;
      this.maxOffsetUs = -9223372036854775807L;
      // Speed bounds start at 0.97 to 1.03 around a target speed of 1.0.
      this.minSpeed = 0.97F;
      this.maxSpeed = 1.03F;
      this.targetSpeed = 1.0F;
      this.lastSpeedChangeUs = -9223372036854775807L;
      this.lastTargetOffsetUs = -9223372036854775807L;
      this.lastAdjustedUs = -9223372036854775807L;
      this.lastMinOffsetUs = -9223372036854775807L;
      this.lastMaxOffsetUs = -9223372036854775807L;
   }

   public final void updateTargetOffset() {
      long liveOffset = this.liveOffsetUs;
      // Stays unset whenever the live offset is unset, no matter what the other fields hold.
      long targetOffset = -9223372036854775807L;
      if(liveOffset != -9223372036854775807L) {
         targetOffset = this.targetOffsetUs;
         if(targetOffset == -9223372036854775807L) {
            // Each bound applies only when it is set. For example, live 5000 with min 2000 and max
            // 4000 gives 4000, and live 1000 with only min 2000 gives 2000.
            long clamped = liveOffset;
            long minOffset = this.minOffsetUs;
            if(minOffset != -9223372036854775807L && clamped < minOffset) {
               clamped = minOffset;
            }

            long maxOffset = this.maxOffsetUs;
            if(maxOffset != -9223372036854775807L && clamped > maxOffset) {
               clamped = maxOffset;
            }

            targetOffset = clamped;
         }
      }

      // A new target is copied into lastAdjustedUs, and the min, max and speed-change markers are
      // cleared; an unchanged target leaves them all as they were.
      if(this.lastTargetOffsetUs != targetOffset) {
         this.lastTargetOffsetUs = targetOffset;
         this.lastAdjustedUs = targetOffset;
         this.lastMinOffsetUs = -9223372036854775807L;
         this.lastMaxOffsetUs = -9223372036854775807L;
         this.lastSpeedChangeUs = -9223372036854775807L;
      }
   }
}
