/*
 * Protocol Buffers lite message that carries an int value and an optional VersionMessage config.
 * The static block creates and registers the shared default instance, which p returns or wraps for
 * several requests. The static setters write fields directly on the given message.
 */
package unnamed;

public final class ProtoConfigMessage extends GeneratedMessageLite {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private VersionMessage config_;
    private int value_;

    static {
        ProtoConfigMessage protoConfigMessage = new ProtoConfigMessage();
        DEFAULT_INSTANCE = protoConfigMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoConfigMessage.class, protoConfigMessage);
    }

    // Answers the runtime's requests by their one-based method number
    @Override
    public final Object p(int i) {
        // One-based requests 3 to 6 give message info, a new instance, a new WrappingDelegate and
        // the default instance; every other number returns null.
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new WrappingDelegate(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static WrappingDelegate newBuilder() {
        return (WrappingDelegate) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(ProtoConfigMessage message, int value) {
        message.value_ = value;
    }

    public static void setConfig(ProtoConfigMessage message, VersionMessage config) {
        message.config_ = config;
        // Bit 0 of bitField0 records that config was set; setValue sets no presence bit.
        message.bitField0 |= 1;
    }

    public final int getValue() {
        return this.value_;
    }

    public final VersionMessage getConfig() {
        VersionMessage versionMessage = this.config_;
        // An unset config reads as VersionMessage's default instance, never as null.
        return versionMessage == null ? VersionMessage.getDefaultInstance() : versionMessage;
    }
}
