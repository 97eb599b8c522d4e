/*
 * Reads and writes CreateUploadTaskResponse as a five-element structure. The elements are four
 * strings and one list of sharding URLs. Decoding loops over element indices, stores each value
 * and sets one bit per element seen, then passes that bit mask to the response constructor.
 * Encoding leaves out any element that still holds its default, an empty string or the empty list,
 * unless the encoder asks for defaults. childSerializers and the descriptor use the same element
 * order, index 0 to 4.
 */
package unnamed;

import java.util.List;

public final class CreateUploadTaskResponseSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final CreateUploadTaskResponseSerializer INSTANCE = new CreateUploadTaskResponseSerializer();

    static {
        // Passing true to addElement marks all five elements as optional, so any of them may be
        // absent from the input.
        PluginGeneratedSerialDescriptor plugingeneratedserialdescriptor = new PluginGeneratedSerialDescriptor("com.altetra.core.network.model.upload.CreateUploadTaskResponse", INSTANCE, 5);
        plugingeneratedserialdescriptor.addElement("serialize", true);
        plugingeneratedserialdescriptor.addElement("bucket", true);
        plugingeneratedserialdescriptor.addElement("path", true);
        plugingeneratedserialdescriptor.addElement("uploadId", true);
        plugingeneratedserialdescriptor.addElement("shardingUrl", true);
        descriptor = plugingeneratedserialdescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialdescriptor = CreateUploadTaskResponseSerializer.descriptor;
        CompositeDecoder compositedecoder = decoder.beginStructure(serialdescriptor);
        LazySerializer[] aclazyserializer = CreateUploadTaskResponse.childSerializers;
        String s = null;
        String s1 = null;
        String s2 = null;
        // Bit n is set when element n is read. For example, reading only bucket and path gives 2 |
        // 4 = 6, so the constructor knows which fields to default.
        int i = 0;
        List obj = null;
        String s3 = null;
        // The loop ends only when decodeElementIndex returns -1, and any index above 4 throws
        // through throwUnknownField.
        for (boolean flag = true; flag; ) {
            int j = compositedecoder.decodeElementIndex(serialdescriptor);
            switch (j) {
                default:
                    CrashReportEnqueuer.throwUnknownField(j);
                    return null;

                case -1:
                    flag = false;
                    break;

                case 0:
                    s3 = compositedecoder.decodeStringElement(serialdescriptor, 0);
                    i |= 1;
                    break;

                case 1:
                    s2 = compositedecoder.decodeStringElement(serialdescriptor, 1);
                    i |= 2;
                    break;

                case 2:
                    s1 = compositedecoder.decodeStringElement(serialdescriptor, 2);
                    i |= 4;
                    break;

                case 3:
                    s = compositedecoder.decodeStringElement(serialdescriptor, 3);
                    i |= 8;
                    break;

                case 4:
                    // The list read so far is passed as the previous value, so a repeated
                    // shardingUrl element is decoded with the earlier result available.
                    obj = (List) compositedecoder.decodeSerializableElement(serialdescriptor, 4, (Serializer) aclazyserializer[4].getValue(), obj);
                    i |= 0x10;
                    break;
            }
        }

        compositedecoder.endStructure(serialdescriptor);
        return new CreateUploadTaskResponse(i, s3, s2, s1, s, obj);
    }

    @Override
    public final Serializer[] childSerializers() {
        LazySerializer[] aclazyserializer = CreateUploadTaskResponse.childSerializers;
        StringSerializer stringserializer = StringSerializer.INSTANCE;
        // Indices 0 to 3 use the string serializer, and index 4 uses the lazily created list
        // serializer that decoding and encoding also use.
        return new Serializer[]{stringserializer, stringserializer, stringserializer, stringserializer, (Serializer) aclazyserializer[4].getValue()};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CreateUploadTaskResponse createuploadtaskresponse = (CreateUploadTaskResponse) obj;

        SerialDescriptor serialdescriptor = CreateUploadTaskResponseSerializer.descriptor;
        CompositeEncoder compositeencoder = encoder.beginStructure(serialdescriptor);
        LazySerializer[] aclazyserializer = CreateUploadTaskResponse.childSerializers;
        List obj1 = createuploadtaskresponse.shardingUrl;
        String s = createuploadtaskresponse.uploadId;
        String s1 = createuploadtaskresponse.path;
        String s2 = createuploadtaskresponse.bucket;
        String s3 = createuploadtaskresponse.serialize;
        // This string is written only if the encoder wants defaults or it differs from the empty
        // string. The same test guards each of the next four elements.
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor) || !Objects2.areEqual(s3, "")) {
            compositeencoder.encodeStringElement(serialdescriptor, 0, s3);
        }
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor) || !Objects2.areEqual(s2, "")) {
            compositeencoder.encodeStringElement(serialdescriptor, 1, s2);
        }
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor) || !Objects2.areEqual(s1, "")) {
            compositeencoder.encodeStringElement(serialdescriptor, 2, s1);
        }
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor) || !Objects2.areEqual(s, "")) {
            compositeencoder.encodeStringElement(serialdescriptor, 3, s);
        }
        // The list is compared with CollectionsUtil.EMPTY_LIST, so an empty list is left out just
        // as empty strings are.
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor) || !Objects2.areEqual(obj1, CollectionsUtil.EMPTY_LIST)) {
            compositeencoder.encodeSerializableElement(serialdescriptor, 4, (Serializer) aclazyserializer[4].getValue(), obj1);
        }
        compositeencoder.endStructure(serialdescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
