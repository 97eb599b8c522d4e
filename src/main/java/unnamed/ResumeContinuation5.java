/*
 * Continuation state for a suspending call on its owner. On resume it stores the result, sets the
 * top bit of label, and calls owner.resume again with itself so it can continue from the saved
 * label.
 */
package unnamed;

public final class ResumeContinuation5 extends Continuation3 {
    public int label;
    public Object result;
    public final ResumeOwner owner;

    public ResumeContinuation5(ResumeOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
