/*
 * Holds the saved state of a suspended purchase flow. On resume it records the result, sets the
 * sign bit of label, and calls runSuspendingPurchase again with this object as the only non-null
 * argument.
 */
package unnamed;

public final class SuspendFlowContinuation extends Continuation3 {
    public PurchaseContinuation owner;
    public UploadSetupSessionSnapshot session;
    public Object result;
    public int label;

    public SuspendFlowContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SubscriptionUtils.runSuspendingPurchase(null, null, null, null, this);
    }
}
