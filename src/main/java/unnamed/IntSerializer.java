/*
 * Serializer for Kotlin Int values under the primitive descriptor "kotlin.Int". deserialize
 * returns decoder.o() directly. serialize accepts any Number and truncates it with intValue()
 * before passing it to encoder.x, so a Long beyond the int range wraps.
 */
package unnamed;

public final class IntSerializer implements Serializer {
   public static final IntSerializer INSTANCE;
   public static final PrimitiveDescriptor descriptor;


   static {
      IntSerializer instance = new IntSerializer();
      INSTANCE = instance;
      descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.u);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      return decoder.o();
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      int number = ((Number)value).intValue();
      encoder.x(number);
   }
}
