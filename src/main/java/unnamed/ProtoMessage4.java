/*
 * A message type with one shared default instance, registered with x7b in the static block.
 * parseFrom hands its input to x7b.t, and p answers each request kind.
 */
package unnamed;

public final class ProtoMessage4 extends x7b {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();

    static {
        x7b.k(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void parseFrom(n7b input, t7b extensionRegistry) throws g8b {
        x7b.t(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object p(int i) {
        // Codes are shifted down by one: i of 3 builds the s8b, 4 a new instance, 5 a ProtoWrapper
        // and 6 the default instance. Any other code returns null.
        int kind = i - 1;
        if (kind == 2) {
            return new s8b(DEFAULT_INSTANCE, "\0\0", null);
        }
        if (kind == 3) {
            return new ProtoMessage4();
        }
        if (kind != 4) {
            if (kind != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new ProtoWrapper(DEFAULT_INSTANCE);
    }
}
