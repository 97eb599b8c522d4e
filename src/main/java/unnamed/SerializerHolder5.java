/*
 * Returns the shared SerializerInstance.INSTANCE from serializer().
 */
package unnamed;

public final class SerializerHolder5 {
   public final Serializer serializer() {
      return SerializerInstance.INSTANCE;
   }
}
