/*
 * A ValueMapper that casts its input to Integer, so a non-Integer input throws ClassCastException,
 * then ignores it and returns the fixed value boxed.
 */
package unnamed;

public final class ConstantFunction implements ValueMapper {
    public final int value;

    public ConstantFunction(int value) {
        this.value = value;
    }

    @Override // unnamed.ValueMapper
    public final Object apply(Object obj) {
        Integer it = (Integer) obj;
        int value = this.value;
        return value;
    }
}
