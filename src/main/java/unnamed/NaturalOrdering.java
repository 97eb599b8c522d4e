/*
 * Two singleton orderings selected by the kind byte. Kind 0 compares Comparables in natural order,
 * and any other kind compares them in reverse. reverse2 swaps between the two singletons.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends OrderingBase implements Serializable {
    public static final NaturalOrdering NATURAL = new NaturalOrdering((byte) 0);
    public static final NaturalOrdering REVERSE = new NaturalOrdering((byte) 1);
    public final byte kind;

    public NaturalOrdering(byte kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final OrderingBase reverse2() {
        switch (kind) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                {
                    Comparable lhs = (Comparable) left;
                    Comparable rhs = (Comparable) right;
                    // Both arguments are null-checked through getClass before compareTo runs.
                    lhs.getClass();
                    rhs.getClass();
                    return lhs.compareTo(rhs);
                }
            default:
                {
                    Comparable lhs = (Comparable) left;
                    Comparable rhs = (Comparable) right;
                    lhs.getClass();
                    // Only the left argument is null-checked. Identical references return 0
                    // without calling compareTo; otherwise the operands are swapped, so compare(1,
                    // 2) returns 2.compareTo(1), a positive value.
                    return lhs == rhs ? 0 : rhs.compareTo(lhs);
                }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
