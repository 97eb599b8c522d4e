/*
 * An action value naming a model preview target. A null target is rejected at construction, and
 * two instances are equal exactly when their targets are equal; the hash and the string form also
 * come from the target.
 */
package unnamed;

public final class OpenModelPreview implements EmailSource {
    public final PreviewTarget target;

    public OpenModelPreview(PreviewTarget previewTarget) {
        previewTarget.getClass();
        this.target = previewTarget;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenModelPreview)) {
            return false;
        }
        if (Objects2.areEqual(this.target, ((OpenModelPreview) obj).target)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OpenModelPreview(target=" + this.target + ")";
    }
}
