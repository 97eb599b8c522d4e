/*
 * Continuation for owner.execute. invokeSuspend saves the result, sets the top bit of label and
 * re-enters execute with a null first argument and this continuation, passing back whatever
 * execute returns.
 */
package unnamed;

public final class ResumeContinuation6 extends Continuation3 {
    public Object result;
    public TimedEvent resultState;
    public ItemLoading coroutineContext;
    public int label;
    public final ResultOwner owner;

    public ResumeContinuation6(ResultOwner prefetchBitmapsUseCase, Continuation3 continuation) {
        super(continuation);
        this.owner = prefetchBitmapsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
