/*
 * Hands out the shared ModelQueueInfoSerializer instance as a DataSerializer.
 */
package unnamed;

public final class SerializerHolder6 {
   public final DataSerializer serializer() {
      return ModelQueueInfoSerializer.INSTANCE;
   }
}
