/*
 * Foreground style holding a brush handle and an alpha in final fields; equality and hashing use
 * both fields.
 */
package unnamed;

public final class BrushStyle implements ForegroundStyle {
    public final BrushHandle brush;
    public final float alpha;

    public BrushStyle(BrushHandle brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
    }

    public Stage getBrushValue() {
        return this.brush;
    }

    public float getAlpha() {
        return this.alpha;
    }

    public long getDefaultSize() {
        int tag = Color2.sizeTag;
        return Color2.packedSize;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof BrushStyle) {
            BrushStyle style = (BrushStyle)other;
            // Float.compare is used rather than ==, so two NaN alphas count as equal and 0.0f
            // differs from -0.0f, consistent with Float.hashCode below.
            return this.brush.equals(style.brush) && Float.compare(this.alpha, style.alpha) == 0;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Brush hash times 31 plus alpha hash; for a brush hashing to 2 and alpha 0.0f (hash 0)
        // the result is 62.
        return Float.hashCode(this.alpha) + (this.brush.hashCode() * 31);
    }

    public String toString() {
        return "BrushStyle(value=" + this.brush + ", alpha=" + this.alpha + ")";
    }
}
