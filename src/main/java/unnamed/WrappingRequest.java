/*
 * A settings wrapper that only passes its owner to BaseSettingsWrapper.
 */
package unnamed;

public final class WrappingRequest extends BaseSettingsWrapper {
    public WrappingRequest(SettingsOwner owner) {
        super(owner);
    }
}
