/*
 * Resume state for a suspended scroll call. On resume it stores the result, sets the top bit of
 * state and re-enters scroller.scroll with itself as the continuation.
 */
package unnamed;

public final class ResumableCall extends Continuation3 {
    public int label;
    public SpilledValue spilled;
    public Object result;
    public int state;
    public final Scroller scroller;

    public ResumableCall(final Scroller scroller, final Continuation3 continuation) {
        this.scroller = scroller;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.scroller.scroll(0, null, this);
    }
}
