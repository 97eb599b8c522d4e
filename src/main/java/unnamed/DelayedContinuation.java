/*
 * Continuation that records the value it is resumed with and re-enters DelaySource.awaitDelay with
 * itself, a zero delay and false.
 */
package unnamed;

public final class DelayedContinuation extends BaseContinuation {
    public long startTime;
    public boolean cancelOnAccept;
    public AutoCloseable resource;
    public Object state;
    public int label;
    public final DelaySource timer;

    public DelayedContinuation(DelaySource timer, BaseContinuation continuation) {
        super(continuation);
        this.timer = timer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Sets the top bit of label and keeps its lower bits before this same object goes back to
        // awaitDelay.
        this.label |= Integer.MIN_VALUE;
        return this.timer.awaitDelay(0L, false, this);
    }
}
