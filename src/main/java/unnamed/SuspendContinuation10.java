/*
 * Continuation for one suspending call on receiver: each resumption stores the incoming result,
 * flags the state and calls receiver.call again with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation10 extends ContinuationImplementation {
    public Object result;
    public int state;
    public final SuspendTarget receiver;

    public SuspendContinuation10(SuspendTarget receiver, CoroutineContinuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed after suspension.
        this.state |= Integer.MIN_VALUE;
        return this.receiver.call(null, this);
    }
}
