/*
 * Suspension frame for CoroutineFlow.execute. It keeps a FlowState and a label across suspensions,
 * and resumes by calling execute again with itself after marking label's sign bit.
 */
package unnamed;

public final class SuspendWrapper2 extends Continuation3
{
    public final CoroutineFlow owner;
    public FlowState state;
    public Object result;
    public int label;
    
    public SuspendWrapper2(final CoroutineFlow owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
