/*
 * Subclass of MessageBuilderBase adding nothing; only passes the message up.
 */
package unnamed;

public final class WrappedEnvelope extends MessageBuilderBase {
    public WrappedEnvelope(MessageBase message) {
        super(message);
    }
}
