/*
 * Stores one focus flag in a static field shared across the process; getCanFocus throws until
 * setCanFocus has run at least once.
 */
package unnamed;

public final class CanFocusState implements Focusable {
    /**
     * Null means never written.
     */
    public static Boolean canFocusValue;
    public static final CanFocusState instance = new CanFocusState();

    @Override
    public final boolean getCanFocus() {
        Boolean bool = canFocusValue;
        if (bool != null) {
            return bool.booleanValue();
        }
        throw ErrorLogBuilder.buildException("canFocus is read before it is written");
    }

    @Override
    public final void setCanFocus(boolean z) {
        canFocusValue = Boolean.valueOf(z);
    }
}
