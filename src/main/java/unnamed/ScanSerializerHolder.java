/*
 * Hands out the shared ScanSerializer instance as a SerialCodec.
 */
package unnamed;

public final class ScanSerializerHolder {
    public final SerialCodec serializer() {
        return ScanSerializer.INSTANCE;
    }
}
