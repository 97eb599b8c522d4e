/*
 * Serializer for whole JSON element trees. Reading decodes one element straight from JSON input.
 * Writing picks the primitive, object or array serializer according to the element's concrete
 * type.
 */
package unnamed;

public final class JsonElementSerializer implements Serializer {
   public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
   public static final DescriptorHolder DESCRIPTOR;

   static {
      // The descriptor is registered under the JsonElement name with CONTEXTUAL kind and no
      // element descriptors.
      DESCRIPTOR = PageReducer.createDescriptor("kotlinx.serialization.json.JsonElement", SerialKindTypes.CONTEXTUAL, new SerialDescriptor[0], new CaseDispatchFunction((byte)2));
   }

   @Override
   public final Object deserialize(ContentDecoder decoder) {
      return DateFormatter.asJsonInput(decoder).decodeJsonElement();
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      LocalizedText element = (LocalizedText)value;
      element.getClass();
      DateFormatter.asJsonOutput(encoder);
      // Types are checked in the order primitive, object, array. Any other element type fails.
      if (element instanceof JsonPrimitiveValue) {
         encoder.encode(JsonPrimitiveSerializer.INSTANCE, element);
      } else if (element instanceof JsonObjectValue) {
         encoder.encode(JsonObjectSerializer.INSTANCE, element);
      } else if (element instanceof JsonArrayValue) {
         encoder.encode(JsonArraySerializer.INSTANCE, element);
      } else {
         Unreachable.fail();
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }
}
