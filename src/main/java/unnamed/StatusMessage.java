/*
 * Message holding an integer version and a status code stored as its number. The static block
 * registers the shared default instance with x7b.k. p then serves that instance, fresh instances
 * or s8c builders on request.
 */
package unnamed;

public final class StatusMessage extends x7b {
    private static final StatusMessage DEFAULT_INSTANCE;
    private int version_;
    private int status_;

    static {
        StatusMessage message = new StatusMessage();
        DEFAULT_INSTANCE = message;
        x7b.k(StatusMessage.class, message);
    }

    public final int getVersion() {
        return this.version_;
    }

    public final StatusCode getStatus() {
        StatusCode value = StatusCode.forNumber(this.status_);
        // A stored number with no matching StatusCode reads back as UNRECOGNIZED rather than null.
        return value == null ? StatusCode.UNRECOGNIZED : value;
    }

    public static s8c newBuilder() {
        return (s8c) DEFAULT_INSTANCE.q();
    }

    /**
     * UNRECOGNIZED has no number to store, so it goes through a8b.b() before status_ is touched.
     * Any other code stores its value.
     */
    public static void setStatus(StatusMessage message, StatusCode value) {
        if (value == StatusCode.UNRECOGNIZED) {
            a8b.b();
            throw null;
        }
        message.status_ = value.value;
    }

    public static void setVersion(StatusMessage message, int value) {
        message.version_ = value;
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(int method) {
        // The code is shifted down by one. p(3) gives an s8b over the default instance, p(4) a
        // fresh StatusMessage, p(5) a builder, p(6) the default itself, and p(1), p(2) and p(7)
        // give null.
        switch (method - 1) {
            case 2: {
                Object[] objects = { "", "" };
                return new s8b(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new StatusMessage();
            }
            case 4: {
                return new s8c(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 0:
            case 1:
            case 6: {
                return null;
            }
        }
        return null;
    }
}
