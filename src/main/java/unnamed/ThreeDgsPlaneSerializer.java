/*
 * Reads and writes ThreeDgsPlane as a structure of three doubles and a string, all marked
 * optional. deserialize takes fields in any order until the decoder signals the end, and records
 * which ones arrived in a bitmask for the constructor. serialize omits fields that hold their
 * default unless the encoder asks for defaults.
 */
package unnamed;

public final class ThreeDgsPlaneSerializer implements GeneratedSerializer {
    public static final ThreeDgsPlaneSerializer INSTANCE = new ThreeDgsPlaneSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element order fixes the indices used below: 0 to 2 are the doubles and 3 is axisValue.
        // The true flag marks each element as optional, so absent ones are accepted on input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.altetra.feature.model.impl.preview.threedgs.ThreeDgsPlane", INSTANCE, 4);
        serialDescriptor.addElement("", true);
        serialDescriptor.addElement("", true);
        serialDescriptor.addElement("", true);
        serialDescriptor.addElement("axisValue", true);
        
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Fields missing from the input keep these starting values: 0.0 for each double and null
        // for axisValue.
        double a = 0.0;
        double b = a;
        double c = b;
        String axisValue = null;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        boolean z = true;
        int bitIdx = 0;

        while (z) {
            // -1 means the decoder has no more elements; any index outside 0 to 3 goes to
            // throwUnknownField.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    z = false;
                    break;
                }
                case 0: {
                    // The current value is passed as the previous one, and bit 1 records this
                    // field; bits 2, 4 and 8 do the same for the others, so input with only
                    // elements 1 and 3 gives mask 10.
                    a = ((Number)compositeDecoder.decodeSerializableElement(descriptor, 0, DoubleSerializer.INSTANCE, a)).doubleValue();
                    bitIdx |= 1;
                    break;
                }
                case 1: {
                    b = ((Number)compositeDecoder.decodeSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE, b)).doubleValue();
                    bitIdx |= 2;
                    break;
                }
                case 2: {
                    c = ((Number)compositeDecoder.decodeSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, c)).doubleValue();
                    bitIdx |= 4;
                    break;
                }
                case 3: {
                    axisValue = compositeDecoder.decodeStringElement(descriptor, 3);
                    bitIdx |= 8;
                    break;
                }
                default: {
                    CrashReportEnqueuer.throwUnknownField(index);
                    return null;
                }
            }
        }

        compositeDecoder.endStructure(descriptor);
        return new ThreeDgsPlane(bitIdx, a, b, c, axisValue);
    }

    @Override
    public final Serializer[] childSerializers() {
        // The order matches the element indices in the descriptor.
        return new Serializer[]{
                DoubleSerializer.INSTANCE,
                DoubleSerializer.INSTANCE,
                DoubleSerializer.INSTANCE,
                StringSerializer.INSTANCE
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        ThreeDgsPlane plane = (ThreeDgsPlane)o;
        double a = plane.first;
        double b = plane.second;
        double c = plane.third;
        String axisValue = plane.axisValue;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Double.compare tells -0.0 apart from 0.0, so a negative zero counts as non-default and
        // is written, while 0.0 is skipped unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || Double.compare(a, 0.0) != 0) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, DoubleSerializer.INSTANCE, a);
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || Double.compare(b, 0.0) != 0) {
            compositeEncoder.encodeSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE, b);
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || Double.compare(c, 0.0) != 0) {
            compositeEncoder.encodeSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, c);
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || !Objects2.areEqual(axisValue, "")) {
            compositeEncoder.encodeStringElement(descriptor, 3, axisValue);
        }

        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
