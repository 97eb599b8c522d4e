/*
 * Continuation state for ServiceHost.resolveSession. It stores the resumed result and calls that
 * method again, passing itself.
 */
package unnamed;

public final class LoadContinuation2 extends ez1 {
    public boolean flag;
    public BaseHolder session;
    public Object result;
    public int label;
    public final ServiceHost owner;

    public LoadContinuation2(ServiceHost serviceHost, ez1 continuation) {
        super(continuation);
        this.owner = serviceHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering the method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveSession(false, this);
    }
}
