/*
 * Builder subclass that only passes the message to the LiteMessageBuilder constructor and adds
 * nothing more.
 */
package unnamed;

public final class ProtoBuilder extends LiteMessageBuilder {
    public ProtoBuilder(final LiteMessage message) {
        super(message);
    }
}
