/*
 * Path command holding one vertical target y; equality uses Float.compare, so NaN matches NaN and
 * 0.0 differs from -0.0, consistent with Float.hashCode.
 */
package unnamed;

public final class PathVerticalTo extends ValueBase {
    public final float y;

    public PathVerticalTo(float f) {
        super(3);
        this.y = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathVerticalTo)) {
            return false;
        }
        return Float.compare(this.y, ((PathVerticalTo) obj).y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return "VerticalTo(y=" + this.y + ")";
    }
}
