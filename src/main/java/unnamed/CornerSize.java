/*
 * Adds nothing to its base class; the constructor only passes the owner up.
 */
package unnamed;

public final class CornerSize extends BaseSettingsWrapper {
    public CornerSize(SettingsOwner settingsOwner) {
        super(settingsOwner);
    }
}
