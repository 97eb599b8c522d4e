/*
 * A MessageBuilderBase subclass that adds nothing and passes its LiteMessage straight to the base
 * constructor.
 */
package unnamed;

public final class ExceptionBridge extends MessageBuilderBase {
    public ExceptionBridge(LiteMessage liteMessage) {
        super(liteMessage);
    }
}
