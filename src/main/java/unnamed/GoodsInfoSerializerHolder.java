/*
 * Returns the single GoodsInfoSerializerProvider instance on every call.
 */
package unnamed;

public final class GoodsInfoSerializerHolder {
    public final Serializer serializer() {
        return GoodsInfoSerializerProvider.INSTANCE;
    }
}
