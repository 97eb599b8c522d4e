/*
 * Returns the single shared serializer instance on every call.
 */
package unnamed;

public final class SerializerProvider4 {
    public final Serializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
