/*
 * Resumption state for SuspendCaller.call: it saves the result, sets the sign bit of label, and
 * re-enters call on its owner with itself as the continuation.
 */
package unnamed;

public final class SuspendCallContinuation extends Continuation3 {
    public int label;
    public final SuspendCaller owner;
    public ValueHolder state;
    public Object result;

    public SuspendCallContinuation(SuspendCaller caller, Continuation3 continuation) {
        super(continuation);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.call(null, null, null, null, null, this);
    }
}
