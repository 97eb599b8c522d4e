/*
 * Holds a version number, an optional KeyInfo and n7b key data. A shared default instance is
 * registered with x7b when the class loads. setKeyInfo records presence in bitField, and
 * getKeyInfo falls back to KeyInfo's default when none is stored.
 */
package unnamed;

import java.util.Objects;

public final class SerializedKeyConfig extends x7b {
    public static final int DEFAULT_VERSION;
    private static final SerializedKeyConfig DEFAULT_INSTANCE;
    /**
     * Only bit 1 is written here, by setKeyInfo.
     */
    private int bitField;
    private int version;
    private KeyInfo keyInfo;
    /**
     * Starts as n7b.b rather than null.
     */
    private n7b keyData = n7b.b;

    static {
        // Assigned in the static block instead of as a constant initializer, so reading it from
        // another class forces this class to initialize and register DEFAULT_INSTANCE.
        DEFAULT_VERSION = 0;
        DEFAULT_INSTANCE = new SerializedKeyConfig();
        x7b.k(SerializedKeyConfig.class, DEFAULT_INSTANCE);
    }

    public static void setKeyInfo(SerializedKeyConfig config, KeyInfo keyInfo) {
        config.keyInfo = keyInfo;
        // Marks keyInfo as set alongside storing it.
        config.bitField |= 1;
    }

    public static AudienceFlagsOverride newBuilder() {
        return (AudienceFlagsOverride) DEFAULT_INSTANCE.q();
    }

    public static SerializedKeyConfig parseFrom(n7b data, t7b registry) throws g8b {
        return (SerializedKeyConfig) x7b.t(DEFAULT_INSTANCE, data, registry);
    }

    /**
     * Rejects null with NullPointerException before storing and, unlike setKeyInfo, leaves
     * bitField unchanged.
     */
    public static void setKeyData(SerializedKeyConfig config, m7b keyData) {
        Objects.requireNonNull(keyData);
        config.keyData = keyData;
    }

    // Dispatches the message operations requested by the runtime
    @Override
    public final Object p(int method) {
        // Switches on method - 1: a method of 3 reaches case 2, 6 reaches case 5, and values below
        // 3 or above 6 return null.
        switch (method - 1) {
            case 2:
                Object[] objects = {"", "", "", ""};
                SerializedKeyConfig defaultInstance = DEFAULT_INSTANCE;
                return new s8b(defaultInstance, "", objects);
            case 3:
                return new SerializedKeyConfig();
            case 4:
                return new AudienceFlagsOverride(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getVersion() {
        return this.version;
    }

    public final KeyInfo getKeyInfo() {
        KeyInfo keyInfo = this.keyInfo;
        // Callers get KeyInfo's shared default instead of null when no KeyInfo was set.
        return keyInfo == null ? KeyInfo.getDefaultInstance() : keyInfo;
    }

    public final n7b getKeyData() {
        return this.keyData;
    }
}
