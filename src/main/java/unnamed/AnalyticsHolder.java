/*
 * Loading the class registers a LoggerProvider, wrapped in a ProviderAdapter, for the current
 * process in the AnalyticsRegistry bindings.
 */
package unnamed;

public abstract class AnalyticsHolder {
    public static volatile Logger22 logger;

    static {
        AnalyticsRegistry registry = AnalyticsRegistry.INSTANCE;
        ProcessInfo process = ProcessInfo.current();
        LoggerProvider provider = new LoggerProvider((byte) 0);
        registry.bindings.register(process, new ProviderAdapter(provider, (byte) 1));
    }
}
