/*
 * Returns the shared InlineSerializers instance from serializer().
 */
package unnamed;

public final class SerializerHolder7 {
    public final Serializer serializer() {
        return InlineSerializers.INSTANCE;
    }
}
