/*
 * Converts UploadSetup to and from kotlinx.serialization form. A shared descriptor lists four
 * elements: createType and sessionId required, draftId and captureMode optional. Deserialize reads
 * elements in any order, sets one mask bit per element seen and passes the mask to the UploadSetup
 * constructor with the decoded values. Serialize always writes the two required elements and
 * writes the optional ones only when they hold a non-default value or the encoder's f check asks
 * for them.
 */
package unnamed;

public final class UploadSetupSerializer implements GeneratedSerializer {
   public static final UploadSetupSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      UploadSetupSerializer serializer = new UploadSetupSerializer();
      INSTANCE = serializer;
      // The descriptor is created after INSTANCE is assigned because it takes the serializer
      // itself as an argument.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.altetra.feature.scan.api.ScanRoutes.UploadSetup", serializer, 4);
      generated.addElement("createType", false);
      generated.addElement("sessionId", false);
      // The second argument marks the element optional, which is why decoding tolerates its
      // absence.
      generated.addElement("draftId", true);
      generated.addElement("captureMode", true);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return ComposeUiHelpersKt.EMPTY_ARRAY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // Child serializers are resolved lazily per index; indices 0 and 3 use them, while the
      // strings use dedicated decode calls.
      Lazy[] serializers = UploadSetup.childSerializers;
      CreateType createType = null;
      boolean decoding = true;
      int mask = 0;
      String sessionId = null;
      String draftId = null;
      CaptureMode captureMode = null;

      while (decoding) {
         // Returns -1 when the structure is finished, which ends the loop; indices may arrive in
         // any order.
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        // An index beyond 3 is passed to throwUnknownField, and no object is
                        // returned.
                        CrashReportEnqueuer.throwUnknownField(index);
                        return null;
                     }

                     // The previous captureMode is passed in so a repeated element can build on or
                     // replace it.
                     captureMode = (CaptureMode) composite.decodeNullableSerializableElement(desc, 3, (KSerializer) serializers[3].getValue(), captureMode);
                     // Bits 1, 2, 4 and 8 record createType, sessionId, draftId and captureMode;
                     // input with only the two required fields yields mask 3.
                     mask |= 8;
                  } else {
                     draftId = composite.decodeStringElement(desc, 2);
                     mask |= 4;
                  }
               } else {
                  sessionId = composite.decodeStringElement(desc, 1);
                  mask |= 2;
               }
            } else {
               createType = (CreateType) composite.decodeSerializableElement(desc, 0, (KSerializer) serializers[0].getValue(), createType);
               mask |= 1;
            }
         } else {
            decoding = false;
         }
      }

      // endStructure must follow the last element read, before the object is built.
      composite.endStructure(desc);
      return new UploadSetup(mask, createType, sessionId, draftId, captureMode);
   }

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] serializers = UploadSetup.childSerializers;
      KSerializer[] result = new KSerializer[4];
      KSerializer createTypeSerializer = (KSerializer) serializers[0].getValue();
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      result[0] = createTypeSerializer;
      result[1] = stringSerializer;
      result[2] = stringSerializer;
      // Only captureMode is wrapped as nullable; index 2 reuses the plain string serializer.
      result[3] = CommonExtensions.nullable((KSerializer) serializers[3].getValue());
      return result;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      UploadSetup setup = (UploadSetup) value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      Lazy[] serializers = UploadSetup.childSerializers;
      KSerializer createTypeSerializer = (KSerializer) serializers[0].getValue();
      CreateType createType = setup.createType;
      CaptureMode captureMode = setup.captureMode;
      String draftId = setup.draftId;
      composite.encodeSerializableElement(desc, 0, createTypeSerializer, createType);
      composite.encodeStringElement(desc, 1, setup.sessionId);
      // draftId is left out when it equals "" unless composite.f(desc) returns true.
      if (composite.f(desc) || !Objects2.areEqual(draftId, "")) {
         composite.encodeStringElement(desc, 2, draftId);
      }

      // A null captureMode is skipped in the same way unless composite.f(desc) returns true.
      if (composite.f(desc) || captureMode != null) {
         composite.encodeNullableSerializableElement(desc, 3, (KSerializer) serializers[3].getValue(), captureMode);
      }

      composite.endStructure(desc);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
