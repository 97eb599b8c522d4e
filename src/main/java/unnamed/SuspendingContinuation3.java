/*
 * Keeps the state of a suspended call to SuspendingOwner.perform: its fields carry values across
 * suspension points, and label records where perform resumes.
 */
package unnamed;

public final class SuspendingContinuation3 extends Continuation3 {
    public Object result;
    public int label;
    public Config2 state;
    public RequestKey key;
    public String name;
    public String tag;
    public ExportJob request;
    public final SuspendingOwner owner;

    public SuspendingContinuation3(final SuspendingOwner owner, final Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit in label follows Kotlin coroutine practice, marking the call as a
        // resumption, so perform reads its saved state from this object rather than from the null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, null, null, null, null, (Continuation3)this);
    }
}
