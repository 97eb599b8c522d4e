/*
 * Lite protobuf style message with one int version field. A single default instance is registered
 * when the class initializes. Builders and new messages are produced through dispatchMethod from
 * that default.
 */
package unnamed;

public final class VersionMessage extends LiteMessage
{
    private static final VersionMessage DEFAULT_INSTANCE = new VersionMessage();
    private int version_;
    
    static {
        LiteMessage.registerDefault(VersionMessage.class, DEFAULT_INSTANCE);
    }
    
    public static WrapperState newBuilder() {
        return (WrapperState) VersionMessage.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static VersionMessage getDefaultInstance() {
        return VersionMessage.DEFAULT_INSTANCE;
    }
    
    /**
     * Writes the field directly on the given message, with no builder involved.
     */
    public static void setVersion(final VersionMessage message, final int version) {
        message.version_ = version;
    }
    
    @Override
    public final Object dispatchMethod(final int n) {
        // The code is shifted down by one. Example: 5 returns a builder, 4 a new message, 3 layout
        // info and 6 the default instance. Any other code returns null.
        switch (n - 1) {
            case 4: {
                return new WrapperState(VersionMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new VersionMessage();
            }
            case 2: {
                return new MessageLayoutInfo(VersionMessage.DEFAULT_INSTANCE, "", new Object[] { "" });
            }
            case 5: {
                return VersionMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
    
    public final int getVersion() {
        return this.version_;
    }
}
