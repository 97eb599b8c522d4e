/*
 * A RangeBase whose compare methods all ignore their arguments and return this same object. A
 * chain of comparisons started on it therefore ends with result() giving the count fixed at
 * construction.
 */
package unnamed;

import java.util.Comparator;

public final class FixedSizeEmpty extends RangeBase {
    public final int count;

    public FixedSizeEmpty(int count) {
        this.count = count;
    }

    @Override
    public final RangeBase compareInts(int left, int right) {
        return this;
    }

    @Override
    public final RangeBase compareWith(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public final RangeBase compareBooleans(boolean left, boolean right) {
        return this;
    }

    @Override
    public final RangeBase compareBooleansReversed(boolean left, boolean right) {
        return this;
    }

    @Override
    public final int result() {
        return this.count;
    }
}
