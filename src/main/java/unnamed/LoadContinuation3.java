/*
 * Holds the suspended state of AsyncLoader.load. Resuming stores the result, sets the top bit of
 * label and calls load again with null and this continuation.
 */
package unnamed;

public final class LoadContinuation3 extends Continuation3 {
    public final AsyncLoader owner;
    public Object result;
    public int label;
    public SuspendFunction1 callback;
    public LoadContinuation3(AsyncLoader owner, Continuation2 completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return this.owner.load(null, this);
    }
}
