/*
 * Builds a shared default text style and a shared solid brush from Color2.packedValue once, at
 * class load. getDefault returns that shared brush when the MeasuredWidth and ColorUtils checks
 * both pass, and otherwise a new brush with the same color and flag.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final TextStyleHolder defaultTextStyle;
    public static final SolidBrush defaultBrush;

    static {
        TextStyleLambda textStyleLambda = new TextStyleLambda((byte) 8);
        defaultTextStyle = new TextStyleHolder(textStyleLambda, (byte) 0);
        long j = Color2.packedValue;
        defaultBrush = new SolidBrush(j, true);
        new SolidBrush(j, false);
    }

    public static SolidBrush getDefault() {
        long j = Color2.packedValue;
        return (MeasuredWidth.sameSize(Float.NaN, Float.NaN) && ColorUtils.equalColors(j, j)) ? defaultBrush : new SolidBrush(j, true);
    }
}
