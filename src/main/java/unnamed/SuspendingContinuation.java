package unnamed;

public final class SuspendingContinuation extends Continuation3 {
    public PurchaseResult flow;
    public Object result;
    public final PurchaseProcessor owner;
    public int label;

    public SuspendingContinuation(PurchaseProcessor owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entering processPurchaseResult, which receives null arguments and this
        // continuation.
        this.result = result;
        // Sign bit marks the continuation as resumed before re-entering the state machine.
        this.label |= 0x80000000;
        return this.owner.processPurchaseResult(null, null, this);
    }
}
