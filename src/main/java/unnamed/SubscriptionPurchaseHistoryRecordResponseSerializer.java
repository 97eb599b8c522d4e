/*
 * Reads and writes a subscription purchase history record through a descriptor of six elements,
 * decoding them in whatever order the input gives. Encoding writes each element only when it
 * differs from its default or the format asks for defaults.
 */
package unnamed;

public final class SubscriptionPurchaseHistoryRecordResponseSerializer implements fo3 {
    public static final SubscriptionPurchaseHistoryRecordResponseSerializer instance = new SubscriptionPurchaseHistoryRecordResponseSerializer();
    private static final nd8 descriptor;

    static {
        // The element count 6 must match the six k calls below; indices 0 to 5 follow this order
        // in b, c and d.
        o77 serialDescriptor = new o77("com.altetra.core.network.model.subscription.SubscriptionPurchaseHistoryRecordResponse", instance, 6);
        serialDescriptor.k("orderId", true);
        serialDescriptor.k("createTime", true);
        serialDescriptor.k("type", true);
        serialDescriptor.k("projectId", true);
        serialDescriptor.k("offerId", true);
        serialDescriptor.k("remarks", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object b(cb2 decoder) {
        nd8 descriptor = SubscriptionPurchaseHistoryRecordResponseSerializer.descriptor;
        mt1 composite = decoder.c(descriptor);
        // Each element read sets one bit, from 1 for orderId up to 0x20 for remarks, and the mask
        // is passed to the record constructor alongside the values. Example: input holding only
        // orderId and type gives 1 | 4 = 5.
        int mask = 0;
        int type = 0;
        String orderId = null;
        String projectId = null;
        String offerId = null;
        String remarks = null;
        long createTime = 0L;
        boolean reading = true;
        // Decoding loops over element indices until composite.i returns -1; unread fields keep
        // their initial values of null, 0 and 0L.
        while (reading) {
            int index = composite.i(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    orderId = composite.n(descriptor, 0);
                    mask |= 1;
                    continue;
                case 1:
                    createTime = composite.D(descriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    type = composite.s(descriptor, 2);
                    mask |= 4;
                    continue;
                case 3:
                    projectId = composite.n(descriptor, 3);
                    mask |= 8;
                    continue;
                case 4:
                    offerId = (String) composite.x(descriptor, 4, ry8.a, offerId);
                    mask |= 0x10;
                    continue;
                case 5:
                    remarks = (String) composite.x(descriptor, 5, ry8.a, remarks);
                    mask |= 0x20;
                    continue;
                default:
                    // An index outside 0 to 5 goes to CrashReportEnqueuer.throwUnknownField; the
                    // null return is reached only if that call returns.
                    CrashReportEnqueuer.throwUnknownField(index);
                    return null;
            }
        }

        // composite.a ends the structure and must follow the loop, both when decoding here and
        // when encoding in d.
        composite.a(descriptor);
        return new SubscriptionPurchaseHistoryRecord(mask, orderId, createTime, type, projectId, offerId, remarks);
    }

    @Override
    public final Serializer[] c() {
        // Serializers are listed in element index order; offerId and remarks are wrapped by y75.m,
        // matching how b reads them with composite.x rather than composite.n.
        ry8 stringSerializer = ry8.a;
        Serializer nullableOfferId = y75.m(stringSerializer);
        Serializer nullableRemarks = y75.m(stringSerializer);
        return new Serializer[]{stringSerializer, r25.a, d74.a, stringSerializer, nullableOfferId, nullableRemarks};
    }

    @Override
    public final void d(ax2 encoder, Object value) {
        SubscriptionPurchaseHistoryRecord record = (SubscriptionPurchaseHistoryRecord) value;
        String remarks = record.remarks;
        String offerId = record.offerId;
        String projectId = record.projectId;
        int type = record.type;
        long createTime = record.createTime;
        String orderId = record.orderId;
        nd8 descriptor = SubscriptionPurchaseHistoryRecordResponseSerializer.descriptor;
        nt1 composite = encoder.c(descriptor);
        // fields equal to their defaults are written only when the format asks for defaults
        if (composite.f(descriptor) || !Objects2.equal(orderId, "")) {
            composite.v(descriptor, 0, orderId);
        }

        // createTime and type are skipped when -1, while the string fields are skipped when equal
        // to the empty string; a null offerId or remarks is not equal to it and is still written.
        if (composite.f(descriptor) || createTime != -1L) {
            composite.j(descriptor, 1, createTime);
        }

        if (composite.f(descriptor) || type != -1) {
            composite.u(2, type, descriptor);
        }

        if (composite.f(descriptor) || !Objects2.equal(projectId, "")) {
            composite.v(descriptor, 3, projectId);
        }

        if (composite.f(descriptor) || !Objects2.equal(offerId, "")) {
            composite.y(descriptor, 4, ry8.a, offerId);
        }

        if (composite.f(descriptor) || !Objects2.equal(remarks, "")) {
            composite.y(descriptor, 5, ry8.a, remarks);
        }

        composite.a(descriptor);
    }

    @Override
    public final nd8 e() {
        return descriptor;
    }
}
