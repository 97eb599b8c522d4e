/*
 * Serializes and deserializes a capture-timer settings value with four fields: a boolean, a long
 * interval and two more booleans. It follows the kotlinx.serialization generated-serializer
 * contract. The static initializer builds one shared instance and descriptor. deserialize reads
 * elements in whatever order the decoder reports them, records which ones arrived in a bit mask,
 * and passes that mask to the settings constructor. serialize leaves out any field still at its
 * default unless the encoder asks for defaults.
 */
package unnamed;

public final class CaptureTimerSettingsSerializer implements GeneratedSerializer {
    public static final CaptureTimerSettingsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CaptureTimerSettingsSerializer serializer = new CaptureTimerSettingsSerializer();
        INSTANCE = serializer;
        // The element order added below fixes indices 0 to 3, which deserialize and serialize use
        // as literal numbers, so reordering these lines would silently swap fields.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.altetra.feature.scan.impl.media.LocalUploadCaptureTimerSettings", serializer, 4);
        // Each element is marked optional, so encoded input may leave any of them out.
        generatedDescriptor.addElement("enabled", true);
        generatedDescriptor.addElement("intervalMillis", true);
        generatedDescriptor.addElement("isCustom", true);
        generatedDescriptor.addElement("isFallback", true);
        descriptor = generatedDescriptor;
    }

    /**
     * The array order must match the element indices: boolean, long, boolean, boolean.
     */
    public KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{booleanSerializer, LongSerializer.INSTANCE, booleanSerializer, booleanSerializer};
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = CaptureTimerSettingsSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean flag = true;
        // Bit i is set when element i was read. For example, input holding only intervalMillis and
        // isFallback gives a mask of 2 | 8 = 10, and the constructor receives that mask alongside
        // the defaulted locals for the absent fields.
        int mask = 0;
        boolean enabled = false;
        long intervalMillis = 0;
        boolean isCustom = false;
        boolean isFallback = false;
        while (flag) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                // The decoder returns -1 at the end of the structure, which ends the loop.
                case -1:
                    flag = false;
                    continue;
                case 0:
                    enabled = composite.decodeBooleanElement(descriptor, 0);
                    mask |= 1;
                    continue;
                case 1:
                    intervalMillis = composite.decodeLongElement(descriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    isCustom = composite.decodeBooleanElement(descriptor, 2);
                    mask |= 4;
                    continue;
                case 3:
                    isFallback = composite.decodeBooleanElement(descriptor, 3);
                    mask |= 8;
                    continue;
                // Any index outside 0 to 3 is passed to the unknown-field helper.
                default:
                    CrashReportEnqueuer.throwUnknownField(index);
                    return null;
            }
        }
        composite.endStructure(descriptor);
        return new CaptureTimerSettings(mask, enabled, intervalMillis, isCustom, isFallback);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        CaptureTimerSettings settings = (CaptureTimerSettings) obj;
        // getClass() only forces a null check on the cast value before any field is read.
        settings.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // A boolean is written when it is true or when the encoder wants defaults, so false acts
        // as its default.
        if (output.shouldEncodeElementDefault(desc) || settings.enabled) {
            output.encodeBooleanElement(desc, 0, settings.enabled);
        }
        // The interval is left out only when it equals 1000, so 1000 is its default. A value of
        // 999 or 0 is always written.
        if (output.shouldEncodeElementDefault(desc) || settings.intervalMillis != 1000) {
            output.encodeLongElement(desc, 1, settings.intervalMillis);
        }
        if (output.shouldEncodeElementDefault(desc) || settings.isCustom) {
            output.encodeBooleanElement(desc, 2, settings.isCustom);
        }
        if (output.shouldEncodeElementDefault(desc) || settings.isFallback) {
            output.encodeBooleanElement(desc, 3, settings.isFallback);
        }
        output.endStructure(desc);
    }
}
