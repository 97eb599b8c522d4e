/*
 * Closed integer range first..last with an inclusive end. A range whose first is greater than its
 * last is empty. All empty ranges compare equal and hash to -1.
 */
package unnamed;

public final class IntRange extends LinkPayload implements ClosedRange {

    public IntRange(int i, int j, int ks) {
        super(i, j, ks);
    }

    @Override
    public final Comparable getStart() {
        return Integer.valueOf(this.first);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    @Override
    public final boolean equals(Object other) {
        // Empty ranges match regardless of bounds: 5..2 equals 3..1. Otherwise both ends must
        // match.
        return other instanceof IntRange && (isEmpty() && ((IntRange)other).isEmpty() || this.first == ((IntRange)other).first && this.last == ((IntRange)other).last);
    }

    @Override
    public final int hashCode() {
        // Example: 2..5 hashes to 2*31+5 = 67.
        return isEmpty() ? -1 : this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
    /**
     * 1..0 is empty because first > last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);
}
