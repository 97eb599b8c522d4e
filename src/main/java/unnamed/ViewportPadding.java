/*
 * Immutable four-sided padding value with a shared all-zero instance, value equality, a matching
 * hash and a readable toString.
 */
package unnamed;

public final class ViewportPadding {
    public static final ViewportPadding ZERO = new ViewportPadding(0f, 0f, 0f, 0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ViewportPadding(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final boolean isZero() {
        // Each side is tested after passing through DateFormatter.clampToZero, so the result rests
        // on the clamped values, not the raw fields that equals compares.
        return DateFormatter.clampToZero(left) == 0f &&
                DateFormatter.clampToZero(top) == 0f &&
                DateFormatter.clampToZero(right) == 0f &&
                DateFormatter.clampToZero(bottom) == 0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ViewportPadding)) return false;
        ViewportPadding other = (ViewportPadding) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with the Float.hashCode values used below.
        if (Float.compare(left, other.left) != 0) return false;
        if (Float.compare(top, other.top) != 0) return false;
        if (Float.compare(right, other.right) != 0) return false;
        return Float.compare(bottom, other.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the sides in the same order equals checks them, starting from left's hash times
        // 31, so equal objects hash alike.
        int h = Float.hashCode(left);
        h = ComposerErrors.accumulateHash(h * 31, 31, top);
        h = ComposerErrors.accumulateHash(h, 31, right);
        return Float.hashCode(bottom) + h;
    }

    @Override
    public final String toString() {
        return "ViewportPadding(left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom + ")";
    }
}
