/*
 * Function reference to System.nanoTime. The shared NANO_TIME instance returns the current
 * nanosecond reading, boxed as a Long, on each call.
 */
package unnamed;

public final class NanoTimeClock extends FunctionReference implements Action2 {
    public static final NanoTimeClock NANO_TIME = new NanoTimeClock("nanoTime", 0, 0, System.class, "nanoTime()J");

    @Override
    public final Object invoke() {
        return Long.valueOf(System.nanoTime());
    }

    public NanoTimeClock(String str, int i, int i2, Class cls, String str2) {
        super(str, i, i2, cls, str2);
    }
}
