/*
 * Immutable set of four integer insets with value equality, a matching hash and a readable text
 * form.
 */
package unnamed;

public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsValues)) {
            return false;
        }
        final InsetsValues p0 = (InsetsValues)other;
        return this.left == p0.left && this.top == p0.top && this.right == p0.right && this.bottom == p0.bottom;
    }

    @Override
    public final int hashCode() {
        // Example: insets (1, 2, 3, 4) give ((1*31+2)*31+3)*31+4 = 31810. Large values wrap
        // silently in int arithmetic.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public final String toString() {
        // startWithPair supplies the leading text with left and top. The right and bottom values
        // and the closing parenthesis are appended after it.
        return StringConcat.startWithPair(this.left, this.top, "InsetsValues(left=", ", top=", ", right=").append(this.right)
                .append(", bottom=").append(this.bottom).append(")").toString();
    }
}
