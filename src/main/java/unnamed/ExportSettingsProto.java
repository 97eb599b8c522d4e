/*
 * Message class whose shared default instance is registered with SettingsOwner in a static block;
 * dispatch answers the operation codes that the base class asks for.
 */
package unnamed;

public final class ExportSettingsProto extends SettingsOwner {
    private static final ExportSettingsProto DEFAULT_INSTANCE = new ExportSettingsProto();
    private int bitField0;
    private int syntaxVersion = 1;
    private ProtoList fields = ProtoLists.EMPTY;
    
    static {
        SettingsOwner.registerDefault(ExportSettingsProto.class, DEFAULT_INSTANCE);
    }
    
    @Override
    public final Object dispatch(int operation) {
        // The switch is on operation minus one. Operation 3 returns schema info, 4 a new empty
        // message, 5 a builder over the default instance, 6 the default instance itself and 7 a
        // parser; any other code returns null.
        switch (operation - 1) {
            case 2: {
                Object[] objectInfoFields = new Object[]{
                        "",
                        "",
                        FieldTypes.VALUE_CHECK,
                        "",
                        SchemaClass.class
                };
                ExportSettingsProto defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objectInfoFields);
            }
            case 3: {
                return new ExportSettingsProto();
            }
            case 4: {
                return new SettingsBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                return SettingsOwner.createParser(ExportSettingsProto.class);
            }
            default: {
                return null;
            }
        }
    }
}
