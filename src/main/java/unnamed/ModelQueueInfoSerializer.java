/*
 * Serializer for a record with two int elements: count at index 0 and bits at index 1. Decoding
 * reads element indices until -1, records which fields arrived in a bitmask, and builds
 * ModelQueueInfo from that mask and the two values. Encoding writes each field only when its value
 * is nonzero or composite.f reports true.
 */
package unnamed;

public final class ModelQueueInfoSerializer implements fo3 {
    public static final ModelQueueInfoSerializer INSTANCE = new ModelQueueInfoSerializer();

    private static final nd8 descriptor;

    static {
        o77 serialDescriptor = new o77("com.altetra.core.network.model.model.ModelQueueInfo", INSTANCE, 2);
        serialDescriptor.k("count", true);
        serialDescriptor.k("bits", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object b(cb2 decoder) {
        nd8 serialDescriptor = descriptor;
        mt1 composite = decoder.c(serialDescriptor);
        boolean reading = true;
        int bits = 0;
        int count = 0;
        // seen gets one bit per field read: 1 for count and 2 for bits. For example, input holding
        // only bits gives seen 2 and leaves count at 0.
        int seen = 0;
        while (reading) {
            int index = composite.i(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    count = composite.s(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    bits = composite.s(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    // Any index other than -1, 0 or 1 is passed to i48.f, and the method returns
                    // null.
                    i48.f(index);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        // The composite reader is ended only after the loop, before the object is built.
        composite.a(serialDescriptor);
        return new ModelQueueInfo(seen, count, bits);
    }

    @Override
    public final nd4[] c() {
        // Both elements share the one int serializer d74.a, listed in index order.
        nd4 intSerializer = d74.a;
        return new nd4[]{intSerializer, intSerializer};
    }

    @Override
    public final void d(ax2 encoder, Object value) {
        ModelQueueInfo info = (ModelQueueInfo) value;

        info.getClass();
        nd8 serialDescriptor = descriptor;
        nt1 composite = encoder.c(serialDescriptor);
        // A zero value is skipped unless composite.f is true. For example, count 0 with bits 5
        // writes only index 1.
        if (composite.f(serialDescriptor) || info.count != 0) {
            composite.u(0, info.count, serialDescriptor);
        }
        if (composite.f(serialDescriptor) || info.bits != 0) {
            composite.u(1, info.bits, serialDescriptor);
        }
        composite.a(serialDescriptor);
    }

    @Override
    public final nd8 e() {
        return descriptor;
    }
}
