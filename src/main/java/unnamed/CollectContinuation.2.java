/*
 * Holds a paused flow collection's state: collector, index, label and last result. Resuming stores
 * the result and calls collect again on the same flow with itself.
 */
package unnamed;

public final class CollectContinuation extends Continuation3 {

    public Object result;
    public final Flow3 flow;
    public ValueCollector collector;
    public int index;
    public int label;

    public CollectContinuation(final Flow3 flow, final Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits, then passes this object back into
        // collect with a null first argument.
        this.label |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
