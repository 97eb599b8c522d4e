/*
 * Final MessageBuilderBase subtype that only passes its builder to the superclass constructor.
 */
package unnamed;

public final class ForwardingRequest extends MessageBuilderBase {

    public ForwardingRequest(final x7b builder) {
        super(builder);
    }
}
