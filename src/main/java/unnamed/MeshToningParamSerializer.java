/*
 * Serializes and deserializes MeshToningParam through a generated descriptor with nine fields: a
 * boolean, a list and seven doubles. The descriptor is built once in the static block and fixes
 * field indices 0 to 8, which deserialize, childSerializers and serialize all share. deserialize
 * accepts fields in whatever order the decoder reports them and records each one seen in a bit
 * mask that goes to the constructor with the values. serialize leaves out fields that still hold
 * their defaults unless the format asks for defaults.
 */
package unnamed;

import java.util.List;

public final class MeshToningParamSerializer implements GeneratedSerializer {
    public static final MeshToningParamSerializer INSTANCE = new MeshToningParamSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.altetra.feature.model.impl.preview.mesh.MeshToningParam", INSTANCE, 9);
        // Registration order sets each field's index, and the count of 9 passed above must match
        // the number of names registered here.
        serialDescriptor.k("autoCorrection", true);
        serialDescriptor.k("thresholdVal", true);
        serialDescriptor.k("brightnessVal", true);
        serialDescriptor.k("contrastVal", true);
        serialDescriptor.k("saturationVal", true);
        serialDescriptor.k("gammaVal", true);
        serialDescriptor.k("toneVal", true);
        serialDescriptor.k("temperatureVal", true);
        serialDescriptor.k("sharpnessVal", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = MeshToningParamSerializer.descriptor;
        CompositeDecoder composite = decoder.c(descriptor);
        LazySerializer[] serializers = MeshToningParam.childSerializers;
        // Bit n is set once index n has been read; for example, a payload holding only
        // autoCorrection and brightnessVal gives 1 | 4 = 5. The mask is passed to the
        // MeshToningParam constructor.
        int bits = 0;
        boolean autoCorrection = false;
        List thresholdVal = null;
        double brightnessVal = 0.0;
        double contrastVal = 0.0;
        double saturationVal = 0.0;
        double gammaVal = 0.0;
        double toneVal = 0.0;
        double temperatureVal = 0.0;
        double sharpnessVal = 0.0;
        // The loop ends only when the decoder returns index -1. Fields that never appear keep the
        // initial values set above.
        int reading = 1;
        while (reading != 0) {
            int index = composite.i(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    autoCorrection = composite.z(descriptor, 0);
                    bits |= 1;
                    continue;
                case 1:
                    // The current list is passed as the previous value to the decoding call, and
                    // its result replaces thresholdVal.
                    thresholdVal = (List) composite.r(descriptor, 1, (Serializer) serializers[1].getValue(), thresholdVal);
                    bits |= 2;
                    continue;
                case 2:
                    brightnessVal = ((Number) composite.r(descriptor, 2, DoubleConverter.INSTANCE, brightnessVal)).doubleValue();
                    bits |= 4;
                    continue;
                case 3:
                    contrastVal = ((Number) composite.r(descriptor, 3, DoubleConverter.INSTANCE, contrastVal)).doubleValue();
                    bits |= 8;
                    continue;
                case 4:
                    saturationVal = ((Number) composite.r(descriptor, 4, DoubleConverter.INSTANCE, saturationVal)).doubleValue();
                    bits |= 0x10;
                    continue;
                case 5:
                    gammaVal = ((Number) composite.r(descriptor, 5, DoubleConverter.INSTANCE, gammaVal)).doubleValue();
                    bits |= 0x20;
                    continue;
                case 6:
                    toneVal = ((Number) composite.r(descriptor, 6, DoubleConverter.INSTANCE, toneVal)).doubleValue();
                    bits |= 0x40;
                    continue;
                case 7:
                    temperatureVal = ((Number) composite.r(descriptor, 7, DoubleConverter.INSTANCE, temperatureVal)).doubleValue();
                    bits |= 0x80;
                    continue;
                case 8:
                    sharpnessVal = ((Number) composite.r(descriptor, 8, DoubleConverter.INSTANCE, sharpnessVal)).doubleValue();
                    bits |= 0x100;
                    continue;
                default:
                    // Any index outside 0 to 8 goes to throwUnknownField; the null return is
                    // reached only if that call returns.
                    CrashReportEnqueuer.throwUnknownField(index);
                    return null;
            }
        }
        // The composite structure is ended after the loop and before the object is constructed.
        composite.a(descriptor);
        return new MeshToningParam(bits, autoCorrection, thresholdVal, brightnessVal, contrastVal, saturationVal, gammaVal, toneVal, temperatureVal, sharpnessVal);
    }

    @Override
    public final Serializer[] childSerializers() {
        LazySerializer[] serializers = MeshToningParam.childSerializers;
        // The entries follow the descriptor's index order. Index 1 takes the lazily resolved list
        // serializer from MeshToningParam.childSerializers, and indices 2 to 8 share the single
        // DoubleConverter instance.
        Object[] os = new Serializer[9];
        os[0] = BooleanSerializer.a;
        os[1] = serializers[1].getValue();
        DoubleConverter converter = DoubleConverter.INSTANCE;
        os[2] = converter;
        os[3] = converter;
        os[4] = converter;
        os[5] = converter;
        os[6] = converter;
        os[7] = converter;
        os[8] = converter;
        return (Serializer[]) os;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MeshToningParam param = (MeshToningParam) value;
        // getClass acts as a null check, so a null value throws before any encoding starts.
        param.getClass();
        double sharpnessVal = param.sharpnessVal;
        double temperatureVal = param.temperatureVal;
        double toneVal = param.toneVal;
        double gammaVal = param.gammaVal;
        double saturationVal = param.saturationVal;
        double contrastVal = param.contrastVal;
        double brightnessVal = param.brightnessVal;
        List thresholdVal = param.thresholdVal;
        boolean autoCorrection = param.autoCorrection;
        SerialDescriptor descriptor = MeshToningParamSerializer.descriptor;
        CompositeEncoder composite = encoder.c(descriptor);
        LazySerializer[] serializers = MeshToningParam.childSerializers;
        // Values equal to their defaults are only written when the format asks for defaults.
        if (composite.f(descriptor) || autoCorrection) {
            composite.n(descriptor, 0, autoCorrection);
        }
        // The list is omitted only when Objects2.areEqual judges it equal to
        // CollectionsUtil.EMPTY.
        if (composite.f(descriptor) || !Objects2.areEqual(thresholdVal, CollectionsUtil.EMPTY)) {
            composite.o(descriptor, 1, (Serializer) serializers[1].getValue(), thresholdVal);
        }
        // Double.compare is used instead of ==, so -0.0 and NaN count as different from 0.0 and
        // are written; a brightness of -0.0, for example, is emitted.
        if (composite.f(descriptor) || Double.compare(brightnessVal, 0.0) != 0) {
            composite.o(descriptor, 2, DoubleConverter.INSTANCE, brightnessVal);
        }
        if (composite.f(descriptor) || Double.compare(contrastVal, 0.0) != 0) {
            composite.o(descriptor, 3, DoubleConverter.INSTANCE, contrastVal);
        }
        if (composite.f(descriptor) || Double.compare(saturationVal, 0.0) != 0) {
            composite.o(descriptor, 4, DoubleConverter.INSTANCE, saturationVal);
        }
        if (composite.f(descriptor) || Double.compare(gammaVal, 0.0) != 0) {
            composite.o(descriptor, 5, DoubleConverter.INSTANCE, gammaVal);
        }
        if (composite.f(descriptor) || Double.compare(toneVal, 0.0) != 0) {
            composite.o(descriptor, 6, DoubleConverter.INSTANCE, toneVal);
        }
        if (composite.f(descriptor) || Double.compare(temperatureVal, 0.0) != 0) {
            composite.o(descriptor, 7, DoubleConverter.INSTANCE, temperatureVal);
        }
        if (composite.f(descriptor) || Double.compare(sharpnessVal, 0.0) != 0) {
            composite.o(descriptor, 8, DoubleConverter.INSTANCE, sharpnessVal);
        }
        // The structure is ended only after all nine fields have been considered.
        composite.a(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
