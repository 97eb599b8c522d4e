package unnamed;

/**
 * Event raised when the readiness of the web surface changes; [isReady] tells whether it is ready.
 */
public final class WebSurfaceReadyChanged implements ModelPageEvent {
   public final boolean isReady;
   public WebSurfaceReadyChanged(boolean isReady) {
      this.isReady = isReady;
   }
   /**
    * Equality and hash depend on isReady alone, so any two events with the same readiness compare
    * equal and hash alike.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof WebSurfaceReadyChanged)) return false;
      WebSurfaceReadyChanged that = (WebSurfaceReadyChanged) o;
      return isReady == that.isReady;
   }
   @Override
   public final int hashCode() {
      return Boolean.hashCode(isReady);
   }
   @Override
   public final String toString() {
      return StringUtil.wrap("WebSurfaceReadyChanged(isReady=", ")", isReady);
   }
}
