/*
 * Value type for a tint haze effect with one color and a blend mode fixed at 3. Equality goes
 * through ColorMath.equalColors. The hash is the color's long hash times 31 plus the hash of 3,
 * and toString shows the color and the name of the blend mode.
 */
package unnamed;

public final class TintColorHazeEffect {
    public final long color;

    public TintColorHazeEffect(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TintColorHazeEffect) {
            long otherColor = ((TintColorHazeEffect) other).color;
            int hashSeed = Color2.hashSeed;
            if (ColorMath.equalColors(this.color, otherColor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashSeed = Color2.hashSeed;
        int result = (Long.hashCode(this.color) * 31) + Integer.hashCode(3);
        return result;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("TintColorHazeColorEffect(color=", Color2.toColorString(this.color), ", blendMode=", BlendModeUtils.blendModeName(3), ")");
    }
}
