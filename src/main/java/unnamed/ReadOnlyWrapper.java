/*
 * Adds nothing to WrapperBase and only passes the target on.
 */
package unnamed;

public final class ReadOnlyWrapper extends WrapperBase {
    public ReadOnlyWrapper(WrapperTarget target) {
        super(target);
    }
}
