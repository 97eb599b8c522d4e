/*
 * Holds one ByteSerializer, built at class load around a ByteCodec.
 */
package unnamed;

public abstract class ProtoSerializers {
    public static final ByteSerializer serializer;

    static {
        ByteCodec byteCodec = new ByteCodec((byte) 2);
        serializer = new ByteSerializer(byteCodec, (byte) 1);
    }
}
