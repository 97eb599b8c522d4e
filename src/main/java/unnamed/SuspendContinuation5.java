/*
 * Continuation state for PurchaseProcessor.saveNextSubscription. It records the resumed result and
 * calls that method again, passing itself.
 */
package unnamed;

public final class SuspendContinuation5 extends ez1 {
    public Object result;
    public int label;
    public final PurchaseProcessor owner;

    public SuspendContinuation5(PurchaseProcessor purchaseProcessor, ez1 continuation) {
        super(continuation);
        this.owner = purchaseProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering the method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveNextSubscription(null, this);
    }
}
