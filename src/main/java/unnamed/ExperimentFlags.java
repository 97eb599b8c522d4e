/*
 * Exposes one boolean flag registered through the default factory under a fixed key, with false as
 * its default.
 */
package unnamed;

public final class ExperimentFlags {
    public static final BooleanSetting EXPERIMENT_FLAG = FlagRegistry.DEFAULT_FACTORY.booleanFlag("45850581", false);
}
