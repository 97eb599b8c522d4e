/*
 * Holds one shared serializer, a ProviderWrapper around an IndexedProvider, built once at class
 * load.
 */
package unnamed;

public abstract class SerializerHolder8 {
    public static final ProviderWrapper SERIALIZER;

    static {
        IndexedProvider provider = new IndexedProvider((byte) 18);
        SERIALIZER = new ProviderWrapper(provider, (byte) 0);
    }
}
