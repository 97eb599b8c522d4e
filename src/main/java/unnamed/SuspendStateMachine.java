/*
 * Resumption record for Lists.suspendFor: on resume it stores the result, sets the label's sign
 * bit, and re-enters suspendFor with null, 0 and itself.
 */
package unnamed;

public final class SuspendStateMachine extends Continuation3 {
    public Object result;
    public int label;

    public SuspendStateMachine(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Lists.suspendFor(null, 0L, this);
    }
}
