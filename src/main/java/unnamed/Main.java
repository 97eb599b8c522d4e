/*
 * Singleton navigation route. Every Main is equal to every other, hashCode is a fixed constant,
 * and the serializer comes from a lazy holder built in the static block from a RouteProvider.
 */
package unnamed;

@SerialType
public final class Main implements NavRoute {

    public static final Main INSTANCE = new Main();
    public static final LazySerializer serializerLazy;

    public final Serializer serializer() {
        // Casts whatever the lazy holder yields; the holder is created with
        // SyncPublication.PUBLICATION.
        return (Serializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Main";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof Main;
        }
    }

    @Override
    public final int hashCode() {
        return 196079092;
    }

    static {
        RouteProvider provider = new RouteProvider((byte) 1);
        serializerLazy = BuiltinSerializers.createLazy(SyncPublication.PUBLICATION, provider);
    }
}
