/*
 * Hands out the shared UploadSetupSerializer instance as a SerialCodec.
 */
package unnamed;

public final class ImportSerializerHolder {
    public final SerialCodec serializer() {
        return UploadSetupSerializer.INSTANCE;
    }
}
