package unnamed;

/**
 * Holds the saved result and label so the operation can resume from where it suspended.
 */
public final class StateMachine extends ContinuationBase {
    public Object result;

    public int label;

    public StateSnapshot state;

    public final SuspendingOperation operation;

    public StateMachine(SuspendingOperation operation, ContinuationBase completion) {
        super(completion);
        this.operation = operation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption so the operation continues from its saved state.
        label |= 0x80000000;
        return operation.execute(null, null, this);
    }
}
