/*
 * Pairs a player with a progress tracker under a task id chosen at construction. invoke computes a
 * seek position for id 0 and reports for id 1 whether progress tracking applies. Any other id
 * refreshes the time bar.
 */
package unnamed;

public final class IndexedTask implements Action2 {

  public final byte taskId;
  public final PlaybackProgressTracker context;
  public final Player state;

  /**
   * Convenience constructor that always picks task 1.
   */
  public IndexedTask(Player state, PlaybackProgressTracker context) {
    this(context, state, (byte) 1);
  }

  @Override
  public final Object invoke() {
    byte taskId = this.taskId;
    PlaybackProgressTracker context = this.context;
    Player state = this.state;
    switch (taskId) {
      case 0:
        VolatileTracker tracker = context.durationState;
        // Both checks must hold before dividing by maxLength and by duration below.
        InternalUtils.checkStateFlag(context.maxLength != 0);
        InternalUtils.checkStateFlag(tracker.getLongValue() > 0L);
        long currentTimeMs = CoroutineSupport.getPosition(state);
        long duration = tracker.getLongValue();
        int maxLength = context.maxLength;
        // Snaps to the midpoint of the segment after the current one, and can reach index
        // maxLength+1. Example: maxLength 10, duration 10000, position 2000: halfStep is 500.
        // (2000+10+500)*10/10000 gives 2, so index is 3 and the result is 3000-500 = 2500.
        int index = CoreUtils.coerceIntBetween((int) ((currentTimeMs + 10L + duration / (maxLength * 2)) * maxLength / duration), 0, maxLength) + 1;
        long halfStep = tracker.getLongValue() / (context.maxLength * 2);
        return tracker.getLongValue() * index / context.maxLength - halfStep;
      case 1:
        boolean active = false;
        // True only in playback state 3 or 2, with a nonzero maxLength and a positive duration.
        if (state.getPlaybackState() == 3 || state.getPlaybackState() == 2) {
          int length = context.maxLength;
          long durationMs = CoroutineSupport.getDuration(state);
          if (length != 0 && durationMs > 0L) {
            active = true;
          }
        }

        return active;
      default:
        context.updateTimeBar(state);
        return KotlinUnit.INSTANCE;
    }
  }

  public IndexedTask(PlaybackProgressTracker context, Player state, byte taskId) {
    this.taskId = taskId;
    this.context = context;
    this.state = state;
  }
}
