/*
 * Encodes and decodes CreateSubscriptionOrderRequest through a ten-element descriptor built once
 * in the static initializer. deserialize reads elements in whatever order the decoder reports them
 * and records each seen index in a bitmask that it passes to the request constructor. serialize
 * writes the eight required elements in index order and the last two only under a condition.
 * childSerializers lists the element serializers in the same index order, so the descriptor, both
 * loops and that array must change together.
 */
package unnamed;

public final class CreateSubscriptionOrderRequestSerializer implements GeneratedSerializer {
    /**
     * Shared singleton; the descriptor is created with a reference to it.
     */
    public static final CreateSubscriptionOrderRequestSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        CreateSubscriptionOrderRequestSerializer createSubscriptionOrderRequestSerializer = new CreateSubscriptionOrderRequestSerializer();
        INSTANCE = createSubscriptionOrderRequestSerializer;
        // The element count of ten and the addElement order define indices 0 to 9 used throughout;
        // the true flag marks offerId and remarks, the two elements serialize may omit.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.altetra.core.network.model.subscription.CreateSubscriptionOrderRequest", createSubscriptionOrderRequestSerializer, 10);
        pluginGeneratedSerialDescriptor.addElement("payType", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("projectId", false);
        pluginGeneratedSerialDescriptor.addElement("serialize", false);
        pluginGeneratedSerialDescriptor.addElement("currencyCode", false);
        pluginGeneratedSerialDescriptor.addElement("currency", false);
        pluginGeneratedSerialDescriptor.addElement("isOffer", false);
        pluginGeneratedSerialDescriptor.addElement("isOfferCode", false);
        pluginGeneratedSerialDescriptor.addElement("offerId", true);
        pluginGeneratedSerialDescriptor.addElement("remarks", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder c = decoder.beginStructure(serialDescriptor);
        String str7 = null;
        String str8 = null;
        int i = 0;
        int i2 = 0;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        // Bit n records that element n was decoded; reading only payType, offerId and remarks
        // gives 1 + 256 + 512 = 769.
        int i3 = 0;
        // Loop flag, cleared when the decoder signals the end of the structure.
        int i4 = 1;
        boolean z = false;
        boolean z2 = false;
        while (i4 != 0) {
            int i5 = c.decodeElementIndex(serialDescriptor);
            switch (i5) {
                case -1:
                    i4 = 0;
                    break;
                case 0:
                    i3 |= 1;
                    i = c.decodeIntElement(serialDescriptor, 0);
                    break;
                case 1:
                    i2 = c.decodeIntElement(serialDescriptor, 1);
                    i3 |= 2;
                    break;
                case 2:
                    str3 = c.decodeStringElement(serialDescriptor, 2);
                    i3 |= 4;
                    break;
                case 3:
                    str4 = c.decodeStringElement(serialDescriptor, 3);
                    i3 |= 8;
                    break;
                case 4:
                    str5 = c.decodeStringElement(serialDescriptor, 4);
                    i3 |= 16;
                    break;
                case 5:
                    str6 = c.decodeStringElement(serialDescriptor, 5);
                    i3 |= 32;
                    break;
                case 6:
                    z = c.decodeBooleanElement(serialDescriptor, 6);
                    i3 |= 64;
                    break;
                case 7:
                    z2 = c.decodeBooleanElement(serialDescriptor, 7);
                    i3 |= 128;
                    break;
                case 8:
                    // offerId is the only element decoded as nullable, so a null in the input is
                    // accepted here.
                    str7 = (String) c.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, str7);
                    i3 |= 256;
                    break;
                case 9:
                    str8 = c.decodeStringElement(serialDescriptor, 9);
                    i3 |= 512;
                    break;
                default:
                    // An index outside 0 to 9 goes to throwUnknownField; the null return is
                    // reached only if that call returns.
                    CrashReportEnqueuer.throwUnknownField(i5);
                    return null;
            }
        }
        // endStructure runs only after the decoder reports the end, never on the unknown-field
        // path.
        c.endStructure(serialDescriptor);
        // Elements absent from the input reach the constructor as 0, null or false, with their
        // bits clear in i3.
        return new CreateSubscriptionOrderRequest(i3, i, i2, str3, str4, str5, str6, z, z2, str7, str8);
    }

    @Override
    public final Serializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 8 wraps the string serializer as nullable to match the nullable offerId decode.
        return new Serializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializers.nullable(stringSerializer), stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CreateSubscriptionOrderRequest createSubscriptionOrderRequest = (CreateSubscriptionOrderRequest) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder c = encoder.beginStructure(serialDescriptor);
        String remarks = createSubscriptionOrderRequest.remarks;
        String offerId = createSubscriptionOrderRequest.offerId;
        // Required elements are written unconditionally, in descriptor index order.
        c.encodeIntElement(serialDescriptor, 0, createSubscriptionOrderRequest.payType);
        c.encodeIntElement(serialDescriptor, 1, createSubscriptionOrderRequest.type);
        c.encodeStringElement(serialDescriptor, 2, createSubscriptionOrderRequest.projectId);
        c.encodeStringElement(serialDescriptor, 3, createSubscriptionOrderRequest.serialize);
        c.encodeStringElement(serialDescriptor, 4, createSubscriptionOrderRequest.currencyCode);
        c.encodeStringElement(serialDescriptor, 5, createSubscriptionOrderRequest.currency);
        c.encodeBooleanElement(serialDescriptor, 6, createSubscriptionOrderRequest.isOffer);
        c.encodeBooleanElement(serialDescriptor, 7, createSubscriptionOrderRequest.isOfferCode);
        // Optional fields are written only when set or when defaults are to be encoded
        if (c.shouldEncodeDefaults(serialDescriptor) || offerId != null) {
            c.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, offerId);
        }
        // Unlike offerId, which is skipped only when null, remarks is skipped when it equals the
        // empty string.
        if (c.shouldEncodeDefaults(serialDescriptor) || !ObjectUtils.areEqual(remarks, "")) {
            c.encodeStringElement(serialDescriptor, 9, remarks);
        }
        c.endStructure(serialDescriptor);
    }
}
