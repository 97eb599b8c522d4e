/*
 * Singleton function reference to System.nanoTime; invoke returns the current reading boxed as a
 * Long.
 */
package unnamed;

public final class NanoTime extends nm3 implements Action2 {

    public static final NanoTime NANO_TIME =
            new NanoTime("nanoTime", 0, 0, System.class, "nanoTime()J");

    public Object invoke() {
        return System.nanoTime();
    }

    public NanoTime(String name, int arity, int flags, Class owner, String descriptor) {
        super(name, arity, flags, owner, descriptor);
    }
}
