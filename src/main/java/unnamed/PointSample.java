/*
 * An immutable 3D point value with field-by-field equality and hashing; toString labels it
 * ScenePointCloudPosition.
 */
package unnamed;

public final class PointSample {
    public final float positionX;
    public final float positionY;
    public final float positionZ;

    public PointSample(float f, float f2, float f3) {
        this.positionX = f;
        this.positionY = f2;
        this.positionZ = f3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointSample)) {
            return false;
        }
        PointSample pointSample = (PointSample) obj;
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0f apart from -0.0f,
        // so equals stays consistent with Float.hashCode.
        if (Float.compare(this.positionX, pointSample.positionX) != 0) {
            return false;
        }
        if (Float.compare(this.positionY, pointSample.positionY) != 0) {
            return false;
        }
        return Float.compare(this.positionZ, pointSample.positionZ) == 0;
    }

    @Override
    public final int hashCode() {
        // x's hash times 31 is combined with y through ComposerErrors.mixFloat, and then z's hash
        // is added.
        return Float.hashCode(this.positionZ) + ComposerErrors.mixFloat(Float.hashCode(this.positionX) * 31, 31, this.positionY);
    }

    @Override
    public final String toString() {
        float f = this.positionX;
        float f2 = this.positionY;
        // TextBuilders.of writes the text up to and including positionY; z and the closing
        // parenthesis are appended below.
        StringBuilder builder = TextBuilders.of("ScenePointCloudPosition(positionX=", f, ", positionY=", f2, ", positionZ=");
        builder.append(this.positionZ);
        builder.append(")");
        return builder.toString();
    }
}
