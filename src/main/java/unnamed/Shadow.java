/*
 * Immutable shadow made of a color, a packed offset and a blur radius, with value equality and a
 * readable string; NONE has zero offset and zero blur.
 */
package unnamed;

public final class Shadow {
    public static final Shadow NONE = new Shadow(ComposeUiHelpersKt.shiftLongToHigh(4278190080L), 0, 0.0f);
    public final float blurRadius;
    public final long color;
    public final long offset;

    public Shadow(long j, long j2, float f) {
        this.color = j;
        this.offset = j2;
        this.blurRadius = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow) obj;
        int stability = Color2.stability;
        // Color and offset are compared with their packed-value helpers; the blur radius uses
        // primitive !=, so 0.0f and -0.0f count as equal.
        if (!ColorUtils.colorEquals(this.color, shadow.color) || !SizeValue.packedEquals(this.offset, shadow.offset) || this.blurRadius != shadow.blurRadius) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stability = Color2.stability;
        // Starts from the color hash times 31, folds in the offset through hashCombineLong, then
        // adds the blur hash.
        return Float.hashCode(this.blurRadius) + ErrorLogBuilder.hashCombineLong(Long.hashCode(this.color) * 31, 31, this.offset);
    }

    @Override
    public final String toString() {
        return DistanceUtils.concatStrings("Shadow(color=", Color2.describe(this.color), ", offset=", SizeValue.describePacked(this.offset), ", blurRadius=").append(this.blurRadius).append(")").toString();
    }
}
