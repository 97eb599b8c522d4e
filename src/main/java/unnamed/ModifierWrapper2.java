/*
 * Final wrapper that only passes its delegate to WrapperBase.
 */
package unnamed;

public final class ModifierWrapper2 extends WrapperBase {
    public ModifierWrapper2(Delegate delegate) {
        super(delegate);
    }
}
