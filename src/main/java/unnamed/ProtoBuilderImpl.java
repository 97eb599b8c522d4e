package unnamed;

/**
 * Concrete builder that passes its message type straight to MessageBuilderBase.
 */
public final class ProtoBuilderImpl extends MessageBuilderBase {

    public ProtoBuilderImpl(ProtoMessage messageType) {
        super(messageType);
    }
}
