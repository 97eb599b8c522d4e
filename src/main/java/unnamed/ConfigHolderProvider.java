/*
 * Serves one shared FontTokens instance, created with the singleton and returned from get by
 * casting the holder's stored value.
 */
package unnamed;

public final class ConfigHolderProvider implements LazySupplier {
    public static final ConfigHolderProvider INSTANCE = new ConfigHolderProvider();
    public final InstanceSupplier holder = new InstanceSupplier(new FontTokens());

    public ConfigHolderProvider() {
    }

    @Override
    public final Object get() {
        return (FontTokens) this.holder.value;
    }
}
