/*
 * Resumption state for PurchaseProcessor.deleteRecoverableOrders. On resume it stores the result,
 * sets label's top bit and calls that method again with itself, passing null first.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation3 {
    public Object result;
    public int label;
    public final PurchaseProcessor processor;

    public SuspendContinuation2(PurchaseProcessor purchaseProcessor, Continuation3 continuation3) {
        super(continuation3);
        this.processor = purchaseProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.processor.deleteRecoverableOrders(null, this);
    }
}
