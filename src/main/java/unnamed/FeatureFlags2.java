/*
 * Declares one boolean setting from the shared factory under a fixed key, off by default.
 */
package unnamed;

public final class FeatureFlags2 {
    public static final BooleanSetting flag = factory.FACTORY.booleanFlag("45825363", false);
}
