/*
 * An immutable range of size entries that starts at startIndex within a TypedKey source, with its
 * bounds checked on construction.
 */
package unnamed;

public final class IndexRange {
    public final int startIndex;
    public final int size;
    public final TypedKey source;

    public IndexRange(int startIndex, int size, TypedKey source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        if (startIndex < 0) {
            Checks.fail("startIndex should be >= 0");
        }
        // Empty ranges are reported, so the smallest accepted size is 1 and the smallest accepted
        // startIndex is 0.
        if (size <= 0) {
            Checks.fail("size should be > 0");
        }
    }
}
