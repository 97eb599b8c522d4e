/*
 * One end of a range: an endpoint plus an ordering that places sentinel boundaries and AboveCut
 * instances relative to it. compareBoundary drives both compareTo and equals. A boundary can also
 * print itself as an open lower bound or a closed upper bound.
 */
package unnamed;

import java.io.Serializable;

public abstract class RangeBoundary implements Comparable, Serializable {
    public final Comparable endpoint;

    public RangeBoundary(Comparable endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Writes '(' then the endpoint; appendUpperBound writes the endpoint then ']'.
     */
    public void appendLowerBound(StringBuilder sb) {
        sb.append('(');
        sb.append(this.endpoint);
    }

    public void appendUpperBound(StringBuilder sb) {
        sb.append(this.endpoint);
        sb.append(']');
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        return compareBoundary((RangeBoundary) obj);
    }

    public Comparable getEndpoint() {
        return this.endpoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RangeBoundary) {
            try {
                return compareBoundary((RangeBoundary) obj) == 0;
            } catch (ClassCastException e) {
                // endpoints of mutually incomparable types are never equal
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Bitwise complement of the endpoint's hash, so a boundary never hashes the same as its
        // bare endpoint.
        return this.endpoint.hashCode() ^ (-1);
    }

    public boolean isBelow(Comparable value) {
        int i = BoundaryUtils.MARKER;
        return this.endpoint.compareTo(value) < 0;
    }

    /**
     * Returns 1 whenever the other boundary is ABOVE_ALL and -1 whenever it is BELOW_ALL.
     * Otherwise the endpoints decide. On equal endpoints false sorts before true, so an AboveCut
     * comes after a non-AboveCut at the same point.
     */
    public int compareBoundary(RangeBoundary boundary) {
        if (boundary == BoundaryConstants.ABOVE_ALL) {
            return 1;
        }
        if (boundary == BoundaryConstants.BELOW_ALL) {
            return -1;
        }
        Comparable endpoint = boundary.endpoint;
        int i = BoundaryUtils.MARKER;
        int result = this.endpoint.compareTo(endpoint);
        if (result != 0) {
            return result;
        }
        return Boolean.compare(this instanceof AboveCut, boundary instanceof AboveCut);
    }
}
