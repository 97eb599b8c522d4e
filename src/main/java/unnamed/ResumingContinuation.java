/*
 * Continuation that stores the resumed result and calls the dispatcher's handleVersionCheck again,
 * passing itself.
 */
package unnamed;

public final class ResumingContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final ContinuationDispatcher dispatcher;

    public ResumingContinuation(final ContinuationDispatcher dispatcher, final Continuation2 continuation2) {
        super(continuation2);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.handleVersionCheck(null, this);
    }
}
