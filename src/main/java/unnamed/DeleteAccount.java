/*
 * A stateless account action with one shared instance. Every DeleteAccount equals every other, so
 * hashCode returns a fixed constant, and the serializer is built lazily on first use.
 */
package unnamed;

@SerializableType
public final class DeleteAccount implements AccountAction {
    public static final DeleteAccount INSTANCE = new DeleteAccount();
    public static final LazyValue serializerLazy;

    static {
        SerializerInitializer initializer = new SerializerInitializer((byte) 25);
        // The initializer runs only when serializer is first called; the publication mode passed
        // here governs concurrent first access.
        serializerLazy = LazyValues.create(SyncPublication.PUBLICATION, initializer);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteAccount)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -2119335335;
    }

    public final Serializer serializer() {
        return (Serializer) serializerLazy.getValue();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DeleteAccount";
    }
}
