/*
 * Holds a move-to point as two floats, passes 3 to ValueBase, and compares, hashes and prints by
 * those coordinates.
 */
package unnamed;

public final class MoveToCommand extends ValueBase {
    public final float pointX;
    public final float pointY;

    public MoveToCommand(float f, float f2) {
        super(0x3);
        this.pointX = f;
        this.pointY = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveToCommand)) {
            return false;
        }
        MoveToCommand other = (MoveToCommand) obj;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with Float.hashCode below.
        if (Float.compare(this.pointX, other.pointX) != 0) {
            return false;
        }

        if (Float.compare(this.pointY, other.pointY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * hash(x) + hash(y).
        return Float.hashCode(this.pointY) + (Float.hashCode(this.pointX) * 0x1f);
    }

    @Override
    public final String toString() {
        return ErrorLogBuilder.format("MoveTo(x=", this.pointX, ", y=", this.pointY, ")");
    }
}
