/*
 * Point value holding x and y floats, passing 1 to its ValueBase parent. Coordinates compare with
 * Float.compare, so NaN equals NaN and 0.0 differs from -0.0, consistent with Float.hashCode.
 */
package unnamed;

public final class QuadPoint extends ValueBase {
    public final float pointX;
    public final float pointY;

    public QuadPoint(float pointX, float pointY) {
        super(1);
        this.pointX = pointX;
        this.pointY = pointY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuadPoint)) {
            return false;
        }
        QuadPoint other = (QuadPoint) o;
        if (Float.compare(pointX, other.pointX) != 0) {
            return false;
        }
        return Float.compare(pointY, other.pointY) == 0;
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(pointX) * 31;
        return Float.hashCode(pointY) + i;
    }

    @Override
    public final String toString() {
        // The text is labelled ReflectiveQuadTo, followed by both coordinates.
        return ErrorLogBuilder.buildString("ReflectiveQuadTo(x=", pointX, ", y=", pointY, ")");
    }
}
