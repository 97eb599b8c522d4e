/*
 * Protobuf-lite message holding a flag word, a boolean and three strings that start empty. One
 * default instance is built and registered at class load, and p hands out that instance, fresh
 * copies, builders or message info on request.
 */
package unnamed;

public final class TrackingMessage extends GeneratedMessageLite {

    private static final TrackingMessage DEFAULT_INSTANCE;
    private int flags;
    private boolean enabled;
    private String title;
    private String subtitle;
    private String footer;

    public TrackingMessage() {
        title = "";
        subtitle = "";
        footer = "";
    }

    static {
        TrackingMessage trackingMessage = new TrackingMessage();
        DEFAULT_INSTANCE = trackingMessage;
        GeneratedMessageLite.registerDefaultInstance(TrackingMessage.class, trackingMessage);
    }

    @Override
    public final Object p(int methodToInvoke) {
        // methodToInvoke minus 1 picks the action: 2 gives message info, 3 a new instance, 4 a
        // builder from the default, 5 the default itself; any other value returns null.
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TrackingMessage();
            case 4:
                return new TrackingMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
