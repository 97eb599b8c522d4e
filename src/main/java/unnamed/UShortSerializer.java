/*
 * Serializer for the kotlin.UShort primitive, keeping one shared instance and one SHORT-kind
 * descriptor that is created once. deserialize reads through the descriptor and wraps the result
 * in nz9. serialize writes the field a of an nz9 value.
 */
package unnamed;

public final class UShortSerializer implements Serializer {
    public static final UShortSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        INSTANCE = new UShortSerializer();
        descriptor = UiHelpers.createPrimitive(PrimitiveKinds.SHORT, "kotlin.UShort");
    }

    @Override
    public final Object deserialize(final cb2 decoder) {
        return new nz9(decoder.q(UShortSerializer.descriptor).B());
    }

    @Override
    public final nd8 getDescriptor() {
        return UShortSerializer.descriptor;
    }

    @Override
    public final void serialize(final ax2 encoder, final Object o) {
        // o must be an nz9, otherwise the cast throws ClassCastException.
        encoder.m(UShortSerializer.descriptor).i(((nz9)o).a);
    }
}
