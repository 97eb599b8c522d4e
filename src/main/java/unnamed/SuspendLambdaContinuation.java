/*
 * Resumption frame for a suspended loadPage call: it keeps the resumed result, sets the sign bit
 * of label and calls loadPage(0) again on the owning PagerController with itself.
 */
package unnamed;

public final class SuspendLambdaContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final PagerController owner;

    public SuspendLambdaContinuation(PagerController owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }@Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadPage(0, this);
    }
}
