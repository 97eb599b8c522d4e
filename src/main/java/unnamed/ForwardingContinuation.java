/*
 * Continuation that stores the value it is resumed with and re-enters SwitchingCollector.emit with
 * a null value and itself, so the owner carries on its emit.
 */
package unnamed;

public final class ForwardingContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public Object pending;
    public FlowCollector flowCollector;
    public int state;
    public final SwitchingCollector owner;

    public ForwardingContinuation(SwitchingCollector owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits before this object is passed back to
        // emit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
