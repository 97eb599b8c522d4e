/*
 * A zero-argument function object whose invoke returns the current wall-clock time in milliseconds
 * as a boxed Long. A single shared instance is built in the static initializer with
 * System.currentTimeMillis as its metadata.
 */
package unnamed;

public final class CurrentTimeMillisFunction extends nm3 implements Action2 {
    public static final CurrentTimeMillisFunction CURRENT_TIME_MILLIS;

    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }

    static {
        CurrentTimeMillisFunction instance = new CurrentTimeMillisFunction("currentTimeMillis", 0, 0, System.class,
                "currentTimeMillis()J");
        CURRENT_TIME_MILLIS = instance;
    }

    public CurrentTimeMillisFunction(String name, int arity, int flags, Class owner, String signature) {
        super(name, arity, flags, owner, signature);
    }
}
