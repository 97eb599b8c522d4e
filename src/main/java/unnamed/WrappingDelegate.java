/*
 * Message builder that starts from the given default message instance.
 */
package unnamed;

public final class WrappingDelegate extends MessageBuilderBase {
    public WrappingDelegate(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
