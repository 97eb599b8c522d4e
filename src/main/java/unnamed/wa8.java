/*
 * xa8 implementation over di0 whose methods return fixed constants; c ignores its argument.
 */
package unnamed;

public final class wa8 extends di0 implements xa8 {
    @Override
    public final long a() {
        return -1L;
    }

    @Override
    public final long c(long typeInfo) {
        return 0L;
    }

    @Override
    public final int f() {
        return -2147483647;
    }

    public wa8(long l) {
        super(l);
    }

}
