/*
 * Holds two shared range constants: ints from 100 to 3200, and longs from 1000000 to 1000000000.
 */
package unnamed;

public abstract class LimitConstants {
    public static final IntBoundedRange sizeRange = new IntBoundedRange(100, 3200, 1);
    public static final LongBoundedRange durationRange = new LongBoundedRange(1000000L, 1000000000L);
}
