/*
 * An immutable point with a 3D position and an RGBA color, all stored as floats, with
 * field-by-field equality, hashing and a text form. Equality uses Float.compare, so NaN equals NaN
 * and 0.0f differs from -0.0f, which matches the Float.hashCode values used for hashing.
 */
package unnamed;

public final class PointCloudPoint {
    public final float colorAlpha;
    public final float colorBlue;
    public final float colorGreen;
    public final float colorRed;
    public final float positionX;
    public final float positionY;
    public final float positionZ;

    /**
     * The arguments are position X, Y, Z, then red, green, blue, alpha, which is not the order the
     * fields are declared in.
     */
    public PointCloudPoint(float positionX, float positionY, float positionZ, float colorRed, float colorGreen, float colorBlue, float colorAlpha) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.positionZ = positionZ;
        this.colorRed = colorRed;
        this.colorGreen = colorGreen;
        this.colorBlue = colorBlue;
        this.colorAlpha = colorAlpha;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointCloudPoint)) {
            return false;
        }
        PointCloudPoint pointCloudPoint = (PointCloudPoint) obj;
        if (Float.compare(this.positionX, pointCloudPoint.positionX) != 0 || Float.compare(this.positionY, pointCloudPoint.positionY) != 0 || Float.compare(this.positionZ, pointCloudPoint.positionZ) != 0 || Float.compare(this.colorRed, pointCloudPoint.colorRed) != 0 || Float.compare(this.colorGreen, pointCloudPoint.colorGreen) != 0 || Float.compare(this.colorBlue, pointCloudPoint.colorBlue) != 0 || Float.compare(this.colorAlpha, pointCloudPoint.colorAlpha) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds positionX through colorBlue in order with MessageFormatter.combineHash and
        // multiplier 31, then adds colorAlpha's hash last. The argument order fixes the result, so
        // reordering the fields changes every hash.
        return Float.hashCode(this.colorAlpha) + MessageFormatter.combineHash(MessageFormatter.combineHash(MessageFormatter.combineHash(MessageFormatter.combineHash(MessageFormatter.combineHash(Float.hashCode(this.positionX) * 31, 31, this.positionY), 31, this.positionZ), 31, this.colorRed), 31, this.colorGreen), 31, this.colorBlue);
    }

    @Override
    public final String toString() {
        // The text is labelled ScenePointCloudPoint rather than with the class name.
        // TextBuilder.start and DistanceUtils.appendFloats alternate labels and values, so the
        // seven values print in position order, then color order.
        StringBuilder sbStart = TextBuilder.start("ScenePointCloudPoint(positionX=", this.positionX, ", positionY=", this.positionY, ", positionZ=");
        DistanceUtils.appendFloats(sbStart, this.positionZ, ", colorRed=", this.colorRed, ", colorGreen=");
        DistanceUtils.appendFloats(sbStart, this.colorGreen, ", colorBlue=", this.colorBlue, ", colorAlpha=");
        sbStart.append(this.colorAlpha);
        sbStart.append(")");
        return sbStart.toString();
    }
}
