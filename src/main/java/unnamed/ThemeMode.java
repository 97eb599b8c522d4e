/*
 * Three theme choices, AUTO, LIGHT and DARK, in that ordinal order.
 */
package unnamed;

public enum ThemeMode {
    AUTO,
    LIGHT,
    DARK;

    ThemeMode() {
    }
}
