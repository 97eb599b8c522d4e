/*
 * Singleton that builds one SessionStitchingFlags when the class initializes and wraps it in an
 * InstanceSupplier. Each get call returns the value held by that supplier, cast back to
 * SessionStitchingFlags.
 */
package unnamed;

public final class ImportStateHolder implements LazySupplier {
    public static final ImportStateHolder INSTANCE = new ImportStateHolder();
    public final InstanceSupplier lazyValue;

    public ImportStateHolder() {
        SessionStitchingFlags flags = new SessionStitchingFlags();
        lazyValue = new InstanceSupplier(flags);
    }

    @Override // unnamed.LazySupplier
    public final Object get() {
        return (SessionStitchingFlags) lazyValue.value;
    }
}
