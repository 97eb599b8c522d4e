/*
 * Stateless LongSelector singleton that always returns its first argument and ignores the second.
 */
package unnamed;

public final class FirstOperand implements LongSelector {
    public static final FirstOperand INSTANCE = new FirstOperand();

    @Override
    public final long select(long left, long right) {
        return left;
    }
}
