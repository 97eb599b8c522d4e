/*
 * Adds nothing and passes the message straight to MessageBuilderBase.
 */
package unnamed;

public final class DelegatingHolder extends MessageBuilderBase {
    public DelegatingHolder(x7b message) {
        super(message);
    }
}
