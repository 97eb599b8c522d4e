/*
 * Message builder over a given message instance that adds nothing beyond its base class.
 */
package unnamed;

public final class StateWrapper extends MessageBuilderBase {
    public StateWrapper(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
