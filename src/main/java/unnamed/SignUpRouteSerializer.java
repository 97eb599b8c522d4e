/*
 * Serializer for a SignUp route with two optional fields: stackWithPrevious, a boolean at index 0,
 * and registerSource, a LinkPayload at index 1. Decoding reads indexed fields until -1, records in
 * a bit mask which ones arrived, and passes that mask to SignUp. Encoding skips fields left at
 * false or null.
 */
package unnamed;

public final class SignUpRouteSerializer implements fo3 {
    public static final SignUpRouteSerializer INSTANCE;
    private static final nd8 descriptor;

    static {
        SignUpRouteSerializer signUpRouteSerializer = new SignUpRouteSerializer();
        INSTANCE = signUpRouteSerializer;
        o77 generatedDescriptor = new o77("com.altetra.feature.auth.api.AuthRoutes.SignUp", signUpRouteSerializer, 2);
        // The order of these k calls sets the indexes 0 and 1 that b and d use. The true flag
        // marks each element optional.
        generatedDescriptor.k("stackWithPrevious", true);
        generatedDescriptor.k("registerSource", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final nd4[] a() {
        return r00.i;
    }

    @Override
    public final Object b(cb2 decoder) {
        nd8 serialDescriptor = descriptor;
        mt1 composite = decoder.c(serialDescriptor);
        LazySerializer[] serializers = SignUp.childSerializers;
        boolean stackWithPrevious = false;
        LinkPayload linkPayload = null;
        boolean reading = true;
        // Bit 1 records stackWithPrevious and bit 2 records registerSource. For example, input
        // carrying only registerSource yields mask 2.
        int mask = 0;
        while (reading) {
            int index = composite.i(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                stackWithPrevious = composite.z(serialDescriptor, 0);
                mask |= 1;
            } else {
                if (index != 1) {
                    // Any other index is an unknown field. The return null is reached only if
                    // throwUnknownField returns.
                    CrashReportEnqueuer.throwUnknownField(index);
                    return null;
                }
                linkPayload = (LinkPayload) composite.x(serialDescriptor, 1, (nd4) serializers[1].getValue(), linkPayload);
                mask |= 2;
            }
        }
        composite.a(serialDescriptor);
        return new SignUp(mask, stackWithPrevious, linkPayload);
    }

    @Override
    public final nd4[] c() {
        // registerSource's serializer is wrapped by y75.m because its value may be null, while
        // stackWithPrevious uses uo0.a.
        nd4 registerSourceSerializer = y75.m((nd4) SignUp.childSerializers[1].getValue());
        return new nd4[]{uo0.a, registerSourceSerializer};
    }

    @Override
    public final void d(ax2 encoder, Object obj) {
        SignUp signUp = (SignUp) obj;
        signUp.getClass();
        LinkPayload linkPayload = signUp.registerSource;
        boolean stackWithPrevious = signUp.stackWithPrevious;
        nd8 serialDescriptor = descriptor;
        nt1 composite = encoder.c(serialDescriptor);
        LazySerializer[] serializers = SignUp.childSerializers;
        // A field is written when composite.f returns true or when its value differs from the
        // default of false or null.
        if (composite.f(serialDescriptor) || stackWithPrevious) {
            composite.n(serialDescriptor, 0, stackWithPrevious);
        }
        if (composite.f(serialDescriptor) || linkPayload != null) {
            composite.y(serialDescriptor, 1, (nd4) serializers[1].getValue(), linkPayload);
        }
        composite.a(serialDescriptor);
    }

    @Override
    public final nd8 e() {
        return descriptor;
    }
}
