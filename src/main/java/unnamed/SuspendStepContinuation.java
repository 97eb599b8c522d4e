/*
 * Holds the saved state of a suspended availability wait. Resuming stores the result, sets the
 * sign bit of label, and calls awaitAvailability again with this continuation.
 */
package unnamed;

public final class SuspendStepContinuation extends Continuation3 {
    public RequestFactory owner;
    public int index;
    public Object result;
    public int label;

    public SuspendStepContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoreUtils.awaitAvailability(null, 0, this);
    }
}
