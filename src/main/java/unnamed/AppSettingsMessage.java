/*
 * A message type whose single default instance is registered with SettingsOwner at class load;
 * dispatch serves numbered requests from that instance.
 */
package unnamed;

public final class AppSettingsMessage extends SettingsOwner {
    private static final AppSettingsMessage DEFAULT_INSTANCE = new AppSettingsMessage();
    // Field names are read reflectively through the message info.
    private int zzb;
    private boolean zze;
    private NestedSettings zzj;
    private boolean zzk;
    private boolean zzl;
    private PolicyMessage zzm;
    private boolean zzn;
    private ByteBlock zzd = ByteBlock.EMPTY;
    private String zzf = "";
    private MessageList zzg = ArrayMessageList.EMPTY;
    /**
     * Starts out sharing zzg's empty list, because field initializers run in declaration order and
     * zzg is already set by this point.
     */
    private MessageList zzh = zzg;
    private IntValues zzi = IntValueArray.EMPTY;

    static {
        SettingsOwner.registerDefault(AppSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static AppSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int op) {
        // Shifting by one maps op 3 to the info table, 4 to a new instance, 5 to a builder, 6 to
        // the default and 7 to a parser; any other op yields null.
        int op0 = op - 1;
        if (op0 != 2) {
            if (op0 != 3) {
                if (op0 != 4) {
                    if (op0 != 5) {
                        return op0 != 6 ? null : SettingsOwner.newParser(AppSettingsMessage.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new SettingsBuilder(DEFAULT_INSTANCE);
            }
            return new AppSettingsMessage();
        }
        Object[] os = {"", "", "", "", "", "", "", EnumCheck.INSTANCE, "", "", "", "", ""};
        return new MessageInfoTable(DEFAULT_INSTANCE, "", os);
    }

}
