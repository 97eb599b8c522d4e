/*
 * Immutable value for a three-coordinate rotate point, with field-wise equality, a matching hash
 * and a readable string form.
 */
package unnamed;

public final class MeshEditRotatePoint {
    public final float rotatePointX;
    public final float rotatePointY;
    public final float rotatePointZ;

    public MeshEditRotatePoint(float f, float f2, float f3) {
        this.rotatePointX = f;
        this.rotatePointY = f2;
        this.rotatePointZ = f3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeshEditRotatePoint)) {
            return false;
        }
        MeshEditRotatePoint meshEditRotatePoint = (MeshEditRotatePoint) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals in line with the Float.hashCode calls below.
        if (Float.compare(this.rotatePointX, meshEditRotatePoint.rotatePointX) != 0 || Float.compare(this.rotatePointY, meshEditRotatePoint.rotatePointY) != 0 || Float.compare(this.rotatePointZ, meshEditRotatePoint.rotatePointZ) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from x's hash times 31, folds in y through hashCombineFloat with 31, then adds
        // z's hash.
        return Float.hashCode(this.rotatePointZ) + ComposerErrors.hashCombineFloat(Float.hashCode(this.rotatePointX) * 31, 31, this.rotatePointY);
    }

    @Override
    public final String toString() {
        return TextUtils.concatFloats("MeshEditRotatePointCoordinate(rotatePointX=", this.rotatePointX, ", rotatePointY=", this.rotatePointY, ", rotatePointZ=").append(this.rotatePointZ).append(")").toString();
    }
}
