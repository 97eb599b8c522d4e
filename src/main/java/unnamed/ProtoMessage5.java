/*
 * A protobuf-lite message with one int field and a single shared default instance, registered when
 * the class loads. Parsing and builders start from that instance.
 */
package unnamed;

public final class ProtoMessage5 extends GeneratedMessageLite {
    private int number_;

    private static final ProtoMessage5 defaultInstance = new ProtoMessage5();

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage5.class, defaultInstance);
    }

    /**
     * Dispatches on method minus one. Case 2 yields message info built from the default instance,
     * 3 a new instance, 4 a builder over the default, and 5 the default itself, so method 6
     * returns defaultInstance; everything else gives null.
     */
    @Override
    public final Object p(int method) {
        int idx = method - 1;
        return switch (idx) {
            case 2 -> {
                Object[] objects = new Object[] {
                    ""
                };
                ProtoMessage5 instance = defaultInstance;
                yield new RawMessageInfo(instance, "", objects);
            }
            case 3 -> new ProtoMessage5();
            case 4 -> new ProtoMessage5Builder(defaultInstance);
            case 5 -> defaultInstance;
            default -> null;
        };
    }

    public static ProtoMessage5 parseFrom(CodedInput input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ProtoMessage5) GeneratedMessageLite.parseFrom(defaultInstance, input, registry);
    }

    public static ProtoMessage5 getDefaultInstance() {
        return defaultInstance;
    }

    public final int getNumber() {
        return number_;
    }
}
