/*
 * Holds a shared default text style, built once by copying TextStyleConfig.DEFAULT with fixed
 * overrides.
 */
package unnamed;

public abstract class DefaultSpanStyle {
    public static final TextStyleConfig DEFAULT_STYLE = TextStyleConfig.copyDefault(TextStyleConfig.DEFAULT, 0L, 0L, null, null, 0L, 0L, DefaultColor.INSTANCE, new FontSettings(0, 0, FontSettingsHolder.DEFAULT), 15204351);
}
