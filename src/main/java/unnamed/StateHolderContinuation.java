/*
 * Continuation that stores the resumed result, sets the top bit of suspendState and re-enters
 * StateHolder.process with null arguments and itself.
 */
package unnamed;

public final class StateHolderContinuation extends Continuation3 {
    public Object result;
    public int suspendState;
    public final StateHolder owner;

    public StateHolderContinuation(StateHolder stateHolder, Continuation3 continuation) {
        super(continuation);
        this.owner = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set; the lower bits are left unchanged for process to read.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
