/*
 * Resumes a suspended call to owner.request. invokeSuspend stores the outcome in result, flags
 * state, then calls request again with 0L, null and this continuation.
 */
package unnamed;

public final class SuspendContinuation12 extends BaseContinuation {
    public int state;
    public Object result;
    public final StateSource owner;

    public SuspendContinuation12(StateSource scope, BaseContinuation continuation) {
        super(continuation);
        owner = scope;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // Set the sign bit to mark this continuation as resumed
        state |= Integer.MIN_VALUE;
        return owner.request(0L, null, this);
    }
}
