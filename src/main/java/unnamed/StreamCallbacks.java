package unnamed;

/**
 * Callbacks with no-op defaults; only {@link #onEnd()} has to be implemented.
 */
public interface StreamCallbacks {
   
   public default void onHeader(StreamInfo info) {}

   public default long getDefaultOffset(int index) {
      return 0L;
   }

   public default int getFlags() {
      return 0;
   }

   public void onEnd();

   public default void onChunk(int index, long value) {
   }
}
