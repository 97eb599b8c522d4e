/*
 * A generated-style message with four string fields that start empty and an int version. A default
 * instance is built once and registered with SettingsOwner when the class loads. dynamicMethod
 * answers the framework's numbered requests: parser, default instance, builder, new instance or
 * schema info.
 */
package unnamed;

public final class RequestInfo extends SettingsOwner
{
    private static final RequestInfo DEFAULT_INSTANCE;
    private int bitField0;
    private String name;
    private String type;
    private String value;
    private String message;
    private int version;

    public RequestInfo() {
        this.name = "";
        this.type = "";
        this.value = "";
        this.message = "";
    }

    public static RequestInfo getDefaultInstance() {
        return RequestInfo.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // The request number is shifted down by one. So 7 returns the parser, 6 the default
        // instance, 5 a builder, 4 a new empty message and 3 the raw message info. Any other
        // number returns null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                return SettingsOwner.parserFor(RequestInfo.class);
            }
            case 5: {
                return RequestInfo.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(RequestInfo.DEFAULT_INSTANCE);
            }
            case 3: {
                return new RequestInfo();
            }
            case 2: {
                return new RawMessageInfo(RequestInfo.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "" });
            }
        }
    }
    
    public final int getVersion() {
        return this.version;
    }
    
    public final String getMessage() {
        return this.message;
    }
    
    static {
        // Registration happens in the static initializer, so the default instance exists before
        // getDefaultInstance or dynamicMethod can return it.
        SettingsOwner.registerDefaultInstance(RequestInfo.class, DEFAULT_INSTANCE = new RequestInfo());
    }
}
