/*
 * Returns the shared SerializerHolder.INSTANCE and holds no state of its own.
 */
package unnamed;

public final class SerializerCompanion {
    public SerializerCompanion() {
    }

    public final Serializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
