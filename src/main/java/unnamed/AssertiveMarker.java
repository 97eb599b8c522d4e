/*
 * Marker value whose instances all equal one another, share hash code 1, and print "Assertive".
 */
package unnamed;

public final class AssertiveMarker {

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AssertiveMarker)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "Assertive";
    }
}
