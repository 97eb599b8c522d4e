/*
 * Suspend frame for EmailVerificationHandler.handle that holds a StateHolder slot, the last result
 * and a label. On resume it records the result, sets the sign bit of label and re-enters handle
 * with a null first argument and itself as the frame.
 */
package unnamed;

public final class VerificationResumeContinuation extends SuspendFrame {
    public StateHolder state;
    public Object result;
    public int label;
    public final EmailVerificationHandler handler;

    public VerificationResumeContinuation(EmailVerificationHandler handler, ContinuationRef completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle(null, this);
    }
}
