/*
 * Immutable value carrying a horizontal offset dx, with equality and hashing based on that float
 * alone.
 */
package unnamed;

public final class RelativeHorizontalTo extends ValueBase {
    public final float dx;
    public RelativeHorizontalTo(float dx) { super(3); this.dx = dx; }
    @Override
    public final String toString() { return "RelativeHorizontalTo(dx=" + this.dx + ")"; }
    @Override
    public final int hashCode() { return Float.hashCode(this.dx); }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeHorizontalTo)) return false;
        RelativeHorizontalTo o = (RelativeHorizontalTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
        // Float.hashCode, so equal values hash alike.
        return Float.compare(this.dx, o.dx) == 0;
    }
}
