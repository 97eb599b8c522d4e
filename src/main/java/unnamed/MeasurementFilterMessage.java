/*
 * Message type with one int field, sourceType_, built around a single default instance that is
 * handed to x7b.k when the class loads. Callers set the field through the static setter and read
 * it with getSourceType. Builders and fresh instances come from p.
 */
package unnamed;

public final class MeasurementFilterMessage extends x7b {
    private static final MeasurementFilterMessage DEFAULT_INSTANCE;
    private int sourceType_;

    static {
        MeasurementFilterMessage defaultInstance = new MeasurementFilterMessage();
        DEFAULT_INSTANCE = defaultInstance;
        x7b.k(MeasurementFilterMessage.class, defaultInstance);
    }

    public static e6c newBuilder() {
        return (e6c) DEFAULT_INSTANCE.q();
    }

    public static MeasurementFilterMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes directly into whichever message is given, and that includes the shared default
     * instance if it is the one passed.
     */
    public static void setSourceType(MeasurementFilterMessage message, int sourceType) {
        message.sourceType_ = sourceType;
    }

    /**
     * Dispatches on i-1. A value of 2 gives an s8b over the default instance with a one-element
     * empty-string table, 3 a new instance, 4 a new e6c, 5 the default instance, and anything else
     * null. For example, p(5) yields an e6c.
     */
    public final Object p(int i) {
        int i2 = i - 1;
        if (i2 == 2) {
            Object[] objArr = new Object[]{""};
            MeasurementFilterMessage defaultInstance = DEFAULT_INSTANCE;
            return new s8b(defaultInstance, "", objArr);
        } else if (i2 != 3) {
            if (i2 != 4) {
                if (i2 != 5) {
                    return null;
                } else {
                    return DEFAULT_INSTANCE;
                }
            } else {
                return new e6c(DEFAULT_INSTANCE);
            }
        } else {
            return new MeasurementFilterMessage();
        }
    }

    public final int getSourceType() {
        return this.sourceType_;
    }
}
