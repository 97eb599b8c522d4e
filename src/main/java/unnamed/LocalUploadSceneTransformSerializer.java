/*
 * kotlinx.serialization serializer for ImageOptions with a nine-element descriptor. deserialize
 * reads elements in whatever order the decoder yields them, sets one bit per element seen and
 * passes that mask with the values to the ImageOptions constructor. serialize writes all nine in
 * index order. The addElement order, the switch cases, childSerializers and the serialize calls
 * must keep the same index for each field.
 */
package unnamed;

import java.util.List;

public final class LocalUploadSceneTransformSerializer implements GeneratedSerializer {

    public static final LocalUploadSceneTransformSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LocalUploadSceneTransformSerializer serializer = new LocalUploadSceneTransformSerializer();
        INSTANCE = serializer;
        // The count 9 must equal the number of addElement calls below, and false marks each
        // element as not optional.
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.altetra.feature.scan.impl.media.LocalUploadSceneTransform", serializer, 9);
        descriptor2.addElement("trackingSpaceId", false);
        descriptor2.addElement("frameTimestampNanos", false);
        descriptor2.addElement("imageWidth", false);
        descriptor2.addElement("imageHeight", false);
        descriptor2.addElement("focalLengthX", false);
        descriptor2.addElement("focalLengthY", false);
        descriptor2.addElement("principalPointX", false);
        descriptor2.addElement("principalPointY", false);
        descriptor2.addElement("cameraToWorld", false);
        descriptor = descriptor2;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int index = 0;
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Only slot 8 is used: the lazily resolved serializer for the cameraToWorld list, shared
        // with serialize and childSerializers.
        LazySerializer[] serializers = ImageOptions.childSerializers;
        // Bit n is set when element n is decoded, so a stream with only indices 0, 1 and 8 gives
        // 0x1 | 0x2 | 0x100 = 0x103.
        int bits = 0;
        String trackingSpaceId = null;
        int width = 0;
        int height = 0;
        float fx = 0.0f;
        float fy = 0.0f;
        float cx = 0.0f;
        float cy = 0.0f;
        List transform = null;
        long timestamp = 0L;
        boolean done = true;
        while (done) {
            index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's end-of-structure signal and ends the loop.
                case -1:
                    done = false;
                    break;
                case 0:
                    trackingSpaceId = input.decodeStringElement(desc, 0);
                    bits |= 0x1;
                    break;
                case 1:
                    timestamp = input.decodeLongElement(desc, 1);
                    bits |= 0x2;
                    break;
                case 2:
                    width = input.decodeIntElement(desc, 2);
                    bits |= 0x4;
                    break;
                case 3:
                    height = input.decodeIntElement(desc, 3);
                    bits |= 0x8;
                    break;
                case 4:
                    fx = input.decodeFloatElement(desc, 4);
                    bits |= 0x10;
                    break;
                case 5:
                    fy = input.decodeFloatElement(desc, 5);
                    bits |= 0x20;
                    break;
                case 6:
                    cx = input.decodeFloatElement(desc, 6);
                    bits |= 0x40;
                    break;
                case 7:
                    cy = input.decodeFloatElement(desc, 7);
                    bits |= 0x80;
                    break;
                case 8:
                    // The current transform is passed as the previous value, so a repeated index 8
                    // lets the list serializer merge with or replace what was read before.
                    transform = (List) input.decodeSerializableElement(desc, 8, (KSerializer) serializers[8].getValue(), transform);
                    bits |= 0x100;
                    break;
                default:
                    // Any index outside 0 to 8 goes to throwUnknownField; null is returned only if
                    // that call returns.
                    CrashReportEnqueuer.throwUnknownField(index);
                    return null;
            }
        }

        // Closes the structure opened by beginStructure before the result is built.
        input.endStructure(desc);
        return new ImageOptions(bits, trackingSpaceId, timestamp, width, height, fx, fy, cx, cy, transform);
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazySerializer[] serializers = ImageOptions.childSerializers;
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer longSerializer = LongSerializer.INSTANCE;
        KSerializer intSerializer = IntSerializer.INSTANCE;
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        KSerializer transformListSerializer = (KSerializer) serializers[8].getValue();
        // Order follows the descriptor: 0 string, 1 long, 2 and 3 int, 4 to 7 float, 8 the list
        // serializer.
        return new KSerializer[]{
                stringSerializer,
                longSerializer,
                intSerializer,
                intSerializer,
                floatSerializer,
                floatSerializer,
                floatSerializer,
                floatSerializer,
                transformListSerializer
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ImageOptions opts = (ImageOptions) value;
        // A null value fails here, before beginStructure is called.
        opts.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        LazySerializer[] serializers = ImageOptions.childSerializers;
        output.encodeStringElement(desc, 0, opts.trackingSpaceId);
        output.encodeLongElement(desc, 1, opts.frameTimestampNanos);
        // Width and height are the int elements 2 and 3; u takes the index first, then the value,
        // then the descriptor.
        output.u(2, opts.imageWidth, desc);
        output.u(3, opts.imageHeight, desc);
        output.encodeFloatElement(desc, 4, opts.focalLengthX);
        output.encodeFloatElement(desc, 5, opts.focalLengthY);
        output.encodeFloatElement(desc, 6, opts.principalPointX);
        output.encodeFloatElement(desc, 7, opts.principalPointY);
        // The same lazy list serializer as in deserialize, so both directions agree on the list
        // format.
        output.encodeSerializableElement(desc, 8, (KSerializer) serializers[8].getValue(), opts.cameraToWorld);
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
