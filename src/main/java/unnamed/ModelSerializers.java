/*
 * Hands out the shared ModelSerializerImpl instance as this model's Serializer.
 */
package unnamed;

public final class ModelSerializers {
    public final Serializer serializer() {
        return ModelSerializerImpl.INSTANCE;
    }
}
