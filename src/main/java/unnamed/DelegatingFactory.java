/*
 * MessageBuilderBase subclass that only passes its x7b delegate to the superclass.
 */
package unnamed;

public final class DelegatingFactory extends MessageBuilderBase {
    public DelegatingFactory(x7b delegate) {
        super(delegate);
    }
}
