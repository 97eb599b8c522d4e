/*
 * Registers a boolean flag in the shared registry under a fixed key, with default false.
 */
package unnamed;

public final class UploadFeatureFlag {
    public static final BooleanSetting uploadEnabled = FlagDefinitions.registry.booleanFlag("45836881", false);
}
