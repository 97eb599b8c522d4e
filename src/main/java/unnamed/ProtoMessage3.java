/*
 * A lite message with two int fields and one string field. Its single default instance is created
 * and registered in the static block.
 */
package unnamed;

public final class ProtoMessage3 extends LiteMessage {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    // Populated reflectively through the message schema.
    private int moveCount_;
    private int moveType_;
    private String hasChanges_ = "";

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        LiteMessage.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    /**
     * The code is shifted down by one: 1 gives the byte 1, 3 the schema info, 4 a new message, 5 a
     * builder and 6 the default.
     */
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ValueVerifier.DEFAULT, ""};
            ProtoMessage3 protoMessage3 = DEFAULT_INSTANCE;
            return new SchemaInfo(protoMessage3, "", objArr);
        }
        if (i2 == 3) {
            return new ProtoMessage3();
        }
        if (i2 == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
