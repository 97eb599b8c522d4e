/*
 * Exposes the shared DefaultsProvider instance as a constant to every implementer.
 */
package unnamed;

public interface DefaultsHolder {
    DefaultsProvider DEFAULTS = DefaultsProvider.INSTANCE;
}
