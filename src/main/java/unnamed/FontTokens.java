/*
 * Registers two boolean settings through the shared SettingRegistry factory when the class loads,
 * each defaulting to false.
 */
package unnamed;

public final class FontTokens {
    public static final BooleanSetting defaultFont;
    public static final BooleanSetting secondaryFont;

    static {
        final SettingFactory factory = SettingRegistry.factory;
        defaultFont = factory.booleanSetting("", false);
        secondaryFont = factory.booleanSetting("", false);
    }
}
