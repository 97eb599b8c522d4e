/*
 * Concrete final subclass that passes its WrapperParent and WrapperContent straight to
 * BoundWrapperBase.
 */
package unnamed;

public final class BoundWrapper extends BoundWrapperBase {
    public BoundWrapper(WrapperParent parent, WrapperContent content) {
        super(parent, content);
    }
}
