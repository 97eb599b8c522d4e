/*
 * Converts SubscriptionGoodsInfo to and from kotlinx.serialization formats through eight optional
 * elements whose indices are fixed by the descriptor built once in the static block. deserialize
 * reads elements in whatever order the decoder yields them, records each one seen in a bitmask and
 * passes the mask with the values to the model constructor. serialize writes an element only when
 * it is non-null, or true for the flag, unless the format asks for defaults. childSerializers
 * lists the element serializers in the same index order.
 */
package unnamed;

public final class SubscriptionGoodsInfoSerializer implements GeneratedSerializer {
    public static final SubscriptionGoodsInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SubscriptionGoodsInfoSerializer ins = new SubscriptionGoodsInfoSerializer();
        INSTANCE = ins;
        // The count 8 must equal the number of addElement calls below, and this serializer is
        // passed as the descriptor's generated serializer.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.altetra.core.network.model.subscription.SubscriptionGoodsInfo", ins, 8);
        // true marks the element optional, so input may leave out any of the eight.
        builder.addElement("id", true);
        builder.addElement("projectId", true);
        builder.addElement("price", true);
        builder.addElement("remark", true);
        builder.addElement("planId", true);
        builder.addElement("offerId", true);
        builder.addElement("type", true);
        builder.addElement("trialAvailable", true);
        descriptor = builder;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Stays true until decodeElementIndex returns -1, the end-of-structure signal.
        boolean z = true;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Double d = null;
        Long l = null;
        Long l2 = null;
        // Bit n is set once element n is read; input with only id and price gives 1 | 4 = 5.
        int i = 0;
        // The flag is a plain boolean, false until element 7 is read.
        boolean z2 = false;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // Each nullable element passes its current local as the previous value, null
                    // on first sight, and the result replaces the local.
                    l2 = (Long) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, l2);
                    i |= 1;
                    break;
                case 1:
                    str4 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str4);
                    i |= 2;
                    break;
                case 2:
                    d = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, d);
                    i |= 4;
                    break;
                case 3:
                    str3 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str3);
                    i |= 8;
                    break;
                case 4:
                    str2 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str2);
                    i |= 16;
                    break;
                case 5:
                    str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, str);
                    i |= 32;
                    break;
                case 6:
                    l = (Long) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, LongSerializer.INSTANCE, l);
                    i |= 64;
                    break;
                case 7:
                    z2 = beginStructure.decodeBooleanElement(serialDescriptor, 7);
                    i |= 128;
                    break;
                default:
                    // Any other index is handed to throwUnknownField, and null is returned only if
                    // that call comes back.
                    CrashReportEnqueuer.throwUnknownField(decodeElementIndex);
                    return null;
            }
        }
        // endStructure runs before the model is built, after the loop has consumed every element.
        beginStructure.endStructure(serialDescriptor);
        // Arguments follow element order rather than the order of the locals: after the seen mask
        // come l2 id, str4 projectId, d price, str3 remark, str2 planId, str offerId, l type and
        // z2 trialAvailable.
        return new SubscriptionGoodsInfo(i, l2, str4, d, str3, str2, str, l, z2);
    }

    @Override
    public final Serializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the descriptor indices; every element but the boolean is wrapped as
        // nullable, so a change to one model field must be mirrored here, in deserialize and in
        // serialize.
        return new Serializer[]{BuiltinSerializers.nullable(longSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(DoubleSerializer.INSTANCE), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(longSerializer), BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SubscriptionGoodsInfo subscriptionGoodsInfo = (SubscriptionGoodsInfo) obj;
        // getClass() throws NullPointerException for a null value before any output starts.
        subscriptionGoodsInfo.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // For example id null and price 9.99 writes price but not id, unless the format asks for
        // defaults, in which case every element is written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || subscriptionGoodsInfo.id != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, subscriptionGoodsInfo.id);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || subscriptionGoodsInfo.projectId != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, subscriptionGoodsInfo.projectId);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || subscriptionGoodsInfo.price != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, subscriptionGoodsInfo.price);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || subscriptionGoodsInfo.remark != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, subscriptionGoodsInfo.remark);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || subscriptionGoodsInfo.planId != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, subscriptionGoodsInfo.planId);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || subscriptionGoodsInfo.offerId != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, subscriptionGoodsInfo.offerId);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || subscriptionGoodsInfo.type != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, LongSerializer.INSTANCE, subscriptionGoodsInfo.type);
        }
        // The flag's default is false, so false appears in output only when defaults are
        // requested.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || subscriptionGoodsInfo.trialAvailable) {
            beginStructure.encodeBooleanElement(serialDescriptor, 7, subscriptionGoodsInfo.trialAvailable);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
