/*
 * Serializer that writes and reads a FileInfo as an eight-element structure: four path and MD5
 * strings, three longs for the duration and the two sizes, and a boolean cropped flag. serialize
 * emits every element in fixed index order 0 to 7. deserialize accepts elements in whatever order
 * the decoder reports them, records which indices appeared in a bit mask and passes that mask to
 * the FileInfo constructor. Both directions share the static descriptor, whose element order must
 * stay aligned with the index numbers used in the code.
 */
package unnamed;

public final class LocalUploadSessionVideoSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;

    /**
     * INSTANCE is initialized before the static block runs, so the descriptor constructor receives
     * a non-null serializer.
     */
    public static final LocalUploadSessionVideoSerializer INSTANCE = new LocalUploadSessionVideoSerializer();

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        // value must be a FileInfo; any other type fails the cast with ClassCastException.
        final FileInfo info = (FileInfo) value;
        final SerialDescriptor descriptor = LocalUploadSessionVideoSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);

        // Element indices here must match the addElement order in the static block, from 0 for
        // videoPath through 7 for cropped.
        composite.encodeStringElement(descriptor, 0, info.videoPath);
        composite.encodeStringElement(descriptor, 1, info.coverPath);
        composite.encodeLongElement(descriptor, 2, info.videoDurationSeconds);
        composite.encodeStringElement(descriptor, 3, info.videoMd5);
        composite.encodeStringElement(descriptor, 4, info.coverMd5);
        composite.encodeLongElement(descriptor, 5, info.videoSizeBytes);
        composite.encodeLongElement(descriptor, 6, info.coverSizeBytes);
        composite.encodeBooleanElement(descriptor, 7, info.cropped);
        // endStructure follows the last element so the encoder can close the structure it opened.
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = LocalUploadSessionVideoSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Bit set of the element indices that were read.
        int mask = 0;
        boolean cropped = false;
        String videoPath = null;
        String coverPath = null;
        String videoMd5 = null;
        String coverMd5 = null;
        long videoDurationSeconds = 0L;
        long videoSizeBytes = 0L;
        long coverSizeBytes = 0L;

        boolean reading = true;
        while (reading) {
            // decodeElementIndex gives the next index present in the input and returns -1 once the
            // structure has no more elements.
            final int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    videoPath = composite.decodeStringElement(descriptor, 0);
                    // The bit for index i is 1 << i; reading only videoPath and cropped leaves
                    // mask = 0x01 | 0x80 = 0x81.
                    mask |= 1;
                    continue;
                case 1:
                    coverPath = composite.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    videoDurationSeconds = composite.decodeLongElement(descriptor, 2);
                    mask |= 4;
                    continue;
                case 3:
                    videoMd5 = composite.decodeStringElement(descriptor, 3);
                    mask |= 8;
                    continue;
                case 4:
                    coverMd5 = composite.decodeStringElement(descriptor, 4);
                    mask |= 0x10;
                    continue;
                case 5:
                    videoSizeBytes = composite.decodeLongElement(descriptor, 5);
                    mask |= 0x20;
                    continue;
                case 6:
                    coverSizeBytes = composite.decodeLongElement(descriptor, 6);
                    mask |= 0x40;
                    continue;
                case 7:
                    cropped = composite.decodeBooleanElement(descriptor, 7);
                    mask |= 0x80;
                    continue;
                default:
                    // Any other index is reported through throwUnknownField; the return of null is
                    // reached only if that call returns normally.
                    CrashReportEnqueuer.throwUnknownField(index);
                    return null;
            }
        }

        // Fields absent from the input keep their initial null, 0L or false, and the mask passed
        // alongside records which fields were present.
        composite.endStructure(descriptor);
        return new FileInfo(mask, videoPath, coverPath, videoDurationSeconds, videoMd5, coverMd5, videoSizeBytes, coverSizeBytes, cropped);
    }

    @Override
    public final Serializer[] childSerializers() {
        // One child serializer per element, in index order, matching the element types used in
        // serialize and deserialize.
        return new Serializer[]{
                StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The descriptor declares 8 elements; every addElement passes false as its second
        // argument, and the names follow index order 0 to 7.
        final PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.altetra.feature.scan.impl.media.LocalUploadSessionVideo", INSTANCE, 8);
        generated.addElement("videoPath", false);
        generated.addElement("coverPath", false);
        generated.addElement("videoDurationSeconds", false);
        generated.addElement("videoMd5", false);
        generated.addElement("coverMd5", false);
        generated.addElement("videoSizeBytes", false);
        generated.addElement("coverSizeBytes", false);
        generated.addElement("cropped", false);
        descriptor = generated;
    }
}
