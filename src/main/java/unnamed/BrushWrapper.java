/*
 * Wraps BrushData as a BrushSource value: two wrappers are equal when their data is equal, and the
 * hash comes only from data.value.
 */
package unnamed;

public final class BrushWrapper implements BrushSource {
    public final BrushData data;

    public BrushWrapper(BrushData data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BrushWrapper) && this.data.equals(((BrushWrapper) obj).data);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.data.value);
    }

    @Override
    public final String toString() {
        return "Brush(data=" + this.data + ")";
    }
}
