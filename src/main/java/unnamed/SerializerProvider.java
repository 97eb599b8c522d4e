/*
 * Returns the shared Serializer held in SerializerRegistry.instance on each call.
 */
package unnamed;

public final class SerializerProvider {

    public final Serializer serializer() {
        return SerializerRegistry.instance;
    }
}
