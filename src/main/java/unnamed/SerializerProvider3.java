/*
 * Hands out the single ModelSerializer.INSTANCE as a KSerializer on each call.
 */
package unnamed;

public final class SerializerProvider3 {
   public final KSerializer serializer() {
      return ModelSerializer.INSTANCE;
   }
}
