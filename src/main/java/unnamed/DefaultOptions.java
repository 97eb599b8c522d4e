/*
 * Shared default OptionValue constants: the integer 4, SharedValue.DEFAULT, Boolean TRUE and the
 * double 1.0.
 */
package unnamed;

public abstract class DefaultOptions {
    public static final OptionValue DefaultCountOption = new OptionValue(4);
    public static final OptionValue DefaultSharedOption = new OptionValue(SharedValue.DEFAULT);
    public static final OptionValue DefaultEnabledOption = new OptionValue(Boolean.TRUE);
    public static final OptionValue DefaultScaleOption = new OptionValue(Double.valueOf(1.0d));
}
