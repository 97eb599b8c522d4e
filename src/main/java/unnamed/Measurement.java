/*
 * A message type holding a timestamp, a label that starts empty, and a bit field. One shared
 * default instance is created and registered with SettingsOwner when the class loads.
 */
package unnamed;

public final class Measurement extends SettingsOwner {
    private static final Measurement defaultInstance;
    private int bitField0;
    private long timestamp;
    private String label = "";

    public static Measurement getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method numbers are shifted down by one. For example, method 4 gives index 3 and a fresh
        // instance, 5 gives a builder over the default, 6 gives the default itself, and unknown
        // numbers give null.
        int index = method - 1;
        switch (index) {
            case 2: return new i3b(defaultInstance, "", new Object[]{"", "", ""});
            case 3: return new Measurement();
            case 4: return new Builder(defaultInstance);
            case 5: return defaultInstance;
            case 6: return defaultInstanceOf(Measurement.class);
            default: return null;
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    static {
        Measurement inst = new Measurement();
        defaultInstance = inst;
        SettingsOwner.registerDefaultInstance(Measurement.class, inst);
    }
}
