/*
 * An immutable relative line segment by dx and dy, with value equality.
 */
package unnamed;

public final class RelativeLineTo extends ValueBase {
    public final float dx;
    public final float dy;

    public RelativeLineTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeLineTo)) {
            return false;
        }
        RelativeLineTo otherConst = (RelativeLineTo) other;
        // Float.compare treats NaN as equal to itself and 0.0f as unequal to -0.0f, unlike ==,
        // which keeps equals consistent with hashCode.
        if (Float.compare(this.dx, otherConst.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, otherConst.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two float hashes as 31 times dx's hash plus dy's hash.
        int value = Float.hashCode(this.dx) * 31;
        return Float.hashCode(this.dy) + value;
    }

    @Override
    public final String toString() {
        return ErrorLogBuilder.format("RelativeLineTo(dx=", this.dx, "", this.dy, ")");
    }
}
