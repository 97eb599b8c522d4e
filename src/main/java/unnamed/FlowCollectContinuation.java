/*
 * Resumption frame for a suspended sample call: it stores the resumed result, sets the sign bit of
 * label and calls sample again on its owner with two zeros and itself.
 */
package unnamed;

public final class FlowCollectContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final SamplingOwner owner;

    public FlowCollectContinuation(SamplingOwner samplingOwner, Continuation3 continuation) {
        super(continuation);
        this.owner = samplingOwner;
    }@Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sample(0L, 0L, this);
    }
}
