/*
 * One boolean experiment flag from the shared factory, default false.
 */
package unnamed;

public final class ExperimentFlags2 {
    public static final BooleanSetting experimentFlag = FlagFactory.factory.flag("45801916", false);
}
