/*
 * Converts UploadTipTranslationResponse to and from its two nullable strings, languageCode and
 * remarks, using one shared descriptor. Both directions work element by element against that
 * descriptor. deserialize collects whichever elements arrive along with a bit mask of them, and
 * serialize writes each field only under the condition shown below.
 */
package unnamed;

public final class UploadTipTranslationResponseSerializer implements GeneratedSerializer {
    public static final UploadTipTranslationResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UploadTipTranslationResponseSerializer serializerInstance = new UploadTipTranslationResponseSerializer();
        INSTANCE = serializerInstance;
        // The count 2 and the order of the two names fix indices 0 and 1, which both deserialize
        // and serialize rely on. Each name is registered with the flag true.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.altetra.core.network.model.upload.UploadTipTranslationResponse", serializerInstance, 2);
        pluginDescriptor.k("languageCode", true);
        pluginDescriptor.k("remarks", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.a;
        // Both slots use StringSerializer.a passed through y75.m, in the same index order as the
        // descriptor.
        return new KSerializer[]{y75.m(stringSerializer), y75.m(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String languageCode = null;
        String remarks = null;
        SerialDescriptor getDescriptor = UploadTipTranslationResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.c(getDescriptor);
        int reading = 1;
        int elementIndex = 0;
        // Runs until the element index is -1, and elements may arrive in any order or more than
        // once. The previous value is passed back in for each element. Bit 1 marks languageCode
        // and bit 2 marks remarks, so input with only remarks gives mask 2 and a null
        // languageCode.
        while (reading != 0) {
            int decodeElementIndex = compositeDecoder.i(getDescriptor);
            if (decodeElementIndex == -1) {
                reading = 0;
            } else if (decodeElementIndex == 0) {
                languageCode = (String) compositeDecoder.x(getDescriptor, 0, StringSerializer.a, languageCode);
                elementIndex |= 1;
            } else if (decodeElementIndex == 1) {
                remarks = (String) compositeDecoder.x(getDescriptor, 1, StringSerializer.a, remarks);
                elementIndex |= 2;
            } else {
                // Any index other than -1, 0 or 1 goes to i48.f, and deserialize then returns
                // null.
                i48.f(decodeElementIndex);
                return null;
            }
        }
        // Runs after the loop ends and before the result is built from the mask and both values.
        compositeDecoder.a(getDescriptor);
        return new UploadTipTranslationResponse(elementIndex, languageCode, remarks);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UploadTipTranslationResponse uploadTipTranslationResponse = (UploadTipTranslationResponse) value;
        uploadTipTranslationResponse.getClass();
        String remarks = uploadTipTranslationResponse.remarks;
        String languageCode = uploadTipTranslationResponse.languageCode;
        SerialDescriptor getDescriptor = UploadTipTranslationResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.c(getDescriptor);
        // A field is written when it is non-null or when compositeEncoder.f(descriptor) returns
        // true. Otherwise a null field is left out.
        if (compositeEncoder.f(getDescriptor) || languageCode != null) {
            compositeEncoder.y(getDescriptor, 0, StringSerializer.a, languageCode);
        }
        if (compositeEncoder.f(getDescriptor) || remarks != null) {
            compositeEncoder.y(getDescriptor, 1, StringSerializer.a, remarks);
        }
        compositeEncoder.a(getDescriptor);
    }
}
