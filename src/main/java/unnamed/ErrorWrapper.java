/*
 * Final subclass whose constructor only forwards its SettingsOwner parent to BaseSettingsWrapper.
 */
package unnamed;

public final class ErrorWrapper extends BaseSettingsWrapper {
    public ErrorWrapper(SettingsOwner parent) {
        super(parent);
    }
}
