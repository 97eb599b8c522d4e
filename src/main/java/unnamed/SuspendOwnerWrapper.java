/*
 * Suspension frame for SuspendTask.execute. It stores the resumed result, sets the sign bit of
 * label, and calls execute again with itself to continue.
 */
package unnamed;

public final class SuspendOwnerWrapper extends Continuation3 {
    public final SuspendTask owner;
    public Object result;
    public int label;

    public SuspendOwnerWrapper(final SuspendTask owner, final Continuation2 continuation) {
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
