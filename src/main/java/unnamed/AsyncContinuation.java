/*
 * Continuation for SqlExecutor.execute: on resumption it stores the result, sets the sign bit of
 * label, and re-enters execute with itself as the last argument.
 */
package unnamed;

public final class AsyncContinuation extends Continuation3 {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SqlExecutor.execute(null, 0, null, null, this);
    }

    public AsyncContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
