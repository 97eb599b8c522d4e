/*
 * Holds a lite protocol-buffer message with a count, an optional nested config and two byte-string
 * fields named key and value. The static setters change a given instance in place, and setConfig
 * also records that a config is present in a bit field. The getters read the fields back and
 * substitute the default config when none is set. One default instance, built and registered in
 * the static initializer, backs newBuilder, parseFrom and getDefaultInstance. The p dispatch
 * method hands the runtime its message info, fresh instances, builders or that default, chosen by
 * operation code.
 */
package unnamed;

import java.util.Objects;

public final class AdsConfigMessage extends GeneratedMessageLite {
    public static final int VERSION_CODE = 0;
    private static final AdsConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private AdsConfig config_;
    private ByteString key_;
    /**
     * The chained assignment starts both key_ and value_ as ByteString.EMPTY, so their getters
     * never return null on a fresh instance.
     */
    private ByteString value_ = key_ = ByteString.EMPTY;

    /**
     * Sets bit 1 of bitField0_ to mark the config as present; later calls leave the bit set.
     */
    public static void setConfig(AdsConfigMessage message, AdsConfig config) {
        message.config_ = config;
        message.bitField0_ |= 1;
    }

    public static void clearCount(AdsConfigMessage message) {
        message.count_ = 0;
    }

    /**
     * A null key throws NullPointerException before the field is touched, so the previous key
     * stays in place.
     */
    public static void setKey(AdsConfigMessage message, ByteString key) {
        Objects.requireNonNull(key);
        message.key_ = key;
    }

    public static void setValue(AdsConfigMessage message, ByteString value) {
        Objects.requireNonNull(value);
        message.value_ = value;
    }

    public static DelegatingAdapter newBuilder() {
        return (DelegatingAdapter) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdsConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdsConfigMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AdsConfigMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getCount() {
        return this.count_;
    }

    public final AdsConfig getConfig() {
        // When no config was set, the shared AdsConfig default is returned instead of null.
        AdsConfig config = this.config_;
        if (config == null) {
            return AdsConfig.getDefaultInstance();
        }
        return config;
    }

    public final ByteString getKey() {
        return this.key_;
    }

    public final ByteString getValue() {
        return this.value_;
    }

    @Override
    public final Object p(int i) {
        // The operation code is shifted down by one: i = 3 gives message info, 4 a new empty
        // instance, 5 a builder over the default, 6 the default itself, and any other code null.
        switch (i - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new AdsConfigMessage();
            case 4:
                return new DelegatingAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Registering the instance at class load lets parseFrom and createBuilder find their
        // prototype before any message is built.
        AdsConfigMessage instance = new AdsConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AdsConfigMessage.class, instance);
    }
}
