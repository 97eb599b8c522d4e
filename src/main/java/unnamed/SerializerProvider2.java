/*
 * Returns the shared SubscriptionOriginGoodsInfoSerializer instance, typed as a Serializer.
 */
package unnamed;

public final class SerializerProvider2 {
   public final Serializer serializer() {
      return (Serializer)SubscriptionOriginGoodsInfoSerializer.INSTANCE;
   }
}
