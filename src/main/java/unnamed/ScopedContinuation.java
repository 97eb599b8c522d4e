/*
 * Continuation state for ScopedRunner.run: resuming stores the result, sets the sign bit of label
 * and re-enters run with this object.
 */
package unnamed;

public final class ScopedContinuation extends Continuation3 {
    public Object result;
    public int label;
    public ScopedState state;
    public final ScopedRunner owner;
    
    public ScopedContinuation(ScopedRunner owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
