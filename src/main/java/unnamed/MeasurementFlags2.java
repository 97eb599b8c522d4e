/*
 * Declares a boolean flag, off by default, registered through FlagProvider under its measurement
 * key.
 */
package unnamed;

public final class MeasurementFlags2 {
   public static final BooleanSetting lastDeepLinkReferrerCampaign = FlagProvider.flags.booleanFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
}
