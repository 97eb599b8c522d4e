/*
 * Continuation frame for PurchaseProcessor.saveActivityBuyRecord: when resumed, it stores the
 * result, sets the sign bit of label, and calls that method again, passing itself.
 */
package unnamed;

public final class ResultContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final PurchaseProcessor owner;

    public ResultContinuation(PurchaseProcessor owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.saveActivityBuyRecord(null, this);
    }
}
