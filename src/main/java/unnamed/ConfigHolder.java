/*
 * Builds DEFAULT_CONFIG once at class load; its delegate starts an async settings fetch only when
 * the platform support is available, otherwise it stays null.
 */
package unnamed;

public final class ConfigHolder {

    public static final CrashlyticsHolder DEFAULT_CONFIG;

    static {
        CrashlyticsHolder holder = new CrashlyticsHolder((byte) 22, false);
        holder.delegate = PlatformSupport.isAvailable() ? holder.fetchSettingsAsync() : null;
        DEFAULT_CONFIG = holder;
    }
}
