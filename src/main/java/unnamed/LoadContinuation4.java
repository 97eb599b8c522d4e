/*
 * Keeps the task, block, latest result and step label of a suspended runParallel call while it
 * waits to be resumed.
 */
package unnamed;

public final class LoadContinuation4 extends BaseContinuation {
    public PendingTask task;
    public ValueCallback2 block;
    public Object result;
    public int label;

    public LoadContinuation4(ClosedRange dz) {
        super(dz);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ParallelHelpers.runParallel(null, 0L, null, this);
    }
}
