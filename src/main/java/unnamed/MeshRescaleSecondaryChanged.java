/*
 * Immutable event carrying one string. Equality and hash depend only on that string, and toString
 * prints it under its own label text.
 */
package unnamed;

public final class MeshRescaleSecondaryChanged implements ModelPageEvent {
    public final String value;

    public MeshRescaleSecondaryChanged(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeshRescaleSecondaryChanged)) {
            return false;
        }
        MeshRescaleSecondaryChanged that = (MeshRescaleSecondaryChanged) other;
        // value is dereferenced directly, so a null value throws NullPointerException here and in
        // hashCode.
        return value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtil.wrap("MeshEditRescaleSecondaryInputChanged(value=", value, ")");
    }
}
