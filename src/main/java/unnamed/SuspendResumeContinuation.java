/*
 * Resumption state for a SuspendDelegate: it saves the result, sets the sign bit of label, and
 * re-enters the delegate's invoke with itself.
 */
package unnamed;

public final class SuspendResumeContinuation extends Continuation3 {
    public int label;
    public final SuspendDelegate delegate;
    public Object result;

    public SuspendResumeContinuation(SuspendDelegate delegate, Continuation2 continuation2) {
        super(continuation2);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
