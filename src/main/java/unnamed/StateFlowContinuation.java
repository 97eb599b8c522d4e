/*
 * Resumption frame for a suspended collect call: it stores the resumed result, sets the sign bit
 * of label and re-enters collect on its owner with a null collector and itself.
 */
package unnamed;

public final class StateFlowContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final StateFlowOwner owner;

    public StateFlowContinuation(StateFlowOwner stateFlowOwner, Continuation2 continuation) {
        super(continuation);
        this.owner = stateFlowOwner;
    }@Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
