/*
 * Continuation frame that stores the resumed result, sets the sign bit of label and re-enters
 * ResumeOperations.resume with itself.
 */
package unnamed;

public final class ResumeContinuation4 extends ez1 {
    public Object result;
    public int label;

    public ResumeContinuation4(dz1 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; the lower bits of label are kept as they were.
        this.label |= Integer.MIN_VALUE;
        ResumeOperations.resume(null, null, this);
        return u02.COROUTINE_SUSPENDED;
    }
}
