/*
 * Message type with a shared default instance that is registered with SettingsOwner once, when the
 * class loads. dynamicMethod hands out the message info, new instances, builders, the default
 * instance or a parser, depending on its flag. getMode and getScope turn the stored ints into
 * values that are never 0.
 */
package unnamed;

public final class ProtoRecord extends SettingsOwner {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int mode;
    private int scope;
    private int count;
    private int bitField;

    static {
        ProtoRecord defaultInstance = new ProtoRecord();
        DEFAULT_INSTANCE = defaultInstance;
        SettingsOwner.registerDefaultInstance(ProtoRecord.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int flag) {
        // Cases are chosen on flag minus one. Flag 3 gives the RawMessageInfo, 4 a new record, 5 a
        // builder, 6 the default instance and 7 a parser. Any other flag gives null.
        switch (flag - 1) {
            case 2:
                Object[] objects = new Object[]{"", "", ProtoFields.modeVerifier, "", ProtoFields.scopeVerifier, "", ProtoFields.countVerifier};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return createParser(ProtoRecord.class);
            default:
                return null;
        }
    }

    /**
     * The stored mode goes through remapOrdinal, and a result of 0 is reported as 1.
     */
    public final int getMode() {
        int remapOrdinal = UtilityHelpers.remapOrdinal(this.mode);
        if (remapOrdinal == 0) {
            return 1;
        }
        return remapOrdinal;
    }

    /**
     * Stored values 0, 1 and 2 map to 1, 2 and 3. Any other value falls to 0, which is then
     * reported as 1, so a scope of 5 reads as 1.
     */
    public final int getScope() {
        int value;
        switch (this.scope) {
            case 0:
                value = 1;
                break;
            case 1:
                value = 2;
                break;
            case 2:
                value = 3;
                break;
            default:
                value = 0;
        }

        return value != 0 ? value : 1;
    }
}
