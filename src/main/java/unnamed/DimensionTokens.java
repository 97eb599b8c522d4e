/*
 * Holds fixed dp sizes from 4 to 48 as shared DpValue constants made through DpFactory, plus a
 * DimensionValue of zero.
 */
package unnamed;

public abstract class DimensionTokens {
    /**
     * Each constant is created once, when the class is initialized, and is then shared by every
     * user.
     */
    public static final DpValue size48 = DpFactory.create(48.0f);
    public static final DpValue size28 = DpFactory.create(28.0f);
    public static final DpValue size32 = DpFactory.create(32.0f);
    public static final DpValue size4 = DpFactory.create(4.0f);
    public static final DpValue size16 = DpFactory.create(16.0f);
    public static final DpValue size20 = DpFactory.create(20.0f);
    public static final DpValue size12 = DpFactory.create(12.0f);
    public static final DpValue size8 = DpFactory.create(8.0f);
    public static final DimensionValue zero;

    static {
        new DimensionValue(48.0f);
        new DimensionValue(28.0f);
        new DimensionValue(32.0f);
        new DimensionValue(4.0f);
        new DimensionValue(16.0f);
        new DimensionValue(20.0f);
        new DimensionValue(12.0f);
        // zero is a DimensionValue of 0.0f, a different type from the DpValue sizes above.
        zero = new DimensionValue(0.0f);
        new DimensionValue(8.0f);
    }
}
