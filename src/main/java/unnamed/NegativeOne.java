/*
 * ClipRef subclass whose shared instance is built from -1.
 */
package unnamed;

public final class NegativeOne extends ClipRef {
    public static final NegativeOne MINUS_ONE = new NegativeOne(-1);

    public NegativeOne(int i) {
        super(i);
    }
}
