/*
 * Suspension state for owner.execute: invokeSuspend stores the resumed value, sets the top bit of
 * label, and calls execute again with this object and a null first argument.
 */
package unnamed;

public final class ContinuationState4 extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public ContinuationState4(SuspendOwner owner, CallerContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.execute(null, this);
    }
}
