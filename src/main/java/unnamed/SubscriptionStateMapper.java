/*
 * Maps a MainUiState to a copy updated from the captured previous config, promotion settings,
 * product state, premium flag, timestamp and user info.
 */
package unnamed;

public final class SubscriptionStateMapper implements ml3 {
   public final Config2 previousState;
   public final MainSubscriptionPromotionState settings;
   public final StateValue2 product;
   public final boolean isPremium;
   public final long timestamp;
   public final ProductInfo userInfo;

   public SubscriptionStateMapper(Config2 previousState, MainSubscriptionPromotionState settings, StateValue2 product, boolean isPremium, long timestamp, ProductInfo userInfo) {
      this.previousState = previousState;
      this.settings = settings;
      this.product = product;
      this.isPremium = isPremium;
      this.timestamp = timestamp;
      this.userInfo = userInfo;
   }

   @Override
   public final Object invoke(Object value) {
      MainUiState state = (MainUiState) value;
      Config2 previous = this.previousState;
      // A null previous config yields false for all three derived flags.
      boolean hasPrevious = previous != null;
      boolean previousValid = previous != null && previous.isValid();
      boolean previousEnabled = previous != null && previous.enabled;
      MainSubscriptionPromotionState promotion = this.settings;
      StateValue2 productState = this.product;
      PromotionTarget target = promotion.target;
      // The target matches only when it is non-null, equals the product's cache duration, and the
      // product's cache length is non-null.
      boolean targetMatches = target != null && target.equals(AppUtil2.getCacheDuration(productState)) && AppUtil2.getCacheLength(productState) != null;
      ProductInfo info = this.userInfo;
      Long startTime = info.startTime;
      Long endTime = info.endTime;
      // Start and end times come straight from userInfo, null included.
      return MainUiState.copy$default(state, hasPrevious, previousValid, previousEnabled, targetMatches, this.isPremium, this.timestamp, false, null, startTime, endTime, null, false, 3264);
   }
}
