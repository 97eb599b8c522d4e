/*
 * Mutable holder of ints, flags and a settings value with no logic; all fields start at Java
 * defaults.
 */
package unnamed;

public final class ViewConfig {
    public int index;
    public int limit;
    public int offset;
    public boolean enabled;
    public boolean ready;
    public int size;
    public SettingsValue config;
    public int count;
    public int total;
    public boolean visible;
    public boolean locked;
}
