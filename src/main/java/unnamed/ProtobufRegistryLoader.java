package unnamed;

public abstract class ProtobufRegistryLoader {
    /**
     * Null when protobuf's ExtensionRegistry cannot be loaded. The lookup runs once, at class
     * initialization.
     */
    public static final Class registryClass;

    static {
        Class found = null;
        try {
            found = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // Protobuf is not on the classpath; leave the class unset.
        }
        registryClass = found;
    }
}
