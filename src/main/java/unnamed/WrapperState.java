/*
 * Thin builder over a generated message, adding nothing to its base.
 */
package unnamed;

public final class WrapperState extends MessageBuilderBase {
    public WrapperState(GeneratedMessageLite message) {
        super(message);
    }
}
