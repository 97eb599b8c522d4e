/*
 * Serializer for DeleteSelection. Its descriptor lists a single required string field, "category",
 * at index 0. deserialize reads element indices until the decoder returns -1 and collects a bit
 * mask of the fields it saw, which goes to the DeleteSelection constructor. serialize writes the
 * category and then closes the structure.
 */
package unnamed;

public final class DeleteSelectionSerializer implements GeneratedSerializer {
   public static final DeleteSelectionSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      DeleteSelectionSerializer instance = new DeleteSelectionSerializer();
      INSTANCE = instance;
      // The element count of 1 must match the single index written in serialize and read in
      // deserialize.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.altetra.feature.model.api.ModelRoutes.DeleteSelection", instance, 1);
      // false marks category as a required field.
      generatedDescriptor.k("category", false);
      descriptor = (SerialDescriptor)generatedDescriptor;
   }

   @Override
   public Serializer[] typeParametersSerializers() {
      return SerializerDefaults.EMPTY_ARRAY;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.c(serialDescriptor);
      boolean reading = true;
      String category = null;
      int seenMask = 0;

      while(reading) {
         // -1 ends the loop. Index 0 is the only known field, and any other index goes to
         // Assertions2.throwUnknownField.
         int index = composite.i(serialDescriptor);
         if(index != -1) {
            if(index != 0) {
               Assertions2.throwUnknownField(index);
               return null;
            }

            category = composite.n(serialDescriptor, 0);
            // Bit 0 records that category was read, so the mask is 1 when the field was present
            // and 0 when the input lacked it.
            seenMask |= 1;
         } else {
            reading = false;
         }
      }

      // Closes the structure opened by decoder.c before the object is built.
      composite.a(serialDescriptor);
      return new DeleteSelection(seenMask, category);
   }

   @Override
   public Serializer[] childSerializers() {
      return new Serializer[]{(Serializer)StringSerializer.a};
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      DeleteSelection selection = (DeleteSelection)value;
      selection.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.c(serialDescriptor);
      composite.v(serialDescriptor, 0, selection.category);
      composite.a(serialDescriptor);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
