/*
 * Defines three k0c flags under measurement.audience keys. Each flag is obtained from the same
 * f4b.c object with its key and false.
 */
package unnamed;

public final class MeasurementAudienceFlags {
    public static final k0c refreshEventCountFilters;
    public static final k0c useBundleEndTimestampForNonSequencePropertyFilters;
    public static final k0c useBundleTimestampForEventCountFilters;

    static {
        // Class initialization sets the three fields once, in the order written, from this one
        // shared object.
        m1b factory = f4b.c;
        refreshEventCountFilters = factory.c("measurement.audience.refresh_event_count_filters_timestamp", false);
        useBundleEndTimestampForNonSequencePropertyFilters = factory.c("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        useBundleTimestampForEventCountFilters = factory.c("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}
