/*
 * Protobuf-lite message holding a version number and an optional config submessage. One default
 * instance is registered when the class loads and backs newBuilder, parseFrom and dispatch.
 * bitField0_ tracks whether config is present, while version has no presence bit.
 */
package unnamed;

public final class ProtoSettings extends LiteMessage
{
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField0_;
    private int version_;
    private ConfigMessage config_;
    
    static {
        LiteMessage.register(ProtoSettings.class, DEFAULT_INSTANCE = new ProtoSettings());
    }
    
    public static ProtoBuilderImpl newBuilder() {
        return (ProtoBuilderImpl)ProtoSettings.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static ProtoSettings parseFrom(final ByteInput input, final ExtensionLookup extensions) throws InvalidMessageException {
        return (ProtoSettings)LiteMessage.parseMessage(ProtoSettings.DEFAULT_INSTANCE, input, extensions);
    }
    
    public static void setVersion(final ProtoSettings settings, final int version) {
        settings.version_ = version;
    }
    
    public static void setConfig(final ProtoSettings settings, final ConfigMessage config) {
        settings.config_ = config;
        // Bit 1 records that config was set explicitly, even when it is set to a default-valued
        // message.
        settings.bitField0_ |= 1;
    }
    
    @Override
    public final Object dispatch(final int n) {
        // Shifts the request code down by one. For example, dispatch(5) gives 4 and returns a new
        // builder, dispatch(6) returns the default instance, and an unknown code returns null.
        final int n2 = n - 1;
        if (n2 != 2) {
            if (n2 != 3) {
                if (n2 != 4) {
                    if (n2 != 5) {
                        return null;
                    }
                    return ProtoSettings.DEFAULT_INSTANCE;
                }
                else {
                    return new ProtoBuilderImpl(ProtoSettings.DEFAULT_INSTANCE);
                }
            }
            else {
                return new ProtoSettings();
            }
        }
        return new MessageInfo(ProtoSettings.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
    }
    
    public final int getVersion() {
        return this.version_;
    }
    
    public final ConfigMessage getConfig() {
        final ConfigMessage config = this.config_;
        // Never returns null; an unset config reads as the default ConfigMessage.
        return config == null ? ConfigMessage.getDefaultInstance() : config;
    }
}
