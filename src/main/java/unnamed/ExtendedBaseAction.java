/*
 * Adds nothing to BaseAction; its constructor only forwards the fallback ActionSource to the
 * superclass.
 */
package unnamed;

public final class ExtendedBaseAction extends BaseAction {

    public ExtendedBaseAction(ActionSource fallback) {
        super(fallback);
    }
}
