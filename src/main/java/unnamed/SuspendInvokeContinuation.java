/*
 * Continuation that re-enters owner.deleteOrder when it is resumed.
 */
package unnamed;

public final class SuspendInvokeContinuation extends Continuation3 {
    public Object result;
    public int resumeState;
    public final DelegatingWrapper owner;
    public String name;

    public SuspendInvokeContinuation(DelegatingWrapper delegatingWrapper, Continuation3 completion) {
        super(completion);
        this.owner = delegatingWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resumeState. It then calls deleteOrder again with null and zero
        // arguments, passing this continuation, which now holds the resumed result.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.deleteOrder(null, null, null, 0L, this);
    }
}
