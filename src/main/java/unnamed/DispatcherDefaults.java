/*
 * Holds one shared ConfigDispatcher, built once when the class loads.
 */
package unnamed;

public abstract class DispatcherDefaults {
    public static final ConfigDispatcher DEFAULT_DISPATCHER = new ConfigDispatcher(new ModelConfig((byte) 25), (byte) 1);
}
