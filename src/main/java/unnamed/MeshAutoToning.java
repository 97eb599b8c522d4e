/*
 * Holds an upper and a lower bound as doubles, with value equality, hashing and a readable string
 * form. The constructor takes a presence bitmask, so a field whose bit is clear becomes 0.0
 * whatever value is passed.
 */
package unnamed;

@sd8
public final class MeshAutoToning {
    public static final MeshAutoToningCompanion Companion = new MeshAutoToningCompanion();
    public final double lower;
    public final double upper;

    public MeshAutoToning(int seen0, double upper, double lower) {
        // Bit 0 gates upper and bit 1 gates lower; seen0 = 1 with (5.0, 2.0) gives upper 5.0 and
        // lower 0.0.
        this.upper = (seen0 & 1) == 0 ? 0.0 : upper;
        this.lower = (seen0 & 2) == 0 ? 0.0 : lower;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeshAutoToning)) {
            return false;
        }
        MeshAutoToning other = (MeshAutoToning) obj;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        return Double.compare(this.upper, other.upper) == 0 && Double.compare(this.lower, other.lower) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash combines both fields as 31 * hash(upper) + hash(lower).
        int s = Double.hashCode(this.upper);
        int result = s * 31;
        int s2 = Double.hashCode(this.lower);
        return result + s2;
    }

    @Override
    public final String toString() {
        double d = this.upper;
        double d2 = this.lower;
        return "MeshAutoToning(upper=" + d + ", lower=" + d2 + ")";
    }
}
