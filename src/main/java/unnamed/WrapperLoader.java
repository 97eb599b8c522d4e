/*
 * Adds nothing to WrapperBase and only passes its delegate to the base constructor.
 */
package unnamed;

public final class WrapperLoader extends WrapperBase {

    public WrapperLoader(Delegate delegate) {
        super(delegate);
    }

}
