/*
 * Returns the shared UploadTipResponseSerializer instance, typed as a Serializer.
 */
package unnamed;

public final class SerializerHolder2 {
   public final Serializer serializer() {
      return (Serializer)UploadTipResponseSerializer.INSTANCE;
   }
}
