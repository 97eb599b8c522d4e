/*
 * Protocol-buffer style message with a single byte-data key field. One default instance is created
 * and registered when the class loads, and builders, parsing and the operations in dynamicMethod
 * all start from it.
 */
package unnamed;

import java.util.Objects;

public final class RemoteConfigMessage extends ProtoMessageBase {
    public static final int DEFAULT_FIELD_VALUE;
    private static final RemoteConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ByteData key_ = ByteData.EMPTY;

    public static void setKey(RemoteConfigMessage instance, KeyBytes value) {
        // A null value is rejected with NullPointerException before the field changes.
        Objects.requireNonNull(value);
        instance.key_ = value;
    }

    static {
        DEFAULT_FIELD_VALUE = 0;
        // Registration must happen in the static block so the default exists before newBuilder or
        // parseFrom is first called.
        RemoteConfigMessage defaultInstance = new RemoteConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(RemoteConfigMessage.class, defaultInstance);
    }

    public static RemoteConfigMessageBuilder newBuilder() {
        return (RemoteConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RemoteConfigMessage parseFrom(ByteData data, ExtensionLookup extensionRegistry) throws ProtoFormatException {
        // Delegates to the base parser with the shared default instance as the template.
        return (RemoteConfigMessage) ProtoMessageBase.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatch is on method minus one, so method 3 yields schema info, 4 a new empty message,
        // 5 a new builder and 6 the default instance; any other value returns null.
        switch (method - 1) {
            case 2:
                Object[] objectArray = {"", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectArray);
            case 3:
                return new RemoteConfigMessage();
            case 4:
                return new RemoteConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getBitField0() {
        return bitField0;
    }

    public final ByteData getKey() {
        return key_;
    }
}
