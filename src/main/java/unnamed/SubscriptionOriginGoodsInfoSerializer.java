/*
 * Converts SubscriptionOriginGoodsInfo to and from a structured form with five fields. One
 * instance, built in the static block, owns a descriptor that lists id, offerId, price, projectId
 * and type at indexes 0 to 4. deserialize, serialize and childSerializers all address fields by
 * those same indexes, so adding or reordering a field means updating all three and the descriptor.
 * Every field is nullable, and a field left out of the input stays null.
 */
package unnamed;

public final class SubscriptionOriginGoodsInfoSerializer implements GeneratedSerializer {
    public static final SubscriptionOriginGoodsInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SubscriptionOriginGoodsInfoSerializer obj = new SubscriptionOriginGoodsInfoSerializer();
        INSTANCE = obj;

        // The descriptor takes this very instance, and its declared element count 5 must equal the
        // number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.altetra.core.network.model.subscription.SubscriptionOriginGoodsInfo", obj, 5);

        // The call order fixes each name's index, id 0 through type 4, which is what the switch
        // cases and encode calls rely on; true marks each element optional.
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("offerId", true);
        pluginGeneratedSerialDescriptor.addElement("price", true);
        pluginGeneratedSerialDescriptor.addElement("projectId", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);

        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean decoding = true;
        // Each decoded element index i sets bit 1 << i. For example, input holding only offerId
        // and type gives 2 | 16 = 18, which goes to the constructor as its first argument.
        int mask = 0;
        Long id = null;
        String offerId = null;
        Double price = null;
        String projectId = null;
        Long type = null;
        while (decoding) {
            // The decoder reports the next element present in the input, so fields may arrive in
            // any order and any subset; -1 means none are left.
            int elementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (elementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The variable's current value is passed in as the previous value, and each
                    // index sets only its own mask bit.
                    id = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 0, LongSerializer.INSTANCE, id);
                    mask |= 1;
                    break;
                case 1:
                    offerId = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, offerId);
                    mask |= 2;
                    break;
                case 2:
                    price = (Double) beginStructure.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, price);
                    mask |= 4;
                    break;
                case 3:
                    projectId = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, projectId);
                    mask |= 8;
                    break;
                case 4:
                    type = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, type);
                    mask |= 16;
                    break;
                default:
                    // Any index outside 0 to 4 is passed to throwUnknownField; if that returns,
                    // deserialize returns null without calling endStructure.
                    CrashReportEnqueuer.throwUnknownField(elementIndex);
                    return null;
            }
        }
        // endStructure is reached only after the -1 index, and it closes the structure opened
        // above.
        beginStructure.endStructure(descriptor);
        return new SubscriptionOriginGoodsInfo(mask, id, offerId, price, projectId, type);
    }

    @Override
    public final Serializer[] childSerializers() {
        final LongSerializer aLong = LongSerializer.INSTANCE;
        // The order must match the element indexes: Long, String, Double, String, Long, each
        // wrapped as nullable.
        return new Serializer[] { BuiltinSerializers.nullable(aLong), BuiltinSerializers.nullable(StringSerializer.INSTANCE), BuiltinSerializers.nullable(DoubleSerializer.INSTANCE), BuiltinSerializers.nullable(StringSerializer.INSTANCE), BuiltinSerializers.nullable(aLong) };
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        final SubscriptionOriginGoodsInfo subscriptionOriginGoodsInfo = (SubscriptionOriginGoodsInfo) obj;
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Each field is written when shouldEncodeElementDefault is true or the field is non-null;
        // with id null and that check false, index 0 is left out of the output.
        if (beginStructure.shouldEncodeElementDefault(descriptor) || subscriptionOriginGoodsInfo.id != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, LongSerializer.INSTANCE, subscriptionOriginGoodsInfo.id);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || subscriptionOriginGoodsInfo.offerId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, subscriptionOriginGoodsInfo.offerId);
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor) || subscriptionOriginGoodsInfo.price != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, subscriptionOriginGoodsInfo.price);
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor) || subscriptionOriginGoodsInfo.projectId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, subscriptionOriginGoodsInfo.projectId);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || subscriptionOriginGoodsInfo.type != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, subscriptionOriginGoodsInfo.type);
        }
        // Runs after all five checks, whether or not any field was written.
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return SubscriptionOriginGoodsInfoSerializer.descriptor;
    }
}
