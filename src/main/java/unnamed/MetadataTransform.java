/*
 * Value pairing a transform function with past and future counts fixed at zero, as its hash and
 * text show.
 */
package unnamed;

public final class MetadataTransform {
    public final TransformFunction transformFn = new TransformFunction((byte) 25);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetadataTransform)) {
            return false;
        }
        // The function is compared by reference, not with equals.
        return this.transformFn == ((MetadataTransform) obj).transformFn;
    }

    public final int hashCode() {
        return (HashUtils.combineHash(0, Integer.hashCode(0) * 31, 31)) + this.transformFn.hashCode();
    }

    public final String toString() {
        return "MetadataTransform(past=0, future=0, transformFn=" + this.transformFn + ")";
    }
}
