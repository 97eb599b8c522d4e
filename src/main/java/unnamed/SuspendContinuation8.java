/*
 * Continuation for SqlExecutor.execute. On resume it stores the result, sets the top bit of label,
 * calls execute again with null arguments and itself, and reports the call as suspended.
 */
package unnamed;

public final class SuspendContinuation8 extends Continuation3 {
    public Player owner;
    public ValueHolder state;
    public Object result;
    public int label;

    public SuspendContinuation8(Continuation2 continuation) {
        super(continuation);
    }

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        SqlExecutor.execute(null, null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
