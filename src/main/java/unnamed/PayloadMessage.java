/*
 * Protobuf-lite style message holding a ByteBlock payload and int flags. One default instance is
 * built and registered in the static block. newBuilder and parseFrom both start from that default
 * instance, and dynamicMethod answers the runtime's requests for info, new instances, builders and
 * the default.
 */
package unnamed;

import java.util.Objects;

public final class PayloadMessage extends ProtoMessage {

    public static final int DEFAULT_FLAGS = 0;
    private static final PayloadMessage DEFAULT_INSTANCE;

    private ByteBlock payload;
    private int flags;

    public PayloadMessage() {
        ByteBlock defaultInstance = ByteBlock.EMPTY;
        // payload starts as ByteBlock.EMPTY, so getPayload on a fresh message returns the empty
        // block rather than null.
        this.payload = defaultInstance;
    }

    public static PayloadMessageBuilder newBuilder() {
        ProtoMessage defaultInstance = DEFAULT_INSTANCE;
        return (PayloadMessageBuilder) defaultInstance.createBuilder();
    }

    public static PayloadMessage parseFrom(ByteBlock data, ProtoExtensionRegistry extensionRegistry) throws InvalidProtoException {
        return (PayloadMessage) ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Static setter that writes the field directly and throws NullPointerException on a null
     * value.
     */
    public static void setPayload(PayloadMessage message, LiteralByteBlock value) {
        Objects.requireNonNull(value);
        message.payload = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The argument is shifted down by one, so method 4 reaches case 3 and returns a fresh
        // message. Methods 3 through 6 are handled; any other value returns null.
        switch (method - 1) {
            case 2: {
                Object[] objects = {"", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new PayloadMessage();
            case 4:
                return new PayloadMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new PayloadMessage();
        ProtoMessage.registerDefaultInstance(PayloadMessage.class, DEFAULT_INSTANCE);
    }

    public final int getFlags() {
        return this.flags;
    }

    public final ByteBlock getPayload() {
        return this.payload;
    }
}
