/*
 * Value type that keys an input bitmap capture by snapshot, scale factor, layer size, capture
 * scale, layer offset and background color. equals, hashCode and toString all cover these same six
 * fields, so keys built from equal inputs are interchangeable as hash keys.
 */
package unnamed;

/**
 * Key of the inputs of an input bitmap capture.
 */
public final class InputCaptureKey {
    public final ListLongKey inputSnapshot;
    public final float scaleFactor;
    public final long scaledLayerSize;
    public final long captureScale;
    public final long layerOffset;
    public final long backgroundColor;

    public InputCaptureKey(ListLongKey listLongKey, float scaleFactor, long scaledLayerSize, long captureScale, long layerOffset, long backgroundColor) {
        this.inputSnapshot = listLongKey;
        this.scaleFactor = scaleFactor;
        this.scaledLayerSize = scaledLayerSize;
        this.captureScale = captureScale;
        this.layerOffset = layerOffset;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. The float
     * uses Float.compare, so NaN equals NaN while 0.0f and -0.0f differ. captureScale is compared
     * as a raw long, while the other long fields go through their own equality helpers.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InputCaptureKey)) {
            return false;
        } else {
            InputCaptureKey key = (InputCaptureKey) other;
            if (!Objects2.areEqual(this.inputSnapshot, key.inputSnapshot)) {
                return false;
            } else if (Float.compare(this.scaleFactor, key.scaleFactor) != 0) {
                return false;
            } else if (!ScaledSize.equal(this.scaledLayerSize, key.scaledLayerSize)) {
                return false;
            } else {
                int scaleMarker = CaptureScale.MARKER;
                if (this.captureScale != key.captureScale) {
                    return false;
                } else if (!SizeValue.equal(this.layerOffset, key.layerOffset)) {
                    return false;
                } else {
                    int colorMarker = Color2.MARKER;
                    return ColorMath.equal(this.backgroundColor, key.backgroundColor);
                }
            }
        }
    }

    /**
     * Folds the fields with multiplier 31 in the order that equals uses; a null snapshot
     * contributes 0, and the background color's hash is added last without a further multiply.
     */
    @Override
    public final int hashCode() {
        ListLongKey inputSnapshot = this.inputSnapshot;
        int hash = MiscUtil.mixHash(MessageFormatter.mixHash((inputSnapshot == null ? 0 : inputSnapshot.hashCode()) * 31, 31, this.scaleFactor), 31, this.scaledLayerSize);
        int scaleMarker = CaptureScale.MARKER;
        int hash1 = MiscUtil.mixHash(MiscUtil.mixHash(hash, 31, this.captureScale), 31, this.layerOffset);
        int colorMarker = Color2.MARKER;
        return Long.hashCode(this.backgroundColor) + hash1;
    }

    /**
     * The long fields are rendered through their own format helpers rather than as raw numbers.
     */
    @Override
    public final String toString() {
        String layerSize = ScaledSize.format(this.scaledLayerSize);
        String scale = CaptureScale.format(this.captureScale);
        String offset = SizeValue.format(this.layerOffset);
        String color = Color2.format(this.backgroundColor);
        StringBuilder builder = new StringBuilder("InputCaptureKey(inputSnapshot=");
        builder.append(this.inputSnapshot);
        builder.append(", scaleFactor=");
        builder.append(this.scaleFactor);
        builder.append(", scaledLayerSize=");
        TextUtil.append4(builder, layerSize, ", captureScale=", scale, ", layerOffset=");
        return TextUtil.append4ToString(builder, offset, ", backgroundColor=", color, ")");
    }
}
