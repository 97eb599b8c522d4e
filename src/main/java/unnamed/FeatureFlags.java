/*
 * Creates two boolean settings from the default flag factory once at class load, passing false for
 * the legacy flag and true for the enhanced one.
 */
package unnamed;

public final class FeatureFlags {
   public static final BooleanSetting enhancedAnalyticsFlag;
   public static final BooleanSetting legacyAnalyticsFlag;

   static {
      FlagFactory factory = FlagFactories.DEFAULT;
      legacyAnalyticsFlag = factory.createBoolean("45831662", false);
      enhancedAnalyticsFlag = factory.createBoolean("45788520", true);
   }
}
