/*
 * Resume frame for CameraPresenceSource.readInvalidatedTables. It holds a saved local, the last
 * result and a label; on resume it stores the result, marks the label and re-enters that method
 * with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation9 extends ContinuationImpl {

    public Object L$0;
    public Object result;
    public int label;
    public final CameraPresenceSource function;

    public SuspendContinuation9(CameraPresenceSource function, ContinuationImpl continuation1) {
        super(continuation1);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entry and leaves the low bits, which hold the resume
        // point, unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.function.readInvalidatedTables(null, this);
    }
}
