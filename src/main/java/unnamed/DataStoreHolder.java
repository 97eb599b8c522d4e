/*
 * Holds a ByteSerializer wrapping a RouteProvider and a ByteDeserializer, each created once when
 * the class first loads.
 */
package unnamed;

public abstract class DataStoreHolder {
    public static final ByteSerializer serializer;
    public static final ByteDeserializer deserializer;

    static {
        RouteProvider routeProvider = new RouteProvider((byte) 19);
        serializer = new ByteSerializer(routeProvider, (byte) 1);
        deserializer = new ByteDeserializer((byte) 10);
    }
}
