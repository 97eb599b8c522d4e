/*
 * RangeBoundary for its endpoint whose text form is the endpoint placed between a slash and a
 * backslash.
 */
package unnamed;

public final class AboveCut extends RangeBoundary {
    public final String toString() {
        StringBuilder sb = new StringBuilder("/");
        sb.append(this.endpoint);
        sb.append("\\");
        return sb.toString();
    }

    public AboveCut(Comparable comparable) {
        super(comparable);
    }
}
