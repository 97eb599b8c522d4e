/*
 * Converts UploadTipResponse to and from a structured form with seven fields. A single static
 * instance owns a descriptor naming id, imgPath, remarks, type, textMultiLanguage,
 * imgMultiLanguage and videoMultiLanguage at indexes 0 to 6. The first four fields use fixed
 * serializers; the three lists use serializers taken from UploadTipResponse's shared Lazy array at
 * the same index as the element. deserialize, serialize and childSerializers all rely on that
 * index order, so a new or moved field must be changed in each of them and in the descriptor.
 */
package unnamed;

import java.util.List;

public final class UploadTipResponseSerializer implements GeneratedSerializer {

    public static final UploadTipResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UploadTipResponseSerializer obj = new UploadTipResponseSerializer();
        INSTANCE = obj;

        // The descriptor receives this instance, and its count 7 must match the seven addElement
        // calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.altetra.core.network.model.upload.UploadTipResponse", obj, 7);

        // The call order assigns indexes 0 to 6, and each element is added with true, marking it
        // optional.
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("imgPath", true);
        pluginGeneratedSerialDescriptor.addElement("remarks", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("textMultiLanguage", true);
        pluginGeneratedSerialDescriptor.addElement("imgMultiLanguage", true);
        pluginGeneratedSerialDescriptor.addElement("videoMultiLanguage", true);

        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // Only slots 4, 5 and 6 of this Lazy array are read here, each resolved through getValue
        // when its list element appears.
        final Lazy[] array = UploadTipResponse.childSerializers;
        boolean decoding = true;
        // Element i sets bit 1 << i. For example, input with only imgPath and videoMultiLanguage
        // gives 2 | 64 = 66 for the constructor, and every other field stays null.
        int mask = 0;
        LocalizedText id = null;
        String imgPath = null;
        String remarks = null;
        LocalizedText type = null;
        List textMultiLanguage = null;
        List imgMultiLanguage = null;
        List videoMultiLanguage = null;

        while (decoding) {
            // Indexes arrive in whatever order the input holds them; -1 ends the loop.
            int elementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (elementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // Each decode passes the field's current value as the previous value, and
                    // indexes 0 and 3 both use LocalizedTextSerializer.
                    id = (LocalizedText) beginStructure.decodeNullableSerializableElement(descriptor, 0, LocalizedTextSerializer.INSTANCE, id);
                    mask |= 1;
                    break;
                case 1:
                    imgPath = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, imgPath);
                    mask |= 2;
                    break;
                case 2:
                    remarks = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, remarks);
                    mask |= 4;
                    break;
                case 3:
                    type = (LocalizedText) beginStructure.decodeNullableSerializableElement(descriptor, 3, LocalizedTextSerializer.INSTANCE, type);
                    mask |= 8;
                    break;
                case 4:
                    // The list serializer comes from slot 4, the same index as the element; slots
                    // 5 and 6 serve the next two lists the same way.
                    textMultiLanguage = (List) beginStructure.decodeNullableSerializableElement(descriptor, 4, (Serializer) array[4].getValue(), textMultiLanguage);
                    mask |= 16;
                    break;
                case 5:
                    imgMultiLanguage = (List) beginStructure.decodeNullableSerializableElement(descriptor, 5, (Serializer) array[5].getValue(), imgMultiLanguage);
                    mask |= 32;
                    break;
                case 6:
                    videoMultiLanguage = (List) beginStructure.decodeNullableSerializableElement(descriptor, 6, (Serializer) array[6].getValue(), videoMultiLanguage);
                    mask |= 64;
                    break;
                default:
                    // An index of 7 or more, or any other unknown index, goes to
                    // throwUnknownField; if that returns, the method gives back null and leaves
                    // the structure open.
                    CrashReportEnqueuer.throwUnknownField(elementIndex);
                    return null;
            }
        }
        // Reached only after -1, so it always follows the full loop.
        beginStructure.endStructure(descriptor);
        // The mask goes first, followed by the seven values in index order.
        return new UploadTipResponse(mask, id, imgPath, remarks, type, textMultiLanguage, imgMultiLanguage, videoMultiLanguage);
    }

    @Override
    public final Serializer[] childSerializers() {
        final Lazy[] array = UploadTipResponse.childSerializers;
        // Entries follow the element indexes 0 to 6, with the three list serializers taken from
        // slots 4 to 6 of the shared array and each entry wrapped as nullable.
        return new Serializer[] { BuiltinSerializers.nullable(LocalizedTextSerializer.INSTANCE), BuiltinSerializers.nullable(StringSerializer.INSTANCE), BuiltinSerializers.nullable(StringSerializer.INSTANCE), BuiltinSerializers.nullable(LocalizedTextSerializer.INSTANCE), BuiltinSerializers.nullable((Serializer) array[4].getValue()), BuiltinSerializers.nullable((Serializer) array[5].getValue()), BuiltinSerializers.nullable((Serializer) array[6].getValue()) };
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        final UploadTipResponse uploadTipResponse = (UploadTipResponse) obj;
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // serialize reads the same Lazy array, so lists are written with the same serializers that
        // read them.
        final Lazy[] childSerializers = UploadTipResponse.childSerializers;
        // A field is encoded when shouldEncodeElementDefault returns true or the field is
        // non-null; otherwise its index is skipped, for example remarks null drops index 2.
        if (beginStructure.shouldEncodeElementDefault(descriptor) || uploadTipResponse.id != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, LocalizedTextSerializer.INSTANCE, uploadTipResponse.id);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || uploadTipResponse.imgPath != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, uploadTipResponse.imgPath);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || uploadTipResponse.remarks != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, uploadTipResponse.remarks);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || uploadTipResponse.type != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, LocalizedTextSerializer.INSTANCE, uploadTipResponse.type);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || uploadTipResponse.textMultiLanguage != null) {
            // The list at index 4 is written with slot 4's serializer, matching deserialize;
            // indexes 5 and 6 follow the same pattern.
            beginStructure.encodeNullableSerializableElement(descriptor, 4, (Serializer) childSerializers[4].getValue(), uploadTipResponse.textMultiLanguage);
        }
        if( beginStructure.shouldEncodeElementDefault(descriptor) || uploadTipResponse.imgMultiLanguage != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, (Serializer)childSerializers[5].getValue(), uploadTipResponse.imgMultiLanguage);
        }
        if( beginStructure.shouldEncodeElementDefault(descriptor) || uploadTipResponse.videoMultiLanguage != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 6, (Serializer)childSerializers[6].getValue(), uploadTipResponse.videoMultiLanguage);
        }
        // Closes the structure after all seven checks, whether or not any field was written.
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return UploadTipResponseSerializer.descriptor;
    }
}
