package unnamed;

/**
 * Lazily created process-wide singleton.
 */
public final class AppSingleton extends BaseSingleton {

    /** Declared {@code volatile} for safe publication in double-checked locking. */
    public static volatile AppSingleton instance;

    public static final TransactionExecutor defaults = new TransactionExecutor((byte) 0);

    public final RegistryMap registry = new RegistryMap();

    /**
     * Returns the singleton instance, creating it on the first call.
     */
    public static AppSingleton getInstance() {
        if (instance != null)
            return instance;           // fast path — no lock overhead

        synchronized (AppSingleton.class) {
            if (instance == null)
                instance = new AppSingleton();  // safe publication via volatile
        }

        return instance;
    }
}
