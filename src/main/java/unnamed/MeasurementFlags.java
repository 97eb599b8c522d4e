/*
 * Registers two boolean settings under readable measurement-service keys from the default flag
 * factory at class load, both passed true.
 */
package unnamed;

public final class MeasurementFlags {
   public static final BooleanSetting storeNullSafelistFlag;
   public static final BooleanSetting storeSafelistFlag;

   static {
      FlagFactory factory = FlagFactories.DEFAULT;
      storeNullSafelistFlag = factory.createBoolean("measurement.service.store_null_safelist", true);
      storeSafelistFlag = factory.createBoolean("measurement.service.store_safelist", true);
   }
}
