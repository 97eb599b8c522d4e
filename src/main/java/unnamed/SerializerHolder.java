/*
 * serializer() always returns the single shared LocalMediaPickerRouteSerializer instance.
 */
package unnamed;

public final class SerializerHolder {
    public final nd4 serializer() {
        return LocalMediaPickerRouteSerializer.INSTANCE;
    }
}
