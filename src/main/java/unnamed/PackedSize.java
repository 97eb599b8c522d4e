/*
 * Immutable size packed into one long, compared by value and printed as "width x height".
 */
package unnamed;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Any object that is not a PackedSize, null included, is unequal.
     */
    public static boolean isEqual(long j, Object obj) {
        if (!(obj instanceof PackedSize)) {
            return false;
        }
        return j == ((PackedSize) obj).packedValue;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    // The width is kept in the high 32 bits, the height in the low 32 bits.
    public static String format(long j) {
        // Example: (3L << 32) | 2 prints "3 x 2". Each half is read as a signed int.
        return ((int) (j >> 32)) + " x " + ((int) (j & 4294967295L));
    }

    @Override
    public final boolean equals(Object obj) {
        return isEqual(this.packedValue, obj);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return format(this.packedValue);
    }
}
